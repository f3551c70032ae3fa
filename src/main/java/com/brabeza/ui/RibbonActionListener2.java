/*
 * Passes each action event to RibbonPanel.forwardButtonAction along with the panel this listener
 * was built for.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonActionListener2
    implements ActionListener
{

    final RibbonPanel panel;

    public void actionPerformed(ActionEvent actionevent)
    {
        RibbonPanel.forwardButtonAction(panel, actionevent);
    }

    RibbonActionListener2(RibbonPanel ribbonpanel)
    {
        panel = ribbonpanel;
    }
}
