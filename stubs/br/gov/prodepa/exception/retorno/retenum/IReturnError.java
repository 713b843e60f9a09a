/* Stand-in for the maker's framework (not to be had): an error code with its message and location. */
package br.gov.prodepa.exception.retorno.retenum;

public interface IReturnError {

    String obterMensagemErro();

    int obterCodigo();

    String obterLocalizacao();
}
