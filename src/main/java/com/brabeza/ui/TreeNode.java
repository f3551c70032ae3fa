/*
 * Layout record for one task in a TreeView. It holds the id, a label read from task value 182,
 * lists of children and siblings, coordinates that start at -1, and a visibility flag. The node is
 * hidden when the view reports the parent's path as unselected, and reset repeats that check.
 */
package com.brabeza.ui;

import java.util.LinkedList;

import com.brabeza.Task;

public class TreeNode {
    public Integer id = null;
    public LinkedList<TreeNode> children = null;
    public LinkedList<TreeNode> siblings = null;
    public int x = -1, y = -1;
    public String label = "";
    public boolean visible = true;
    public Task task = null;
    final TreeView owner;

    TreeNode(TreeView treeView, Task task2) {
        final boolean mode = TreeView.flag;
        owner = treeView;
        id = task2.getId();
        children = new LinkedList<>();
        siblings = new LinkedList<>();
        label = (String) task2.getValue(182);
        task = task2;
        if (TreeView.isPathUnselectedOf(treeView, task2.getParent())) {
            visible = false;
        }
        // While SPVFrame.altCounter is nonzero, each new node flips the static TreeView.flag.
        if (SPVFrame.altCounter != 0) {
            TreeView.flag = !mode;
        }
    }

    public void reset() {
        x = -1;
        y = -1;
        visible = !TreeView.isPathUnselectedOf(owner, task.getParent());
    }
}
