package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;

import com.brabeza.Account;
import com.brabeza.BetweenDatesRules;
import net.sf.mpxj.TestOperator;
import com.brabeza.CustomRangeRules;
import com.brabeza.DateOption14Rules;
import com.brabeza.DateOption18Rules;
import com.brabeza.DateOption19Rules;
import com.brabeza.GroupRules;
import com.brabeza.ItemSource;
import com.brabeza.ListEntry;
import com.brabeza.PlainDateRangeRules;
import com.brabeza.SingleDateRules;
import com.brabeza.StatusDateRules;
import com.brabeza.StatusOption3Rules;
import com.brabeza.StatusOption4Rules;
import com.brabeza.StatusOption5Rules;
import com.brabeza.Task;
import com.brabeza.TextRules;

public class FilterToolBar extends JToolBar implements IndexListener, ProgressListener {
    private ArrayList<String> filterValues = null;
    private int[] selectedIndexes = {0, 0, 0, 0, 0};
    private JComboBox statusCombo;
    private JComboBox typeCombo;
    private JComboBox dateCombo;
    private JComboBox levelCombo;
    private JComboBox resourceCombo;
    private TableSource listener = null;
    DateRange lastSelection = null;
    private int dateSelection = 0;
    private int typeDefaultIndex = 5;
    private boolean visible = false;
    BucketedTaskList helper;
    LinkedList<ListEntry> anyRules = null;
    NamedSequence currentFilter = null;
    private boolean updating = false;
    private Action levelAction = null;
    private Action resourceAction = null;
    private LookupTable parent = null;
    private boolean eventsSuspended = false;

    public FilterToolBar(String title, TableSource listener, boolean visible) {
        super(title);
        filterComplete = false;
        this.visible = visible;
        initComponents(listener);
    }

    public FilterToolBar(String title, TableSource listener, LookupTable parent) {
        super(title);
        this.visible = true;
        this.parent = parent;
        filterComplete = false;
        initComponents(listener);
    }

    public boolean isFilterComplete() {
        return filterComplete && !negated;
    }

    private boolean filterComplete = false;

    public boolean hasInvalidValue() {
        if (negated) {
            return true;
        }
        if (selectedIndexes[1] != typeDefaultIndex) {
            return true;
        }
        ItemSource document = SPVFrame.getDocument();
        boolean accounted = true;
        String filter = filterValues.get(ResourceType.TYPE.ordinal());
        Iterator<String> it = filterValues.iterator();
        while (it.hasNext()) {
            String value = it.next();
            boolean isValidFilter = document.isValidFilter(value);
            if (!isValidFilter && !filter.equals(value)) {
                accounted = false;
                break;
            }
        }
        return !accounted;
    }

    public boolean isNegated() {
        return negated;
    }

    public void setNegated(boolean negated) {
        this.negated = negated;
    }

    private boolean negated = false;

    public ArrayList<Integer> getSelectedIndexes() {
        ArrayList<Integer> list = new ArrayList<>();

        for (int i = 0; i < selectedIndexes.length; i++) {
            list.add(selectedIndexes[i]);
        }

        return list;
    }

    private void setFilterValue(ResourceType type, LinkedList<ListEntry> list, int selectedIndex) {
        if (list == null || list.isEmpty()) {
            list = anyRules;
        }
        ItemSource doc = SPVFrame.getDocument();
        String filter = doc.toFilterString(list);
        filterValues.set(type.ordinal(), filter);
        if (!updating) {
            selectedIndexes[type.ordinal()] = selectedIndex;
        } else {
            return;
        }
        filterComplete = true;
        String typeFilter = filterValues.get(ResourceType.TYPE.ordinal());
        Iterator<String> it = filterValues.iterator();
        while (it.hasNext()) {
            String value = it.next();
            boolean isValidFilter = doc.isValidFilter(value);
            if (!isValidFilter) {
                filterComplete = false;
                break;
            }
        }
        String name = currentFilter.getName();
        currentFilter =
                new NamedSequence(name, filterValues, getSelectedIndexes(),
                        isNegated(), hasInvalidValue());
        if (SPVFrame.isModified() && !ViewerPane.isNavigating())
        {
            SPVFrame.recordView(new TaggedKey(NavigationHistory.current().getFirst(),
                    new NamedSequence(currentFilter.getName(), filterValues, getSelectedIndexes(), isNegated(), hasInvalidValue()), name));

            listener.applyState(false, this);
        }
    }

