/*
 * Keeps the RibbonPanel it was built for and passes each action event, paired with that panel, to
 * RibbonPanel.forwardButtonAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener3
    implements ActionListener
{
    final RibbonPanel owner;

    PanelActionListener3(RibbonPanel ribbonpanel)
    {
        owner = ribbonpanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        RibbonPanel.forwardButtonAction(owner, actionevent);
    }
}
