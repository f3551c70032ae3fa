/*
 * Forwards each action event, together with its owner, to the static ActionOwner.saveAction; the
 * owner is the only state it holds.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {
    final ActionOwner owner;

    ToolbarActionListener(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionOwner.saveAction(this.owner, e);
    }
}
