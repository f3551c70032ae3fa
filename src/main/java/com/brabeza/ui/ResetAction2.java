/*
 * A named action with an icon that calls the static ActionHost.reset each time it is performed.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ResetAction2 extends AbstractAction {
    final ActionHost host;

    ResetAction2(ActionHost host, String name, Icon icon) {
        super(name, icon);
        this.host = host;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ActionHost.reset();
    }
}
