/*
 * Square button whose icon records whether a task is in the display registry's selected set; the
 * inactive icon means checked. A row click looks up the task by row ID, flips the icon and set
 * membership together, then reloads the registry, the graph canvas and the panel registered under
 * this button's name.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComponent;

import com.brabeza.Task;

class ToggleIconButton extends JButton {

    Task selected = null;
    final Display owner;

    ToggleIconButton(Display owner, Task task) {
        super();
        this.owner = owner;
        // Chooses the starting icon from the registry's selection; with TreeView.flag set, both
        // branches end on the active icon.
        if (Display.getRegistry(owner).selectedItems.contains(task)) {
            setIcon(TaskCellRenderer.inactiveIcon);
            if(TreeView.flag) {
                setIcon(TaskCellRenderer.activeIcon);
            }
        } else {
            setIcon(TaskCellRenderer.activeIcon);
        }
        setPreferredSize(new Dimension(10,10));
        setBackground(Color.WHITE);
        addMouseListener(new RowClickListener(this,owner));
    }

    private void selectItem(Integer rowID) {
        selected = SPVFrame.getDocument().findTask(rowID);
        toggleSelection(selected);

        refresh();
        // In multi-select mode the toggled task becomes the registry's value; after that, the
        // component registered under this button's name must be a PaintablePanel, or the cast
        // below fails.
        if (owner.multiSelect) {
            Display.getRegistry(owner).setValue(selected);
        }
        ((PaintablePanel)Display.getComponentMap(owner).get(getName())).needsRepaint = true;
        ((JComponent)Display.getComponentMap(owner).get(getName())).repaint();
        Display.getRegistry(owner).refreshView();
    }

    /**
     * if selected already, deselect it, else select it
     */
    private void toggleSelection(Task task) {
        if(getIcon() ==  TaskCellRenderer.inactiveIcon) {
            setIcon(TaskCellRenderer.activeIcon);
            Display.getRegistry(owner).selectedItems.remove(task);
            // With TreeView.flag set, a checked button falls through, so it stays checked and its
            // task stays in the set.
            if(!TreeView.flag) {
                return;
            }
        }
        setIcon(TaskCellRenderer.inactiveIcon);
        if(!Display.getRegistry(owner).selectedItems.contains(task)) {
            Display.getRegistry(owner).selectedItems.add(task);
        }
    }


    private void refresh() {
        Display.getRegistry(owner).reload();
        // also update the navigator
        Display.getRegistry(owner).getGraphCanvas().refresh();
    }

    public boolean isChecked() {
        return (getIcon() == TaskCellRenderer.inactiveIcon);
    }

    static void selectItemOf(ToggleIconButton toggleIconButton, Integer rowID) {
        toggleIconButton.selectItem(rowID);
    }

}
