/*
 * Holds a date, a DateFormat and a float ratio, all set once in the constructor and exposed only
 * through getters. toString builds its text from three decoded strings placed around those fields.
 */
package com.brabeza.ui;

import java.text.DateFormat;
import java.util.Date;

public class TimeStamp {

    private static final java.lang.String[] strings;

    static {
        // Each entry is decoded once at class load and kept by index; toString uses indices 0, 1
        // and 2 in that order.
        String[] encoded = {"", "", ""};
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
    }

    // XORs every character with a five-value repeating key.
    private static String decode(String s) {
        // The key follows the character index modulo 5, so index 7 uses 7 % 5 = 2 and key 30. XOR
        // with the same key restores the original, so one routine both encodes and decodes.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 30;
                    break;
                case 3:
                    key = 55;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private Date date;
    private DateFormat format;
    private float ratio;

    public TimeStamp(Date date, DateFormat format, float ratio) {
        this.date = date;
        this.format = format;
        this.ratio = ratio;
    }

    public Date getDate() {
        return date;
    }

    public DateFormat getFormat() {
        return format;
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    public String toString() {
        // Throws NullPointerException if date or format is null; ratio is appended in
        // Float.toString form.
        return strings[0] + date.toString() + strings[1] + format.toString() + strings[2] + ratio + "";
    }

}
