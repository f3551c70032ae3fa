/*
 * Passes each action event, with the RibbonPanel given at construction, to
 * RibbonPanel.forwardMenuAction1 and keeps no other state.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener8 implements ActionListener {
    final RibbonPanel owner;

    PanelActionListener8(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardMenuAction1(owner, e);
    }
}
