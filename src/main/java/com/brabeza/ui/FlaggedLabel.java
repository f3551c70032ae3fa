package com.brabeza.ui;

public class FlaggedLabel {

  /*
   * constructor
   */
  public FlaggedLabel(boolean facilityInLicense, String source) {
    enabled = facilityInLicense;
    label = source;
  }

  /*
   * private data members
   */
  private boolean enabled;

  private String label;

}
/* end FlaggedLabel.java */
