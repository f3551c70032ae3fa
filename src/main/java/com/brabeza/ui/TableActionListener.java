/*
 * Routes each action event, together with its ActionOwner32 owner, to the static
 * ActionOwner32.accessSetPortrait, which handles it.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableActionListener implements ActionListener {
    final ActionOwner32 owner;

    TableActionListener(ActionOwner32 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionOwner32.accessSetPortrait(owner, e);
    }
}
