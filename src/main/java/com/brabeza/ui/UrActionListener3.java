/*
 * Forwards every action event, unchanged, to its owner through the static
 * ActionOwner32.accessForwardToFirstToolbarAction helper.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UrActionListener3 implements ActionListener {
    final ActionOwner32 owner;

    UrActionListener3(ActionOwner32 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionOwner32.accessForwardToFirstToolbarAction(owner, e);
    }
}
