/*
 * Copy action that calls copySelection on the first element of SPVFrame.currentView when that
 * element is a Lifecycle, and ignores the event otherwise.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class LifecycleAction extends AbstractAction
{

    final ActionHost host;

    public void actionPerformed(ActionEvent actionevent)
    {
        if(SPVFrame.currentView.getFirst() instanceof Lifecycle)
            ((Lifecycle)SPVFrame.currentView.getFirst()).copySelection();
    }

    LifecycleAction(ActionHost actionhost, String s, Icon icon)
    {
        super(s, icon);
        host = actionhost;
    }
}
