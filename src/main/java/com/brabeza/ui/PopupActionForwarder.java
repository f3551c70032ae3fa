package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionForwarder
    implements ActionListener
{
    final RibbonPanel2 owner;

    PopupActionForwarder(RibbonPanel2 ribbonpanel2)
    {
        owner = ribbonpanel2;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        RibbonPanel2.invokeSecondPopup(owner, actionevent);
    }
}
