/*
 * Passes each action event, unchanged, to ActionOwner32.accessOpenFirstPopup together with the
 * panel given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonMenuActionForwarder implements ActionListener {

    final ActionOwner32 panel;

    RibbonMenuActionForwarder(ActionOwner32 panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        ActionOwner32.accessOpenFirstPopup(panel, e);
    }
}
