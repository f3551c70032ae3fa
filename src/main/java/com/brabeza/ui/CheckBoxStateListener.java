/*
 * Copies the toolbar's auto-check box state into the shared project event hub whenever that box's
 * item state changes, whether it was selected or cleared.
 */
package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckBoxStateListener implements ItemListener
{
    final OrientationToolBar toolBar;

    CheckBoxStateListener(OrientationToolBar orientationToolBar)
    {
        this.toolBar = orientationToolBar;
    }

    @Override
    public void itemStateChanged(ItemEvent itemevent)
    {
        ProjectEventHub hub = ProjectEventHub.getInstance();
        OrientationToolBar orientationtoolbar = toolBar;
        // Reads the box's current state rather than the state carried by the event.
        boolean flag = OrientationToolBar.getAutoCheck(orientationtoolbar).isSelected();
        hub.setAutoCheck(flag);
    }
}
