package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonActionListener implements ActionListener {
    final RibbonPanel owner;

    RibbonActionListener(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.handleAction(this.owner, e);
    }
}
