/*
 * Static back/forward history of up to ten view keys with a cursor into them. Push discards keys
 * ahead of the cursor and then appends, ignoring a repeat of the current key and any push while
 * suspended.
 */
package com.brabeza.ui;

import java.util.Vector;

/**
 * Keeps session history of user's view selection
 * 
 */
public class NavigationHistory
{
    private static int currentIndex = -1;
    private static Vector<TaggedKey> entries = new Vector<TaggedKey>(10);
    private static boolean suspended = false;

    public static boolean canGoBack()
    {
        return currentIndex > 0;
    }

    public static boolean canGoForward()
    {
        return currentIndex < entries.size() - 1;
    }

    public static TaggedKey back()
    {
        if (currentIndex > 0)
            currentIndex--;
        return current();
    }

    public static TaggedKey forward()
    {
        if (currentIndex < entries.size() - 1)
            currentIndex++;
        return current();
    }

    public static TaggedKey current()
    {
        // An empty list returns null, and back and forward pass that null on.
        if (entries.size() > 0)
            return entries.elementAt(currentIndex);
        return null;
    }

    public static void setSuspended(boolean suspended)
    {
        NavigationHistory.suspended = suspended;
    }

    public static void push(TaggedKey key)
    {
        if (suspended)
            return;

        if (key.equals(current()))
            return;

        // Example: at index 9 with ten entries, the index reaches 10, the oldest entry is removed
        // and the index returns to 9, so add lands at 9. Otherwise setSize trims the keys past the
        // new index first.
        if (++currentIndex >= 10)
        {
            entries.remove(0);
            currentIndex--;
            if (TaggedKey.alternateMode)
                entries.setSize(currentIndex);
        }
        else
            entries.setSize(currentIndex);
        entries.add(key);
    }

    public static void clear()
    {
        entries.clear();
        currentIndex = -1;
    }
}
