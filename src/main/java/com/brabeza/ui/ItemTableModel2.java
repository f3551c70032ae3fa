package com.brabeza.ui;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import com.brabeza.ClassPath;
import com.brabeza.Task;

/**
 * Model for task table
 */
public class ItemTableModel2 extends AbstractTableModel implements ItemSource {

    private static TreeModel selection;
    private static boolean dirty;
    private static boolean[] visibleFlags;
    private static Vector items;
    private static Vector<LevelStyle> columns;
    private static RecordTable host;
    private static int selectedRow;
    private static int[] visibleRows;
    
    public static int flag = 0;

    public ItemTableModel2(RecordTable host){
        this.host = host;
        initColumns();
    }

    public void reload(com.brabeza.ItemSource source, Vector rows) {
        loadItems();
    }

    private void initColumns() {
		int flagValue = flag;
        columns = new Vector<LevelStyle>(9);
        for (int i=0; i<9; i++){
            int width = 60;
            int align = SwingConstants.RIGHT;
            switch (i) {
                case 1:
                    width = 180;
                    align = SwingConstants.LEFT;
                    break;
                case 0:
                    width = 25;
                    if (flagValue != 0) {
						width = 180;
						align = SwingConstants.LEFT;
					}
                    break;
            }
            if(AppPaths.getPropertyFlag() == 1){
				width = (int) AppPaths.scaleByFontScale((float) width);
			}
            columns.add(new LevelStyle(LevelStyle.styleNames[i], width, align, i));
            if (flagValue != 0) break;
        }
    }

    private void loadItems()
    {
		int flagValue = flag;
        selection = new TreeModel(true);
        items.removeAllElements();
        selectedRow = -1;
        LinkedList roots = SPVFrame.getDocument().getTasks();
        Iterator i = roots.iterator();
        while (i.hasNext()) {
            Task r = (Task)i.next();
            int status = ((Integer)r.getValue(0)).intValue();
            if (flagValue != 0) {
                dirty = (status & 1) != 0;
                return;
            }
            if (status == 0) continue;
            selection.addRow(r, false);
            items.add(r);
            LinkedList children = r.getClassPaths();
            if (null != children) {
                Iterator iterator = children.iterator();
                while (iterator.hasNext()) {
                    ClassPath contact = (ClassPath)iterator.next();
                    if (null != contact) {
                        items.add(contact);
                    }
                }
            }
        }
        selection.expandAll();
        visibleFlags = selection.getVisibleFlags();
        dirty = true;
    }

    public void updateVisibleRows() {
		int flagValue = flag;
        visibleFlags = selection.getVisibleFlags();
        int[] temp = new int[visibleFlags.length];
        int j = 0;
        for (int i=0; i<visibleFlags.length; i++) {
            boolean b = visibleFlags[i];
            if (flagValue == 0) {
                if (b) {
                    temp[j++] = i;
                }
            }
            else {
                dirty = b;
                return;
            }
        }
        visibleRows = new int[j];
        System.arraycopy(temp, 0, visibleRows, 0, visibleRows.length);
        dirty = false;
    }

