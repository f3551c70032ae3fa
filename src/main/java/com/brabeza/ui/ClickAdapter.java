/*
 * On a click, asks the owning PaintablePanel whether it accepts the click point and, if so, makes
 * the panel select its current entry.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickAdapter extends MouseAdapter {

    final PaintablePanel owner;

    ClickAdapter(PaintablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(final MouseEvent e) {
        if (owner.accepts(e.getX(), e.getY()))
            owner.selectCurrent();
    }

}
