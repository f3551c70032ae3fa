/*
 * Border that paints a fixed gray outline in place of the bevel colors, with clipped lower corners
 * and no top edge.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.SoftBevelBorder;

class FlatBevelBorder extends SoftBevelBorder{

    final ActionOwner32 owner;

    FlatBevelBorder(ActionOwner32 owner, int bevelType, Color highlight, Color highlight2, Color shadow,
                           Color shadow2){
        super(bevelType, highlight, highlight2, shadow, shadow2);
        this.owner = owner;
    }

    @Override
    public void paintBorder(Component component, Graphics graphics, int x, int y, int w, int h){
        Color oldColor = graphics.getColor();
        // Translating to (x, y) lets the lines use border-local coordinates, and the matching
        // translate and color reset give the Graphics back unchanged for later painting.
        graphics.translate(x, y);
        graphics.setColor(new Color(135, 140, 146));
        graphics.drawLine(0,   0,   0,   h-3);
        graphics.drawLine(2,   h-1, w-3, h-1);
        graphics.drawLine(w-1,   h-3, w-1,  0);
        graphics.drawLine(0,   h-3, 2, h-1);
        graphics.drawLine(w-3, h-1, w-1, h-3);
        graphics.translate(-x, -y);
        graphics.setColor(oldColor);
    }

}
