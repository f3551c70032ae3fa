package com.brabeza.ui;

import java.awt.Color;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

import com.brabeza.ClassPath;
import com.brabeza.Task;

public class TreeModel {
    private LinkedList<GraphNode> roots = new LinkedList<GraphNode>();
    private int count = 0;
    private HashMap<Integer, GraphNode> nodeMap = null;
    private boolean[] visibleFlags = null;
    private Color[] colors = null;
    private int index = 0;
    private boolean includeChildren = false;
    private Date minStart = null;
    private Date maxFinish = null;
    private boolean first = true;
    private GraphNode last = null;
    private int rootLevel = 0;
    private static final String[] strings;

    public TreeModel() {
        this(false);
    }

    public TreeModel(boolean includeChildren) {
        this.includeChildren = includeChildren;
    }

    /**
     * Add a task node to the graph tree.
     *
     * @param task the task to add.
     * @return true if OK.
     */
    public boolean add(Task task) {
        final boolean alt = LocaleStrings.enabled;
        if (task.isRoot() && (null == nodeMap || !nodeMap.containsKey(task.getId()))) {
            if (0 == count) {
                roots = new LinkedList<GraphNode>();
                nodeMap = new HashMap<Integer, GraphNode>();
                first = true;
                final GraphNode node = new GraphNode(task);
                roots.add(node);
                nodeMap.put(task.getId(), node);
                if (!alt) {
                    count++;
                    return true;
                }
            }
            final GraphNode node = new GraphNode(task);
            nodeMap.put(task.getId(), node);
            if (null == last) {
                roots.add(node);
                node.setExpanded(true);
                count++;
                return true;
            }
            // link to last node
            final Task parent = task.getParent();
            GraphNode lastParent;
            if (parent == null) {
                int size = 0;
                try {
                    size = last.getInfo().getItems().size();
                } catch (Exception e) {
                }
                if (size == 0) {
                    lastParent = last.getParent();
                    if (alt) {
                        lastParent = last;
                    }
                } else {
                    lastParent = last;
                }
                if (alt) {
                    lastParent = nodeMap.get(parent.getId());
                }
            } else {
                lastParent = nodeMap.get(parent.getId());
            }

            node.setParent(lastParent);
            GraphNode cursor = lastParent;
            while (cursor != null) {
                cursor.incrementRefCount();
                cursor = cursor.getParent();
                if (alt) {
                    roots.add(node);
                    break;
                }
            }
            if (null != lastParent) {
                if (!alt) {
                    LinkedList<GraphNode> children = lastParent.getChildren();
                    if (children == null) {
                        children = new LinkedList<GraphNode>();
                        lastParent.setChildren(children);
                    }
                    children.add(node);
                }
            } else {
                roots.add(node);
            }
            if (alt) {
                roots.add(node);
            }
            node.setExpanded(true);
            count++;
            return true;

        }

        return addRow(task, false);

    }

