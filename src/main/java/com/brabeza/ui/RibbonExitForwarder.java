/*
 * Sends each action event to ActionOwner32.accessExitApp, together with the owner this listener
 * was created with.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonExitForwarder implements ActionListener {
    final ActionOwner32 owner;

    RibbonExitForwarder(ActionOwner32 ribbonPanel2) {
        owner = ribbonPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ActionOwner32.accessExitApp(owner, event);
    }
}
