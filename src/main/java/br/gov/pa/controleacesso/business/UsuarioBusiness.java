/*
 * Validates user data before registration, update, password change and password reset. Every rule
 * violation is collected in an AnexoManipulador and handed over at the end of each public validar
 * method. The constructor used decides which validations can run: the DTO ones need usuarioDto and
 * em, the password change also needs senhaAntiga, and the reset needs only senhaNova. Uniqueness
 * rules query the database through a lazily built UsuarioDao, probing one field at a time. Checks
 * inside one validar call do not stop at the first failure, so a single call can report several
 * UsuarioError values together.
 */
package br.gov.pa.controleacesso.business;

import br.gov.pa.controleacesso.business.error.UsuarioError;
import br.gov.pa.controleacesso.dao.UsuarioDao;
import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.entity.Usuario;
import br.gov.pa.nucleopa.business.AbstractBusinnes;
import br.gov.prodepa.exception.NegocioException;
import br.gov.prodepa.exception.control.AnexoManipulador;
import br.gov.prodepa.string.StringUtil;
import br.gov.prodepa.string.filter.RegexFilter;

import javax.persistence.EntityManager;

public class UsuarioBusiness extends AbstractBusinnes {

    private UsuarioDto usuarioDto;
    /**
     * Each instance starts with an empty error holder that is never reset. A second validar call
     * on the same instance therefore finds the earlier errors, skips its own checks and goes
     * straight to levantarErrosNegocio.
     */
    private AnexoManipulador manipulador = new AnexoManipulador();
    private EntityManager em;
    private UsuarioDao usuarioDao;
    private String senhaAntiga;
    private String senhaNova;

    /**
     * Created on first use and then shared by all uniqueness checks of this instance. It needs em,
     * so it is only usable after one of the two constructors that take an EntityManager.
     */
    private UsuarioDao getUsuarioDao() {
        if (usuarioDao == null) {
            usuarioDao = new UsuarioDao(em);
        }
        return usuarioDao;
    }

    public UsuarioBusiness(UsuarioDto usuarioDto, EntityManager em) {
        this.usuarioDto = usuarioDto;
        this.em = em;
    }

    public UsuarioBusiness(UsuarioDto usuarioDto, EntityManager em, String senhaAntiga) {
        this.usuarioDto = usuarioDto;
        this.em = em;
        this.senhaAntiga = senhaAntiga;
    }

    /**
     * Leaves usuarioDto and em null, so only validarResetarSenha can run on an instance built this
     * way.
     */
    public UsuarioBusiness(String senhaNova) {
        this.senhaNova = senhaNova;
    }

    /**
     * Runs the required-field check, the insert-style uniqueness checks and, for a non-empty CPF,
     * the CPF validity check, in that order. All of them run even if an earlier one recorded an
     * error.
     */
    public void validarCadastrar() throws NegocioException {
        if (!manipulador.haErros()) {
            verificarCamposObrigatorios();
            verificarCamposUnicosCadastro();
            if (usuarioDto.getCpf() != null && !usuarioDto.getCpf().equals("")) {
                verificarCpf();
            }
        }
        manipulador.levantarErrosNegocio();
    }

    /**
     * Same sequence as validarCadastrar, but its uniqueness checks accept a match that is the user
     * being edited, which needs usuarioDto.getId() set.
     */
    public void validarAlterar() throws NegocioException {
        if (!manipulador.haErros()) {
            verificarCamposObrigatorios();
            verificarCamposUnicosAlterar();
            if (usuarioDto.getCpf() != null && !usuarioDto.getCpf().equals("")) {
                verificarCpf();
            }
        }
        manipulador.levantarErrosNegocio();
    }

    /**
     * Needs the constructor that sets senhaAntiga and a DTO whose senha is the new password. Both
     * checks run, so a short password equal to the old one yields two errors.
     */
    public void validarAlteracaoSenha() throws NegocioException {
        if (!manipulador.haErros()) {
            verificarSenhasIguais();
            verificarTamanhoSenha();
        }
        manipulador.levantarErrosNegocio();
    }

    public void validarResetarSenha() throws NegocioException {
        if (!manipulador.haErros()) {
            verificarTamanhoSenhaResetar();
        }
        manipulador.levantarErrosNegocio();
    }

    /**
     * Counts raw characters without trimming: "12345" (5) fails, while "     a" (6) passes.
     */
    private void verificarTamanhoSenha() {
        if (usuarioDto.getSenha().length() < 6) {
            manipulador.ERRO_VALIDACAO(UsuarioError.TAMANHO_SENHA);
        }
    }

    /**
     * Trimming both sides makes "abc123 " and "abc123" count as the same password.
     */
    private void verificarSenhasIguais() {
        if (senhaAntiga.trim().equals(usuarioDto.getSenha().trim())) {
            manipulador.ERRO_VALIDACAO(UsuarioError.NOVA_SENHA_IGUAL_SENHA_ANTIGA);
        }
    }

    private void verificarTamanhoSenhaResetar() {
        if (senhaNova.length() < 6) {
            manipulador.ERRO_VALIDACAO(UsuarioError.TAMANHO_SENHA);
        }
    }

