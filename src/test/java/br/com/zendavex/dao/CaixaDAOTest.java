/*
 * Drives single CaixaDAO writes into the PDV database, seeding and reading rows through Bancos
 * rather than through the DAO. Each test first deletes the codes it uses (600, 601) or the whole
 * table, so a rerun starts from the same state. Cliente and Empresa beans are loaded from the
 * Gerente database by the program's own DAOs and then written to the PDV, and results are checked
 * as joined row text.
 */
package br.com.zendavex.dao;

import static br.com.zendavex.Bancos.GERENTE;
import static br.com.zendavex.Bancos.PDV;
import static br.com.zendavex.Bancos.cliente;
import static br.com.zendavex.Bancos.executar;
import static br.com.zendavex.Bancos.linhas;
import static br.com.zendavex.Bancos.valor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.systech.classes.beans.Categoria;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.dao.EmpresaDAO;

import java.awt.HeadlessException;
import java.util.List;

import org.junit.jupiter.api.Test;

class CaixaDAOTest {

    /**
     * JUnit's default lifecycle creates a new test instance, and so a new DAO, for each test
     * method.
     */
    private final CaixaDAO caixaDAO = new CaixaDAO();

    @Test
    void categoriaGanhaCodigoDoPdv() throws Exception {
        // Empties the PDV table so the inserted category is the only row afterwards.
        executar(PDV, "DELETE FROM CATEGORIA");
        Categoria categoria = new Categoria();
        categoria.setCodigo(777);
        categoria.setDescricao("Frios");
        assertTrue(caixaDAO.inserir(categoria));
        // The single row found excludes CODIGO 777, so the bean's code is not the one stored in
        // the PDV.
        assertEquals(List.of("Frios"), linhas(PDV, "SELECT DESCRICAO FROM CATEGORIA WHERE CODIGO <> 777"));
    }

    @Test
    void clienteInseridoEAlterado() throws Exception {
        // The city row goes in before the client whose CODIGO_CIDADE is 600.
        executar(GERENTE, "DELETE FROM CLIENTE WHERE CODIGO = 600", "DELETE FROM CIDADE_IBGE WHERE CODIGO = 600",
                "INSERT INTO CIDADE_IBGE VALUES (600, 'Florianopolis', 'SC', '4205407', 1058)",
                cliente(600, 600, "Lia", "48999990000"));
        executar(PDV, "DELETE FROM CLIENTE WHERE CODIGO = 600");
        // The bean comes from the Gerente row, so insert and update are checked against real
        // loaded data.
        Cliente cliente = new DomDAO().getCliente("600");

        assertTrue(caixaDAO.inserir(cliente));
        // Every column must match, so the insert has to write each column with the Gerente's
        // value.
        assertEquals(linhas(GERENTE, "SELECT * FROM CLIENTE WHERE CODIGO = 600"),
                linhas(PDV, "SELECT * FROM CLIENTE WHERE CODIGO = 600"));
        cliente.setNome("Lia Souza");
        cliente.setFone2("33334444");
        assertTrue(caixaDAO.alterar(cliente));
        // The bean's area code for FONE2 came from the seed's '1932221111' ("19"), so the new
        // "33334444" is stored as "1933334444" while FONE1 stays whole.
        assertEquals("Lia Souza|48999990000|1933334444", valor(PDV, "SELECT NOME, FONE1, FONE2 FROM CLIENTE WHERE CODIGO = 600"));
    }

    @Test
    void empresaSemCstSimplesNacionalGravaCsosnNulo() throws Exception {
        executar(GERENTE, "DELETE FROM EMPRESA WHERE CODIGO = 600",
                "INSERT INTO EMPRESA (CODIGO, CODIGO_CONTABILISTA, RAZAO_SOCIAL) VALUES (600, 7, 'Sem CST')");
        // The PDV starts with one row of the same code whose CSOSN is 101.
        executar(PDV, "DELETE FROM EMPRESA", "INSERT INTO EMPRESA (CODIGO, RAZAO_SOCIAL, CSOSN) VALUES (600, 'Velha', 101)");
        Empresa empresa = new EmpresaDAO().get("600");
        empresa.setCstSimplesNacional(null);
        assertTrue(caixaDAO.inserir(empresa));
        assertTrue(caixaDAO.alterar(empresa));
        // Two rows follow from one seeded row plus one insert; both carry the Gerente name and
        // NULL CSOSN, so the update also writes NULL over the old 101.
        assertEquals(List.of("Sem CST|null", "Sem CST|null"), linhas(PDV, "SELECT RAZAO_SOCIAL, CSOSN FROM EMPRESA"));
    }

    @Test
    void empresaUnicaNaoEExcluida() throws Exception {
        executar(PDV, "DELETE FROM EMPRESA", "INSERT INTO EMPRESA (CODIGO, RAZAO_SOCIAL) VALUES (600, 'Unica')");
        // The refusal warns through a dialog, which a headless run cannot show.
        assertThrows(HeadlessException.class, () -> caixaDAO.excluir("600"));
        // The lone company survives the refused delete.
        assertEquals("1", valor(PDV, "SELECT COUNT(*) FROM EMPRESA"));

        executar(PDV, "INSERT INTO EMPRESA (CODIGO, RAZAO_SOCIAL) VALUES (601, 'Filial')");
        // With a second row present, the delete goes through and returns true.
        assertTrue(caixaDAO.excluir("601"));
        assertEquals("600", valor(PDV, "SELECT CODIGO FROM EMPRESA"));
    }

    @Test
    void usuarioExcluidoETurnoMaximo() throws Exception {
        // Turn values are inserted out of order as 3, 7, 5.
        executar(PDV, "DELETE FROM USUARIO WHERE CODIGO_USUARIO = 600", "DELETE FROM TURNO",
                "INSERT INTO USUARIO VALUES (600, 'x', 'y', 'A', 'z')",
                "INSERT INTO TURNO VALUES (3)", "INSERT INTO TURNO VALUES (7)", "INSERT INTO TURNO VALUES (5)");
        assertTrue(caixaDAO.excluirUsuario("600"));
        assertNull(valor(PDV, "SELECT CODIGO_USUARIO FROM USUARIO WHERE CODIGO_USUARIO = 600"));
        // The largest value, 7, is expected, not the last inserted 5.
        assertEquals(7, caixaDAO.getMaxTurno());
    }
}
