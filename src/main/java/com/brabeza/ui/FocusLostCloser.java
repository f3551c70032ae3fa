/*
 * Closes a ribbon popup when it loses focus. It first resets the hover state of all ribbon
 * buttons. Unless a ribbon button is active, a Timer then runs a FadeTask on the window
 * immediately and every 5 ms after that, and the shared RibbonItem.popupWindow reference is set to
 * null.
 */
package com.brabeza.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Timer;

import javax.swing.JWindow;

class FocusLostCloser extends FocusAdapter {
    final JWindow window;
    final RibbonItem owner;

    FocusLostCloser(RibbonItem owner, JWindow window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        RibbonButton.resetAllHover();

        if (RibbonItem.activeButton != null) {
            return;
        }
        if ((focusEvent != null) && (focusEvent.getOppositeComponent() != null)) {
            final Timer timer = new Timer();
            timer.schedule(new FadeTask(window), 0, 5);
            RibbonItem.popupWindow = null;
            return;
        }
        final Timer timer = new Timer();
        timer.schedule(new FadeTask(window), 0, 5);
        RibbonItem.popupWindow = null;
    }
}
