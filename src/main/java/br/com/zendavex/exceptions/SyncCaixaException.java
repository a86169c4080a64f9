/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package br.com.zendavex.exceptions;

public class SyncCaixaException extends Exception {

    public SyncCaixaException(String mensagem, Throwable causa) {
        super(mensagem, causa);
    }

    public SyncCaixaException(String mensagem) {
        super(mensagem);
    }
}
