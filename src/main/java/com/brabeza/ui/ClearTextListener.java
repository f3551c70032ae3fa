/*
 * Action listener that empties the OptionsDialog's format label on each event, reaching it through
 * the static getter.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearTextListener implements ActionListener {

    final OptionsDialog owner;

    ClearTextListener(OptionsDialog arg) {
        this.owner = arg;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OptionsDialog.getFormatLabel().setText("");
    }

}
