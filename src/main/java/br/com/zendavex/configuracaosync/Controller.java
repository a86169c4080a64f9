package br.com.zendavex.configuracaosync;

import br.com.zendavex.configuracao.ConfiguracaoUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Le a configuracao de um banco: por padrao a do Gerente (conf/gerente.properties, relativo ao
 * diretorio de trabalho).
 */
public class Controller {

    private static final Logger LOGGER = LogManager.getLogger(Controller.class);

    private final String arquivo;
    /**
     * There is one instance per Controller, refilled by each loadProperties call. Callers holding
     * it see later reloads.
     */
    private final ConfiguracaoUtil configuracaoUtil = new ConfiguracaoUtil();

    public Controller() {
        // The relative path resolves against the process working directory.
        this("conf/gerente.properties");
    }

    public Controller(String arquivo) {
        this.arquivo = arquivo;
    }

    /**
     * Um arquivo ausente ou ilegivel e apenas registrado no log; os parametros ficam nulos e a
     * conexao falha adiante.
     */
    public void loadProperties() {
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(Paths.get(arquivo))) {
            properties.load(in);
        } catch (IOException ex) {
            LOGGER.error("Erro ao ler " + arquivo + ": " + ex);
        }
        // The setters run even after a read failure, so a failed reload replaces earlier values
        // with null. An empty file behaves the same way.
        configuracaoUtil.setHostBD(properties.getProperty("hostBD"));
        configuracaoUtil.setPortBD(properties.getProperty("portBD"));
        configuracaoUtil.setUrlBD(properties.getProperty("urlBD"));
        configuracaoUtil.setUserNameBD(properties.getProperty("userNameBD"));
        configuracaoUtil.setPasswordBD(properties.getProperty("passwordBD"));
    }

    public ConfiguracaoUtil getConfiguracaoUtil() {
        return configuracaoUtil;
    }
}
