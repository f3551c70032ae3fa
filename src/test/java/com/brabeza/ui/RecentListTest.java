/*
 * Checks that the recent list keeps only the four newest names, newest first: touch returns true
 * for a name not yet listed and false for one already there, which it moves to the front.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RecentListTest
{
    @Test(timeout = 60000)
    public void keepsTheFourNewestAndMovesAReopenedNameToTheFront()
    {
        for (String name : new String[] {"a.mpp", "b.mpp", "c.mpp", "d.mpp", "e.mpp"})
            assertTrue(RecentList.touch(name));
        assertArrayEquals(new Object[] {"e.mpp", "d.mpp", "c.mpp", "b.mpp"}, RecentList.toArray());
        // Reopening c.mpp reports it as known and lifts it from third place to first.
        assertFalse(RecentList.touch("c.mpp"));
        assertArrayEquals(new Object[] {"c.mpp", "e.mpp", "d.mpp", "b.mpp"}, RecentList.toArray());
    }
}
