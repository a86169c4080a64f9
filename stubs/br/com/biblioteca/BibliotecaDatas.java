/*
 * Stand-in for the ERP library br.com.biblioteca: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.biblioteca;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class BibliotecaDatas {

    /**
     * Formata a data com o padrao de DateTimeFormatter, por exemplo "yyyy-MM-dd HH:mm:ss".
     */
    public static String format(LocalDateTime data, String padrao) {
        return data.format(DateTimeFormatter.ofPattern(padrao));
    }
}
