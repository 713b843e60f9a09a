/*
 * Carries an application's id, code, name and active flag, fixed at construction; as a DAO search
 * filter, each null field adds no criterion.
 */
package br.gov.pa.controleacesso.dto;

import java.io.Serializable;

public class AplicacaoDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Integer codigo;
	private String nome;
	private Boolean ativo;

	public AplicacaoDto(Long id, Integer codigo, String nome, Boolean ativo) {
		this.id = id;
		this.codigo = codigo;
		this.nome = nome;
		this.ativo = ativo;
	}

	public Long getId() {
		return id;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public Boolean getAtivo() {
		return ativo;
	}
}
