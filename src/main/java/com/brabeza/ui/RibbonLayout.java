/*
 * Places the ribbon's visible groups in one row. The preferred size is the sum of their preferred
 * widths and the tallest preferred height, plus insets, and layoutContainer sets each group's
 * bounds from left to right at the full inner height. When the inner width is less than the summed
 * preferred widths, every width is scaled by the same ratio. Nothing is cached, so each call
 * rereads the parent's children and insets.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * Lays the ribbon's groups out from left to right at their preferred widths,
 * in component order, over the full height, narrowed alike where the width is short.
 * Constraints are ignored.
 */
class RibbonLayout implements LayoutManager2 {

    /**
     * No-op, since the children are read from the parent at layout time.
     */
    public void addLayoutComponent(Component comp, Object constraints) {
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    /**
     * Hidden children add neither width nor height to the result.
     */
    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        int width = 0;
        int height = 0;
        for (Component c : parent.getComponents()) {
            if (c.isVisible()) {
                Dimension d = c.getPreferredSize();
                width += d.width;
                height = Math.max(height, d.height);
            }
        }
        return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
    }

    /**
     * A zero minimum width lets the parent shrink the ribbon freely, because layoutContainer then
     * narrows each group to fit.
     */
    public Dimension minimumLayoutSize(Container parent) {
        return new Dimension(0, preferredLayoutSize(parent).height);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int x = insets.left;
        int height = parent.getHeight() - insets.top - insets.bottom;
        int wanted = preferredLayoutSize(parent).width - insets.left - insets.right;
        int room = parent.getWidth() - insets.left - insets.right;
        for (Component c : parent.getComponents()) {
            if (c.isVisible()) {
                int width = c.getPreferredSize().width;
                // For example, wanted 400 and room 300 give a 100-wide group 100*300/400 = 75.
                // Integer division can leave the row a few pixels short of room. When room is zero
                // or negative, the preferred widths are kept.
                if (wanted > room && room > 0)
                    width = width * room / wanted;
                c.setBounds(x, insets.top, width, height);
                x += width;
            }
        }
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.0f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.0f;
    }

    public void invalidateLayout(Container target) {
    }
}
