/*
 * Wraps a string-valued CredentialProperty, storing the boolean as the text "true" or "false" and
 * parsing it back on each read.
 */
package com.brabeza.ui;

/** A yes/no setting kept in the settings store. */
public class BooleanSetting {
    private final CredentialProperty property;

    public BooleanSetting(CredentialStore store, String key, boolean defaultValue) {
        property = new CredentialProperty(store, key, Boolean.toString(defaultValue));
    }

    public boolean getValue() {
        // parseBoolean gives true only for "true" in any case. Any other stored text, or null,
        // reads as false.
        return Boolean.parseBoolean(property.getCurrentText());
    }

    public void setValue(boolean value) {
        property.applyValue(Boolean.toString(value));
    }

    public void resetValue() {
        property.resetToDefault();
    }

    public void addListener(ResultCallback listener) {
        property.addListener(listener);
    }
}
