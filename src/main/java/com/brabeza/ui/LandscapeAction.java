/*
 * Toolbar action that switches the OrientationToolBar to landscape, refreshes the toolbar's
 * borders and sends the new orientation to the ProjectEventHub. It does nothing when the toolbar
 * is already landscape.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class LandscapeAction extends AbstractAction
{

    final OrientationToolBar toolBar;

    public void actionPerformed(ActionEvent actionevent)
    {
        if(!toolBar.isLandscape())
        {
            OrientationToolBar.setOrientationOf(toolBar, Orientation.LANDSCAPE);
            OrientationToolBar.refreshBorders(toolBar);
            // The orientation is read back from the toolbar instead of passing LANDSCAPE directly,
            // so the hub gets whatever value the toolbar now holds.
            ProjectEventHub.getInstance().setOrientation(OrientationToolBar.getOrientationOf(toolBar), true);
        }
    }

    LandscapeAction(OrientationToolBar orientationtoolbar, String s, Icon icon)
    {
        super(s, icon);
        toolBar = orientationtoolbar;
    }
}
