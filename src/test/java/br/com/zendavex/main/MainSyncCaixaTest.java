/*
 * A @BeforeAll step empties every synced table in both databases, seeds the Gerente with source
 * rows and the PDV with stale rows to be updated or removed, then waits for the sync run to finish
 * its pass. Each test only reads afterwards: it checks that its sync rows are marked 'F' and
 * compares Gerente and PDV rows through Bancos. All tests share that single run, so a change to
 * the seed can affect several of them.
 */
package br.com.zendavex.main;

import static br.com.zendavex.Bancos.GERENTE;
import static br.com.zendavex.Bancos.PDV;
import static br.com.zendavex.Bancos.cliente;
import static br.com.zendavex.Bancos.executar;
import static br.com.zendavex.Bancos.linhas;
import static br.com.zendavex.Bancos.produto;
import static br.com.zendavex.Bancos.valor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.zendavex.Bancos;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Seeds one pending DOMINIOSSYNC_CONFIG row for every operation, starts MainSyncCaixa.main once on
 * a daemon thread and checks, after its first cycle, what each job left in the PDV database.
 */
class MainSyncCaixaTest {

    /**
     * Compared byte for byte after the copy; the second array is shorter, so an update must
     * replace the whole value.
     */
    private static final byte[] IMAGEM = {1, 2, 3, 0, -1, 127};
    private static final byte[] IMAGEM_NOVA = {9, 8, 7};
    /**
     * Code of the PDV's CAIXA row; it scopes every DOMINIOSSYNC_CONFIG row these tests write and
     * read.
     */
    private static int caixa;

