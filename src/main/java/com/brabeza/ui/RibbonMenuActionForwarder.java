package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonMenuActionForwarder implements ActionListener {

    final RibbonPanel2 panel;

    RibbonMenuActionForwarder(RibbonPanel2 panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        RibbonPanel2.invokeOpenMenu(panel, e);
    }
}
