/*
 * View for tab index 7 that shows a ColumnGroup in a ViewerPane, wrapped in a scroll pane inside a
 * horizontal Box. createBox must run before showData or getComponent, because both use the box it
 * creates. showData reuses and reloads the existing pane when it is visible and already holds the
 * group's items; otherwise it builds a new one.
 */
package com.brabeza.ui;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import com.brabeza.FilterInfo;
import com.brabeza.Task;

public class ScrollBoxView
    implements ViewComponent
{

    private Box box;
    private ViewerPane content;
    JScrollPane scrollPane;

    public ScrollBoxView()
    {
        box = null;
        content = null;
        scrollPane = null;
    }

    public void createBox()
    {
        box = Box.createHorizontalBox();
    }

    public int getTabIndex()
    {
        return 7;
    }

    public JComponent getComponent()
    {
        return box;
    }

    public void showData(ColumnGroup columngroup)
    {
        int i = ColumnGroup.instances;
        if(content == null || !content.isVisible() || !content.getHits().equals(columngroup.getItems()))
        {
            content = new ViewerPane(columngroup);
            if(i != 0)
                content.load(columngroup);
        } else
        {
            content.load(columngroup);
        }
        SPVFrame.beginBusy();
        // The old scroll pane is removed before the new one is added, so the box holds only one at
        // a time.
        box.removeAll();
        scrollPane = new JScrollPane(content);
        box.add(scrollPane);
        box.setVisible(true);
        SPVFrame.endBusyQuietly();
        if(SPVFrame.messageCount != 0)
            ColumnGroup.instances = i + 1;
    }

    public FilterInfo getNodeFilter()
    {
        return null;
    }

    public void onTask(Task task)
    {
    }
}
