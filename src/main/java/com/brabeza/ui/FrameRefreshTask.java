/*
 * Timer task that, on each run, asks the frame to schedule a refresh and then clears pending.
 */
package com.brabeza.ui;

import java.util.TimerTask;

import com.brabeza.Task;

public class FrameRefreshTask extends TimerTask {

  protected Task pending = null;
  final SPVFrame frame;

  public FrameRefreshTask(SPVFrame frame) {
    this.frame = frame;
  }

  public void run() {
    if (pending != null) {

    }
    frame.scheduleRefresh();
    pending = null;
  }
}
