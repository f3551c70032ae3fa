/*
 * Serves a flat list of Task records as a Swing table model whose rows are the subset a TreeModel
 * marks visible. loadRecordsAndNotify fills myRows, builds a fresh TreeModel and an id index, and
 * starts with every row visible. Methods that expand, collapse, toggle or recolour rows change the
 * TreeModel and only set the stale flag. getRowCount, getValueAt and getVisibleRow then rebuild
 * visibleRows, which maps view rows to myRows indices, before reading it. formatValue turns raw
 * column values into display text, and focusedRow, a myRows index, drives next/previous navigation
 * over the visible rows.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.Alignment;
import net.sf.mpxj.TaskType;
import com.brabeza.ColumnInfo2;
import com.brabeza.ColumnType;
import com.brabeza.CursorUtils;
import com.brabeza.Dependency;
import com.brabeza.DependencyBucket;
import net.sf.mpxj.ConstraintType;
import net.sf.mpxj.TaskMode;
import com.brabeza.Task;
import com.brabeza.Amount;

/**
 * Each "database row" index used here is a position in myRows, while each "view row" is a position
 * in visibleRows.
 */
public class LookupTable extends AbstractTableModel implements TableColumnModelListener, ItemSource, ProgressListener {

	/**
	 * Localized text shown for true boolean cells; resolved once at class load, so later locale
	 * changes are not picked up.
	 */
	static final String trueText;

	static final String falseText;

	/**
	 * Source of visibility flags, colours and expansion state; it is null until
	 * loadRecordsAndNotify runs, so the visibility methods that lack a null check need a load
	 * first.
	 */
	private TreeModel myVisibility = null;

	/**
	 * Every loaded task in load order; rowIndexById, rowFlags and visibleRows all index into this
	 * vector.
	 */
	private Vector<Task> myRows;

	/**
	 * Length of visibleRows after the last rebuild, which is what getRowCount reports.
	 */
	private int visibleRowCount = 0;

	/**
	 * Set by markStale after a visibility change so that the next reader rebuilds visibleRows
	 * lazily instead of rebuilding on every change.
	 */
	private boolean stale = false;

	/**
	 * One flag per myRows index, copied from the TreeModel on refresh.
	 */
	private boolean[] rowFlags; // true=visible

	private Color[] rowColors;

	/**
	 * Ascending myRows indices of the visible rows, one entry per view row.
	 */
	private int[] visibleRows;

	/**
	 * Task id to myRows position; must be rebuilt whenever myRows is replaced or grows.
	 */
	private HashMap<Integer, Integer> rowIndexById;

	private Vector<CursorUtils> columns = null;

	/**
	 * Index into myRows, not a view row; -1 means nothing is focused.
	 */
	private int focusedRow = -1;

	/**
	 * Largest column 8 value seen among non-group tasks, passed to the IndexListener after a load.
	 */
	private int highestLevel = 0;

	/**
	 * Filled at class load; formatValue and the log messages pick entries by position, so the
	 * order of entries matters.
	 */
	private static final String[] strings;

