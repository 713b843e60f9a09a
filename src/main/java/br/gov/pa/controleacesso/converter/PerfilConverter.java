package br.gov.pa.controleacesso.converter;

import br.gov.pa.controleacesso.dto.PerfilDto;
import br.gov.pa.controleacesso.entity.Perfil;

/**
 * Classe responsável por converter a entidade Perfil em Perfil DTO e o vice
 * versa
 *
 */
public final class PerfilConverter {

    /**
     * Converte o PerfilDto para Perfil
     *
     * @param perfilDto - objeto do tipo PerfilDto a ser convertido
     * @return Perfil - convertido do PerfilDto
     */
    public static Perfil getPerfil(PerfilDto perfilDto) {
        return new Perfil(perfilDto.getId(), perfilDto.getNome(), perfilDto.getAplicacao(),
                perfilDto.getAtivo(), perfilDto.getOperacoes());
    }

    /**
     * Converte o Perfil para PerfilDto
     *
     * @param perfil - objeto do tipo Perfil a ser convertido
     * @return PerfilDto - convertido do Perfil
     */
    public static PerfilDto getPerfilDto(Perfil perfil) {
        return new PerfilDto(perfil.getId(), perfil.getNome(), perfil.getAplicacao(),
                perfil.getAtivo(), perfil.getOperacoes());
    }
}
