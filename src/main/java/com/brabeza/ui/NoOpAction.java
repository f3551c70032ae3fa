/*
 * A named action with an icon whose actionPerformed has an empty body, so triggering it has no
 * effect.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class NoOpAction extends AbstractAction
{

    final ActionHost host;

    public void actionPerformed(ActionEvent actionevent)
    {
    }

    NoOpAction(ActionHost actionhost, String s, Icon icon)
    {
        super(s, icon);
        host = actionhost;
    }
}
