/*
 * JPA entity for a session row keyed by a generated id. It refers to its application and user by
 * plain Long ids rather than entity links, and stores the passport string, the station and two
 * timestamps. Of these fields, only dataUltimoAcesso has a setter.
 */
package br.gov.pa.controleacesso.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class Sessao implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private Long id;
	private Long idAplicacao;
	private Long idUsuario;
	private String passaporte;
	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataUltimoAcesso;
	private String estacao;
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataUltimoLogin;

	public Sessao() {
	}

	/**
	 * Delegates the shared fields to the six-argument form, then sets id.
	 */
	public Sessao(Long id, Long idAplicacao, Long idUsuario, String passaporte, Date dataUltimoAcesso, String estacao, Date dataUltimoLogin) {
		this(idAplicacao, idUsuario, passaporte, dataUltimoAcesso, estacao, dataUltimoLogin);
		this.id = id;
	}

	/**
	 * Leaves id null so the provider generates it when the row is persisted.
	 */
	public Sessao(Long idAplicacao, Long idUsuario, String passaporte, Date dataUltimoAcesso, String estacao, Date dataUltimoLogin) {
		this.idAplicacao = idAplicacao;
		this.idUsuario = idUsuario;
		this.passaporte = passaporte;
		this.dataUltimoAcesso = dataUltimoAcesso;
		this.estacao = estacao;
		this.dataUltimoLogin = dataUltimoLogin;
	}

	public Long getId() {
		return id;
	}

	public Long getIdAplicacao() {
		return idAplicacao;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public String getPassaporte() {
		return passaporte;
	}

	public Date getDataUltimoAcesso() {
		return dataUltimoAcesso;
	}

	public void setDataUltimoAcesso(Date dataUltimoAcesso) {
		this.dataUltimoAcesso = dataUltimoAcesso;
	}

	public String getEstacao() {
		return estacao;
	}

	public Date getDataUltimoLogin() {
		return dataUltimoLogin;
	}
}
