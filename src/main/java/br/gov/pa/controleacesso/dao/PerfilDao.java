/*
 * Reads Perfil rows matching whichever filter fields are set: id, aplicacao and ativo by equality,
 * and nome by a LIKE on lower-cased text, ordered by name.
 */
package br.gov.pa.controleacesso.dao;

import br.gov.pa.controleacesso.dto.PerfilDto;
import br.gov.pa.controleacesso.entity.Perfil;
import br.gov.prodepa.dao.entity.AbstractEntityNonPaginatedDao;
import br.gov.prodepa.sql.Sqlike;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class PerfilDao extends AbstractEntityNonPaginatedDao<Perfil, Long> {

	public PerfilDao(EntityManager em) {
		super(em);
	}

	/**
	 * Método responsável por buscar perfis pelos campos preenchidos do filtro.
	 * @param filtro
	 * @return List<Perfil>
	 */
	@SuppressWarnings("unchecked")
	public List<Perfil> findByParametros(PerfilDto filtro)
	{
		// "0 = 0" keeps the text valid when no criterion follows, so an all-null filter returns
		// all profiles.
		String JQL = "SELECT p FROM Perfil p WHERE 0 = 0";
		if (filtro.getId() != null) {
			JQL += " AND p.id = :id";
		}
		if (filtro.getAplicacao() != null) {
			JQL += " AND p.aplicacao = :aplicacao";
		}
		if (filtro.getNome() != null && !filtro.getNome().equals("")) {
			JQL += " AND LOWER(p.nome) LIKE :nome";
		}
		if (filtro.getAtivo() != null) {
			JQL += " AND p.ativo = :ativo";
		}
		JQL += " ORDER BY p.nome";

		// Each bind repeats its clause's test; changing one without the other leaves a parameter
		// unbound or unknown and the query fails.
		Query query = createQuery(JQL);
		if (filtro.getId() != null) {
			query.setParameter("id", filtro.getId());
		}
		if (filtro.getAplicacao() != null) {
			query.setParameter("aplicacao", filtro.getAplicacao());
		}
		if (filtro.getNome() != null && !filtro.getNome().equals("")) {
			// The name is trimmed and lower-cased before Sqlike.contendo, to match LOWER(p.nome).
			query.setParameter("nome", Sqlike.contendo(filtro.getNome().trim().toLowerCase()));
		}
		if (filtro.getAtivo() != null) {
			query.setParameter("ativo", filtro.getAtivo());
		}
		return query.getResultList();
	}
}
