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
            decrypt("2Ku\rn2Ku\u001c%&\u000ci\u001a/>Gz\u001c"/* file.filter.project */),
            decrypt("zOi\u0010"/* .mpx */),
            decrypt("zZt\u0004"/* .xml */),
            decrypt("zOi\u0018"/* .mpp */),
            decrypt("zOi\u000c"/* .mpd */),
            decrypt("zOi\u001c"/* .mpt */),
    };

}
