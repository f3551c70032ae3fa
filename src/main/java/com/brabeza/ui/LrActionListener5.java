package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionListener5 implements ActionListener{
    LrActionListener5(ActionOwner2 actionOwner2) {
        owner = actionOwner2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ActionOwner2.invokeAction(owner, actionEvent);
    }

    final ActionOwner2 owner;
}
