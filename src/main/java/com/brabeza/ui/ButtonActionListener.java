/*
 * Adapts Swing action events for ActionOwner by handing each event, with its owner, to the static
 * ActionOwner.actionRecent3.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {

    final ActionOwner owner;

    ButtonActionListener(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionOwner.actionRecent3(owner, e);
    }
}
