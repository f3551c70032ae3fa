/*
 * Immutable pair of a writability flag and an error message; the flag is a Boolean, so it may be
 * null as well as true or false.
 */
package com.brabeza.ui;

public class StoreStatus {
    private final Boolean writable;
    private final String error;

    public StoreStatus(Boolean writable, String error) {
        this.writable = writable;
        this.error = error;
    }

    public Boolean getWritable() {
        return writable;
    }

    public String getError() {
        return error;
    }
}
