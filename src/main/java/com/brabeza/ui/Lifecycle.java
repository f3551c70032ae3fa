/*
 * Declares two operations, one for copying the current selection and one for selecting all.
 */
package com.brabeza.ui;

public interface Lifecycle {


    public void copySelection();

    public void selectAll();
}
