/*
 * Binds a credential property to a store and remembers two texts: the default text given at
 * construction and a cached current text. applyValue updates the cache and writes it through
 * setValue, and resetToDefault applies the default the same way.
 */
package com.brabeza.ui;

public class CredentialProperty extends BoundProperty
{

    public CredentialProperty(CredentialStore credentialstore, String s, String s1)
    {
        super(credentialstore, s, s1);
        defaultText = s1;
        currentText = getValue();
    }

    public String getDefaultText()
    {
        return defaultText;
    }

    public String getCurrentText()
    {
        return currentText;
    }

    public void applyValue(String s)
    {
        currentText = s;
        setValue(currentText);
    }

    public void resetToDefault()
    {
        applyValue(defaultText);
    }

    private String defaultText;
    private String currentText;
}
