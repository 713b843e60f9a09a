package br.gov.pa.controleacesso.converter;

import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Operacao;
import br.gov.pa.controleacesso.entity.Perfil;
import br.gov.pa.controleacesso.entity.Usuario;
import br.gov.prodepa.string.TipoBoleano;
import br.gov.prodepa.string.filter.RegexFilter;

import java.util.ArrayList;

/**
 * Classe responsável por converter a entidade Usuário em Usuário Dto e o vice
 * versa
 *
 */
public final class UsuarioConverter {

    /**
     * Converte o UsuarioDto para Usuario
     *
     * @param usuarioDto - objeto do tipo UsuarioDto a ser convertido
     * @return Usuario - convertido do UsuarioDto
     */
    public static Usuario getUsuario(UsuarioDto usuarioDto) {
        // The caller's dto is rewritten with a digits-only CPF before the entity is built. For
        // example, "123.456.789-09" becomes "12345678909".
        if (usuarioDto != null && usuarioDto.getCpf() != null) {
            String soNumeros = RegexFilter.createIncludeFilter("[0-9]").filter(usuarioDto.getCpf());
            usuarioDto.setCpf(soNumeros);
        }
        if (usuarioDto != null) {
            return new Usuario(
                    usuarioDto.getAtivo(),
                    usuarioDto.getCpf(),
                    usuarioDto.getEmail(),
                    usuarioDto.getId(),
                    usuarioDto.getLogin(),
                    usuarioDto.getMatricula(),
                    usuarioDto.getNome(),
                    usuarioDto.getOrgao(),
                    usuarioDto.getNumeroPassaporte(),
                    usuarioDto.getPerfis(),
                    usuarioDto.getSenha(),
                    usuarioDto.getTrocouSenha()
            );
        }
        return null;
    }

    /**
     * Converte Usuario para UsuarioDto
     *
     * @param usuario - objeto do tipo Usuario a ser convertido
     * @return UsuarioDto - convertido do Usuario
     */
    public static UsuarioDto getUsuarioDto(Usuario usuario) {
        // Builds the distinct applications reached through the user's profiles. If the user has no
        // profile collection, aplicacoes stays null.
        ArrayList<Perfil> perfis = null;
        ArrayList<Aplicacao> aplicacoes = null;
        if (usuario != null) {
            if (usuario.getPerfis() != null) {
                perfis = new ArrayList<Perfil>();
                aplicacoes = new ArrayList<Aplicacao>();
                for (Perfil perfil : usuario.getPerfis()) {

                    // An application is added only if it is not already present by equals. Three
                    // profiles of one application give one entry, kept in first-seen order.
                    if (aplicacoes.size() == 0) {
                        aplicacoes.add(perfil.getAplicacao());
                    } else {
                        if (!aplicacoes.contains(perfil.getAplicacao())) {
                            aplicacoes.add(perfil.getAplicacao());
                        }
                    }
                    perfis.add(perfil);
                }
            }
            // The password slot is null, so the password is never copied into the DTO.
            return new UsuarioDto(
                    usuario.getAtivo(),
                    usuario.getCpf(),
                    usuario.getEmail(),
                    usuario.getId(),
                    usuario.getLogin(),
                    usuario.getMatricula(),
                    usuario.getNome(),
                    usuario.getOrgao(),
                    usuario.getNumeroPassaporte(),
                    usuario.getPerfis(),
                    null,
                    usuario.getTrocouSenha(),
                    aplicacoes
            );
        }
        return null;
    }

    /**
     * Converte o Usuario para UsuarioDto Autenticado
     *
     * @param usuario - objeto do tipo Usuario a ser convertido
     * @param aplicacao - objeto do tipo Aplicacao que possui as informações a
     * ser transferidas para o UsuarioAutenticadoDto
     * @param passaport - string do número do passaport
     * @return UsuarioDto
     */
    public static UsuarioDto getUsuarioAutenticadoDto(Usuario usuario, Aplicacao aplicacao, String passaport) {
        // Keeps only active profiles of the given application and the active operation codes
        // within them. A code found in two profiles appears twice. Each profile's getAplicacao
        // must be non-null. Both lists are empty rather than null when the user has no profiles.
        ArrayList<Perfil> perfis = null;
        ArrayList<String> operacoes = null;
        if (usuario != null) {
            operacoes = new ArrayList<String>();
            perfis = new ArrayList<Perfil>();
            if (usuario.getPerfis() != null) {
                for (Perfil perfil : usuario.getPerfis()) {
                    if (perfil.getAplicacao().equals(aplicacao)) {
                        if (perfil.getAtivo().equals(TipoBoleano.VERDADEIRO)) {
                            if (perfil.getOperacoes() != null) {
                                for (Operacao operacao : perfil.getOperacoes()) {
                                    if (operacao.getAtivo().equals(TipoBoleano.VERDADEIRO)) {
                                        operacoes.add(operacao.getCodigo());
                                    }
                                }
                            }
                            perfis.add(perfil);
                        }
                    }
                }
            }
            // The password position is passed as null.
            return new UsuarioDto(usuario.getId(), usuario.getLogin(), usuario.getNome(), null,
                    usuario.getMatricula(), usuario.getAtivo(),
                    usuario.getOrgao(), perfis, usuario.getTrocouSenha(), operacoes, passaport);
        }
        return null;
    }

