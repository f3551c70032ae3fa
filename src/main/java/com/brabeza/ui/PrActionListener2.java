/*
 * Action listener that passes each event, together with its ActionOwner, to the static
 * ActionOwner.printAction method.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrActionListener2 implements ActionListener{
    PrActionListener2(ActionOwner owner) {
        owner2 = owner;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ActionOwner.printAction(owner2, actionEvent);
    }

    final ActionOwner owner2;
}
