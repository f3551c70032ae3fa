/*
 * A lazily created singleton holding a reference count for each object and a list of tasks. Every
 * method is synchronized.
 */
package com.brabeza.ui;

import java.util.HashMap;
import java.util.LinkedList;

import com.brabeza.Task;

/** Counts the references that the history holds to each view, and keeps the expanded tasks. */
public class CacheManager {
    private static CacheManager instance = null;
    private final HashMap<Object, Integer> counts = new HashMap<>();
    private final LinkedList<Task> tasks = new LinkedList<>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized void retain(Object item) {
        Integer count = counts.get(item);
        counts.put(item, count == null ? 1 : count + 1);
    }

    public synchronized void release(Object item) {
        Integer count = counts.get(item);
        // Releasing an uncounted object does nothing. The entry is removed when its count would
        // reach zero, so two retains followed by two releases leave no entry.
        if (count == null || count <= 1) {
            counts.remove(item);
        } else {
            counts.put(item, count - 1);
        }
    }

    public synchronized void store(Task task) {
        // Tasks are kept once each by equals, in insertion order.
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }
}
