/*
 * An ActionListener that keeps an ActionController and passes each action event, with that
 * controller, to ActionController's static handleAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QrActionRelay implements ActionListener {

    final ActionController owner;

    QrActionRelay(ActionController p) {
        owner = p;
    }

    public void actionPerformed(ActionEvent actionevent) {
        ActionController.handleAction(owner, actionevent);
    }
}
