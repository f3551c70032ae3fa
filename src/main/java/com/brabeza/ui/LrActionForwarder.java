/*
 * Passes each action event, together with the RibbonPanel given at construction, on to
 * RibbonPanel.forwardButtonAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionForwarder implements ActionListener {
    final RibbonPanel panel;

    LrActionForwarder(RibbonPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        RibbonPanel.forwardButtonAction(this.panel, event);
    }
}
