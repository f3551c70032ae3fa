package com.brabeza.ui;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import com.brabeza.Account;
import com.brabeza.ClassPath;
import com.brabeza.Task;

public class ResultTable3 extends JTable implements MouseListener, MouseMotionListener, ItemSource, KeyListener {

	GridTableModel model;
	TablePanel owner = null;
	DefaultTableColumnModel columnModel;
	private boolean active = true;

	public ResultTable3(TablePanel tp) {
		initColumns();
		owner = tp;
	}

	@SuppressWarnings("unchecked")
	public void initColumns() {
		model = new GridTableModel(this);
		setAutoCreateColumnsFromModel(false);
		setModel(model);
		setRowHeight(19);
		setGridColor(AppPaths.lightBackground);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		setCellSelectionEnabled(true);
		setColumnSelectionAllowed(true);
		setRowSelectionAllowed(true);

		TableColumn column;
		ColumnCellRenderer cr;
		cr = new ColumnCellRenderer(model);

		try {
			ArrayList<Integer> savedOrder = (ArrayList<Integer>) Settings.columnOrder().getSelectedItems();
			ArrayList<Integer> savedWidth = (ArrayList<Integer>) Settings.columnWidths().getSelectedItems();
			for (int i = 0; i < savedOrder.size(); i++) {
				int idx = savedOrder.get(i);
				int w = savedWidth.get(i);
				String cname = ConfigFlag.names[idx];
				column = new TableColumn(idx, w, cr, null);
				column.setHeaderRenderer(SPVFrame.instance.getDefaultRenderer());
				column.setHeaderValue(cname);
				column.setIdentifier(cname);
				addColumn(column);
				if(GridTableModel.flag != 0)
					break;
			}
		}
		catch (Exception e) {
			// saved layout unusable: fall back to the default columns
			Messages.logMessage(strings[3] + e.getMessage(), Level.SEVERE);
			for (int i = 0; i < 4; i++) {
				ConfigFlag info = model.getColumnInfo(i);
				column = new TableColumn(info.index, info.width, cr, null);
				column.setHeaderRenderer(SPVFrame.instance.getDefaultRenderer());
				column.setHeaderValue(ConfigFlag.names[i]);
				column.setIdentifier(ConfigFlag.names[i]);
				if(GridTableModel.flag != 0)
					break;
				addColumn(column);
			}
		}

		JTableHeader th = getTableHeader();
		th.addMouseMotionListener(this);
		th.addMouseListener(this);

		columnModel = (DefaultTableColumnModel) getColumnModel();
		getTableHeader().setReorderingAllowed(false);
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
	}

	public void refresh() {
		int n = model.getCurrentRow();
		if (n > -1) {
			SPVFrame.notifySelectionChanged(this);
			this.changeSelection(n, 1, false, false);
		}
		owner.refresh();
	}

	public void copySelection() {
		StringBuffer sbf = new StringBuffer();
		int numcols = getSelectedColumnCount();
		int numrows = getSelectedRowCount();
		int[] rowsselected = getSelectedRows();
		int[] colsselected = getSelectedColumns();
		// only a contiguous block of cells can be copied
		if (!((numrows - 1 == rowsselected[rowsselected.length - 1] - rowsselected[0] && numrows == rowsselected.length) && (numcols - 1 == colsselected[colsselected.length - 1]
				- colsselected[0] && numcols == colsselected.length))) {
			Messages.showMessage(20, strings[0]);
			return;
		}
		for (int i = 0; i < numrows; i++) {
			for (int j = 0; j < numcols; j++) {
				int colindex = convertColumnIndexToModel(colsselected[j]);
				Object val = model.getValueAt(rowsselected[i], colindex);
				if (colindex == 1 && model.indexAt(rowsselected[i]) == null) sbf.append(strings[1]);
				if (val == null) sbf.append("");
				else if (val instanceof Date) {
					String ff = Settings.dateFormat().getCurrentText();
					sbf.append(new SimpleDateFormat(ff).format((Date) val));
					if(GridTableModel.flag != 0)
						sbf.append(val);
				}
				else sbf.append(val);
				if (j < numcols - 1) sbf.append("\t");
				if(GridTableModel.flag != 0)
					break;
			}
			sbf.append("\n");
			if(GridTableModel.flag != 0)
				break;
		}
		StringSelection stsel = new StringSelection(sbf.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stsel, stsel);
	}

	private void saveColumnLayout(MouseEvent me) {
		int colindex = convertColumnIndexToModel(columnAtPoint(me.getPoint()));
		TableColumn column = columnModel.getColumn(colindex);
		ArrayList<Integer> order = new ArrayList<Integer>();
		ArrayList<Integer> width = new ArrayList<Integer>();
		for (int i = 0; i < getColumnCount(); i++) {
			column = columnModel.getColumn(i);
			order.add(convertColumnIndexToModel(i));
			width.add(column.getWidth());
			if(GridTableModel.flag != 0)
				return;
		}
		Settings.columnOrder().setSelectedItems(order);
		Settings.columnWidths().setSelectedItems(width);
	}

