package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;

/**
 * The ribbon window's root pane. It keeps the frame's menu bar, shown at no
 * height, so that its keyboard shortcuts still work.
 */
class RootPaneHolder extends JRootPane {

    RootPaneHolder(JFrame frame) {
        JMenuBar menuBar = frame.getJMenuBar();
        if (menuBar != null) {
            menuBar.setPreferredSize(new Dimension(0, 0));
            setJMenuBar(menuBar);
        }
    }
}
