package com.brabeza.ui;

/**
 * Column header that stores extra values for types 1, 4 and 5,
 * and looks up style values by index
 */
public class LevelStyle extends ColumnSpec {

    public static final String[] styleNames;

    static {
        String[] strings = new String[9];
        int a = 0;
        strings[a++] = Messages.getLocalized(decode("b!m\u000cro`t\n~f+/\u0010{"/* column.usage.id */));
        strings[a++] = Messages.getLocalized(decode("b!m\u000cro`t\n~f+/\u0017~l+"/* column.usage.name */));
        strings[a++] = Messages.getLocalized(decode("b!m\u000cro`t\n~f+/\u000eps%"/* column.usage.work */));
        strings[a++] = Messages.getLocalized(decode("b!m\u000cro`t\n~f+/\u001djs/u\u0010po"/* column.usage.duration */));
        strings[a++] = Messages.getLocalized(decode("b!m\u000cro`t\n~f+/\nk`<u"/* column.usage.start */));
        strings[a++] = Messages.getLocalized(decode("b!m\u000cro`t\n~f+/\u001fvo'r\u0011"/* column.usage.finish */));
        strings[a++] = Messages.getLocalized(decode("b!m\u000cro`t\n~f+/\u0016ju\"h\u0017zO;l\u001bzs"/* column.usage.outlineNumber */));
        strings[a++] = Messages.getLocalized(decode("b!m\u000cro`t\n~f+/\u0016ju\"h\u0017zM+w\u001cs"/* column.usage.outlineLevel */));
        strings[a] = Messages.getLocalized(decode("b!m\u000cro`t\n~f+/\njl#`\u000bf"/* column.usage.summary */));

        styleNames = strings;
    }

    public LevelStyle(String name, int width, int order, int coma) {
        super(name, width, order, coma);
        switch (coma) {
            case 1:
                storeValue(coma, 1);
                if (ItemTableModel2.flag == 0) return;
            case 5:
            case 4:
                storeValue(coma, 2);
                break;
        }
    }

    public static int lookupStyle(int index) {
        return lookupValue(styleNames[index]);
    }

    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 1;
                    break;
                case 1:
                    mask = 78;
                    break;
                case 2:
                    mask = 1;
                    break;
                case 3:
                    mask = 121;
                    break;
                default:
                    mask = 31;
                    break;
            }
            chars[i] ^= mask;
        }
        return new String(chars).intern();
    }
}
