/*
 * Opens today's log file in Notepad: builds the path logs/syncCaixa plus date plus .log under the
 * working directory, checks that folder and file exist, then launches Notepad.
 */
package br.com.zendavex.helpers;

import br.com.zendavex.exceptions.SyncCaixaException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class LogFileHandler {

    public static void abrirArquivoLog() throws SyncCaixaException {
        // Day, month and year with no separators, so each day gets its own file name.
        String dataAtual = LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy"));
        String nomeArquivo = "syncCaixa" + dataAtual + ".log";
        Path caminhoArquivo = Paths.get(System.getProperty("user.dir") + "/logs", nomeArquivo);

        try {
            // A missing folder or file goes to the caller as a checked exception.
            if (!Files.exists(caminhoArquivo.getParent())) {
                throw new SyncCaixaException("Erro ao abrir o caminho " + caminhoArquivo.getParent());
            }

            if (!Files.exists(caminhoArquivo)) {
                throw new SyncCaixaException("Erro ao abrir o arquivo " + caminhoArquivo);
            }

            ProcessBuilder processBuilder = new ProcessBuilder("notepad.exe", caminhoArquivo.toString());
            // start() returns at once without waiting for the editor to close.
            processBuilder.start();
        } catch (IOException e) {
            // A launch failure, such as notepad.exe not being found, is only printed, never
            // thrown.
            System.err.println("Erro ao abrir o arquivo no Notepad: " + e.getMessage());
        }
    }
}
