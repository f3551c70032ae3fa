/*
 * Action listener that passes every event it receives, together with its stored controller, to the
 * static ActionController.onAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerActionForwarder
    implements ActionListener
{
    final ActionController owner;

    ControllerActionForwarder(ActionController actioncontroller)
    {
        owner = actioncontroller;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        ActionController.onAction(owner, actionevent);
    }
}
