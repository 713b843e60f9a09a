/*
 * Reads Funcionalidade rows by whichever filter fields are set, appending one JPQL clause per
 * field and then binding the matching parameter under the same test; results come ordered by name.
 */
package br.gov.pa.controleacesso.dao;

import br.gov.pa.controleacesso.dto.FuncionalidadeDto;
import br.gov.pa.controleacesso.entity.Funcionalidade;
import br.gov.prodepa.dao.entity.AbstractEntityNonPaginatedDao;
import br.gov.prodepa.sql.Sqlike;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class FuncionalidadeDao extends AbstractEntityNonPaginatedDao<Funcionalidade, Long> {

	public FuncionalidadeDao(EntityManager em) {
		super(em);
	}

	/**
	 * Método responsável por buscar funcionalidades pelos campos preenchidos do filtro.
	 * @param filtro
	 * @return List<Funcionalidade>
	 */
	@SuppressWarnings("unchecked")
	public List<Funcionalidade> findByParametros(FuncionalidadeDto filtro)
	{
		String JQL = "SELECT f FROM Funcionalidade f WHERE 0 = 0";
		if (filtro.getId() != null) {
			JQL += " AND f.id = :id";
		}
		if (filtro.getAplicacao() != null) {
			// Comparing f.aplicacao with an Aplicacao parameter matches rows whose aplicacao has
			// the same id as the bound entity.
			JQL += " AND f.aplicacao = :aplicacao";
		}
		if (filtro.getNome() != null && !filtro.getNome().equals("")) {
			JQL += " AND LOWER(f.nome) LIKE :nome";
		}
		if (filtro.getAtivo() != null) {
			JQL += " AND f.ativo = :ativo";
		}
		JQL += " ORDER BY f.nome";

		Query query = createQuery(JQL);
		if (filtro.getId() != null) {
			query.setParameter("id", filtro.getId());
		}
		if (filtro.getAplicacao() != null) {
			query.setParameter("aplicacao", filtro.getAplicacao());
		}
		if (filtro.getNome() != null && !filtro.getNome().equals("")) {
			// Example: nome " Cadastro " binds Sqlike.contendo("cadastro") against LOWER(f.nome);
			// a name of only spaces passes the empty test and binds Sqlike.contendo("").
			query.setParameter("nome", Sqlike.contendo(filtro.getNome().trim().toLowerCase()));
		}
		if (filtro.getAtivo() != null) {
			query.setParameter("ativo", filtro.getAtivo());
		}
		return query.getResultList();
	}
}
