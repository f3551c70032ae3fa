/*
 * Extends a ColumnSpec with an arbitrary tag object, set at construction and publicly writable.
 */
package com.brabeza.ui;

public class TaggedItem extends ColumnSpec {
    public Object tag = null;

    public TaggedItem(final String title, final int size, final int dmode, final int column, final Object tag) {
        super(title, size, dmode, column);
        this.tag = tag;
    }
}
