package com.brabeza.ui;

public class ConfigFlag extends ColumnSpec {


    public static boolean verbose;
    public static final String names[];

    static {
        names = (new String[] { 
            Messages.getLocalized(decode("")),
            Messages.getLocalized(decode("")),
            Messages.getLocalized(decode("")),
            Messages.getLocalized(decode("")),
            Messages.getLocalized(decode("")),
            Messages.getLocalized(decode("")),
            Messages.getLocalized(decode("")),
            Messages.getLocalized(decode("")),
            Messages.getLocalized(decode("")),
            Messages.getLocalized(decode(""))
        });
    }

    public ConfigFlag(String label, int x, int y, int mode) {
        super(label, x, y, mode);
        switch (mode) {
        case 1: 
            storeValue(mode, 4);
            break;
        }
    }

    public static int lookupFlag(int pCol) {
        return ColumnSpec.lookupValue(names[pCol]);
    }

    // Undoes the XOR masking of the string constants.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 10;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
