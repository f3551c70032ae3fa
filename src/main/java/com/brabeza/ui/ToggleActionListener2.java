/*
 * Forwards each action event, together with the panel it was built with, to the static print pages
 * handler on ActionOwner32.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener2 implements ActionListener
{
    final ActionOwner32 panel;

    ToggleActionListener2(ActionOwner32 ribbonPanel)
    {
        this.panel = ribbonPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        ActionOwner32.accessPrintPages(panel, actionevent);
    }
}
