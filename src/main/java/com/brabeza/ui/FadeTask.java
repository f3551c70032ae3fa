/*
 * Timer task that lowers a window's opacity by 0.05 per run on the Swing event thread, starting
 * from the window's opacity at construction.
 */
package com.brabeza.ui;

import com.sun.awt.AWTUtilities;

import java.util.TimerTask;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;

class FadeTask extends TimerTask{

    JWindow window;
    float opacity;

    public FadeTask(JWindow window){
        this.window = window;
        opacity = AWTUtilities.getWindowOpacity(window);
    }

    @Override
    public void run(){
        if( opacity > 0.1f )
        {
            opacity = opacity - 0.05f;
            SwingUtilities.invokeLater(new FadeStep(this));
            if( SPVFrame.messageCount == 0 ) return;
        }
        // Reached when the opacity is already at or below 0.1, or when SPVFrame.messageCount is
        // non-zero.
        SwingUtilities.invokeLater(new HideWindowTask(this));
        cancel();
    }

}
