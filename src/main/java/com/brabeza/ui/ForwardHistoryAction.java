/*
 * Action that moves one step forward in the navigation history and activates that view, with the
 * navigating flag raised around the switch.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ForwardHistoryAction extends AbstractAction
{
    final ActionHost host;

    ForwardHistoryAction(ActionHost host, String s, Icon icon)
    {
        super(s, icon);
        this.host = host;
    }

    @Override
    public void actionPerformed(ActionEvent differentactionevent)
    {
        ViewerPane.setNavigating( true );
        // When the cursor is already at the last entry, forward returns the current entry again.
        SPVFrame.activateView(NavigationHistory.forward());
        ViewerPane.setNavigating( false );
    }
}