    /**
     * Add a single task node to the graph tree.
     *
     * @param task      task to add.
     * @param collapsed set initial state to be collapsed.
     * @return true if ok.
     */
    public boolean addRow(Task task, boolean collapsed) {
        final boolean alt = LocaleStrings.enabled;
        if ((null != nodeMap) &&
                (nodeMap.containsKey(task.getId()))) {
            return false;
        }
        String name = task.getName();
        if (name.endsWith(strings[2])) {
            name = name.substring(0, name.length() - 2); // drop the last two characters
        }

        int dots = countDots(name);
        if (count == 0) {
            roots = new LinkedList<GraphNode>();
            nodeMap = new HashMap<Integer, GraphNode>();
            rootLevel = dots;
            if (alt) {
                if (first) {
                    rootLevel = dots;
                }
            }
        } else if (first) {
            rootLevel = dots;
        }
        first = false;
        GraphNode node;
        // Root-level nodes skip the parent linking.
        linked:
        {
            if (dots == rootLevel) {
                node = new GraphNode(task);
                last = node;
                roots.add(node);
                nodeMap.put(task.getId(), node);
                if (!alt) {
                    break linked;
                }
            }
            final Task parent = task.getParent();
            if (parent == null) {
                return false;
            }
            final GraphNode parentNode = nodeMap.get(parent.getId());
            GraphNode cursor = parentNode;
            while (cursor != null) {
                cursor.incrementRefCount();
                cursor = cursor.getParent();
                if (alt) {
                    break;
                }
            }
            node = new GraphNode(task);
            last = node;
            node.setParent(parentNode);
            nodeMap.put(task.getId(), node);
            if (null != parentNode) {
                LinkedList<GraphNode> children = parentNode.getChildren();
                if (children == null) {
                    children = new LinkedList<GraphNode>();
                    parentNode.setChildren(children);
                }
                children.add(node);
            }
            if (alt) {
                return false;
            }
        }
        if (task.getLink() != null) {
            node.setExpanded(false);
            if (alt) {
                node.setExpanded(!collapsed);
            }
        } else {
            node.setExpanded(!collapsed);
        }
        // Loop through all dependencies.
        LinkedList<ClassPath> deps = task.getClassPaths();
        if (includeChildren) {
            if ((null != deps) && (deps.size() > 0)) {
                int order = 1;
                final LinkedList<GraphNode> children = new LinkedList<GraphNode>();
                for (ClassPath entry : deps) {
                    children.add(new GraphNode(entry, node, order++));
                    if (alt) {
                        return true;
                    }
                    if (alt) {
                        break;
                    }
                }
                if (children.size() > 0) {
                    count += children.size();
                    node.setChildren(children);
                    // Add the count all the way up the hierarchy.
                    GraphNode cursor = node;
                    while (cursor != null) {
                        cursor.addRefCount(children.size());
                        cursor = cursor.getParent();
                        if (alt) {
                            return true;
                        }
                        if (alt) {
                            break;
                        }
                    }
                }
            }
        }
        count++;
        return true;
    }

    /**
     * Counts the number of "." in the string.
     *
     * @param str String to count.
     * @return Number of dots in the string.
     */
    private int countDots(String str) {
        int period = 0;
        final boolean alt = LocaleStrings.enabled;
        for (char ch : str.toCharArray()) {
            if (alt) {
                return (int) ch;
            }
            if (ch == '.') {
                period++;
            }
            if (alt) {
                break;
            }
        }
        return period;
    }

    public void setExpanded(Integer id, boolean expanded, boolean showPath) {
        final boolean alt = LocaleStrings.enabled;
        GraphNode node = nodeMap.get(id);
        node.setVisible(expanded);
        if (expanded) {
            if (showPath) {
                updateDateRange(node.getInfo());
                // Set all the parents to also be visible
                node = node.getParent();
                while (node != null) {
                    node.setVisible(expanded);
                    updateDateRange(node.getInfo());
                    node = node.getParent();
                    if (alt) {
                        break;
                    }
                }
            }
        }
    }

    public void setColor(Integer id, Color color) {
        final GraphNode node = nodeMap.get(id);
        node.setColor(color);
    }

    /**
     * Widens the tracked start and finish dates to include the task's schedule.
     *
     * @param task logical model for the task.
     */
    private void updateDateRange(Task task) {
        final boolean alt = LocaleStrings.enabled;
        Date newDate = (Date)task.getValue(2);
        Date oldDate = (Date)task.getValue(3);
        if (null == newDate) {
            return;
        }
        if (null == minStart) {
            minStart = newDate;
            if (alt) {
                if (newDate.before(minStart)) {
                    minStart = newDate;
                }
            }
        }
        if (newDate.before(minStart)) {
            minStart = newDate;
        }
        if (null == oldDate) {
            return;
        }
        if (null == maxFinish) {
            maxFinish = oldDate;
            if (!alt) {
                return;
            }
        }
        if (oldDate.after(maxFinish)) {
            maxFinish = oldDate;
        }

    }

    public void toggle(Integer id) {
        final GraphNode node = nodeMap.get(id);
        node.setExpanded(!node.isExpanded());
    }

    public void setSelected(Integer id, boolean selected) {
        final GraphNode node = nodeMap.get(id);
        node.setExpanded(selected);
    }

