/*
 * Action that shows the message dialog, parented on the shared SPVFrame instance rather than on
 * the owning panel.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ShowDialogAction extends AbstractAction {

    final TransactionPanel owner;

    ShowDialogAction(TransactionPanel owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MessageDialog.showDialog(SPVFrame.instance);
    }
}