    /**
     * Converte o Usuario para UsuarioDto Autenticado, incluindo a mensagem do
     * usuário
     *
     * @param usuario - objeto do tipo Usuario a ser convertido
     * @param aplicacao - objeto do tipo Aplicacao cujos perfis ativos são
     * considerados
     * @param passaport - string do número do passaport
     * @return UsuarioDto
     */
    public static UsuarioDto getUsuarioAutenticadoDtoMsg(Usuario usuario, Aplicacao aplicacao, String passaport) {
        // Filters exactly like the three-argument getUsuarioAutenticadoDto, and also carries
        // usuario.getMsg().
        ArrayList<Perfil> perfis = null;
        ArrayList<String> operacoes = null;
        if (usuario != null) {
            operacoes = new ArrayList<String>();
            perfis = new ArrayList<Perfil>();
            if (usuario.getPerfis() != null) {
                for (Perfil perfil : usuario.getPerfis()) {
                    if (perfil.getAplicacao().equals(aplicacao)) {
                        if (perfil.getAtivo().equals(TipoBoleano.VERDADEIRO)) {
                            if (perfil.getOperacoes() != null) {
                                for (Operacao operacao : perfil.getOperacoes()) {
                                    if (operacao.getAtivo().equals(TipoBoleano.VERDADEIRO)) {
                                        operacoes.add(operacao.getCodigo());
                                    }
                                }
                            }
                            perfis.add(perfil);
                        }
                    }
                }
            }
            return new UsuarioDto(usuario.getId(), usuario.getLogin(), usuario.getNome(), null,
                    usuario.getMatricula(), usuario.getAtivo(),
                    usuario.getOrgao(), perfis, usuario.getTrocouSenha(), operacoes, passaport, usuario.getMsg());
        }
        return null;
    }

    /**
     * Converte o Usuario para UsuarioDto Autenticado
     *
     * @param usuario - objeto do tipo Usuario a ser convertido
     * @param aplicacao - objeto do tipo Aplicacao que possui as informações a
     * ser transferidas para o UsuarioAutenticadoDto
     * @return UsuarioDto
     */
    public static UsuarioDto getUsuarioAutenticadoDto(Usuario usuario, Aplicacao aplicacao) {
        // Unlike the overloads that take a passport, perfis and operacoes stay null when the user
        // has no profile collection.
        ArrayList<Perfil> perfis = null;
        ArrayList<String> operacoes = null;
        if (usuario != null) {
            if (usuario.getPerfis() != null) {
                perfis = new ArrayList<Perfil>();
                operacoes = new ArrayList<String>();
                for (Perfil perfil : usuario.getPerfis()) {
                    if (perfil.getAplicacao().equals(aplicacao)) {
                        if (perfil.getAtivo().equals(TipoBoleano.VERDADEIRO)) {
                            if (perfil.getOperacoes() != null) {
                                for (Operacao operacao : perfil.getOperacoes()) {
                                    if (operacao.getAtivo().equals(TipoBoleano.VERDADEIRO)) {
                                        operacoes.add(operacao.getCodigo());
                                    }
                                }
                            }
                            perfis.add(perfil);
                        }
                    }
                }
            }
            return new UsuarioDto(
                    usuario.getId(),
                    usuario.getLogin(),
                    usuario.getNome(),
                    null,
                    usuario.getMatricula(),
                    usuario.getAtivo(),
                    usuario.getOrgao(),
                    perfis,
                    usuario.getTrocouSenha(),
                    operacoes
            );
        }
        return null;
    }

    /**
     * Altera pontualmente um usuário
     *
     * @param usuarioDto - objeto do tipo UsuarioDto com as informações a serem
     * aplicadas
     * @param usuario - objeto do tipo usuario a ser utilizado como base para a
     * atualização
     * @return usuario com as informações atualizadas
     */
    public static Usuario getUsuarioAlterado(UsuarioDto usuarioDto, Usuario usuario) {
        // Overwrites every editable field, nulls included. Ativo and perfis are left untouched.
        usuario.setLogin(usuarioDto.getLogin());
        usuario.setNome(usuarioDto.getNome());
        usuario.setOrgao(usuarioDto.getOrgao());
        usuario.setMatricula(usuarioDto.getMatricula());
        usuario.setEmail(usuarioDto.getEmail());
        // The CPF is stored as digits only, the same form used by getUsuario and the uniqueness
        // lookups.
        usuario.setCpf(RegexFilter.createIncludeFilter("[0-9]").filter(usuarioDto.getCpf()));
        usuario.setNumeroPassaporte(usuarioDto.getNumeroPassaporte());
        // The password changes only when it is non-blank, so an empty password field keeps the
        // current one.
        if (usuarioDto.getSenha() != null) {
            if (usuarioDto.getSenha().trim().length() > 0) {
                usuario.setSenha(usuarioDto.getSenha());
            }
        }
        return usuario;
    }

    /**
     * Desativar usuário, seta o atributo ativo com o valor do UsuarioDto
     *
     * @param usuarioDto - objeto do tipo UsuarioDto com a situação a ser
     * aplicada
     * @param usuario - objeto do tipo usuario a ser utilizado como base para
     * atualização
     * @return usuario desativado
     */
    public static Usuario getUsuarioDesativado(UsuarioDto usuarioDto, Usuario usuario) {
        // Copies whatever ativo value the dto carries, so it can also reactivate. It behaves the
        // same as getUsuarioAlterarSituacao.
        usuario.setAtivo(usuarioDto.getAtivo());
        return usuario;
    }

    /**
     * Altera a situação de um usuario, ativo/inativo
     *
     * @param usuarioDto - objeto do tipo UsuarioDto com a situação a ser
     * aplicada
     * @param usuario - objeto do tipo usuario a ser utilizado como base para
     * atualização
     * @return usuario devidamente alterado
     */
    public static Usuario getUsuarioAlterarSituacao(UsuarioDto usuarioDto, Usuario usuario) {
        usuario.setAtivo(usuarioDto.getAtivo());
        return usuario;
    }

}
