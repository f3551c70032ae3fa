/*
 * Two-column panel: a resource table on the left, and on the right one table whose model the
 * predecessor type switches among three link models. create stores the new panel in the static
 * instance, which applyTarget and setPredecessorType use. applyTarget needs create to have run
 * first whenever its target is non-null. onTask loads the chosen task into all four models, and a
 * change event from any of them repaints the panel.
 */
package com.brabeza.ui;

import java.awt.GridLayout;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import com.brabeza.FilterInfo;
import com.brabeza.Task;

/**
 * The task-details pane under a view (view 5): the resources of the selected
 * task beside its predecessors, critical predecessors or successors.
 */
public class ModelEventHandler extends JPanel implements ViewComponent, ItemListener2, TableModelListener {
    public static boolean debug = false;
    public static boolean loopFlag = false;
    public static boolean flowFlag = false;

    static ModelEventHandler instance = null;
    /**
     * Static, so a type chosen before the panel exists still picks the link table's first model.
     */
    static PredecessorType predecessorType = PredecessorType.RESOURCE_PREDECESSOR;

    final ScheduleTableModel resourceModel;
    final RecordTableModel2 predecessorModel;
    final EventTableModel criticalModel;
    final ItemTableModel successorModel;
    final JTable resourceTable;
    final JTable linkTable;
    Task task = null;

    public static ModelEventHandler create() {
        instance = new ModelEventHandler();
        return instance;
    }

    ModelEventHandler() {
        super(new GridLayout(1, 2));
        resourceModel = new ScheduleTableModel(this);
        predecessorModel = new RecordTableModel2(this);
        criticalModel = new EventTableModel(this);
        successorModel = new ItemTableModel(this);
        // The panel listens to all four models, so a change in any of them repaints it, even a
        // model not currently shown.
        resourceModel.addTableModelListener(this);
        predecessorModel.addTableModelListener(this);
        criticalModel.addTableModelListener(this);
        successorModel.addTableModelListener(this);
        resourceTable = new JTable(resourceModel);
        linkTable = new JTable(modelFor(predecessorType));
        linkTable.addMouseListener(new PopupMouseAdapter());
        add(new JScrollPane(resourceTable));
        add(new JScrollPane(linkTable));
    }

    AbstractTableModel modelFor(PredecessorType type) {
        // Ordinals go through EnumOrdinalMaps.predecessorTypeMap: 2 picks the critical model, 3
        // the successor model, and any other value the predecessor model.
        switch (EnumOrdinalMaps.predecessorTypeMap[type.ordinal()]) {
            case 2:
                return criticalModel;
            case 3:
                return successorModel;
            default:
                return predecessorModel;
        }
    }

    public static void applyTarget(TargetIndexPair target) {
        // A null pair or a null target is ignored; otherwise the target goes to handleItem on the
        // shared instance.
        if (target != null && target.target != null) {
            instance.handleItem(target.target);
        }
    }

    public static void setPredecessorType(PredecessorType type) {
        predecessorType = type;
        if (instance != null) {
            // The existing table keeps its scroll pane and only swaps models; JTable rebuilds its
            // columns from the new model. With no instance yet, only the stored type changes.
            instance.linkTable.setModel(instance.modelFor(type));
        }
    }

    public static void showPopup(MouseEvent e) {
        ActionHost menus = SPVFrame.getMenus();
        // JPopupMenu.add(Action) builds a new item from each menu item's action, so the popup runs
        // the same actions as the menus.
        JPopupMenu popup = new JPopupMenu();
        popup.add(menus.resourceItem.getAction());
        popup.add(menus.criticalItem.getAction());
        popup.add(menus.successorItem.getAction());
        popup.show(e.getComponent(), e.getX(), e.getY());
    }

    public void handleItem(ItemSource itemSource) {
        onTask(itemSource.getSelected());
    }

    public void onTask(Task selected) {
        task = selected;
        // Only the resource model gets an explicit fireTableDataChanged here; the other three
        // loads are called without one.
        resourceModel.setEntries(task);
        resourceModel.fireTableDataChanged();
        predecessorModel.loadRows(task);
        criticalModel.loadRows(task);
        successorModel.load(task);
    }

    public void tableChanged(TableModelEvent e) {
        repaint();
    }

    public int getTabIndex() {
        return 5;
    }

    public JComponent getComponent() {
        return this;
    }

    public FilterInfo getNodeFilter() {
        return null;
    }
}