    public void initComponents(TableSource listenerValue) {
        ListenerRegistry.getInstance().addListener(this);

        this.listener = listenerValue;
        super.setFloatable(false);
        JLabel filterLabel = new JLabel(LocaleStrings.getLocalized(labels[0]));
        this.add(filterLabel);
        addSeparator();

        helper = new BucketedTaskList(this);
        filterValues = new ArrayList<String>(ResourceType.values().length);
        clearValues();
        currentFilter = new NamedSequence("",
                filterValues,
                getSelectedIndexes(),
                false,
                true);
        // prepare components
        Vector<String> items = new Vector<>();
        items.addElement(statusAll);
        items.addElement(statusCostAbove);
        items.addElement(statusWithCost);
        items.addElement(statusIncomplete);
        items.addElement(statusCompleted);
        items.addElement(statusNotStarted);
        items.addElement(statusInProgress);
        items.addElement(statusWithoutCost);
        statusCombo = new JComboBox(items);
        statusCombo.setMaximumSize(statusCombo.getPreferredSize());
        this.add(statusCombo);
        addSeparator();

        items = new Vector();
        items.addElement(typeAll);
        items.addElement(typeSummary);
        items.addElement(typeCritical);
        items.addElement(typeMilestones);
        items.addElement(typePlain);
        if (SPVFrame.isRibbonMode()) {
            items.addElement(labels[1]);
        } else if (SPVFrame.hasWarningList()) {
            items.addElement(labels[1]);
        }
        typeCombo = new JComboBox(items);
        typeCombo.setMaximumSize(typeCombo.getPreferredSize());
        this.add(typeCombo);
        addSeparator();

        items = new Vector();
        items.addElement(dateAll);
        items.addElement(dateToday);
        items.addElement(dateBetween);
        items.addElement(dateCompletedWeek);
        items.addElement(dateActiveWeek);
        items.addElement(dateCompletedMonth);
        items.addElement(dateActiveMonth);
        items.addElement(dateOn);
        items.addElement(datePast);
        items.addElement(dateFuture);
        items.addElement(dateLate);
        items.addElement(dateShouldStart);
        items.addElement(dateDueSoon);
        if (!visible) {
            items.addElement(dateCompletedToday);
            items.addElement(dateActiveToday);
            items.addElement(dateCompletedQuarter);
            items.addElement(dateActiveQuarter);
            items.addElement(dateCompletedYear);
            items.addElement(dateActiveYear);
            items.addElement(dateWeek);
            items.addElement(dateMonth);
            items.addElement(dateQuarter);
            items.addElement(dateYear);
        }
        dateCombo = new JComboBox(items);
        dateCombo.setMaximumSize(dateCombo.getPreferredSize());
        this.add(dateCombo);
        addSeparator();


        anyRules = new LinkedList<>();
        anyRules.add(new ListEntry(0, TestOperator.IS_ANY_VALUE, null, null, true));

        // hierarchy level
        items = new Vector<>();
        items.addElement(levelAll);
        items.addElement(levelLowest);
        levelCombo = new JComboBox(items);
        levelCombo.setMaximumSize(new Dimension((int) levelCombo.getPreferredSize().getWidth(),
                (int) levelCombo.getPreferredSize().getHeight()));
        this.add(levelCombo);
        addSeparator();

        items = new Vector<>();
        items.addElement(resourceAll);
        resourceCombo = new JComboBox(items);
        resourceCombo.setMaximumSize(new Dimension(200,
                (int) resourceCombo.getPreferredSize().getHeight()));
        this.add(resourceCombo);
        addSeparator();

        statusCombo.addActionListener(new ItemSelectAction(this, statusAll));
        typeCombo.addActionListener(new TypeSelectAction(this, typeAll));
        dateCombo.addActionListener(new ResetAction4(this, dateAll));
        bindLevelAction();
        bindResourceAction();
    }

