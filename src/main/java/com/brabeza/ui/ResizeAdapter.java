/*
 * On each resize of the component it listens to, asks the owner's page view to update its layout.
 */
package com.brabeza.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter extends ComponentAdapter {

    final MainFrame owner;

    ResizeAdapter(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Does nothing when pageViewOf returns null.
     */
    public void componentResized(ComponentEvent e) {
        if (MainFrame.pageViewOf(owner) != null) {
            MainFrame.pageViewOf(owner).updateLayout();
        }
    }
}
