/*
 * Swing action that, each time it is performed, calls the static SPVFrame.switchView(11, null)
 * instead of going through the stored frame.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/** Shows the timeline view. */
class EditAction extends AbstractAction {
    final SPVFrame frame;

    EditAction(SPVFrame frame, String name, Icon icon) {
        super(name, icon);
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SPVFrame.switchView(11, null);
    }
}
