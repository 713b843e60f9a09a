/*
 * Carries user data in several shapes: a search filter, a full record with email, cpf and an
 * application list, and the result the facade's autenticarDto and passaporteUsuario return, with
 * operation strings, a passport and a message. The longer constructors chain into the
 * twelve-argument one, so any field a constructor does not take stays null. Only cpf and senha can
 * change after construction.
 */
package br.gov.pa.controleacesso.dto;

import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Perfil;

import java.io.Serializable;
import java.util.List;

public class UsuarioDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean ativo;
	private String cpf;
	private String email;
	private Long id;
	private String login;
	private Long matricula;
	private String nome;
	private String orgao;
	private String numeroPassaporte;
	private List<Perfil> perfis;
	private String senha;
	private Boolean trocouSenha;
	private List<Aplicacao> aplicacoes;
	private List<String> operacoes;
	private String passaporte;
	private String msg;

	// Filtro das buscas de unicidade: só o campo verificado é preenchido.
	public UsuarioDto(String cpf, String login, Long matricula, String numeroPassaporte) {
		// Everything else, including ativo and id, stays null.
		this.cpf = cpf;
		this.login = login;
		this.matricula = matricula;
		this.numeroPassaporte = numeroPassaporte;
	}

	public UsuarioDto(Boolean ativo, String cpf, String email, Long id, String login, Long matricula, String nome,
			String orgao, String numeroPassaporte, List<Perfil> perfis, String senha, Boolean trocouSenha,
			List<Aplicacao> aplicacoes) {
		// Chains to the ten-argument form with operacoes null, then sets the four fields that form
		// lacks; passaporte and msg stay null.
		this(id, login, nome, senha, matricula, ativo, orgao, perfis, trocouSenha, null);
		this.cpf = cpf;
		this.email = email;
		this.numeroPassaporte = numeroPassaporte;
		this.aplicacoes = aplicacoes;
	}

	/**
	 * passaporte and msg are passed as null.
	 */
	public UsuarioDto(Long id, String login, String nome, String senha, Long matricula, Boolean ativo, String orgao,
			List<Perfil> perfis, Boolean trocouSenha, List<String> operacoes) {
		this(id, login, nome, senha, matricula, ativo, orgao, perfis, trocouSenha, operacoes, null, null);
	}

	/**
	 * Same as the ten-argument form plus passaporte; msg stays null.
	 */
	public UsuarioDto(Long id, String login, String nome, String senha, Long matricula, Boolean ativo, String orgao,
			List<Perfil> perfis, Boolean trocouSenha, List<String> operacoes, String passaporte) {
		this(id, login, nome, senha, matricula, ativo, orgao, perfis, trocouSenha, operacoes, passaporte, null);
	}

	/**
	 * Takes neither cpf, email, numeroPassaporte nor aplicacoes, so callers of the chained forms
	 * that omit them get null there.
	 */
	public UsuarioDto(Long id, String login, String nome, String senha, Long matricula, Boolean ativo, String orgao,
			List<Perfil> perfis, Boolean trocouSenha, List<String> operacoes, String passaporte, String msg) {
		this.id = id;
		this.login = login;
		this.nome = nome;
		this.senha = senha;
		this.matricula = matricula;
		this.ativo = ativo;
		this.orgao = orgao;
		this.perfis = perfis;
		this.trocouSenha = trocouSenha;
		this.operacoes = operacoes;
		this.passaporte = passaporte;
		this.msg = msg;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public String getCpf() {
		return cpf;
	}

	/**
	 * cpf and senha are the only fields with setters; all others are fixed once built.
	 */
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getEmail() {
		return email;
	}

	public Long getId() {
		return id;
	}

	public String getLogin() {
		return login;
	}

	public Long getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getOrgao() {
		return orgao;
	}

	public String getNumeroPassaporte() {
		return numeroPassaporte;
	}

	public List<Perfil> getPerfis() {
		return perfis;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public Boolean getTrocouSenha() {
		return trocouSenha;
	}

	public List<Aplicacao> getAplicacoes() {
		return aplicacoes;
	}

	public List<String> getOperacoes() {
		return operacoes;
	}

	public String getPassaporte() {
		return passaporte;
	}

	public String getMsg() {
		return msg;
	}
}
