/*
 * Wraps one MPXJ task and answers field reads through getValue. getValue handles a fixed set of
 * ids itself and sends every other id through ColumnInfo2 to the MPXJ field, converting dates,
 * durations, work, notes and currency on the way. Links are added from outside after construction:
 * the parent and children, resource assignments, predecessor links and successor ids. When a
 * subproject is merged in, placeUnder and renumberSuccessors overwrite the id, outline number and
 * level and remap the successor ids. The loaded flag, together with the subproject file path,
 * decides isLocked.
 */
package com.brabeza;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.sf.mpxj.ConstraintType;
import net.sf.mpxj.DataType;
import net.sf.mpxj.Duration;
import net.sf.mpxj.LocalDateTimeRange;
import net.sf.mpxj.TaskField;
import net.sf.mpxj.TaskMode;

/**
 * A task of the document, wrapping the MPXJ task; its values are read by field id (see ColumnInfo2).
 */
public class Task implements Item {
    private final net.sf.mpxj.Task source;
    private final ItemSource document;
    private Task parent;
    /**
     * Created lazily by setParent, so a leaf task returns null here rather than an empty list.
     */
    private LinkedList<Task> children;
    /**
     * getClassPaths, getEntries, getDependencies and getItems all return this same list, so a
     * change through any of them shows in all.
     */
    private final LinkedList<ClassPath> classPaths = new LinkedList<ClassPath>();
    private final DependencyBucket dependencies = new DependencyBucket();
    private final LinkedList<Integer> successorIds = new LinkedList<Integer>();
    private boolean loaded;
    /**
     * These three overrides are set only by placeUnder and take precedence over the MPXJ task's
     * own id, outline number and level.
     */
    private Integer idOverride;
    private String outlineNumber;
    private Integer outlineLevel;

    public Task(net.sf.mpxj.Task source, ItemSource document) {
        this.source = source;
        this.document = document;
    }

