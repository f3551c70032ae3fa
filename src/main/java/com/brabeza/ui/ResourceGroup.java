/*
 * Groups the class paths listed under one account for the grid table model, with a flag for
 * whether the group is shown expanded. Items keep their insertion order, and getItems returns the
 * group's own list, so changes made through it change the group.
 */
package com.brabeza.ui;

import java.util.LinkedList;

import com.brabeza.Account;
import com.brabeza.ClassPath;

public class ResourceGroup
{
    private Account resource;
    private LinkedList<ClassPath> items;
    private boolean expanded;
    final GridTableModel owner;

    public ResourceGroup( GridTableModel model, Account rsc )
    {
        owner = model;
        
        resource = null;
        items = null;
        expanded = false;
        
        resource = rsc;
        items = new LinkedList<ClassPath>();
    }

    public void addItem(ClassPath item)
    {
        items.add(item);
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public Account getResource()
    {
        return resource;
    }

    public LinkedList<ClassPath> getItems()
    {
        return items;
    }
}
