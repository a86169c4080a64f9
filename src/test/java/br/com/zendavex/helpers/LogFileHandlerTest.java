/*
 * Tests LogFileHandler.abrirArquivoLog in three states of a temporary directory: no logs folder, a
 * folder without today's file, and today's file present. The handler builds
 * logs/syncCaixa<ddMMyyyy>.log from the user.dir property, so the test points that property at the
 * temporary folder and restores it after each test.
 */
package br.com.zendavex.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.zendavex.exceptions.SyncCaixaException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogFileHandlerTest {

    /**
     * Captured when the instance is built, so restaurar can put it back even after a failed
     * assertion.
     */
    private final String diretorio = System.getProperty("user.dir");

    @AfterEach
    void restaurar() {
        System.setProperty("user.dir", diretorio);
    }

    @Test
    void abreOLogDeHojeOuDizOQueFalta(@TempDir Path pasta) throws Exception {
        // The expected messages below show that the handler's paths are built from this property.
        System.setProperty("user.dir", pasta.toString());
        Path logs = pasta.resolve("logs");
        SyncCaixaException semPasta = assertThrows(SyncCaixaException.class, LogFileHandler::abrirArquivoLog);
        assertEquals("Erro ao abrir o caminho " + logs, semPasta.getMessage());

        Files.createDirectory(logs);
        // On 5 March 2024 the name would be syncCaixa05032024.log.
        Path hoje = logs.resolve("syncCaixa" + LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy")) + ".log");
        SyncCaixaException semArquivo = assertThrows(SyncCaixaException.class, LogFileHandler::abrirArquivoLog);
        assertEquals("Erro ao abrir o arquivo " + hoje, semArquivo.getMessage());

        Files.writeString(hoje, "log de hoje\n");
        LogFileHandler.abrirArquivoLog();
        // The opened log is found among this JVM's direct child processes by its path in the
        // command line; exactly one must match, and it is ended afterwards.
        List<ProcessHandle> notepad = ProcessHandle.current().children()
                .filter(p -> p.info().commandLine().orElse("").contains(hoje.toString())).collect(Collectors.toList());
        assertEquals(1, notepad.size(), "notepad.exe was not started with today's log");
        notepad.forEach(ProcessHandle::destroy);
    }
}
