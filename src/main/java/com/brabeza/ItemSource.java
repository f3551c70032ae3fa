/*
 * Reads a project file through MPXJ's universal reader and wraps its resources, tasks and
 * assignments as Account, Task and ClassPath objects, linking each task to its parent,
 * predecessors and assignments by unique ID. It also builds the document's number and currency
 * formats from the project properties. A call to open sets the mode, reads the file, records the
 * path and then has load rebuild every list, so a failed read leaves the previous content in
 * place. findTaskDocument opens a second file and either merges it as a resource pool or splices
 * its tasks under a task here, and changes and updates record what the last load or merge touched.
 * Filter and search calls are forwarded to ListEntry.
 */
package com.brabeza;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.mpxj.CurrencySymbolPosition;
import net.sf.mpxj.MPXJException;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.ProjectProperties;
import net.sf.mpxj.Relation;
import net.sf.mpxj.Resource;
import net.sf.mpxj.ResourceAssignment;
import net.sf.mpxj.View;
import net.sf.mpxj.mpp.GanttChartView;
import net.sf.mpxj.reader.UniversalProjectReader;
import net.sf.mpxj.writer.ProjectWriter;
import net.sf.mpxj.writer.ProjectWriterUtility;

/**
 * The open project document: reads a project file through MPXJ and holds its tasks, resources,
 * assignments, views and formats.
 */
public class ItemSource {
    /**
     * Static, so one value is shared by every document; it is set and read only through
     * setFontFamily and getFontFamily.
     */
    private static String fontFamily;

    private ProjectFile project;
    private String filePath;
    private boolean compatMode;
    private boolean readOnly;
    /**
     * Tasks keep file order here, while tasksByUid finds them by MPXJ unique ID for parent,
     * predecessor and assignment lookups; tasks without a unique ID are in neither.
     */
    private final LinkedList<Task> tasks = new LinkedList<Task>();
    private final Map<Integer, Task> tasksByUid = new HashMap<Integer, Task>();
    private final LinkedList<Account> resources = new LinkedList<Account>();
    private final Map<Integer, Account> accountsByUid = new HashMap<Integer, Account>();
    /**
     * Every assignment whose task was loaded, including work with no resource, which is attached
     * to no task or account.
     */
    private final LinkedList<ClassPath> items = new LinkedList<ClassPath>();
    private final LinkedList<FilterInfo> filterInfos = new LinkedList<FilterInfo>();
    /**
     * Filled only in compatMode, with the id of each currency column.
     */
    private final ArrayList<Integer> disabledIds = new ArrayList<Integer>();
    /**
     * Tasks and resources that the last load or merge touched: load sets them to everything, and
     * findTaskDocument sets them on the document it returns.
     */
    private List<Task> changes = new LinkedList<Task>();
    private List<Account> updates = new LinkedList<Account>();
    /**
     * These three are built in load from the project properties and stay null until a file has
     * been opened.
     */
    private FormatSettings formatSettings;
    private NumberFormat numberFormat;
    private NumberFormat currencyFormat;

    public ItemSource() {
    }

    /** Reads the project file at path; compatMode is the restricted licence tier. */
    public void open(String path, boolean compatMode) throws DocumentException {
        // Set before load runs, because load reads it to fill disabledIds.
        this.compatMode = compatMode;
        // Read before anything is changed, so a read that throws leaves the path, lists and
        // formats exactly as they were.
        ProjectFile file = read(path);
        setFile(path);
        load(file);
    }

    /** The document's file from now on, read-only where it can't be written. */
    private void setFile(String path) {
        filePath = path;
        // File.canWrite is false both for a file without write permission and for a path that
        // doesn't exist.
        readOnly = !new File(path).canWrite();
    }

