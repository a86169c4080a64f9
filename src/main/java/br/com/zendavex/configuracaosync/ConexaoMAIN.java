/*
 * Opens a Firebird JDBC connection from settings that Controller loads into ConfiguracaoUtil. A
 * failed attempt shows a dialog, logs the error and returns the connection kept from an earlier
 * call, or null.
 */
package br.com.zendavex.configuracaosync;

import br.com.zendavex.configuracao.ConfiguracaoUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConexaoMAIN {

	/**
	 * Overwritten only when getConnection succeeds, so a failure leaves the previous connection in
	 * place.
	 */
	private static Connection con = null;
	private static Controller cc = null;
	private static final Logger LOGGER = LogManager.getLogger(ConexaoMAIN.class);

	/**
	 * Abre Conexao com os Paramentros Configurados na 
	 * Classe ConfiguracaoUtil
	 * 
	 * Obs. Se nao conectar, retorna a ultima conexao aberta ou Null
	 * 
	 * @return Conexao com o Banco de Dados
	 * 
	 * */
	public static Connection conexao() throws ClassNotFoundException, SQLException {

		// A new Controller reloads the properties on every call, so changed settings apply to the
		// next connection.
		cc = new Controller();
		cc.loadProperties();
		ConfiguracaoUtil cUtil = cc.getConfiguracaoUtil();

		try
		{

			Class.forName("org.firebirdsql.jdbc.FBDriver").newInstance();
			con = DriverManager.getConnection("jdbc:firebirdsql://" + cUtil.getHostBD() + ":" + cUtil.getPortBD() + "/"
					+ cUtil.getUrlBD() + "?encoding=UNICODE_FSS", cUtil.getUserNameBD(), cUtil.getPasswordBD());

		} catch (ClassNotFoundException | IllegalAccessException | InstantiationException e)
		{
			JOptionPane.showMessageDialog(null, "O driver de conexão nao foi adicionado ao projeto.\n" + e.getMessage());
			LOGGER.error(e);
		} catch (SQLException e)
		{
			JOptionPane.showMessageDialog(null, "Problemas nos parâmetros de conexão.\n" + e.getMessage());
			LOGGER.error(e);
		}

		return con;

	}

}
