/*
 * A file filter with one extension and a localized description, both taken from the strings table
 * that the static block fills through decode. The constructor sets the inherited extensions array
 * to a single entry.
 */
package com.brabeza.ui;

public class DescribedAction extends ExtensionFileFilter {
    public DescribedAction() {
        extensions = new String[]{ strings[0] };
    }

    public String getDescription() {
        // Looks up the second table entry through Messages on every call instead of caching the
        // result.
        return Messages.getLocalized(strings[1]);
    }

    private static final String[] strings;

    static {
        strings = new String[] { decode("{y<Z"/* .txt */), decode("3d(K-3d(Zf'#0K{!"/* file.filter.text */) };
    }

    // Undoes the XOR masking of the string constants.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters, so index 7 gives 7 % 5 = 2 and uses key 68.
            // XOR is its own inverse, so running the same keys again restores the input.
            switch (i % 5) {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 3;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
