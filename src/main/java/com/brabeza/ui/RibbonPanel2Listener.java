/*
 * Forwards each action event, unchanged, to ActionOwner32's static third-toolbar handler, along
 * with the owner captured at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonPanel2Listener implements ActionListener {
    final ActionOwner32 owner;

    RibbonPanel2Listener(ActionOwner32 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent x) {
        ActionOwner32.accessForwardToThirdToolbarAction(owner, x);
    }
}