    static ProjectFile read(String path) throws DocumentException {
        try {
            ProjectFile file = new UniversalProjectReader().read(path);
            // A null result from the reader is turned into a DocumentException carrying MPXJ's
            // invalid-file message.
            if (file == null) {
                throw new DocumentException(MPXJException.INVALID_FILE);
            }
            return file;
        } catch (MPXJException e) {
            // When the cause is a FileNotFoundException its own message is passed on; otherwise
            // MPXJ's message is used.
            throw new DocumentException(e.getCause() instanceof FileNotFoundException ? e.getCause().getMessage() : e.getMessage(), e);
        } catch (RuntimeException e) {
            // Runtime errors from the reader are wrapped as well, so callers only need to handle
            // DocumentException.
            throw new DocumentException(MPXJException.READ_ERROR + ": " + e.getMessage(), e);
        }
    }

    private void load(ProjectFile file) {
        project = file;
        // Every list and map is cleared first so that opening a second file doesn't mix its
        // contents with the first.
        tasks.clear();
        tasksByUid.clear();
        resources.clear();
        accountsByUid.clear();
        items.clear();
        filterInfos.clear();
        disabledIds.clear();

        // Resources are loaded before assignments so each assignment can find its account;
        // resources without a unique ID are skipped, because the map is keyed by that ID.
        for (Resource resource : file.getResources()) {
            if (resource.getUniqueID() == null) {
                continue;
            }
            Account account = new Account(resource, this);
            resources.add(account);
            accountsByUid.put(resource.getUniqueID(), account);
        }
        for (net.sf.mpxj.Task source : file.getTasks()) {
            if (source.getUniqueID() == null) {
                continue;
            }
            Task task = new Task(source, this);
            tasks.add(task);
            tasksByUid.put(source.getUniqueID(), task);
        }
        // A second pass, run after all tasks exist, because a parent or predecessor may come later
        // in the file; links to tasks that weren't loaded are dropped.
        for (Task task : tasks) {
            net.sf.mpxj.Task parent = task.getSourceTask().getParentTask();
            if (parent != null) {
                Task parentTask = tasksByUid.get(parent.getUniqueID());
                if (parentTask != null) {
                    task.setParent(parentTask);
                }
            }
            for (Relation relation : task.getSourceTask().getPredecessors()) {
                Task predecessor = tasksByUid.get(relation.getTargetTask().getUniqueID());
                if (predecessor != null) {
                    task.addDependency(new Dependency(relation, predecessor, this));
                    // Each predecessor also records this task's id as a successor, so the link can
                    // be followed both ways.
                    predecessor.addSuccessorId(task.getId());
                }
            }
        }
        // Assignments to a task that wasn't loaded are skipped, and a missing resource ID gives a
        // null account.
        for (ResourceAssignment assignment : file.getResourceAssignments()) {
            Task task = tasksByUid.get(assignment.getTaskUniqueID());
            if (task == null) {
                continue;
            }
            Account account = assignment.getResourceUniqueID() == null ? null
                    : accountsByUid.get(assignment.getResourceUniqueID());
            ClassPath classPath = new ClassPath(assignment, task, account, this);
            items.add(classPath);
            // MSPDI keeps a task's work without a resource as an assignment to no resource: the task's own, no resource's row
            if (account != null) {
                task.addClassPath(classPath);
                account.addClassPath(classPath);
            } else if (task.getSourceTask().getWork() == null) {
                task.getSourceTask().setWork(assignment.getWork());
            }
        }
        for (View view : file.getViews()) {
            if (view instanceof GanttChartView) {
                filterInfos.add(new FilterInfo((GanttChartView) view, this));
            }
        }
        // In compatMode, each column id from 0 up to ColumnInfo2.COUNT minus one whose type is
        // CURRENCY is added to disabledIds.
        if (compatMode) {
            for (int i = 0; i < ColumnInfo2.COUNT; i++) {
                if (ColumnInfo2.forColumn(i).getType() == ColumnType.CURRENCY) {
                    disabledIds.add(Integer.valueOf(i));
                }
            }
        }
        // These run after project is set, since createNumberFormat reads its properties.
        formatSettings = new FormatSettings(file.getProjectProperties());
        numberFormat = createNumberFormat(false);
        currencyFormat = createNumberFormat(true);
        // Copies of the full lists: right after a load every task and resource counts as changed.
        changes = new LinkedList<Task>(tasks);
        updates = new LinkedList<Account>(resources);
    }