	// the strings are stored XOR-encoded
	static {
		// Each entry is decoded once, and the localization keys among them are looked up through
		// LocaleStrings only when a cell is formatted.
		String[] decoded = new String[21];
		decoded[0] = decode(toChars("}:?Y\u0010}\"<W\u0010o24WZ\\5%FM"/* task.type.fixedUnits */));
		decoded[1] = decode(toChars("}:?Y\u0010d4(W\u0010d:\"G_e"/* task.mode.manual */));
		decoded[2] = decode(toChars("}:?Y\u0010}\"<W\u0010o24WZ^4>Y"/* task.type.fixedWork */));
		decoded[3] = decode(toChars("j4\"AJ{:%\\J':?SN"/* constraint.asap */));
		decoded[4] = decode(toChars("j4\"AJ{:%\\J'(\"WJ"/* constraint.snet */));
		decoded[5] = decode(toChars("}:?Y\u0010d4(W\u0010h.8]"/* task.mode.auto */));
		decoded[6] = decode(toChars("\u0014"/* # */));
		decoded[7] = decode(toChars("j4\"AJ{:%\\J': SN"/* constraint.alap */));
		decoded[8] = decode(toChars("e4#YKyu)@Lf)bQQe.!\\"/* lookup.error.column */));
		decoded[9] = decode(toChars("}:?Y\u0010}\"<W\u0010o24WZM.>SJ`4\""/* task.type.fixedDuration */));
		decoded[10] = decode(toChars("j4\"AJ{:%\\J'(\"^J"/* constraint.snlt */));
		decoded[11] = decode(toChars("j4\"AJ{:%\\J'=\"^J"/* constraint.fnlt */));
		decoded[12] = decode(toChars("j4\"AJ{:%\\J'=\"WJ"/* constraint.fnet */));
		decoded[13] = decode(toChars("j4\"AJ{:%\\J'6*]"/* constraint.mfo */));
		decoded[14] = decode(toChars("j4\"AJ{:%\\J'6?]"/* constraint.mso */));
		decoded[15] = decode(toChars("]:?Y\u001eg48\u0012Xf.\"V\u001e`5lFVl{8S\\e>v\u0012"/* Task not found in the table:  */));
		decoded[16] = decode(toChars("J> ^\u001e\u007f: G[)2?\u0012Pf/lF[q/v\u0012"/* Cell value is not text:  */));
		decoded[17] = decode(toChars("[4;\u0012"/* Row  */));
		decoded[18] = decode(toChars(")2?\u0012Q|/l]X))-\\Yl`l@Q~(v\u0012"/*  is out of range; rows:  */));
		decoded[19] = decode(toChars("]3)\u0012Jh9 W\u001e{4;A\u001ej49^Z)5#F\u001ek>l@[o))AVl?v\u0012"/* The table rows could not be refreshed:  */));
		decoded[20] = decode(toChars("Z3#EP3{"/* Shown:  */));
		strings = decoded;
		trueText = LocaleStrings.getLocalized(decode(toChars("j4!_Qgu5WM"/* common.yes */)));
		falseText = LocaleStrings.getLocalized(decode(toChars("j4!_Qgu\"]"/* common.no */)));
	}

	/**
	 * Starts with no rows; the model is registered with ListenerRegistry so that onChanged can
	 * receive subtree updates.
	 */
	public LookupTable() {
		myRows = new Vector<Task>();
		rowIndexById = new HashMap<Integer, Integer>();
		buildColumns();
		ListenerRegistry.getInstance().addListener(this);
	}

	// build columns for the table
	public void buildColumns() {
		int flag = AppContext2.controlFlag;
		columns = new Vector<CursorUtils>(230);
		int i = 0;
		while (i < 230) {
			int width = 60;
			Alignment align = Alignment.RIGHT;
			switch (i) {
				case 0:
					width = 25;
					break;
				case 1:
					width = 280;
					align = Alignment.LEFT;
					break;
				case 6:
					width = 210;
					align = Alignment.LEFT;
					break;
				case 150:
				case 151:
				case 152:
				case 153:
				case 154:
				case 155:
				case 156:
				case 157:
				case 158:
				case 159:
				case 160:
				case 161:
				case 162:
				case 163:
				case 164:
				case 165:
				case 166:
				case 167:
				case 168:
				case 169:
				case 170:
				case 171:
				case 172:
				case 173:
				case 174:
				case 175:
				case 176:
				case 177:
				case 178:
				case 179:
				case 184:
					width = 150;
					align = Alignment.LEFT;
					break;
				default:
			}

			// When the property flag is 1, widths are scaled by the font scale; for example, 280
			// at a scale of 1.5 becomes 420.
			if (AppPaths.getPropertyFlag() == 1) {
				width = (int) AppPaths.scaleByFontScale((float) width);
			}
			columns.add(new CursorUtils(i, align, width));
			++i;
			if (flag != 0)
				break;
		}
	}

