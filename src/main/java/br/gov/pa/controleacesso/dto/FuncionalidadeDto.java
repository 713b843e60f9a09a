/*
 * Carries a Funcionalidade's id, name, owning Aplicacao entity and active flag, fixed at
 * construction; as a search filter, null fields add no criterion and the Aplicacao is compared by
 * id.
 */
package br.gov.pa.controleacesso.dto;

import br.gov.pa.controleacesso.entity.Aplicacao;

import java.io.Serializable;

public class FuncionalidadeDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String nome;
	private Aplicacao aplicacao;
	private Boolean ativo;

	public FuncionalidadeDto(Long id, String nome, Aplicacao aplicacao, Boolean ativo) {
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
}
