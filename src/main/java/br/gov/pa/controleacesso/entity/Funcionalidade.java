/*
 * JPA entity for a Funcionalidade with a generated id, a name, an active flag and a many-to-one
 * link to its Aplicacao. Unlike Aplicacao, it keeps Object's equals and hashCode, so instances
 * from different sources with the same id are not equal.
 */
package br.gov.pa.controleacesso.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Funcionalidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private Long id;
	private String nome;
	@ManyToOne
	private Aplicacao aplicacao;
	private Boolean ativo;

	public Funcionalidade() {
	}

	public Funcionalidade(Long id, String nome, Aplicacao aplicacao, Boolean ativo) {
		this.id = id;
		this.nome = nome;
		this.aplicacao = aplicacao;
		this.ativo = ativo;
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

	/**
	 * Among its fields, only ativo has a setter.
	 */
	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}
}
