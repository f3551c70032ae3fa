/*
 * Routes each action event to the static ActionController.performAction, passing along the owner
 * given at construction so that controller handles the event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter: forwards action to owner
 */
class ForwardingActionListener implements ActionListener {

    final ActionController owner;

    ForwardingActionListener(ActionController owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ActionController.performAction(owner, e);
    }
}
