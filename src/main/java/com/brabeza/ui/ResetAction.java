package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An action that resets the menu state and switches the frame's view.
 * <p/>
 *
 */
class ResetAction extends AbstractAction {
    final SPVFrame frame;

    ResetAction(SPVFrame frame0, String string, Icon icon) {
        super(string, icon);
        frame = frame0;

    }

    /** Reset the menu state and switch to the first view. */
    public void actionPerformed(ActionEvent e) {
        // Reset the menu state
        SPVFrame.menus.reset();

        // Choose the view to load
        SPVFrame.switchView(0, null);
    }
}
