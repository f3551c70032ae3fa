package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {
    final ToolbarPanel owner;

    OwnerActionListener(ToolbarPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ToolbarPanel.exitApplication(owner, e);
    }
}
