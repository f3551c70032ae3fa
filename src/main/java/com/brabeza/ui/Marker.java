package com.brabeza.ui;

public interface Marker {
    // Interface marker - no methods
}
