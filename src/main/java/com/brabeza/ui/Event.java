/*
 * Action listener that calls refresh on its owning DetailTabPanel for every action event, without
 * reading the event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The detail tab's reload button. */
class Event implements ActionListener {
    final DetailTabPanel owner;

    Event(DetailTabPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.refresh();
    }
}
