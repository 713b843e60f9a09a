/*
 * Reads Usuario entities through a caller-supplied EntityManager with JPQL assembled at run time:
 * a credential check, two filtered list searches over users joined to their profiles, a lookup by
 * id and a single-user lookup by identifying fields. Each filter appends a clause and later binds
 * its parameter under the same test, so both tests must stay in step. Every method catches
 * exceptions from running the query and returns null.
 */
package br.gov.pa.controleacesso.dao;

import br.gov.pa.controleacesso.dto.BuscaUsuarioDto;
import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.entity.Usuario;
import br.gov.prodepa.sql.Sqlike;
import br.gov.prodepa.string.TipoBoleano;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Query;

public class UsuarioDao  {
	
	private EntityManager em;
	
	public UsuarioDao(EntityManager em) {
		this.em = em;
	}
	
	/**
	 * Método responsável por fazer o login de um Usuário no Sistema.
	 * @param login
	 * @param senha
	 * @return Usuario
	 */
	public Usuario login(String login, String senha)
	{
		
		// JOIN FETCH loads profiles and their applications in the same query, and DISTINCT
		// collapses the repeated rows the join produces; a user with no profile is dropped by the
		// inner join and cannot log in here.
		String JQL = "SELECT DISTINCT usu FROM Usuario usu JOIN FETCH usu.perfis as p JOIN FETCH p.aplicacao";
		
		JQL += " WHERE usu.login = :login";
		// The password is matched by equality with the stored column exactly as passed in; this
		// method does not transform it.
		JQL += " AND usu.senha = :senha";
		JQL += " AND usu.ativo = :ativo";
		
		Query query = em.createQuery(JQL);
		
		query.setParameter("login", login);
		query.setParameter("senha", senha);
		// Only users whose ativo equals TipoBoleano.VERDADEIRO pass; a wrong password, an inactive
		// user and an unknown login all end as null.
		query.setParameter("ativo", TipoBoleano.VERDADEIRO);
		
		Usuario usuario = null;
		try{
			usuario =  (Usuario)query.getSingleResult();
		}catch(Exception e){
			return null;
		}
		return usuario;
	}
	
	/**
	 * Método responsável por buscar usuarios através de filtros.
	 * @param filtro
	 * @return List<Usuario>
	 */
	@SuppressWarnings("unchecked")
	public List<Usuario> findByAplicacao(BuscaUsuarioDto filtro)
	{
		String JQL = "SELECT DISTINCT usu FROM Usuario usu";
		// The inner join keeps only users holding at least one profile, even with no application
		// filter; DISTINCT removes duplicates from users with several profiles.
		JQL += " INNER JOIN usu.perfis perfil";
		JQL += " WHERE 0 = 0";
		
		if(filtro.getOrgao() != null){
			JQL += " AND usu.orgao = :orgao";
		}
		
		if(filtro.getIdAplicacao() != null){
			// Filters by application id through the profile path, whereas findByParametros
			// compares the application entity itself.
			JQL += " AND perfil.aplicacao.id = :idAplicacao";
		}
		if(filtro.getNome() != null && !filtro.getNome().equals("")){
			JQL += " AND LOWER(usu.nome) LIKE :nome";
		}
		
		if(filtro.getAtivo() != null){
			JQL += " AND usu.ativo = :ativo";
		}
		
		JQL += " ORDER BY usu.nome";
		
		Query query = em.createQuery(JQL);
		if(filtro.getIdAplicacao() != null){
			query.setParameter("idAplicacao", filtro.getIdAplicacao());
		}
		
		if(filtro.getOrgao() != null){
			query.setParameter("orgao", filtro.getOrgao());
		}
		if(filtro.getNome() != null && !filtro.getNome().equals("")){
			// Matching ignores case because the column is lowered in JPQL and the input is lowered
			// here; a name of only spaces passes the check above and is trimmed to empty before
			// Sqlike.contendo.
			query.setParameter("nome", Sqlike.contendo(filtro.getNome().trim().toLowerCase()));
		}
		if(filtro.getAtivo() != null){
			query.setParameter("ativo", filtro.getAtivo());
		}
		List<Usuario> usuarios = null;
		try{
			usuarios =  query.getResultList();
		}catch(Exception e){
			// Null signals a failed query, while no match gives an empty list.
			return null;
		}
		return usuarios;
	}
	
