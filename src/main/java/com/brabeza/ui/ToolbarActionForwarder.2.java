package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionForwarder implements ActionListener {

    final ToolbarPanel poolReference;

    ToolbarActionForwarder(ToolbarPanel pool) {
        poolReference = pool;
    }

    public void actionPerformed(ActionEvent e) {
        ToolbarPanel.invokeRecent1(poolReference, e);
    }
}
