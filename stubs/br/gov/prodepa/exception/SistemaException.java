/* Stand-in for the maker's framework (not to be had): a system failure. */
package br.gov.prodepa.exception;

public class SistemaException extends Exception {

    private static final long serialVersionUID = 1L;
}
