/*
 * Moves the owner's scroll bar by one unit per wheel event: up in value for a positive rotation,
 * down otherwise.
 */
package com.brabeza.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelScroller implements MouseWheelListener {

    final ChartContext owner;

    WheelScroller(ChartContext owner) {
        this.owner = owner;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        // With mode zero, a positive rotation ends after the increment. Otherwise control reaches
        // the decrement below, which a zero rotation also takes.
        if (e.getWheelRotation() > 0) {
            owner.scrollBar.setValue(owner.scrollBar.getValue() + 1);
            if (ChartContext.mode == 0)
                return;
        }
        owner.scrollBar.setValue(owner.scrollBar.getValue() - 1);
    }

}
