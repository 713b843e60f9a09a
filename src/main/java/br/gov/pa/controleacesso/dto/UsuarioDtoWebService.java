/*
 * Holds a subset of UsuarioDto's fields with no entity types and no senha, cpf, email or perfis,
 * so the SOAP reply carries only plain values and a string list.
 */
package br.gov.pa.controleacesso.dto;

import java.io.Serializable;
import java.util.List;

// Retornado pelo serviço SOAP: o JAXB precisa do construtor vazio e dos getters e setters.
public class UsuarioDtoWebService implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean ativo;
	private Long id;
	private String login;
	private Long matricula;
	private String nome;
	private List<String> operacoes;
	private Boolean trocouSenha;

	/**
	 * Leaves every field null until the setters run.
	 */
	public UsuarioDtoWebService() {
	}

	/**
	 * Argument order follows the field declarations: ativo, id, login, matricula, nome, operacoes,
	 * trocouSenha.
	 */
	public UsuarioDtoWebService(Boolean ativo, Long id, String login, Long matricula, String nome,
			List<String> operacoes, Boolean trocouSenha) {
		this.ativo = ativo;
		this.id = id;
		this.login = login;
		this.matricula = matricula;
		this.nome = nome;
		this.operacoes = operacoes;
		this.trocouSenha = trocouSenha;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public Long getMatricula() {
		return matricula;
	}

	public void setMatricula(Long matricula) {
		this.matricula = matricula;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public List<String> getOperacoes() {
		return operacoes;
	}

	/**
	 * The list is stored by reference, not copied.
	 */
	public void setOperacoes(List<String> operacoes) {
		this.operacoes = operacoes;
	}

	public Boolean getTrocouSenha() {
		return trocouSenha;
	}

	public void setTrocouSenha(Boolean trocouSenha) {
		this.trocouSenha = trocouSenha;
	}
}
