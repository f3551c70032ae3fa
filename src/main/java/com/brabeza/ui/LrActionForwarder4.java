/*
 * Action listener that hands every event, with its RibbonPanel, to the static
 * RibbonPanel.forwardResourceComboToggle, which does the work.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionForwarder4 implements ActionListener {
    final RibbonPanel owner;

    LrActionForwarder4(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardResourceComboToggle(owner, e);
    }
}
