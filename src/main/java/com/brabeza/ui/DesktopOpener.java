package com.brabeza.ui;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;

public class DesktopOpener {
    public static boolean verbose;
    private static final String[] stringTable;

    private URI parseUri(String url) {
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (URISyntaxException ex) {
            Messages.logMessage(getClass().getName() + stringTable[1] + ex.getMessage(), Level.SEVERE);
        }
        return uri;
    }

    private boolean browseUri(URI uri) {
        boolean success = true;
        try {
            Desktop.getDesktop().browse(uri);
        } catch (IOException ex) {
            success = false;
            Messages.logMessage(getClass().getName() + stringTable[0] + ex.getMessage(), Level.SEVERE);
        }
        return success;
    }

    private boolean openFile(File f) {
        boolean success = true;
        try {
            Desktop.getDesktop().open(f);
        } catch (IOException ex) {
            success = false;
            Messages.logMessage(getClass().getName() + stringTable[0] + ex.getMessage(), Level.SEVERE);
        }
        return success;
    }

    public boolean openLink(final String url, final String documentPath) {
        final boolean debugBuild = DesktopOpener.verbose;
        boolean retVal = true;
        URI uri = null;
        if (url.startsWith(stringTable[7])) {
            uri = parseUri(url);
            if (uri != null) {
                retVal = browseUri(uri);
            }
        }
        if (uri != null && retVal) return retVal;
        try {
            String newurl = url;
            String currentPath;
            if (newurl.startsWith(stringTable[6]) || newurl.startsWith(stringTable[4])) {
                newurl = newurl.substring(7);
            }
            if (newurl.startsWith(stringTable[3]) || newurl.startsWith(stringTable[5])) {
                newurl = newurl.substring(8);
            }
            newurl = newurl.replace(stringTable[8], " ");
            File file = new File(newurl);

            file = file.getCanonicalFile();

            if (file.exists()) {
                try {
                    openFile(file);
                    return retVal;
                } catch (Exception ex) {
                    retVal = false;
                    if (!debugBuild) return retVal;
                }
            }

            file = new File(documentPath);
            currentPath = file.getParentFile().getCanonicalPath();

            while (true) {
                if (newurl.startsWith(stringTable[2])) {
                    file = new File(currentPath);
                    currentPath = file.getParentFile().getCanonicalPath();
                    newurl = newurl.substring(3);
                    if (debugBuild) break;
                    continue;
                }
                if (!currentPath.endsWith(File.separator)) {
                    currentPath += File.separator;
                }
                break;
            }

            if (newurl.startsWith(File.separator)) {
                newurl = newurl.substring(1);
            }

            currentPath += newurl;
            file = new File(currentPath);
            file = file.getCanonicalFile();

            if (file.exists()) {
                openFile(file);
                if (!debugBuild) return retVal;
            }

            retVal = false;
        } catch (Exception ex) {
            retVal = false;
        }
        return retVal;
    }

    private static int xorKey(int index) {
        switch (index % 5) {
            case 0:
                return 26;
            case 1:
                return 1;
            case 2:
                return 39;
            case 3:
                return 57;
            default:
                return 28;
        }
    }

    // Decodes the XOR-encoded string table.
    static {
        String[] encoded = { ":bHLp~!IVh:nW\\r !"/*  could not open:  */, ":cF]<{eCKyir\u001d\u0019"/*  bad address:  */, "4/\u0008"/* ../ */, "|hK\\&5.\u0008"/* file:/// */, "|hK\\&F]"/* file:\\ */, "\\Hk|&5.\u0008"/* FILE:/// */, "|hK\\&5."/* file:// */, "ruSI"/* http */, "?3\u0017"/* %20 */ };
        String[] table = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ xorKey(i));
            }
            table[n] = new String(chars).intern();
        }
        stringTable = table;
    }
}
