package com.brabeza;

/**
 * A column of a table: field id, title, width and alignment.
 */
public class CursorUtils {
    private final int id;
    private final Alignment alignment;
    private final int width;
    private final String title;

    public CursorUtils(int id, Alignment alignment, int width) {
        this(id, alignment, width, null);
    }

    public CursorUtils(int id, Alignment alignment, int width, String title) {
        this.id = id;
        this.alignment = alignment;
        this.width = width;
        this.title = title;
    }

    /** Columns the user clicks to follow a link, a resource, a date or a hyperlink. */
    public static boolean isClickable(ColumnType type) {
        return type == ColumnType.Link || type == ColumnType.GoTo
                || type == ColumnType.GoToDate || type == ColumnType.OpenUrl;
    }

    public static boolean isCheckable(ColumnType type) {
        return isClickable(type);
    }

    public int getId() {
        return id;
    }

    public int getColumnId() {
        return id;
    }

    /** The column's title: the view's own, else the field's name. */
    public String getName() {
        return title != null && !title.isEmpty() ? title : ColumnInfo2.forColumn(id).getName();
    }

    public String getTitle() {
        return getName();
    }

    public int getWidth() {
        return width;
    }

    public Alignment getAlignment() {
        return alignment;
    }
}
