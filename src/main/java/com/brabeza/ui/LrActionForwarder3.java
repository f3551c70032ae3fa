/*
 * Action listener that hands every event, with its RibbonPanel, to the static
 * RibbonPanel.forwardTypeComboToggle, which does the work.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionForwarder3 implements ActionListener {
    final RibbonPanel owner;

    LrActionForwarder3(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardTypeComboToggle(owner, e);
    }
}
