package br.gov.pa.controleacesso.converter;

import br.gov.pa.controleacesso.dto.AplicacaoDto;
import br.gov.pa.controleacesso.entity.Aplicacao;

/**
 * Classe responsável por converter a entidade Aplicação em Aplicação DTO e o vice
 * versa
 *
 */
public final class AplicacaoConverter {

    /**
     * Converte o AplicacaoDto para Aplicacao
     *
     * @param aplicacaoDto - objeto do tipo AplicacaoDto a ser convertido
     * @return Aplicacao - convertida do AplicacaoDto
     */
    public static Aplicacao getAplicacao(AplicacaoDto aplicacaoDto) {
        return new Aplicacao(aplicacaoDto.getId(), aplicacaoDto.getCodigo(), aplicacaoDto.getNome(), aplicacaoDto.getAtivo());
    }

    /**
     * Converte a Aplicacao para AplicacaoDto
     *
     * @param aplicacao - objeto do tipo Aplicacao a ser convertido
     * @return AplicacaoDto - convertido da Aplicacao
     */
    public static AplicacaoDto getAplicacaoDto(Aplicacao aplicacao) {
        return new AplicacaoDto(aplicacao.getId(), aplicacao.getCodigo(), aplicacao.getNome(), aplicacao.getAtivo());
    }
}
