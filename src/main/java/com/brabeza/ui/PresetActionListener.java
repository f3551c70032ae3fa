package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PresetActionListener implements ActionListener
{
    final ToolbarPanel panel;

    PresetActionListener(ToolbarPanel toolbarPanel)
    {
        this.panel = toolbarPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        ToolbarPanel.actionP(panel, actionevent);
    }
}
