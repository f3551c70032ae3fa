/*
 * Action that resets the frame's menus, switches the frame to view index 9 with no argument, and
 * gives keyboard focus to the chart component.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowHomeAction extends AbstractAction
{
    final SPVFrame actpane;

    ShowHomeAction(SPVFrame frame, String s, Icon icon)
    {
        super(s, icon);
        this.actpane = frame;
    }

    @Override
    public void actionPerformed(ActionEvent differentactionevent)
    {
        SPVFrame.menus.reset();
        SPVFrame.switchView(9, null);
        SPVFrame.chartContext.getComponent().requestFocus();
    }
}
