/*
 * Reads Aplicacao rows: findByParametros builds JPQL from whichever filter fields are set and
 * binds those same fields, while findByCodigo fetches one row by its code; both go through the
 * inherited createQuery.
 */
package br.gov.pa.controleacesso.dao;

import br.gov.pa.controleacesso.dto.AplicacaoDto;
import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.prodepa.dao.entity.AbstractEntityNonPaginatedDao;
import br.gov.prodepa.sql.Sqlike;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class AplicacaoDao extends AbstractEntityNonPaginatedDao<Aplicacao, Long> {

	public AplicacaoDao(EntityManager em) {
		super(em);
	}

	/**
	 * Método responsável por buscar aplicações pelos campos preenchidos do filtro.
	 * @param filtro
	 * @return List<Aplicacao>
	 */
	@SuppressWarnings("unchecked")
	public List<Aplicacao> findByParametros(AplicacaoDto filtro)
	{
		// The always-true "0 = 0" lets each optional criterion start with AND, and an all-null
		// filter returns every row ordered by name.
		String JQL = "SELECT a FROM Aplicacao a WHERE 0 = 0";
		if (filtro.getId() != null) {
			JQL += " AND a.id = :id";
		}
		if (filtro.getCodigo() != null) {
			JQL += " AND a.codigo = :codigo";
		}
		if (filtro.getNome() != null && !filtro.getNome().equals("")) {
			JQL += " AND LOWER(a.nome) LIKE :nome";
		}
		if (filtro.getAtivo() != null) {
			JQL += " AND a.ativo = :ativo";
		}
		JQL += " ORDER BY a.nome";

		Query query = createQuery(JQL);
		// Each binding test must mirror its clause test above, since a named parameter left
		// unbound, or bound without its clause, makes the query fail.
		if (filtro.getId() != null) {
			query.setParameter("id", filtro.getId());
		}
		if (filtro.getCodigo() != null) {
			query.setParameter("codigo", filtro.getCodigo());
		}
		if (filtro.getNome() != null && !filtro.getNome().equals("")) {
			query.setParameter("nome", Sqlike.contendo(filtro.getNome().trim().toLowerCase()));
		}
		if (filtro.getAtivo() != null) {
			query.setParameter("ativo", filtro.getAtivo());
		}
		return query.getResultList();
	}

	public Aplicacao findByCodigo(int codigo)
	{
		Query query = createQuery("SELECT a FROM Aplicacao a WHERE a.codigo = :codigo");
		query.setParameter("codigo", codigo);
		// No match, several matches or any other failure all end in null, so callers must read
		// null as "not found".
		try {
			return (Aplicacao) query.getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}
}
