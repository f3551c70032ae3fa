/*
 * Declares how to get and set an integer zoom level and how to zoom in or out.
 */
package com.brabeza.ui;

public interface Indexed {
    public int getZoomLevel();
    public void setZoomLevel(int zIndex);
    public void zoom(boolean in);
}
