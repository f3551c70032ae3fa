/*
 * Forwards the selected index of the main window's range combo to forwardRequestPage whenever the
 * combo fires an action.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectionListener3 implements ActionListener {

    final MainWindow pagerBar;

    ComboSelectionListener3(MainWindow pagerbar) {
        pagerBar = pagerbar;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        // getSelectedIndex gives -1 when nothing is selected, and that value is passed on
        // unchanged.
        MainWindow.forwardRequestPage( pagerBar, pagerBar.rangeCombo.getSelectedIndex() );
    }
}
