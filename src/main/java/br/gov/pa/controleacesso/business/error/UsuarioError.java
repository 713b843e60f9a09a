/*
 * Lists the user business-rule errors. Each constant pairs a distinct numeric code from 1 to 13
 * with the Portuguese message exposed through IReturnError. UsuarioBusiness records violations by
 * passing these constants to its error holder.
 */
package br.gov.pa.controleacesso.business.error;

import br.gov.prodepa.exception.retorno.retenum.IReturnError;

/**
 * Erros de regras de negocios de Usuário
 *
 */
public enum UsuarioError implements IReturnError {

    SENHA_NAO_CONFERE(1, "A senha não confere."),
    DADOS_NAO_CONFEREM(2, "Os dados não conferem."),
    APLICACAO_NEGADA(3, "O usuário não possui acesso a está aplicação."),
    LOGIN_UNICO(4, "Este login já está sendo usado por outro usuário, escolha outro login"),
    CAMPOS_OBRIGATORIOS(5, "Pelo menos um dos campos três campos a seguir devem ser preenchidos: matricula, email, cpf."),
    CPF_UNICO(6, "Este CPF já está sendo usado por outro usuário, escolha outro CPF"),
    NUMERO_PASSAPORTE_UNICO(7, "Este número de passaporte já está sendo usado por outro usuário, escolha outro número"),
    MATRICULA_UNICA(8, "Esta matrícula já está sendo usada por outro usuário, escolha outra matrícula"),
    SESSAO_ABERTA(9, "Esse usuário já possui uma sessão aberta"),
    CPF_INVALIDO(10, "O CPF digitado não é válido."),
    NOVA_SENHA_IGUAL_SENHA_ANTIGA(11, "A sua nova senha tem que ser diferente da senha antiga."),
    /**
     * UsuarioBusiness raises this for both password change and reset, each with the same
     * 6-character minimum.
     */
    TAMANHO_SENHA(12, "A nova senha deve ter no minino 6 caracteres."),
    EXCLUIR_SESSAO(13, "Ocorreu um erro ao excluir sessão");
    
    private String mensagemErro;
    
    private int codigo;

    UsuarioError(int codigo, String mensagemErro) {
        this.codigo = codigo;
        this.mensagemErro = mensagemErro;
    }

    @Override
    public String obterMensagemErro() {
        return mensagemErro;
    }

    /**
     * Enum constants are single shared instances, so a new message here changes what
     * obterMensagemErro returns for that constant everywhere in the running program.
     */
    public void setMensagemErro(String mensagemErro) {
        this.mensagemErro = mensagemErro;
    }

    @Override
    public int obterCodigo() {
        return codigo;
    }

    @Override
    public String obterLocalizacao() {
        // Every constant returns this same value, so only obterCodigo tells the errors apart.
        return "0001000100001";
    }
}
