package com.brabeza.ui;

public class IntegerSetting extends BoundProperty {

  private int value3 = 0;
  private int defaultValue2 = 0;

  public IntegerSetting(CredentialStore store, String name, int defaultValue) {
    super(store, name, Integer.toString(defaultValue));

    defaultValue2 = defaultValue;
    value3 = Integer.parseInt(getValue());
  }

  public int getValue3() {
    return this.value3;
  }

  public void setValue(int value) {
    this.value3 = value;
    setValue(Integer.toString(this.value3));
  }

  public void resetToDefault() {
    setValue(defaultValue2);
  }

}
