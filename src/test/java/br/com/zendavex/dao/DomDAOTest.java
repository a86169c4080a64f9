/*
 * Checks DomDAO's reads from the Gerente database and how its output feeds CaixaDAO to copy rows
 * into the PDV. A @BeforeEach step removes the codes these tests use (500, 501, caixa 99, UF 'RJ',
 * PAIS 105) from both databases and empties the Gerente CATEGORIA table. The tests cover bean
 * mapping for found and missing keys, a statement that cannot be prepared, a full product, barcode
 * and client load compared column by column, and which sync rows each marking method finishes.
 */
package br.com.zendavex.dao;

import static br.com.zendavex.Bancos.GERENTE;
import static br.com.zendavex.Bancos.PDV;
import static br.com.zendavex.Bancos.cliente;
import static br.com.zendavex.Bancos.executar;
import static br.com.zendavex.Bancos.linhas;
import static br.com.zendavex.Bancos.produto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.systech.classes.beans.CidadeIbge;
import br.com.systech.classes.beans.Cliente;

import java.awt.HeadlessException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DomDAOTest {

    /** The product columns that DomDAO.listar carries. */
    private static final String COLUNAS_LISTAR = "CODIGO, SITUACAO, DESCRICAO, FORNECEDOR, CATEGORIA, MARCA, UNIDADE, "
            + "PRECO_COMPRA, MARKUP_VENDA, MARKUP_MINIMO, PRECO_VENDA, PRECO_MINIMO_VENDA, ESTO_IDEAL, ESTO_MINIMO, PESO, "
            + "SALDO, ALERTASALDO, AUDITORIA, USABALANCA, ESERVICO, EPROPRIO, ORIGEM, CODIGO_SITUACAO_TRIBUTARIA, "
            + "CODIGO_CST_SIMPLES_NACIONAL, ALIQUOTA_PERCENTUAL, FCP_PERCENTUAL, MVA_PERCENTUAL, REDBC, REDBCST, "
            + "DIFERIMENTO, CFOP, NCM, CEST, ANP, CODIGO_SITUACAO_IPI, IPI_PERCENTUAL, CODIGO_ENQUADRAMENTO_IPI, "
            + "CODIGO_SITUACAO_PIS, PIS_PERCENTUAL, CODIGO_SITUACAO_COFINS, COFINS_PERCENTUAL";

    /**
     * Both DAOs are created per test instance and reused within one test.
     */
    private final DomDAO domDAO = new DomDAO();
    private final CaixaDAO caixaDAO = new CaixaDAO();

    @BeforeEach
    void limpar() throws Exception {
        // Whole CATEGORIA is emptied because getCodigoTabela reads the entire table; everything
        // else is removed by code.
        executar(GERENTE, "DELETE FROM UF WHERE UF = 'RJ'", "DELETE FROM PAIS WHERE CODIGO = 105",
                "DELETE FROM CIDADE_IBGE WHERE CODIGO = 500", "DELETE FROM CLIENTE WHERE CODIGO IN (500, 501)",
                "DELETE FROM CATEGORIA", "DELETE FROM PRODUTO WHERE CODIGO IN (500, 501)",
                "DELETE FROM CODIGO_BARRAS_VENDAS WHERE CODIGO_INTERNO_PRODUTO IN (500, 501)",
                "DELETE FROM DOMINIOSSYNC_CONFIG WHERE CODIGO_CAIXA = 99");
        // The PDV names differ: barcodes live in CODIGO_BARRAS_VENDA keyed by CODIGO_PRODUTO, not
        // CODIGO_BARRAS_VENDAS and CODIGO_INTERNO_PRODUTO.
        executar(PDV, "DELETE FROM PRODUTO WHERE CODIGO IN (500, 501)", "DELETE FROM CLIENTE WHERE CODIGO = 500",
                "DELETE FROM CODIGO_BARRAS_VENDA WHERE CODIGO_PRODUTO IN (500, 501)");
    }

    @Test
    void leiturasDoGerenteOuBeanVazio() throws Exception {
        // An empty table gives an empty list, not null.
        assertEquals(Collections.emptyList(), domDAO.getCodigoTabela("CATEGORIA", "DESCRICAO"));
        // Client 501 gets a one-digit FONE1 and a NULL FONE2 to exercise phone splitting;
        // categories 500 and 502 share the text 'Bebidas'.
        executar(GERENTE, "INSERT INTO UF (UF) VALUES ('RJ')", "INSERT INTO PAIS (CODIGO) VALUES (105)",
                "INSERT INTO CIDADE_IBGE VALUES (500, 'Niteroi', 'RJ', '3303302', 105)",
                cliente(500, 500, "Ana", "21987654321"), cliente(501, 500, "Bia", "9"),
                "UPDATE CLIENTE SET FONE2 = NULL WHERE CODIGO = 501",
                "INSERT INTO CATEGORIA VALUES (500, 'Bebidas')", "INSERT INTO CATEGORIA VALUES (501, 'Doces')",
                "INSERT INTO CATEGORIA VALUES (502, 'Bebidas')");

        CidadeIbge cidade = domDAO.getCidade("500");
        // The nested UF and country beans are filled from the city row's columns.
        assertEquals("Niteroi|RJ|3303302|105", cidade.getNome() + "|" + cidade.getUf().getUf() + "|"
                + cidade.getCodigo_ibge() + "|" + cidade.getPais().getCodigo());
        Cliente cliente = domDAO.getCliente("500");
        // FONE1 "21987654321" splits into "21" and "987654321", and the fixed FONE2 "1932221111"
        // into "19" and "32221111"; LIMITE comes back with four decimals.
        assertEquals("Ana|21|987654321|19|32221111|500|500.0000", cliente.getNome() + "|" + cliente.getDdd1() + "|"
                + cliente.getFone1() + "|" + cliente.getDdd2() + "|" + cliente.getFone2() + "|"
                + cliente.getCidadeIbge().getCodigo() + "|" + cliente.getLimite());
        Cliente semFone2 = domDAO.getCliente("501");
        // FONE1 "9" yields area code "9" and an empty number, and the NULL FONE2 yields empty
        // strings rather than null.
        assertEquals("9|||", semFone2.getDdd1() + "|" + semFone2.getFone1() + "|" + semFone2.getDdd2() + "|" + semFone2.getFone2());
        assertEquals("Doces", domDAO.getCategoria("501").getDescricao());
        // The two 'Bebidas' rows give one entry, so the values come back distinct.
        assertEquals(List.of("Bebidas", "Doces"), domDAO.getCodigoTabela("CATEGORIA", "DESCRICAO"));

        // An unknown key gives an empty bean, never null: null name, zero codes.
        assertNull(domDAO.getCidade("999").getNome());
        assertEquals(0, domDAO.getCliente("999").getCodigo());
        assertEquals(0, domDAO.getCategoria("999").getCodigo());
    }

    /**
     * Fresh DAOs make the failing prepare their very first statement; the call must end in false
     * or in the dialog's HeadlessException, not in another exception from cleanup.
     */
    @Test
    void falhaAoPrepararNaPrimeiraChamadaNaoEstouraNoFinally() {
        // A table that does not exist fails the statement preparation on a fresh DAO.
        assertFalse(new CaixaDAO().checkTabela("1", "NAO_EXISTE", "CODIGO"));
        // DomDAO shows the error in a dialog, which a headless run cannot open.
        assertThrows(HeadlessException.class, () -> new DomDAO().getCodigoTabela("NAO_EXISTE", "CODIGO"));
    }

    @Test
    void cargaCompletaDeixaOPdvIgualAoGerente() throws Exception {
        // Gerente holds products 500 (with a quote in its description) and 501, client 500 and two
        // barcodes of product 500.
        executar(GERENTE, produto(500, "Suco d''uva"), produto(501, "Bolo"), cliente(500, 1, "Ana", "21987654321"),
                "INSERT INTO CODIGO_BARRAS_VENDAS VALUES (500, 500, '7890000005001', 1, 'UN')",
                "INSERT INTO CODIGO_BARRAS_VENDAS VALUES (501, 500, '7890000005018', 6, 'CX')");
        // The PDV already has product 501 and client 500 with stale values, so those need updating
        // while product 500 needs inserting.
        executar(PDV, produto(501, "Bolo velho"), cliente(500, 1, "Antiga", "000"));

        // Each entry, keyed by product code, holds at index 0 the text passed to alterarSQL and at
        // index 1 the text passed to inserirSQL.
        Map<String, String[]> produtos = domDAO.listar();
        // checkTabela decides between the two forms: false for absent 500, true below for existing
        // 501.
        assertFalse(caixaDAO.checkTabela("500", "PRODUTO", "CODIGO"));
        assertTrue(caixaDAO.inserirSQL(produtos.get("500")[1]));
        assertTrue(caixaDAO.checkTabela("501", "PRODUTO", "CODIGO"));
        assertTrue(caixaDAO.alterarSQL("PRODUTO", produtos.get("501")[0]));
        // One INSERT per Gerente barcode row of product 500.
        for (String insert : domDAO.getCodigoBarras("500")) {
            assertTrue(caixaDAO.inserirSQL(insert));
        }
        assertTrue(caixaDAO.alterarSQL("CLIENTE", domDAO.listarClientes().get("500")));

        String produtosSql = "SELECT " + COLUNAS_LISTAR + " FROM PRODUTO WHERE CODIGO IN (500, 501) ORDER BY CODIGO";
        // Only the columns listar carries are compared, both products ordered by code.
        assertEquals(linhas(GERENTE, produtosSql), linhas(PDV, produtosSql));
        // The doubled quote from the seed arrives as a single quote, so the generated SQL escapes
        // it again.
        assertEquals("Suco d'uva", linhas(PDV, "SELECT DESCRICAO FROM PRODUTO WHERE CODIGO = 500").get(0));
        assertEquals(linhas(GERENTE, "SELECT * FROM CODIGO_BARRAS_VENDAS WHERE CODIGO_INTERNO_PRODUTO = 500 ORDER BY 1"),
                linhas(PDV, "SELECT * FROM CODIGO_BARRAS_VENDA WHERE CODIGO_PRODUTO = 500 ORDER BY 1"));
        assertEquals(linhas(GERENTE, "SELECT * FROM CLIENTE WHERE CODIGO = 500"),
                linhas(PDV, "SELECT * FROM CLIENTE WHERE CODIGO = 500"));
    }

    @Test
    void marcacaoDeRegistrosFeitos() throws Exception {
        // One row per operation, all for caixa 99 and registro 1, with no SITUACAO given.
        for (String operacao : new String[] {"1", "1.1", "2", "2.1", "3", "3.5", "4"}) {
            executar(GERENTE, "INSERT INTO DOMINIOSSYNC_CONFIG (OPERACAO, REGISTRO, CODIGO_CAIXA) VALUES ('"
                    + operacao + "', 1, 99)");
        }
        // All seven rows must start as 'P' for the remainders below to add up.
        String pendentes = "SELECT OPERACAO FROM DOMINIOSSYNC_CONFIG WHERE CODIGO_CAIXA = 99 AND SITUACAO = 'P' ORDER BY CODIGO";

        assertTrue(domDAO.attRegistrosProdutos());
        // Marking products finishes 1, 1.1 and 2 but leaves 2.1.
        assertEquals(List.of("2.1", "3", "3.5", "4"), linhas(GERENTE, pendentes));
        assertTrue(domDAO.attRegistrosCliente());
        // Marking clients finishes 3 and 3.5.
        assertEquals(List.of("2.1", "4"), linhas(GERENTE, pendentes));
        assertTrue(domDAO.attRegistros());
        // The count has no caixa filter, so every row in the table, not only caixa 99's, must be
        // 'F'.
        assertEquals(List.of("0"), linhas(GERENTE, "SELECT COUNT(*) FROM DOMINIOSSYNC_CONFIG WHERE SITUACAO <> 'F'"));
    }
}
