/*
 * Builds one HTML table cell: an opening th or td tag with an optional align attribute, the text
 * with its markup characters turned into entities, then the matching closing tag; text must not be
 * null.
 */
package com.brabeza.ui;

/** Writes one cell of the resource sheet's marked-up export. */
public class CsvEscaper {
    public static int state = 0;

    private static final String[] ALIGN = { "left", "center", "right" };

    /** align: 1 left, 2 center, 3 right; header writes a th cell. */
    public static String escape(String text, boolean header, int align) {
        StringBuilder sb = new StringBuilder();
        String tag = header ? "th" : "td";
        sb.append('<').append(tag);
        // Any align outside 1 to 3, such as 0, writes no attribute.
        if (align >= 1 && align <= 3) {
            sb.append(" align=\"").append(ALIGN[align - 1]).append('"');
        }
        sb.append('>');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                // An ampersand that starts "&nbsp;" is copied as is, so that entity passes through
                // unchanged; every other ampersand becomes &amp;.
                case '&': sb.append(text.startsWith("&nbsp;", i) ? "&" : "&amp;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.append("</").append(tag).append('>').toString();
    }
}
