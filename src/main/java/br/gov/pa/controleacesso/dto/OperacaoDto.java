/*
 * Carries an Operacao's id, code, name, parent Funcionalidade entity and active flag, fixed at
 * construction; as a search filter, null fields, and an empty code or name, add no criterion.
 */
package br.gov.pa.controleacesso.dto;

import br.gov.pa.controleacesso.entity.Funcionalidade;

import java.io.Serializable;

public class OperacaoDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * codigo is a String here, whereas an Aplicacao's code is numeric.
	 */
	private String codigo;
	private String nome;
	private Funcionalidade funcionalidade;
	private Boolean ativo;

	public OperacaoDto(Long id, String codigo, String nome, Funcionalidade funcionalidade, Boolean ativo) {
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
}
