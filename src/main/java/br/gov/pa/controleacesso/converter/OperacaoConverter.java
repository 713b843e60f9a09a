package br.gov.pa.controleacesso.converter;

import br.gov.pa.controleacesso.dto.OperacaoDto;
import br.gov.pa.controleacesso.entity.Operacao;

/**
 * Classe responsável por converter a entidade Operação em Operação DTO e o vice
 * versa
 *
 */
public final class OperacaoConverter {

    /**
     * Converte o OperacaoDto para Operacao
     *
     * @param operacaoDto - objeto do tipo OperacaoDto a ser convertido
     * @return Operacao - convertida do OperacaoDto
     */
    public static Operacao getOperacao(OperacaoDto operacaoDto) {
        return new Operacao(operacaoDto.getId(), operacaoDto.getCodigo(), operacaoDto.getNome(),
                operacaoDto.getFuncionalidade(), operacaoDto.getAtivo());
    }

    /**
     * Converte a Operacao para OperacaoDto
     *
     * @param operacao - objeto do tipo Operacao a ser convertido
     * @return OperacaoDto - convertido da Operacao
     */
    public static OperacaoDto getOperacaoDto(Operacao operacao) {
        return new OperacaoDto(operacao.getId(), operacao.getCodigo(), operacao.getNome(),
                operacao.getFuncionalidade(), operacao.getAtivo());
    }
}
