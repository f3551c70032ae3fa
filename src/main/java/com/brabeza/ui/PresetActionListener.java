/*
 * Forwards each action event, together with the panel it was built with, to the ribbon panel's
 * radio action handler.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PresetActionListener implements ActionListener
{
    final RibbonPanel panel;

    PresetActionListener(RibbonPanel toolbarPanel)
    {
        this.panel = toolbarPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        RibbonPanel.forwardRadioAction(panel, actionevent);
    }
}
