/* Stand-in for the maker's framework (not to be had): a JPA DAO of the entity named by the subclass's type argument. */
package br.gov.prodepa.dao.entity;

import br.gov.prodepa.dao.IDao;

import java.lang.reflect.ParameterizedType;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public abstract class AbstractEntityNonPaginatedDao<T, ID> implements IDao<T, ID> {

    private final EntityManager em;

    private final Class<T> classe;

    @SuppressWarnings("unchecked")
    public AbstractEntityNonPaginatedDao(EntityManager em) {
        this.em = em;
        this.classe = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    protected Query createQuery(String jpql) {
        return em.createQuery(jpql);
    }

    /** Inserts a new entity or updates a stored one; related entities are referenced by id. */
    public T salvar(T entidade) {
        T salva = em.merge(entidade);
        em.flush();
        return salva;
    }

    public void excluir(T entidade) {
        em.remove(em.contains(entidade) ? entidade : em.merge(entidade));
    }

    public T buscarPorId(ID id) {
        return em.find(classe, id);
    }
}
