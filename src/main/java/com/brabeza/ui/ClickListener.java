package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickListener extends MouseAdapter {
    final ItemListPanel owner;

    ClickListener(ItemListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        ItemListPanel.dispatchClick(owner, e);
    }
}
