/*
 * Shared opaque red and white colors, given as RGB components.
 */
package com.brabeza.ui;

import java.awt.Color;

public interface ColorConstants {
    Color RED = new Color(255, 0, 0);
    Color WHITE = new Color(255, 255, 255);
}