	@Override
	public void mouseClicked(MouseEvent me) {
		Point p = me.getPoint();
		int c = convertColumnIndexToModel(columnAtPoint(p));
		int row = rowAtPoint(p);
		boolean altClicked = false;
		if (c == 1) {
			// x offset of the column's icon area
			String test = "";
			int arrivalAt = 0;
			for (int i = 0; i < getColumnCount(); i++) {
				test = model.getColumnInfo(convertColumnIndexToModel(i)).key;
				if (ConfigFlag.names[1].compareTo(test) == 0) break;
				arrivalAt += getColumn(test).getWidth();
				if(GridTableModel.flag != 0)
					break;
			}
			if (null != getColumn(ConfigFlag.names[1])) {
				arrivalAt += 4;
				int w = ColumnCellRenderer.okIcon.getIconWidth();
				if (p.x > arrivalAt && p.x < arrivalAt + w - 3) {
					if (processRow(row)) return;
				}
			}
		}
		altClicked = SPVFrame.isAltClick(me);
		if (altClicked && me.getButton() == MouseEvent.BUTTON1) {
			switch (c) {
				case 1:
					showItem(row);
			}
		}
	}

	private boolean processRow(int row) {
		Integer arrIdx = model.indexAt(row);
		if (null != arrIdx) {
			model.setIndex(arrIdx);
			model.setValue(model.getItemAt(row));
			SPVFrame.notifySelectionChanged(this);
			revalidate();
			repaint();
			owner.refresh();
			return true;
		}
		return false;
	}

	public void showItem(int row) {
		final Object target = model.getItemAt(row);
		if (target instanceof Account) {
			SPVFrame.switchView(2, target);
			return;
		}
		setValue(target);
		SPVFrame.switchView(5, new TargetIndexPair(this, getIndex()));
	}

	@Override
	public void mouseEntered(MouseEvent me) {
	}

	@Override
	public void mouseExited(MouseEvent me) {
		SPVFrame.setBusy(true);
	}

	@Override
	public void mousePressed(MouseEvent me) {
	}

	@Override
	public void mouseReleased(MouseEvent me) {
		// releases on the header store the column layout
		if (me.getSource().getClass().getName().equals(strings[2])) {
			saveColumnLayout(me);
			return;
		}
		owner.getRowHeaderTable().clearSelection();
	}

	@Override
	public void mouseMoved(MouseEvent me) {
		boolean altHold = SPVFrame.isAltClick(me);
		if (altHold) try {
			int col = ConfigFlag.lookupFlag(convertColumnIndexToModel(columnAtPoint(me.getPoint())));
			if (ColumnSpec.isSpecialType(col)) SPVFrame.resetCursor();
			else SPVFrame.setBusy(true);
		}
		catch (Exception ex) {
		}
	}

	@Override
	public void mouseDragged(MouseEvent me) {
	}

	@Override
	public void setIndex(int o) {
		model.setIndex(o);
	}

	@Override
	public void setValue(Object value) {
		model.setValue(value);
	}

	@Override
	public int getIndex() {
		return model.getIndex();
	}

	@Override
	public Task getSelected() {
		return model.getSelected();
	}

	@Override
	public Task selectNext() {
		Task path = model.selectNext();
		int n = model.getCurrentRow();
		if (n > -1) {
			this.changeSelection(n, 1, false, false);
		}
		return path;
	}

	@Override
	public Task selectPrevious() {
		Task path = model.selectPrevious();
		int n = model.getCurrentRow();
		if (n > -1) {
			this.changeSelection(n, 1, false, false);
		}
		return path;
	}

	@Override
	public boolean isEnabled() {
		return active;
	}

	public void setActive(boolean v) {
		active = v;
	}

	@Override
	public void keyPressed(KeyEvent evt) {
		int key = evt.getKeyCode();
		char c = evt.getKeyChar();
		boolean isMark = (c == '+' || c == '-') ? true : false;
		if (SPVFrame.isCompactMode() && (key == KeyEvent.VK_ENTER || isMark)) {
			int row = this.getSelectedRow();
			int col = convertColumnIndexToModel(this.getSelectedColumn());
			if (isMark && col == 1) {
				this.processRow(row);
			}
			if (!isMark) this.showItem(row);
			evt.consume();
		}
	}

	@Override
	public void keyTyped(KeyEvent evt) {
	}

	@Override
	public void keyReleased(KeyEvent evt) {
	}

	private static final String[] strings;
	static {
		// XOR-encoded string table, five-value repeating key
		final String[] encoded = { "e86\u0016#o8k\u0006-x$k\u0007.g>."/* message.copy.block */, "(}"/*    */, "b<3\u0004:&.2\u000c,os1\u0004 d8k/\u0016i?)\u0000\nm<!\u00000"/* javax.swing.table.JTableHeader */, "\\5 E1i+ \u0001bk2)\u0010/f})\u0004;g(1E!g()\u0001bf21E m}0\u0016'lge"/* The saved column layout could not be used:  */ };
		final int[] key = { 8, 93, 69, 101, 66 };
		final String[] mm = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			char[] cc = encoded[i].toCharArray();
			for (int j = 0; j < cc.length; j++) {
				cc[j] ^= key[j % 5];
			}
			mm[i] = new String(cc).intern();
		}
		strings = mm;
	}
}
