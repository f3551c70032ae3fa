package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemListActionListener implements ActionListener {
    final ItemListPanel owner;

    ItemListActionListener(ItemListPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        ItemListPanel.dispatchAction(owner, event);
    }
}
