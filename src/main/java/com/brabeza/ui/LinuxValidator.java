package com.brabeza.ui;

import java.awt.Desktop;
import java.net.URI;

/** Opens a URL or help page in the browser: java.awt.Desktop, else xdg-open. */
public class LinuxValidator {
    public boolean validate(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
                return true;
            }
            Process process = new ProcessBuilder("xdg-open", url).start();
            return process.waitFor() == 0;
        } catch (Exception e) {
            Messages.logSevere(getClass().getName() + ": " + e.getMessage());
            return false;
        }
    }
}
