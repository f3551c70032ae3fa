/*
 * A Simple XML Task element that pairs an integer Id attribute with an optional Annotations list.
 */
package com.brabeza.spv.data.shadowData;

import java.util.Vector;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Task")
public class TaskData {

    @Attribute(name = "Id")
    private int id;

    @ElementList(name = "Annotations", required = false)
    private Vector<Annotation> annotations = new Vector<Annotation>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Vector<Annotation> getAnnotations() {
        return annotations;
    }

    public void addAnnotation(Annotation annotation) {
        // Skips an annotation that is already present. Because Annotation equality compares ids
        // only, a different object with the same id, such as a copy with changed text, is not
        // added.
        if (!annotations.contains(annotation))
            annotations.add(annotation);
    }
}
