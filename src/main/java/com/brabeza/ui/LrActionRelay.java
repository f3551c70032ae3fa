package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionRelay implements ActionListener {

    final ActionOwner2 owner;

    LrActionRelay(ActionOwner2 p) {
        owner = p;
    }

    public void actionPerformed(ActionEvent actionevent) {
        ActionOwner2.handleAction(owner, actionevent);
    }
}
