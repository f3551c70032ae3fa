/*
 * Keeps a task's predecessor links in insertion order. toString joins their Dependency texts with
 * commas and no spaces, giving an empty string when there are no links.
 */
package com.brabeza;

import java.util.LinkedList;

/**
 * The predecessor links of a task (field 9).
 */
public class DependencyBucket {
    private final LinkedList<Dependency> dependencies = new LinkedList<Dependency>();

    void add(Dependency dependency) {
        dependencies.add(dependency);
    }

    public LinkedList<Dependency> getDependencies() {
        return dependencies;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Dependency dependency : dependencies) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(dependency);
        }
        return text.toString();
    }
}
