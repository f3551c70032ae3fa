package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectionListener3 implements ActionListener {

    final PagerBar pagerBar;

    ComboSelectionListener3(PagerBar pagerbar) {
        pagerBar = pagerbar;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        PagerBar.onPageChosen( pagerBar, pagerBar.rangeCombo.getSelectedIndex() );
    }
}
