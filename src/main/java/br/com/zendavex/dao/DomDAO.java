/*
 * Reads a synchronization control table (DOMINIOSSYNC_CONFIG) and several catalog tables (city,
 * client, category, barcode, product) through ConexaoMAIN. Some methods map rows into beans;
 * others return SQL text built from the rows (INSERT statements or UPDATE SET fragments) without
 * running it, and the attRegistro* methods mark control rows as finished by setting situacao to
 * 'F'. Every public method follows the same cycle: open a new connection, store it and its
 * statement in the two instance fields, run one statement, and close both in finally. Failures are
 * shown in an error window or dialog and usually logged, and the method then returns an empty,
 * partial, null or false result instead of throwing.
 */
package br.com.zendavex.dao;

import br.com.zendavex.configuracaosync.ConexaoMAIN;
import br.com.zendavex.main.DominiosSync;
import br.com.systech.classes.beans.Categoria;
import br.com.systech.classes.beans.CidadeIbge;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.enuns.Mensagem;
import br.com.systech.classes.dao.CidadeIbgeDAO;
import br.com.systech.classes.dao.PaisDAO;
import br.com.systech.classes.dao.UfDAO;
import br.com.systech.classes.error.ErrorController;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DomDAO {
    
    /**
     * Connection and statement of the call in progress. Each public method reassigns both and
     * closes them in finally. If ConexaoMAIN.conexao() throws, the fields still hold the previous
     * call's already closed objects, and closing those again is a no-op under JDBC.
     */
    private Connection conexao;
    private PreparedStatement statment;
    
    private static final Logger LOGGER = LogManager.getLogger(DomDAO.class);
    
    /**
     * Doubles each single quote so the value can sit inside a '...' SQL literal; for example,
     * D'Agua becomes D''Agua. Null stays null, and StringBuilder.append of a null String writes
     * the four letters null, so a quoted null column comes out as 'null', not SQL NULL.
     */
    private static String escaparAspas(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }
    
    /**
     * Returns the control rows whose situacao and codigo_caixa match, ordered by codigo. Only
     * codigo, data_hora, operacao and registro are copied into each DominiosSync. The list is
     * empty when nothing matches, and on failure it holds whatever rows were read before the
     * error.
     */
    public List<DominiosSync> get(String situacao, int codigo_caixa) {
        
        List<DominiosSync> listaRegistro = new ArrayList<>();
        
        try {
            
            // A new connection is opened on every call, and the finally block closes it again.
            conexao = ConexaoMAIN.conexao();
            
            String sql
                    = "SELECT * FROM DOMINIOSSYNC_CONFIG WHERE situacao = ? and codigo_caixa = ? order by codigo;";
            
            statment = conexao.prepareStatement(sql);
            statment.setString(1, situacao);
            statment.setInt(2, codigo_caixa);
            
            // The result set is not closed on its own; JDBC closes a statement's open result set
            // when the statement is closed in finally.
            ResultSet rs = statment.executeQuery();
            
            while (rs.next()) {
                DominiosSync registro = new DominiosSync();

                registro.setCodigo(rs.getInt("codigo"));
                registro.setData_hora(rs.getString("data_hora"));
                registro.setOperacao(rs.getString("operacao"));
                registro.setRegistro(rs.getInt("registro"));
                listaRegistro.add(registro);
            }
            
        } catch (ClassNotFoundException | SQLException ex) {
            // ClassNotFoundException can only come from ConexaoMAIN.conexao() here. Both kinds of
            // failure open an ErrorController window with the message text and are logged, and the
            // method still returns the list.
            ErrorController.getViewError(ex, Mensagem.ERRO_OBTER.toString(),
                    Mensagem.ERRO_OBTER_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
            LOGGER.error(ex);//gravar log
        } finally {
            try {
                // Each field is null-checked because on the first call a failure can happen before
                // either one is assigned.
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, Mensagem.ERRO_CONEXAO.toString(),
                        Mensagem.ERRO_CONEXAO_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
                LOGGER.error(ex);//gravar log
            }

        }
        return listaRegistro;
    }
    
      
    /**
     * Looks up one city by codigo, bound as a string parameter. The state and country are resolved
     * through UfDAO and PaisDAO from the uf and codigo_pais columns. When no row matches, the
     * result is a CidadeIbge with default fields, not null; null is returned only on failure.
     */
    public CidadeIbge getCidade(String codigo) {

        CidadeIbge cidadeIbge = new CidadeIbge();
        try {
            conexao = ConexaoMAIN.conexao();
            
            String sql = "SELECT * FROM CIDADE_IBGE WHERE CODIGO = ?";

            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);            

            ResultSet rs = statment.executeQuery();

            if (rs.next()) {

                cidadeIbge.setCodigo(rs.getInt("codigo"));
                cidadeIbge.setNome(rs.getString("nome"));
                // UfDAO and PaisDAO run their own lookups while this result set is still open. The
                // state and country become whatever objects those DAOs return for the stored
                // codes.
                cidadeIbge.setUf(new UfDAO().get(rs.getString("uf")));
                cidadeIbge.setCodigo_ibge(rs.getString("codigo_ibge"));
                cidadeIbge.setPais(new PaisDAO().get(rs.getString("codigo_pais")));
            }

        } catch (ClassNotFoundException | SQLException ex) {
            ErrorController.getViewError(ex, Mensagem.ERRO_OBTER.toString(),
                    Mensagem.ERRO_OBTER_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
            LOGGER.error(ex);//gravar log
            // The finally block still runs and closes the connection and statement before this
            // null reaches the caller.
            return null;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, Mensagem.ERRO_CONEXAO.toString(),
                        Mensagem.ERRO_CONEXAO_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
                LOGGER.error(ex);//gravar log
            }
        }

        return cidadeIbge;
    }
    /**
     * Loads one client by codigo into a Cliente. When no row matches, the result is a Cliente with
     * default fields; null is returned only when the query fails. codigo is set only inside the
     * found branch, so a blank result keeps the bean's default code.
     */
    public Cliente getCliente(String codigo) {     
        Cliente cliente = new Cliente();              
        try {
            conexao = ConexaoMAIN.conexao();
            
            String sql = "SELECT * FROM CLIENTE WHERE CODIGO = ?";

            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);

            ResultSet rs = statment.executeQuery();
            
            if (rs.next()) {
                // The city goes through CidadeIbgeDAO. Calling this class's getCidade here would
                // reassign and close the shared conexao and statment, ending this result set while
                // it is still being read.
                cliente.setCidadeIbge(new CidadeIbgeDAO().get(rs.getString("codigo_cidade")));
                cliente.setNome(rs.getString("nome"));               
                cliente.setRazao(rs.getString("razao"));                
                cliente.setCnpj(rs.getString("cnpj"));                
                cliente.setCpf(rs.getString("cpf"));
                cliente.setIe(rs.getString("ie"));
                cliente.setCep(rs.getString("cep"));
                cliente.setEndereco(rs.getString("endereco"));
                cliente.setNumero(rs.getString("numero"));                
                cliente.setComplemento(rs.getString("complemento"));
                cliente.setBairro(rs.getString("bairro"));
                cliente.setUf(rs.getString("uf"));
                // Splits the stored phone into a two-digit area code and the rest. For example,
                // "11987654321" gives ddd "11" and fone "987654321". The same split is applied to
                // fone2. A missing phone reads as empty, and one shorter than two characters is all ddd.
                String fone1 = Objects.toString(rs.getString("fone1"), "");
                // substring(0, min(2, length)) never goes past the end. For "1", the ddd is "1"
                // and the phone is "". For "", both parts are "".
                cliente.setDdd1(fone1.substring(0, Math.min(2, fone1.length())));
                cliente.setFone1(fone1.substring(Math.min(2, fone1.length())));
                String fone2 = Objects.toString(rs.getString("fone2"), "");
                cliente.setDdd2(fone2.substring(0, Math.min(2, fone2.length())));
                cliente.setFone2(fone2.substring(Math.min(2, fone2.length())));
                cliente.setEmail(rs.getString("email"));
                cliente.setObservacao(rs.getString("observacao"));
                cliente.setLimite(rs.getString("limite"));
                cliente.setSaldo(rs.getString("saldo"));
                cliente.setTipo(rs.getString("tipo"));
                cliente.setAtivo(rs.getString("ativo"));
                cliente.setEcliente(rs.getString("ecliente"));
                cliente.setEfuncionario(rs.getString("efuncionario"));
                cliente.setEfornecedor(rs.getString("efornecedor"));
                cliente.setEtransportador(rs.getString("etransportador"));
                cliente.setSexo(rs.getString("sexo"));
                // Reading codigo last has no effect on the other fields, because each one is read
                // by its column name.
                cliente.setCodigo(rs.getInt("codigo"));
            } 
        } catch (ClassNotFoundException | SQLException ex) {
            ErrorController.getViewError(ex, Mensagem.ERRO_OBTER.toString(),
                    Mensagem.ERRO_OBTER_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
            LOGGER.error(ex);//gravar log
            return null;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, Mensagem.ERRO_CONEXAO.toString(),
                        Mensagem.ERRO_CONEXAO_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
                LOGGER.error(ex);//gravar log
            }
        }
        return cliente;
    }
    
    /**
     * Loads the category with the given codigo. Every row returned overwrites the same object, so
     * with several rows the last one wins. With no rows, an empty Categoria is returned. On
     * failure, the catch falls through to the final return null.
     */
    public Categoria getCategoria(String codigo) {
        
        try {
            Categoria registro = new Categoria();

            conexao = ConexaoMAIN.conexao();
            
            String sql
                    = "SELECT * FROM categoria WHERE codigo = ?";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);

            ResultSet rs = statment.executeQuery();

            // A loop is used instead of a single if, so any extra row simply replaces the earlier
            // values.
            while (rs.next()) {
                registro.setDescricao(rs.getString("descricao"));
                registro.setCodigo(rs.getInt("codigo"));
            }
            // Returning from inside try still runs finally, so the connection and statement are
            // closed before the caller gets the Categoria.
            return registro;
        } catch (ClassNotFoundException | SQLException ex) {
            ErrorController.getViewError(ex, Mensagem.ERRO_OBTER.toString(),
                    Mensagem.ERRO_OBTER_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
            LOGGER.error(ex);//gravar log
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, Mensagem.ERRO_CONEXAO.toString(),
                        Mensagem.ERRO_CONEXAO_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
                LOGGER.error(ex);//gravar log
            }

        }
        return null;
    }
    
    /**
     * Lists the distinct values of one column in one table by grouping on that column. For
     * example, tabela "produto" and coluna "codigo" produce SELECT codigo FROM produto GROUP BY
     * codigo;. Each value is read back as a string. The result is an empty list for an empty table
     * and null on failure.
     */
    public List<String> getCodigoTabela(String tabela, String coluna) {
        
        List<String> codigos = new ArrayList<>();
        
        try { 
            conexao = ConexaoMAIN.conexao();

            // Table and column names are identifiers, which JDBC cannot bind as parameters, so
            // they are joined into the SQL text exactly as the caller passes them.
            String sql = "SELECT " + coluna + " FROM " + tabela + " GROUP BY "+ coluna +";";            

            statment = conexao.prepareStatement(sql);
            
            ResultSet rs = statment.executeQuery();

            while (rs.next()) {
                // The column is read by the same name given in the query, so coluna must match the
                // column label the driver returns.
                codigos.add(rs.getString(coluna));
            }

        } catch (ClassNotFoundException | SQLException ex) {
            ErrorController.getViewError(ex, Mensagem.ERRO_OBTER.toString(),
                    Mensagem.ERRO_OBTER_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
            LOGGER.error(ex);//gravar log
            return null;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, Mensagem.ERRO_CONEXAO.toString(),
                        Mensagem.ERRO_CONEXAO_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
                LOGGER.error(ex);//gravar log
            }
        }
        return codigos;
    }
    
    
    /**
     * Marks a single control row as finished ('F'). It returns true whenever the update runs, even
     * if no row has that codigo, because the update count is ignored. It returns false only after
     * a failure has been shown.
     */
    public boolean attRegistro(int codigo) {

        try {

            conexao = ConexaoMAIN.conexao();

            String sql
                    = "UPDATE DOMINIOSSYNC_CONFIG SET situacao = 'F' WHERE codigo = ?";
            statment = conexao.prepareStatement(sql);
            statment.setInt(1, codigo);
            // The update runs with the connection's default commit mode; no commit is issued here.
            statment.executeUpdate();
            
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            ErrorController.getViewError(ex, Mensagem.ERRO_ALTERAR.toString(),
                    Mensagem.ERRO_ALTERAR_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, Mensagem.ERRO_CONEXAO.toString(),
                        Mensagem.ERRO_CONEXAO_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
                LOGGER.error(ex);//gravar log
            }
        }
        return false;
    }
    
    /**
     * Marks every control row as finished, whatever its current situacao or codigo_caixa. It
     * returns true once the update runs and false after a shown failure.
     */
    public boolean attRegistros() {

        try {

            conexao = ConexaoMAIN.conexao();

            String sql = "UPDATE DOMINIOSSYNC_CONFIG SET situacao = 'F'";
            statment = conexao.prepareStatement(sql);
            statment.executeUpdate();
            
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            ErrorController.getViewError(ex, Mensagem.ERRO_ALTERAR.toString(),
                    Mensagem.ERRO_ALTERAR_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
            LOGGER.error(ex);//gravar log
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, Mensagem.ERRO_CONEXAO.toString(),
                        Mensagem.ERRO_CONEXAO_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
                LOGGER.error(ex);//gravar log
            }
        }
        return false;
    }
    
    /**
     * Turns each barcode row of one product into an INSERT for CODIGO_BARRAS_VENDA. For example, a
     * row with codigo 5, product "12", barcode "789", multiplier "1" and unit "UN" gives INSERT
     * ... VALUES (5, 12, '789', '1', 'UN');. The statements are only collected here, never run.
     */
    public List<String> getCodigoBarras (String codigo_interno_produto) {

        List<String> codigoBarras = new ArrayList<>();
        try {
            
            conexao = ConexaoMAIN.conexao();
            
            String sql
                    = "SELECT * FROM codigo_barras_vendas WHERE codigo_interno_produto = ?";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo_interno_produto);           
            
            ResultSet rs = statment.executeQuery();
            
            while (rs.next()) {
                // A new builder is created for each row, so each list entry holds exactly one
                // complete INSERT.
                StringBuilder sql_insert_cb = new StringBuilder();

                sql_insert_cb.
                        append("INSERT INTO CODIGO_BARRAS_VENDA (CODIGO, CODIGO_PRODUTO, CODIGO_BARRAS, MULTIPLICADOR, UNIDADE_MEDIDA) VALUES (").
                        append(rs.getInt("codigo")).append(", ").
                        append(rs.getString("codigo_interno_produto")).append(", '").
                        append(escaparAspas(rs.getString("codigo_barras"))).append("', '").                        
                        append(escaparAspas(rs.getString("multiplicador"))).append("', '").
                        append(escaparAspas(rs.getString("unidade_medida"))).append("');");
                codigoBarras.add(sql_insert_cb.toString());
            }
            
        } catch (ClassNotFoundException | SQLException ex) {            
            // Failures here are only logged, with no window. A query that fails partway leaves in
            // the list the statements built before the error.
            LOGGER.error(ex);//gravar log
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {               
                LOGGER.error(ex);//gravar log
            }

        }
        return codigoBarras;
    }
    
    // codigo do produto -> {trecho SET ... where do UPDATE, INSERT completo}
    public Map<String, String [] > listar() {
        
        // Each entry maps a product codigo to a two-element array: [0] is a SET fragment ending in
        // "where codigo = X", and [1] is a full INSERT. The fragment starts with a space and has
        // no UPDATE ... SET prefix, so a caller must supply it. HashMap does not keep the codigo
        // order of the query.
        Map<String, String[]> map = new HashMap<>();
        
        try {
            
            conexao = ConexaoMAIN.conexao();
            
            String sql = "select * from produto order by codigo";
            
            statment = conexao.prepareStatement(sql);
            
            ResultSet rs = statment.executeQuery();
                       
            while (rs.next()) {
                // Every column is quoted and escaped except anp and codigo, which are written as
                // they come. A null anp therefore becomes a bare null, which is SQL NULL. For
                // example, descricao D'Agua becomes descricao = 'D''Agua',.
                StringBuilder sql_update_produto = new StringBuilder();

                // In the SET fragment saldo comes before peso. The order does not matter there,
                // because each value is paired with its column name.
                sql_update_produto.
                        append(" situacao = '").append(escaparAspas(rs.getString("situacao"))).append("', ").
                        append("descricao = '").append(escaparAspas(rs.getString("descricao"))).append("', ").
                        append("fornecedor = '").append(escaparAspas(rs.getString("fornecedor"))).append("', ").
                        append("categoria = '").append(escaparAspas(rs.getString("categoria"))).append("', ").
                        append("marca = '").append(escaparAspas(rs.getString("marca"))).append("', ").
                        append("unidade = '").append(escaparAspas(rs.getString("unidade"))).append("', ").
                        append("preco_compra = '").append(escaparAspas(rs.getString("preco_compra"))).append("', ").
                        append("markup_venda = '").append(escaparAspas(rs.getString("markup_venda"))).append("', ").
                        append("markup_minimo = '").append(escaparAspas(rs.getString("markup_minimo"))).append("', ").
                        append("preco_venda = '").append(escaparAspas(rs.getString("preco_venda"))).append("', ").
                        append("preco_minimo_venda = '").append(escaparAspas(rs.getString("preco_minimo_venda"))).append("', ").
                        append("esto_ideal = '").append(escaparAspas(rs.getString("esto_ideal"))).append("', ").
                        append("esto_minimo = '").append(escaparAspas(rs.getString("esto_minimo"))).append("', ").
                        append("saldo = '").append(escaparAspas(rs.getString("saldo"))).append("', ").
                        append("peso = '").append(escaparAspas(rs.getString("peso"))).append("', ").
                        append("alertasaldo = '").append(escaparAspas(rs.getString("alertasaldo"))).append("', ").
                        append("auditoria = '").append(escaparAspas(rs.getString("auditoria"))).append("', ").
                        append("usabalanca = '").append(escaparAspas(rs.getString("usabalanca"))).append("', ").
                        append("eservico = '").append(escaparAspas(rs.getString("eservico"))).append("', ").
                        append("eproprio = '").append(escaparAspas(rs.getString("eproprio"))).append("', ").
                        append("origem = '").append(escaparAspas(rs.getString("origem"))).append("', ").
                        append("codigo_situacao_tributaria = '").append(escaparAspas(rs.getString("codigo_situacao_tributaria"))).append("', ").
                        append("codigo_CST_simples_nacional = '").append(escaparAspas(rs.getString("codigo_CST_simples_nacional"))).append("', ").
                        append("aliquota_percentual = '").append(escaparAspas(rs.getString("aliquota_percentual"))).append("', ").
                        append("fcp_percentual = '").append(escaparAspas(rs.getString("fcp_percentual"))).append("', ").
                        append("mva_percentual = '").append(escaparAspas(rs.getString("mva_percentual"))).append("', ").
                        append("redbc = '").append(escaparAspas(rs.getString("redbc"))).append("', ").
                        append("redbcst = '").append(escaparAspas(rs.getString("redbcst"))).append("', ").
                        append("diferimento = '").append(escaparAspas(rs.getString("diferimento"))).append("', ").
                        append("cfop = '").append(escaparAspas(rs.getString("cfop"))).append("', ").
                        append("ncm = '").append(escaparAspas(rs.getString("ncm"))).append("', ").
                        append("cest = '").append(escaparAspas(rs.getString("cest"))).append("', ").
                        append("anp = ").append(rs.getString("anp")).append(", ").
                        append("codigo_situacao_ipi = '").append(escaparAspas(rs.getString("codigo_situacao_ipi"))).append("', ").
                        append("ipi_percentual = '").append(escaparAspas(rs.getString("ipi_percentual"))).append("', ").
                        append("codigo_enquadramento_ipi = '").append(escaparAspas(rs.getString("codigo_enquadramento_ipi"))).append("', ").
                        append("codigo_situacao_pis = '").append(escaparAspas(rs.getString("codigo_situacao_pis"))).append("', ").
                        append("pis_percentual = '").append(escaparAspas(rs.getString("pis_percentual"))).append("', ").
                        append("codigo_situacao_cofins = '").append(escaparAspas(rs.getString("codigo_situacao_cofins"))).append("', ").
                        append("cofins_percentual = '").append(escaparAspas(rs.getString("cofins_percentual"))).append("' where codigo = ").append(rs.getString("codigo"));
                
                // In the INSERT the column list and the value list are matched by position. PESO
                // comes before SALDO in both, so adding or moving a column means changing both
                // lists together.
                StringBuilder sql_insert_produto = new StringBuilder();

                sql_insert_produto.
                        append("INSERT INTO PRODUTO (CODIGO, SITUACAO, DESCRICAO, FORNECEDOR, CATEGORIA, MARCA, "
                                + "UNIDADE, PRECO_COMPRA, MARKUP_VENDA, MARKUP_MINIMO, PRECO_VENDA, PRECO_MINIMO_VENDA, ESTO_IDEAL, ESTO_MINIMO, PESO, "
                                + "SALDO, ALERTASALDO, AUDITORIA, USABALANCA, ESERVICO, EPROPRIO, ORIGEM, CODIGO_SITUACAO_TRIBUTARIA, CODIGO_CST_SIMPLES_NACIONAL, "
                                + "ALIQUOTA_PERCENTUAL, FCP_PERCENTUAL, MVA_PERCENTUAL, REDBC, REDBCST, DIFERIMENTO, CFOP, NCM, CEST, ANP, CODIGO_SITUACAO_IPI, "
                                + "IPI_PERCENTUAL, CODIGO_ENQUADRAMENTO_IPI, CODIGO_SITUACAO_PIS, PIS_PERCENTUAL, CODIGO_SITUACAO_COFINS, COFINS_PERCENTUAL) "
                                + "VALUES (").append(rs.getString("codigo")).
                        append(", '").append(escaparAspas(rs.getString("situacao"))).
                        append("', '").append(escaparAspas(rs.getString("descricao"))).
                        append("', '").append(escaparAspas(rs.getString("fornecedor"))).
                        append("', '").append(escaparAspas(rs.getString("categoria"))).
                        append("', '").append(escaparAspas(rs.getString("marca"))).
                        append("', '").append(escaparAspas(rs.getString("unidade"))).
                        append("', '").append(escaparAspas(rs.getString("preco_compra"))).
                        append("', '").append(escaparAspas(rs.getString("markup_venda"))).
                        append("', '").append(escaparAspas(rs.getString("markup_minimo"))).
                        append("', '").append(escaparAspas(rs.getString("preco_venda"))).
                        append("', '").append(escaparAspas(rs.getString("preco_minimo_venda"))).
                        append("', '").append(escaparAspas(rs.getString("esto_ideal"))).
                        append("', '").append(escaparAspas(rs.getString("esto_minimo"))).
                        append("', '").append(escaparAspas(rs.getString("peso"))).
                        append("', '").append(escaparAspas(rs.getString("saldo"))).
                        append("', '").append(escaparAspas(rs.getString("alertasaldo"))).
                        append("', '").append(escaparAspas(rs.getString("auditoria"))).
                        append("', '").append(escaparAspas(rs.getString("usabalanca"))).
                        append("', '").append(escaparAspas(rs.getString("eservico"))).
                        append("', '").append(escaparAspas(rs.getString("eproprio"))).
                        append("', '").append(escaparAspas(rs.getString("origem"))).
                        append("', '").append(escaparAspas(rs.getString("codigo_situacao_tributaria"))).
                        append("', '").append(escaparAspas(rs.getString("codigo_CST_simples_nacional"))).
                        append("', '").append(escaparAspas(rs.getString("aliquota_percentual"))).
                        append("', '").append(escaparAspas(rs.getString("fcp_percentual"))).
                        append("', '").append(escaparAspas(rs.getString("mva_percentual"))).
                        append("', '").append(escaparAspas(rs.getString("redbc"))).
                        append("', '").append(escaparAspas(rs.getString("redbcst"))).
                        append("', '").append(escaparAspas(rs.getString("diferimento"))).
                        append("', '").append(escaparAspas(rs.getString("cfop"))).
                        append("', '").append(escaparAspas(rs.getString("ncm"))).
                        append("', '").append(escaparAspas(rs.getString("cest"))).
                        append("', ").append(rs.getString("anp")).
                        append(", '").append(escaparAspas(rs.getString("codigo_situacao_ipi"))).
                        append("', '").append(escaparAspas(rs.getString("ipi_percentual"))).
                        append("', '").append(escaparAspas(rs.getString("codigo_enquadramento_ipi"))).
                        append("', '").append(escaparAspas(rs.getString("codigo_situacao_pis"))).
                        append("', '").append(escaparAspas(rs.getString("pis_percentual"))).
                        append("', '").append(escaparAspas(rs.getString("codigo_situacao_cofins"))).
                        append("', '").append(escaparAspas(rs.getString("cofins_percentual"))).append("');");

                // Rows are keyed by codigo, so a repeated codigo would replace the earlier entry.
                map.put(rs.getString("codigo"), new String [] {sql_update_produto.toString(), sql_insert_produto.toString()});                
            }            
        } catch (ClassNotFoundException | SQLException ex) {
            // Failures here go to a plain JOptionPane dialog instead of ErrorController, and the
            // map built so far is still returned.
            JOptionPane.showMessageDialog(null, "Erro (1): " + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Erro (2): " + ex.getMessage());
            }
        }
        
        return map;
    }
    
    /**
     * Finishes only pending ('P') control rows whose operacao is '1', '1.1' or '2'. Rows in any
     * other situacao or with other operacao values are left as they are.
     */
    public boolean attRegistrosProdutos() {

        try {

            conexao = ConexaoMAIN.conexao();

            // operacao is compared as quoted text, so '1.1' matches only that exact stored string.
            String sql = "UPDATE DOMINIOSSYNC_CONFIG SET situacao = 'F' where situacao = 'P' and operacao in ('1', '1.1', '2')";
            statment = conexao.prepareStatement(sql);
            statment.executeUpdate();
            
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            ErrorController.getViewError(ex, Mensagem.ERRO_ALTERAR.toString(),
                    Mensagem.ERRO_ALTERAR_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, Mensagem.ERRO_CONEXAO.toString(),
                        Mensagem.ERRO_CONEXAO_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
                LOGGER.error(ex);//gravar log
            }
        }
        return false;
    }
    
    // codigo do cliente -> trecho SET ... where do UPDATE
    public Map<String, String > listarClientes() {
        
        // Maps each client codigo to a SET fragment that ends in "where codigo = X". FONE1 and
        // FONE2 are written whole, not split into area code and number as in getCliente.
        Map<String, String> map = new HashMap<>();
        
        try {
            
            conexao = ConexaoMAIN.conexao();
            
            String sql = "select * from cliente order by codigo";
            
            statment = conexao.prepareStatement(sql);
            
            ResultSet rs = statment.executeQuery();
                       
            while (rs.next()) {
                StringBuilder sql_cliente = new StringBuilder();

                sql_cliente.
                        append(" ATIVO = '").append(escaparAspas(rs.getString("ATIVO"))).append("', ").
                        append("CODIGO_CIDADE = '").append(escaparAspas(rs.getString("CODIGO_CIDADE"))).append("', ").
                        append("NOME = '").append(escaparAspas(rs.getString("NOME"))).append("', ").
                        append("RAZAO = '").append(escaparAspas(rs.getString("RAZAO"))).append("', ").
                        append("CNPJ = '").append(escaparAspas(rs.getString("CNPJ"))).append("', ").
                        append("CPF = ").append((rs.getString("CPF") == null) ? null : "'" + escaparAspas(rs.getString("CPF")) + "'").append(", ").
                        append("IE = '").append(escaparAspas(rs.getString("IE"))).append("', ").
                        append("CEP = '").append(escaparAspas(rs.getString("CEP"))).append("', ").
                        append("ENDERECO = '").append(escaparAspas(rs.getString("ENDERECO"))).append("', ").
                        append("NUMERO = '").append(escaparAspas(rs.getString("NUMERO"))).append("', ").
                        append("COMPLEMENTO = ").append((rs.getString("COMPLEMENTO") == null) ? null : "'" + escaparAspas(rs.getString("COMPLEMENTO")) + "'").append(", ").
                        append("BAIRRO = '").append(escaparAspas(rs.getString("BAIRRO"))).append("', ").
                        append("UF = '").append(escaparAspas(rs.getString("UF"))).append("', ").
                        append("FONE1 = '").append(escaparAspas(rs.getString("FONE1"))).append("', ").
                        append("FONE2 = '").append(escaparAspas(rs.getString("FONE2"))).append("', ").
                        append("EMAIL = ").append((rs.getString("EMAIL") == null) ? null : "'" + escaparAspas(rs.getString("EMAIL")) + "'").append(", ").
                        append("OBSERVACAO = ").append((rs.getString("OBSERVACAO") == null) ? null : "'" + escaparAspas(rs.getString("OBSERVACAO")) + "'").append(", ").
                        append("LIMITE = ").append((rs.getString("LIMITE") == null) ? null : "'" + escaparAspas(rs.getString("LIMITE")) + "'").append(", ").
                        append("SALDO = ").append((rs.getString("SALDO") == null) ? null : "'" + escaparAspas(rs.getString("SALDO")) + "'").append(", ").
                        append("TIPO = '").append(escaparAspas(rs.getString("TIPO"))).append("', ").
                        append("ECLIENTE = '").append(escaparAspas(rs.getString("ECLIENTE"))).append("', ").
                        append("EFUNCIONARIO = '").append(escaparAspas(rs.getString("EFUNCIONARIO"))).append("', ").
                        append("EFORNECEDOR = '").append(escaparAspas(rs.getString("EFORNECEDOR"))).append("', ").
                        append("ETRANSPORTADOR = '").append(escaparAspas(rs.getString("ETRANSPORTADOR"))).append("', ").
                        append("SEXO = ").append((rs.getString("SEXO") == null) ? null : "'" +  escaparAspas(rs.getString("SEXO")) + "'").
                        append(" where codigo = ").append(rs.getString("codigo"));               

                // A repeated codigo would replace the earlier entry. An empty client table gives
                // an empty map.
                map.put(rs.getString("codigo"), sql_cliente.toString());                
            }            
        } catch (ClassNotFoundException | SQLException ex) {
            // As in listar, failures are shown in a dialog and the partly filled map is returned.
            JOptionPane.showMessageDialog(null, "Erro (1): " + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Erro (2): " + ex.getMessage());
            }
        }
        
        return map;
    }
    
    /**
     * Finishes only pending ('P') control rows whose operacao is '3' or '3.1' through '3.5'. It
     * returns true once the update runs, even if no row matched, and false after a shown failure.
     */
    public boolean attRegistrosCliente() {

        try {

            conexao = ConexaoMAIN.conexao();

            // The operacao values are string literals, so they match only rows whose stored text
            // is exactly one of them.
            String sql = "UPDATE DOMINIOSSYNC_CONFIG SET situacao = 'F' where situacao = 'P' and operacao in ('3', '3.1', '3.2', '3.3', '3.4', '3.5')";
            statment = conexao.prepareStatement(sql);
            statment.executeUpdate();
            
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            ErrorController.getViewError(ex, Mensagem.ERRO_ALTERAR.toString(),
                    Mensagem.ERRO_ALTERAR_MESSAGE.toString() + ex.getMessage(), null).setVisible(true);
        } finally {
            try {
                // As in every method, both fields are closed here. A close failure is shown in the
                // window with only the exception message.
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                ErrorController.getViewError(ex, Mensagem.ERRO_CONEXAO.toString(),
                        ex.getMessage(), null).setVisible(true);                
            }
        }
        return false;
    }
}
