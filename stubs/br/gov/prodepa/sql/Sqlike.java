/* Stand-in for the maker's framework (not to be had): LIKE patterns. */
package br.gov.prodepa.sql;

public final class Sqlike {

    public static String contendo(String texto) {
        return "%" + texto + "%";
    }
}
