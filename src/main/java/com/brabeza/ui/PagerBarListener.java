package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PagerBarListener implements ActionListener {
    final PagerBar owner;

    PagerBarListener(PagerBar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.goToPage(0);
    }
}
