/*
 * Sends each action event to ActionOwner.openAction, together with the owner this listener was
 * created with.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionForwarder implements ActionListener {
    final ActionOwner owner;

    ToolbarActionForwarder(ActionOwner toolbarPanel) {
        owner = toolbarPanel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ActionOwner.openAction(owner, event);
    }
}
