package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonPanel2Listener implements ActionListener {
    final RibbonPanel2 owner;

    RibbonPanel2Listener(RibbonPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent x) {
        RibbonPanel2.invokeFrameP(owner, x);
    }
}
