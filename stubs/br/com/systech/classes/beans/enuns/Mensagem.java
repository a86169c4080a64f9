/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans.enuns;

/**
 * Titulos e textos das janelas de erro; toString() e o texto mostrado.
 */
public enum Mensagem {
    ERRO_OBTER("Erro ao obter registro"),
    ERRO_OBTER_MESSAGE("Não foi possível obter o registro: "),
    ERRO_CONEXAO("Erro de conexão"),
    ERRO_CONEXAO_MESSAGE("Não foi possível fechar a conexão: "),
    ERRO_ALTERAR("Erro ao alterar registro"),
    ERRO_ALTERAR_MESSAGE("Não foi possível alterar o registro: ");

    private final String texto;

    Mensagem(String texto) {
        this.texto = texto;
    }

    @Override
    public String toString() {
        return texto;
    }
}
