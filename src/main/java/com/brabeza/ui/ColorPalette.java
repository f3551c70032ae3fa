/*
 * Shared color constants for the UI: a light cyan and a pure blue.
 */
package com.brabeza.ui;

import java.awt.Color;

public interface ColorPalette
{

    public static final Color lightCyan = new Color(200, 255, 255);
    public static final Color blue = new Color(0, 0, 255);

}
