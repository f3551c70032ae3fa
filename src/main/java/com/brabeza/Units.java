package com.brabeza;

/**
 * Pixel offsets of thin bars inside a Gantt bar row.
 */
public class Units {
    /** Offset of a bar drawn at the given position (0 top or full, 1 middle, 2 bottom). */
    public static int getOffset(int position) {
        switch (position) {
            case 1:
                return 3;
            case 2:
                return 6;
            default:
                return 0;
        }
    }
}
