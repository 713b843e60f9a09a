/* Stand-in for the maker's framework (not to be had): a session passport that is not known. */
package br.gov.prodepa.exception.security;

public class PassaportInvalidoException extends Exception {

    private static final long serialVersionUID = 1L;
}
