/*
 * Shared chart styling constants: a bold 12-point title font and a plain 11-point label font, both
 * using the application font's name; fixed colors drawn from the inherited color interfaces; and
 * the row height and column width each chart reports.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Font;

public interface ChartStyle extends ColorConstants, ColorPalette {
    Font titleFont = new Font(AppPaths.getFont().getName(), 1, 12);
    Font labelFont = new Font(AppPaths.getFont().getName(), 0, 11);
    Font font = labelFont;
    Color textColor = Color.BLACK;
    Color backgroundColor = WHITE;
    Color outlineColor = Color.BLACK;
    Color NORMAL_COLOR = blue;
    Color NORMAL_FILL = lightCyan;
    Color ALTERNATE_COLOR = RED;
    Color ALTERNATE_FILL = WHITE;

    int getRowHeight();

    int getColumnWidth();
}
