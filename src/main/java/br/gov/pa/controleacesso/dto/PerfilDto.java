/*
 * Carries a Perfil's id, name, owning Aplicacao, active flag and Operacao list, fixed at
 * construction; PerfilDao reads only id, aplicacao, nome and ativo from it when filtering.
 */
package br.gov.pa.controleacesso.dto;

import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Operacao;

import java.io.Serializable;
import java.util.List;

public class PerfilDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String nome;
	private Aplicacao aplicacao;
	private Boolean ativo;
	private List<Operacao> operacoes;

	public PerfilDto(Long id, String nome, Aplicacao aplicacao, Boolean ativo, List<Operacao> operacoes) {
		this.id = id;
		this.nome = nome;
		this.aplicacao = aplicacao;
		this.ativo = ativo;
		// The list reference is stored as given, so a DTO built by PerfilConverter shares the
		// entity's list.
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

	public List<Operacao> getOperacoes() {
		return operacoes;
	}
}
