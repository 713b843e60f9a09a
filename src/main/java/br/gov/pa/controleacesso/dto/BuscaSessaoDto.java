/*
 * Holds an application id, a user id and a passport string, fixed at construction; unlike every
 * other DTO here, it does not implement Serializable.
 */
package br.gov.pa.controleacesso.dto;

public class BuscaSessaoDto {

	private Long idAplicacao;
	private Long idUsuario;
	private String passaporte;

	public BuscaSessaoDto(Long idAplicacao, Long idUsuario, String passaporte) {
		this.idAplicacao = idAplicacao;
		this.idUsuario = idUsuario;
		this.passaporte = passaporte;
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
}
