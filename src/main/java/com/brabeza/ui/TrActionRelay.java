package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrActionRelay implements ActionListener {

    final PopupHost owner;

    TrActionRelay(PopupHost p) {
        owner = p;
    }

    public void actionPerformed(ActionEvent actionevent) {
        PopupHost.handleAction(owner, actionevent);
    }
}