    /**
     * Plain numbers use "#,##0.##". For currency, missing digits default to 2, and with 2 digits,
     * symbol X and BEFORE the pattern is "'X'#,##0.00", while AFTER_WITH_SPACE gives "#,##0.00
     * 'X'". Zero digits drop the decimal point, the symbol is quoted with inner quotes doubled so
     * the pattern takes it literally, and a null position places the symbol first.
     */
    private NumberFormat createNumberFormat(boolean currency) {
        ProjectProperties props = project.getProjectProperties();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(props.getDecimalSeparator());
        symbols.setGroupingSeparator(props.getThousandsSeparator());
        String pattern = "#,##0.##";
        if (currency) {
            int digits = props.getCurrencyDigits() == null ? 2 : props.getCurrencyDigits().intValue();
            StringBuilder number = new StringBuilder("#,##0");
            if (digits > 0) {
                number.append('.');
                for (int i = 0; i < digits; i++) {
                    number.append('0');
                }
            }
            String symbol = props.getCurrencySymbol() == null ? "" : "'" + props.getCurrencySymbol().replace("'", "''") + "'";
            CurrencySymbolPosition position = props.getSymbolPosition();
            if (position == CurrencySymbolPosition.AFTER) {
                pattern = number + symbol;
            } else if (position == CurrencySymbolPosition.AFTER_WITH_SPACE) {
                pattern = number + " " + symbol;
            } else if (position == CurrencySymbolPosition.BEFORE_WITH_SPACE) {
                pattern = symbol + " " + number;
            } else {
                pattern = symbol + number;
            }
        }
        return new NumberFormatter(pattern, props.getDecimalSeparator(), props.getThousandsSeparator());
    }

    /** Reads a subproject (for task) or a resource pool (task null) and makes it the linked source. */
    public ItemSource findTaskDocument(Task task, String path) throws DocumentException {
        ItemSource other = new ItemSource();
        // The other file is opened with this document's compatMode, so it hides the same columns.
        other.open(path, compatMode);
        if (task == null) {
            // Pool case: each pool resource whose name equals one here is merged into it,
            // case-sensitively; pool resources with no match aren't added.
            for (Account account : other.getResources()) {
                Account own = findAccount(account.getName());
                if (own != null) {
                    own.merge(account);
                }
            }
            other.changes = new LinkedList<Task>();
            other.updates = new LinkedList<Account>(resources);
            return other;
        }
        LinkedList<Task> added = new LinkedList<Task>();
        Map<Integer, Integer> ids = new HashMap<Integer, Integer>();
        // New ids start above the largest unique ID here: with IDs up to 40, the subproject's
        // tasks get 41, 42 and so on.
        int nextId = 0;
        for (Integer uid : tasksByUid.keySet()) {
            nextId = Math.max(nextId, uid.intValue());
        }
        for (Task sub : other.getTasks()) {
            // The subproject's task with ID 0 is skipped, and its direct children, along with any
            // task without a parent, are hung under task instead.
            if (sub.getSourceTask().getID() != null && sub.getSourceTask().getID().intValue() == 0) {
                continue;
            }
            if (sub.getParent() == null || sub.getParent().getSourceTask().getID() == null
                    || sub.getParent().getSourceTask().getID().intValue() == 0) {
                sub.setParent(task);
            }
            // The whole old-to-new id map is built before any renumbering, so successors later in
            // the list are mapped too.
            ids.put(Integer.valueOf(sub.getId()), Integer.valueOf(++nextId));
            sub.placeUnder(task, nextId);
            added.add(sub);
        }
        for (Task sub : added) {
            sub.renumberSuccessors(ids);
        }
        // The subproject goes after task and all of its existing descendants, so it follows that
        // subtree rather than splitting it.
        int index = tasks.indexOf(task) + 1;
        while (index < tasks.size() && isBelow(tasks.get(index), task)) {
            index++;
        }
        tasks.addAll(index, added);
        for (Task sub : added) {
            // Keyed by sub.getId() as it reads after placeUnder.
            tasksByUid.put(Integer.valueOf(sub.getId()), sub);
        }
        // The subproject's assignments are added to items only; they aren't attached to the
        // accounts here.
        items.addAll(other.getItems());
        task.setLoaded(true);
        other.changes = added;
        other.updates = other.getResources();
        return other;
    }

