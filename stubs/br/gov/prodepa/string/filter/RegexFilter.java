/* Stand-in for the maker's framework (not to be had): keeps only the characters of a text that match a pattern. */
package br.gov.prodepa.string.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexFilter {

    private final Pattern padrao;

    private RegexFilter(String regex) {
        this.padrao = Pattern.compile(regex);
    }

    public static RegexFilter createIncludeFilter(String regex) {
        return new RegexFilter(regex);
    }

    public String filter(String texto) {
        if (texto == null) {
            return null;
        }
        StringBuilder filtrado = new StringBuilder();
        Matcher matcher = padrao.matcher(texto);
        while (matcher.find()) {
            filtrado.append(matcher.group());
        }
        return filtrado.toString();
    }
}
