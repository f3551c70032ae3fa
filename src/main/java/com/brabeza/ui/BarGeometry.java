package com.brabeza.ui;

import java.awt.Color;
import java.awt.Point;

/** Where a task's bar was drawn: its start and end x, middle y and height. */
public class BarGeometry {
    private final Integer taskId;
    private final int row;
    private final float startX;
    private final float endX;
    private final float centerY;
    private final int height;
    private final Color color;

    public BarGeometry(Integer taskId, int row, float startX, float endX, float centerY, int height, Color color) {
        this.taskId = taskId;
        this.row = row;
        this.startX = startX;
        this.endX = endX;
        this.centerY = centerY;
        this.height = height;
        this.color = color;
    }

    public Integer getTaskId() { return taskId; }

    /** The x where links leave the bar's finish (FS, FF). */
    public float getLeft() { return endX; }

    /** The x of the bar's start (SS, SF). */
    public float getRight() { return startX; }

    public float getCenterY() { return centerY; }

    public float getTop() { return centerY - height / 2f; }

    public float getBottom() { return centerY + height / 2f; }

    public Color getColor() { return color; }

    public Point getAnchor() { return new Point((int) startX, (int) getTop()); }
}