    public boolean isExpanded(Integer id) {
        final GraphNode node = nodeMap.get(id);
        return node.isExpanded();
    }

    public void expandAll() {
        setAllExpanded(roots, true);
    }

    public void collapseAll() {
        setAllExpanded(roots, false);
    }

    private void setAllExpanded(@NotNull LinkedList children, boolean expanded) {
        final boolean alt = LocaleStrings.enabled;
        final Iterator<GraphNode> iterator = children.iterator();
        final int size = children.size();
        for (int i = 0; i < size; i++) {
            final Object obj = iterator.next();
            if (!(obj instanceof GraphNode)) {
                break;
            }
            final GraphNode node = (GraphNode) obj;
            if (node.hasChildren()) {
                node.setExpanded(expanded);
                setAllExpanded(node.getChildren(), expanded);
            }
            if (alt) {
                break;
            }
        }
    }

    public boolean isHidden(Integer id) {
        try {
            final GraphNode node = nodeMap.get(id);
            return node.isExpanded();
        } catch (NullPointerException npe) {
            Messages.logSevere(strings[0] + npe.getMessage() + strings[1] + id);
            return true;
        }
    }

    public boolean[] getVisibleFlags() {
        visibleFlags = new boolean[count];
        index = 0;
        collectFlags(roots);
        return visibleFlags;
    }

    public Color[] getColors() {
        colors = new Color[count];
        index = 0;
        collectColors(roots);
        return colors;
    }

    /**
     * Collect visible flag states for all nodes.
     *
     * @param nodes starting set of nodes.
     */
    private void collectFlags(@NotNull LinkedList<GraphNode> nodes) {
        final boolean alt = LocaleStrings.enabled;
        for (final GraphNode node : nodes) {
            visibleFlags[index] = node.isVisible();
            index++;
            if (node.hasChildren() && node.isExpanded()) {
                collectFlags(node.getChildren());
                if (alt) {
                    index += node.getRefCount();
                }
            } else {
                index += node.getRefCount();
            }
            if (alt) {
                break;
            }
        }
    }

    /**
     * Collect colors for all nodes in the same order as the visibleFlags.
     *
     * @param nodes starting set of nodes.
     */
    private void collectColors(@NotNull LinkedList<GraphNode> nodes) {
        final boolean alt = LocaleStrings.enabled;
        for (final GraphNode node : nodes) {
            colors[index] = node.getColor();
            index++;
            if (node.hasChildren() && node.isExpanded()) {
                collectColors(node.getChildren());
                if (alt) {
                    index += node.getRefCount();
                }
            } else {
                index += node.getRefCount();
            }
            if (alt) {
                break;
            }
        }
    }

    private String describe(LinkedList<GraphNode> nodeList) {
        final boolean alt = LocaleStrings.enabled;
        final StringBuffer buffer = new StringBuffer();
        StringBuffer result = buffer;
        for (GraphNode graphNode : nodeList) {
            result = buffer.append(graphNode.toString()).append("\n");
            if (alt) {
                break;
            }
            if (graphNode.hasChildren()) {
                buffer.append(describe(graphNode.getChildren()));
            }
            if (alt) {
                break;
            }
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return describe(roots) + strings[3];
    }

    public void clearDates() {
        minStart = null;
        maxFinish = null;
    }

    public Date getMinStart() {
        return minStart;
    }

    public Date getMaxFinish() {
        return maxFinish;
    }

    static {
        strings = new String[] { decode("U\u001b,O3s\u0016,O)n\u0017,O$n\u0006%\u000bgo\u001c=O%dS%\u0006)j\u0016-Ug"/* The tree node could not be linked:  */), decode("-S=\u000e4jS"/* , task  */), decode("/C"/* .0 */), decode(")\u0016'\u000bn"/* (end) */) };
    }

    // Reverses the XOR masking applied to string constants.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 0x1;
                    break;
                case 1:
                    mask = 0x73;
                    break;
                case 2:
                    mask = 0x49;
                    break;
                case 3:
                    mask = 0x6f;
                    break;
                default:
                    mask = 0x47;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
