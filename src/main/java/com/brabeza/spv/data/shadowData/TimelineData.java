/*
 * A Simple XML TimelineData element holding optional start and end dates, an array of task ids, an
 * orientation, a scale and a flag. The orientation is stored as the enum constant's name and
 * converted back on read, and the task keys are filled from a list of tasks by id.
 */
package com.brabeza.spv.data.shadowData;

import com.brabeza.Task;
import com.brabeza.ui.Orientation;

import java.util.Date;
import java.util.Vector;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

@Root(name = "TimelineData")
public class TimelineData {

    @Element(name = "StartDate", required = false)
    private Date startDate;

    @Element(name = "EndDate", required = false)
    private Date endDate;

    @ElementArray(name = "TaskKeys", required = false)
    private Integer[] taskKeys;

    // kept as the constant's name: simple-xml 1.7.3 has no enum support
    @Element(name = "Orientation", required = false)
    private String orientation;

    /**
     * Stays 0 when the document has no Scale element.
     */
    @Element(name = "Scale", required = false)
    private int scale;

    /**
     * Starts true, so a document without a Flag element reads back as true.
     */
    @Element(name = "Flag", required = false)
    private boolean flag = true;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer[] getTaskKeys() {
        return taskKeys;
    }

    /**
     * Replaces the key array with the ids of the entries, in order. An empty vector gives an empty
     * array, not null.
     */
    public void setEntries(Vector<Task> entries) {
        taskKeys = new Integer[entries.size()];
        for (int i = 0; i < taskKeys.length; i++)
            taskKeys[i] = entries.get(i).getId();
    }

    public Orientation getOrientation() {
        // A missing orientation falls back to the default. A stored name that matches no constant
        // makes valueOf throw IllegalArgumentException.
        return orientation == null ? Orientation.getDefaultOrientation() : Orientation.valueOf(orientation);
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation == null ? null : orientation.name();
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