    void setParent(Task parent) {
        // Detaches the task from its former parent first, so moving it does not leave it listed
        // twice.
        if (this.parent != null && this.parent.children != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        // The new parent must not be null, since its children list is dereferenced here.
        if (parent.children == null) {
            parent.children = new LinkedList<Task>();
        }
        parent.children.add(this);
    }

    void addDependency(Dependency dependency) {
        dependencies.add(dependency);
    }

    void addSuccessorId(int id) {
        successorIds.add(Integer.valueOf(id));
    }

    void addClassPath(ClassPath classPath) {
        classPaths.add(classPath);
    }

    /** Places a task of a loaded subproject under its subproject task, with an id unique in this document. */
    void placeUnder(Task subproject, int id) {
        idOverride = Integer.valueOf(id);
        // Reads getName before outlineNumber is assigned, so on the first call it uses the task's
        // own number. For example, subproject "2" and task "1.3" give "2.1.3".
        outlineNumber = subproject.getName() + "." + getName();
        // Adds the two outline levels. A task at level 2 under a subproject task at level 1 ends
        // at level 3. getValue(8) always returns an Integer, so both casts hold.
        outlineLevel = Integer.valueOf(((Integer) subproject.getValue(8)).intValue() + ((Integer) getValue(8)).intValue());
    }

    void renumberSuccessors(java.util.Map<Integer, Integer> ids) {
        // Replaces each old id found in the map and leaves the others. For example, with {5→105},
        // [5, 7] becomes [105, 7].
        for (java.util.ListIterator<Integer> it = successorIds.listIterator(); it.hasNext(); ) {
            Integer id = ids.get(it.next());
            if (id != null) {
                it.set(id);
            }
        }
    }

    void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public net.sf.mpxj.Task getSourceTask() {
        return source;
    }

    public net.sf.mpxj.Task getItem() {
        return source;
    }

    public ItemSource getDocument() {
        return document;
    }

    /** The unique id. */
    public int getId() {
        if (idOverride != null) {
            return idOverride.intValue();
        }
        Integer uid = source.getUniqueID();
        // A task with no unique id reports 0, so several such tasks share that id.
        return uid == null ? 0 : uid.intValue();
    }

    public Integer getKey() {
        return Integer.valueOf(getId());
    }

    /** The outline number (field 10). */
    public String getName() {
        if (outlineNumber != null) {
            return outlineNumber;
        }
        String number = source.getOutlineNumber();
        return number == null ? "" : number;
    }

    /** The value of a field, by the field ids of ColumnInfo2. */
    public Object getValue(int field) {
        // These ids are answered here and never reach the ColumnInfo2 lookup below. Ids 9 and 188
        // return the live internal collections, not copies.
        switch (field) {
            case 0:
                return source.getID() == null ? Integer.valueOf(0) : source.getID();
            case 1:
                return source.getName() == null ? "" : source.getName();
            case 5: {
                Number percent = source.getPercentageComplete();
                // Math.round rounds half up, so 49.5% reads as 50 and 99.6% as 100.
                return Integer.valueOf(percent == null ? 0 : (int) Math.round(percent.doubleValue()));
            }
            case 6:
                return getResourceNames();
            case 7:
                // A task counts as a summary when MPXJ marks it one or when it stands for a
                // subproject file.
                return Boolean.valueOf(source.getSummary() || isParent());
            case 8:
                if (outlineLevel != null) {
                    return outlineLevel;
                }
                return source.getOutlineLevel() == null ? Integer.valueOf(0) : source.getOutlineLevel();
            case 9:
                return dependencies;
            case 10:
                return getName();
            case 11:
                return Boolean.valueOf(source.getMilestone());
            case 188:
                return successorIds;
            case 190:
                return null;
            case 226:
                return source.getTaskMode() == null ? TaskMode.AUTO_SCHEDULED : source.getTaskMode();
            case 227:
                // This id is TRUE for tasks that are not critical.
                return Boolean.valueOf(!source.getCritical());
            default:
                break;
        }
        // The order of the checks below matters. Boolean columns are forced to TRUE or FALSE, with
        // null reading as FALSE. Empty notes become null. Work fields are tested before durations,
        // so they become work amounts and only other durations go through Amount.of.
        ColumnInfo2 info = ColumnInfo2.forColumn(field);
        TaskField taskField = info.getField();
        Object value = taskField == null ? null : source.get(taskField);
        if (info.getType() == ColumnType.BOOLEAN) {
            return Boolean.valueOf(Boolean.TRUE.equals(value));
        }
        if (value instanceof net.sf.mpxj.Notes) {
            String text = value.toString();
            return text == null || text.isEmpty() ? null : text;
        }
        if (value instanceof LocalDateTime) {
            return ItemSource.toDate((LocalDateTime) value);
        }
        if (taskField != null && taskField.getDataType() == DataType.WORK) {
            return Amount.ofWork((Duration) value, document);
        }
        if (value instanceof Duration) {
            return Amount.of((Duration) value, document);
        }
        // Currency numbers are normalised to Double, whatever Number type MPXJ returns.
        if (info.getType() == ColumnType.CURRENCY && value instanceof Number) {
            return Double.valueOf(((Number) value).doubleValue());
        }
        return value;
    }

    /**
     * These accessors are aliases that all delegate to getValue.
     */
    public Object getField(int field) {
        return getValue(field);
    }

    public Object getProperty(int field) {
        return getValue(field);
    }

    public Object getAttribute(int field) {
        return getValue(field);
    }

    public Object getColumnValue(int field) {
        return getValue(field);
    }

    public Object getFlag(int field) {
        return getValue(field);
    }

    private String getResourceNames() {
        StringBuilder names = new StringBuilder();
        // Skips assignments with no account or no name and separates the rest with ", ". Units
        // other than 100 are appended with up to two decimals: 50 gives "Welder[50%]", and 33.333
        // gives "[33.33%]".
        for (ClassPath classPath : classPaths) {
            Account account = classPath.getAccount();
            if (account == null || account.getName() == null) {
                continue;
            }
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(account.getName());
            double units = classPath.getRate();
            if (units != 100.0) {
                names.append('[').append(new java.text.DecimalFormat("0.##").format(units)).append("%]");
            }
        }
        return names.toString();
    }

    public Task getParent() {
        return parent;
    }

    /** The child tasks, or null when there are none. */
    public LinkedList<Task> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /** Whether this task stands for a subproject (shown collapsed and expandable until loaded). */
    public Boolean isParent() {
        // Returns a Boolean object for the Item interface; it is TRUE whenever a subproject file
        // path is set.
        return Boolean.valueOf(getPath() != null);
    }

    /** Expands or collapses the task's outline (MPXJ's expanded flag). */
    public void toggleExpanded() {
        source.setExpanded(!source.getExpanded());
    }

    public boolean isSummary() {
        return source.getSummary();
    }

    public boolean isGroup() {
        return false;
    }

    /** The assignments of resources to this task. */
    public LinkedList<ClassPath> getClassPaths() {
        return classPaths;
    }

    public LinkedList<ClassPath> getEntries() {
        return classPaths;
    }

    public LinkedList<ClassPath> getDependencies() {
        return classPaths;
    }

    public LinkedList<ClassPath> getItems() {
        return classPaths;
    }

    /** Unique ids of the successors. */
    public LinkedList<Integer> getSuccessorIds() {
        return successorIds;
    }

    public LinkedList<Integer> getLinkedIds() {
        return successorIds;
    }

    /** The lag of the first predecessor link, or null without predecessors. */
    public Amount getLag() {
        List<Dependency> list = dependencies.getDependencies();
        // Only the first predecessor link's lag is reported; any later links are ignored.
        return list.isEmpty() ? null : list.get(0).getLag();
    }

    public String getDurationText() {
        return source.getDurationText();
    }

    public String getColumn2Text() {
        return source.getStartText();
    }

    public String getColumn3Text() {
        return source.getFinishText();
    }

    /** Boundaries of the bar's segments of a split task: start, then the end of each part and gap. */
    public List<Date> getSegments() {
        List<LocalDateTimeRange> splits = source.getSplits();
        // A task with no splits or with a single range is not split, so it returns null rather
        // than an empty list.
        if (splits == null || splits.size() < 2) {
            return null;
        }
        List<Date> dates = new LinkedList<Date>();
        // For ranges r0..rn the result is [r0.start, r0.end, r1.end, …, rn.end]; three ranges give
        // four dates.
        dates.add(ItemSource.toDate(splits.get(0).getStart()));
        for (LocalDateTimeRange range : splits) {
            dates.add(ItemSource.toDate(range.getEnd()));
        }
        return dates;
    }

    /** The date up to which the task is complete. */
    public Date getProgressDate() {
        LocalDateTime stop = source.getStop();
        // The stop date is used first; the complete-through date is used only when stop is unset.
        if (stop == null) {
            stop = source.getCompleteThrough();
        }
        return ItemSource.toDate(stop);
    }

    public Date getConstraintDate() {
        return ItemSource.toDate(source.getConstraintDate());
    }

    /** TRUE when the task has a constraint other than As Soon As Possible without a date (one with a date is told with its date). */
    public Boolean getConstraintFlag() {
        ConstraintType type = source.getConstraintType();
        // A constraint type with a date returns FALSE here, because its date is shown instead;
        // only a dateless non-default constraint returns TRUE.
        return Boolean.valueOf(type != null && type != ConstraintType.AS_SOON_AS_POSSIBLE && getConstraintDate() == null);
    }

    public String getConstraintText() {
        ConstraintType type = source.getConstraintType();
        return type == null ? "" : ColumnInfo2.constraintName(type);
    }

    public boolean isResourceAssigned() {
        return false; // a task row never stands for an assignment: its bar keeps the bar style colour
    }

    public boolean isEnabled() {
        return source.getActive();
    }

    /** External (cross-project) tasks are shown dimmed. */
    public boolean isDimmed() {
        return source.getExternalTask();
    }

    /** Blank rows have no values to format. */
    public boolean isPlainText() {
        return source.getNull();
    }

    /** The subproject file this task stands for, or null. */
    public String getPath() {
        return source.getSubprojectFile();
    }

    public String getLink() {
        return getPath();
    }

    public boolean isLocked() {
        // Locked means a subproject task whose file has not been loaded yet; an ordinary task is
        // never locked.
        return getPath() != null && !loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public String toString() {
        // The cast is safe because field 1 never returns null; a missing name reads as "".
        return (String) getValue(1);
    }
}
