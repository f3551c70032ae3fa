/*
 * Spreadsheet-style table over a DateColumnTableModel that wraps the panel's GridTableModel, with
 * its columns built by hand rather than taken from the model. The constructor wires up the model,
 * renderer and mouse listener through initTable. refreshColumns then removes the columns it added
 * last time and creates one per model column, each drawn by the shared DateHighlightRenderer.
 * copySelection copies a single rectangular block of cells to the system clipboard as
 * tab-separated lines. Releasing the mouse here clears the selection in the panel's main table.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class DataTable extends JTable
    implements MouseListener
{

    DateColumnTableModel model;
    DateHighlightRenderer renderer;
    GridTableModel tableData;
    /**
     * Columns added by the last refreshColumns call, kept so the next call can remove exactly
     * those.
     */
    Vector<TableColumn> columns;
    private TablePanel parent;
    /**
     * Text passed to Messages.showMessage when the selection is not one rectangular block.
     */
    private static final String message = decodeString("YZ1u%SZle+DFld([\\)"/* message.copy.block */.toCharArray());

    public DataTable(TablePanel tablePanel)
    {
        model = null;
        renderer = null;
        tableData = null;
        columns = null;
        parent = null;
        parent = tablePanel;
        // The panel's model must be a GridTableModel, or this cast throws.
        tableData = (GridTableModel)tablePanel.getTableModel();
        initTable();
        // initTable runs before this line, so columns is still null inside it; refreshColumns
        // depends on the vector created here.
        columns = new Vector();
    }

    public void initTable()
    {
        model = new DateColumnTableModel(tableData);
        // Automatic column creation is off because refreshColumns adds its own TableColumns, with
        // tags as their identifiers.
        setAutoCreateColumnsFromModel(false);
        setModel(model);
        setRowHeight(19);
        setGridColor(AppPaths.lightBackground);
        setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        // With auto-resize off, each column keeps its 40-pixel width and wide tables scroll
        // horizontally.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        // This one renderer instance is shared by every column that refreshColumns creates.
        renderer = new DateHighlightRenderer(model);
        addMouseListener(this);
    }

    public void refreshColumns(int i)
    {
        int flag = GridTableModel.modeFlag;
        // The model's column list for i is rebuilt before the view columns are replaced.
        model.buildColumns(i);
        int k = 0;
        while(true)
        {
            if(k < columns.size())
            {
                // Each old column is found again by its tag identifier and removed from the view.
                TableColumn tablecolumn = getColumn(((TableColumn)columns.elementAt(k)).getIdentifier());
                removeColumn(tablecolumn);
                k++;
                if(flag != 0)
                    break;
                continue;
            }
            columns.removeAllElements();
            break;
        }
        for(int j = 0; j < model.getColumnCount(); j++)
        {
            TaggedItem tagged = (TaggedItem)model.getColumn(j);
            // The column reads the model index carried by the TaggedItem, starts 40 pixels wide
            // and uses the shared renderer; its tag becomes the identifier that the next refresh
            // looks up.
            TableColumn tablecolumn1 = new TableColumn(tagged.index, 40, renderer, null);
            tablecolumn1.setIdentifier(tagged.tag);
            columns.add(tablecolumn1);
            addColumn(tablecolumn1);
            if(flag != 0)
                return;
        }

        // revalidate and repaint make the new set of columns appear on screen.
        revalidate();
        repaint();
    }

    public void copySelection()
    {
        int flag = GridTableModel.modeFlag;
        StringBuffer stringbuffer = new StringBuffer();
        int i = getSelectedColumnCount();
        int j = getSelectedRowCount();
        int ai[] = getSelectedRows();
        int ai1[] = getSelectedColumns();
        // Only a gap-free rectangle passes. Rows 2, 3, 4 give j = 3 and 4 - 2 = 2 = j - 1, so they
        // pass; rows 2 and 4 give j = 2 but 4 - 2 = 2, so they are rejected.
        if(j + -1 == ai[ai.length - 1] - ai[0] && j == ai.length && i + -1 == ai1[ai1.length - 1] - ai1[0] && i == ai1.length)
        {
            int k = 0;
label0:
            while(k < j)
            {
                int i1 = 0;
                while(i1 < i)
                {
                    // View column indexes are converted because columns may have been moved, while
                    // row indexes are passed through unchanged.
                    int k1 = convertColumnIndexToModel(ai1[i1]);
                    Object obj = model.getValueAt(ai[k], k1);
                    if(flag != 0)
                        break label0;
                    // Null cells and Date values both add no text, so they leave empty fields
                    // between the tabs.
                    if(obj == null)
                        stringbuffer.append("");
                    else
                    if(!(obj instanceof Date))
                        stringbuffer.append(obj);
                    // Tabs go only between cells, so a 2x3 block yields two lines of three fields,
                    // each line with two tabs.
                    if(i1 < i + -1)
                        stringbuffer.append("\t");
                    i1++;
                }
                stringbuffer.append("\n");
                k++;
            }
            StringSelection stringselection = new StringSelection(stringbuffer.toString());
            // The same StringSelection serves as both the clipboard contents and its owner.
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringselection, stringselection);
        } else
        {
            Messages.showMessage(20, message);
        }
    }

    public void mousePressed(MouseEvent mouseevent)
    {
    }

    public void mouseReleased(MouseEvent mouseevent)
    {
        // Each mouse release in this table clears the selection in the panel's main table.
        parent.getMainTable().clearSelection();
    }

    public void mouseClicked(MouseEvent mouseevent)
    {
    }

    public void mouseEntered(MouseEvent mouseevent)
    {
    }

    public void mouseExited(MouseEvent mouseevent)
    {
    }

    // Reverses the XOR obfuscation of a string literal.
    private static String decodeString(char ac[])
    {
        for(int j = 0; j < ac.length; j++)
        {
            int key;
            switch(j % 5)
            {
            case 0:
                key = 52;
                break;
            case 1:
                key = 63;
                break;
            case 2:
                key = 66;
                break;
            case 3:
                key = 6;
                break;
            default:
                key = 68;
                break;
            }
            ac[j] = (char)(ac[j] ^ key);
        }
        return (new String(ac)).intern();
    }
}
