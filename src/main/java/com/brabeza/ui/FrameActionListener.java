/*
 * Hands each action event to MainWindow.forwardRedo for the window given at construction; the
 * event itself is not read.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListener implements ActionListener {

    final MainWindow bar;

    FrameActionListener(MainWindow cueBar) {
        bar = cueBar;
    }

    public void actionPerformed(ActionEvent event) {
        MainWindow.forwardRedo(bar);
    }
}
