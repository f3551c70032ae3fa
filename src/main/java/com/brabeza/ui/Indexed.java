package com.brabeza.ui;

public interface Indexed {
    public int getIndex2();
    public void setIndex2(int zIndex);
    public void setEnabled(boolean enabled);
}
