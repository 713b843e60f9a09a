/*
 * Reads Operacao rows: each non-null filter field adds one JPQL clause, with codigo and nome also
 * skipped when empty, and the same tests then bind the parameters; results come ordered by name.
 */
package br.gov.pa.controleacesso.dao;

import br.gov.pa.controleacesso.dto.OperacaoDto;
import br.gov.pa.controleacesso.entity.Operacao;
import br.gov.prodepa.dao.entity.AbstractEntityNonPaginatedDao;
import br.gov.prodepa.sql.Sqlike;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class OperacaoDao extends AbstractEntityNonPaginatedDao<Operacao, Long> {

	public OperacaoDao(EntityManager em) {
		super(em);
	}

	/**
	 * Método responsável por buscar operações pelos campos preenchidos do filtro.
	 * @param filtro
	 * @return List<Operacao>
	 */
	@SuppressWarnings("unchecked")
	public List<Operacao> findByParametros(OperacaoDto filtro)
	{
		String JQL = "SELECT o FROM Operacao o WHERE 0 = 0";
		if (filtro.getId() != null) {
			JQL += " AND o.id = :id";
		}
		// codigo is a String here, so an empty code counts as absent; it is matched exactly, not
		// with LIKE.
		if (filtro.getCodigo() != null && !filtro.getCodigo().equals("")) {
			JQL += " AND o.codigo = :codigo";
		}
		if (filtro.getFuncionalidade() != null) {
			// Matches operations whose funcionalidade has the same id as the bound entity.
			JQL += " AND o.funcionalidade = :funcionalidade";
		}
		if (filtro.getNome() != null && !filtro.getNome().equals("")) {
			JQL += " AND LOWER(o.nome) LIKE :nome";
		}
		if (filtro.getAtivo() != null) {
			JQL += " AND o.ativo = :ativo";
		}
		JQL += " ORDER BY o.nome";

		// Example: codigo "INCLUIR" and ativo false give "... WHERE 0 = 0 AND o.codigo = :codigo
		// AND o.ativo = :ativo ORDER BY o.nome", and only those two parameters are bound.
		Query query = createQuery(JQL);
		if (filtro.getId() != null) {
			query.setParameter("id", filtro.getId());
		}
		if (filtro.getCodigo() != null && !filtro.getCodigo().equals("")) {
			query.setParameter("codigo", filtro.getCodigo());
		}
		if (filtro.getFuncionalidade() != null) {
			query.setParameter("funcionalidade", filtro.getFuncionalidade());
		}
		if (filtro.getNome() != null && !filtro.getNome().equals("")) {
			query.setParameter("nome", Sqlike.contendo(filtro.getNome().trim().toLowerCase()));
		}
		if (filtro.getAtivo() != null) {
			query.setParameter("ativo", filtro.getAtivo());
		}
		return query.getResultList();
	}
}
