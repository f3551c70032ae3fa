package com.brabeza;

import net.sf.mpxj.mpp.GanttBarStyle;
import net.sf.mpxj.mpp.GanttBarStyleException;

/**
 * The bar styles of a Gantt view and its per-task exceptions.
 */
public class StyleSheet {
    private final GanttBarStyle[] styles;
    private final GanttBarStyleException[] exceptions;

    StyleSheet(GanttBarStyle[] styles, GanttBarStyleException[] exceptions) {
        this.styles = styles == null ? new GanttBarStyle[0] : styles;
        this.exceptions = exceptions == null ? new GanttBarStyleException[0] : exceptions;
    }

    /** The bar style of that name (case ignored), or null. */
    public Style findStyle(String name) {
        if (name == null) {
            return null;
        }
        for (GanttBarStyle style : styles) {
            if (style != null && name.equalsIgnoreCase(style.getName())) {
                return new Style(style.getName(), style, null);
            }
        }
        return null;
    }

    /** The bar style the file sets for one task (by unique id), or null. */
    public Style findStyle(Integer uniqueId) {
        if (uniqueId == null) {
            return null;
        }
        for (GanttBarStyleException exception : exceptions) {
            if (exception != null && exception.getTaskUniqueID() == uniqueId.intValue()) {
                int index = exception.getBarStyleIndex();
                GanttBarStyle base = index >= 0 && index < styles.length ? styles[index] : null;
                return new Style(base == null ? null : base.getName(), exception, base);
            }
        }
        return null;
    }
}
