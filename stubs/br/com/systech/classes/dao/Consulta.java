/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.Produto;
import br.com.systech.classes.beans.Referencia;
import br.com.zendavex.configuracaosync.ConexaoMAIN;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Consulta do Gerente, comum aos DAOs: um valor ligado como parametro e cada linha entregue ao
 * leitor. Uma falha sobe como IllegalStateException, para que o ciclo de sincronizacao pare com o
 * registro pendente em vez de tomar a linha nao lida por uma linha apagada.
 */
public final class Consulta {

    public interface Leitor {
        void ler(ResultSet rs) throws SQLException;
    }

    private Consulta() {
    }

    public static void executar(String sql, String valor, Leitor leitor) {
        try (Connection conexao = ConexaoMAIN.conexao();
                PreparedStatement statment = conexao.prepareStatement(sql)) {
            statment.setString(1, valor);
            try (ResultSet rs = statment.executeQuery()) {
                while (rs.next()) {
                    leitor.ler(rs);
                }
            }
        } catch (ClassNotFoundException | SQLException ex) {
            throw new IllegalStateException(sql + " [" + valor + "]", ex);
        }
    }

    /** O codigo da coluna, ou null quando ela e nula. */
    public static Referencia referencia(ResultSet rs, String coluna) throws SQLException {
        int codigo = rs.getInt(coluna);
        if (rs.wasNull()) {
            return null;
        }
        Referencia referencia = new Referencia();
        referencia.setCodigo(codigo);
        return referencia;
    }

    /** Produto referenciado so pelo codigo. */
    static Produto produto(int codigo) {
        Produto produto = new Produto();
        produto.setCodigo(codigo);
        return produto;
    }
}
