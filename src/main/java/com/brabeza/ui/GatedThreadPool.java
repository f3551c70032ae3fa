/*
 * Thread pool executor that raises its core size to 10 only while an execute call runs, then drops
 * it back to 0, so workers beyond the core size can end after keepAliveTime. A busy flag guarded
 * by lock marks a submission in progress. A worker that finishes a task blocks in afterExecute on
 * the idle condition until that submission completes. executeLock makes calls to execute run one
 * at a time, so the core-size changes and busy flags of two submissions never interleave.
 */
package com.brabeza.ui;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

final class GatedThreadPool extends ThreadPoolExecutor
{
   private final ReentrantLock lock;
   private final Condition idle;
   private boolean busy;
   private final ReentrantLock executeLock;

   GatedThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
         BlockingQueue queue,
         ThreadFactory threadFactory)
   {
      super(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue, threadFactory);
      lock = new ReentrantLock();
      busy = false;
      idle = lock.newCondition();
      executeLock = new ReentrantLock();
   }

   public void execute(Runnable runnable)
   {
      executeLock.lock();
      try
      {
         lock.lock();
         try
         {
            busy = true;
         }
         finally
         {
            lock.unlock();
         }
         // Raising the core size first lets super.execute start a new worker instead of only
         // queueing the task; the finally block restores 0 and clears busy even if execute throws,
         // for example RejectedExecutionException.
         setCorePoolSize(10);
         try
         {
            super.execute(runnable);
         }
         finally
         {
            setCorePoolSize(0);

            lock.lock();
            try
            {
               busy = false;
               idle.signalAll();
            }
            finally
            {
               lock.unlock();
            }
         }
      }
      finally
      {
         executeLock.unlock();
      }
   }

   protected void afterExecute(Runnable runnable, Throwable throwable)
   {
      boolean DS_JADX_INLINE_FLAG = PrintSetupPanel.debugMode;

      super.afterExecute(runnable, throwable);

      lock.lock();
      try
      {
         // The loop re-checks busy after each wakeup, so a spurious wakeup does not release the
         // worker early; an InterruptedException simply ends the wait.
         while(busy)
         {
            idle.await();
            if(DS_JADX_INLINE_FLAG)
            {
               return;
            }
         }
      }
      catch(InterruptedException _ex)
      {
         return;
      }
      finally
      {
         lock.unlock();
      }
   }
}
