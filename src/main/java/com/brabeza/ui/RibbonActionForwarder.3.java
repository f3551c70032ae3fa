package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonActionForwarder
    implements ActionListener
{
    final RibbonPanel owner;

    RibbonActionForwarder(RibbonPanel ribbonpanel)
    {
        owner = ribbonpanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        RibbonPanel.onAction(owner, actionevent);
    }
}
