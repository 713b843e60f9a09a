/* Stand-in for the maker's framework (not to be had): string checks. */
package br.gov.prodepa.string;

public final class StringUtil {

    /** A CPF as typed, punctuation included, is valid when its two check digits match. */
    public static boolean validaCPF(String cpf) {
        String digitos = cpf.replaceAll("[^0-9]", "");
        if (digitos.length() != 11 || digitos.matches("(\\d)\\1{10}")) {
            return false;
        }
        for (int tamanho = 9; tamanho < 11; tamanho++) {
            int soma = 0;
            for (int i = 0; i < tamanho; i++) {
                soma += (digitos.charAt(i) - '0') * (tamanho + 1 - i);
            }
            if (soma * 10 % 11 % 10 != digitos.charAt(tamanho) - '0') {
                return false;
            }
        }
        return true;
    }
}
