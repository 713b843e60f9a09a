/* Stand-in for the maker's framework (not to be had): a DAO of one entity type. */
package br.gov.prodepa.dao;

public interface IDao<T, ID> {

    T salvar(T entidade);

    void excluir(T entidade);

    T buscarPorId(ID id);
}
