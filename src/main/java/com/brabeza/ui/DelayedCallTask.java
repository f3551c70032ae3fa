/*
 * Runnable that ends the busy state of the update thread's frame.
 */
package com.brabeza.ui;

class DelayedCallTask
  implements Runnable
{
  final UpdateThread owner;

  DelayedCallTask(UpdateThread owner)
  {
    this.owner = owner;
  }

  public void run() {
    this.owner.frame.endBusy();
  }
}
