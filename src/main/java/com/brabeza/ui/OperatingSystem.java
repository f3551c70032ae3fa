/*
 * Six operating system values, with Vista and 7 kept apart from other Windows.
 */
package com.brabeza.ui;

public enum OperatingSystem {
    WindowsVista, Windows7, Windows, Mac, Linux, Unix
}
