/*
 * An ActionListener that keeps a RibbonPanel and passes each action event, with that panel, to
 * RibbonPanel's static forwardButtonAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionRelay implements ActionListener {

    final RibbonPanel owner;

    LrActionRelay(RibbonPanel p) {
        owner = p;
    }

    public void actionPerformed(ActionEvent actionevent) {
        RibbonPanel.forwardButtonAction(owner, actionevent);
    }
}
