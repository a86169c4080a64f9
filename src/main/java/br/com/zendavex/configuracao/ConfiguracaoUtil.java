/*
 * Holds one database's connection parameters as plain strings. Controller.loadProperties fills
 * them from a properties file, and ConexaoCAIXA reads them to build the JDBC URL and credentials.
 * A field whose key is absent from the file is set to null.
 */
package br.com.zendavex.configuracao;

/**
 * Parametros de conexao com um banco de dados (chaves hostBD, portBD, urlBD, userNameBD e
 * passwordBD do arquivo de configuracao).
 */
public class ConfiguracaoUtil {

    private String hostBD;
    /**
     * Text rather than a number: it is pasted into the URL unchanged, and no range check is made.
     */
    private String portBD;
    /**
     * The database path that follows "host:port/" in the URL.
     */
    private String urlBD;
    private String userNameBD;
    private String passwordBD;

    public String getHostBD() {
        return hostBD;
    }

    public void setHostBD(String hostBD) {
        this.hostBD = hostBD;
    }

    public String getPortBD() {
        return portBD;
    }

    public void setPortBD(String portBD) {
        this.portBD = portBD;
    }

    public String getUrlBD() {
        return urlBD;
    }

    public void setUrlBD(String urlBD) {
        this.urlBD = urlBD;
    }

    public String getUserNameBD() {
        return userNameBD;
    }

    public void setUserNameBD(String userNameBD) {
        this.userNameBD = userNameBD;
    }

    public String getPasswordBD() {
        return passwordBD;
    }

    public void setPasswordBD(String passwordBD) {
        this.passwordBD = passwordBD;
    }
}