	/**
	 * Collects the indices whose flag is true and then trims the result; for example, flags
	 * [T,F,T,T] give visibleRows [0,2,3] and a count of 3.
	 */
	public void refreshVisibleRows() {
		int flag = AppContext2.controlFlag;
		rowFlags = myVisibility.getVisibleFlags();
		rowColors = myVisibility.getColors();
		int[] collected = new int[rowFlags.length];
		int visibleCounter = 0;
		int i = 0;
		while (i < rowFlags.length) {
			if (flag != 0) {
				stale = false;
				return;
			}
			if (rowFlags[i])
				collected[visibleCounter++] = i;
			i++;
			if (flag != 0)
				break;
		}
		visibleRowCount = visibleCounter;
		visibleRows = new int[visibleRowCount];
		// The scratch array is sized for the worst case, so only the first visibleCounter entries
		// are copied.
		System.arraycopy(collected, 0, visibleRows, 0, visibleRowCount);
		stale = false;
	}

	@Override
	public int getRowCount() {

		// Refreshes before counting so that JTable sees the row count that follows the latest
		// expand or collapse.
		if (stale) {
			refreshVisibleRows();
		}
		return visibleRowCount;
	}

	@Override
	public int getColumnCount() {
		int size2 = columns.size();
		return size2;
	}

	@Override
	public String getColumnName(int column) {
		return getColumn(column).getName();
	}

