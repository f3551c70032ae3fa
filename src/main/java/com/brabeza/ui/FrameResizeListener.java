package com.brabeza.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

/** Keeps the undecorated ribbon window's layout in step with its size. */
class FrameResizeListener extends ComponentAdapter {
    final JFrame frame;

    FrameResizeListener(JFrame frame) {
        this.frame = frame;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        frame.getContentPane().revalidate();
        frame.repaint();
    }
}
