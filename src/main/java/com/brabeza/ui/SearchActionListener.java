/*
 * Forwards every action event, with its owner, to ActionOwner32's static search accessor, so the
 * owner's search runs in response.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchActionListener implements ActionListener {
    final ActionOwner32 owner;

    SearchActionListener(ActionOwner32 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionOwner32.accessRunSearch(this.owner, e);
    }
}
