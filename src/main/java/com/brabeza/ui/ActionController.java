/*
 * A transparent popup panel of 200 by 100 with a border layout and the program's font applied. Its
 * three static action entry points all do the same thing: tell the panel's focus listener, if one
 * is set, that focus was lost.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

/** The quick row's second popup. */
public class ActionController extends LinkedPanel {

    public ActionController() {
        setOpaque(false);
        setPreferredSize(new Dimension(200, 100));
        setLayout(new BorderLayout());
        JFrameRibbonTest.applyFont(this);
    }

    private void closePopup(ActionEvent e) {
        if (getFocusListener() != null) {
            // The listener receives null rather than a FocusEvent, so it must not read the event.
            getFocusListener().focusLost(null);
        }
    }

    static void handleAction(ActionController owner, ActionEvent e) {
        owner.closePopup(e);
    }

    static void onAction(ActionController owner, ActionEvent e) {
        owner.closePopup(e);
    }

    static void performAction(ActionController owner, ActionEvent e) {
        owner.closePopup(e);
    }
}
