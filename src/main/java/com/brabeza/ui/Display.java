/*
 * Lays out the network diagram with a null layout: each visible, placed node gets an InfoPanel
 * whose bounds come from boxOf, which scales the node's grid column and row by the zoom. Summary
 * tasks also get a small toggle button at the box's corner. paintComponent uses the same boxOf
 * geometry to draw elbow arrows between boxes, so boxes and arrows stay aligned at every zoom.
 * Boxes are created only while the display is active and the owner has visible nodes; rebuild
 * makes the owner recompute the nodes first.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import com.brabeza.Task;

/** The network diagram's canvas (view 10): one box per visible task, column = successor depth, row = lane. */
public class Display extends JComponent {
    static final int GAP_X = 40;
    static final int GAP_Y = 20;
    /**
     * Indexed by the owner's zoom level; scale() clamps the level, so 7 gives 1.0 and -1 gives
     * 0.1.
     */
    static final double[] SCALES = { 0.1, 0.25, 0.5, 0.75, 1.0 };

    final TreeView owner;
    public boolean multiSelect = false;
    private boolean dirty = true;
    private boolean active = false;
    private final Map<String, JComponent> panels = new HashMap<String, JComponent>();

    public Display(TreeView owner) {
        this.owner = owner;
        setLayout(null);
        setBackground(Color.WHITE);
        setOpaque(true);
    }

    public static TreeView getRegistry(Display display) {
        return display.owner;
    }

    /** The boxes and their toggle buttons by name (the task id). */
    public static Map<String, JComponent> getComponentMap(Display display) {
        return display.panels;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setActive(boolean active) {
        this.active = active;
        // Activating lays out the boxes right away; deactivating keeps the existing ones.
        if (active) refresh();
    }

    /** Drops the boxes; the next refresh lays them out again. */
    public void reset() {
        removeAll();
        panels.clear();
        dirty = true;
    }

    /** Recomputes the nodes from the file and lays them out. */
    public void rebuild() {
        owner.rebuild(0);
        dirty = true;
        refresh();
    }

    public void refresh() {
        // While inactive, or before the owner has nodes, only revalidate and repaint run and no
        // boxes are created.
        if (active && null != owner.getVisibleNodes()) {
            layoutNodes();
            dirty = false;
        }
        revalidate();
        repaint();
    }

    private double scale() {
        int level = owner.getZoomLevel();
        return SCALES[Math.max(0, Math.min(SCALES.length - 1, level))];
    }

    private Rectangle boxOf(TreeNode node) {
        double s = scale();
        // Each cell is one box plus its gap, scaled, with a 10 px margin. At scale 0.5, column 2
        // starts at 2*(width+40)*0.5+10.
        int x = (int) (node.x * (InfoPanel.width + GAP_X) * s) + 10;
        int y = (int) (node.y * (InfoPanel.height + GAP_Y) * s) + 10;
        // Rounding up keeps even the smallest zoom from giving a box of width or height 0.
        return new Rectangle(x, y, (int) Math.ceil(InfoPanel.width * s), (int) Math.ceil(InfoPanel.height * s));
    }

    private void layoutNodes() {
        removeAll();
        panels.clear();
        for (TreeNode node : owner.getVisibleNodes().values()) {
            // A negative coordinate marks a node with no place in the grid; paintComponent skips
            // such nodes too.
            if (node.x < 0 || node.y < 0) continue;
            String name = String.valueOf(node.id);
            InfoPanel panel = new InfoPanel(contextOf(node.task), owner);
            panel.setName(name);
            panel.setBounds(boxOf(node));
            // The button is added before the panel, so it sits above the panel in Swing's paint
            // order and stays clickable over the box's corner.
            if (node.task.isSummary()) {
                ToggleIconButton button = new ToggleIconButton(this, node.task);
                button.setName(name);
                Rectangle r = panel.getBounds();
                button.setBounds(r.x, r.y, 10, 10);
                add(button);
            }
            add(panel);
            panels.put(name, panel);
        }
        // The size spans the deepest column and the lowest lane plus 20 px of margin, so a scroll
        // pane can reach the last box.
        setPreferredSize(new Dimension((int) ((owner.getMaxDepth() + 1) * (InfoPanel.width + GAP_X) * scale()) + 20,
                (int) ((owner.getMaxLevel() + 1) * (InfoPanel.height + GAP_Y) * scale()) + 20));
    }

    /** The box content: name, resources, ID, duration, start, finish; progress; critical (PaintablePanel's alternate colours). */
    private static AppContext contextOf(Task task) {
        Object progress = task.getValue(5);
        Object critical = task.getValue(189);
        // Progress that is not a Number shows as 0, and the task is critical only when the value
        // is exactly Boolean.TRUE.
        return new AppContext(task.getId(), text(task.getValue(1)), text(task.getValue(6)), text(task.getValue(0)),
                text(task.getValue(4)), text(task.getValue(2)), text(task.getValue(3)),
                progress instanceof Number ? ((Number) progress).intValue() : 0,
                false, Boolean.TRUE.equals(critical));
    }

    private static String text(Object value) {
        if (null == value) return "";
        // Dates use the current Settings format, read again on each call.
        if (value instanceof Date) return new SimpleDateFormat(Settings.getDateFormat()).format((Date) value);
        return value.toString();
    }

    /** Arrows from each box to its visible successors. */
    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        Map<Integer, TreeNode> nodes = owner.getVisibleNodes();
        // The background is always cleared, so an inactive display shows no stale arrows.
        if (null == nodes || !active) return;
        g.setColor(Color.GRAY);
        for (TreeNode node : nodes.values()) {
            if (node.x < 0 || node.y < 0) continue;
            Rectangle from = boxOf(node);
            for (TreeNode next : node.siblings) {
                // An arrow is drawn only to a successor that exists, is visible, is in the visible
                // map and has a place.
                if (null == next || !next.visible || !nodes.containsKey(next.id) || next.x < 0 || next.y < 0) continue;
                Rectangle to = boxOf(next);
                int x1 = from.x + from.width, y1 = from.y + from.height / 2;
                int x2 = to.x, y2 = to.y + to.height / 2;
                // The vertical segment sits halfway between the boxes but at least 2 px right of
                // the source. For example, x1=100 and x2=160 give 130; a successor to the left
                // gives x1+2.
                int mid = x1 + Math.max(2, (x2 - x1) / 2);
                g.drawLine(x1, y1, mid, y1);
                g.drawLine(mid, y1, mid, y2);
                g.drawLine(mid, y2, x2, y2);
                // The arrowhead is two short strokes back from the target's left edge.
                g.drawLine(x2, y2, x2 - 4, y2 - 3);
                g.drawLine(x2, y2, x2 - 4, y2 + 3);
            }
        }
    }
}
