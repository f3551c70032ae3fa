package com.brabeza.ui;

public enum Orientation {
    LANDSCAPE, PORTRAIT;

    public static Orientation getDefaultOrientation() {
        return LANDSCAPE;
    }

    /** The button label of the timeline's toolbar. */
    @Override
    public String toString() {
        return LocaleStrings.getLocalized(this == LANDSCAPE ? "print.landscape" : "print.portrait");
    }
}
