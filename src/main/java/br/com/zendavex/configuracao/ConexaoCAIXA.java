/*
 * Opens a connection to the PDV database. Each call first re-reads conf/caixa.properties through
 * Controller, then builds a Firebird JDBC URL from the host, port and database path and connects
 * with the configured user. Both failure types show a dialog and go to the log instead of being
 * thrown.
 */
package br.com.zendavex.configuracao;

import br.com.zendavex.configuracaosync.Controller;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Conexao com o banco do PDV, gemea de ConexaoMAIN, com os parametros de conf/caixa.properties.
 * Se nao conectar, retorna a ultima conexao aberta ou null.
 */
public class ConexaoCAIXA {

    /**
     * Static, so all callers share it across calls; it is reassigned only when getConnection
     * succeeds.
     */
    private static Connection con = null;
    private static final Logger LOGGER = LogManager.getLogger(ConexaoCAIXA.class);

    public static Connection conexao() throws ClassNotFoundException, SQLException {

        // The file is read on every call, so an edit applies to the next connection; a missing
        // file leaves all five parameters null.
        Controller cc = new Controller("conf/caixa.properties");
        cc.loadProperties();
        ConfiguracaoUtil cUtil = cc.getConfiguracaoUtil();

        try {
            // Registers the driver class by name so DriverManager can resolve the URL; a driver
            // absent from the classpath lands in the first catch.
            Class.forName("org.firebirdsql.jdbc.FBDriver");
            con = DriverManager.getConnection("jdbc:firebirdsql://" + cUtil.getHostBD() + ":" + cUtil.getPortBD() + "/"
                    + cUtil.getUrlBD() + "?encoding=UNICODE_FSS", cUtil.getUserNameBD(), cUtil.getPasswordBD());
        } catch (ClassNotFoundException e) {
            JOptionPane.showMessageDialog(null, "O driver de conexão nao foi adicionado ao projeto.\n" + e.getMessage());
            LOGGER.error(e);
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, "Problemas nos parâmetros de conexão.\n" + e.getMessage());
            LOGGER.error(e);
        }

        return con;
    }
}
