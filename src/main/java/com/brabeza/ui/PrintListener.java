/*
 * Action listener that, on any action, calls MainWindow.forwardDiscardModel for the MainWindow it
 * was built with.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintListener implements ActionListener {
    final MainWindow owner;

    PrintListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainWindow.forwardDiscardModel(owner);
    }
}
