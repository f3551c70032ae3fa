package com.brabeza.ui;

/**
 * Key and value pair that answers lookups by field name.
 */
public class ProfileSettings {
    private String k = "";
    private String v = "";
    private static final String DEFAULT = new StringBuilder()
        .append(decode(toChars("\u001b\"z*"/* yyyy */)))
        .append(SettingsStore.getSetting(decode(toChars("\u0006:w6\u000c\u0011>s2P\u0003/l!"/* date.separator */))))
        .append(decode(toChars("/\u0016"/* MM */)))
        .append(SettingsStore.getSetting(decode(toChars("\u0006:w6\u000c\u0011>s2P\u0003/l!"/* date.separator */))))
        .append(decode(toChars("\u0006?"/* dd */)))
        .toString();
    private int visible = 0;
    private static final String[] NAMES = {decode(toChars("/\u001fZ"/* MDY */)), decode(toChars("&\u0016Z"/* DMY */))};

    ProfileSettings(String k, String v, int visible) {
        this.k = k;
        this.v = v;
        this.visible = visible;
    }

    String valueFor(String k) {
        if (k.equals(NAMES[1])) {
            return this.k;
        }
        return k.equals(NAMES[0]) ? this.v : DEFAULT;
    }

    // A string of fewer than two characters gets its first character masked once more.
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x22;
        }
        return chars;
    }

    // XOR every character with a repeating five-value key.
    private static String decode(char[] chars) {
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 98;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] ^= key;
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
