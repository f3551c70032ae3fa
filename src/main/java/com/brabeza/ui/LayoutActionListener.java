/*
 * Forwards each action event, together with the panel it was built with, to the ribbon panel's
 * level combo toggle handler.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LayoutActionListener implements ActionListener
{
    final RibbonPanel panel;

    LayoutActionListener(RibbonPanel ribbonpanel)
    {
        this.panel = ribbonpanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        RibbonPanel.forwardLevelComboToggle(panel, actionevent);
    }
}
