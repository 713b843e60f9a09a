/* Stand-in for the maker's framework (not to be had): a business rule failure carrying every error recorded. */
package br.gov.prodepa.exception;

import br.gov.prodepa.exception.retorno.retenum.IReturnError;

import java.util.Arrays;
import java.util.List;

public class NegocioException extends Exception {

    private static final long serialVersionUID = 1L;

    private final List<IReturnError> erros;

    public NegocioException(IReturnError... erros) {
        super(erros.length > 0 ? erros[0].obterMensagemErro() : null);
        this.erros = Arrays.asList(erros);
    }

    public List<IReturnError> getErros() {
        return erros;
    }
}
