/*
 * On any action, calls the options dialog's static date refresh, so the result is the same
 * whichever dialog built this listener.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener2 implements ActionListener
{
    final OptionsDialog dialog;

    ResetActionListener2(OptionsDialog optionsdialog)
    {
        this.dialog = optionsdialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        OptionsDialog.refreshDates();
    }
}
