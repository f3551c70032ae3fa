/*
 * Right-aligned text field whose size is pinned to a width derived from the column count and a 20
 * pixel height.
 */
package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JTextField;

public class FixedWidthTextField extends JTextField {
    int width = 25;
    public String value = "";

    public FixedWidthTextField(String value, int columns) {
        super(value, columns);
        setHorizontalAlignment(JTextField.RIGHT);
        // The scaled 10 is cut to int before multiplying: 9.6 becomes 9, so 4 columns give 36
        // pixels.
        width = columns * (int) AppPaths.scaleByFontScale(10.0F);
        setMaximumSize(new Dimension(width, 20));
        setMinimumSize(new Dimension(width, 20));
    }

    public Dimension getPreferredSize() {
        return new Dimension(width, 20);
    }
}
