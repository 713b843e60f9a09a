/*
 * JPA entity for a Perfil tied to one Aplicacao and holding a list of Operacao rows through a
 * many-to-many link; it keeps Object's default equality.
 */
package br.gov.pa.controleacesso.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;

@Entity
public class Perfil implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private Long id;
	private String nome;
	@ManyToOne
	private Aplicacao aplicacao;
	private Boolean ativo;
	/**
	 * EAGER loads the operations with the profile, so the list is filled even after the entity
	 * leaves its persistence context, as when PerfilConverter passes it into a PerfilDto.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	private List<Operacao> operacoes;

	public Perfil() {
	}

	public Perfil(Long id, String nome, Aplicacao aplicacao, Boolean ativo, List<Operacao> operacoes) {
		this.id = id;
		this.nome = nome;
		this.aplicacao = aplicacao;
		this.ativo = ativo;
		this.operacoes = operacoes;
	}

	public Long getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	public Aplicacao getAplicacao() {
		return aplicacao;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	public List<Operacao> getOperacoes() {
		return operacoes;
	}
}
