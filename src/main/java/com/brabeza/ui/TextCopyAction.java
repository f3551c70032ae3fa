/*
 * Copies the current text of the owner's text field through ActionHost.copyText whenever the
 * action fires.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TextCopyAction extends AbstractAction {
    final ListOwner owner;

    TextCopyAction(ListOwner owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionHost.copyText(owner.textField.getText());
    }
}
