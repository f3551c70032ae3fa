/*
 * Abstract key-value string store; subclasses supply defaulted reads and writes.
 */
package com.brabeza.ui;

public abstract class AbstractStringStore {
    public abstract String getString(String key, String defaultValue);
    public abstract void putString(String key, String value);
}
