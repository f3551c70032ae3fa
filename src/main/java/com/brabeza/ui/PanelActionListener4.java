package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener4 implements ActionListener {
    final RibbonPanel owner;

    PanelActionListener4(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardButtonAction(owner, e);
    }
}
