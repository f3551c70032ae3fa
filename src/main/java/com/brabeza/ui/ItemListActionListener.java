/*
 * Forwards every action event, unchanged, to MenuBuilder's static forwardAction together with the
 * builder given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemListActionListener implements ActionListener {
    final MenuBuilder owner;

    ItemListActionListener(MenuBuilder panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        MenuBuilder.forwardAction(owner, event);
    }
}