    /**
     * Fails only when passport and CPF are both null or empty strings and matricula is null. Any
     * one of them filled is enough.
     */
    private void verificarCamposObrigatorios() {
        if ((usuarioDto.getNumeroPassaporte() == null || usuarioDto.getNumeroPassaporte().equals("")) && (usuarioDto.getCpf() == null || usuarioDto.getCpf().equals("")) && usuarioDto.getMatricula() == null) {
            manipulador.ERRO_VALIDACAO(UsuarioError.CAMPOS_OBRIGATORIOS);
        }
    }

    private void verificarCamposUnicosCadastro() {
        verificarLoginUnico();
        verificarMatriculaUnica();
        verificarCpfUnico();
        verificarNumeroPassaporteUnico();
    }

    private void verificarCamposUnicosAlterar() {
        verificarLoginUnicoAlterar();
        verificarMatriculaUnicaAlterar();
        verificarCpfUnicoAlterar();
        verificarNumeroPassaporteUnicoAlterar();
    }

    private void verificarLoginUnico() {
        if (usuarioDto != null) {
            // The probe DTO carries only the login, in the second constructor argument. Any user
            // returned means the login is taken.
            Usuario usuarioLogin = getUsuarioDao().findByParametrosAdicionais(new UsuarioDto(null, usuarioDto.getLogin(), null, null));
            if (usuarioLogin != null) {
                manipulador.ERRO_VALIDACAO(UsuarioError.LOGIN_UNICO);
            }
        }
    }

    private void verificarMatriculaUnica() {
        if (usuarioDto != null) {
            Usuario usuarioMatricula = getUsuarioDao().findByParametrosAdicionais(new UsuarioDto(null, null, usuarioDto.getMatricula(), null));
            if (usuarioMatricula != null) {
                manipulador.ERRO_VALIDACAO(UsuarioError.MATRICULA_UNICA);
            }
        }
    }

    private void verificarCpfUnico() {
        if (usuarioDto != null) {
            // Strips everything but digits before the lookup, so "123.456.789-09" becomes
            // "12345678909". This matches the digits-only form UsuarioConverter writes when it
            // stores a CPF.
            Usuario usuarioCpf = getUsuarioDao().findByParametrosAdicionais(new UsuarioDto(RegexFilter.createIncludeFilter("[0-9]").filter(usuarioDto.getCpf()), null, null, null));
            if (usuarioCpf != null) {
                manipulador.ERRO_VALIDACAO(UsuarioError.CPF_UNICO);
            }
        }
    }

    private void verificarNumeroPassaporteUnico() {
        if (usuarioDto != null) {
            Usuario usuarioNumeroPassaporte = getUsuarioDao().findByParametrosAdicionais(new UsuarioDto(null, null, null, usuarioDto.getNumeroPassaporte()));
            if (usuarioNumeroPassaporte != null) {
                manipulador.ERRO_VALIDACAO(UsuarioError.NUMERO_PASSAPORTE_UNICO);
            }
        }
    }

    private void verificarLoginUnicoAlterar() {
        if (usuarioDto != null) {
            Usuario usuarioLogin = getUsuarioDao().findByParametrosAdicionais(new UsuarioDto(null, usuarioDto.getLogin(), null, null));
            if (usuarioLogin != null) {
                // A match with the same id is the record being updated keeping its own login, so
                // only a different id is a conflict. usuarioDto.getId() must be non-null whenever
                // a match is found.
                if (!usuarioDto.getId().equals(usuarioLogin.getId())) {
                    manipulador.ERRO_VALIDACAO(UsuarioError.LOGIN_UNICO);
                }
            }
        }
    }

    private void verificarMatriculaUnicaAlterar() {
        if (usuarioDto != null) {
            Usuario usuarioMatricula = getUsuarioDao().findByParametrosAdicionais(new UsuarioDto(null, null, usuarioDto.getMatricula(), null));
            if (usuarioMatricula != null) {
                if (!usuarioDto.getId().equals(usuarioMatricula.getId())) {
                    manipulador.ERRO_VALIDACAO(UsuarioError.MATRICULA_UNICA);
                }
            }
        }
    }

    private void verificarCpfUnicoAlterar() {
        if (usuarioDto != null) {
            Usuario usuarioCpf = getUsuarioDao().findByParametrosAdicionais(new UsuarioDto(RegexFilter.createIncludeFilter("[0-9]").filter(usuarioDto.getCpf()), null, null, null));
            if (usuarioCpf != null) {
                System.out.print(usuarioDto.getId()+"");
                if (!usuarioDto.getId().equals(usuarioCpf.getId())) {
                    manipulador.ERRO_VALIDACAO(UsuarioError.CPF_UNICO);
                }
            }
        }
    }

    private void verificarNumeroPassaporteUnicoAlterar() {
        if (usuarioDto != null) {
            Usuario usuarioNumeroPassaporte = getUsuarioDao().findByParametrosAdicionais(new UsuarioDto(null, null, null, usuarioDto.getNumeroPassaporte()));
            if (usuarioNumeroPassaporte != null) {
                if (!usuarioDto.getId().equals(usuarioNumeroPassaporte.getId())) {
                    manipulador.ERRO_VALIDACAO(UsuarioError.NUMERO_PASSAPORTE_UNICO);
                }
            }
        }
    }

    /**
     * Receives the CPF as typed, punctuation included. It is only reached when the CPF is
     * neither null nor empty.
     */
    private void verificarCpf() {
        if (!StringUtil.validaCPF(usuarioDto.getCpf())) {
            manipulador.ERRO_VALIDACAO(UsuarioError.CPF_INVALIDO);
        }
    }
}
