package com.brabeza.ui;

/** Called once at start-up, after the settings are read. Nothing more to set up. */
public class StartupHook {
    public StartupHook() {
    }
}
