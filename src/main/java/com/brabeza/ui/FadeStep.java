/*
 * Runnable that applies a FadeTask's current opacity to its window and repaints the window,
 * discarding any exception either call throws.
 */
package com.brabeza.ui;

import com.sun.awt.AWTUtilities;

class FadeStep
    implements Runnable
{

    final FadeTask task;

    FadeStep(FadeTask fadetask)
    {
        task = fadetask;
    }

    public void run()
    {
        try
        {
            AWTUtilities.setWindowOpacity(task.window, task.opacity);
            task.window.repaint();
        }
        catch(Exception ex) { }
    }
}
