/*
 * Declares how to bind a Task and expose a LookupTable and a ResultTable2. It also covers mouse
 * click, release and drag handling, each with a boolean result, and setting an expanded flag keyed
 * by an Integer.
 */
package com.brabeza.ui;

import java.awt.event.MouseEvent;

import com.brabeza.Task;

public interface MouseHandler {

    public abstract void setTarget(Task task);

    public abstract LookupTable getPanel();

    public abstract ResultTable2 getTree();

    public abstract boolean handleClick(MouseEvent mouseevent);

    public abstract boolean handleRelease(MouseEvent mouseevent);

    public abstract boolean handleDrag(MouseEvent mouseevent);

    public abstract void setExpanded(Integer integer, boolean flag);
}
