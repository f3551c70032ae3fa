// Stand-in for Java's com.sun.awt.AWTUtilities, gone from the JDK since Java 11.
// Only the members the project calls, doing the work through java.awt.Window.
package com.sun.awt;

import java.awt.Window;

public final class AWTUtilities
{
    private AWTUtilities()
    {
    }

    public static void setWindowOpacity(Window window, float opacity)
    {
        window.setOpacity(opacity);
    }

    public static float getWindowOpacity(Window window)
    {
        return window.getOpacity();
    }
}
