/*
 * Action listener that passes each event, together with its ActionOwner32, to the static
 * ActionOwner32.accessSetLandscape method.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UrActionListener2 implements ActionListener{
    UrActionListener2(ActionOwner32 actionOwner32) {
        owner2 = actionOwner32;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ActionOwner32.accessSetLandscape(owner2, actionEvent);
    }

    final ActionOwner32 owner2;
}
