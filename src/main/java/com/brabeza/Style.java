package com.brabeza;

import java.awt.Color;

import net.sf.mpxj.FieldType;
import net.sf.mpxj.TaskField;
import net.sf.mpxj.mpp.GanttBarCommonStyle;
import net.sf.mpxj.mpp.GanttBarMiddleShape;
import net.sf.mpxj.mpp.GanttBarStartEndShape;

/**
 * A Gantt bar style of the file: colours, height and position of the bar, and the fields shown beside it.
 */
public class Style {
    public static final Color CRITICAL_COLOR = Color.RED;
    public static final Color MANUAL_COLOR = new Color(92, 188, 214);

    private final String name;
    private final GanttBarCommonStyle style;
    private final GanttBarCommonStyle base;

    Style(String name, GanttBarCommonStyle style, GanttBarCommonStyle base) {
        this.name = name;
        this.style = style;
        this.base = base;
    }

    /** A darker colour for the outline of a bar. */
    public static Color deriveBorder(Color color) {
        return color == null ? Color.BLACK : color.darker();
    }

    public String getName() {
        return name;
    }

    private Color middle() {
        Color color = style.getMiddleColor();
        if (color == null && base != null) {
            color = base.getMiddleColor();
        }
        return color;
    }

    private GanttBarMiddleShape shape() {
        GanttBarMiddleShape shape = style.getMiddleShape();
        if (shape == null && base != null) {
            shape = base.getMiddleShape();
        }
        return shape;
    }

    /** The colour of the bar's middle. */
    public Color getFillColor() {
        Color color = middle();
        return color == null ? new Color(164, 164, 255) : color;
    }

    /** The colour of the bar's end shapes (milestone, summary), else of its middle. */
    public Color getTextColor() {
        GanttBarStartEndShape shape = style.getStartShape();
        Color color = style.getStartColor();
        if (shape == null || shape == GanttBarStartEndShape.NONE || color == null) {
            color = middle();
        }
        return color == null ? Color.BLACK : color;
    }

    /** Height in pixels: 10 for a full bar, 4 for a thin one, 2 for a line. */
    public int getHeight() {
        GanttBarMiddleShape shape = shape();
        if (shape == null || shape == GanttBarMiddleShape.ROUNDED) {
            return 10;
        }
        switch (shape) {
            case TOPTHINROUNDED:
            case MIDDLETHINROUNDED:
            case BOTTOMTHINROUNDED:
                return 4;
            case NONE:
                return 0;
            default:
                return 2;
        }
    }

    /** Position in the row for Units.getOffset: 0 top or full, 1 middle, 2 bottom. */
    public int getOffset() {
        GanttBarMiddleShape shape = shape();
        if (shape == null) {
            return 0;
        }
        switch (shape) {
            case MIDDLETHINROUNDED:
            case MIDDLELINE:
                return 1;
            case BOTTOMTHINROUNDED:
            case BOTTOMLINE:
                return 2;
            default:
                return 0;
        }
    }

    private int fieldId(FieldType own, FieldType inherited) {
        FieldType field = own != null ? own : inherited;
        if (field instanceof TaskField) {
            int id = ColumnInfo2.idOf((TaskField) field);
            return id < 0 ? 0 : id;
        }
        return 0;
    }

    /** Field id of the text left of the bar (0 for none). */
    public int getNameField() {
        return fieldId(style.getLeftText(), base == null ? null : base.getLeftText());
    }

    /** Field id of the text right of the bar. */
    public int getVersionField() {
        return fieldId(style.getRightText(), base == null ? null : base.getRightText());
    }

    /** Field id of the text above the bar. */
    public int getVendorField() {
        return fieldId(style.getTopText(), base == null ? null : base.getTopText());
    }

    /** Field id of the text below the bar. */
    public int getHomepageField() {
        return fieldId(style.getBottomText(), base == null ? null : base.getBottomText());
    }

    /** Field id of the text inside the bar. */
    public int getKeyField() {
        return fieldId(style.getInsideText(), base == null ? null : base.getInsideText());
    }
}
