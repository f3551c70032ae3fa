package com.brabeza.ui;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.brabeza.Account;

public class ColumnCellRenderer extends DefaultTableCellRenderer {

	GridTableModel model = null;
	public final static ImageIcon plainIcon;
	public final static ImageIcon okIcon;
	public final static ImageIcon alertIcon;

	private static Font normalFont = null;
	private static Font italicFont = null;

	public ColumnCellRenderer(GridTableModel _model) {
		model = _model;
		String fontName = getFont().getName();
		if (fontName.equals(strings[1]) && (JFrameRibbonTest.baseFont != null)) fontName = JFrameRibbonTest.baseFont.getName();
		int fontSize = getFont().getSize();
		normalFont = new Font(fontName, Font.PLAIN, fontSize);
		italicFont = new Font(fontName, Font.ITALIC, fontSize);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		setIcon(null);
		setToolTipText(null);
		setFont(normalFont);
		setHorizontalAlignment(model.getColumnInfo(column).alignment);

		if (1 == column) {
			setToolTipText((String) value);
			Object ob = model.getItemAt(row);
			if (ob instanceof Account) {
				Account account = (Account) ob;
				if (model.isChecked(account.getId())) {
					setIcon(okIcon);
					if(GridTableModel.flag != 0)
						setIcon(alertIcon);
				}
				else setIcon(alertIcon);
			}
			else {
				setIcon(plainIcon);
				setFont(italicFont);
				StringBuffer sb = new StringBuffer((String) value);
				sb.insert(0, strings[0]);
			}
			return this;
		}
		if (value instanceof PeriodCalculator) {
			setText(((PeriodCalculator) value).getDisplayText());
		}
		return this;
	}

	private static final String[] strings;
	static {
		// XOR-encoded string table, five-value repeating key
		final String[] encoded = { "f\u0008"/*    */, "\u0002Al\u0018=!"/* Dialog */, "6Dx\u0007|!Ak"/* plus.gif */, "2I~\u001f|!Ak"/* task.gif */, "+Ac\u0001!hOd\u0012"/* minus.gif */ };
		final int[] key = { 70, 40, 13, 116, 82 };
		final String[] mm = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			char[] cc = encoded[i].toCharArray();
			for (int j = 0; j < cc.length; j++) {
				cc[j] ^= key[j % 5];
			}
			mm[i] = new String(cc).intern();
		}
		strings = mm;
		plainIcon = new ImageIcon(AppPaths.getBaseDir() + strings[3]);
		okIcon = new ImageIcon(AppPaths.getBaseDir() + strings[4]);
		alertIcon = new ImageIcon(AppPaths.getBaseDir() + strings[2]);
	}
}
