package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter: forwards action to owner
 */
class MenuActionListener implements ActionListener {

    final ActionOwner2 owner;

    MenuActionListener(ActionOwner2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ActionOwner2.performMenuAction(owner, e);
    }
}
