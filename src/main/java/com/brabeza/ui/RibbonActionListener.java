package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event, unchanged, to RibbonPanel's static forwardSyncCombo together with
 * the panel given at construction.
 */
class RibbonActionListener implements ActionListener {
    final RibbonPanel owner;

    RibbonActionListener(RibbonPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        RibbonPanel.forwardSyncCombo(owner, event);
    }
}
