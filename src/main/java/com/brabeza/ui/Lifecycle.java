package com.brabeza.ui;

public interface Lifecycle {


    public void start();

    public void stop();
}
