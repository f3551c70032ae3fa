/*
 * Int counter starting at the given value; past Integer.MAX_VALUE, increment wraps to a negative
 * number.
 */
package com.brabeza.ui;

public class Counter {
    private int count;

    public Counter(int count) {
        this.count = count;
    }

    public void increment() {
        count++;
    }

    public int getCount() {
        return count;
    }
}
