/*
 * JPA entity for a user, holding identity and contact data, login and senha, the trocouSenha flag,
 * and an eagerly loaded many-to-many list of Perfil rows, each tied to an Aplicacao and its
 * operations. Most scalar fields have setters, but id, perfis, trocouSenha and msg have only
 * getters. msg is transient and never stored.
 */
package br.gov.pa.controleacesso.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Transient;

@Entity
public class Usuario implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private Long id;
	private Boolean ativo;
	private String cpf;
	private String email;
	private String login;
	private Long matricula;
	private String nome;
	private String orgao;
	private String numeroPassaporte;
	/**
	 * EAGER loads every Perfil, and with it each Perfil's eagerly mapped operations, together with
	 * the user.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	private List<Perfil> perfis;
	private String senha;
	private Boolean trocouSenha;
	@Transient
	private String msg;

	public Usuario() {
	}

	/**
	 * Parameters follow the order of UsuarioDto's thirteen-argument constructor without its final
	 * aplicacoes list; msg is not taken.
	 */
	public Usuario(Boolean ativo, String cpf, String email, Long id, String login, Long matricula, String nome,
			String orgao, String numeroPassaporte, List<Perfil> perfis, String senha, Boolean trocouSenha) {
		this.ativo = ativo;
		this.cpf = cpf;
		this.email = email;
		this.id = id;
		this.login = login;
		this.matricula = matricula;
		this.nome = nome;
		this.orgao = orgao;
		this.numeroPassaporte = numeroPassaporte;
		this.perfis = perfis;
		this.senha = senha;
		this.trocouSenha = trocouSenha;
	}

	public Long getId() {
		return id;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getOrgao() {
		return orgao;
	}

	public void setOrgao(String orgao) {
		this.orgao = orgao;
	}

	public String getNumeroPassaporte() {
		return numeroPassaporte;
	}

	public void setNumeroPassaporte(String numeroPassaporte) {
		this.numeroPassaporte = numeroPassaporte;
	}

	/**
	 * Returns the field itself, not a copy.
	 */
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

	public String getMsg() {
		return msg;
	}
}
