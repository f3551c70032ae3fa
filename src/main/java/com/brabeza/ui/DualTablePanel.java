package com.brabeza.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;

import com.brabeza.FilterInfo;
import com.brabeza.ItemSource;
import com.brabeza.Task;
import javax.swing.ScrollPaneConstants;

public class DualTablePanel
    implements ViewComponent, Indexed, Lifecycle, Refreshable
{

    public RecordTable getRecordTable()
    {
        return recordTable;
    }

    public ResultTable4 getResultTable()
    {
        return resultTable;
    }

    public DualTablePanel()
    {
        recordTable = null;
        resultTable = null;
        cycleProvider = null;
        splitPane = null;
        index = 0;
        model = null;
    }

    public void buildTables()
    {
        int flag = ItemTableModel2.flag;
        recordTable = new RecordTable(this);
        model = (ItemTableModel2)recordTable.getModel();
        JScrollPane jscrollpane = new JScrollPane(recordTable);
        jscrollpane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        JViewport jviewport = new JViewport();
        jviewport.setView(recordTable.getTableHeader());
        jscrollpane.setColumnHeader(jviewport);
        resultTable = new ResultTable4(this);
        JPanel jpanel = new JPanel(new BorderLayout());
        jpanel.add(resultTable, strings[1]);
        JScrollPane jscrollpane1 = new JScrollPane(jpanel);
        jscrollpane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jscrollpane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        resultTable.setTableHeader(null);
        JViewport jviewport1 = new JViewport();
        cycleProvider = new CycleEndProvider();
        jviewport1.setView(cycleProvider);
        jscrollpane1.setColumnHeader(jviewport1);
        jscrollpane1.setVerticalScrollBar(jscrollpane.getVerticalScrollBar());
        splitPane = new JSplitPane(1, jscrollpane, jscrollpane1);
        splitPane.setResizeWeight(0.5D);
        splitPane.setDividerLocation(500);
        ToolTipManager.sharedInstance().setDismissDelay(60000);
        ToolTipManager.sharedInstance().registerComponent(recordTable);
        if(flag != 0)
            ++SPVFrame.messageCount;
    }

    public void loadSource(ItemSource itemsource)
    {
        ((ItemTableModel2)recordTable.getModel()).reload(itemsource, null);
    }

    public void refresh()
    {
        recordTable.revalidate();
        recordTable.repaint();
        cycleProvider.setIndex(index);
        resultTable.rebuildColumns(index);
    }

    @Override
    public int getTabIndex()
    {
        return 3;
    }

    @Override
    public JComponent getComponent()
    {
        return splitPane;
    }

    public AbstractTableModel getTableModel()
    {
        return model;
    }

    @Override
    public void zoom(boolean flag)
    {
        if(flag)
        {
            zoomIn();
            if(ItemTableModel2.flag == 0)
                return;
        }
        zoomOut();
    }

    public void zoomIn()
    {
        if(index != 0)
        {
            index--;
            cycleProvider.setIndex(index);
            resultTable.rebuildColumns(index);
        }
    }

    public void zoomOut()
    {
        if(index != 4)
        {
            index++;
            cycleProvider.setIndex(index);
            resultTable.rebuildColumns(index);
        }
    }

    @Override
    public void copySelection()
    {
        int i = selectionState();
        if(0 == i)
        {
            Messages.showMessage(20, strings[0]);
            return;
        }
        if(1 == i)
        {
            recordTable.copySelectionToClipboard();
            if(ItemTableModel2.flag == 0)
                return;
        }
        resultTable.copySelectionToClipboard();
    }

    @Override
    public void selectAll()
    {
        if(2 == selectionState())
        {
            resultTable.selectAll();
            if(ItemTableModel2.flag == 0)
                return;
        }
        recordTable.selectAll();
    }

    // 1 = cells selected in the record table, 2 = in the result table, 0 = none
    private int selectionState()
    {
        int i = recordTable.getSelectedColumnCount();
        int j = recordTable.getSelectedRowCount();
        int k = resultTable.getSelectedColumnCount();
        int l = resultTable.getSelectedRowCount();
        boolean flag = i > 0 && j > 0;
        boolean flag1 = k > 0 && l > 0;
        if(flag)
            return 1;
        return !flag1 ? 0 : 2;
    }

    @Override
    public int getZoomLevel()
    {
        return index;
    }

    @Override
    public void setZoomLevel(int i)
    {
        index = i;
    }

    public void refreshResultTable()
    {
        TimelineTableModel timelineModel = (TimelineTableModel)resultTable.getModel();
        resultTable.revalidate();
        resultTable.repaint();
    }

    public JPanel getCycleEndPanel()
    {
        return cycleProvider;
    }

    @Override
    public FilterInfo getNodeFilter()
    {
        return null;
    }

    @Override
    public void onTask(Task task)
    {
    }

    @Override
    public void refresh(ItemSource itemsource)
        throws OutOfMemoryError, Exception
    {
        loadSource(itemsource);
    }

    private RecordTable recordTable;
    private ResultTable4 resultTable;
    private CycleEndProvider cycleProvider;
    private JSplitPane splitPane;
    private int index;
    private ItemTableModel2 model;
    private static final String strings[];

    static 
    {
        // XOR-decodes the string table with a five-character repeating key
        String encoded[] = { "pS\u007f\u0004tzS\"\u0014zmO\"\u0019zNS`\u0012vi_c\u0019"/* message.copy.noSelection */, "JS\u007f\u0003"/* West */ };
        String decoded[] = new String[encoded.length];
        for(int i = 0; i < encoded.length; i++)
        {
            char chars[] = encoded[i].toCharArray();
            int length = chars.length;
            int j = 0;
            do
            {
                char c = chars[j];
                char key;
                switch(j % 5)
                {
                case 0:
                    key = '\035';
                    break;

                case 1:
                    key = '6';
                    break;

                case 2:
                    key = '\f';
                    break;

                case 3:
                    key = 'w';
                    break;

                default:
                    key = '\025';
                    break;
                }
                chars[j] = (char)(c ^ key);
            } while(++j < length);
            decoded[i] = (new String(chars)).intern();
        }
        strings = decoded;
    }

}
