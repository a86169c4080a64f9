/*
 * Reads and writes rows of a relational database reached through ConexaoCAIXA.conexao(), covering
 * products, cities, clients, companies, composition items, users and their permissions,
 * installment records, product images, derived products, stock balances and card administrators.
 * Apart from the refusal branch in excluir, every method runs the same cycle: it opens a
 * connection into the shared conexao field, prepares a statement in the shared statment field,
 * binds values in the order of the placeholders in its SQL text, executes, and closes both in
 * finally. A ClassNotFoundException or SQLException is caught, logged and turned into a false, 0
 * or null result, so callers learn of failure only through the return value. Most methods log
 * through buildMessageLog, which records the stack, the cause, the SQL text and the bound object.
 * Each call overwrites the two fields, including the nested countEmpresas call inside excluir, so
 * one instance must run one operation at a time.
 */
package br.com.zendavex.dao;

import br.com.biblioteca.BibliotecaDatas;
import br.com.financeiro.infra.beans.AdministradoraCartao;
import br.com.zendavex.configuracao.ConexaoCAIXA;
import br.com.systech.classes.beans.Categoria;
import br.com.systech.classes.beans.CidadeIbge;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.CodigoBarras;
import br.com.systech.classes.beans.Crediario;
import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.beans.Produto;
import br.com.systech.classes.beans.ProdutoDerivado;
import br.com.systech.classes.beans.ProdutoEstoque;
import br.com.systech.classes.beans.ProdutoImagem;
import br.com.systech.classes.beans.ProdutoInsumo;
import br.com.systech.classes.beans.Usuario;
import br.com.systech.classes.beans.enuns.CodigoCSTSimplesNacional;
import br.com.systech.classes.dao.PaisDAO;
import br.com.systech.classes.dao.UfDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Has no constructor and no setup step. Any method can be called on a fresh instance, because each
 * method obtains its own connection before it touches the database.
 */
public class CaixaDAO {

    /**
     * Shared by every method. It is reassigned at the start of each operation and closed in that
     * operation's finally block, so it holds a live connection only while a call is running.
     */
    private Connection conexao;
    /**
     * Holds the statement of the current operation only. The next call replaces it, so two calls
     * running at once on one instance would close each other's statement and connection.
     */
    private PreparedStatement statment;
    /**
     * Receives every failure that this class catches. Most methods send it the multi-line text
     * built by buildMessageLog, and the others log the exception object directly.
     */
    private static final Logger LOGGER = LogManager.getLogger(CaixaDAO.class);

