/*
 * Draw command that sets its stored font on the graphics context, so later commands in the list
 * draw with that font.
 */
package com.brabeza.ui;

import java.awt.Font;
import java.awt.Graphics2D;

class FontCommand extends PainterBase
{
    Font font;
    final DrawCommandList owner;

    public FontCommand(DrawCommandList list, Font font)
    {
        super();
        this.owner = list;
        this.font = font;
    }

    @Override
    void paint(Graphics2D g)
    {
        g.setFont(font);
    }
}
