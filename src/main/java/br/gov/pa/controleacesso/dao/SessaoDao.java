/*
 * Builds JPQL over Sessao with one equality clause per filter value present, then binds parameters
 * in a second pass under the same conditions so clauses and bindings stay paired. Both lookups
 * expect one session and return null on any query failure, including no match or several matches;
 * a third method bulk-deletes a user's sessions.
 */
package br.gov.pa.controleacesso.dao;

import br.gov.pa.controleacesso.dto.BuscaSessaoDto;
import br.gov.pa.controleacesso.dto.SessaoDto;
import br.gov.pa.controleacesso.entity.Sessao;
import br.gov.prodepa.dao.entity.AbstractEntityNonPaginatedDao;

import javax.persistence.EntityManager;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Query;

public class SessaoDao extends AbstractEntityNonPaginatedDao<Sessao, Long> implements ISessaoDao {

    public SessaoDao(EntityManager em) {
        super(em);
    }
    
    /**
	 * Método responsável por buscar sessao através de filtros.
	 * @param sessaoDto
	 * @return Sessao
	 */
	public Sessao findByParametros(BuscaSessaoDto sessaoDto)
	{
		
		String JQL = "SELECT DISTINCT s FROM Sessao s";
		// The always-true 0 = 0 lets each optional filter start with AND, and the emptiness check
		// below relies on this exact ending.
		JQL += " WHERE 0 = 0";
		
		if (sessaoDto.getIdAplicacao() != null) {
		    JQL += " AND s.idAplicacao = :idAplicacao";
		}

		if (sessaoDto.getIdUsuario() != null) {
		    JQL += " AND s.idUsuario = :idUsuario";
            }
		
		// A blank passport counts as absent; this test must match the binding test below, or the
		// query gets an unbound or unknown parameter.
		if ( (sessaoDto.getPassaporte() != null) && (!sessaoDto.getPassaporte().equals("")) ) {
		    JQL += " AND s.passaporte = :passaporte";
		}
		// An empty filter finds nobody, rather than the only session open.
		if (JQL.endsWith("WHERE 0 = 0")) {
		    return null;
		}
		
		Query query = createQuery(JQL);

		if (sessaoDto.getIdAplicacao() != null) {
		   query.setParameter("idAplicacao", sessaoDto.getIdAplicacao());
		}

		if (sessaoDto.getIdUsuario() != null) {
                   query.setParameter("idUsuario", sessaoDto.getIdUsuario());
                }
		   
		if ( (sessaoDto.getPassaporte() != null) && (!sessaoDto.getPassaporte().equals("")) ) {
                   query.setParameter("passaporte", sessaoDto.getPassaporte());
                }
		
		Sessao sessao = null;
		try{
		    // getSingleResult throws when nothing matches or when several rows do, e.g. only
		    // idUsuario given for a user with sessions in two applications; both become null.
		    sessao =  (Sessao)query.getSingleResult();
		}catch(Exception e){
			return null;
		}
		return sessao;
	}
	
	/**
	 * Método responsável por buscar sessao através de filtros.
	 * @param sessaoDto
	 * @return Sessao
	 */
	public Sessao findBySessao(SessaoDto sessaoDto)
	{
		
		// There is no empty-filter guard here: with both ids null every session is selected, so
		// one stored session would be returned.
		String JQL = "SELECT DISTINCT s FROM Sessao s";
		JQL += " WHERE 0 = 0";
				
		if (sessaoDto.getIdUsuario() != null) {
			JQL += " AND s.idUsuario = :idUsuario";
		}
		
		if (sessaoDto.getIdAplicacao() != null) {
                    JQL += " AND s.idAplicacao = :idAplicacao";
                }
		
		Query query = createQuery(JQL);
				
		if (sessaoDto.getIdUsuario() != null) {
                   query.setParameter("idUsuario", sessaoDto.getIdUsuario());
                }
		
		if (sessaoDto.getIdAplicacao() != null) {
                   query.setParameter("idAplicacao", sessaoDto.getIdAplicacao());
		}

		
		Sessao sessao = null;
		try{
		    sessao =  (Sessao)query.getSingleResult();
		}catch(NonUniqueResultException e){
		        return null;
		}catch(Exception e){
		    return null;
		}
		return sessao;
	}
	
	/**
	 * Método responsável por excluir todas as sessões de um usuário.
	 * @param idUsuario
	 */
	public void excluirPorUsuario(Long idUsuario)
	{
		// A bulk delete goes straight to the database, bypassing Sessao instances already loaded
		// in the persistence context; executeUpdate needs an active transaction.
		Query query = createQuery("DELETE FROM Sessao s WHERE s.idUsuario = :idUsuario");
		query.setParameter("idUsuario", idUsuario);
		query.executeUpdate();
	}
}
