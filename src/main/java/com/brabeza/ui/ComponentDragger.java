/*
 * Lets the user move a component by pressing and dragging on a registered component. A press
 * inside the margin-inset area picks the component to move, records the screen start point and the
 * target's origin, and adds a motion listener. Each drag then places the target at that origin
 * plus the snapped pointer offset. Release removes the motion listener and restores the saved
 * cursor and autoscroll.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class ComponentDragger extends MouseAdapter {

    private Component source;
    private Component target;
    /**
     * When set, this component is moved instead of the pressed one.
     */
    private Component container;
    private Class ancestorClass;
    private boolean cursorEnabled = false;
    private Point startPoint;
    private Point targetOrigin;
    private Cursor savedCursor;
    private boolean savedAutoscroll;
    /**
     * Insets that shrink the area in which a press may start a drag.
     */
    private Insets margin = new Insets(0, 0, 0, 0);
    /**
     * Snap step in pixels on each axis; 1 by 1 follows the pointer exactly.
     */
    private Dimension gridSize = new Dimension(1, 1);

    public ComponentDragger() {
    }

    public ComponentDragger(Component container, Component... components) {
        this.container = container;
        register(components);
    }

    public void register(Component... components) {
        // When CsvEscaper.state is nonzero, the loop stops after the first component.
        int state = CsvEscaper.state;
        for (Component comp : components) {
            comp.addMouseListener(this);
            if (state != 0) {
                break;
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        source = e.getComponent();

        // Only start a drag inside the drag area
        int w = source.getSize().width - margin.left - margin.right;
        int h = source.getSize().height - margin.top - margin.bottom;
        // Example: a 100 by 30 source with left and right margins of 5 gives an area starting at x
        // 5 with width 90.
        Rectangle area = new Rectangle(margin.left, margin.top, w, h);
        if (area.contains(e.getPoint())) {
            startDrag(e);
        }
    }

    private void startDrag(MouseEvent e) {
        int state = CsvEscaper.state;
        // The motion listener is added only here, so drags do nothing until a press lands inside
        // the area.
        source.addMouseMotionListener(this);

        // With CsvEscaper.state at 0, the target is the container when set, else the nearest
        // ancestor of ancestorClass when that is set, else the source itself.
        resolveTarget:
        {
            if (container != null) {
                target = container;
                if (state == 0) {
                    break resolveTarget;
                }
            }

            if (ancestorClass == null) {
                target = source;
                if (state != 0) {
                    target = SwingUtilities.getAncestorOfClass(ancestorClass, source);
                }
            } else {
                target = SwingUtilities.getAncestorOfClass(ancestorClass, source);
            }
        }

        // Screen coordinates keep the offset correct while the component under the pointer moves.
        startPoint = e.getLocationOnScreen();
        targetOrigin = target.getLocation();

        if (cursorEnabled) {
            savedCursor = source.getCursor();
            source.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        }

        if (target instanceof JComponent) {
            JComponent c = (JComponent) target;
            savedAutoscroll = c.getAutoscrolls();
            // Autoscroll is turned off for the drag, and the old value is kept for mouseReleased.
            c.setAutoscrolls(false);
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        JFrameRibbonTest.ribbon.handleHeaderClick(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        // A frame maximized in both directions is not moved
        if (container instanceof JFrame) {
            JFrame frame = (JFrame) container;
            if ((frame.getExtendedState() & JFrame.MAXIMIZED_VERT) != 0
                    && (frame.getExtendedState() & JFrame.MAXIMIZED_HORIZ) != 0) {
                return;
            }
        }
        Point current = e.getLocationOnScreen();
        int x = snap(current.x, startPoint.x, gridSize.width);
        int y = snap(current.y, startPoint.y, gridSize.height);
        // The offset is added to the origin captured at the press, not to the current location, so
        // movement does not build up.
        target.setLocation(targetOrigin.x + x, targetOrigin.y + y);
    }

    /**
     * Rounds the offset to the nearest multiple of snapInterval, with halves going away from zero.
     * Example: delta 14 with interval 10 becomes 19, then 10; delta -16 becomes -21, then -20.
     */
    private int snap(int newValue, int startValue, int snapInterval) {
        int half = snapInterval / 2;
        int delta = newValue - startValue;
        delta += (delta < 0) ? -half : half;
        return delta / snapInterval * snapInterval;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Nothing to undo before the first press
        if (source == null) {
            return;
        }

        source.removeMouseMotionListener(this);
        if (cursorEnabled) {
            source.setCursor(savedCursor);
        }
        if (target instanceof JComponent) {
            ((JComponent) target).setAutoscrolls(savedAutoscroll);
        }
    }
}