	/**
	 * Método responsável por buscar usuarios através de filtros.
	 * @param filtro
	 * @return List<Usuario>
	 */
	@SuppressWarnings("unchecked")
	public List<Usuario> findByParametros(BuscaUsuarioDto filtro)
	{
		String JQL = "SELECT DISTINCT usu FROM Usuario usu";
		JQL += " INNER JOIN usu.perfis perfil";
		JQL += " WHERE 0 = 0";
		
		if(filtro.getOrgao() != null){
			JQL += " AND usu.orgao = :orgao";
		}
		
		if(filtro.getAplicacao() != null){
			JQL += " AND perfil.aplicacao = :aplicacao";
		}
		if(filtro.getNome() != null && !filtro.getNome().equals("")){
			JQL += " AND LOWER(usu.nome) LIKE :nome";
		}
		
		if(filtro.getAtivo() != null){
			JQL += " AND usu.ativo = :ativo";
		}
		
		if(filtro.getMatricula() != null){
			JQL += " AND usu.matricula = :matricula";
		}
		
		// Blank CPF and passport numbers are ignored like null ones, so an empty field does not
		// narrow the search.
		if (filtro.getCpf() != null && !filtro.getCpf().equals("")) {
	            JQL += " AND usu.cpf = :cpf";
	        }
		
		if (filtro.getNumeroPassaporte() != null && !filtro.getNumeroPassaporte().equals("")) {
                    JQL += " AND usu.numeroPassaporte = :numeroPassaporte";
                }
		
		JQL += " ORDER BY usu.nome";
		
		Query query = em.createQuery(JQL);
		if(filtro.getAplicacao() != null){
			query.setParameter("aplicacao", filtro.getAplicacao());
		}
		
		if(filtro.getOrgao() != null){
			query.setParameter("orgao", filtro.getOrgao());
		}
		if(filtro.getNome() != null && !filtro.getNome().equals("")){
			query.setParameter("nome", Sqlike.contendo(filtro.getNome().trim().toLowerCase()));
		}
		if(filtro.getAtivo() != null){
			query.setParameter("ativo", filtro.getAtivo());
		}
		if(filtro.getMatricula() != null){
			query.setParameter("matricula", filtro.getMatricula());
		}
		if (filtro.getCpf() != null && !filtro.getCpf().equals("")) {
                    query.setParameter("cpf", filtro.getCpf());
                }
		if (filtro.getNumeroPassaporte() != null && !filtro.getNumeroPassaporte().equals("")) {
                    query.setParameter("numeroPassaporte", filtro.getNumeroPassaporte());
                }
		List<Usuario> usuarios = null;
		try{
			usuarios =  query.getResultList();
		}catch(Exception e){
			return null;
		}
		return usuarios;
	}

	/**
	 * Método responsável por buscar usuario através do ID.
	 * @param id
	 * @return Usuario
	 */
	public Usuario findById(Long id)
	{
		// An unknown id raises NoResultException, caught below; a null id matches no row under SQL
		// equality, so it also ends as null.
		String JQL = "SELECT DISTINCT usu FROM Usuario usu";
		JQL += " WHERE usu.id = :id";

		Query query = em.createQuery(JQL);
		query.setParameter("id", id);
		
		Usuario usuario = null;
		try{
			usuario =  (Usuario)query.getSingleResult();
		}catch(Exception e){
			return null;
		}
		return usuario;
	}
	
	/**
	 * Finds the one user matching every supplied login, matricula, CPF and passport value, with
	 * blank strings treated as absent; several matches, e.g. a CPF shared by two records, return
	 * null just like no match.
	 */
	public Usuario findByParametrosAdicionais(UsuarioDto filtro){
	    String JQL = "SELECT usu FROM Usuario usu";
	    // The trailing space after 0 = 0 must be reproduced exactly by the emptiness check below.
	    JQL += " WHERE 0 = 0 ";
	    if (filtro.getLogin() != null && !filtro.getLogin().equals("")) {
                JQL += " AND usu.login = :login";
            }
	    if (filtro.getMatricula() != null) {
                JQL += " AND usu.matricula = :matricula";
            }
	    if (filtro.getCpf() != null && !filtro.getCpf().equals("")) {
                JQL += " AND usu.cpf = :cpf";
            }
	    if (filtro.getNumeroPassaporte() != null && !filtro.getNumeroPassaporte().equals("")) {
                JQL += " AND usu.numeroPassaporte = :numeroPassaporte";
            }
	    // An empty filter finds nobody, rather than the only user stored.
	    if (JQL.endsWith("WHERE 0 = 0 ")) {
	        return null;
	    }
	    
	    Query query = em.createQuery(JQL);
	    
	    if (filtro.getLogin() != null && !filtro.getLogin().equals("")) {
                query.setParameter("login", filtro.getLogin());
            }
	    if (filtro.getMatricula() != null) {
                query.setParameter("matricula", filtro.getMatricula());
            }
	    if (filtro.getCpf() != null && !filtro.getCpf().equals("")) {
                query.setParameter("cpf", filtro.getCpf());
            }
	    if (filtro.getNumeroPassaporte() != null && !filtro.getNumeroPassaporte().equals("")) {
                query.setParameter("numeroPassaporte", filtro.getNumeroPassaporte());
            }
	    
	    Usuario usuario = null;
	    try{
	         usuario =  (Usuario)query.getSingleResult();
            }catch(NonUniqueResultException e){
                return null;
            }catch(Exception e){
	        return null;
	    }
	    return usuario;
	}
}
