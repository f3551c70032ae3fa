/*
 * Registers itself on the frame when constructed. When the frame is deactivated, it hides and
 * clears the shared RibbonItem popup.
 */
package com.brabeza.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JWindow;

/** Hides an open ribbon popup when the window loses the focus. */
class WindowHider extends WindowAdapter {
    final JFrame frame;

    WindowHider(JFrame frame) {
        this.frame = frame;
        frame.addWindowListener(this);
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        JWindow popup = RibbonItem.popupWindow;
        // If the focus moves into the popup itself, the popup stays open.
        if (popup != null && e.getOppositeWindow() != popup) {
            popup.setVisible(false);
            RibbonItem.popupWindow = null;
        }
    }
}
