package com.brabeza.ui;

public interface TableSource {
    FilterToolBar getPanel2();
    void applyState(boolean offWeb, FilterToolBar panel2);
}
