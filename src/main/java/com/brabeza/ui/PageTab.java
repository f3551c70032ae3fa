/*
 * Draws a hexagonal tab shape with one or two lines of wrapped text and two value labels, and
 * answers hit tests against that shape. paintPrimary fills in the outline coordinates and calls
 * paintColors, which queues every label, polygon and rectangle on the shared canvas and records
 * the last polygon in hitShape. accepts then scales a copy of that polygon, so hit tests return
 * false until a paint has happened.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;

public class PageTab extends PaintablePanel {
    private int lineOffsetUp = 10;
    private int lineOffsetDown = 5;
    private int textWidth = 20;
    private boolean outlined = false;
    private static int baseWidth = 87;
    /**
     * 180 + 87 = 267 pixels, used as the preferred width.
     */
    public static int width = 180 + baseWidth;
    public static int height = 76;
    private Polygon hitShape = null;
    public TreeView model2 = null;
    private static final String[] labels = new String[] { decode(""), decode("") };

    // strings are stored XOR-encoded
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 63;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 109;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * rowCount becomes 37, so selectedRow is 217, which puts the right tip of the hexagon at 254.
     */
    public PageTab(AppContext context, TreeView view) {
        super(context, view);

        this.setPreferredSize(new Dimension(width, height));

        this.rowCount = 37;
        this.selectedRow = 180 + rowCount;
        this.selectedColumn = 74 + columnCount;
    }

    /**
     * Returns the static width, 267, even though the method reports a row height.
     */
    @Override
    public int getRowHeight() { return width; }
    @Override
    public int getColumnWidth() { return height; }

    /**
     * Splits the model text into a first part that fits 135 pixels (220 - 85) and a remainder,
     * then queues one centred line or two stacked lines, followed by the two value labels.
     */
    public void drawLabels(Graphics graph) {
        int padding = 10;
        int reservedWidth = 85;

        String text = model.getText();

        FontMetrics fm = getFontMetrics(this.font);
        String part1 = "";

        if (text != null) {
            part1 = fitText(fm, graph, text, 220 - reservedWidth);
            if (PaintablePanel.alternateMode) text = "";
        } else {
            text = "";
        }

        // The remainder starts where the fitted first part ends.
        String rem = text.substring(part1.length(), text.length());

        // A remainder longer than the first part loses its first character and is cut to one
        // character less than the first part. For example, with a 10-character first part and 15
        // characters left over, rem keeps characters 1 to 9.
        if (rem.length() > part1.length()) {
            rem = rem.substring(1, part1.length());
        }

        if (rem.length() == 0) {
            // The x position is (180 - 20) / 2 + 37 = 117 with the constructor's rowCount.
            canvas.addLabel(true, part1, (180 - textWidth) / 2 + rowCount, 37 + columnCount - padding);
        }

        if (rem.length() != 0 || PaintablePanel.alternateMode) {
            // With two lines, the first sits 10 pixels above the single-line position and the
            // second 5 pixels below it.
            canvas.addLabel(true, part1, (180 - textWidth) / 2 + rowCount, 37 + columnCount - padding - lineOffsetUp);
            canvas.addLabel(true, rem, (180 - textWidth) / 2 + rowCount, 37 + columnCount - padding + lineOffsetDown);
        }

        canvas.addColor(true, textColor);
        canvas.addLabel(true, labels[0] + model.getFirstValue(), rowCount + 90, columnCount + 37 + 15);
        canvas.addLabel(true, labels[1] + model.getSecondValue(), rowCount + 90, columnCount + 37 + 35);
        canvas.addColor(true, Color.BLACK);

        canvas.addFont(true, font);
    }

    @Override
    public void paintPrimary(Graphics graph) {
        outlined = true;
        // This is the same hexagon as the hit outline, with every vertical coordinate one pixel
        // lower.
        yCoords = new int[] {rowCount, selectedRow, selectedRow + 37, selectedRow, rowCount, rowCount - 37};
        widths = new int[] {columnCount + 1, columnCount + 1, columnCount + 37 + 1, selectedColumn + 1, selectedColumn + 1, columnCount + 37 + 1};

        paintColors(graph, backgroundColor, outlineColor);
    }

    @Override
    public void paintColors(Graphics graph, Color fillColor, Color lineColor) {
        boolean dbg = PaintablePanel.alternateMode;

        // The six points give x values 37, 217, 254, 217, 37 and 0, which makes a hexagon with
        // pointed left and right ends.
        hitRows = new int[] {rowCount, selectedRow, selectedRow + 37, selectedRow, rowCount, rowCount - 37};
        xCoords = new int[] {columnCount, columnCount, columnCount + 37, selectedColumn, selectedColumn, columnCount + 37};

        drawLabels(graph);
        canvas.addPolygon(true, hitRows, xCoords, 6);
        this.hitShape = new Polygon(hitRows, xCoords, 6);

        if (outlined) {
            canvas.addPolygon(true, yCoords, widths, 6);
            // When outlined, the shifted polygon replaces the plain one as the shape used for hit
            // testing.
            this.hitShape = new Polygon(yCoords, widths, 6);
        }

        canvas.addFilledRect(true, rowCount, columnCount + 37, selectedRow, columnCount + 37);
        canvas.addFilledRect(true, rowCount, columnCount + 37 + 20, selectedRow, columnCount + 37 + 20);

        drawOutline();

        canvas.addColor(true, lineColor);
        canvas.addPolyline(true, hitRows, xCoords, 6);

        refresh();

        if (dbg) {
            SPVFrame.messageCount++;
        }
    }

    @Override
    public boolean accepts(int x, int y) {
        boolean first = PaintablePanel.alternateMode;

        if (hitShape == null) return false;

        // Works on a copy so that scaling never changes the stored shape.
        Polygon poly = new Polygon(hitShape.xpoints, hitShape.ypoints, 6);

        for (int i = 0; i < poly.xpoints.length; i++) {
            poly.xpoints[i] = scaleByLevel(poly.xpoints[i]);
            if (first) break;
            poly.ypoints[i] = scaleByLevel(poly.ypoints[i]);
            if (first) break;
        }

        return poly.contains(x, y);
    }


    private void drawOutline() {
        // At exactly 100 percent two rectangles with swapped column ends are queued, from 1 to 99
        // percent only one, and at any other value none.
        if (model.getPercent() == 100) {
            canvas.addFilledRect(true, rowCount, columnCount, selectedRow, selectedColumn);
            canvas.addFilledRect(true, rowCount, selectedColumn, selectedRow, columnCount);
        }
        if (model.getPercent() > 0 && model.getPercent() < 100) {
            canvas.addFilledRect(true, rowCount, columnCount, selectedRow, selectedColumn);
        }
    }
}
