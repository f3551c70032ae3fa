package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonActionForwarder implements ActionListener {
    final RibbonPanel ribbonPanel;
    RibbonActionForwarder(RibbonPanel ribbonPanel) {
        this.ribbonPanel = ribbonPanel;
    }

    public void actionPerformed(ActionEvent e) {
        RibbonPanel.invokeAction(ribbonPanel, e);
    }
}
