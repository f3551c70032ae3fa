/*
 * Passes every action event to RibbonPanel.forwardSyncCombo, together with the panel it was
 * created for.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonPanelListener implements ActionListener {
    final RibbonPanel owner;

    RibbonPanelListener(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent x) {
        RibbonPanel.forwardSyncCombo(owner, x);
    }
}
