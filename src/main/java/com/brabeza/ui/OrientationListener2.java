package com.brabeza.ui;

public interface OrientationListener2 {
    void setOrientation(Orientation orientation);

    void setAutoCheck(boolean locked);
}
