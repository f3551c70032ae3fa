/*
 * A note serialized as XML by Simple XML, with a numeric Id attribute, an optional Title attribute
 * and an optional Text element. Each new instance draws a fresh id from a shared counter, and
 * equality and hash depend only on that id.
 */
package com.brabeza.spv.data.shadowData;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Annotation")
public class Annotation {

    public static boolean flag;

    private static long lastId;

    @Attribute(name = "Id")
    private long id;

    @Attribute(name = "Title", required = false)
    private String title;

    @Element(name = "Text", required = false)
    private String text;

    public Annotation() {
        synchronized (Annotation.class) {
            // Takes the current time in milliseconds, but at least one more than the last id
            // issued, so two annotations made at time 1000 get 1000 and 1001. The class lock stops
            // concurrent constructors from reading the same lastId.
            lastId = Math.max(System.currentTimeMillis(), lastId + 1);
            id = lastId;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Annotation && ((Annotation) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int in the same way as Long.hashCode.
        return (int) (id ^ (id >>> 32));
    }
}
