/*
 * JPA entity for an application row with a generated id, a numeric code, a name and an active
 * flag; equality between instances rests on the id alone.
 */
package br.gov.pa.controleacesso.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Aplicacao implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private Long id;
	/**
	 * A primitive int, so an unset code is 0, never null.
	 */
	private int codigo;
	private String nome;
	private Boolean ativo;

	public Aplicacao() {
	}

	public Aplicacao(Long id, int codigo, String nome, Boolean ativo) {
		this.id = id;
		this.codigo = codigo;
		this.nome = nome;
		this.ativo = ativo;
	}

	public Long getId() {
		return id;
	}

	public int getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	// Two instances of one row are equal, also when one came from a remote caller.
	@Override
	public boolean equals(Object outro) {
		// A null id makes the result false for any argument, so unsaved instances match nothing.
		return outro instanceof Aplicacao && id != null && id.equals(((Aplicacao) outro).getId());
	}

	@Override
	public int hashCode() {
		// Rows with equal ids share a hash, and instances without an id all hash to 0.
		return id == null ? 0 : id.hashCode();
	}
}
