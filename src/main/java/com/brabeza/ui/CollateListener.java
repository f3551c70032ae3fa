/*
 * Enables the panel's settings control only while its collate check box is selected, reading the
 * box again on each action event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CollateListener
    implements ActionListener
{

    final PrintSetupPanel panel;

    public void actionPerformed(ActionEvent actionevent)
    {
        panel.settings.setEnabled(panel.collateCheckBox.isSelected());
    }

    CollateListener(PrintSetupPanel printsetuppanel)
    {
        panel = printsetuppanel;
    }
}
