package com.brabeza.ui;

import java.awt.Font;

public interface ChartStyle extends ColorConstants, ColorPalette {
    Font titleFont = new Font(AppPaths.getFont().getName(), 1, 12);
    Font labelFont = new Font(AppPaths.getFont().getName(), 0, 11);

    int getRowHeight();

    int getColumnWidth();
}
