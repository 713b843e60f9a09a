/* Stand-in for the maker's framework (not to be had): records validation errors and raises them together. */
package br.gov.prodepa.exception.control;

import br.gov.prodepa.exception.NegocioException;
import br.gov.prodepa.exception.retorno.retenum.IReturnError;

import java.util.ArrayList;
import java.util.List;

public class AnexoManipulador {

    private final List<IReturnError> erros = new ArrayList<IReturnError>();

    public boolean haErros() {
        return !erros.isEmpty();
    }

    public void ERRO_VALIDACAO(IReturnError erro) {
        erros.add(erro);
    }

    public void levantarErrosNegocio() throws NegocioException {
        if (haErros()) {
            throw new NegocioException(erros.toArray(new IReturnError[erros.size()]));
        }
    }
}
