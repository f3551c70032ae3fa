package com.brabeza.ui;

public enum Orientation {
    LANDSCAPE, PORTRAIT;

    public static Orientation getDefaultOrientation() {
        return LANDSCAPE;
    }
}
