package com.brabeza.ui;

public class ConfigFlag extends ColumnSpec {


    public static boolean verbose;
    public static final String names[];

    static {
        names = (new String[] { 
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oWs/"/* column.resource.id */)),
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oWt*Ro"/* column.resource.name */)),
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oWm$Ma"/* column.resource.work */)),
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oWw*G_\u0017s?L"/* column.resource.maxUnits */)),
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oWn2Oo"/* column.resource.type */)),
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oWi?[X\u0018n."/* column.resource.stdRate */)),
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oWu=KX\u0018n."/* column.resource.ovtRate */)),
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oWy$L~)\u007f9jy\u001c"/* column.resource.costPerUse */)),
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oWy$L~"/* column.resource.cost */)),
            Messages.getLocalized(decode("\u001au'Jg\u001749Zy\u0016o9\\oW}9P\u007f\u0009"/* column.resource.group */))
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
