/*
 * Action that first calls ActionHost.reset() and then the static SPVFrame.switchView(0, null),
 * without going through the stored frame.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/** Shows the first page of the file. */
class HomeAction extends AbstractAction {
    final SPVFrame frame;

    HomeAction(SPVFrame frame, String name, Icon icon) {
        super(name, icon);
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionHost.reset();
        SPVFrame.switchView(0, null);
    }
}
