package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener3 implements ActionListener {
    final RibbonPanel2 owner;

    OwnerActionListener3(RibbonPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel2.invokeSearchPass(owner, e);
    }
}
