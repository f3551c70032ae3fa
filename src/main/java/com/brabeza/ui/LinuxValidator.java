package com.brabeza.ui;

import java.awt.Desktop;
import java.net.URI;
import java.util.concurrent.TimeUnit;

/** Opens a URL or help page in the browser: java.awt.Desktop, else xdg-open. */
public class LinuxValidator {
    public boolean validate(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
                return true;
            }
            Process process = new ProcessBuilder("xdg-open", url).inheritIO().start();
            // xdg-open may run the browser until it is closed: one that is still running has opened the page
            return !process.waitFor(1, TimeUnit.SECONDS) || process.exitValue() == 0;
        } catch (Exception e) {
            Messages.logSevere(getClass().getName() + ": " + e.getMessage());
            return false;
        }
    }
}
