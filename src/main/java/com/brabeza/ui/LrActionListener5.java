/*
 * Action listener that hands each event, together with its RibbonPanel, to the static
 * RibbonPanel.forwardRadioAction method.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionListener5 implements ActionListener{
    LrActionListener5(RibbonPanel actionOwner2) {
        owner = actionOwner2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        RibbonPanel.forwardRadioAction(owner, actionEvent);
    }

    final RibbonPanel owner;
}