	public CursorUtils getColumn(int i) {
		return columns.elementAt(i);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public Object getValueAt(int row, int column) {
		Object retObj = null;
		try {
			if (stale) {
				refreshVisibleRows();
			}
			// Out-of-range cells yield "" instead of throwing; any other exception is swallowed,
			// and the cell then gets null.
			if (row < 0 || row >= visibleRows.length || column < 0 || column >= columns.size())
				return "";
			int dbRow = visibleRows[row];
			CursorUtils col = getColumn(column);
			// Uses the column's id rather than its position, so cell values follow the CursorUtils
			// id.
			retObj = getCellValue(dbRow, col.getId());
		} catch (Exception ex) {
			ex.getMessage();
		}
		return retObj;
	}

	/**
	 * Return cell value. Row is database record index
	 * 
	 */
	public Object getCellValue(int row, int column) {

		// The row argument is a myRows index; an out-of-range index gives "".
		if (row < 0 || row >= myRows.size()) {
			return "";
		}

		Object ret = null;

		if (myRows.elementAt(row).isGroup()) // group row
		{
			// Group rows fill only columns 0 and 181; every other column returns null for them.
			if (column == 0 || column == 181) {
				ret = formatValue(column, myRows.elementAt(row));
			} else if (AppContext2.controlFlag != 0) {
				ret = formatValue(column, myRows.elementAt(row));
			}
		} else {
			ret = formatValue(column, myRows.elementAt(row));
		}

		return ret;

	}

	private Object formatValue(int column, Task item) {
		int flag = AppContext2.controlFlag;
		// Ids beyond the 230 columns built by buildColumns are logged and shown as blank.
		if (column >= 230) {
			Messages.logSevere(LocaleStrings.getLocalized(strings[8]));
			return "";
		}

		// DURATION COLUMN DISPLAY
		if (ColumnInfo2.forColumn(column).getType() == ColumnType.DURATION) {

			String s = item.getDurationText();

			if (s != null && !s.isEmpty()) {
				return s;
			}

			return new PeriodCalculator((Amount) item.getValue(column));
		}

		// Columns 1 and 6 turn a null into "" so the cell never shows null.
		if (column == 1 || column == 6)
		{
			String s = (String) item.getValue(column);
			if (s == null || s.isEmpty()) {
				s = "";
			}
			return s;
		}

		String colData;

		switch (column) {

			// Columns 2 and 3 show their text override when it is non-empty and otherwise show the
			// raw value.
			case 2:

				String s = item.getColumn2Text();

				if (s != null && !s.isEmpty()) {
					return s; // non-empty field not blank
				}
				return item.getValue(column);
				
			case 3:

				s = item.getColumn3Text();

				if (s != null && !s.isEmpty()) {
					return s; // non-empty field not blank
				}
				return item.getValue(column);

			// Column 9 joins each dependency's toString with commas; for dependencies A and B the
			// text grows to "A,B," and the trailing comma is then cut, leaving "A,B".
			case 9:

				DependencyBucket incomingDeps = (DependencyBucket) item.getValue(9);

				String predecessors = "";
				if (null != incomingDeps) {

					Iterator iterator = incomingDeps.getDependencies().iterator();
					while (iterator.hasNext()) {

						Dependency pred = (Dependency) iterator.next();

						predecessors = predecessors + pred;
						predecessors = predecessors + ",";
						if (flag != 0)
							return predecessors;
					}

				}

				if (predecessors.length() > 1) {
					predecessors = predecessors.substring(0, predecessors.length() - 1);
				}
				return predecessors;

			// These columns hold Boolean values and are shown as the localized yes or no text,
			// which isYes later reads back.
			case 11:
			case 7:
			case 60:
			case 61:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:
			case 82:
			case 83:
			case 84:
			case 85:
			case 86:
			case 87:
			case 88:
			case 89:
			case 90:
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 139:
			case 189:
			case 191:
				return ((Boolean) item.getValue(column)).booleanValue()
						? trueText : falseText;

			case 25: // priority
				ConstraintType priority = (ConstraintType) item.getValue(column);
				if (null == priority) {
					return "";
				}
				// SwitchMaps.priority turns the enum ordinal into a case number, and each case
				// picks a localization key; an ordinal with no matching case returns "".
				switch (SwitchMaps.priority[priority.ordinal()]) {
					case 1: {
						return LocaleStrings.getLocalized(strings[3]);
					}
					case 5: {
						return LocaleStrings.getLocalized(strings[4]);
					}
					case 2: {
						return LocaleStrings.getLocalized(strings[7]);
					}
					case 4: {
						return LocaleStrings.getLocalized(strings[13]);
					}
					case 3: {
						return LocaleStrings.getLocalized(strings[14]);
					}
					case 6: {
						return LocaleStrings.getLocalized(strings[10]);
					}
					case 7: {
						return LocaleStrings.getLocalized(strings[12]);
					}
					case 8: {
						return LocaleStrings.getLocalized(strings[11]);
					}
				}

				return "";

			case 180:

				TaskType cat = (TaskType) item.getValue(column);
				// Two task types have their own keys, and any other type falls back to strings[0].
				switch (SwitchMaps.category[cat.ordinal()]) {
					case 1: {
						return LocaleStrings.getLocalized(strings[9]);
					}
					case 2: {
						return LocaleStrings.getLocalized(strings[2]);
					}
					default: {
						return LocaleStrings.getLocalized(strings[0]);
					}
				}

			case 226:
				TaskMode sm = (TaskMode) item.getValue(column);
				// Case 1 picks one mode key, and every other mode shows strings[5].
				switch (SwitchMaps.scheduleMode[sm.ordinal()]) {
					case 1: {
						return LocaleStrings.getLocalized(strings[1]);
					}
					default: {
						return LocaleStrings.getLocalized(strings[5]);
					}
				}

			case 190:
				return null;

			case 182:

				// A null in column 182 falls back to the raw value of column 10.
				String val = (String) item.getValue(column);
				if (null == val)
				{
					val = (String) item.getValue(10);
				}
				return val;

			case 186:

				String value = (String) item.getValue(column);

				// The column's own value is used unless it is empty or equal to the marker in
				// strings[6].
				if ((null != value) && (value.length() >= 1) && !value.equals(strings[6])) {
					return value;
				}

				// fall back to column 185
				String fallback = (String) getEntryValue(item, 185);

				if ((null != fallback) && (fallback.length() >= 1) && !fallback.equals(strings[6])) {
					return fallback;
				}

				return null;

			case 188:
				// Each successor id is resolved through the open document; the column 0 value of
				// each task found is comma-joined, and ids with no task are skipped.
				LinkedList ids = item.getSuccessorIds();
				if (null == ids || ids.size() == 0) {
					return "";
				}
				String predList = "";
				for (Integer id : (LinkedList<Integer>) ids) {
					Task t = SPVFrame.getDocument().findTask(id);
					if (flag != 0)
						return predList;
					if (null != t) {
						predList = predList + t.getValue(0);
						predList = predList + ",";
					}
					if (flag != 0)
						break;
				}
				if (predList.length() > 1) {
					predList = predList.substring(0, predList.length() - 1);
				}
				return predList;

			case 185:
				colData = (String) item.getValue(column);

				if (null != colData && colData.length() > 0) {
					// A value that is only the marker shows as null, a leading marker is stripped,
					// and a trailing '#' is dropped; for marker M, "Mabc#" becomes "abc".
					if (colData.equals(strings[6])) {
						return null;
					}
					StringBuffer sb = new StringBuffer(colData);
					int dateStart = sb.indexOf(strings[6]);
					if (dateStart == 0) {
						sb.delete(dateStart, strings[6].length());
					}
					if (colData.endsWith("#")) {
						sb.deleteCharAt(sb.length() - 1);
					}
					colData = sb.toString();
				}
				return colData;

			default:
				return item.getValue(column);

		}
	}

	/**
	 * Reads the formatted cell, so boolean columns arrive as trueText or falseText and are matched
	 * by LocaleStrings.isYes; null or non-string cells count as false, and non-string cells are
	 * also logged.
	 */
	public boolean isYes(int row, int col) {
		String val = null;
		Object obj = null;
		try {

			obj = getCellValue(row, col);

			if (obj != null) {
				val = (String) obj;
			}

		} catch (ClassCastException c) {
			Messages.logSevere(strings[16] + obj);
		}

		if (null == val || !LocaleStrings.isYes(val)) {
			return false;
		} else {
			return true;
		}
	}

	public void loadRecords(com.brabeza.ItemSource list) throws OutOfMemoryError, Exception {
		loadRecordsAndNotify(list, false, null);
	}

	/**
	 * Replaces all rows and the TreeModel; on any exception the failure is logged and the method
	 * returns without notifying, which can leave a partly rebuilt state.
	 */
	public void loadRecordsAndNotify(com.brabeza.ItemSource list, boolean headless, IndexListener notifier) throws OutOfMemoryError, Exception {
		int flag = AppContext2.controlFlag;
		highestLevel = 0;
		try {
			LinkedList dbTasks = list.getTasks();

			myRows = new Vector<Task>(dbTasks.size());

			for (Object entry : dbTasks) {
				Task dbTask = (Task) entry;

				int ID = (Integer) dbTask.getValue(0);

				// A task whose column 0 value is 0 is left out of the table.
				if ((flag == 0) && (ID == 0)) {
					continue;
				}
				myRows.add(dbTask);
			}

			myVisibility = new TreeModel();

			rowFlags = new boolean[myRows.size()];
			visibleRows = new int[myRows.size()];

			rowColors = new Color[myRows.size()];

			int maxID = 0;

			visibleRowCount = 0;

			for (Task task : myRows) {

				boolean isGroup = task.isGroup();

				if (flag != 0)
					break;

				if (!isGroup) {

					// Non-group tasks are registered with their parent flag, and group tasks
					// through the plain add.
					myVisibility.addRow(task, task.isParent().booleanValue());

					// calculate maximum line number for this list
					maxID = Math.max(maxID, (Integer) task.getValue(0));

					// calculate maximum outline number for this list
					highestLevel = Math.max(highestLevel, (Integer) task.getValue(8));

					if (flag != 0)
						myVisibility.add(task);
				} else {
					myVisibility.add(task);
				}

				// visibleRowCount doubles as the write position, so after the loop every row is
				// visible and visibleRows is the identity mapping.
				rowFlags[visibleRowCount] = true;
				visibleRows[visibleRowCount] = visibleRowCount;
				rowColors[visibleRowCount] = null;
				visibleRowCount++;

				if (flag != 0)
					break;
			}

			// The arrays are already consistent, so no refresh is needed; the id index must follow
			// the new myRows.
			stale = false;
			rebuildIndex();

		} catch (Exception ex) {
			Messages.logSevere(strings[19]
					+ ex.getMessage());
			ex.printStackTrace();
			return;
		}

		// The listener receives the deepest level only for non-headless loads.
		if (!headless && notifier != null) {
			notifier.handleIndex(highestLevel);
		}
	}

	/**
	 * Maps each task id to its position; for a duplicated id the later position wins.
	 */
	private void rebuildIndex() {
		int flag = AppContext2.controlFlag;
		int i = 0;
		rowIndexById.clear();
		for (Task task : myRows) {
			rowIndexById.put(task.getId(), i++);
			if (flag != 0)
				break;
		}
	}

	/**
	 * Like the other visibility setters, this only marks the model stale, and the rebuild happens
	 * on the next read.
	 */
	public void setExpanded(Integer id, boolean recursive, boolean expanded)
	{
		myVisibility.setExpanded(id, recursive, expanded);
		markStale();
	}
	public void setColor(Integer autoID, Color color)
	{
		myVisibility.setColor(autoID, color);
		markStale();
	}

	/**
	 * Reports the row's visibility flag from the last refresh rather than any checkbox state; an
	 * unknown id gives false.
	 */
	public boolean isSelected(Integer id) {
		int row = indexOfId(id);
		return row > -1
				&& row < rowFlags.length ? rowFlags[row] : false;
	}

	/**
	 * Linear scan that returns the first non-group task with an equal name, or null when none
	 * matches.
	 */
	public Task findRowByName(String name) {
		int flag = AppContext2.controlFlag;
		for (Task task : myRows) {
			if (task.isGroup())
				continue;
			if (name.equals(task.getName()))
				return task;
			if (flag != 0)
				break;
		}
		return null;
	}

	public int indexOfId(Integer id) {
		Integer row = rowIndexById.get(id);
		return null == row ? -1 : row.intValue();
	}

	/**
	 * A negative view row is clamped to 0, and an index past the end forces a refresh; if the
	 * index is still out of range, the method returns row 0 instead of throwing.
	 */
	public int getVisibleRow(int viewRow) {
		if (viewRow < 0) {
			viewRow = 0;
		}
		if (viewRow >= visibleRows.length) {
			stale = true;
		}
		if (stale) {
			refreshVisibleRows();
		}
		try {
			int row = visibleRows[viewRow];

			return row;
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * An unknown row or missing colour array gives null, which means no custom colour.
	 */
	public Color getColor(int row) {
		try {
			return rowColors[row];
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * An out-of-range index is logged with the current row count, and the method returns null.
	 */
	public Task getRow(int dbIndex) {
		try {
			Task row = myRows.elementAt(dbIndex);

			return row != null ? row : null;
		} catch (IndexOutOfBoundsException exp) {
			Messages.logSevere(strings[17] + dbIndex + strings[18] + myRows.size());
			exp.printStackTrace();
			return null;
		}
	}

	public Task getRowAtVisible(int viewIndex) {
		int actualRow = getVisibleRow(viewIndex);
		if (myRows.size() > actualRow) {
			return myRows.elementAt(actualRow);
		} else {
			return null;
		}
	}

	private void markStale() {
		stale = true;
	}

	/**
	 * Expands every node; this does nothing before the first load.
	 */
	public void selectAll() {
		if (myVisibility != null) {
			myVisibility.expandAll();
			markStale();
		}
	}

	public void deselectAll() {
		if (myVisibility != null) {
			myVisibility.collapseAll();
			markStale();
		}
	}

	public void markSelected(Integer autoID) {
		if (autoID != null) {
			myVisibility.toggle(autoID);
		}
		markStale();
	}
	/**
	 * Unlike the other setters, this one rebuilds visibleRows at once, so callers see the result
	 * immediately.
	 */
	public void setRowChecked(Integer id, boolean checked) {
		if (id != null) {
			myVisibility.setSelected(id, checked);
		}
		markStale();
		refreshVisibleRows();
	}

	/**
	 * Asks the TreeModel directly, so the answer reflects changes not yet pulled in by a refresh.
	 */
	public boolean isRowVisible(int row) {

		Task task = getRow(row);
		if (task == null) {
			return false;
		}
		return !myVisibility.isHidden(task.getId());

	}

	public boolean isEntryVisible(Task item) {
		return isRowVisible(indexOfId(item.getId()));
	}

	public boolean isRowFlagged(int dbRow) {

		Task task = getRow(dbRow);
		return myVisibility.isExpanded(task.getId());

	}

	/**
	 * Returns the number of loaded rows.
	 * 
	 */
	public int getRecordCount() {
		return myRows.size();
	}

	/**
	 * Column model events are ignored; the column layout stays as buildColumns created it.
	 */
	@Override
	public void columnMoved(TableColumnModelEvent e) {
	}

	@Override
	public void columnAdded(TableColumnModelEvent e) {
	}

	@Override
	public void columnRemoved(TableColumnModelEvent e) {
	}

	@Override
	public void columnMarginChanged(ChangeEvent e) {
	}

	@Override
	public void columnSelectionChanged(ListSelectionEvent e) {
	}

	/**
	 * Returns the same column 9 bucket that formatValue renders as the comma-joined list.
	 */
	public DependencyBucket getChildList(int dbRow) {
		Task task = myRows.elementAt(dbRow);
		if (null != task) {
			return (DependencyBucket) task.getValue(9);
		} else {

			return null;
		}
	}

	/**
	 * Focuses the task found by equals in myRows; when no task matches, a message is logged and
	 * the focus is left unchanged.
	 */
	@Override
	public void setValue(Object obj) {
		if (obj instanceof Task) {
			Task task = (Task) obj;
			int row = myRows.indexOf(task);
			if (row > -1) {
				focusedRow = row;
				if (AppContext2.controlFlag == 0)
					return;
			}
			Messages.logInfo(strings[15]);
		}
	}

	/**
	 * Negative values are ignored, so this method cannot clear the focus.
	 */
	@Override
	public void setIndex(int val) {
		if (val > -1) {
			this.focusedRow = val;
		}
	}

	@Override
	public int getIndex() {
		return this.focusedRow;
	}

	@Override
	public Task getSelected() {
		if (focusedRow > -1) {
			return myRows.elementAt(focusedRow);
		} else {
			return null;
		}
	}

	/**
	 * Moves focus to the next visible row; for example, with visibleRows [0,2,5] and focusedRow 2,
	 * the focus moves to 5, and at 5 it stays put while task 5 is returned. If the focused row is
	 * not visible, the focus steps to the next myRows index, capped at the last index.
	 */
	@Override
	public Task selectNext() {
		int row = indexOfVisibleRow(focusedRow);
		Task task = null;
		if (row != -1) {
			row++;
			if (row < visibleRows.length) {
				setIndex(getVisibleRow(row));
				if (AppContext2.controlFlag != 0)
					row--;
			} else {
				row--;
			}
			int actualRow = visibleRows[row];
			task = myRows.elementAt(actualRow);
		} else {
			setIndex(Math.min(focusedRow + 1, myRows.size() - 1));
			task = myRows.elementAt(focusedRow);
		}
		return task;
	}

	/**
	 * Mirror of selectNext; with visibleRows [0,2,5] and focus 2, the focus becomes 0, and if the
	 * focused row is hidden it steps back one index, floored at 0.
	 */
	@Override
	public Task selectPrevious() {
		int row = indexOfVisibleRow(focusedRow);
		Task task = null;
		if (row != -1) {
			row--;
			if (row > -1) {
				setIndex(getVisibleRow(row));

				if (AppContext2.controlFlag != 0)
					row++;
			} else {
				row++;
			}
			int actualRow = visibleRows[row];
			task = myRows.elementAt(actualRow);
		} else {

			setIndex(Math.max(focusedRow - 1, 0));
			task = myRows.elementAt(focusedRow);
		}
		return task;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	/**
	 * Linear search that maps a myRows index to its view row, or -1 when that row is hidden.
	 */
	public int indexOfVisibleRow(int row) {
		int flag = AppContext2.controlFlag;
		int i = 0;
		while (i < visibleRows.length) {
			if (flag != 0)
				return row;
			if (row == visibleRows[i]) {
				return i;
			}
			i++;
			if (flag != 0)
				break;
		}
		return -1;
	}

	public int indexOfFocusedRow() {
		int flag = AppContext2.controlFlag;
		int i = 0;
		while (i < visibleRows.length) {
			if (flag != 0)
				return focusedRow;
			if (focusedRow == visibleRows[i])
				return i;
			i++;
			if (flag != 0)
				break;
		}
		return -1;
	}

	/**
	 * Raw stored value without any of formatValue's display rules.
	 */
	public Object getEntryValue(Task item, int colNum) {

		return item.getValue(colNum);

	}

	public boolean isRowExpandable(int dbRow) {
		Task task = getRow(dbRow);
		if (task != null) {
			return task.isParent() || task.getChildren() != null;
		} else {
			return false;
		}
	}

	/**
	 * Any copy from super.clone is shallow: it shares myRows, the arrays, the TreeModel and the
	 * listener list with this instance.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		Object obj = super.clone();

		LookupTable clonedObj = null;
		if (obj instanceof LookupTable) {
			clonedObj = (LookupTable) obj;
		}
		return clonedObj;
	}

	@Override
	public void onStarted() {
	}

	@Override
	public void onStopped() {
	}

	/**
	 * Depth-first walk that adds a task and its descendants to the TreeModel and raises
	 * highestLevel; a group task stops the descent.
	 */
	private void addRowTree(Task parent) {
		int flag = AppContext2.controlFlag;
		myVisibility.add(parent);

		if (parent.isGroup())
			return;

		highestLevel = Math.max(highestLevel, (Integer) parent.getValue(8));

		if (parent.getChildren() != null) {

			Iterator iterator = parent.getChildren().iterator();
			while (iterator.hasNext()) {
				addRowTree((Task) iterator.next());
				if (flag != 0)
					break;
			}
		}
	}

	/**
	 * Recomputes highestLevel from the changed subtree only, and does nothing before the first
	 * load.
	 */
	@Override
	public void onChanged(Task parent, List<Task> renumbered) {
		highestLevel = 0;

		LookupTable saved = this;
		if (saved.myVisibility != null) {
			addRowTree(parent);

			if (renumbered != null && renumbered.size() > 0) {
				Task firstChild = renumbered.get(0);

				// New tasks are inserted directly after their parent; if the parent is absent,
				// indexOf gives -1 and they go to the front.
				if (firstChild != null && !myRows.contains(firstChild)) {

					int parentIndex = myRows.indexOf(parent);
					myRows.addAll(parentIndex + 1, renumbered);
				}

			}

			// The id index is rebuilt before the refresh because the insertion shifted positions.
			rebuildIndex();

			refreshVisibleRows();
		}
	}

	@Override
	public void onUpdated(List<Account> rtrn) {

	}

	public int getMaxLevel() {

		return highestLevel;
	}

	public String describeSelection() {
		return myVisibility.toString();

	}

	public TreeModel getSelectionModel() {
		return myVisibility;
	}

	/**
	 * Prefixes the TreeModel's own text description with strings[20].
	 */
	public String getSummary() {
		StringBuilder sb = new StringBuilder();
		sb.append(strings[20]);

		String description = describeSelection();
		sb.append(description);
		return sb.toString();

	}

	/**
	 * Arrays of two or more chars are returned unchanged, while a single char is first XORed with
	 * 0x3e.
	 */
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		int length;
		do {
			length = chars.length;
			if (length >= 2) {
				return chars;
			}
		} while (length == 0);
		chars[0] ^= 0x3e;
		return chars;
	}

	/**
	 * XORs each char in place with a key that cycles 9, 91, 76, 50, 62 by position, so positions 0
	 * and 5 share key 9; the interned result lets equal strings share one instance.
	 */
	private static String decode(char[] chars) {
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 9;
					break;
				case 1:
					key = 91;
					break;
				case 2:
					key = 76;
					break;
				case 3:
					key = 50;
					break;
				default:
					key = 62;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}
}
