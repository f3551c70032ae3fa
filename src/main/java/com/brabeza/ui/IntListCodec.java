/*
 * Converts between comma-separated decimal text and a list of Integers, with no spaces in either
 * direction.
 */
package com.brabeza.ui;

import java.util.ArrayList;

public class IntListCodec {
    public ArrayList<Integer> parseIntList(String source) {
        boolean flag = BoundProperty.dirty;
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        String remaining = source;

        while (remaining.length() > 0) {
            // 44 is the character code of ','. Each pass takes the text before the first comma, so
            // "1,22,3" gives 1, then 22, then the last piece 3, which has no comma. An empty
            // piece, as in ",1" or "1,,2", makes Integer.parseInt throw NumberFormatException, as
            // do spaces; a trailing comma just ends the loop.
            int comma = remaining.indexOf(44);
            if (comma != -1) {
                numbers.add(Integer.parseInt(remaining.substring(0, comma)));
                remaining = remaining.substring(comma + 1);
                if (flag) {
                    numbers.add(Integer.parseInt(remaining));
                    remaining = "";
                }
            } else {
                numbers.add(Integer.parseInt(remaining));
                remaining = "";
            }

            if (flag) {
                break;
            }
        }

        return numbers;
    }

    public String formatIntList(ArrayList<Integer> numbers) {
        boolean flag = BoundProperty.dirty;
        String result = "";

        for (Integer number : numbers) {
            // A null element throws NullPointerException on unboxing.
            int value = number;
            if (flag) {
                return result;
            }

            // The first value is written bare and each later one after a comma, so an empty list
            // yields "" and [1, 22, 3] yields "1,22,3".
            if (result.equals("")) {
                result = Integer.toString(value);
            } else {
                result = result + "," + Integer.toString(value);
            }

            if (flag) {
                break;
            }
        }

        return result;
    }
}
