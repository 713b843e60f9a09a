/*
 * Carries the criteria of a user search to the user service, fixed at construction. The facade
 * builds one from a UsuarioDto with both application fields null, and takes others ready-made for
 * the per-application search.
 */
package br.gov.pa.controleacesso.dto;

import br.gov.pa.controleacesso.entity.Aplicacao;

import java.io.Serializable;

public class BuscaUsuarioDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orgao;
	private Long idAplicacao;
	/**
	 * The application appears both as an id and as an entity; nothing in this class keeps the two
	 * in step.
	 */
	private Aplicacao aplicacao;
	private String nome;
	private Boolean ativo;
	private Long matricula;
	private String cpf;
	private String numeroPassaporte;

	public BuscaUsuarioDto(String orgao, Long idAplicacao, Aplicacao aplicacao, String nome, Boolean ativo,
			Long matricula, String cpf, String numeroPassaporte) {
		this.orgao = orgao;
		this.idAplicacao = idAplicacao;
		this.aplicacao = aplicacao;
		this.nome = nome;
		this.ativo = ativo;
		this.matricula = matricula;
		this.cpf = cpf;
		this.numeroPassaporte = numeroPassaporte;
	}

	public String getOrgao() {
		return orgao;
	}

	public Long getIdAplicacao() {
		return idAplicacao;
	}

	public Aplicacao getAplicacao() {
		return aplicacao;
	}

	public String getNome() {
		return nome;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public Long getMatricula() {
		return matricula;
	}

	public String getCpf() {
		return cpf;
	}

	public String getNumeroPassaporte() {
		return numeroPassaporte;
	}
}
