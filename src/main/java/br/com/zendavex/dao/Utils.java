/*
 * Parses date-only text in the given pattern and returns that day at midnight; text that does not
 * match throws DateTimeParseException.
 */
package br.com.zendavex.dao;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class Utils {

    public static LocalDateTime parse(String value, String formatter) {
        return LocalDate.parse(value, DateTimeFormatter.ofPattern(formatter)).atStartOfDay();
    }
}
