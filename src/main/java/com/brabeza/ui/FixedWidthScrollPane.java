/*
 * Scroll pane that always reports one preferred size: 120 scaled by the font scale wide and 2000
 * high, so layouts give it a constant width.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

class FixedWidthScrollPane extends JScrollPane {
    Dimension preferredSize;
    final SPVFrame frame;

    FixedWidthScrollPane(SPVFrame frame, Component view) {
        super(view);
        preferredSize = new Dimension((int) AppPaths.scaleByFontScale(120.0F), 2000);
        this.frame = frame;
    }

    public Dimension getPreferredSize() {
        return preferredSize;
    }
}
