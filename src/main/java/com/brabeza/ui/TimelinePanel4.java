package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumnModel;

import com.brabeza.CursorUtils;
import com.brabeza.ColumnInfo2;
import com.brabeza.FilterInfo;
import com.brabeza.Task;
import javax.swing.ScrollPaneConstants;

public class TimelinePanel4 extends JPanel implements TableSource, ViewComponent, MouseHandler, PanelContext {

    private static TimelinePanel4 instance = null;
    private static Date date = null;
    private static TimeScale timeScale = TimeScale.DAY;

    private static TaskValueHolder selection = null;
    private static JTabbedPane tabbedPane = null;
    private static JLabel label = null;
    private static JComboBox scaleCombo = null;

    private static ComponentPanel headerPanel = null;
    private static ResultTable2 firstTable = null;
    private static FilterToolBar firstSelector = null;
    private static ResultTable2 secondTable = null;
    private static FilterToolBar secondSelector = null;
    private static ResultTable2 thirdTable = null;
    private static FilterToolBar thirdSelector = null;

    static int width = 2000;
    static int spacing = 500;
    static final Dimension tableSize = new Dimension(width, 450);
    static int tableHeight = 0;
    static Phase phase = Phase.NONE;

    private TimelinePanel4() {}

    public static TimelinePanel4 getInstance() {
        if (null == instance) {
            instance = new TimelinePanel4();
        }
        return instance;
    }

    public static void init(DatedValue value) throws Exception {
        if (null == instance) {
            throw new Exception(strings[0]);
        }
        date = value.date;
        if (null == scaleCombo) {
            timeScale = value.period;
        }
        buildLayout();
    }

    private static void buildLayout() {
        tableHeight = instance.getPanelHeight() - 25 - 50;

        if (null == headerPanel) {
            headerPanel = new ComponentPanel(new Dimension(width, 32), 0, 5);
            headerPanel.setAlignmentX(0.0f);

            label = new JLabel();
            label.setFont(new Font(AppPaths.getFont().getName(), 0, 18));
            Dimension size = new Dimension(110, 22);
            label.setMinimumSize(size);
            label.setMaximumSize(size);

            String[] scales = new String[] {
                Messages.getLocalized(strings[11]),
                Messages.getLocalized(strings[10]),
                Messages.getLocalized(strings[9]),
                Messages.getLocalized(strings[13]),
                Messages.getLocalized(strings[12])
            };
            scaleCombo = new JComboBox(scales);
            scaleCombo.setMinimumSize(scaleCombo.getPreferredSize());
            scaleCombo.setMaximumSize(scaleCombo.getPreferredSize());
            scaleCombo.addActionListener(new ScaleListener());

            tabbedPane = new JTabbedPane();
            Dimension preferredSize = new Dimension(width, instance.getPanelHeight() - 25);
            tabbedPane.setMaximumSize(preferredSize);
            tabbedPane.setPreferredSize(preferredSize);

            buildTables();

            instance.setLayout(new BoxLayout(instance, 1));
            instance.add(headerPanel);
            instance.add(Box.createVerticalStrut(15));
            tabbedPane.setAlignmentX(0.0f);
            instance.add(tabbedPane);

            selection = new TaskValueHolder((Task) null);
        }

        refresh();
    }

    private static void buildTables() {
        Dimension size = new Dimension(tableSize.width, tableHeight);
        ComponentPanel p1 = new ComponentPanel(size, 1, 5);
        ComponentPanel p2 = new ComponentPanel(size, 1, 5);
        ComponentPanel p3 = new ComponentPanel(size, 1, 5);

        firstTable = new ResultTable2(20);
        secondTable = new ResultTable2(20);
        thirdTable = new ResultTable2(20);

        TableMouseHandler l1 = new TableMouseHandler(instance);
        firstTable.addMouseMotionListener(l1);
        firstTable.addMouseListener(l1);
        TableMouseHandler l2 = new TableMouseHandler(instance);
        secondTable.addMouseMotionListener(l2);
        secondTable.addMouseListener(l2);
        TableMouseHandler l3 = new TableMouseHandler(instance);
        thirdTable.addMouseMotionListener(l3);
        thirdTable.addMouseListener(l3);

        firstSelector = new FilterToolBar(Messages.getLocalized(strings[8]), instance, false);
        secondSelector = new FilterToolBar(Messages.getLocalized(strings[7]), instance, false);
        thirdSelector = new FilterToolBar(Messages.getLocalized(strings[6]), instance, false);

        JScrollPane s1 = new JScrollPane(firstTable);
        JScrollPane s2 = new JScrollPane(secondTable);
        JScrollPane s3 = new JScrollPane(thirdTable);

        addTablePane(firstTable, p1, s1);
        addTablePane(secondTable, p2, s2);
        addTablePane(thirdTable, p3, s3);

        tabbedPane.addTab(Messages.getLocalized(strings[8]), p1);
        tabbedPane.addTab(Messages.getLocalized(strings[7]), p2);
        tabbedPane.addTab(Messages.getLocalized(strings[6]), p3);
    }