    private void bindLevelAction() {
        if (levelAction != null) {
            levelCombo.removeActionListener(levelAction);
        }
        levelAction = new LevelComboAction(this);
        levelCombo.addActionListener(levelAction);
    }

    private void bindResourceAction() {
        if (resourceAction != null) {
            resourceCombo.removeActionListener(resourceAction);
        }
        resourceAction = new ComboSelectionAction(this);
        resourceCombo.addActionListener(resourceAction);
    }

    private boolean verifyAccess() {
        if (AppPaths.isEnabledFlag()) {
            Messages.showMessage(10, labels[2]);
        }
        return AppPaths.isEnabledFlag();
    }

    public void selectDateRange(String filterName, GregorianCalendar calendar) {
        if (filterName.equals("")) {
            filterName = (String) getDateCombo(false).getSelectedItem();
        }
        boolean fullDateAvailable = true;
        GregorianCalendar now = new GregorianCalendar();
        if (calendar != null) {
            now.setTimeInMillis(calendar.getTimeInMillis());
        } else {
            fullDateAvailable = false;
            now.setTimeInMillis(System.currentTimeMillis());
        }
        // selected date
        GregorianCalendar selectedTime = (GregorianCalendar) now.clone();
        CalendarUtil.truncate(selectedTime, false);
        GregorianCalendar selectedTimeEnds = (GregorianCalendar) selectedTime.clone();
        CalendarUtil.truncate(selectedTimeEnds, false);
        selectedTimeEnds.add(Calendar.DAY_OF_YEAR, 1);
        selectedTimeEnds.add(Calendar.SECOND, -1);

        // selected week
        int first = SPVFrame.getDocument().getFirstDayOfWeek();
        now.setFirstDayOfWeek(first);
        int diff = (now.get(Calendar.DAY_OF_WEEK) - now.getFirstDayOfWeek() + 7) % 7;
        GregorianCalendar selectedWeek = (GregorianCalendar) now.clone();
        selectedWeek.add(java.util.Calendar.DATE, -diff);
        CalendarUtil.truncate(selectedWeek, false);
        GregorianCalendar selectedWeekEnds = (GregorianCalendar) selectedWeek.clone();
        selectedWeekEnds.add(java.util.Calendar.DATE, 7);
        selectedWeekEnds.add(Calendar.SECOND, -1);

        // selected month
        GregorianCalendar selectedMonth = (GregorianCalendar) now.clone();
        CalendarUtil.truncate(selectedMonth, true);
        GregorianCalendar selectedMonthEnds = (GregorianCalendar) selectedMonth.clone();
        selectedMonthEnds.add(Calendar.MONTH, 1);
        selectedMonthEnds.add(Calendar.SECOND, -1);

        // selected quarter
        int quarter = CalendarUtil.quarterOf(now.get(Calendar.MONTH));
        GregorianCalendar selectedQuarter = (GregorianCalendar) now.clone();
        selectedQuarter.set(Calendar.MONTH, -3 + quarter * 3);
        CalendarUtil.truncate(selectedQuarter, true);
        GregorianCalendar selectedQuarterEnds = (GregorianCalendar) selectedQuarter.clone();
        selectedQuarterEnds.add(Calendar.MONTH, 3);
        selectedQuarterEnds.add(Calendar.SECOND, -1);

        // selected year
        GregorianCalendar selectedYear = (GregorianCalendar) now.clone();
        CalendarUtil.truncate(selectedYear, true);
        selectedYear.set(Calendar.DAY_OF_YEAR, 1);
        GregorianCalendar selectedYearEnds = (GregorianCalendar) selectedYear.clone();
        selectedYearEnds.add(Calendar.YEAR, 1);
        selectedYearEnds.add(Calendar.SECOND, -1);

        LinkedList<ListEntry> controlList = null;
        if (filterName.equals(dateAll)) {
            dateSelection = dateCombo.getSelectedIndex();
            setFilterValue(ResourceType.DATE, controlList, getDateCombo(false).getSelectedIndex());
            return;
        } else if (filterName.equals(dateBetween)) {
            DateRangeDialog.show(SPVFrame.instance);
            if (DateRangeDialog.getResult() != 1) {
                getDateCombo(false).setSelectedIndex(dateSelection);
                return;
            }
            controlList = BetweenDatesRules.create(
                    DateRangeDialog.getStartDate(), DateRangeDialog.getEndDate());
        } else if (filterName.equals(dateCompletedToday)) {
            // total, day completed
            controlList = StatusDateRules.create(StatusDateRules.COMPLETED,
                    selectedTime.getTime(),
                    selectedTimeEnds.getTime());
        } else if (filterName.equals(dateCompletedWeek)) {
            // total, week completed
            controlList = StatusDateRules.create(StatusDateRules.COMPLETED,
                    selectedWeek.getTime(),
                    selectedWeekEnds.getTime());
        } else if (filterName.equals(dateCompletedMonth)) {
            // total, month completed
            controlList = StatusDateRules.create(StatusDateRules.COMPLETED,
                    selectedMonth.getTime(),
                    selectedMonthEnds.getTime());
        } else if (filterName.equals(dateCompletedQuarter)) {
            // total, quarter completed
            controlList = StatusDateRules.create(StatusDateRules.COMPLETED,
                    selectedQuarter.getTime(),
                    selectedQuarterEnds.getTime());
        } else if (filterName.equals(dateCompletedYear)) {
            // total, year completed
            controlList = StatusDateRules.create(StatusDateRules.COMPLETED,
                    selectedYear.getTime(),
                    selectedYearEnds.getTime());
        } else if (filterName.equals(dateActiveToday)) {
            // active, day
            controlList = StatusDateRules.create(StatusDateRules.ACTIVE,
                    selectedTime.getTime(),
                    selectedTimeEnds.getTime());
        } else if (filterName.equals(dateActiveWeek)) {
            // active, week
            controlList = StatusDateRules.create(StatusDateRules.ACTIVE,
                    selectedWeek.getTime(),
                    selectedWeekEnds.getTime());
        } else if (filterName.equals(dateActiveMonth)) {
            // active, month
            controlList = StatusDateRules.create(StatusDateRules.ACTIVE,
                    selectedMonth.getTime(),
                    selectedMonthEnds.getTime());
        } else if (filterName.equals(dateActiveQuarter)) {
            // active, quarter
            controlList = StatusDateRules.create(StatusDateRules.ACTIVE,
                    selectedQuarter.getTime(),
                    selectedQuarterEnds.getTime());
        } else if (filterName.equals(dateActiveYear)) {
            // active, year
            controlList = StatusDateRules.create(StatusDateRules.ACTIVE,
                    selectedYear.getTime(),
                    selectedYearEnds.getTime());
        } else if (filterName.equals(dateToday)) {
            if (fullDateAvailable) {
                controlList = BetweenDatesRules.create(
                        selectedTime.getTime(), selectedTimeEnds.getTime());
            } else {
                controlList = PlainDateRangeRules.create(
                        selectedTime.getTime(), selectedTimeEnds.getTime());
            }
        } else if (filterName.equals(dateWeek)) {
            if (fullDateAvailable) {
                controlList = BetweenDatesRules.create(
                        selectedWeek.getTime(), selectedWeekEnds.getTime());
            } else {
                controlList = PlainDateRangeRules.create(
                        selectedWeek.getTime(), selectedWeekEnds.getTime());
            }
        } else if (filterName.equals(dateMonth)) {
            if (fullDateAvailable) {
                controlList = BetweenDatesRules.create(
                        selectedMonth.getTime(), selectedMonthEnds.getTime());
            } else {
                controlList = PlainDateRangeRules.create(
                        selectedMonth.getTime(), selectedMonthEnds.getTime());
            }
        } else if (filterName.equals(dateQuarter)) {
            if (fullDateAvailable) {
                controlList = BetweenDatesRules.create(
                        selectedQuarter.getTime(), selectedQuarterEnds.getTime());
            } else {
                controlList = PlainDateRangeRules.create(
                        selectedQuarter.getTime(), selectedQuarterEnds.getTime());
            }
        } else if (filterName.equals(dateYear)) {
            if (fullDateAvailable) {
                controlList = BetweenDatesRules.create(
                        selectedYear.getTime(), selectedYearEnds.getTime());
            } else {
                controlList = PlainDateRangeRules.create(
                        selectedYear.getTime(), selectedYearEnds.getTime());
            }
        } else if (filterName.equals(dateOn)) {
            DateInputDialog.show(SPVFrame.instance, PickerMode.DATE);
            if (DateInputDialog.getResult() != 1) {
                return;
            }
            Date customDate = DateInputDialog.getSelectedDate();
            if (customDate != null) {
                controlList = SingleDateRules.create(customDate);
            }
        } else if (filterName.equals(dateWithin)) {
            DateRangeDialog.show(SPVFrame.instance);
            if (1 == DateRangeDialog.getResult()) {
                controlList = CustomRangeRules.create(
                    DateRangeDialog.getStartDate(), DateRangeDialog.getEndDate());
            }
        } else if (filterName.equals(datePast)) {
            controlList = DateOption18Rules.create();
        } else if (filterName.equals(dateFuture)) {
            controlList = DateOption19Rules.create();
        } else if (filterName.equals(dateLate)) {
            controlList = StatusOption3Rules.create();
        } else if (filterName.equals(dateShouldStart)) {
            controlList = StatusOption4Rules.create();
        } else if (filterName.equals(dateDueSoon)) {
            controlList = StatusOption5Rules.create();
        } else if (filterName.equals(dateNow)) {
            controlList = DateOption14Rules.create();
        }
        dateSelection = dateCombo.getSelectedIndex();
        setFilterValue(ResourceType.DATE, controlList, getDateCombo(false).getSelectedIndex());
    }

