/*
 * Action listener that hands every action event, with its owning RibbonPanel, to
 * RibbonPanel.forwardButtonAction, holding no state besides that owner.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListenerAlt implements ActionListener {
    final RibbonPanel owner;

    DelegatingActionListenerAlt(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardButtonAction(owner, e);
    }
}
