package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An action that schedules a refresh of the frame.
 * <p/>
 *
 */
class FrameAction extends AbstractAction {
    final SPVFrame frame;
    final ActionHost actionHost;

    FrameAction(ActionHost actionHost0, String s, Icon icon, SPVFrame frame0) {
        super(s, icon);
        actionHost = actionHost0;
        frame = frame0;
    }

    /**
     * Schedules a refresh of the frame.
     *
     * @param e - the event calling this method.
     */
    public void actionPerformed(ActionEvent e) {
        frame.scheduleRefresh();
    }
}
