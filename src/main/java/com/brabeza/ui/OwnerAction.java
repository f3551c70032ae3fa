/*
 * A named Swing action that calls SelectionDialog.triggerAction for the dialog it was created
 * with; the event itself is ignored.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OwnerAction extends AbstractAction {
    final SelectionDialog dialog;

    OwnerAction(SelectionDialog dialog, String name) {
        super(name);
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SelectionDialog.triggerAction(this.dialog);
    }
}
