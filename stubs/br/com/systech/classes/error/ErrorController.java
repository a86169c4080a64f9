/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.error;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Janela de erro. Sem desktop (modo headless) a criacao lanca HeadlessException.
 */
public class ErrorController {

    /**
     * Devolve uma janela nao modal com o titulo, a mensagem e a excecao; setVisible(true) a mostra
     * sem bloquear quem chamou.
     */
    public static JDialog getViewError(Exception ex, String titulo, String mensagem, Frame pai) {
        JDialog janela = new JDialog(pai, titulo, false);
        JTextArea texto = new JTextArea(mensagem + "\n\n" + ex, 8, 60);
        texto.setEditable(false);
        texto.setLineWrap(true);
        janela.add(new JScrollPane(texto));
        janela.pack();
        janela.setLocationRelativeTo(pai);
        return janela;
    }
}
