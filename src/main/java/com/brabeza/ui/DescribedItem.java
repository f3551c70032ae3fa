package com.brabeza.ui;

/**
 * An extension file filter with a localized description.
 *
 */
public class DescribedItem extends ExtensionFileFilter {
    /**
     * Construct the filter with its list of extensions.
     */
    public DescribedItem() {
        super();
        extensions = new String[]{
                strings[3], strings[5], strings[1], strings[2],
                strings[4]
        };

    }

    public String getDescription() {
        return LocaleStrings.getLocalized(strings[0]);
    }

    private static String decrypt(String string) {
        char[] chars = string.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            char code = chars[index];
            switch (index % 5) {
                case 0:
                    code ^= 84;
                    break;
                case 1:
                    code ^= 34;
                    break;
                case 2:
                    code ^= 25;
                    break;
                case 3:
                    code ^= 104;
                    break;
                default:
                    code ^= 64;
            }
            chars[index] = code;
        }
        return new String(chars).intern();
    }

    private static final String[] strings = {
            decrypt(""),
            decrypt(""),
            decrypt(""),
            decrypt(""),
            decrypt(""),
            decrypt(""),
    };

}
