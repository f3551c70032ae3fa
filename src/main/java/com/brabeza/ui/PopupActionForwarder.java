/*
 * Action listener that hands each event, together with its stored owner, to
 * ActionOwner32.accessOpenSecondPopup.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionForwarder
    implements ActionListener
{
    final ActionOwner32 owner;

    PopupActionForwarder(ActionOwner32 ribbonpanel2)
    {
        owner = ribbonpanel2;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        ActionOwner32.accessOpenSecondPopup(owner, actionevent);
    }
}
