/*
 * Routes each action event, paired with the RibbonPanel given at construction, to
 * RibbonPanel.forwardResourceAction; the listener holds no other state.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener5 implements ActionListener {
    final RibbonPanel owner;

    PanelActionListener5(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardResourceAction(owner, e);
    }
}
