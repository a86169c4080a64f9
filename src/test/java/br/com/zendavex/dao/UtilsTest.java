/*
 * Checks that Utils.parse accepts a date-only pattern and returns that day at midnight.
 */
package br.com.zendavex.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void dataComPadraoDaMeiaNoite() {
        assertEquals(LocalDateTime.of(2024, 3, 5, 0, 0), Utils.parse("05/03/2024", "dd/MM/yyyy"));
    }
}
