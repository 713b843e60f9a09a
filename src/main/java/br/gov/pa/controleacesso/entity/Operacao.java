/*
 * JPA entity for an Operacao with a generated id, a string code, a name, an active flag and a
 * many-to-one link to the Funcionalidade it belongs to, which in turn points to an Aplicacao.
 */
package br.gov.pa.controleacesso.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Operacao implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private Long id;
	/**
	 * OperacaoDao matches this code exactly when filtering, so case and spacing matter.
	 */
	private String codigo;
	private String nome;
	@ManyToOne
	private Funcionalidade funcionalidade;
	private Boolean ativo;

	public Operacao() {
	}

	public Operacao(Long id, String codigo, String nome, Funcionalidade funcionalidade, Boolean ativo) {
		this.id = id;
		this.codigo = codigo;
		this.nome = nome;
		this.funcionalidade = funcionalidade;
		this.ativo = ativo;
	}

	public Long getId() {
		return id;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public Funcionalidade getFuncionalidade() {
		return funcionalidade;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	/**
	 * ativo is the only field with a setter.
	 */
	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}
}
