/*
 * Cell renderer for the date columns. Selected cells get a light blue background and rows the grid
 * model highlights get pale yellow. In range type 0, weekend columns and PeriodCalculator cells
 * whose flag is set turn grey. Each column's tag holds a millisecond timestamp, which is parsed to
 * find that column's weekday.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.Calendar;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DateHighlightRenderer extends DefaultTableCellRenderer
{

    DateColumnTableModel model;
    private static Color defaultBackground;
    private static Color weekendBackground;
    private static Color selectedBackground;
    private static Color highlightBackground;

    public DateHighlightRenderer(DateColumnTableModel datecolumntablemodel)
    {
        model = null;
        model = datecolumntablemodel;
    }

    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
    {
        int flag2 = GridTableModel.modeFlag;
        // The superclass call sets the text and the default look first; the icon and tooltip are
        // then cleared so a reused renderer carries none over from another cell.
        super.getTableCellRendererComponent(jtable, obj, flag, flag1, i, j);
        setIcon(null);
        setToolTipText(null);
        if(flag)
        {
            setBackground(selectedBackground);
            if(flag2 == 0)
                return this;
        }
        setBackground(defaultBackground);
        // The highlight is looked up by the row index i on the wrapped grid model.
        if(null != model.getModel().getHighlight(i))
            setBackground(highlightBackground);
        TaggedItem tagged = (TaggedItem)model.getColumn(j);
        // The tag must be a numeric string, or parseLong throws.
        long l = Long.parseLong((String)tagged.tag);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(l);
        int k = calendar.get(Calendar.DAY_OF_WEEK);
        boolean flag3 = false;
        if(obj instanceof PeriodCalculator)
            flag3 = ((PeriodCalculator)obj).isFlag();
        if(model.getRangeType() == 0)
        {
            // Calendar numbers Sunday as 1 and Saturday as 7, so this test matches both weekend
            // days.
            if(k == 1 || k == 7)
            {
                setBackground(weekendBackground);
                if(!(obj instanceof PeriodCalculator))
                    return this;
                // Weekend cells that hold a PeriodCalculator are shown with no text.
                setText("");
                if(flag2 == 0)
                    return this;
            }
            if(flag3)
                setBackground(weekendBackground);
        }
        return this;
    }

    static 
    {
        defaultBackground = Color.white;
        weekendBackground = new Color(235, 235, 235);
        selectedBackground = new Color(220, 220, 255);
        highlightBackground = new Color(255, 252, 196);
    }
}