    /**
     * Inserts one product row. The 48 placeholders follow the column list, and CODIGO comes last,
     * so the product's own code is written rather than generated. The method returns true when
     * executeUpdate raises nothing, and false after logging a connection or SQL failure.
     */
    public boolean inserir(Produto produto) {

        String sql = "";
        try {

            // A new connection is opened for every call and is never reused between methods. Any
            // cost of opening a connection is therefore paid once per insert.
            conexao = ConexaoCAIXA.conexao();
            // The column order here is the contract for the setter indexes below. Adding or moving
            // a column means renumbering every later set call, or values will land in the wrong
            // columns.
            sql = "INSERT INTO PRODUTO (SITUACAO, DESCRICAO, FORNECEDOR, CATEGORIA, MARCA, UNIDADE, PRECO_COMPRA, MARKUP_VENDA, MARKUP_MINIMO, PRECO_VENDA, PRECO_MINIMO_VENDA, ESTO_IDEAL, ESTO_MINIMO, PESO, SALDO, ALERTASALDO, AUDITORIA, USABALANCA, ESERVICO, EPROPRIO, ORIGEM, CODIGO_SITUACAO_TRIBUTARIA, CODIGO_CST_SIMPLES_NACIONAL, ALIQUOTA_PERCENTUAL, FCP_PERCENTUAL, MVA_PERCENTUAL, REDBC, REDBCST, DIFERIMENTO, PERCENTUAL_ORIGINARIO, ALIQUOTA_ADREM_ICMS, ALIQUOTA_ADREM_ICMS_RETENCAO, ALIQUOTA_ADREM_ICMS_RETIDO, PERCENTUAL_REDUCAO_ADREM, MOTIVO_REDUCAO_ADREM, CFOP, NCM, CEST, ANP, CODIGO_SITUACAO_PIS, PIS_PERCENTUAL, CODIGO_SITUACAO_COFINS, COFINS_PERCENTUAL, CODIGO_SITUACAO_IPI, IPI_PERCENTUAL, CODIGO_ENQUADRAMENTO_IPI, EUSOCONSUMO, CODIGO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
            
            statment = conexao.prepareStatement(sql);
            statment.setString(1, produto.getSituacao());
            statment.setString(2, produto.getDescricao());
            // Supplier, category, brand and unit are optional references. A missing object becomes
            // SQL NULL, and a present one is stored as the text form of its integer code, so a
            // code of 7 is written as "7".
            statment.setString(3, (produto.getFornecedor() != null ? 
					String.valueOf(produto.getFornecedor().getCodigo()) 
					: null));
            statment.setString(4, (produto.getCategoria() != null ? 
					String.valueOf(produto.getCategoria().getCodigo()) 
					: null));
            statment.setString(5, (produto.getMarca() != null ? 
					String.valueOf(produto.getMarca().getCodigo()) 
					: null));
            statment.setString(6, (produto.getUnidade() != null ? 
					String.valueOf(produto.getUnidade().getCodigo()) 
					: null));
            // Positions 7 through 15 pass prices, markups, stock targets, weight and balance
            // straight through as BigDecimal, with no rounding or scaling done here.
            statment.setBigDecimal(7, produto.getPreco_compra());
            statment.setBigDecimal(8, produto.getMarkup_venda());
            statment.setBigDecimal(9, produto.getMarkup_minimo());
            statment.setBigDecimal(10, produto.getPreco_venda());
            statment.setBigDecimal(11, produto.getPreco_minimo_venda());
            statment.setBigDecimal(12, produto.getEsto_ideal());
            statment.setBigDecimal(13, produto.getEsto_minimo());
            statment.setBigDecimal(14, produto.getPeso());
            statment.setBigDecimal(15, produto.getSaldo());
            statment.setString(16, produto.getAlertasaldo());
            statment.setString(17, produto.getAuditoria());
            statment.setString(18, produto.getUsaBalanca());
            statment.setString(19, produto.getEServico());
            statment.setString(20, produto.getEProprio());
            // Origin, tax situation and Simples Nacional CST are dereferenced without a null
            // check. If any of them is null, a NullPointerException leaves the method uncaught,
            // after the finally block has closed the resources.
            statment.setInt(21, produto.getOrigem().getCodigo());
            statment.setInt(22, produto.getCodigo_situacao_tributaria().getCodigo());
            statment.setInt(23, produto.getCodigo_CST_simples_nacional().getCodigo());
            statment.setBigDecimal(24, produto.getAliquota_percentual());
            statment.setBigDecimal(25, produto.getFcp_percentual());
            statment.setBigDecimal(26, produto.getMva_percentual());
            statment.setBigDecimal(27, produto.getRedBC());
            statment.setBigDecimal(28, produto.getRedBCST());
            statment.setBigDecimal(29, produto.getDiferimento());
            statment.setBigDecimal(30, produto.getPercentual_originario());
            statment.setBigDecimal(31, produto.getAliquota_adrem_icms());
            statment.setBigDecimal(32, produto.getAliquota_adrem_icms_retencao());
            statment.setBigDecimal(33, produto.getAliquota_adrem_icms_retido());
            statment.setBigDecimal(34, produto.getPercentual_reducao_adrem());
            // The ad rem reduction reason follows the same optional pattern as the references
            // above: null becomes SQL NULL, and otherwise its code is converted to text.
            statment.setString(35, (produto.getMotivo_reducao_adrem() != null ? 
					String.valueOf(produto.getMotivo_reducao_adrem().getCodigo()) 
					: null));

		// CFOP, NCM and CEST are optional and turned into text the same way. NCM reads
		// getCodigoNcm instead of getCodigo.
		statment.setString(36, (produto.getCfop() != null ? 
					String.valueOf(produto.getCfop().getCodigo()) 
					: null));
		statment.setString(37, (produto.getNcm() != null ? 
					String.valueOf(produto.getNcm().getCodigoNcm()) 
					: null));
		statment.setString(38, (produto.getCest() != null ? 
					String.valueOf(produto.getCest().getCodigo()) 
					: null));
		// The ANP code is bound directly, without String.valueOf, because setString receives the
		// getter's value as it is.
		statment.setString(39, (produto.getAnp() != null ? 
					produto.getAnp().getCodigo() 
					: null));
		// The PIS, COFINS and IPI situation objects are required here as well. Their integer codes
		// are bound with setInt, and each is followed by its percentage.
		statment.setInt(40, produto.getCodigo_situacao_pis().getCodigo());
		statment.setBigDecimal(41, produto.getPis_percentual());
		statment.setInt(42, produto.getCodigo_situacao_cofins().getCodigo());
		statment.setBigDecimal(43, produto.getCofins_percentual());
		statment.setInt(44, produto.getCodigo_situacao_ipi().getCodigo());
		statment.setBigDecimal(45, produto.getIpi_percentual());
		statment.setString(46, (produto.getCodigo_enquadramento_ipi() != null ? 
					String.valueOf(produto.getCodigo_enquadramento_ipi().getCodigo()) 
					: null));
		// The boolean flag is stored as a single letter, so true becomes "S" and false becomes
		// "N".
		statment.setString(47, (produto.isEUsoConsumo() ? "S" : "N"));
		statment.setInt(48, produto.getCodigo());
		// The affected-row count is ignored. Success means only that no SQLException was raised.
		statment.executeUpdate();
		return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERT PRODUTO", sql, produto);
            return false;
        } finally {
            // Close errors are logged but not rethrown. The true or false already chosen in try or
            // catch therefore stands.
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERT PRODUTO", sql, produto);
            }
        }
    }

    /**
     * Updates every product column from the object, using the same 48-position layout as
     * inserir(Produto), with CODIGO moved to the WHERE clause. Keeping both layouts identical lets
     * one mapping be checked against the other.
     */
    public boolean alterar(Produto produto) {

        String sql = "";
        try {

            conexao = ConexaoCAIXA.conexao();
            // Every column is overwritten. A null field in the object clears the stored value
            // instead of leaving it unchanged.
            sql = "UPDATE PRODUTO SET SITUACAO = ?, DESCRICAO = ?, FORNECEDOR = ?, CATEGORIA = ?, MARCA = ?, UNIDADE = ?, PRECO_COMPRA = ?, MARKUP_VENDA = ?, MARKUP_MINIMO = ?, PRECO_VENDA = ?, PRECO_MINIMO_VENDA = ?, ESTO_IDEAL = ?, ESTO_MINIMO = ?, PESO = ?, SALDO = ?, ALERTASALDO = ?, AUDITORIA = ?, USABALANCA = ?, ESERVICO = ?, EPROPRIO = ?, ORIGEM = ?, CODIGO_SITUACAO_TRIBUTARIA = ?, CODIGO_CST_SIMPLES_NACIONAL = ?, ALIQUOTA_PERCENTUAL = ?, FCP_PERCENTUAL = ?, MVA_PERCENTUAL = ?, REDBC = ?, REDBCST = ?, DIFERIMENTO = ?, PERCENTUAL_ORIGINARIO = ?, ALIQUOTA_ADREM_ICMS = ?, ALIQUOTA_ADREM_ICMS_RETENCAO = ?, ALIQUOTA_ADREM_ICMS_RETIDO = ?, PERCENTUAL_REDUCAO_ADREM = ?, MOTIVO_REDUCAO_ADREM = ?, CFOP = ?, NCM = ?, CEST = ?, ANP = ?, CODIGO_SITUACAO_PIS = ?, PIS_PERCENTUAL = ?, CODIGO_SITUACAO_COFINS = ?, COFINS_PERCENTUAL = ?, CODIGO_SITUACAO_IPI = ?, IPI_PERCENTUAL = ?, CODIGO_ENQUADRAMENTO_IPI = ?, EUSOCONSUMO = ? WHERE CODIGO = ?;";
            
            statment = conexao.prepareStatement(sql);

			
            statment.setString(1, produto.getSituacao());
            statment.setString(2, produto.getDescricao());
            statment.setString(3, (produto.getFornecedor() != null ? 
					String.valueOf(produto.getFornecedor().getCodigo()) 
					: null));
            statment.setString(4, (produto.getCategoria() != null ? 
					String.valueOf(produto.getCategoria().getCodigo()) 
					: null));
            statment.setString(5, (produto.getMarca() != null ? 
					String.valueOf(produto.getMarca().getCodigo()) 
					: null));
            statment.setString(6, (produto.getUnidade() != null ? 
					String.valueOf(produto.getUnidade().getCodigo()) 
					: null));
            statment.setBigDecimal(7, produto.getPreco_compra());
            statment.setBigDecimal(8, produto.getMarkup_venda());
            statment.setBigDecimal(9, produto.getMarkup_minimo());
            statment.setBigDecimal(10, produto.getPreco_venda());
            statment.setBigDecimal(11, produto.getPreco_minimo_venda());
            statment.setBigDecimal(12, produto.getEsto_ideal());
            statment.setBigDecimal(13, produto.getEsto_minimo());
            statment.setBigDecimal(14, produto.getPeso());
            statment.setBigDecimal(15, produto.getSaldo());
            statment.setString(16, produto.getAlertasaldo());
            statment.setString(17, produto.getAuditoria());
            statment.setString(18, produto.getUsaBalanca());
            statment.setString(19, produto.getEServico());
            statment.setString(20, produto.getEProprio());
            statment.setInt(21, produto.getOrigem().getCodigo());
            statment.setInt(22, produto.getCodigo_situacao_tributaria().getCodigo());
            statment.setInt(23, produto.getCodigo_CST_simples_nacional().getCodigo());
            statment.setBigDecimal(24, produto.getAliquota_percentual());
            statment.setBigDecimal(25, produto.getFcp_percentual());
            statment.setBigDecimal(26, produto.getMva_percentual());
            statment.setBigDecimal(27, produto.getRedBC());
            statment.setBigDecimal(28, produto.getRedBCST());
            statment.setBigDecimal(29, produto.getDiferimento());
            statment.setBigDecimal(30, produto.getPercentual_originario());
            statment.setBigDecimal(31, produto.getAliquota_adrem_icms());
            statment.setBigDecimal(32, produto.getAliquota_adrem_icms_retencao());
            statment.setBigDecimal(33, produto.getAliquota_adrem_icms_retido());
            statment.setBigDecimal(34, produto.getPercentual_reducao_adrem());
            statment.setString(35, (produto.getMotivo_reducao_adrem() != null ? 
					String.valueOf(produto.getMotivo_reducao_adrem().getCodigo()) 
					: null));

		statment.setString(36, (produto.getCfop() != null ? 
					String.valueOf(produto.getCfop().getCodigo()) 
					: null));
		statment.setString(37, (produto.getNcm() != null ? 
					String.valueOf(produto.getNcm().getCodigoNcm()) 
					: null));
		statment.setString(38, (produto.getCest() != null ? 
					String.valueOf(produto.getCest().getCodigo()) 
					: null));
		statment.setString(39, (produto.getAnp() != null ? 
					produto.getAnp().getCodigo() 
					: null));
		statment.setInt(40, produto.getCodigo_situacao_pis().getCodigo());
		statment.setBigDecimal(41, produto.getPis_percentual());
		statment.setInt(42, produto.getCodigo_situacao_cofins().getCodigo());
		statment.setBigDecimal(43, produto.getCofins_percentual());
		statment.setInt(44, produto.getCodigo_situacao_ipi().getCodigo());
		statment.setBigDecimal(45, produto.getIpi_percentual());
		statment.setString(46, (produto.getCodigo_enquadramento_ipi() != null ? 
					String.valueOf(produto.getCodigo_enquadramento_ipi().getCodigo()) 
					: null));
		statment.setString(47, (produto.isEUsoConsumo() ? "S" : "N"));
		// Position 48 selects the row. A code that matches no product updates nothing.
		statment.setInt(48, produto.getCodigo());

		// The count from executeUpdate is discarded. An update of an unknown code touches 0 rows
		// and still returns true.
		statment.executeUpdate();
		return true;

        } catch (ClassNotFoundException | SQLException ex) {
	    buildMessageLog(ex, "UPDATE PRODUTO", sql, produto);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE PRODUTO", sql, produto);
            }
        }
    }

    /**
     * Builds "UPDATE <tabela> SET <sql_update>" from caller text, so sql_update must carry the
     * assignments and any WHERE clause. No parameters are bound.
     */
    public boolean alterarSQL(String tabela, String sql_update) {

        String sql = "";
        try {

            conexao = ConexaoCAIXA.conexao();
            // With tabela "cliente" and sql_update "ativo = 'N' WHERE codigo = 3", the statement
            // becomes UPDATE cliente SET ativo = 'N' WHERE codigo = 3.
            sql = "UPDATE " + tabela + " SET " + sql_update;
            
            statment = conexao.prepareStatement(sql);
            // Returns true only when exactly one row changed. An update that matches 0 rows or 2
            // rows returns false, even though the 2-row update has been applied.
            return statment.executeUpdate() == 1;

        } catch (ClassNotFoundException | SQLException ex) {
            LOGGER.error(ex);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                LOGGER.error(ex);
            }
        }
    }

    /**
     * Executes a complete statement given by the caller and returns true only when it affects
     * exactly one row. A multi-row insert therefore reports false after being applied.
     */
    public boolean inserirSQL(String sql_insert) {

        try {
            conexao = ConexaoCAIXA.conexao();
            statment = conexao.prepareStatement(sql_insert);
            return statment.executeUpdate() == 1;

        } catch (ClassNotFoundException | SQLException ex) {
            // The statement text is appended to the log, because the exception alone does not show
            // which SQL failed.
            LOGGER.error(ex + "\n" + sql_insert);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                LOGGER.error(ex + "\n" + sql_insert);
            }
        }
    }

    /**
     * Loads one city by its numeric code and fills in state and country through UfDAO and PaisDAO.
     * It returns null only when a connection or SQL failure is caught.
     */
    public CidadeIbge get(String codigo) {

        String sql = "";
        try {

            // The object is created before the query runs. When no row matches, the caller
            // receives an empty CidadeIbge rather than null.
            CidadeIbge cidadeIbge = new CidadeIbge();

            conexao = ConexaoCAIXA.conexao();
            sql = "SELECT * FROM CIDADE WHERE CODIGO_CIDADE = ?";
            statment = conexao.prepareStatement(sql);
            // The code text is parsed here. A non-numeric value throws NumberFormatException,
            // which this method does not catch.
            statment.setInt(1, Integer.parseInt(codigo));

            ResultSet rs = statment.executeQuery();

            // A loop is used instead of a single read. If several rows matched, each would
            // overwrite the same object and the last row would win.
            while (rs.next()) {

                cidadeIbge.setCodigo(rs.getInt("codigo_cidade"));
                cidadeIbge.setNome(rs.getString("nome"));
                // Each nested get runs on the DAO's own calls while this ResultSet is still open
                // on conexao.
                cidadeIbge.setUf(new UfDAO().get(rs.getString("uf")));
                cidadeIbge.setCodigo_ibge(rs.getString("codigo_ibge"));
                cidadeIbge.setPais(new PaisDAO().get(rs.getString("codigo_pais")));
            }

            return cidadeIbge;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "GET CIDADE ", sql, codigo);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "GET CIDADE ", sql, codigo);
            }
        }
        return null;
    }

    /**
     * Returns the CODIGO of the first row of CAIXA. It returns 0 both when the table is empty and
     * when a failure is caught, so 0 cannot tell the two cases apart.
     */
    public int getCaixa() {
        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "SELECT CODIGO FROM CAIXA";
            statment = conexao.prepareStatement(sql);

            ResultSet rs = statment.executeQuery();

            // No ORDER BY is given, so with more than one row the database decides which one
            // counts as first.
            if (rs.next()) {

                return rs.getInt("CODIGO");
            }

        } catch (ClassNotFoundException | SQLException ex) {
            LOGGER.error("GET CAIXA " + ex);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                LOGGER.error("GET CAIXA " + ex);
            }
        }
        return 0;
    }

    /* verifica se existe registro na tabela com o codigo na coluna informada */
    public boolean checkTabela(String codigo, String tabela, String coluna) {

        // Reports whether any row of tabela has codigo in column coluna. The table and column
        // names are joined into the SQL text, and only the value is bound.
        String sql = "";
        try {

            conexao = ConexaoCAIXA.conexao();
            // With tabela "produto" and coluna "codigo", the statement becomes SELECT * FROM
            // produto WHERE codigo = ?, and the bound value is always sent as text.
            sql = "SELECT * FROM " + tabela + " WHERE " + coluna + " = ?";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);

            ResultSet rs = statment.executeQuery();

            // One row is enough for true. Zero rows, or a caught failure, fall through to false.
            if (rs.next()) {
                return true;
            }

        } catch (ClassNotFoundException | SQLException ex) {
            LOGGER.error("CHECK TABLE " + ex);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                LOGGER.error(ex);
            }
        }
        return false;
    }

    /**
     * Binds only the description, so the database must supply any other column, including the key.
     */
    public boolean inserir(Categoria categoria) {

        String sql = "";
        try {

            conexao = ConexaoCAIXA.conexao();
            sql = "insert into categoria (descricao) values (?)";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, categoria.getDescricao());
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "insert categoria", sql, categoria);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "insert categoria", sql, categoria);
            }
        }
    }

    /**
     * Inserts a city with an explicit CODIGO_CIDADE. State and country are stored as the state's
     * abbreviation text and the country's integer code.
     */
    public boolean inserir(CidadeIbge cidadeIbge) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "INSERT INTO CIDADE (CODIGO_CIDADE, NOME, UF, CODIGO_IBGE, CODIGO_PAIS) VALUES (?, ?, ?, ?, ?);";
            statment = conexao.prepareStatement(sql);
            statment.setInt(1, cidadeIbge.getCodigo());
            statment.setString(2, cidadeIbge.getNome());
            // getUf() and getPais() are dereferenced without a check, so a city lacking either one
            // throws NullPointerException instead of returning false.
            statment.setString(3, cidadeIbge.getUf().getUf());
            statment.setString(4, cidadeIbge.getCodigo_ibge());
            statment.setInt(5, cidadeIbge.getPais().getCodigo());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "insert CIDADE ", sql, cidadeIbge);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "insert CIDADE ", sql, cidadeIbge);
            }
        }
    }

    /**
     * Inserts a sale barcode row. The row's own code and its product code both come from the
     * object, so the caller decides the key.
     */
    public boolean inserir(CodigoBarras codigoBarras) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            // The multiplier and the unit of measure are bound as text, exactly as the object
            // holds them.
            sql = "insert into codigo_barras_venda (codigo, codigo_produto, codigo_barras, multiplicador, unidade_medida)"
                    + "values (?, ?, ?, ?, ?)";
            statment = conexao.prepareStatement(sql);
            statment.setInt(1, codigoBarras.getCodigo());
            statment.setInt(2, codigoBarras.getProduto().getCodigo());
            statment.setString(3, codigoBarras.getCodigo_barras());
            statment.setString(4, codigoBarras.getMultiplicador());
            statment.setString(5, codigoBarras.getUnidade_medida());

            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "insert codigo_barras_venda", sql, codigoBarras);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "insert codigo_barras_venda", sql, codigoBarras);
            }
        }
    }

    /**
     * Rewrites product, barcode, multiplier and unit of the row whose codigo is given at position
     * 5. Like the other updates, it returns true even when no row matched.
     */
    public boolean alterar(CodigoBarras codigoBarras) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "UPDATE codigo_barras_venda SET codigo_produto = ?, codigo_barras = ?, multiplicador = ?, unidade_medida = ?"
                    + "WHERE codigo = ?";

            statment = conexao.prepareStatement(sql);
            statment.setInt(1, codigoBarras.getProduto().getCodigo());
            statment.setString(2, codigoBarras.getCodigo_barras());
            statment.setString(3, codigoBarras.getMultiplicador());
            statment.setString(4, codigoBarras.getUnidade_medida());
            statment.setInt(5, codigoBarras.getCodigo());
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE codigo_barras_venda", sql, codigoBarras);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE codigo_barras_venda", sql, codigoBarras);
            }
        }
    }

    /**
     * Deletes by the barcode row's code, passed as text. Deleting a code that does not exist still
     * returns true.
     */
    public boolean excluirCB(String codigo) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "DELETE FROM codigo_barras_venda WHERE codigo = ?;";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "DELETE codigo_barras_venda", sql, codigo);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "DELETE codigo_barras_venda", sql, codigo);
            }
        }
    }


    /**
     * Inserts a full client row with an explicit CODIGO. Both person fields (CPF, SEXO) and
     * company fields (RAZAO, CNPJ, IE) are written, so the object should carry whichever apply.
     */
    public boolean inserir(Cliente cliente) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "INSERT INTO CLIENTE (ATIVO, CODIGO, CODIGO_CIDADE, NOME, RAZAO, CNPJ, CPF, IE, CEP, ENDERECO, NUMERO, COMPLEMENTO, BAIRRO, UF, FONE1, FONE2, EMAIL, OBSERVACAO, LIMITE, SALDO, TIPO, ECLIENTE, EFUNCIONARIO, EFORNECEDOR, ETRANSPORTADOR, SEXO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

            // Writes the client's toString output to standard output on every insert, before the
            // statement is prepared.
            System.out.println(cliente);
            
            statment = conexao.prepareStatement(sql);
            statment.setString(1, cliente.getAtivo());
            statment.setInt(2, cliente.getCodigo());
            // The city is required. A client without getCidadeIbge() throws NullPointerException
            // before anything is sent to the database.
            statment.setInt(3, cliente.getCidadeIbge().getCodigo());
            statment.setString(4, cliente.getNome());
            statment.setString(5, cliente.getRazao());
            statment.setString(6, cliente.getCnpj());
            statment.setString(7, cliente.getCpf());
            statment.setString(8, cliente.getIe());
            statment.setString(9, cliente.getCep());
            statment.setString(10, cliente.getEndereco());
            statment.setString(11, cliente.getNumero());
            statment.setString(12, cliente.getComplemento());
            statment.setString(13, cliente.getBairro());
            statment.setString(14, cliente.getUf());
            // Each phone column is area code plus number joined as text. For example, "11" and
            // "5551234" become "115551234", and a null part is rendered as the text null by string
            // concatenation.
            statment.setString(15, cliente.getDdd1() + cliente.getFone1());
            statment.setString(16, cliente.getDdd2() + cliente.getFone2());
            statment.setString(17, cliente.getEmail());
            statment.setString(18, cliente.getObservacao());
            // Limit and balance are bound as text rather than numbers, so their format is whatever
            // the object holds.
            statment.setString(19, cliente.getLimite());
            statment.setString(20, cliente.getSaldo());
            statment.setString(21, cliente.getTipo());
            statment.setString(22, cliente.getEcliente());
            statment.setString(23, cliente.getEfuncionario());
            statment.setString(24, cliente.getEfornecedor());
            statment.setString(25, cliente.getEtransportador());
            statment.setString(26, cliente.getSexo());
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERT CLIENTE", sql, cliente);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERT CLIENTE", sql, cliente);
            }
        }
    }

    /**
     * Overwrites every column that inserir(Cliente) writes, except CODIGO, which moves to the
     * WHERE clause at position 26.
     */
    public boolean alterar(Cliente cliente) {

        String sql = "";
        try {

            conexao = ConexaoCAIXA.conexao();
            sql = "UPDATE CLIENTE SET ATIVO = ?, CODIGO_CIDADE = ?, NOME = ?, RAZAO = ?, CNPJ = ?, CPF = ?, IE = ?, CEP = ?, ENDERECO = ?, NUMERO = ?, COMPLEMENTO = ?, BAIRRO = ?, UF = ?, FONE1 = ?, FONE2 = ?, EMAIL = ?, OBSERVACAO = ?, LIMITE = ?, SALDO = ?, TIPO = ?, ECLIENTE = ?, EFUNCIONARIO = ?, EFORNECEDOR = ?, ETRANSPORTADOR = ?, SEXO = ? WHERE (CODIGO = ?);";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, cliente.getAtivo());
            statment.setInt(2, cliente.getCidadeIbge().getCodigo());
            statment.setString(3, cliente.getNome());
            statment.setString(4, cliente.getRazao());
            statment.setString(5, cliente.getCnpj());
            statment.setString(6, cliente.getCpf());
            statment.setString(7, cliente.getIe());
            statment.setString(8, cliente.getCep());
            statment.setString(9, cliente.getEndereco());
            statment.setString(10, cliente.getNumero());
            statment.setString(11, cliente.getComplemento());
            statment.setString(12, cliente.getBairro());
            statment.setString(13, cliente.getUf());
            statment.setString(14, cliente.getDdd1() + cliente.getFone1());
            statment.setString(15, cliente.getDdd2() + cliente.getFone2());
            statment.setString(16, cliente.getEmail());
            statment.setString(17, cliente.getObservacao());
            statment.setString(18, cliente.getLimite());
            statment.setString(19, cliente.getSaldo());
            statment.setString(20, cliente.getTipo());
            statment.setString(21, cliente.getEcliente());
            statment.setString(22, cliente.getEfuncionario());
            statment.setString(23, cliente.getEfornecedor());
            statment.setString(24, cliente.getEtransportador());
            statment.setString(25, cliente.getSexo());
            statment.setInt(26, cliente.getCodigo());
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE CLIENTE", sql, cliente);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE CLIENTE", sql, cliente);
            }
        }
    }

    /**
     * Updates a smaller set of client columns. Email, razao, IE, limit and balance are left as
     * stored, while the CNPJ and CPF fields are both overwritten.
     */
    public boolean alterarClienteSimplificado(Cliente cliente) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            // The concatenated pieces carry no space at the joins, so the text relies on the
            // commas and "?" before each join to keep the tokens apart.
            sql = "UPDATE cliente SET nome = ?, cnpj = ?, cpf = ?, cep = ?,"
                    + "endereco = ?, numero = ?, complemento = ?, bairro = ?, uf = ?,"
                    + "codigo_cidade = ?, fone1 = ?, fone2 = ?, tipo = ?, ativo = ?,"
                    + "ecliente = ?, efuncionario = ?, efornecedor = ?, etransportador = ?, sexo = ?, observacao = ?"
                    + "WHERE codigo = ?";

            statment = conexao.prepareStatement(sql);

            statment.setString(1, cliente.getNome());
            statment.setString(2, cliente.getCnpj());
            statment.setString(3, cliente.getCpf());
            statment.setString(4, cliente.getCep());
            statment.setString(5, cliente.getEndereco());
            statment.setString(6, cliente.getNumero());
            statment.setString(7, cliente.getComplemento());
            statment.setString(8, cliente.getBairro());
            statment.setString(9, cliente.getUf());
            statment.setInt(10, cliente.getCidadeIbge().getCodigo());
            statment.setString(11, cliente.getDdd1() + cliente.getFone1());
            statment.setString(12, cliente.getDdd2() + cliente.getFone2());
            statment.setString(13, cliente.getTipo());
            statment.setString(14, cliente.getAtivo());
            statment.setString(15, cliente.getEcliente());
            statment.setString(16, cliente.getEfuncionario());
            statment.setString(17, cliente.getEfornecedor());
            statment.setString(18, cliente.getEtransportador());
            statment.setString(19, cliente.getSexo());
            statment.setString(20, cliente.getObservacao());
            statment.setInt(21, cliente.getCodigo());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE CLIENTE", sql, cliente);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE CLIENTE", sql, cliente);
            }
        }
    }

    /**
     * Inserts a person client. Razao, CNPJ and IE are absent from the column list, so the database
     * supplies whatever it has for them.
     */
    public boolean inserirClienteFisico(Cliente cliente) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "insert into cliente (nome, cpf, cep, endereco, numero,"
                    + "complemento, bairro, uf, codigo_cidade, fone1,"
                    + "fone2, email, observacao, limite, saldo,"
                    + "tipo, ativo, ecliente, efuncionario, efornecedor,"
                    + "etransportador, sexo, codigo)"
                    + "values (?, ?, ?, ?, ?,"
                    + "?, ?, ?, ?, ?,"
                    + "?, ?, ?, ?, ?,"
                    + "?, ?, ?, ?, ?,"
                    + "?, ?, ?)";
            statment = conexao.prepareStatement(sql);

            statment.setString(1, cliente.getNome());
            statment.setString(2, cliente.getCpf());
            statment.setString(3, cliente.getCep());
            statment.setString(4, cliente.getEndereco());
            statment.setString(5, cliente.getNumero());
            statment.setString(6, cliente.getComplemento());
            statment.setString(7, cliente.getBairro());
            statment.setString(8, cliente.getUf());
            statment.setInt(9, cliente.getCidadeIbge().getCodigo());
            statment.setString(10, cliente.getDdd1() + cliente.getFone1());
            statment.setString(11, cliente.getDdd2() + cliente.getFone2());
            statment.setString(12, cliente.getEmail());
            statment.setString(13, cliente.getObservacao());
            statment.setString(14, cliente.getLimite());
            statment.setString(15, cliente.getSaldo());
            statment.setString(16, cliente.getTipo());
            statment.setString(17, cliente.getAtivo());
            statment.setString(18, cliente.getEcliente());
            statment.setString(19, cliente.getEfuncionario());
            statment.setString(20, cliente.getEfornecedor());
            statment.setString(21, cliente.getEtransportador());
            statment.setString(22, cliente.getSexo());
            statment.setInt(23, cliente.getCodigo());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERT CLIENTE", sql, cliente);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERT CLIENTE", sql, cliente);
            }
        }
    }

    /**
     * Updates the person-client columns only. Razao, CNPJ and IE keep their stored values, and
     * every listed column is overwritten from the object.
     */
    public boolean alterarClienteFisico(Cliente cliente) {

        String sql = "";

        try {
            conexao = ConexaoCAIXA.conexao();

            sql = "UPDATE cliente SET nome = ?, cpf = ?, cep = ?, endereco = ?, numero = ?,"
                    + "complemento = ?, bairro = ?, uf = ?, codigo_cidade = ?, fone1 = ?,"
                    + "fone2 = ?, email = ?, observacao = ?, limite = ?, saldo = ?,"
                    + "tipo = ?, ativo = ?, ecliente = ?, efuncionario = ?, efornecedor = ?,"
                    + "etransportador = ?, sexo = ?"
                    + "WHERE codigo = ?";
            statment = conexao.prepareStatement(sql);

            statment.setString(1, cliente.getNome());
            statment.setString(2, cliente.getCpf());
            statment.setString(3, cliente.getCep());
            statment.setString(4, cliente.getEndereco());
            statment.setString(5, cliente.getNumero());
            statment.setString(6, cliente.getComplemento());
            statment.setString(7, cliente.getBairro());
            statment.setString(8, cliente.getUf());
            statment.setInt(9, cliente.getCidadeIbge().getCodigo());
            statment.setString(10, cliente.getDdd1() + cliente.getFone1());
            statment.setString(11, cliente.getDdd2() + cliente.getFone2());
            statment.setString(12, cliente.getEmail());
            statment.setString(13, cliente.getObservacao());
            statment.setString(14, cliente.getLimite());
            statment.setString(15, cliente.getSaldo());
            statment.setString(16, cliente.getTipo());
            statment.setString(17, cliente.getAtivo());
            statment.setString(18, cliente.getEcliente());
            statment.setString(19, cliente.getEfuncionario());
            statment.setString(20, cliente.getEfornecedor());
            statment.setString(21, cliente.getEtransportador());
            statment.setString(22, cliente.getSexo());
            statment.setInt(23, cliente.getCodigo());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE CLIENTE", sql, cliente);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE CLIENTE", sql, cliente);
            }
        }

    }

    /**
     * Inserts a company client. CPF and SEXO are not in the column list, and CODIGO is bound last
     * at position 24.
     */
    public boolean inserirClienteJuridico(Cliente cliente) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();

            sql = "insert into cliente (nome, razao, cnpj, ie, cep,"
                    + "endereco, numero, complemento, bairro, uf,"
                    + "codigo_cidade, fone1, fone2, email, observacao,"
                    + "limite, saldo, tipo, ativo, ecliente,"
                    + "efuncionario, efornecedor, etransportador, codigo)"
                    + "values (?, ?, ?, ?, ?,"
                    + "?, ?, ?, ?, ?,"
                    + "?, ?, ?, ?, ?,"
                    + "?, ?, ?, ?, ?,"
                    + "?, ?, ?, ?)";
            statment = conexao.prepareStatement(sql);

            statment.setString(1, cliente.getNome());
            statment.setString(2, cliente.getRazao());
            statment.setString(3, cliente.getCnpj());
            statment.setString(4, cliente.getIe());
            statment.setString(5, cliente.getCep());
            statment.setString(6, cliente.getEndereco());
            statment.setString(7, cliente.getNumero());
            statment.setString(8, cliente.getComplemento());
            statment.setString(9, cliente.getBairro());
            statment.setString(10, cliente.getUf());
            statment.setInt(11, cliente.getCidadeIbge().getCodigo());
            statment.setString(12, cliente.getDdd1() + cliente.getFone1());
            statment.setString(13, cliente.getDdd2() + cliente.getFone2());
            statment.setString(14, cliente.getEmail());
            statment.setString(15, cliente.getObservacao());
            statment.setString(16, cliente.getLimite());
            statment.setString(17, cliente.getSaldo());
            statment.setString(18, cliente.getTipo());
            statment.setString(19, cliente.getAtivo());
            statment.setString(20, cliente.getEcliente());
            statment.setString(21, cliente.getEfuncionario());
            statment.setString(22, cliente.getEfornecedor());
            statment.setString(23, cliente.getEtransportador());
            statment.setInt(24, cliente.getCodigo());

            statment.executeUpdate();

            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERT CLIENTE", sql, cliente);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERT CLIENTE", sql, cliente);
            }
        }
    }

    /**
     * Updates the company-client columns only, mirroring inserirClienteJuridico. CPF and SEXO are
     * left untouched.
     */
    public boolean alterarClienteJuridico(Cliente cliente) {

        String sql = "";
        try {

            conexao = ConexaoCAIXA.conexao();

            sql = "UPDATE cliente SET nome = ?, razao = ?, cnpj = ?, ie = ?, cep = ?,"
                    + "endereco = ?, numero = ?, complemento = ?, bairro = ?, uf = ?,"
                    + "codigo_cidade = ?, fone1 = ?, fone2 = ?, email = ?, observacao = ?,"
                    + "limite = ?, saldo = ?, tipo = ?, ativo = ?, ecliente = ?,"
                    + "efuncionario = ?, efornecedor = ?, etransportador = ?"
                    + "WHERE codigo = ?";
            statment = conexao.prepareStatement(sql);

            statment.setString(1, cliente.getNome());
            statment.setString(2, cliente.getRazao());
            statment.setString(3, cliente.getCnpj());
            statment.setString(4, cliente.getIe());
            statment.setString(5, cliente.getCep());
            statment.setString(6, cliente.getEndereco());
            statment.setString(7, cliente.getNumero());
            statment.setString(8, cliente.getComplemento());
            statment.setString(9, cliente.getBairro());
            statment.setString(10, cliente.getUf());
            statment.setInt(11, cliente.getCidadeIbge().getCodigo());
            statment.setString(12, cliente.getDdd1() + cliente.getFone1());
            statment.setString(13, cliente.getDdd2() + cliente.getFone2());
            statment.setString(14, cliente.getEmail());
            statment.setString(15, cliente.getObservacao());
            statment.setString(16, cliente.getLimite());
            statment.setString(17, cliente.getSaldo());
            statment.setString(18, cliente.getTipo());
            statment.setString(19, cliente.getAtivo());
            statment.setString(20, cliente.getEcliente());
            statment.setString(21, cliente.getEfuncionario());
            statment.setString(22, cliente.getEfornecedor());
            statment.setString(23, cliente.getEtransportador());
            statment.setInt(24, cliente.getCodigo());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE CLIENTE", sql, cliente);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE CLIENTE", sql, cliente);
            }
        }
    }

    /**
     * Inserts a company row. Unlike most inserts, true is returned after the finally block, and a
     * failure is logged directly through LOGGER instead of buildMessageLog.
     */
    public boolean inserir(Empresa empresa) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "INSERT INTO EMPRESA (CODIGO_CIDADE, CODIGO_CONTABILISTA, RAZAO_SOCIAL, NOME_FANTASIA, CNPJ, IE, RESPONSAVEL, CEP, RUA, NUMERO, COMPLEMENTO, BAIRRO, UF, FONE1, FONE2, EMAIL, CRT, CSOSN, AMBIENTE, MARGEM_LUCRO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

            statment = conexao.prepareStatement(sql);

            // City and accountant are both dereferenced without a check. A missing one throws
            // NullPointerException past the catch.
            statment.setInt(1, empresa.getCidadeIbge().getCodigo());
            statment.setInt(2, empresa.getContabilista().getCodigo());
            statment.setString(3, empresa.getRazao_social());
            statment.setString(4, empresa.getNome_fantasia());
            statment.setString(5, empresa.getCnpj());
            statment.setString(6, empresa.getIe());
            statment.setString(7, empresa.getResponsavel());
            statment.setString(8, empresa.getCep());
            statment.setString(9, empresa.getRua());
            statment.setString(10, empresa.getNumero());
            statment.setString(11, empresa.getComplemento());
            statment.setString(12, empresa.getBairro());
            statment.setString(13, empresa.getUf());
            statment.setString(14, empresa.getDdd1() + empresa.getFone1());
            statment.setString(15, empresa.getDdd2() + empresa.getFone2());
            statment.setString(16, empresa.getEmail());
            statment.setString(17, empresa.getCrt());

            // A CST is stored only when one is set and it is not XX. In every other case the CSOSN
            // column receives SQL NULL.
            if (empresa.getCstSimplesNacional() != null && empresa.getCstSimplesNacional() != CodigoCSTSimplesNacional.XX) {
                statment.setInt(18, empresa.getCstSimplesNacional().getCodigo());
            } else {
                statment.setString(18, null);
            }
            statment.setString(19, empresa.getAmbiente());
            // The profit margin is passed as BigDecimal, unchanged from the object.
            statment.setBigDecimal(20, empresa.getMargem_lucro());
            statment.executeUpdate();
        } catch (ClassNotFoundException | SQLException ex) {
            LOGGER.error("INSERT EMPRESA " + ex);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                LOGGER.error("INSERT EMPRESA " + ex);
            }
        }
        return true;
    }

    /**
     * Rewrites all company columns of the row given by CODIGO at position 21, using the same CSOSN
     * rule as the insert.
     */
    public boolean alterar(Empresa empresa) {

        String sql = "";

        try {

            conexao = ConexaoCAIXA.conexao();

            sql = "UPDATE EMPRESA SET CODIGO_CIDADE = ?, CODIGO_CONTABILISTA = ?, RAZAO_SOCIAL = ?, NOME_FANTASIA = ?, CNPJ = ?, IE = ?, RESPONSAVEL = ?, CEP = ?, RUA = ?, NUMERO = ?, COMPLEMENTO = ?, BAIRRO = ?, UF = ?, FONE1 = ?, FONE2 = ?, EMAIL = ?, CRT = ?, CSOSN = ?,"
                    + "AMBIENTE = ?, MARGEM_LUCRO = ? WHERE (CODIGO = ?);  ";

            statment = conexao.prepareStatement(sql);

            statment.setInt(1, empresa.getCidadeIbge().getCodigo());
            statment.setInt(2, empresa.getContabilista().getCodigo());
            statment.setString(3, empresa.getRazao_social());
            statment.setString(4, empresa.getNome_fantasia());
            statment.setString(5, empresa.getCnpj());
            statment.setString(6, empresa.getIe());
            statment.setString(7, empresa.getResponsavel());
            statment.setString(8, empresa.getCep());
            statment.setString(9, empresa.getRua());
            statment.setString(10, empresa.getNumero());
            statment.setString(11, empresa.getComplemento());
            statment.setString(12, empresa.getBairro());
            statment.setString(13, empresa.getUf());
            statment.setString(14, empresa.getDdd1() + empresa.getFone1());
            statment.setString(15, empresa.getDdd2() + empresa.getFone2());
            statment.setString(16, empresa.getEmail());
            statment.setString(17, empresa.getCrt());

            // The same two-part test as inserir(Empresa): a null or XX value is written as NULL,
            // so both methods agree on which codes are persisted.
            if (empresa.getCstSimplesNacional() != null && empresa.getCstSimplesNacional() != CodigoCSTSimplesNacional.XX) {
                statment.setInt(18, empresa.getCstSimplesNacional().getCodigo());
            } else {
                statment.setString(18, null);
            }
            statment.setString(19, empresa.getAmbiente());
            statment.setBigDecimal(20, empresa.getMargem_lucro());
            statment.setInt(21, empresa.getCodigo());

            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE EMPRESA", sql, empresa);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE EMPRESA", sql, empresa);
            }
        }
    }

    /**
     * Refuses to delete when countEmpresas reports exactly one company, showing a modal warning
     * and returning false. Otherwise it deletes by code and returns true when no exception occurs.
     */
    public boolean excluir(String codigo){
        // countEmpresas returns 0 when its own query fails. In that case 0 is not 1, so the delete
        // is attempted. With 2 companies, the delete also proceeds.
        if (countEmpresas() == 1) {
              JOptionPane.showMessageDialog(null, "Atenção! Não é possível apagar a única empresa!!!", "Atenção", JOptionPane.WARNING_MESSAGE);
        }else{

        String sql = "";
        try {
            // countEmpresas has already opened and closed the shared fields. This second pair of
            // assignments starts a fresh connection for the delete.
            conexao = ConexaoCAIXA.conexao();
            sql = "DELETE FROM empresa WHERE codigo = ?;";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "DELETE EMPRESA", sql, codigo);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "DELETE EMPRESA", sql, codigo);
            }
        }
        
        }
        // Reached after the warning, or after a caught delete failure.
        return false;
    }

    /**
     * Links a product to one of its input products, with quantity, loss percentage and a date
     * passed as text.
     */
    public boolean inserir(ProdutoInsumo produtoInsumo) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "INSERT INTO PRODUTO_INSUMO (CODIGO_PRODUTO, CODIGO_PRODUTO_INSUMO, QUANTIDADE, PERCENTUAL_QUEBRA, DATA) VALUES (?, ?, ?, ?, ?);";

            statment = conexao.prepareStatement(sql);
            statment.setInt(1, produtoInsumo.getCodigo_produto().getCodigo());
            statment.setInt(2, produtoInsumo.getCodigo_produto_insumo().getCodigo());
            statment.setBigDecimal(3, produtoInsumo.getQuantidade());
            statment.setBigDecimal(4, produtoInsumo.getPercentual_quebra());
            // The date is bound as a string, so its format must already suit the DATA column.
            statment.setString(5, produtoInsumo.getData());
            
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERIR PRODUTO INSUMO", sql, produtoInsumo);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERIR PRODUTO INSUMO", sql, produtoInsumo);
            }
        }
    }

    /**
     * Updates quantity, loss percentage and date of an existing product and input pair. The same
     * input code is both written at position 1 and matched at position 6.
     */
    public boolean alterar(ProdutoInsumo produtoInsumo) {

        String sql = "";
        try {

            conexao = ConexaoCAIXA.conexao();
            sql = "UPDATE PRODUTO_INSUMO SET CODIGO_PRODUTO_INSUMO = ?, QUANTIDADE = ?, PERCENTUAL_QUEBRA = ?, DATA = ? WHERE CODIGO_PRODUTO = ? AND CODIGO_PRODUTO_INSUMO = ?;";

            statment = conexao.prepareStatement(sql);
            statment.setInt(1, produtoInsumo.getCodigo_produto_insumo().getCodigo());
            statment.setBigDecimal(2, produtoInsumo.getQuantidade());
            statment.setBigDecimal(3, produtoInsumo.getPercentual_quebra());
            statment.setString(4, produtoInsumo.getData());
            statment.setInt(5, produtoInsumo.getCodigo_produto().getCodigo());
            statment.setInt(6, produtoInsumo.getCodigo_produto_insumo().getCodigo());

            // Returns true only when exactly one pair row changed. A pair that is not found gives
            // false.
            return statment.executeUpdate() == 1;
            
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE PRODUTO INSUMO", sql, produtoInsumo);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE PRODUTO INSUMO", sql, produtoInsumo);
            }
        }
    }

    /**
     * Deletes by input code alone. Every row that uses this input is removed, whatever the parent
     * product.
     */
    public boolean excluirInsumo(String codigo) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "DELETE FROM PRODUTO_INSUMO WHERE CODIGO_PRODUTO_INSUMO = ?;";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "DELETE PRODUTO INSUMO", sql, codigo);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "DELETE PRODUTO INSUMO", sql, codigo);
            }
        }
    }

    /* MÉTODOS DE USUÁRIO */
    public boolean inserir(Usuario usuario) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            // Inserts a user with an explicit CODIGO_USUARIO taken from getId. The password column
            // receives getSenha exactly as the object holds it.
            sql = "INSERT INTO USUARIO (CODIGO_USUARIO, LOGIN, NOME, ATIVO, SENHA) VALUES (?, ?, ?, ?, ?);";
            statment = conexao.prepareStatement(sql);
            statment.setInt(1, usuario.getId());
            statment.setString(2, usuario.getNome());
            // getPerfilUsuario() is required. A user without one throws NullPointerException.
            statment.setString(3, usuario.getPerfilUsuario().getNome());
            statment.setString(4, usuario.getSituacao());
            statment.setString(5, usuario.getSenha());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERT USUARIO", sql, usuario);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERT USUARIO", sql, usuario);
            }
        }
    }

    /**
     * Removes every permission row of the given user, and returns true even when the user had
     * none.
     */
    public boolean excluirPermissao(int codigo) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "DELETE FROM USUARIO_PERMISSAO_ACESSO WHERE CODIGO_USUARIO = ?";
            statment = conexao.prepareStatement(sql);
            statment.setInt(1, codigo);
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "DELETE USUARIO_PERMISSAO_ACESSO", sql, codigo);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "DELETE USUARIO_PERMISSAO_ACESSO", sql, codigo);
            }
        }
    }

    /**
     * Adds one permission label for a user. Nothing here prevents the same label from being
     * inserted twice.
     */
    public boolean inserirPermissao(int codigo, String rotulo) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "INSERT INTO USUARIO_PERMISSAO_ACESSO (CODIGO_USUARIO, ROTULO_PERMISSAO_ACESSO) VALUES (?, ?);";
            statment = conexao.prepareStatement(sql);
            statment.setInt(1, codigo);
            statment.setString(2, rotulo);

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERT USUARIO_PERMISSAO_ACESSO", sql, codigo);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERT USUARIO_PERMISSAO_ACESSO", sql, codigo);
            }
        }
    }

    /**
     * Rewrites the user row matched by CODIGO_USUARIO at position 5, and returns true only when
     * exactly one row changed.
     */
    public boolean alterar(Usuario usuario) {

        String sql = "";

        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "UPDATE USUARIO SET LOGIN = ?, NOME = ?, ATIVO = ?, SENHA = ? WHERE (CODIGO_USUARIO = ?);";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, usuario.getNome());
            statment.setString(2, usuario.getPerfilUsuario().getNome());
            statment.setString(3, usuario.getSituacao());
            statment.setString(4, usuario.getSenha());
            statment.setInt(5, usuario.getId());

            return statment.executeUpdate() == 1;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE USUARIO", sql, usuario);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE USUARIO", sql, usuario);
            }
        }
    }

    /**
     * Sets the paid amount of one installment-control row, located by user, client, series, number
     * and point of sale together.
     */
    public boolean alterar(Crediario crediario) {

        String sql = "";

        try {
            conexao = ConexaoCAIXA.conexao();
            
            sql = "UPDATE CONTROLE_CREDIARIO SET VALOR_PAGO = ? WHERE (CODIGO_USUARIO = ?) AND (CODIGO_CLIENTE = ?) AND (CODIGO_SERIE = ?) AND (CODIGO_NUMERO = ?) AND (CODIGO_PONTO_VENDA = ?);";
            statment = conexao.prepareStatement(sql);
            
            // VALOR_PAGO is filled from getValor_subtotal, so the amount recorded is the object's
            // subtotal.
            statment.setBigDecimal(1, crediario.getValor_subtotal());
            statment.setInt(2, crediario.getUsuario().getId());
            statment.setInt(3, crediario.getCliente().getCodigo());
            statment.setInt(4, crediario.getSerie());
            statment.setInt(5, crediario.getNumeracao());
            statment.setInt(6, crediario.getPonto_venda());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE USUARIO", sql, crediario);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE USUARIO", sql, crediario);
            }
        }
    }

    /* PRODUTO IMAGEM */
    public boolean inserir(ProdutoImagem pi) {

        // Stores an image as raw bytes for the product code in getCodigo.
        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "insert into produto_imagem (codigo_produto, imagem) values (?, ?)";
            statment = conexao.prepareStatement(sql);
            statment.setInt(1, pi.getCodigo());
            // setBytes sends the array as it is. Its size is limited only by the column and the
            // driver.
            statment.setBytes(2, pi.getImagem());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "insert produto_imagem", sql, pi);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "insert produto_imagem", sql, pi);
            }
        }
    }

    /**
     * Replaces the image bytes of one product. It returns false when no row exists for that
     * product, and also when more than one row matched.
     */
    public boolean alterar(ProdutoImagem pi) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "UPDATE produto_imagem SET imagem = ? WHERE codigo_produto = ?";

            statment = conexao.prepareStatement(sql);
            statment.setBytes(1, pi.getImagem());
            statment.setInt(2, pi.getCodigo());
            return statment.executeUpdate() == 1;
            
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE produto_imagem", sql, pi);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE produto_imagem", sql, pi);
            }
        }
    }

    /**
     * Deletes every image row of the product code, passed as text.
     */
    public boolean excluirImagem(String codigo) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "DELETE FROM produto_imagem WHERE codigo_produto = ?;";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "DELETE produto_imagem", sql, codigo);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "DELETE produto_imagem", sql, codigo);
            }
        }
    }

    /* PRODUTO DERIVADO DE GLP */
    public boolean inserir(ProdutoDerivado produtoDerivado) {

        // Inserts the derived-product percentages and starting value for one product. The product
        // code is read from getProduto(), which must not be null.
        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "INSERT INTO PRODUTO_DERIVADO (CODIGO_PRODUTO, PERCENTUAL_GLP, PERCENTUAL_GLGNN, PERCENTUAL_GLGNI, VALOR_PARTIDA) VALUES (?, ?, ?, ?, ?);";
            statment = conexao.prepareStatement(sql);

            statment.setInt(1, produtoDerivado.getProduto().getCodigo());
            statment.setBigDecimal(2, produtoDerivado.getPercentual_glp());
            statment.setBigDecimal(3, produtoDerivado.getPercentual_glpnn());
            statment.setBigDecimal(4, produtoDerivado.getPercentual_glpni());
            statment.setBigDecimal(5, produtoDerivado.getValor_partida());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERT PRODUTO_DERIVADO", sql, produtoDerivado);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERT PRODUTO_DERIVADO", sql, produtoDerivado);
            }
        }
    }

    /**
     * Updates the four values of the row matched by product code. The count from executeUpdate is
     * ignored, so an unknown product still returns true.
     */
    public boolean alterar(ProdutoDerivado produtoDerivado) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "UPDATE PRODUTO_DERIVADO SET PERCENTUAL_GLP = ?, PERCENTUAL_GLGNN = ?, PERCENTUAL_GLGNI = ?, VALOR_PARTIDA = ? WHERE (CODIGO_PRODUTO = ?);";
            statment = conexao.prepareStatement(sql);

            statment.setBigDecimal(1, produtoDerivado.getPercentual_glp());
            statment.setBigDecimal(2, produtoDerivado.getPercentual_glpnn());
            statment.setBigDecimal(3, produtoDerivado.getPercentual_glpni());
            statment.setBigDecimal(4, produtoDerivado.getValor_partida());
            statment.setInt(5, produtoDerivado.getProduto().getCodigo());

            statment.executeUpdate();
            return true;
        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE PRODUTO_DERIVADO", sql, produtoDerivado);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE PRODUTO_DERIVADO", sql, produtoDerivado);
            }
        }
    }
    
    /**
     * Deletes the derived-product row of a product code given as text, returning true even when
     * nothing matched.
     */
    public boolean excluirProdutoDerivado(String codigo) {

        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "DELETE FROM produto_Derivado WHERE codigo_produto = ?;";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "DELETE PRODUTO_DERIVADO", sql, codigo);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "DELETE PRODUTO_DERIVADO", sql, codigo);
            }
        }
    }
    
    
    /**
     * Deletes a user by code. Permission rows are a separate table and are not touched here, so
     * excluirPermissao has to be called for them.
     */
    public boolean excluirUsuario(String codigo) {
        String sql = "";
        try {
            conexao = ConexaoCAIXA.conexao();
            sql = "DELETE FROM USUARIO WHERE CODIGO_USUARIO = ?;";
            statment = conexao.prepareStatement(sql);
            statment.setString(1, codigo);
            statment.executeUpdate();
            return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "DELETE USUARIO", sql, codigo);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "DELETE USUARIO", sql, codigo);
            }
        }
    }

	/**
	 * Returns the highest codigo_turno, or 0 when the table is empty or the query fails.
	 */
	public int getMaxTurno(){
		
    	String sql = "";
    	int maxTurno = 0;
        try {

            conexao = ConexaoCAIXA.conexao();
            sql = "SELECT max(codigo_turno) FROM turno;";
            statment = conexao.prepareStatement(sql);

            ResultSet rs = statment.executeQuery();

            if (rs.next()) {

                // The value is read by the column label "max", so it depends on the database
                // naming the unaliased max() result that way. On an empty table getInt returns 0
                // for SQL NULL.
                maxTurno = rs.getInt("max");
            }

        } catch (ClassNotFoundException | SQLException ex) {
            LOGGER.error(ex);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                LOGGER.error(ex);
            }
        }
        return maxTurno;
	}
	
    /**
     * Counts company rows, and is used only by excluir. A failure leaves count at 0, which excluir
     * does not treat as the single-company case.
     */
    private int countEmpresas() {
        int count = 0;
        String sql = "";
        try {

            conexao = ConexaoCAIXA.conexao();
            sql = "SELECT count(*) FROM empresa;";
            statment = conexao.prepareStatement(sql);

            ResultSet rs = statment.executeQuery();

            if (rs.next()) {

                // Reads the label "count", so it depends on the name the database gives the
                // unaliased count(*) column.
                count = rs.getInt("count");
            }

        } catch (ClassNotFoundException | SQLException ex) {
            LOGGER.error(ex);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                LOGGER.error(ex);
            }
        }
        return count;
    }

	/**
	 * Tells whether any stock row exists for the product code. Unlike the other methods, it also
	 * shows an error dialog when a failure is caught.
	 */
	public boolean existsProdutoEstoque(String codigo_produto) {
	        String sql = "";
	        try {

	            conexao = ConexaoCAIXA.conexao();
	            sql = "SELECT COUNT(1) FROM PRODUTO_ESTOQUE WHERE CODIGO_PRODUTO = ?;";
	            statment = conexao.prepareStatement(sql);
	            statment.setString(1, codigo_produto);
	            ResultSet rs = statment.executeQuery();

	            if (rs.next()) {

	                // With a count of 3 the method returns true, and with 0 it returns false. A
	                // failure also ends in false, at the end of the method.
	                return rs.getInt("COUNT") > 0;
	            }

	        } catch (ClassNotFoundException | SQLException ex) {
	            JOptionPane.showMessageDialog(null, "Erro (1): "+ ex, "Erro", JOptionPane.ERROR_MESSAGE);
        	    LOGGER.error(ex);
	        } finally {
	            try {
	                if (conexao != null) conexao.close();
	                if (statment != null) statment.close();
	            } catch (SQLException ex) {
            		JOptionPane.showMessageDialog(null, "Erro (2): "+ ex);
	        	    LOGGER.error(ex);
	            }
	        }
	        return false;
	}

	/**
	 * Inserts a stock balance for a company and product pair, with the update time formatted as
	 * text by BibliotecaDatas using the pattern "yyyy-MM-dd HH:mm:ss".
	 */
	public boolean inserir(ProdutoEstoque produtoestoque) {

		String sql = "";
		try {

			conexao = ConexaoCAIXA.conexao();
			sql = "INSERT INTO PRODUTO_ESTOQUE (CODIGO_EMPRESA, CODIGO_PRODUTO, SALDO, DATA_ULTIMA_ATUALIZACAO) VALUES (?, ?, ?, ?);";
			statment = conexao.prepareStatement(sql);

			statment.setInt(1, produtoestoque.getCodigo_empresa().getCodigo());
			statment.setInt(2, produtoestoque.getCodigo_produto().getCodigo());
			statment.setBigDecimal(3, produtoestoque.getSaldo());
			// The timestamp goes in as a string with 24-hour time, so the column receives that
			// exact text layout.
			statment.setString(4, BibliotecaDatas.format(produtoestoque.getData_ultima_atualizacao(), "yyyy-MM-dd HH:mm:ss"));
			statment.executeUpdate();
			return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERT PRODUTO_ESTOQUE", sql, produtoestoque);
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERT PRODUTO_ESTOQUE", sql, produtoestoque);
            }
		}
		// Reached only after a caught failure, because a successful execution returns inside try.
		return false;
	}

	/**
	 * Updates the balance and time of the row matched by company and product. It returns true even
	 * when no such row exists.
	 */
	public boolean alterar(ProdutoEstoque produtoestoque) {

		String sql = "";
		try {

			conexao = ConexaoCAIXA.conexao();
			sql = "UPDATE PRODUTO_ESTOQUE SET SALDO = ?, DATA_ULTIMA_ATUALIZACAO = ? WHERE (CODIGO_EMPRESA = ?) AND (CODIGO_PRODUTO = ?);";
			statment = conexao.prepareStatement(sql);
			statment.setBigDecimal(1, produtoestoque.getSaldo());
			statment.setString(2, BibliotecaDatas.format(produtoestoque.getData_ultima_atualizacao(), "yyyy-MM-dd HH:mm:ss"));
			statment.setInt(3, produtoestoque.getCodigo_empresa().getCodigo());
			statment.setInt(4, produtoestoque.getCodigo_produto().getCodigo());

			statment.executeUpdate();
			return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE PRODUTO_ESTOQUE", sql, produtoestoque);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE PRODUTO_ESTOQUE", sql, produtoestoque);
            }
		}
	}
	
	/**
	 * Inserts a card administrator with an explicit CODIGO bound last. The transaction type is
	 * stored by its enum constant name.
	 */
	public boolean inserir(AdministradoraCartao administradoracartao) {

		String sql = "";
		try {

			conexao = ConexaoCAIXA.conexao();
			sql = "INSERT INTO ADMINISTRADORA_CARTAO (CODIGO_BANDEIRA, CODIGO_CREDENCIADORA, CODIGO_CLIENTE_FORNECEDOR, NOME, DESCRICAO, TIPO_TRANSACAO, DIAS_RECEBIMENTO, CODIGO) VALUES (?, ?, ?, ?, ?, ?, ?, ?);";
			statment = conexao.prepareStatement(sql);

			// Brand and acquirer are optional references: a null object becomes SQL NULL, and
			// otherwise its code is written as text.
			statment.setString(1, (administradoracartao.getCodigo_bandeira() != null ? 
						String.valueOf(administradoracartao.getCodigo_bandeira().getCodigo()) 
						: null));
			statment.setString(2, (administradoracartao.getCodigo_credenciadora() != null ? 
						String.valueOf(administradoracartao.getCodigo_credenciadora().getCodigo()) 
						: null));
			// The client or supplier reference is stored as NULL when absent or when its code is
			// 0. A code of 15 is written as "15", and a code of 0 becomes NULL.
			statment.setString(3, (administradoracartao.getCodigo_cliente_fornecedor() == null ? null : administradoracartao.getCodigo_cliente_fornecedor().getCodigo() == 0 ? null : String.valueOf(administradoracartao.getCodigo_cliente_fornecedor().getCodigo())));
			statment.setString(4, administradoracartao.getNome());
			statment.setString(5, administradoracartao.getDescricao());
			// name() requires a transaction type. A null one throws NullPointerException, which
			// this method does not catch.
			statment.setString(6, administradoracartao.getTipo_transacao().name());
			statment.setInt(7, administradoracartao.getDias_recebimento());
			statment.setInt(8, administradoracartao.getCodigo());

			statment.executeUpdate();
			return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "INSERT ADMINISTRADORA_CARTAO", sql, administradoracartao);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "INSERT ADMINISTRADORA_CARTAO", sql, administradoracartao);
            }
		}
	}

	/**
	 * Uses the same value rules as the insert, with CODIGO moved to the WHERE clause at position
	 * 8. A missing row still yields true.
	 */
	public boolean alterar(AdministradoraCartao administradoracartao) {

		String sql = "";
		try {

			conexao = ConexaoCAIXA.conexao();
			sql = "UPDATE ADMINISTRADORA_CARTAO SET CODIGO_BANDEIRA = ?, CODIGO_CREDENCIADORA = ?, CODIGO_CLIENTE_FORNECEDOR = ?, NOME = ?, DESCRICAO = ?, TIPO_TRANSACAO = ?, DIAS_RECEBIMENTO = ? WHERE CODIGO = ?;";
			statment = conexao.prepareStatement(sql);

			statment.setString(1, (administradoracartao.getCodigo_bandeira() != null ? 
						String.valueOf(administradoracartao.getCodigo_bandeira().getCodigo()) 
						: null));
			statment.setString(2, (administradoracartao.getCodigo_credenciadora() != null ? 
						String.valueOf(administradoracartao.getCodigo_credenciadora().getCodigo()) 
						: null));
			statment.setString(3, (administradoracartao.getCodigo_cliente_fornecedor() == null ? null : administradoracartao.getCodigo_cliente_fornecedor().getCodigo() == 0 ? null : String.valueOf(administradoracartao.getCodigo_cliente_fornecedor().getCodigo())));
			statment.setString(4, administradoracartao.getNome());
			statment.setString(5, administradoracartao.getDescricao());
			statment.setString(6, administradoracartao.getTipo_transacao().name());
			statment.setInt(7, administradoracartao.getDias_recebimento());
			statment.setInt(8, administradoracartao.getCodigo());

			statment.executeUpdate();
			return true;

        } catch (ClassNotFoundException | SQLException ex) {
            buildMessageLog(ex, "UPDATE ADMINISTRADORA_CARTAO", sql, administradoracartao);
            return false;
        } finally {
            try {
                if (conexao != null) conexao.close();
                if (statment != null) statment.close();
            } catch (SQLException ex) {
                buildMessageLog(ex, "UPDATE ADMINISTRADORA_CARTAO", sql, administradoracartao);
            }
		}
	}

	/**
	 * Deletes one card administrator by code given as text. A failure is logged and ends in false
	 * after the finally block.
	 */
	public boolean excluirAdministradoraCartao(String codigo) {

		String sql = "";
		try {
			conexao = ConexaoCAIXA.conexao();
			sql = "DELETE FROM ADMINISTRADORA_CARTAO WHERE CODIGO = ?;";
			statment = conexao.prepareStatement(sql);
			statment.setString(1, codigo);
			statment.executeUpdate();
			return true;

		} catch (ClassNotFoundException | SQLException ex) {
			buildMessageLog(ex, "DELETE ADMINISTRADORA_CARTAO", sql, codigo);
		} finally {
			try {
				if (conexao != null) conexao.close();
				if (statment != null) statment.close();
			} catch (SQLException ex) {
				buildMessageLog(ex, "DELETE ADMINISTRADORA_CARTAO", sql, codigo);
			}
		}
		return false;
	}
    /**
     * Builds one multi-line log entry from the exception's stack frames, its message, the SQL text
     * and the object's toString, then places the operation title in front of everything.
     */
    private void buildMessageLog(Exception ex, String title, String sql , Object object) {
	StringBuilder msgLogger = new StringBuilder();
	// One line per stack frame, innermost first, in the order getStackTrace returns them.
	for (StackTraceElement stackTraceElement : ex.getStackTrace()) {
	    msgLogger.append(stackTraceElement.toString()).append("\n");
	}
	msgLogger.append("\nCausa: \n").append(ex.getMessage());
	msgLogger.append("\n\nSQL -> ").append(sql);
	// The object's own toString decides what is shown here. For delete methods, this is just the
	// code string.
	msgLogger.append("\nObjeto: ").append(object.toString());

	// Inserted at index 0 after the body is built, so the title heads the entry even though it is
	// added last.
	msgLogger.insert(0, "\n\nOPERAÇÃO: " + title + "\n");
	LOGGER.error(msgLogger);

    }
}
