/*
 * Listener that passes each action event on to MainWindow.forwardStepBack for the window given at
 * construction, ignoring the event's contents.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepBackListener implements ActionListener {
    final MainWindow owner;

    StepBackListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainWindow.forwardStepBack(owner);
    }
}
