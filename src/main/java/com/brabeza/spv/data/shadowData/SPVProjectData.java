/*
 * Root object that Simple XML reads from and writes to the project data file, holding an optional
 * task list and optional timeline data. The constructor creates the task Vector, and tasks are
 * found by a linear scan on id in which the first match wins. toString builds a text dump by
 * joining STRINGS entries with each task id and each annotation's title and text.
 */
package com.brabeza.spv.data.shadowData;

import java.util.Vector;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SPVProjectInfo")
public class SPVProjectData {

    @ElementList(name = "Tasks", required = false)
    private Vector<TaskData> tasks;

    @Element(name = "TimelineData", required = false)
    private TimelineData timelineData;

    /**
     * Built once at class load. toString uses entry 0 as the prefix, 1 before each task id, 2
     * before each title and 3 between title and text.
     */
    private static final String[] STRINGS = {
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    public SPVProjectData() {
        tasks = new Vector<TaskData>();
    }

    // Strings are stored XOR-encoded with a five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles every five characters, so characters 0 and 5 share a key. Because XOR
            // undone with the same key restores the input, this routine also encodes.
            switch (i % 5) {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 55;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded strings the same instance.
        return new String(chars).intern();
    }

    public TimelineData getTimelineData() {
        return timelineData;
    }

    public void setTimelineData(TimelineData timelineData) {
        this.timelineData = timelineData;
    }

    public Vector<TaskData> getTasks() {
        return tasks;
    }

    public void addTask(TaskData task) {
        tasks.add(task);
    }

    /**
     * @param id Task id to look for
     * @return Task if found or null
     */
    public TaskData findTask(int id) {
        // Linear scan, so lookups cost grow with the number of tasks.
        for (TaskData task : tasks) {
            if (task.getId() == id)
                return task;
        }
        return null;
    }

    @Override
    public String toString() {
        String out = STRINGS[0];
        for (TaskData task: tasks) {
            out += STRINGS[1] + task.getId();
            for (Annotation annotation : task.getAnnotations())
                out += STRINGS[2] + annotation.getTitle() + STRINGS[3] + annotation.getText();
        }
        return out;
    }
}
