package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener2 implements ActionListener
{
    final RibbonPanel2 panel;

    ToggleActionListener2(RibbonPanel2 ribbonPanel)
    {
        this.panel = ribbonPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        RibbonPanel2.invokePrint(panel, actionevent);
    }
}