    public JComboBox getDateCombo(boolean ignoreMode) {
        return ignoreMode ? dateCombo : (SPVFrame.isRibbonMode() ? ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).dateCombo : dateCombo);
    }

    public JComboBox getLevelCombo(boolean ignoreMode) {
        return ignoreMode ? levelCombo : (SPVFrame.isRibbonMode() ? ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).levelCombo : levelCombo);
    }

    public JComboBox getResourceCombo(boolean ignoreMode) {
        return ignoreMode ? resourceCombo : (SPVFrame.isRibbonMode() ? ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).resourceCombo : resourceCombo);
    }

    public JComboBox getStatusCombo(boolean ignoreMode) {
        return ignoreMode ? statusCombo : (SPVFrame.isRibbonMode() ? ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).statusCombo : statusCombo);
    }

    public JComboBox getTypeCombo(boolean ignoreMode) {
        return ignoreMode ? typeCombo : (SPVFrame.isRibbonMode() ? ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).typeCombo : typeCombo);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setEnabled(boolean enabled) {
        Component[] components = this.getComponents();
        for (int i = 0, j = components.length; i < j; i++) {
            components[i].setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    public void resetCombos() {
        getStatusCombo(false).setSelectedIndex(0);
        if (SPVFrame.hasWarningList()) {
            getTypeCombo(false).setSelectedIndex(typeDefaultIndex);
        } else {
            getTypeCombo(false).setSelectedIndex(0);
        }
        getDateCombo(false).setSelectedIndex(0);
        getLevelCombo(false).setSelectedIndex(0);
        getResourceCombo(false).setSelectedIndex(0);
        lastSelection = null;

    }

    public ArrayList<String> getFilterValues() {
        return filterValues;
    }

    private LinkedList<ListEntry> parseRules(String filter) {
        LinkedList<ListEntry> controlList;
        String prefix = LocaleStrings.getLocalized(labels[3]);
        prefix += " ";
        if (filter.startsWith(prefix)) {
            controlList = GroupRules.create(
                    filter.substring(prefix.length()), SPVFrame.getDocument());
        } else {
            controlList = TextRules.create(filter);
        }
        return controlList;
    }

    public NamedSequence getCurrentFilter() {
        return currentFilter;
    }

    private void clearValues() {
        filterValues.clear();
        filterValues.add(statusAll);
        filterValues.add(typeAll);
        filterValues.add(dateAll);
        filterValues.add(levelAll);
        filterValues.add(resourceAll);

        for (int i = 0; i < selectedIndexes.length; i++) {
            selectedIndexes[i] = 0;
        }
        if (SPVFrame.hasWarningList()) {
            selectedIndexes[1] = typeDefaultIndex;
        }
    }

    public void loadFilter(NamedSequence nSeq) {
        if (TableMouseHandler.isBusy()) {
            return;
        }

        currentFilter = nSeq;
        negated = nSeq.isFlagged();

        ArrayList<Integer> intItems = nSeq.getIntItems();
        if (intItems == null) {
            for (int i = 0; i < selectedIndexes.length; i++) {
                selectedIndexes[i] = 0;
            }
            if (SPVFrame.hasWarningList()) {
                selectedIndexes[1] = typeDefaultIndex;
            }
        } else {
            for (int i = 0; i < selectedIndexes.length; i++) {
                selectedIndexes[i] = intItems.get(i);
            }
        }
        filterValues.clear();

        if (nSeq.getStringItems() == null) {
            clearValues();
        } else {
            filterValues.addAll(nSeq.getStringItems());
        }

        if (SPVFrame.isRibbonMode()) {
            ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).checkBox.setSelected(negated);
        }

        updating = true;

        if (currentFilter.getValue().contains(LocaleStrings.getLocalized(labels[5]))) {
            currentFilter.setValue("");
            clearValues();
            currentFilter.setLists(filterValues, getSelectedIndexes());
        }

        if (nSeq.hasNoStringItems()) {
            for (int i = 0; i < selectedIndexes.length; i++) {
                selectedIndexes[i] = 0;
            }
            try {
                getStatusCombo(false).setSelectedIndex(0);
                getTypeCombo(false).setSelectedIndex(0);
                getDateCombo(false).setSelectedIndex(0);
                getLevelCombo(false).setSelectedIndex(0);
                getResourceCombo(false).setSelectedIndex(0);
            } catch (Exception ignore) {
            }

        } else {
            try {
                getStatusCombo(false).setSelectedIndex(selectedIndexes[ResourceType.STATUS.ordinal()]);
                getTypeCombo(false).setSelectedIndex(selectedIndexes[ResourceType.TYPE.ordinal()]);
                getDateCombo(false).setSelectedIndex(selectedIndexes[ResourceType.DATE.ordinal()]);
                getLevelCombo(false).setSelectedIndex(selectedIndexes[ResourceType.LEVEL.ordinal()]);
                getResourceCombo(false).setSelectedIndex(selectedIndexes[ResourceType.RESOURCE.ordinal()]);
            } catch (Exception ignore) {
            }
        }

        filterComplete = false;
        filterComplete = true;
        ItemSource document = SPVFrame.getDocument();
        String filter = filterValues.get(ResourceType.TYPE.ordinal());
        Iterator<String> it = filterValues.iterator();
        while (it.hasNext()) {
            String value = it.next();
            boolean isValidFilter = document.isValidFilter(value);
            if (!isValidFilter) {
                filterComplete = false;
                break;
            }
        }
        updating = false;
    }

    public void applyDefaults() {
        ItemSource document = SPVFrame.getDocument();
        filterValues.set(ResourceType.STATUS.ordinal(),
                document.toFilterString(anyRules));
        filterValues.set(ResourceType.TYPE.ordinal(),
                document.toFilterString(anyRules));
        filterValues.set(ResourceType.DATE.ordinal(),
                document.toFilterString(anyRules));
        filterValues.set(ResourceType.LEVEL.ordinal(),
                document.toFilterString(anyRules));
        filterValues.set(ResourceType.RESOURCE.ordinal(),
                document.toFilterString(anyRules));
    }

    @Override
    public void handleIndex(int index) {
        fillLevelItems(index);
        fillResourceItems();
    }

    private void fillLevelItems(int index) {
        JComboBox levelCombo = getLevelCombo(false);
        levelCombo.removeAllItems();
        levelCombo.addItem(levelAll);
        levelCombo.addItem(levelLowest);
        for (int i = 1; i <= index; i++) {
            levelCombo.addItem(String.valueOf(i));
        }
        if (SPVFrame.isRibbonMode()) {
            levelCombo = getLevelCombo(true);
            levelCombo.removeAllItems();
            levelCombo.addItem(levelAll);
            levelCombo.addItem(levelLowest);
            for (int i = 1; i <= index; i++) {
                levelCombo.addItem(String.valueOf(i));
            }
        }
    }

    private void fillResourceItems() {
        LinkedList<Account> controlList;
        LinkedList<String> elements = new LinkedList<String>();
        try {
            controlList = SPVFrame.getDocument().getResources();
        } catch (OutOfMemoryError oome) {
            throw oome;   // rethrow out-of-memory, leave rest as caught and handled
        } catch (Exception e) {
            Messages.logSevere(labels[4]);
            return;
        }
        for (Account s : controlList) {
            String name = s.getName();
            if (name != null && name.length() > 0) {
                elements.add(name);
            }
        }
        Collections.sort(elements);
        JComboBox combo = getResourceCombo(true);
        combo.removeAllItems();
        combo.addItem(resourceAll);
        for (String s : elements) {
            combo.addItem(s);
        }
        String prefix = LocaleStrings.getLocalized(labels[3]);
        prefix += " ";
        for (String s : (Set<String>) SPVFrame.getDocument().getGroupNames()) {
            combo.addItem(prefix + s);
        }
        if (SPVFrame.isRibbonMode()) {
            ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).copyItems(combo);
        }
    }

    static TableSource listenerOf(FilterToolBar o) {
        return o.listener;
    }

    static boolean verifyAccessOf(FilterToolBar o) {
        return o.verifyAccess();
    }

    static void setFilterValueOf(FilterToolBar o, ResourceType type, LinkedList<ListEntry> list, int selectedIndex) {
        o.setFilterValue(type, list, selectedIndex);
    }

    static LinkedList<ListEntry> parseRulesOf(FilterToolBar o, String filter) {
        return o.parseRules(filter);
    }

    static boolean isSuspended(FilterToolBar o) {
        return o.eventsSuspended;
    }

    // Decoding of the string tables below.
    private static char[] xorChars(String v) {
        char[] c = v.toCharArray();
        switch (c.length) {
            case 1:
                c[0] ^= 0x22;
                return c;
            default:
                return c;
        }
    }

    private static String xorDecode(char[] chars) {
        int length = chars.length;
        int index = 0;
        while (length > index) {
            switch (index % 5) {
                case 0:
                    chars[index] = (char) (chars[index] ^ 89);
                    break;
                case 1:
                    chars[index] = (char) (chars[index] ^ 30);
                    break;
                case 2:
                    chars[index] = (char) (chars[index] ^ 36);
                    break;
                case 3:
                    chars[index] = (char) (chars[index] ^ 88);
                    break;
                default:
                    chars[index] = (char) (chars[index] ^ 34);
                    break;
            }
            index++;
        }
        return new String(chars).intern();
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onChanged(Task task, List<Task> affectedTasks) {
        if (affectedTasks != null && affectedTasks.size() > 0) {
            eventsSuspended = true;
            if (parent != null) {
                fillLevelItems(parent.getMaxLevel());
            }
            eventsSuspended = false;
        }
    }

    @Override
    public void onUpdated(List<Account> list) {
        if (list != null && list.size() > 0) {
            eventsSuspended = true;
            fillResourceItems();
            eventsSuspended = false;
        }
    }

    private static final String[] labels = new String[]{xorDecode(xorChars("?wH,G+0G9R-wK6"/* filter.caption */)),
            xorDecode(xorChars("\r\u007fW3QyiM,JyiE*L0pC+"/* Tasks with warnings */)),
            xorDecode(xorChars("?wH,G+0F4M:uA<"/* filter.blocked */)),
            xorDecode(xorChars("?wH,G+0C*M,n"/* filter.group */)),
            xorDecode(xorChars("\u001aqQ4FypK,\u0002+{E<\u0002-vAxP<mK-P:{WxD6l\u0004,J<>B1N-{Vx@8l"/* Could not read the resources for the filter bar */)),
            xorDecode(xorChars("?wH,G+0V=Q<j"/* filter.reset */))};

    //----------------------------------------------------------------------------------------------
    // OPTIONS
    //----------------------------------------------------------------------------------------------

    public static final String statusAll = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0W,C-kWvC5r"/* filter.status.all */)));
    public static final String typeAll = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0P!R<0E4N"/* filter.type.all */)));
    public static final String dateAll = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0E4N"/* filter.date.all */)));
    public static final String levelAll = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0H=T<r\n9N5"/* filter.level.all */)));
    public static final String resourceAll = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0V=Q6kV;Gw\u007fH4"/* filter.resource.all */)));
    public static final String dateCompletedWeek = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0G7O)rA,G=IA=I"/* filter.date.completedWeek */)));
    public static final String dateActiveWeek = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0E;V0hA\u000fG<u"/* filter.date.activeWeek */)));
    public static final String dateCompletedMonth = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0G7O)rA,G=SK6V1"/* filter.date.completedMonth */)));
    public static final String dateActiveMonth = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0E;V0hA\u0015M7jL"/* filter.date.activeMonth */)));
    public static final String dateCompletedToday = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0G7O)rA,G=JK<C "/* filter.date.completedToday */)));
    public static final String dateActiveToday = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0E;V0hA\u000cM=\u007f]"/* filter.date.activeToday */)));
    public static final String dateCompletedQuarter = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0G7O)rA,G=OQ9P-{V"/* filter.date.completedQuarter */)));
    public static final String dateActiveQuarter = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0E;V0hA\u0009W8lP=P"/* filter.date.activeQuarter */)));
    public static final String dateCompletedYear = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0G7O)rA,G=GA9P"/* filter.date.completedYear */)));
    public static final String dateActiveYear = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0E;V0hA\u0001G8l"/* filter.date.activeYear */)));
    public static final String dateToday = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0P7F8g"/* filter.date.today */)));
    public static final String dateWeek = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0S=G2"/* filter.date.week */)));
    public static final String dateMonth = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0I7L-v"/* filter.date.month */)));
    public static final String dateQuarter = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0U-C+jA*"/* filter.date.quarter */)));
    public static final String dateYear = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0]=C+"/* filter.date.year */)));
    public static final String dateNow = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0J7U"/* filter.date.now */)));
    public static final String dateBetween = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0F=V.{A6"/* filter.date.between */)));
    public static final String dateOn = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0K6"/* filter.date.on */)));
    public static final String dateWithin = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0S1V1wJ"/* filter.date.within */)));
    public static final String datePast = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0T9Q-"/* filter.date.past */)));
    public static final String dateFuture = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0B-V,lA"/* filter.date.future */)));
    public static final String dateLate = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0H9V<"/* filter.date.late */)));
    public static final String dateShouldStart = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0W0M,r@\u000bV8lP"/* filter.date.shouldStart */)));
    public static final String dateDueSoon = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0@-G\nqK6"/* filter.date.dueSoon */)));
    public static final String statusCompleted = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0W,C-kWvA6sT4G-{@"/* filter.status.completed */)));
    public static final String statusIncomplete = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0W,C-kWvK7}K5R5{P="/* filter.status.incomplete */)));
    public static final String statusCostAbove = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0W,C-kWvA6mP\u0019@6hA"/* filter.status.costAbove */)));
    public static final String statusWithCost = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0W,C-kWvU0jL\u001bM*j"/* filter.status.withCost */)));
    public static final String statusWithoutCost = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0W,C-kWvU0jL7W-]K+V"/* filter.status.withoutCost */)));
    public static final String statusInProgress = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0W,C-kWvK7NV7E+{W+"/* filter.status.inProgress */)));
    public static final String statusNotStarted = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0W,C-kWvL6jw,C+jA<"/* filter.status.notStarted */)));
    public static final String typeMilestones = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0P!R<0I1N<mP7L<m"/* filter.type.milestones */)));
    public static final String typeSummary = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0P!R<0W-O4\u007fV!"/* filter.type.summary */)));
    public static final String typeCritical = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0P!R<0G*K-wG9N"/* filter.type.critical */)));
    public static final String typePlain = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0P!R<0T4C0p"/* filter.type.plain */)));
    public static final String typeOption5 = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0P!R<0K(V0qJm"/* filter.type.option5 */)));
    public static final String typeOption6 = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0P!R<0K(V0qJn"/* filter.type.option6 */)));
    public static final String dateOption20 = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0@9V<0K(V0qJj\u0012"/* filter.date.option20 */)));
    public static final String levelLowest = LocaleStrings.getLocalized(xorDecode(xorChars("?wH,G+0H=T<r\n4M.{W,"/* filter.level.lowest */)));
    //--------------------------------------------------------------------------------------------------
    public static int modeFlag;
}
