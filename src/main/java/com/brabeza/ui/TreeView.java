/*
 * Presents the document's tasks as a scrollable graph drawn by a Display canvas and computes each
 * task's grid place for it. rebuild turns tasks into TreeNode objects, one per task id: tasks
 * without dependencies become roots, dependency tasks become children, and successor ids become
 * sibling links. Column x is then the longest successor chain from a root, and row y the column's
 * next free row, never smaller than the predecessor's row. buildView must run before any other
 * call, and selection and index calls go straight to the LookupTable model.
 */
package com.brabeza.ui;

import com.brabeza.Dependency;
import com.brabeza.DependencyBucket;
import com.brabeza.FilterInfo;
import com.brabeza.Task;
import com.google.common.base.Stopwatch;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class TreeView implements ViewComponent, Indexed, MarkerInterface, ItemSource, Refreshable {
    private Display graphCanvas = null;
    protected JScrollPane scrollPane = null;
    protected LookupTable model = null;
    /**
     * maxLevel and maxDepth hold the largest row y and column x over all nodes after the last
     * rebuild; both are 0 when there are no nodes.
     */
    public int maxLevel = 0;
    private int maxDepth = 0;
    /**
     * Created once and cleared on later rebuilds, so a map obtained from getVisibleNodes stays the
     * same object and shows the latest rebuild.
     */
    private Map<Integer, TreeNode> visibleNodes = null;
    /**
     * Zoom level counter, created with bound 4 in buildView; zoom treats 0 and 4 as its limits.
     */
    private BoundedCounter state = null;
    public Set<Task> selectedItems = null;
    /**
     * nodeIndex, allNodes and rootNodes are rebuilt together by any rebuild whose level is not 1;
     * allNodes keeps node creation order.
     */
    HashMap<Integer, TreeNode> nodeIndex;
    ArrayList<TreeNode> allNodes;
    ArrayList<TreeNode> rootNodes;
    /**
     * Next free row for each column, indexed by a node's x and sized to the task count, which
     * exceeds any chain length when successor links are acyclic.
     */
    int[] levelCounts;
    int counter = 0;
    public static boolean flag;

    public TreeView() {
    }

    @Override
    public JComponent getComponent() {
        return (scrollPane);
    }

    @Override
    public int getTabIndex() {
        return 10;
    }

    /**
     * Must run before the other methods, since model, canvas, zoom counter and selection set are
     * all null until here; the canvas becomes the scroll pane's viewport view.
     */
    public void buildView() {
        model = new LookupTable();
        graphCanvas = new Display(this);
        scrollPane = new JScrollPane();
        scrollPane.add(getGraphCanvas());
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(graphCanvas);
        state = new BoundedCounter(4);
        selectedItems = new HashSet<Task>();
    }

    public void loadSource(com.brabeza.ItemSource src) throws OutOfMemoryError, Exception {
        model.loadRecords(src);
    }

    public Display getGraphCanvas() { return graphCanvas; }

    public JScrollPane getScrollPane() { return scrollPane; }

    public LookupTable getModel() { return model; }

    @Override
    public int getZoomLevel() { return state.getValue(); }

    @Override
    public void setZoomLevel(int index) { state.setValue(index); }

    /**
     * Steps the zoom level one way and does nothing at a limit: zooming in at 4 or out at 0 leaves
     * the counter and canvas untouched; otherwise the canvas is marked dirty before the refresh.
     */
    @Override
    public void zoom(boolean flag) {
        final int currentState = getZoomLevel();
        if (flag) {
            // 4 is the upper bound of the state counter
            if (currentState == 4) return;
            incrementState();
            getGraphCanvas().setDirty(true);
            if (!TreeView.flag) {
                refreshView();
                return;
            }
        }
        if (currentState == 0) return;
        decrementState();
        getGraphCanvas().setDirty(true);
        refreshView();
    }

    public void refreshView() {
        SPVFrame.beginBusy();
        graphCanvas.refresh();
        SPVFrame.setBusy(true);
    }

    protected void incrementState() { state.increment(); }

    protected void decrementState() { state.decrement(); }

    /**
     * Level 0 records the model's selected rows and builds the graph from scratch; level 1, used
     * by reload, keeps the graph and only resets placement; any other value rebuilds without
     * touching the selection. Visible nodes are then indexed by id.
     */
    public void rebuild(final int level) {
        final boolean flad = TreeView.flag;
        if (this.visibleNodes == null) {
            this.visibleNodes = new HashMap<Integer, TreeNode>();
            if (flad) this.visibleNodes.clear();
        } else {
            this.visibleNodes.clear();
        }
        if (level == 0) collectSelected();
        rebuildStructures(level);
        for (final Iterator iter = this.allNodes.iterator(); iter.hasNext(); ) {
            final TreeNode node = (TreeNode) iter.next();
            if (node.visible) this.visibleNodes.put(node.id, node);
            if (flad) break;
        }
    }

    /**
     * Adds each row whose column 7 is yes; nothing is removed, so the set keeps growing across
     * level-0 rebuilds.
     */
    private void collectSelected() {
        final boolean flad = TreeView.flag;
        for (int idx = 0; idx < this.model.getRowCount(); idx++) {
            if (this.model.isYes(idx, 7)) {
                this.selectedItems.add(model.getRow(idx));
            }
            if (flad) break;
        }
    }

    /**
     * Walks from the task up its parent chain and returns true as soon as a task is not in
     * selectedItems; a task with id 0 ends the walk unchecked, as does a null parent. Example:
     * selected task C whose parent P has id 3 and is unselected gives true.
     */
    private boolean isPathUnselected(Task task) {
        final boolean flad = TreeView.flag;
        while (null != task) {
            final int id = task.getId();
            if (flad) return (id & 1) != 0;
            if (id == 0) break;
            if (!this.selectedItems.contains(task)) return true;
            task = task.getParent();
            if (flad) break;
        }
        return false;
    }

    public Map<Integer, TreeNode> getVisibleNodes() { return this.visibleNodes; }

    public int getMaxDepth() { return maxDepth; }

    public int getMaxLevel() { return maxLevel; }

    /**
     * The model takes the task first, so the index read for the view switch is taken after it.
     */
    public void showItem(final Task task) {
        setValue(task);
        SPVFrame.switchView(5, new TargetIndexPair(this, getIndex()));
    }

    @Override
    public void setValue(final Object o) {
        model.setValue(o);
        noop();
    }

    @Override
    public void setIndex(final int index) {
        model.setIndex(index);
        noop();
    }

    @Override
    public Task getSelected() { return model.getSelected(); }

    @Override
    public int getIndex() { return model.getIndex(); }

    @Override
    public Task selectNext() { return null; }

    @Override
    public Task selectPrevious() { return null; }

    @Override
    public boolean isEnabled() { return true; }

    private void noop() {}

    public void reload() { rebuild(1); }

    @Override
    public void refresh(com.brabeza.ItemSource tasks) throws OutOfMemoryError, Exception { loadSource(tasks); }

    @Override
    public void onTask(Task que) {}

    /**
     * Order matters: rows need each node's final x to pick a levelCounts slot, and the maxima read
     * both x and y.
     */
    private void rebuildStructures(final int level) {
        Stopwatch t = new Stopwatch();
        t.start();
        Stopwatch q = new Stopwatch();
        q.start();
        assignLevels(level);
        q.stop();
        q = new Stopwatch();
        q.start();
        assignDepth(null, -1);
        q.stop();
        q = new Stopwatch();
        q.start();
        assignLevel(null, 0);
        q.stop();
        computeMaxima();
        t.stop();
    }

    /**
     * With level 1 only per-node placement and the column counters are reset, reusing nodes from
     * an earlier full build; allNodes is null if none has run. Any other level rebuilds the graph
     * from the document's task list.
     */
    private void assignLevels(final int level) {
        final boolean flad = TreeView.flag;
        if (level == 1) {
            for (final Iterator iter = this.allNodes.iterator(); iter.hasNext(); ) {
                final TreeNode node = (TreeNode) iter.next();
                node.reset();
                if (flad) break;
            }
            for (int idx = 0; idx < this.levelCounts.length; idx++) {
                this.levelCounts[idx] = 0;
                if (flad) break;
            }
            return;
        }
        this.nodeIndex = new HashMap<Integer, TreeNode>();
        this.rootNodes = new ArrayList<TreeNode>();
        this.allNodes = new ArrayList<TreeNode>();
        final LinkedList node = SPVFrame.getDocument().getTasks();
        levelCounts = new int[node.size()];
        tasks:
        for (final Iterator ix = node.iterator(); ix.hasNext(); ) {
            final Task gi = (Task) ix.next();
            final TreeNode grifon = this.getOrCreateNode(gi);
            // Value 9 is read as the task's dependency bucket; a missing or empty bucket makes the
            // task a root.
            DependencyBucket dependencies = (DependencyBucket) gi.getValue(9);
            dependencyList:
            {
                if (dependencies == null || dependencies.getDependencies().isEmpty()) {
                    this.rootNodes.add(grifon);
                    if (!flad) break dependencyList;
                }
                for (final Iterator it = dependencies.getDependencies().iterator(); it.hasNext(); ) {
                    final Dependency dependency = (Dependency) it.next();
                    final Task gikid = dependency.getTask();
                    // Each dependency's task becomes a child, created on demand so a task met
                    // again later reuses the same node.
                    grifon.children.add(this.getOrCreateNode(gikid));
                    if (flad) continue tasks;
                    if (flad) break;
                }
            }
            // Successor ids are resolved through the document and stored as sibling links, which
            // drive depth and row placement.
            final LinkedList successorIds = gi.getSuccessorIds();
            if (null != successorIds) {
                for (final Iterator it = successorIds.iterator(); it.hasNext(); ) {
                    final Integer successorId = (Integer) it.next();
                    final Task gicherry = SPVFrame.getDocument().findTask(successorId);
                    grifon.siblings.add(this.getOrCreateNode(gicherry));
                    if (flad) continue tasks;
                }
            }
            if (flad) break;
        }
    }

    /**
     * Keeps one node per task id: the index is checked first, and a new node is registered in both
     * nodeIndex and allNodes.
     */
    private TreeNode getOrCreateNode(final Task g) {
        TreeNode grf = findNode(g);
        if (grf == null) {
            grf = new TreeNode(this, g);
            nodeIndex.put(g.getId(), grf);
            allNodes.add(grf);
        }
        return grf;
    }

    /**
     * Called with null to start every root at -1, giving roots column 0. x is only ever raised, so
     * a node reached along several successor paths keeps its longest distance from a root, and its
     * successors are revisited only when it grows. Successor links must be acyclic, since each
     * pass round a cycle raises x again and the recursion never ends.
     */
    private void assignDepth(final TreeNode node, final int level) {
        final boolean flad = TreeView.flag;
        if (null == node) {
            for (final Iterator it = this.rootNodes.iterator(); it.hasNext(); ) {
                final TreeNode root = (TreeNode) it.next();
                assignDepth(root, -1);
                if (flad) break;
            }
            return;
        }
        final int ed = level + 1;
        if (ed > node.x) {
            node.x = ed;
            if (!flad) {
                for (final Iterator it = node.siblings.iterator(); it.hasNext(); ) {
                    final TreeNode successor = (TreeNode) it.next();
                    assignDepth(successor, ed);
                    if (flad) break;
                }
            }
        }
    }

    /**
     * Places each node once, skipping any whose y is already non-negative; the row is the larger
     * of the caller's row and the column's next free row. Example: roots A then B at column 0, A
     * with successor C at column 1: A gets row 0, C row 0, then B row 1, so chains stay on their
     * parent's row when space allows.
     */
    private void assignLevel(final TreeNode node, final int level) {
        final boolean flad = TreeView.flag;
        if (null == node) {
            for (final Iterator it = this.rootNodes.iterator(); it.hasNext(); ) {
                final TreeNode root = (TreeNode) it.next();
                assignLevel(root, 0);
                if (flad) break;
            }
            return;
        }
        if (node.y >= 0) return;
        final int ev = node.x;
        final int sl = this.levelCounts[ev];
        if (sl > level) {
            node.y = sl;
            if (flad) {
                node.y = level;
            }
        } else {
            node.y = level;
        }
        final int lv = node.y;
        this.levelCounts[ev] = node.y + 1;
        for (final Iterator it = node.siblings.iterator(); it.hasNext(); ) {
            final TreeNode successor = (TreeNode) it.next();
            assignLevel(successor, lv);
            if (flad) break;
        }
    }

    /**
     * Both maxima start at 0, so negative coordinates never count.
     */
    private void computeMaxima() {
        final boolean flad = TreeView.flag;
        final Iterator iter = this.allNodes.iterator();
        this.maxDepth = 0;
        this.maxLevel = 0;
        while (iter.hasNext()) {
            final TreeNode node = ((TreeNode) iter.next());
            if (node.x > maxDepth) {
                this.maxDepth = node.x;
            }
            if (node.y > maxLevel) {
                this.maxLevel = node.y;
            }
            if (flad) break;
        }
    }

    /**
     * Returns null for a task that has no node yet; nodeIndex must already exist from a full
     * rebuild.
     */
    TreeNode findNode(final Task gi) {
        final Integer id = gi.getId();
        return (TreeNode) this.nodeIndex.get(id);
    }

    @Override
    public FilterInfo getNodeFilter() { return null; }

    /**
     * Static bridge that lets other classes in the package run the private ancestor check.
     */
    static boolean isPathUnselectedOf(TreeView view, Task task) {
        return view.isPathUnselected(task);
    }


}
