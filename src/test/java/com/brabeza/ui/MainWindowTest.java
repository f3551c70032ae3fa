package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainWindowTest
{
    @Test(timeout = 60000)
    public void opensTheFileGivenAtStartAndSwitchesViews() throws Exception
    {
        SPVFrame frame = Samples.window();
        assertTrue(frame.getTitle().endsWith("sample.xml"));
        Samples.onEdt(() -> SPVFrame.switchView(3, null));
        assertEquals(3, SPVFrame.currentView.getFirst().getTabIndex());
    }
}
