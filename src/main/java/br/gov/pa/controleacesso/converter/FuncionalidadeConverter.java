package br.gov.pa.controleacesso.converter;

import br.gov.pa.controleacesso.dto.FuncionalidadeDto;
import br.gov.pa.controleacesso.entity.Funcionalidade;

/**
 * Classe responsável por converter a entidade Funcionalidade em Funcionalidade DTO
 * e o vice versa
 *
 */
public final class FuncionalidadeConverter {

    /**
     * Converte o FuncionalidadeDto para Funcionalidade
     *
     * @param funcionalidadeDto - objeto do tipo FuncionalidadeDto a ser convertido
     * @return Funcionalidade - convertida do FuncionalidadeDto
     */
    public static Funcionalidade getFuncionalidade(FuncionalidadeDto funcionalidadeDto) {
        return new Funcionalidade(funcionalidadeDto.getId(), funcionalidadeDto.getNome(),
                funcionalidadeDto.getAplicacao(), funcionalidadeDto.getAtivo());
    }

    /**
     * Converte a Funcionalidade para FuncionalidadeDto
     *
     * @param funcionalidade - objeto do tipo Funcionalidade a ser convertido
     * @return FuncionalidadeDto - convertido da Funcionalidade
     */
    public static FuncionalidadeDto getFuncionalidadeDto(Funcionalidade funcionalidade) {
        return new FuncionalidadeDto(funcionalidade.getId(), funcionalidade.getNome(),
                funcionalidade.getAplicacao(), funcionalidade.getAtivo());
    }
}
