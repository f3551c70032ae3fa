/*
 * Classifies the running operating system once per instance, during field initialisation, by
 * testing a system property's value for substrings held in a decoded table. Checks run in a fixed
 * order, each mapping a match to an OperatingSystem constant, with Unix as the fallback.
 */
package com.brabeza.ui;

public class OsDetector {
    /**
     * Runs while the instance is built; the static table is already filled because class
     * initialisation comes before any instance exists.
     */
    private OperatingSystem os = detectOs();
    private static final String[] stringTable;

    private OperatingSystem detectOs() {
        boolean fugu = BoundProperty.dirty;
        // If the property is unset, getProperty returns null and the first contains call throws
        // NullPointerException.
        String name = System.getProperty(stringTable[3]);
        boolean kugu = name.contains(stringTable[2]);
        boolean jugu = name.contains(stringTable[1]);
        boolean higu = name.contains(stringTable[4]);
        boolean gugu = name.contains(stringTable[0]);
        boolean fac = name.contains(stringTable[5]);
        OperatingSystem os;
        // While BoundProperty.dirty is false, the first matching check returns, so the order of
        // these blocks decides the result when several substrings match; the first two both give
        // WindowsVista.
        if (kugu) {
            os = OperatingSystem.WindowsVista;
            if (!fugu) return os;
        }
        if (jugu) {
            os = OperatingSystem.WindowsVista;
            if (!fugu) return os;
        }
        if (higu) {
            os = OperatingSystem.Windows;
            if (!fugu) return os;
        }
        if (gugu) {
            os = OperatingSystem.Mac;
            if (!fugu) return os;
        }
        if (fac) {
            os = OperatingSystem.Linux;
            if (!fugu) return os;
        }
        // Fallback when no earlier check returned.
        os = OperatingSystem.Unix;
        return os;
    }

    public OperatingSystem getOs() { return os; }

    /**
     * Key for a character position, repeating every five characters; keys restart for each table
     * entry.
     */
    private static int xorKey(int index) {
        switch (index % 5) {
            case 0:
                return 17;
            case 1:
                return 21;
            case 2:
                return 58;
            case 3:
                return 92;
            default:
                return 18;
        }
    }

    // Decodes the XOR-encoded string table.
    static {
        String[] encoded = { "\\tY"/* Mac */, "F|T8}ff\u001ak"/* Windows 7 */, "G|I(s"/* Vista */, "~f\u00142s|p"/* os.name */, "F|T8}ff"/* Windows */, "]|T)j"/* Linux */ };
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
