package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListener implements ActionListener {

    final PagerBar bar;

    FrameActionListener(PagerBar cueBar) {
        bar = cueBar;
    }

    public void actionPerformed(ActionEvent event) {
        PagerBar.onRedo(bar);
    }
}
