/*
 * Process-wide singleton that passes view settings to registered listeners: orientation, date
 * range, task entries and the auto-check flag. Setters that persist write into the project's
 * TimelineData, created on demand by getOrCreateTimelineData, and then save through
 * ShadowDataFileManager. A failed save is only logged, and listeners are still notified
 * afterwards. Listeners run in registration order, but while the static suppressDepth is non-zero
 * only the first listener in each list is called. Orientation and auto-check changes share one
 * listener list.
 */
package com.brabeza.ui;

import com.brabeza.spv.data.shadowData.SPVProjectData;
import com.brabeza.spv.data.shadowData.ShadowDataFileException;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;
import com.brabeza.spv.data.shadowData.TimelineData;

import java.util.Date;
import java.util.Vector;

public class ProjectEventHub
{
   
   /**
    * Created eagerly, and the constructor is private, so getInstance is the only way to reach the
    * hub.
    */
   private static final ProjectEventHub instance = new ProjectEventHub();
   
   private Vector<DateRangeListener> timelineListeners = new Vector();
   private Vector<OrientationListener2> itemListeners = new Vector();
   private Vector<EntryListListener> entryListeners = new Vector();

   private ProjectEventHub()
   {
   }
   
   /**
    * Holds the same vector reference passed to setEntries; it is null until the first call.
    */
   private Vector<com.brabeza.Task> entries;
   
   public static ProjectEventHub getInstance()
   {
      return instance;
   }

   public Vector<com.brabeza.Task> getEntries()
   {
      return entries;
   }

   public void addTimelineListener(DateRangeListener listener)
   {
      timelineListeners.add(listener);
   }
   
   public void addItemListener(OrientationListener2 listener)
   {
      itemListeners.add(listener);
   }
   
   public void addEntryListener(EntryListListener listener)
   {
      entryListeners.add(listener);
   }
   
   public void setOrientation(Orientation o, boolean saveToFile)
   {
      // suppressDepth is read once on entry, so a listener that changes it during this call does
      // not change how many listeners run.
      int BREAK_FLAG = suppressDepth;
      boolean b2 = BREAK_FLAG != 0;
      
      if (saveToFile)
      {
         // Passing true guarantees a TimelineData exists to hold the value before saving.
         getOrCreateTimelineData(true).setOrientation(o);
         try
         {
            ShadowDataFileManager.getInstance().save();
         }
         catch (ShadowDataFileException e) { Messages.logSevere(e.getMessage()); }
      }
      // Runs whether or not the save above succeeded.
      for (OrientationListener2 listener: itemListeners)
      {
         listener.setOrientation(o);
         if (b2)
         {
            break;
         }
      }
   }
   
   /**
    * Any non-zero value limits each notification loop to its first listener; with three listeners
    * registered and suppressDepth 1, only the first one hears the change.
    */
   public static int suppressDepth;
   
   public void setDateRange(Date start, Date end, boolean saveToFile)
   {
      int BREAK_FLAG = suppressDepth;
      boolean b2 = BREAK_FLAG != 0;
      if (saveToFile)
      {
         TimelineData timelineData = ProjectEventHub.getOrCreateTimelineData(true);
         timelineData.setStartDate(start);
         timelineData.setEndDate(end);
         try
         {
            ShadowDataFileManager.getInstance().save();
         }
         catch (ShadowDataFileException e) { Messages.logSevere(e.getMessage()); }
      }
      for (DateRangeListener listener: this.timelineListeners)
      {
         listener.onRangeChanged(start, end);
         if(b2)
         {
            break;
         }
         
      }
   }
   
   public void setEntries(Vector<com.brabeza.Task> entryVector, boolean saveToFile)
   {
      int BREAK_FLAG = suppressDepth;
      boolean b2 = BREAK_FLAG != 0;
      // Stored before saving or notifying, so getEntries returns the new vector even if the save
      // fails or a listener throws.
      this.entries = entryVector;
      if (saveToFile)
      {
         TimelineData timelineData = ProjectEventHub.getOrCreateTimelineData(true);
         timelineData.setEntries(entryVector);
         try
         {
            ShadowDataFileManager.getInstance().save();
         }
         catch (ShadowDataFileException e) { Messages.logSevere(e.getMessage()); }
      }
      for (EntryListListener listener: this.entryListeners)
      {
         listener.acceptEntries(entryVector);
         if(b2)
         {
            break;
         }
         
      }
   }
   
   /**
    * Creates and registers an SPVProjectData whenever the manager has none, whatever createMissing
    * is; only the TimelineData creation depends on the flag, so passing false can return null.
    */
   public static TimelineData getOrCreateTimelineData(boolean createMissing)
   {
      SPVProjectData spvProjectData = ShadowDataFileManager.getInstance().getProjectData();
      if (spvProjectData == null)
      {
         spvProjectData = new SPVProjectData();
         ShadowDataFileManager.getInstance().setProjectData(spvProjectData);
      }
      TimelineData timelineData = spvProjectData.getTimelineData();
      if (timelineData == null && createMissing)
      {
         timelineData = new TimelineData();
         spvProjectData.setTimelineData(timelineData);
      }
      return timelineData;
   }
   
   public void setAutoCheck(boolean flag)
   {
      int BREAK_FLAG = suppressDepth;
      boolean b2 = BREAK_FLAG != 0;
      // Unlike the other setters, this one has no saveToFile option: the flag is always stored and
      // saved before listeners run.
      TimelineData timelineData = ProjectEventHub.getOrCreateTimelineData(true);
      timelineData.setFlag(flag);
      try
      {
         ShadowDataFileManager.getInstance().save();
      }
      catch (ShadowDataFileException e) { Messages.logSevere(e.getMessage()); }
      for (OrientationListener2 listener: this.itemListeners)
      {
         listener.setAutoCheck(flag);
         if(b2)
         {
            break;
         }
         
      }
   }
   
   private int scale;

   /**
    * Only records the value; no listener is notified and nothing is saved.
    */
   public void setScale(int scale)
   {
      this.scale = scale;
   }
   
}
