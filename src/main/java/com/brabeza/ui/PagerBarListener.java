/*
 * Sends every action from its source to the owning MainWindow as a request to show page 0.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PagerBarListener implements ActionListener {
    final MainWindow owner;

    PagerBarListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.goToPage(0);
    }
}
