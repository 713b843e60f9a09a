/*
 * Declares two single-session lookups on Sessao, keyed by Long through IDao: one by search filter
 * and one by session data.
 */
package br.gov.pa.controleacesso.dao;

import br.gov.pa.controleacesso.dto.BuscaSessaoDto;
import br.gov.pa.controleacesso.dto.SessaoDto;
import br.gov.pa.controleacesso.entity.Sessao;
import br.gov.prodepa.dao.IDao;

public interface ISessaoDao extends IDao<Sessao, Long> {
     
    public Sessao findByParametros(BuscaSessaoDto sessaoDto);
    
    public Sessao findBySessao(SessaoDto sessaoDto);
    
    
}
