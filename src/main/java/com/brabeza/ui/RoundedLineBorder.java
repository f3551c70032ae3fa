/*
 * Line border drawn as an antialiased rounded rectangle in the line color, and reported as not
 * opaque.
 */
package com.brabeza.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Path2D;

import javax.swing.border.LineBorder;

public class RoundedLineBorder extends LineBorder
{
    public RoundedLineBorder(Color color, int thickness, boolean roundedBorders)
    {
        super(color, thickness, roundedBorders);
    }

    @Override
    public boolean isBorderOpaque()
    {
        // Rounded corners leave the pixels outside the arcs unpainted, so the border does not
        // claim to fill its area.
        return false;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y,
            int width, int height)
    {
        Color oldColor = g.getColor();

        g.setColor(lineColor);
        int i;
        float w = width, h = height; 
        Graphics2D g2d = (Graphics2D) g;

        // Only the color and stroke are put back at the end; the antialias hint stays set on the
        // caller's Graphics.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Stroke oldStroke = g2d.getStroke();
        g2d.setStroke( new BasicStroke(  0.2f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND ) );
        
        i = 0;
        // With i at 0 the outline covers the full area. For example, width 100 gives a rectangle
        // 99 wide, which keeps its right edge inside the bounds, with 10-pixel corner arcs.
        g.drawRoundRect(x + i, y + i, width - i - i - 1, height - i - i - 1, 10, 10);
        Path2D pp = new Path2D.Float();
        pp.moveTo( x+2, y+2 );
        pp.lineTo( x+1+width-2, y+1 );
        pp.lineTo( x+1+width-2, y+1+height-2 );
        pp.lineTo( x+2, y+1+height-2 );
        pp.closePath();
        g2d.setColor( oldColor );
        g2d.setStroke( oldStroke );
    }
}
