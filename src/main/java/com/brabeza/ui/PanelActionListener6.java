/*
 * Holds the RibbonPanel passed to its constructor and sends every action event, with that panel,
 * on to RibbonPanel.forwardButtonAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener6
    implements ActionListener
{

    final RibbonPanel panel;

    public void actionPerformed(ActionEvent actionevent)
    {
        RibbonPanel.forwardButtonAction(panel, actionevent);
    }

    PanelActionListener6(RibbonPanel ribbonpanel)
    {
        panel = ribbonpanel;
    }
}
