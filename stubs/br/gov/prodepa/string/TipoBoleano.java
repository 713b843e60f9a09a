/* Stand-in for the maker's framework (not to be had): the values of the ativo flags. */
package br.gov.prodepa.string;

public final class TipoBoleano {

    public static final Boolean VERDADEIRO = Boolean.TRUE;

    public static final Boolean FALSO = Boolean.FALSE;
}
