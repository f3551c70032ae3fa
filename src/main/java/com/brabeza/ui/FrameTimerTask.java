package com.brabeza.ui;

import java.util.TimerTask;

/*
 * timer task that triggers
 * a scheduled frame action
 */
public class FrameTimerTask extends TimerTask {

  /*
   * constructor
   */
  public FrameTimerTask(SPVFrame frame) {
    this.frame = frame;
  }

  /*
   * run method
   */
  @Override
  public void run() {
    frame.scheduleAction(0);
  }

  /*
   * private data members
   */
  final private SPVFrame frame;

}
/* end FrameTimerTask.java */
