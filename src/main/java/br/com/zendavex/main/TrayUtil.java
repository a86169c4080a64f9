package br.com.zendavex.main;

import java.awt.AWTException;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.image.BufferedImage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Icone do sincronizador na bandeja do sistema. Onde a bandeja nao existe (servidor sem desktop,
 * modo headless) nada e mostrado. O icone e uma imagem em branco.
 */
public class TrayUtil {

    private static final Logger LOGGER = LogManager.getLogger(TrayUtil.class);
    private TrayIcon trayIcon;

    public TrayUtil() {
        if (SystemTray.isSupported()) {
            // This is a transparent 16x16 image. Auto-size scales it to whatever icon size the
            // tray uses.
            trayIcon = new TrayIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "syncCaixa");
            trayIcon.setImageAutoSize(true);
            try {
                SystemTray.getSystemTray().add(trayIcon);
            } catch (AWTException ex) {
                LOGGER.error(ex);
                // A null icon turns setAlerta into a no-op, just as when the tray is unsupported.
                trayIcon = null;
            }
        }
    }

    public void setAlerta(String mensagem) {
        if (trayIcon != null) {
            trayIcon.displayMessage("syncCaixa", mensagem, TrayIcon.MessageType.ERROR);
        }
    }
}
