/*
 * Each helper calls Banco.abrir once per call and closes the connection, statement and result set
 * when the call returns. Query helpers turn results into strings so tests can compare whole rows
 * with assertEquals. The produto and cliente builders return complete INSERT text with fixed
 * values for every column but the few they take.
 */
package br.com.zendavex;

import br.com.zendavex.configuracao.ConexaoCAIXA;
import br.com.zendavex.configuracaosync.ConexaoMAIN;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/** Runs test SQL on the Gerente or the PDV database through the program's own connections. */
public final class Bancos {

    /**
     * Lets each helper take either database; abrir passes on whatever the factory throws.
     */
    public interface Banco {
        Connection abrir() throws Exception;
    }

    public static final Banco GERENTE = ConexaoMAIN::conexao;
    /**
     * Each abrir re-reads the PDV configuration and asks DriverManager for a new connection.
     */
    public static final Banco PDV = ConexaoCAIXA::conexao;

    private Bancos() {
    }

    public static void executar(Banco banco, String... sqls) throws Exception {
        // Statements run in the order given on one Statement; the first failure throws and skips
        // the rest, and the connection still closes. A null connection fails here with
        // NullPointerException.
        try (Connection c = banco.abrir(); Statement st = c.createStatement()) {
            for (String sql : sqls) {
                st.executeUpdate(sql);
            }
        }
    }

    /** Every row, each as its columns' text joined by '|'. */
    public static List<String> linhas(Banco banco, String sql) throws Exception {
        List<String> linhas = new ArrayList<>();
        try (Connection c = banco.abrir(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // Read once from the metadata; JDBC columns are numbered from 1, so the loop below
            // runs 1..colunas.
            int colunas = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                StringBuilder linha = new StringBuilder();
                for (int i = 1; i <= colunas; i++) {
                    // getString returns null for SQL NULL, and StringBuilder appends that as
                    // "null", so the row ('Sem CST', NULL) becomes "Sem CST|null".
                    linha.append(i > 1 ? "|" : "").append(rs.getString(i));
                }
                linhas.add(linha.toString());
            }
        }
        // Rows stay in result-set order; a query with no rows gives an empty list.
        return linhas;
    }

    /** The first row's text, or null when there is no row. */
    public static String valor(Banco banco, String sql) throws Exception {
        List<String> linhas = linhas(banco, sql);
        // Reads every row and keeps the first, so the result is stable only with a single row or
        // an ORDER BY.
        return linhas.isEmpty() ? null : linhas.get(0);
    }

    public static byte[] bytes(Banco banco, String sql) throws Exception {
        try (Connection c = banco.abrir(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // Returns null both when there is no row and when the first column is SQL NULL.
            return rs.next() ? rs.getBytes(1) : null;
        }
    }

    public static void gravarBytes(Banco banco, String sql, byte[] valor) throws Exception {
        try (Connection c = banco.abrir(); PreparedStatement ps = c.prepareStatement(sql)) {
            // The bytes bind to the first "?" parameter, so the SQL must contain at least one.
            ps.setBytes(1, valor);
            ps.executeUpdate();
        }
    }

    /** A Gerente (or PDV) PRODUTO row with every column filled. */
    public static String produto(int codigo, String descricao) {
        // descricao goes into a quoted literal as given, so callers double any quote ("Suco
        // d''uva"). PRECO_VENDA is codigo + 0.5, e.g. 500 gives 500.5, so products built from
        // different codes differ in price.
        return "INSERT INTO PRODUTO (CODIGO, SITUACAO, DESCRICAO, FORNECEDOR, CATEGORIA, MARCA, UNIDADE, PRECO_COMPRA, "
                + "MARKUP_VENDA, MARKUP_MINIMO, PRECO_VENDA, PRECO_MINIMO_VENDA, ESTO_IDEAL, ESTO_MINIMO, PESO, SALDO, "
                + "ALERTASALDO, AUDITORIA, USABALANCA, ESERVICO, EPROPRIO, ORIGEM, CODIGO_SITUACAO_TRIBUTARIA, "
                + "CODIGO_CST_SIMPLES_NACIONAL, ALIQUOTA_PERCENTUAL, FCP_PERCENTUAL, MVA_PERCENTUAL, REDBC, REDBCST, "
                + "DIFERIMENTO, PERCENTUAL_ORIGINARIO, ALIQUOTA_ADREM_ICMS, ALIQUOTA_ADREM_ICMS_RETENCAO, "
                + "ALIQUOTA_ADREM_ICMS_RETIDO, PERCENTUAL_REDUCAO_ADREM, MOTIVO_REDUCAO_ADREM, CFOP, NCM, CEST, ANP, "
                + "CODIGO_SITUACAO_PIS, PIS_PERCENTUAL, CODIGO_SITUACAO_COFINS, COFINS_PERCENTUAL, CODIGO_SITUACAO_IPI, "
                + "IPI_PERCENTUAL, CODIGO_ENQUADRAMENTO_IPI, EUSOCONSUMO) VALUES (" + codigo + ", 'A', '" + descricao
                + "', 7, 3, 2, 1, 8.5, 30, 10, " + (codigo + 0.5) + ", 9.9, 50, 5, 0.25, 12, 'S', 'N', 'N', 'N', 'S', 0, 0, "
                + "102, 18, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 9, 5102, '09012100', 1700100, 210203001, 49, 1.65, 49, 7.6, 99, "
                + "0, 999, 'S')";
    }

    /** A CLIENTE row (same columns in both databases); the phones go whole, area code first. */
    public static String cliente(int codigo, int cidade, String nome, String fone1) {
        // nome fills NOME and, prefixed, RAZAO (e.g. "Razao Ana"); FONE2 is always '1932221111'
        // and the remaining columns are fixed.
        return "INSERT INTO CLIENTE (CODIGO, CODIGO_CIDADE, NOME, RAZAO, CNPJ, CPF, IE, CEP, ENDERECO, NUMERO, "
                + "COMPLEMENTO, BAIRRO, UF, FONE1, FONE2, EMAIL, OBSERVACAO, LIMITE, SALDO, TIPO, ATIVO, ECLIENTE, "
                + "EFUNCIONARIO, EFORNECEDOR, ETRANSPORTADOR, SEXO) VALUES (" + codigo + ", " + cidade + ", '" + nome
                + "', 'Razao " + nome + "', '12345678000199', '12345678909', '123456', '13010-000', 'Rua A', '10', "
                + "'Sala 1', 'Centro', 'SP', '" + fone1 + "', '1932221111', 'c@x.com', 'obs', 500, 20, 'F', 'S', 'S', "
                + "'N', 'N', 'N', 'M')";
    }
}
