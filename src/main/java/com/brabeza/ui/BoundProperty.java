/*
 * Holds one string setting backed by a CredentialStore. The constructor reads the stored value for
 * the key, falling back to the default. setValue writes the new value to the store along with the
 * old one, then notifies any listeners. The listener dispatcher is created only when the first
 * listener is added, so setting a value before then notifies no one.
 */
package com.brabeza.ui;

public abstract class BoundProperty {
    private CredentialStore store;
    private String key;
    private String defaultValue;
    private String value;
    private EventDispatcher listeners;
    public static boolean dirty;

    protected BoundProperty(CredentialStore store, String key, String defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = this.store.getValue(this.key, this.defaultValue);
    }

    protected String getValue() {
        return value;
    }

    protected void setValue(String value) {
        final String oldValue = this.value;
        this.value = value;
        store.setValue(key, this.value, oldValue);
        if (listeners != null) {
            listeners.fireEvent(this, this.value, oldValue);
        }
    }

    public boolean isDefault() {
        return value.equals(defaultValue);
    }

    public void addListener(ResultCallback valueChangeListener) {
        if (listeners == null) {
            listeners = new EventDispatcher();
        }
        listeners.addListener(valueChangeListener);
    }
}
