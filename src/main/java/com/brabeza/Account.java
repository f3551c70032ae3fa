/*
 * Wraps an MPXJ Resource for the views. The document builds its assignments through addClassPath,
 * which is what getCount reports. merge swaps in a pooled resource's data but keeps the collected
 * assignments and the document. getConvention reaches the project's default calendar through that
 * document.
 */
package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.ProjectCalendar;
import net.sf.mpxj.Resource;

/**
 * A resource of the document.
 */
public class Account implements Item {
    private Resource source;
    private final ItemSource document;
    private final LinkedList<ClassPath> classPaths = new LinkedList<ClassPath>();

    public Account(Resource source, ItemSource document) {
        this.source = source;
        this.document = document;
    }

    void addClassPath(ClassPath classPath) {
        classPaths.add(classPath);
    }

    /** Takes the resource data from the same resource of a resource pool. */
    void merge(Account pooled) {
        // Only the wrapped resource is replaced; the assignments added before stay, so getCount is
        // unchanged by a merge.
        source = pooled.source;
    }

    public Resource getSource() {
        return source;
    }

    public Resource getResource() {
        return source;
    }

    /** The unique id. */
    public Integer getId() {
        return source.getUniqueID();
    }

    public Integer getCode() {
        return getId();
    }

    public String getName() {
        return source.getName();
    }

    /** Number of assignments of this resource. */
    public int getCount() {
        return classPaths.size();
    }

    public LinkedList<ClassPath> getClassPaths() {
        return classPaths;
    }

    /** The resource's working calendar (the project's when it has none). */
    public DayCountConvention getConvention() {
        // Lookup order is the resource's calendar, then the project's default; the result is null
        // only when both are missing, so callers must handle null.
        ProjectCalendar calendar = source.getCalendar();
        if (calendar == null) {
            calendar = document.getProject().getDefaultCalendar();
        }
        return calendar == null ? null : new DayCountConvention(calendar);
    }

    public DayCountConvention getSchedule() {
        return getConvention();
    }

    public String getDescription() {
        // Missing initials give an empty string rather than null.
        return source.getInitials() == null ? "" : source.getInitials();
    }

    public String getDetail() {
        return source.getGroup();
    }

    @Override
    public String toString() {
        return getName();
    }
}
