/*
 * Handles OK on a message dialog: stores the trimmed output text, hides the dialog, and activates
 * the transaction panel only if that text is non-empty.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOkListener implements ActionListener {
    final MessageDialog dialog;

    DialogOkListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Trimming first makes whitespace-only text count as empty.
        MessageDialog.storeText(MessageDialog.getOutputArea().getText().trim());
        MessageDialog.getInstance().setVisible(false);
        TransactionPanel.setActive(MessageDialog.getStoredText().length() > 0);
    }
}
