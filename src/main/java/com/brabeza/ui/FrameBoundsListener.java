/*
 * Listens for resize and move events and, once the frame's loaded flag is set, asks the frame to
 * save its size or its position to match the event.
 */
package com.brabeza.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FrameBoundsListener extends ComponentAdapter {
    final SPVFrame frame;

    FrameBoundsListener(SPVFrame f) {
        frame = f;
    }

    @Override
    public void componentResized(final ComponentEvent e) {
        if (frame.loaded) frame.saveWindowSize();
    }

    @Override
    public void componentMoved(final ComponentEvent e) {
        if (frame.loaded) frame.saveWindowPosition();
    }

}
