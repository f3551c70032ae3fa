package com.brabeza.ui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;

import com.brabeza.FilterInfo;
import com.brabeza.ItemSource;
import com.brabeza.Task;

public class TablePanel implements ViewComponent, Indexed, Lifecycle, Refreshable {

	private ResultTable3 mainTable = null;
	private DataTable rowHeaderTable = null;
	private CycleStartProvider sideView = null;
	private JSplitPane splitPane = null;
	private int zoomLevel = 0;
	private GridTableModel model = null;

	public TablePanel(){
		super();
	}

	@Override
	public int getTabIndex(){
		return 2;
	}

	public void buildLayout(){
		int debugLevel = GridTableModel.debugLevel;
		mainTable = new ResultTable3(this);
        model = (GridTableModel)mainTable.getModel();
		JScrollPane mainPane = new JScrollPane(mainTable);
		mainPane.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );
		JViewport viewPort = new JViewport();
		viewPort.setView( mainTable.getTableHeader() );
		mainPane.setColumnHeader(viewPort);

		rowHeaderTable = new DataTable(this);
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(rowHeaderTable, strings[1]);
		JScrollPane leftPane = new JScrollPane(mainPanel);
		leftPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
        mainPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );

		rowHeaderTable.setTableHeader( null );
		JViewport viewPort2 = new JViewport();
		sideView = new CycleStartProvider();
		viewPort2.setView( sideView );
		leftPane.setColumnHeader( viewPort2 );

        leftPane.setVerticalScrollBar(mainPane.getVerticalScrollBar());

		splitPane = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, mainPane, leftPane );

		splitPane.setResizeWeight(0.5);
		splitPane.setDividerLocation( 500 );

		javax.swing.ToolTipManager.sharedInstance().setDismissDelay(60000);
		javax.swing.ToolTipManager.sharedInstance().registerComponent( mainTable );
		if( debugLevel != 0 ){
			SPVFrame.messageCount++;
		}
	}

    public void setData(ItemSource nd){
        ValueFormatter.indexItems(nd);

        ((GridTableModel)mainTable.getModel()).load( nd, null );
        ((DateColumnTableModel)rowHeaderTable.getModel()).onEvent(nd);
    }

    public void refresh(){
        ((DateColumnTableModel)rowHeaderTable.getModel()).reset();
        rowHeaderTable.revalidate();
        rowHeaderTable.repaint();
    }

    public JTable getMainTable()
	{
		return mainTable;
	}

	public DataTable getRowHeaderTable(){
		return rowHeaderTable;
	}

	public JSplitPane getSplitPane(){
		return splitPane;
	}

	public void zoomIn(){
        if( zoomLevel != 0 ){
		    zoomLevel--;
            sideView.setZoomLevel(zoomLevel);
            rowHeaderTable.refreshColumns(zoomLevel);
        }
	}

	public void zoomOut(){
        if( zoomLevel != 4 ){
            zoomLevel++;
            sideView.setZoomLevel(zoomLevel);
            rowHeaderTable.refreshColumns(zoomLevel);
        }
	}

	public void updateRows(Vector rows){
		((GridTableModel)mainTable.getModel()).setRows(rows);
		mainTable.revalidate();
		mainTable.repaint();
        sideView.setZoomLevel(zoomLevel);
        rowHeaderTable.refreshColumns(zoomLevel);
	}

	public void clearRows(){
		updateRows(null);
	}

	public CycleStartProvider getSideView(){
        return sideView;
    }

    @Override
    public int getZoomLevel(){
        return zoomLevel;
    }

    @Override
    public void setZoomLevel(int index2){
        this.zoomLevel = index2;
        clearRows();
    }

    @Override
    public JComponent getComponent(){
        return splitPane;
    }

    @Override
    public void zoom(boolean b){
        if( b ){
            zoomIn();
            if( GridTableModel.debugLevel == 0 ) return;
        }
        zoomOut();
    }

    @Override
    public FilterInfo getNodeFilter(){
        return null;
    }

    @Override
    public void refresh(ItemSource nd) throws OutOfMemoryError, java.lang.Exception{
        setData( nd );
    }

    @Override
    public void onTask( Task t ){
    }

    @Override
    public void copySelection(){
		int state = selectionState();
		if (0 == state )
		{
			Messages.showMessage(20, strings[0]);
            return;
		}
		if( 1 == state )
        {
            mainTable.copySelection();
            if( GridTableModel.debugLevel == 0 ) return;
        }
		rowHeaderTable.copySelection();
	}

	@Override
	public void selectAll(){
		int state = selectionState();
		if (2 == state )
		{
			rowHeaderTable.selectAll();
            if( GridTableModel.debugLevel == 0 ) return;
		}
		mainTable.selectAll();
	}

	private int selectionState(){
		int mainColCount = mainTable.getSelectedColumnCount();
		int mainRowCount = mainTable.getSelectedRowCount();
		int sideColCount = rowHeaderTable.getSelectedColumnCount();
		int sideRowCount = rowHeaderTable.getSelectedRowCount();
		boolean mainSelection = false;
		boolean sideSelection = false;
		if( mainColCount > 0 && mainRowCount > 0 ) mainSelection = true;
		if( sideColCount > 0 && sideRowCount > 0 ) sideSelection = true;

		if( mainSelection )return 1;
		if( sideSelection )return 2;
		return 0;
	}

    public AbstractTableModel getTableModel(){
        return model;
    }

    private static final String[] strings;

    static {
        strings = new String[2];
        strings[0] = decode("Y\u0016\u0015OmS\u0016H_cD\nHRcg\u0016\nYo@\u001a\u0009R"/* message.copy.noSelection */);
        strings[1] = decode("c\u0016\u0015H"/* West */);
    }

    // Unmasks a string constant by XOR with a repeating five-value key.
    private static String decode(String s){
        char[] chars = s.toCharArray();
        for( int i = 0; i < chars.length; i++ ){
            int key;
            switch( i % 5 ){
                case 0: key = 52; break;
                case 1: key = 115; break;
                case 2: key = 102; break;
                case 3: key = 60; break;
                default: key = 12; break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
