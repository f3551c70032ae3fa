package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionForwarder implements ActionListener {
    final ToolbarPanel owner;

    ToolbarActionForwarder(ToolbarPanel toolbarPanel) {
        owner = toolbarPanel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ToolbarPanel.dispatchAction(owner, event);
    }
}
