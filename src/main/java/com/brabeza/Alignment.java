package com.brabeza;

import javax.swing.SwingConstants;

/**
 * Horizontal alignment of a column's cells.
 */
public enum Alignment {
    Left, Center, Right;

    public static final Alignment LEFT = Left;
    public static final Alignment CENTER = Center;
    public static final Alignment RIGHT = Right;

    /** The matching SwingConstants value for a JLabel. */
    public int getJLableAlign() {
        switch (this) {
            case Left:
                return SwingConstants.LEFT;
            case Center:
                return SwingConstants.CENTER;
            default:
                return SwingConstants.RIGHT;
        }
    }
}
