package com.brabeza.ui;

/** Render mode flag read by the cell renderers; stays 0. */
public class RenderFlags {
    public static int flag = 0;
}