    private static void refreshColumns(ResultTable2 table) {
    	boolean flag = TimelinePanel4.skipFlag;
        TableColumnModel model = table.getColumnModel();
        while (model.getColumnCount() > 0) {
            model.removeColumn(model.getColumn(0));
            if (flag) break;
        }
        for (Integer column : Settings.getColumnSettings().getVisibleColumns()) {
            int index = column;
            table.addColumnDef(table.getRecordModel().getColumn(index));
            if (flag) break;
        }
    }

    private static void addTablePane(ResultTable2 table, JPanel tabPanel, JScrollPane scrollPane) {
        table.setCellSelectionEnabled(false);
        Dimension size = new Dimension(tableSize.width, tableHeight);

        JViewport columnHeader = new JViewport();
        columnHeader.setView(table.getTableHeader());
        scrollPane.setColumnHeader(columnHeader);

        scrollPane.setMaximumSize(size);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        tabPanel.add(scrollPane);
    }

    private static void refresh() {
    	boolean flag = TimelinePanel4.skipFlag;
        setLabelText(label, formatDate(date));
        rebuildToolbar();

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        String opt1 = null;
        String opt2 = null;
        String opt3 = null;

        switch (TimeScaleMap.caseIndex[timeScale.ordinal()]) {
            case 1:
                opt1 = FilterToolBar.dateCompletedQuarter;
                opt2 = FilterToolBar.dateActiveQuarter;
                opt3 = FilterToolBar.dateQuarter;
                if (!flag) break;
            case 2:
                opt1 = FilterToolBar.dateCompletedYear;
                opt2 = FilterToolBar.dateActiveYear;
                opt3 = FilterToolBar.dateYear;
                if (!flag) break;
            case 3:
                opt1 = FilterToolBar.dateCompletedToday;
                opt2 = FilterToolBar.dateActiveToday;
                opt3 = FilterToolBar.dateToday;
                if (!flag) break;
            case 4:
                opt1 = FilterToolBar.dateCompletedMonth;
                opt2 = FilterToolBar.dateActiveMonth;
                opt3 = FilterToolBar.dateMonth;
                if (!flag) break;
            default:
                opt1 = FilterToolBar.dateCompletedWeek;
                opt2 = FilterToolBar.dateActiveWeek;
                opt3 = FilterToolBar.dateWeek;
        }

        try {
            phase = Phase.STARTING;
            refreshColumns(firstTable);
            firstTable.getRecordModel().loadRecordsAndNotify(SPVFrame.getDocument(), true, null);
            firstSelector.selectDateRange(opt1, calendar);

            phase = Phase.ENDING;
            refreshColumns(secondTable);
            secondTable.getRecordModel().loadRecordsAndNotify(SPVFrame.getDocument(), true, null);
            secondSelector.selectDateRange(opt2, calendar);
 
            phase = Phase.IN_PROGRESS;
            refreshColumns(thirdTable);
            thirdTable.getRecordModel().loadRecordsAndNotify(SPVFrame.getDocument(), true, null);
            thirdSelector.selectDateRange(opt3, calendar);

            phase = Phase.NONE;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setLabelText(JLabel label, String text) {
        label.setText(text);
        label.setToolTipText(text);
    }

    private static String formatDate(Date date) {
    	boolean flag = TimelinePanel4.skipFlag;
        String lang = Settings.getLocaleSettings().getLanguage();
        SimpleDateFormat format;
        if (lang.equals(strings[4])) {
            format = new SimpleDateFormat(strings[3]);
            if (!flag) return format.format(date);
        }
        if (lang.equals(strings[5])) {
            format = new SimpleDateFormat(strings[1]);
            if (!flag) return format.format(date);
        }
        format = new SimpleDateFormat(strings[2]);
        return format.format(date);
    }

    private static ResultTable2 activeTable() {
        int index = tabbedPane.getSelectedIndex();
        if (phase != Phase.NONE) {
            index = phase.ordinal();
        }
        switch (index) {
            case 1:
                return secondTable;
            case 2:
                return thirdTable;
            default:
                return firstTable;
        }
    }

    @Override
    public LookupTable getPanel() {
        return (LookupTable) activeTable().getModel();
    }

    @Override
    public ResultTable2 getTree() {
        return activeTable();
    }

    @Override
    public void setTarget(Task task) {
        selection.setValue(task);
        SPVFrame.switchView(5, new TargetIndexPair(selection, selection.getIndex()));
    }

    @Override
    public boolean handleClick(MouseEvent e) {
        return true;
    }

    @Override
    public FilterToolBar getFilterBar() {
        ResultTable2 table = activeTable();
        if (table == firstTable) return firstSelector;
        else if (table == secondTable) return secondSelector;
        else return thirdSelector;
    }

    @Override
    public void applyState(boolean serial, FilterToolBar toolbar) {
    	boolean flag = TimelinePanel4.skipFlag;
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        activeTable().refreshRows(serial, toolbar);
        activeTable().tableChanged(new TableModelEvent(activeTable().getModel()));
        if (flag) SPVFrame.messageCount++;
    }

    @Override
    public boolean handleDrag(MouseEvent e) {
        instance.setCursor(SPVFrame.defaultCursor);
        return true;
    }

    @Override
    public boolean handleRelease(MouseEvent e) {
        if (SPVFrame.isAltClick(e)) {
            Point p = e.getPoint();
            if (CursorUtils.isClickable(ColumnInfo2.forModelIndex(activeTable().convertColumnIndexToModel(activeTable().columnAtPoint(p))).getDataType())) {
                setCursor(SPVFrame.handCursor);
                if (!TimelinePanel4.skipFlag) return true;
            }
            setCursor(SPVFrame.defaultCursor);
        }
        return true;
    }

    @Override
    public int getTabIndex() {
        return 6;
    }

    @Override
    public JComponent getComponent() {
        return instance;
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(width, getPanelHeight());
    }

    private int getPanelHeight() {
        return SPVFrame.instance.getHeight() / 3;
    }

    private static void rebuildToolbar() {
        headerPanel.removeAll();
        headerPanel.add(label);
        Dimension size = getSpacerSize();
        headerPanel.add(Box.createRigidArea(size));
        headerPanel.add(scaleCombo);
    }

    private static Dimension getSpacerSize() {
        int width = (int) (Double.valueOf(Settings.getScreenSettings().getScreenWidth()).doubleValue() - 82.0D);
        int maxWidth = width < TimelinePanel4.width ? width : TimelinePanel4.width;
        return new Dimension(200 - 5 - label.getMaximumSize().width - scaleCombo.getMaximumSize().width, 0);
    }

    @Override
	public void setExpanded(Integer taskId, boolean expanded) {
	}

    @Override
	public FilterInfo getNodeFilter() {
		return null;
	}

	@Override
	public void onTask(Task task) {
		applyState(false, getFilterBar());
		activeTable().repaint();
	}

	static TimeScale setTimeScale(TimeScale scale) {
		return timeScale = scale;
	}

	static void refreshView() {
		refresh();
	}

	private static final String[] strings;
	public static boolean skipFlag;

    // Decodes the XOR-masked string table.
    static {
        String[] encoded = { " 7n?]\u0015+n?O\u001d:|?P\u0007\u007fepMT<yzX\u0000:o?@\u0011+"/* The date view is not created yet */, "1\u001aNZ\u0015T\u0012FRtT;'?@\r&r"/* EEEE, MMMM d, yyyy */, "1\u001aNZ\u0015T;+Rt9\u0012+f@\r&"/* EEEE, d MMMM yyyy */, "1\u001aNZ\u0015T;%?t9\u0012F?@\r&r"/* EEEE, d. MMMM yyyy */, "\u0010:"/* de */, "\u00111"/* en */, "\u0010-bsU\u00100|q\u0017\u0007<cz]\u00013n{"/* drilldown.scheduled */, "\u0010-bsU\u00100|q\u0017\u0015<\u007fvO\u0011"/* drilldown.active */, "\u0010-bsU\u00100|q\u0017\u00170foU\u0011+n{"/* drilldown.completed */, "\u0010-bsU\u00100|q\u0017\u0007<js\\Z2dqM\u001c"/* drilldown.scale.month */, "\u0010-bsU\u00100|q\u0017\u0007<js\\Z(nzR"/* drilldown.scale.week */, "\u0010-bsU\u00100|q\u0017\u0007<js\\Z;jf"/* drilldown.scale.day */, "\u0010-bsU\u00100|q\u0017\u0007<js\\Z&n~K"/* drilldown.scale.year */, "\u0010-bsU\u00100|q\u0017\u0007<js\\Z.~~K\u0000:y"/* drilldown.scale.quarter */ };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 116;
                        break;
                    case 1:
                        key = 95;
                        break;
                    case 2:
                        key = 11;
                        break;
                    case 3:
                        key = 31;
                        break;
                    default:
                        key = 57;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
