package com.brabeza.ui;

import java.util.HashMap;
import java.util.Map;

/** Keeps settings in memory when no folder can be written. */
public class DefaultValueStore extends AbstractStringStore {
    private final Map<String, String> values = new HashMap<String, String>();

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }
}
