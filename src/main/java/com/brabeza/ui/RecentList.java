/*
 * Keeps one static most-recently-used list of names, newest first, capped at maxSize entries.
 */
package com.brabeza.ui;

import java.util.LinkedList;

public class RecentList
{
   private static LinkedList items = new LinkedList();
   public static int maxSize = 4;
   
   /**
    * Returns true for a new name, which is added at the front after the oldest entry is dropped if
    * the list is full; an existing name moves to the front and the method returns false. Example:
    * with maxSize 4 and [d,c,b,a], touch("e") gives [e,d,c,b].
    */
   public static boolean touch(String name)
   {
      boolean freshlyInserted = false;
      if (!items.contains(name))
      {
         freshlyInserted = true;
         synchronized (items)
         {
            if (items.size() >= maxSize)
            {
               items.removeLast();
            }
            items.addFirst(name);
         }
      }
      else
      {
         synchronized (items)
         {
            items.remove(name);
            items.addFirst(name);
         }
      }
      return freshlyInserted;
   }
   
   public static Object[] toArray()
   {
      return items.toArray();
   }
}
