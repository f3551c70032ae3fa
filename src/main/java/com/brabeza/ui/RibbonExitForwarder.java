package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonExitForwarder implements ActionListener {
    final RibbonPanel2 owner;

    RibbonExitForwarder(RibbonPanel2 ribbonPanel2) {
        owner = ribbonPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        RibbonPanel2.invokeExit(owner, event);
    }
}
