/*
 * An ActionListener that keeps a ListOwner and passes each action event, with that owner, to
 * ListOwner's static handleAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrActionRelay implements ActionListener {

    final ListOwner owner;

    TrActionRelay(ListOwner p) {
        owner = p;
    }

    public void actionPerformed(ActionEvent actionevent) {
        ListOwner.handleAction(owner, actionevent);
    }
}
