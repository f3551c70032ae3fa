/*
 * Sends each action event to RibbonPanel.forwardRadioAction, together with the panel that owns
 * this listener.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonActionForwarder implements ActionListener {
    final RibbonPanel owner;

    RibbonActionForwarder(RibbonPanel ribbonPanel) {
        owner = ribbonPanel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        RibbonPanel.forwardRadioAction(owner, event);
    }
}
