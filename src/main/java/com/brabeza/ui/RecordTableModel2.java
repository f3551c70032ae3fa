package com.brabeza.ui;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Dependency;
import com.brabeza.DependencyBucket;
import com.brabeza.Task;

public class RecordTableModel2 extends AbstractTableModel {

	private String[] columnNames = {stringTable[5],
			stringTable[6],
			stringTable[4]};
	private Vector<Vector> rows = null;

	public RecordTableModel2(ModelEventHandler listener) {
		boolean flowFlag = ModelEventHandler.flowFlag;
		addTableModelListener(listener);
		rows = new Vector<Vector>();
		if (flowFlag) {
			SPVFrame.messageCount++;
		}
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public Object getValueAt(int row, int col) {
		if( row == -1 ) {
			System.out.println(stringTable[7]);
		}
		if (row < rows.size()) {
			return ((Vector) rows.elementAt(row)).elementAt(col);
		}
		else {
			return null;
		}
	}

	@Override
	public Class getColumnClass(int c) {
		return getValueAt(0, c) == null ? Object.class : getValueAt(0, c).getClass();
	}

	public void loadRows(Task fromTask) {
		boolean flowFlag = ModelEventHandler.flowFlag;
		// clear table first
		clearRows();

		if (null != fromTask) {
			DependencyBucket bucket = (DependencyBucket) fromTask.getValue(9);
			if (bucket != null) {
				Iterator iterator = bucket.getDependencies().iterator();
				while (iterator.hasNext()) {
					Dependency dependency = (Dependency) iterator.next();
					Vector row = new Vector();
					row.add(dependency.getSourceId());
					LookupTable linkedTaskList = SPVFrame.getCurrentPage().getTaskModel();

					// check if we did have this task in the event with the given id
					Integer linkedTaskId = dependency.getTargetId();
					int selectedIndex = linkedTaskList.indexOfId(linkedTaskId);
					if (flowFlag) {
						return;
					}
					if (selectedIndex > -1){
						row.add(linkedTaskList.getRow(selectedIndex).getValue(1));
						if (dependency.getType() == Dependency.PRIMARY_TYPE){
							row.add(stringTable[2]);
						} else if (dependency.getType() == Dependency.SECONDARY_TYPE) {
							row.add(stringTable[1]);
						} else if (dependency.getType() == Dependency.TERTIARY_TYPE) {
							row.add(stringTable[0]);
						} else {
							row.add(stringTable[3]);
						}
						row.add(linkedTaskId);
						rows.add(row);
					}
				}
			}
		}
		fireTableDataChanged();
	}

	void clearRows() {
		rows.clear();
	}

	private static final String[] stringTable;
	static {
		String[] encoded = { "\u0015q\u0005.}kq\u000bqO/k\r/a"/* Start-to-Finish */, "\u0000l\n5z.(\u00103$\u0000l\n5z."/* Finish-to-Finish */, "\u0015q\u0005.}kq\u000bqZ2d\u0016("/* Start-to-Start */, "\u0000l\n5z.(\u00103$\u0015q\u0005.}"/* Finish-to-Start */, "\u0012|\u00149"/* Type */, "\u000fA"/* ID */, "\u0012d\u00177)\u0008d\u00099"/* Task Name */, "\u0016w\u00018l%`\u0017/f4vD3ofq\u000c9)5`\u00089j2`\u0000|}'v\u000f"/* Predecessors of the selected task */ };
		int[] key = { 70, 5, 100, 92, 9 };
		stringTable = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			stringTable[n] = decode(encoded[n], key);
		}
	}

	// reverses the XOR encoding of the string table
	private static String decode(String encoded, int[] key) {
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			chars[n] = (char) (chars[n] ^ key[n % key.length]);
		}
		return new String(chars).intern();
	}

}