    @BeforeAll
    static void sincronizar() throws Exception {
        // Read before cleanup, since limpar deletes sync rows only for this caixa; with no CAIXA
        // row, parseInt(null) throws NumberFormatException.
        caixa = Integer.parseInt(valor(PDV, "SELECT CODIGO FROM CAIXA"));
        limpar();
        // Gerente source rows: three cities, two products with barcodes, six clients, four
        // companies with and without CSOSN, inputs, a profile with two permissions, two users, one
        // installment, derived products, stock and two card administrators.
        executar(GERENTE,
                "INSERT INTO UF (UF) VALUES ('SP')", "INSERT INTO PAIS (CODIGO) VALUES (1058)",
                "INSERT INTO CIDADE_IBGE VALUES (100, 'Sao Paulo', 'SP', '3550308', 1058)",
                "INSERT INTO CIDADE_IBGE VALUES (101, 'Campinas', 'SP', '3509502', 1058)",
                "INSERT INTO CIDADE_IBGE VALUES (102, 'Santos', 'SP', '3548500', 1058)",
                produto(100, "Cafe"), produto(101, "Acucar novo"),
                "INSERT INTO CODIGO_BARRAS_VENDAS VALUES (100, 100, '7891000100103', 1, 'UN')",
                "INSERT INTO CODIGO_BARRAS_VENDAS VALUES (101, 101, '7891000100110', 12, 'CX')",
                cliente(100, 101, "Ana", "11987654321"), cliente(101, 100, "Bruno", "11911112222"),
                cliente(102, 100, "Casa Ltda", "1133334444"), cliente(103, 100, "Davi", "21955556666"),
                cliente(104, 100, "Eva", "31977778888"), cliente(105, 100, "Fabrica SA", "4133332222"),
                empresa(100, 102), empresa(101, null), empresa(102, 500), empresa(103, null),
                "INSERT INTO PRODUTO_INSUMO VALUES (100, 100, 150, 2, 1, '2024-03-05')",
                "INSERT INTO PRODUTO_INSUMO VALUES (101, 101, 151, 3, 0.5, '2024-03-06')",
                "INSERT INTO PRODUTO_INSUMO VALUES (102, 101, 141, 1, 0, '2020-01-01')",
                "INSERT INTO PERFIL_USUARIO VALUES (100, 'Caixa')",
                "INSERT INTO PERFIL_USUARIO_PERMISSAO VALUES (100, 'VENDER')",
                "INSERT INTO PERFIL_USUARIO_PERMISSAO VALUES (100, 'SANGRIA')",
                "INSERT INTO USUARIO VALUES (100, 'maria', 'A', 'segredo', 100)",
                "INSERT INTO USUARIO VALUES (101, 'joao', 'I', 'nova', 100)",
                "INSERT INTO CREDIARIO VALUES (100, 100, 100, 1, 100, 1, 55.5)",
                "INSERT INTO PRODUTO_DERIVADO VALUES (100, 100, 60, 30, 10, 4.5)",
                "INSERT INTO PRODUTO_DERIVADO VALUES (101, 101, 50, 25, 25, 6)",
                "INSERT INTO PRODUTO_ESTOQUE VALUES (1, 100, 7, '2024-03-05 10:20:30')",
                "INSERT INTO PRODUTO_ESTOQUE VALUES (1, 101, 8, '2024-03-06 11:00:00')",
                "INSERT INTO ADMINISTRADORA_CARTAO VALUES (100, 1, 2, 100, 'Visa', 'Credito Visa', 'CREDITO', 30)",
                "INSERT INTO ADMINISTRADORA_CARTAO VALUES (101, 3, 4, NULL, 'Elo', 'Debito Elo', 'DEBITO', 1)");
        // Bytes are bound as a parameter because they cannot be pasted into the concatenated SQL.
        Bancos.gravarBytes(GERENTE, "INSERT INTO PRODUTO_IMAGEM VALUES (100, ?)", IMAGEM);
        Bancos.gravarBytes(GERENTE, "INSERT INTO PRODUTO_IMAGEM VALUES (101, ?)", IMAGEM_NOVA);

        // What the PDV holds before the cycle: the rows that the updates and deletes act on.
        executar(PDV, "INSERT INTO CIDADE VALUES (100, 'Sao Paulo', 'SP', '3550308', 1058)",
                produto(101, "Acucar"),
                "INSERT INTO CODIGO_BARRAS_VENDA VALUES (101, 101, '000', 1, 'UN')",
                "INSERT INTO CODIGO_BARRAS_VENDA VALUES (102, 101, '111', 1, 'UN')",
                cliente(103, 100, "Velho", "000"), cliente(104, 100, "Velho", "000"), cliente(105, 100, "Velho", "000"),
                "INSERT INTO EMPRESA (CODIGO, RAZAO_SOCIAL, CSOSN) VALUES (102, 'Velha', NULL)",
                "INSERT INTO EMPRESA (CODIGO, RAZAO_SOCIAL, CSOSN) VALUES (103, 'Velha', 101)",
                "INSERT INTO PRODUTO_INSUMO VALUES (101, 151, 1, 0, '2020-01-01')",
                "INSERT INTO PRODUTO_INSUMO VALUES (101, 141, 1, 0, '2020-01-01')",
                "INSERT INTO PRODUTO_INSUMO VALUES (102, 152, 1, 0, '2020-01-01')",
                "INSERT INTO USUARIO VALUES (101, 'joao', 'Antigo', 'A', 'velha')",
                "INSERT INTO USUARIO_PERMISSAO_ACESSO VALUES (101, 'ANTIGA')",
                "INSERT INTO CONTROLE_CREDIARIO VALUES (100, 100, 1, 100, 1, 0)",
                "INSERT INTO PRODUTO_DERIVADO VALUES (101, 1, 1, 1, 1)",
                "INSERT INTO PRODUTO_DERIVADO VALUES (102, 1, 1, 1, 1)",
                "INSERT INTO PRODUTO_ESTOQUE VALUES (1, 101, 1, '2020-01-01 00:00:00')",
                "INSERT INTO ADMINISTRADORA_CARTAO VALUES (101, 0, 0, 5, 'Velha', 'Velha', 'CREDITO', 9)",
                "INSERT INTO ADMINISTRADORA_CARTAO VALUES (102, 0, 0, 5, 'Velha', 'Velha', 'CREDITO', 9)");
        // PDV images 101 and 102 both hold IMAGEM, so 101 must end with IMAGEM_NOVA and 102 must
        // disappear.
        Bancos.gravarBytes(PDV, "INSERT INTO PRODUTO_IMAGEM VALUES (101, ?)", IMAGEM);
        Bancos.gravarBytes(PDV, "INSERT INTO PRODUTO_IMAGEM VALUES (102, ?)", IMAGEM);

        // The unknown operation goes last: it stops the cycle after every other row is done.
        String[][] pendentes = {{"1", "100"}, {"1.1", "101"}, {"2", "100"}, {"2.1", "101"}, {"2.2", "102"},
            {"2", "109"}, {"3", "100"}, {"3.1", "101"}, {"3.2", "102"}, {"3.3", "103"}, {"3.4", "104"},
            {"3.5", "105"}, {"4", "100"}, {"4", "101"}, {"4.1", "102"}, {"4.1", "103"}, {"5", "150"},
            {"5.1", "151"}, {"5.2", "152"}, {"5", "159"}, {"6", "100"}, {"6.1", "101"}, {"7", "100"},
            {"8", "100"}, {"8.1", "101"}, {"8.2", "102"}, {"8", "109"}, {"9", "100"}, {"9.1", "101"},
            {"9.2", "102"}, {"9", "109"}, {"10", "100"}, {"10", "101"}, {"11", "100"}, {"11.1", "101"},
            {"11.2", "102"}, {"11", "109"}, {"99", "1"}};
        // One pending row per pair for this caixa; registro 109 names a code the Gerente does not
        // have, and the tests still expect it marked 'F'.
        for (String[] p : pendentes) {
            executar(GERENTE, "INSERT INTO DOMINIOSSYNC_CONFIG (OPERACAO, REGISTRO, CODIGO_CAIXA) VALUES ('"
                    + p[0] + "', " + p[1] + ", " + caixa + ")");
        }

        // main runs on its own thread so this method can poll the outcome; it is never joined.
        Thread daemon = new Thread(() -> {
            try {
                MainSyncCaixa.main(new String[0]);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // As a daemon the thread does not keep the JVM alive once the tests end.
        daemon.setDaemon(true);
        daemon.start();
        // Two-minute cap; if reached, setup just returns and the tests fail on their own asserts.
        long limite = System.currentTimeMillis() + 120_000;
        // Polls every 500 ms until the log holds the sync error and exactly one pending row
        // remains for this caixa, namely operation 99.
        while (System.currentTimeMillis() < limite && (!log().contains("Erro ao sincronizar") || !"1".equals(
                valor(GERENTE, "SELECT COUNT(*) FROM DOMINIOSSYNC_CONFIG WHERE SITUACAO = 'P' AND CODIGO_CAIXA = " + caixa)))) {
            Thread.sleep(500);
        }
    }

    /**
     * A null csosn concatenates as the text null, giving an SQL NULL; the phones are split, e.g.
     * '11' and '33334444', which the PDV stores as 1133334444.
     */
    private static String empresa(int codigo, Integer csosn) {
        return "INSERT INTO EMPRESA VALUES (" + codigo + ", 102, 7, 'Empresa " + codigo + "', 'Loja', '11222333000181', "
                + "'111', 'Rita', '11010-000', 'Rua B', '20', 'Loja 2', 'Centro', 'SP', '11', '33334444', '13', "
                + "'32325555', 'e@x.com', '1', " + csosn + ", '2', 25)";
    }

    /**
     * Whole tables are emptied except DOMINIOSSYNC_CONFIG, where only this caixa's rows go.
     */
    private static void limpar() throws Exception {
        executar(GERENTE, "DELETE FROM DOMINIOSSYNC_CONFIG WHERE CODIGO_CAIXA = " + caixa, "DELETE FROM UF",
                "DELETE FROM PAIS", "DELETE FROM CIDADE_IBGE", "DELETE FROM PRODUTO", "DELETE FROM CODIGO_BARRAS_VENDAS",
                "DELETE FROM CLIENTE", "DELETE FROM EMPRESA", "DELETE FROM PRODUTO_INSUMO", "DELETE FROM PERFIL_USUARIO",
                "DELETE FROM PERFIL_USUARIO_PERMISSAO", "DELETE FROM USUARIO", "DELETE FROM CREDIARIO",
                "DELETE FROM PRODUTO_IMAGEM", "DELETE FROM PRODUTO_DERIVADO", "DELETE FROM PRODUTO_ESTOQUE",
                "DELETE FROM ADMINISTRADORA_CARTAO");
        // The PDV counterparts use their own names, such as CIDADE, CODIGO_BARRAS_VENDA,
        // USUARIO_PERMISSAO_ACESSO and CONTROLE_CREDIARIO.
        executar(PDV, "DELETE FROM CIDADE", "DELETE FROM PRODUTO", "DELETE FROM CODIGO_BARRAS_VENDA", "DELETE FROM CLIENTE",
                "DELETE FROM EMPRESA", "DELETE FROM PRODUTO_INSUMO", "DELETE FROM USUARIO",
                "DELETE FROM USUARIO_PERMISSAO_ACESSO", "DELETE FROM CONTROLE_CREDIARIO", "DELETE FROM PRODUTO_IMAGEM",
                "DELETE FROM PRODUTO_DERIVADO", "DELETE FROM PRODUTO_ESTOQUE", "DELETE FROM ADMINISTRADORA_CARTAO");
    }

    private static String log() throws Exception {
        // Relative to the working directory; an empty string is returned until the file exists, so
        // the polling loop keeps waiting.
        Path arquivo = Path.of("logs", "syncCaixa" + LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy")) + ".log");
        return Files.exists(arquivo) ? Files.readString(arquivo) : "";
    }

    /**
     * Null when no such row exists; the registro tells apart rows with the same operation, such as
     * 4 on 100 and 101.
     */
    private static String situacao(String operacao, int registro) throws Exception {
        return valor(GERENTE, "SELECT SITUACAO FROM DOMINIOSSYNC_CONFIG WHERE OPERACAO = '" + operacao
                + "' AND REGISTRO = " + registro + " AND CODIGO_CAIXA = " + caixa);
    }

    /** Each "operacao:registro" sync row is marked 'F'. */
    private static void assertFeitos(String... linhas) throws Exception {
        for (String linha : linhas) {
            // "4.1:102" splits into "4.1" and "102".
            String[] p = linha.split(":");
            assertEquals("F", situacao(p[0], Integer.parseInt(p[1])), linha);
        }
    }

    private static void assertIguais(String gerente, String pdv) throws Exception {
        // Both lists are compared in order, so both queries need matching column order and ORDER
        // BY.
        assertEquals(linhas(GERENTE, gerente), linhas(PDV, pdv));
    }

    @Test
    void produtoInseridoEAlterado() throws Exception {
        // The start message shows the pass wrote to today's log.
        assertTrue(log().contains("Sincronização PDV iniciada..."));
        assertFeitos("1:100", "1.1:101");
        // The PDV side has no filter, so it must hold exactly products 100 and 101, with 101's
        // stale description replaced.
        assertIguais("SELECT * FROM PRODUTO WHERE CODIGO IN (100, 101) ORDER BY CODIGO",
                "SELECT * FROM PRODUTO ORDER BY CODIGO");
    }

    @Test
    void codigoBarrasInseridoAlteradoExcluido() throws Exception {
        assertFeitos("2:100", "2.1:101", "2.2:102", "2:109");
        // PDV code 102 is gone and 101's '000' barcode now equals the Gerente row.
        assertIguais("SELECT * FROM CODIGO_BARRAS_VENDAS ORDER BY CODIGO", "SELECT * FROM CODIGO_BARRAS_VENDA ORDER BY CODIGO");
    }

    @Test
    void clientesComCidadeAntesEFoneComDdd() throws Exception {
        assertFeitos("3:100", "3.1:101", "3.2:102", "3.3:103", "3.4:104", "3.5:105");
        // Only city 100 was seeded in the PDV, yet all three arrive; the PDV orders by
        // CODIGO_CIDADE where the Gerente uses CODIGO.
        assertIguais("SELECT * FROM CIDADE_IBGE WHERE CODIGO IN (100, 101, 102) ORDER BY CODIGO",
                "SELECT * FROM CIDADE ORDER BY CODIGO_CIDADE");
        // The chosen columns match for all six clients, including those whose stale 'Velho' rows
        // were replaced.
        assertIguais("SELECT CODIGO, CODIGO_CIDADE, NOME, CEP, FONE1, FONE2, TIPO FROM CLIENTE ORDER BY CODIGO",
                "SELECT CODIGO, CODIGO_CIDADE, NOME, CEP, FONE1, FONE2, TIPO FROM CLIENTE ORDER BY CODIGO");
        // The simplified insert writes every column: the PDV row is the Gerente's.
        assertIguais("SELECT * FROM CLIENTE WHERE CODIGO = 100", "SELECT * FROM CLIENTE WHERE CODIGO = 100");
        // The seed fills CNPJ, CPF and SEXO for every client, yet the row for 101 drops the CNPJ
        // and the row for 102 drops CPF and SEXO.
        assertEquals("null|12345678909|M", valor(PDV, "SELECT CNPJ, CPF, SEXO FROM CLIENTE WHERE CODIGO = 101"));
        assertEquals("12345678000199|null|null", valor(PDV, "SELECT CNPJ, CPF, SEXO FROM CLIENTE WHERE CODIGO = 102"));
    }

    @Test
    void empresaComESemCsosn() throws Exception {
        assertFeitos("4:100", "4:101", "4.1:102", "4.1:103");
        // Area code and number are joined, '13' and '32325555' giving 1332325555, and companies
        // 101 and 103 keep a NULL CSOSN.
        assertEquals(List.of("Empresa 100|102|1133334444|1332325555", "Empresa 101|null|1133334444|1332325555",
                "Empresa 102|500|1133334444|1332325555", "Empresa 103|null|1133334444|1332325555"),
                linhas(PDV, "SELECT RAZAO_SOCIAL, CSOSN, FONE1, FONE2 FROM EMPRESA ORDER BY RAZAO_SOCIAL"));
        // Both stale 'Velha' rows remain as rows, now renamed, so operation 4.1 updated them in
        // place.
        assertEquals("2", valor(PDV, "SELECT COUNT(*) FROM EMPRESA WHERE CODIGO IN (102, 103)"));
    }

    @Test
    void insumoInseridoAlteradoExcluido() throws Exception {
        assertFeitos("5:150", "5.1:151", "5.2:152", "5:159");
        // The Gerente table has an extra leading column; the PDV's 102/152 row is gone.
        assertIguais("SELECT CODIGO_PRODUTO, CODIGO_PRODUTO_INSUMO, QUANTIDADE, PERCENTUAL_QUEBRA, DATA FROM PRODUTO_INSUMO ORDER BY 1, 2",
                "SELECT * FROM PRODUTO_INSUMO ORDER BY 1, 2");
    }

    @Test
    void usuarioComPermissoesDoPerfil() throws Exception {
        assertFeitos("6:100", "6.1:101");
        // The PDV stores the profile name 'Caixa' in place of its code, and user 101's old values
        // are replaced.
        assertEquals(List.of("100|maria|Caixa|A|segredo", "101|joao|Caixa|I|nova"), linhas(PDV, "SELECT * FROM USUARIO ORDER BY 1"));
        // Each user gets both permissions of profile 100, and 101's old 'ANTIGA' permission is
        // gone.
        assertEquals(List.of("100|SANGRIA", "100|VENDER", "101|SANGRIA", "101|VENDER"),
                linhas(PDV, "SELECT * FROM USUARIO_PERMISSAO_ACESSO ORDER BY 1, 2"));
    }

    @Test
    void crediarioValorPago() throws Exception {
        assertFeitos("7:100");
        // The Gerente's 55.5 replaces the seeded 0 and reads back with four decimals.
        assertEquals("55.5000", valor(PDV, "SELECT VALOR_PAGO FROM CONTROLE_CREDIARIO"));
    }

    @Test
    void imagemInseridaAlteradaExcluida() throws Exception {
        assertFeitos("8:100", "8.1:101", "8.2:102", "8:109");
        // Image 102 is removed and 101's content is replaced.
        assertEquals(List.of("100", "101"), linhas(PDV, "SELECT CODIGO_PRODUTO FROM PRODUTO_IMAGEM ORDER BY 1"));
        assertArrayEquals(IMAGEM, Bancos.bytes(PDV, "SELECT IMAGEM FROM PRODUTO_IMAGEM WHERE CODIGO_PRODUTO = 100"));
        assertArrayEquals(IMAGEM_NOVA, Bancos.bytes(PDV, "SELECT IMAGEM FROM PRODUTO_IMAGEM WHERE CODIGO_PRODUTO = 101"));
    }

    @Test
    void derivadoInseridoAlteradoExcluido() throws Exception {
        assertFeitos("9:100", "9.1:101", "9.2:102", "9:109");
        // The Gerente table has an extra leading column; derived product 102 is removed.
        assertIguais("SELECT CODIGO_PRODUTO, PERCENTUAL_GLP, PERCENTUAL_GLGNN, PERCENTUAL_GLGNI, VALOR_PARTIDA FROM PRODUTO_DERIVADO ORDER BY 1",
                "SELECT * FROM PRODUTO_DERIVADO ORDER BY 1");
    }

    @Test
    void estoqueAlteradoOuInserido() throws Exception {
        assertFeitos("10:100", "10:101");
        // One operation code covers both cases: 100 is inserted while 101's stale quantity and
        // date are updated.
        assertIguais("SELECT * FROM PRODUTO_ESTOQUE ORDER BY 2", "SELECT * FROM PRODUTO_ESTOQUE ORDER BY 2");
    }

    @Test
    void administradoraInseridaAlteradaExcluida() throws Exception {
        assertFeitos("11:100", "11.1:101", "11.2:102", "11:109");
        // Administrator 101's NULL in the Gerente replaces the PDV's 5, and 102 is removed.
        assertIguais("SELECT * FROM ADMINISTRADORA_CARTAO ORDER BY 1", "SELECT * FROM ADMINISTRADORA_CARTAO ORDER BY 1");
    }

    @Test
    void registroComFalhaFicaPendenteEVaiAoLog() throws Exception {
        // The failing operation stays pending, its stack trace reaches the log, and nothing is
        // written for its registro.
        assertEquals("P", situacao("99", 1));
        String log = log();
        assertTrue(log.contains("Erro ao sincronizar: "), log);
        assertTrue(log.contains("br.com.zendavex.enums.Operacao.getOperacao"), log);
        assertNull(valor(PDV, "SELECT CODIGO FROM PRODUTO WHERE CODIGO = 1"));
    }
}
