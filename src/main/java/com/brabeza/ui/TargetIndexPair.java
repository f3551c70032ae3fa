/*
 * Holds an item source together with an integer index, both visible within the package.
 */
package com.brabeza.ui;

public class TargetIndexPair {

    ItemSource target = null;
    int index = 0;

    public TargetIndexPair(ItemSource target, int index) {
        this.target = target;
        this.index = index;
    }
}
