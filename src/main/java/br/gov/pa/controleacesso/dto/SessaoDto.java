/*
 * Mirrors every field of the Sessao entity, including its id, as a Serializable value with no
 * setters; the facade's excluirSessao returns one to callers.
 */
package br.gov.pa.controleacesso.dto;

import java.io.Serializable;
import java.util.Date;

public class SessaoDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long idAplicacao;
	private Long idUsuario;
	private String passaporte;
	/**
	 * Both dates are mutable java.util.Date objects returned by reference, so a holder of the date
	 * can change the value inside this object.
	 */
	private Date dataUltimoAcesso;
	private String estacao;
	private Date dataUltimoLogin;

	public SessaoDto(Long id, Long idAplicacao, Long idUsuario, String passaporte, Date dataUltimoAcesso,
			String estacao, Date dataUltimoLogin) {
		this.id = id;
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

	public String getEstacao() {
		return estacao;
	}

	public Date getDataUltimoLogin() {
		return dataUltimoLogin;
	}
}
