package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListActionListener implements ActionListener {
    final ActionOwner2 owner;

    ListActionListener(ActionOwner2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionOwner2.handleAction(owner, e);
    }
}
