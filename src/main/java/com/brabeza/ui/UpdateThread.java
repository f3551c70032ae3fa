/*
 * Background thread that reloads the frame's document data under its loadLock, then schedules a
 * DelayedCallTask on the Swing event thread.
 */
package com.brabeza.ui;

import javax.swing.SwingUtilities;

class UpdateThread extends Thread
{
  UpdateThread( SPVFrame par )
  { frame = par; }

  final SPVFrame frame;

  public void run ()
  {
    // If the lock is already held, loading is skipped, but the DelayedCallTask is still scheduled.
    if( this.frame.loadLock.tryAcquire() )
    try
    {
      if( this.frame.sourceTracker.hasValue() )
      {
        this.frame.commitSelection();
        if( Messages.enabled )
          this.frame.loadDocumentData();
      }
      else
      { this.frame.loadDocumentData(); }
    }
    finally
    {
      this.frame.loadLock.release();
    }

    SwingUtilities.invokeLater(
      new DelayedCallTask(this)
    );
  }
}
