/*
 * Tries the Java desktop browser first and otherwise launches the rundll32 URL handler, returning
 * true once either has started.
 */
package com.brabeza.ui;

import java.awt.Desktop;
import java.net.URI;

/** Opens a URL or help page in the browser on Windows. */
public class WindowsValidator {
    public boolean validate(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
                return true;
            }
            new ProcessBuilder("rundll32", "url.dll,FileProtocolHandler", url).start();
            return true;
        } catch (Exception e) {
            Messages.logSevere(getClass().getName() + ": " + e.getMessage());
            return false;
        }
    }
}
