package br.gov.pa.controleacesso.converter;

import br.gov.pa.controleacesso.dto.SessaoDto;
import br.gov.pa.controleacesso.entity.Sessao;

/**
 * Classe responsável por converter a entidade Sessão em Sessão DTO e o vice
 * versa
 *
 */
public final class SessaoConverter {

    /**
     * Converte o SessaoDto para Sessao
     *
     * @param sessaoDto - Parâmetro com valor SessaoDto a ser converidos
     * @return Sessao - convertida do sessaoDto
     */
    public static Sessao getSessao(SessaoDto sessaoDto) {
        // A null input returns null.
        if (sessaoDto != null) {
            return new Sessao(sessaoDto.getId(),
                    sessaoDto.getIdAplicacao(),
                    sessaoDto.getIdUsuario(),
                    sessaoDto.getPassaporte(),
                    sessaoDto.getDataUltimoAcesso(),
                    sessaoDto.getEstacao(),
                    sessaoDto.getDataUltimoLogin());
        }
        return null;
    }

    /**
     * Converte o SessaoDto par Sessao
     *
     * @param sessaoDto - Parâmetro com valor SessaoDto a ser convertido
     * @return Sessao - convertida do sessaoDto
     */
    public static Sessao getSessaoParaCadastrar(SessaoDto sessaoDto) {
        // The id is left out, so the entity is built without one for a new record.
        if (sessaoDto != null) {
            return new Sessao(sessaoDto.getIdAplicacao(),
                    sessaoDto.getIdUsuario(),
                    sessaoDto.getPassaporte(),
                    sessaoDto.getDataUltimoAcesso(),
                    sessaoDto.getEstacao(),
                    sessaoDto.getDataUltimoLogin());
        }
        return null;
    }

    /**
     * Converte o Sessao para SessaoDto
     *
     * @param sessao parâmetro com valor Sessao a ser convertido
     * @return SessaoDto - convertida da Sessao
     */
    public static SessaoDto getSessaoDto(Sessao sessao) {
        if (sessao != null) {
            return new SessaoDto(sessao.getId(),
                    sessao.getIdAplicacao(),
                    sessao.getIdUsuario(),
                    sessao.getPassaporte(),
                    sessao.getDataUltimoAcesso(),
                    sessao.getEstacao(),
                    sessao.getDataUltimoLogin());
        }
        return null;
    }

    /**
     * Altera a data do último acesso da sessao
     *
     * @param sessaoDto - parâmetro do tipo SessaoDto com a nova data do último
     * acesso
     * @param sessao - parâmetros do tipo Sessao a ser utilizado como base para
     * atualização
     * @return Sessao devidamente alterada
     */
    public static Sessao getSessaoAlterada(SessaoDto sessaoDto, Sessao sessao) {
        // Only the last-access date is copied, and every other field of sessao is kept. Both
        // arguments must be non-null. The same instance is modified and returned.
        sessao.setDataUltimoAcesso(sessaoDto.getDataUltimoAcesso());
        return sessao;
    }
}
