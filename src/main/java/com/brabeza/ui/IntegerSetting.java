/*
 * Keeps an int copy beside a string-backed BoundProperty: the constructor parses the superclass
 * value, and setValue(int) updates the copy before storing its decimal text.
 */
package com.brabeza.ui;

public class IntegerSetting extends BoundProperty {

  private int intValue = 0;
  private int defaultIntValue = 0;

  public IntegerSetting(CredentialStore store, String name, int defaultValue) {
    super(store, name, Integer.toString(defaultValue));

    defaultIntValue = defaultValue;
    // Parses the string the superclass reports, so non-numeric text there throws
    // NumberFormatException here.
    intValue = Integer.parseInt(getValue());
  }

  public int getIntValue() {
    return this.intValue;
  }

  public void setValue(int value) {
    this.intValue = value;
    setValue(Integer.toString(this.intValue));
  }

  public void resetToDefault() {
    setValue(defaultIntValue);
  }

}