    /**
     * Walks up from candidate's parent to the root, so a descendant at any depth counts, but
     * candidate itself does not.
     */
    private static boolean isBelow(Task candidate, Task ancestor) {
        for (Task t = candidate.getParent(); t != null; t = t.getParent()) {
            if (t == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first resource whose name equals the given one; a null name never matches.
     */
    private Account findAccount(String name) {
        for (Account account : resources) {
            if (name != null && name.equals(account.getName())) {
                return account;
            }
        }
        return null;
    }

    public List<Task> getChanges() {
        return changes;
    }

    public List<Account> getUpdates() {
        return updates;
    }

    public boolean isValid() {
        return project != null;
    }

    /** Writes the project to target in the format its extension names (.xml is MSPDI). */
    public void exportTo(String target) throws DocumentException {
        try {
            // The writer is chosen from the target's extension; an unknown extension or any
            // failure while writing is wrapped, and a null message becomes the text "null".
            ProjectWriter writer = ProjectWriterUtility.getProjectWriter(target);
            writer.write(project, target);
        } catch (Exception e) {
            throw new DocumentException(String.valueOf(e.getMessage()), e);
        }
    }

    /**
     * Exports first and switches the path only on success, so readOnly is then worked out for the
     * new file.
     */
    public void setPath(String path) throws DocumentException {
        exportTo(path);
        setFile(path);
    }

    public boolean hasLinkedSource() {
        String pool = getLinkedSourcePath();
        return pool != null && !pool.isEmpty();
    }

    public String getLinkedSourcePath() {
        // The resource pool file named in the project properties, or null before any file is open;
        // an empty value counts as no linked source.
        return project == null ? null : project.getProjectProperties().getResourcePoolFile();
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public ProjectFile getProject() {
        return project;
    }

    public LinkedList<Task> getTasks() {
        return tasks;
    }

    /**
     * Looks up by unique ID; getTask and getTaskById do the same lookup.
     */
    public Task findTask(Integer uniqueId) {
        return uniqueId == null ? null : tasksByUid.get(uniqueId);
    }

    public Task getTask(Integer uniqueId) {
        return findTask(uniqueId);
    }

    public Task getTaskById(Integer uniqueId) {
        return findTask(uniqueId);
    }

    public LinkedList<ClassPath> getItems() {
        return items;
    }

    public LinkedList<Account> getResources() {
        return resources;
    }

    /** Names of the resource groups. */
    public Set<String> getGroupNames() {
        // A LinkedHashSet keeps first-seen order and lists each trimmed group once; blank groups
        // are skipped.
        Set<String> names = new LinkedHashSet<String>();
        for (Account account : resources) {
            String group = account.getSource().getGroup();
            if (group != null && !group.trim().isEmpty()) {
                names.add(group.trim());
            }
        }
        return names;
    }

    public LinkedList<FilterInfo> getFilterInfos() {
        return filterInfos;
    }

    /**
     * This and the other getters below that read the project must only be called after a
     * successful open, since project is null before that.
     */
    public ProjectProperties getPreferences() {
        return project.getProjectProperties();
    }

    public String getName() {
        // Falls back from the title to the properties' name and then to the file's name, so
        // "plan.mpp" is shown when both are empty.
        ProjectProperties props = project.getProjectProperties();
        String name = props.getProjectTitle();
        if (name == null || name.isEmpty()) {
            name = props.getName();
        }
        if ((name == null || name.isEmpty()) && filePath != null) {
            name = new File(filePath).getName();
        }
        return name;
    }

    public String getLabel() {
        return getName();
    }

    public Date getStartDate() {
        return toDate(project.getProjectProperties().getStartDate());
    }

    public Date getFinishDate() {
        return toDate(project.getProjectProperties().getFinishDate());
    }

    public Date getEndDate() {
        return getFinishDate();
    }

    /** First day of the week as a java.util.Calendar constant. */
    public int getFirstDayOfWeek() {
        java.time.DayOfWeek day = project.getProjectProperties().getWeekStartDay();
        if (day == null) {
            return Calendar.SUNDAY;
        }
        // Maps ISO numbering to Calendar's: MONDAY (1) gives 1 % 7 + 1 = 2, which is
        // Calendar.MONDAY, and SUNDAY (7) gives 0 + 1 = 1, which is Calendar.SUNDAY.
        return day.getValue() % 7 + 1;
    }

    public FormatSettings getFormatSettings() {
        return formatSettings;
    }

    public NumberFormat getNumberFormat() {
        return numberFormat;
    }

    public NumberFormat getCurrencyFormat() {
        return currencyFormat;
    }

    public DurationUnit getDurationUnit() {
        return DurationUnit.fromTimeUnit(project.getProjectProperties().getDefaultDurationUnits());
    }

    public double getMinutesPerDay() {
        Integer minutes = project.getProjectProperties().getMinutesPerDay();
        // Defaults used when the file leaves these unset: 480 minutes a day, 2400 minutes a week
        // (5 × 480) and 20 days a month.
        return minutes == null ? 480.0 : minutes.doubleValue();
    }

    double getMinutesPerWeek() {
        Integer minutes = project.getProjectProperties().getMinutesPerWeek();
        return minutes == null ? 2400.0 : minutes.doubleValue();
    }

    double getDaysPerMonth() {
        Integer days = project.getProjectProperties().getDaysPerMonth();
        return days == null ? 20.0 : days.doubleValue();
    }

    /** Field ids the licence tier hides (a copy: AppPaths clears the list it holds). */
    public ArrayList<Integer> getDisabledIds() {
        return new ArrayList<Integer>(disabledIds);
    }

    public boolean hasEnabledFlag() {
        return compatMode;
    }

    public static void setFontFamily(String family) {
        fontFamily = family;
    }

    public static String getFontFamily() {
        return fontFamily;
    }

    // filters and search (written in ListEntry)

    public String toFilterString(LinkedList<ListEntry> entries) {
        // The filter and search methods below all delegate to ListEntry; supports is the same
        // check as isValidFilter, and evaluate is the same test as matches.
        return ListEntry.toFilterString(this, entries);
    }

    public boolean isValidFilter(String filter) {
        return ListEntry.isValidFilter(this, filter);
    }

    public boolean supports(String filter) {
        return isValidFilter(filter);
    }

    public boolean matches(Task task, String filter) {
        return ListEntry.matches(this, task, filter);
    }

    public boolean evaluate(Task task, String filter) {
        return matches(task, filter);
    }

    public FindEngine getFindEngine() {
        return ListEntry.getFindEngine(this);
    }

    static Date toDate(LocalDateTime value) {
        // Both conversions use the system default zone, so converting a value to Date and back
        // keeps the same local date and time.
        return value == null ? null : Date.from(value.atZone(ZoneId.systemDefault()).toInstant());
    }

    static LocalDateTime toLocal(Date value) {
        return value == null ? null : LocalDateTime.ofInstant(value.toInstant(), ZoneId.systemDefault());
    }
}
