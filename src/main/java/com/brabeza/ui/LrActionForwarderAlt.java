/*
 * Passes each action event, paired with its stored RibbonPanel, on to
 * RibbonPanel.forwardButtonAction, the same as LrActionForwarder.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionForwarderAlt implements ActionListener {
    final RibbonPanel panel;

    LrActionForwarderAlt(RibbonPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        RibbonPanel.forwardButtonAction(this.panel, event);
    }
}
