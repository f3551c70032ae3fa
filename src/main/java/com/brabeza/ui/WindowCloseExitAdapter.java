/*
 * When the window is closing, clears the frame's page selection and then ends the whole JVM with
 * status 0.
 */
package com.brabeza.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WindowCloseExitAdapter extends WindowAdapter
{
    protected WindowCloseExitAdapter()
    {
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        SPVFrame.clearPageSelection();
        System.exit(0);
    }
}
