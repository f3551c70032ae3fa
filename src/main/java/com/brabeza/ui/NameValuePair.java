/*
 * Holds a name and a string value whose getter never returns null, because a null value is stored
 * as an empty string.
 */
package com.brabeza.ui;

public class NameValuePair {
    private String name;
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        // Going through setValue maps a null value to an empty string here too; the name may still
        // be null.
        setValue(value);
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
        if (this.value == null) {
            this.value = "";
        }
    }
}
