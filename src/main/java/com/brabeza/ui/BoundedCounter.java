package com.brabeza.ui;

/**
 * Wrapper for int
 *
 * Provides simplified handling of the constrained counter
 */
public class BoundedCounter {

    /**
     * Counter value
     */
    int value;

    public BoundedCounter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Increments value unless it's 4
     */
    public void increment() {
        if (value == 4) return;
        value++;
    }

    /**
     * Decrements value unless it's 0
     */
    public void decrement() {
        if (value == 0) return;
        value--;
    }
}
