package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener3 implements ActionListener {
    final ActionOwner32 owner;

    OwnerActionListener3(ActionOwner32 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionOwner32.accessOnSearchAction(owner, e);
    }
}
