package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener6 implements ActionListener {
    final RibbonPanel owner;

    PanelActionListener6(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardButtonAction(owner, e);
    }
}
