/*
 * Action listener tied to one MainWindow; on any action event it calls
 * MainWindow.forwardSaveIfChanged with that window.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
     final MainWindow window;

    RefreshActionListener(MainWindow window) {
         this.window = window;
     }

    @Override
    public void actionPerformed(ActionEvent e) {
         MainWindow.forwardSaveIfChanged(this.window);
     }
 }