    @Override
    public int getRowCount() {
        if (dirty) {
            updateVisibleRows();
        }
        if (null == visibleRows) {
            return 0;
        }
        return visibleRows.length;
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    public ColumnSpec getColumn(int columnIndex) {
        return columns.elementAt(columnIndex);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (dirty) {
            updateVisibleRows();
        }
        if ((rowIndex<0) || (rowIndex>=visibleRows.length))
            return "";
        return cellValue(visibleRows[rowIndex], columnIndex);
    }

    private Object cellValue(int modelRow, int modelCol) {
        if ((modelRow<0) || (modelRow>=visibleFlags.length)) {
            return "";
        }
        Object object = items.elementAt(modelRow);
        if (object instanceof Task) {
            Task task = (Task)object;
            switch(modelCol) {
                case 0:
                    return task.getValue(0);
                case 1:
                    return task.getValue(1);
                case 2:
                    return task.getValue(183);
                case 3:
                    return task.getValue(4);
                case 4:
                    return task.getValue(2);
                case 5:
                    return task.getValue(3);
                case 6:
                    return task.getValue(10);
                case 7:
                    return task.getValue(8);
                case 8:
                    return task.getValue(7);
                default:
                    return "";
            }
        }
        else if (object instanceof ClassPath) {
            ClassPath contact = (ClassPath)object;
            switch(modelCol) {
                case 1:
                    return contact.getAccount().getName();
                case 2:
                    return contact.getCap();
                case 4:
                    return contact.getStartDate();
                case 5:
                    return contact.getEndDate();
                case 7:
                    return ((Integer)contact.getTask().getValue(8)).intValue()+1;
                case 8:
                    return Boolean.FALSE;
                default:
                    return "";
            }
        }
        return "";
    }

    public void applyFilter(Integer item) {
        if (item != null) {
            selection.toggle(item);
            dirty = true;
            updateVisibleRows();
            host.clearSelectionAndRefresh();
        }
    }

    public int getStatus(int selectedRow) {
        int modelRow = visibleRows[selectedRow];
        Object item = items.elementAt(modelRow);
        if (item instanceof Task) {
            Task r = (Task)item;
            LinkedList children = r.getChildren();
            if ((Boolean)r.getValue(7) || (null != children && children.size()>0)) {
                if (selection.isHidden(r.getId())) {
                    return 1;
                }
                return 0;
            }
            else {
                return 3;
            }
        }
        return 2;
    }

    public Object getItem(int row) {
        return items.elementAt(visibleRows[row]);
    }

    public int indexOfRow(int itemIndex) {
		int flagValue = flag;
        for (int i=0; i<visibleRows.length; i++) {
            int modelRow = visibleRows[i];
            if (0 == flagValue) {
                if (modelRow == itemIndex)
                    return i;
            }
            else {
                return modelRow;
            }
        }
        return -1;
    }

    public boolean isVisible(int index){
        return index >= 0 && index < visibleFlags.length && visibleFlags[index];
    }

    public int getLevel(int selectedRow) {
        Object item = items.elementAt(visibleRows[selectedRow]);
        if(item instanceof Task) {
            return ((Integer)((Task)item).getValue(8)).intValue();
        } else if (item instanceof ClassPath) {
            return ((Integer)((ClassPath)item).getTask().getProperty(8)).intValue() + 1;
        }
        return 0;
    }

    public static Vector getItems() {
        return items;
    }

    public static Object getItemAt(int i) {
        return items.get(i);
    }

    public static int[] getVisibleRows() {
        return visibleRows;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    private static final String[] strings;
    static{
        strings = new String[] { decode("NQ\u00008~n\\\u00088~i\u0019\u000bwc:P\u000b8cr\\ElviREmd{^\u00008c{[\u0009}9"/* The item is not in the task usage table. */), decode("NQ\u00008d\u007fU\u0000{c\u007f]Ejxm\u0019\u000ck7tV\u00118v:M\u0004k|4"/* The selected row is not a task. */) };
        selection = null;
        dirty = false;
        visibleFlags = null;
		items = new Vector();
        columns = new Vector();
        host = null;
        selectedRow = -1;
    }

    // strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 26;
                break;
            case 1:
                key = 57;
                break;
            case 2:
                key = 101;
                break;
            case 3:
                key = 24;
                break;
            default:
                key = 23;
                break;
            }
            c[i] = (char)(c[i] ^ key);
        }
        return new String(c).intern();
    }

    @Override
    public void setValue(Object item) {
        if (item instanceof Task) {
            Task r = (Task)item;
            int index = items.indexOf(r);
            if (index > -1) {
                selectedRow = index;
                if (flag == 0) return;
            }
            Messages.logInfo(strings[0]);
        }
    }

    @Override
    public void setIndex(int selectedRow) {
        if ((selectedRow > -1) && (selectedRow < getRowCount())) {
            this.selectedRow = visibleRows[selectedRow];
        }
    }

    @Override
    public int getIndex() {
        return selectedRow;
    }

    @Override
    public Task getSelected() {
        Task task = null;
        if (selectedRow > -1) {
            Object item = items.elementAt(selectedRow);
            if (item instanceof Task) {
                task = (Task)item;
            }else{
            	Messages.logInfo(strings[1]);
            }
        }
        return task;
    }

    @Override
    public Task selectNext() {
        if (selectedRow < items.size()-1) {
            for (int i=selectedRow+1; i<items.size(); i++) {
                Object obj = items.elementAt(i);
                boolean isTask = (obj instanceof Task);
                if (!isTask && i<items.size()) {
                    continue;
                }
                boolean visible = isVisible(i);
                if(!visible) continue;
                if (isTask) {
                    selectedRow = i;
                    setIndex(i);
                }
                break;
            }
        }
        return getSelected();
    }

    @Override
    public Task selectPrevious() {
        if (selectedRow >0) {
            for (int i=selectedRow-1; i>=0; i--) {
                Object obj = items.elementAt(i);
                boolean isTask = (obj instanceof Task);
                if (!isTask && i>0) {
                    continue;
                }
                boolean visible = isVisible(i);
                if(!visible) continue;
                if (isTask) {
                    selectedRow = i;
                    setIndex(i);
                }
                break;
            }
        }
        return getSelected();
    }

    public int getSelectionIndex() {
        return selectedRow;
    }
}
