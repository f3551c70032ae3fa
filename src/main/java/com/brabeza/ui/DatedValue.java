package com.brabeza.ui;

import java.util.Date;

public class DatedValue {
  /**
   * The date
   */
  Date date = null;
  /**
   * The time scale
   */
  TimeScale period = TimeScale.DAY;


  /**
   * DatedValue constructor
   *
   * @param d The date
   * @param s The time scale
   */
  public DatedValue(Date d, TimeScale s) {
    date = d;
    period = s;
  }
}
