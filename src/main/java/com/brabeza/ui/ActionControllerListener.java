/*
 * Adapts Swing action events to the static ActionController.handleAction, passing along the
 * controller it was built with.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionControllerListener implements ActionListener {
    final ActionController owner;

    ActionControllerListener(ActionController owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent x) {
        ActionController.handleAction(owner, x);
    }
}
