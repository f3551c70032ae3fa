/*
 * Routes each action event to RibbonPanel.forwardSyncCombo together with the panel supplied at
 * construction, so that panel handles the action.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter: forwards action to owner
 */
class MenuActionListener implements ActionListener {

    final RibbonPanel owner;

    MenuActionListener(RibbonPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardSyncCombo(owner, e);
    }
}
