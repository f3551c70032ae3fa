/*
 * Builds one shared descriptor for each field id from 0 to 229 when the class loads. Each
 * descriptor pairs the id with an MPXJ TaskField from the FIELDS table and a ColumnType worked out
 * by typeOf. The lookup methods hand out these prebuilt instances and never create new ones. idOf
 * reverses the id-to-field mapping by scanning the table. constraintName is a separate helper that
 * turns a ConstraintType constant into words in title case.
 */
package com.brabeza;

import java.util.Locale;

import net.sf.mpxj.ConstraintType;
import net.sf.mpxj.DataType;
import net.sf.mpxj.TaskField;

/**
 * The catalogue of the 230 task fields (columns) by field id: name, kind and the MPXJ field.
 */
public class ColumnInfo2 {
    /**
     * Must match the length of FIELDS. The static block reads FIELDS[0] through FIELDS[COUNT-1],
     * so a shorter table throws an index error during class initialisation, and any extra entries
     * are never read.
     */
    public static final int COUNT = 230;

    /**
     * An entry's position is its field id, so inserting, removing or reordering entries changes
     * every id after it. That breaks forColumn, idOf and the id-specific cases in typeOf. Entry
     * 227 is null; getName and typeOf give it its own name and kind.
     */
    private static final TaskField[] FIELDS = {
        /*   0 */ TaskField.ID,
        /*   1 */ TaskField.NAME,
        /*   2 */ TaskField.START,
        /*   3 */ TaskField.FINISH,
        /*   4 */ TaskField.DURATION,
        /*   5 */ TaskField.PERCENT_COMPLETE,
        /*   6 */ TaskField.RESOURCE_NAMES,
        /*   7 */ TaskField.SUMMARY,
        /*   8 */ TaskField.OUTLINE_LEVEL,
        /*   9 */ TaskField.PREDECESSORS,
        /*  10 */ TaskField.OUTLINE_NUMBER,
        /*  11 */ TaskField.MILESTONE,
        /*  12 */ TaskField.COST,
        /*  13 */ TaskField.BASELINE_DURATION,
        /*  14 */ TaskField.BASELINE_FINISH,
        /*  15 */ TaskField.BASELINE_COST,
        /*  16 */ TaskField.BASELINE_WORK,
        /*  17 */ TaskField.BASELINE_START,
        /*  18 */ TaskField.ACTUAL_DURATION,
        /*  19 */ TaskField.ACTUAL_COST,
        /*  20 */ TaskField.TOTAL_SLACK,
        /*  21 */ TaskField.LATE_FINISH,
        /*  22 */ TaskField.LATE_START,
        /*  23 */ TaskField.FREE_SLACK,
        /*  24 */ TaskField.CONSTRAINT_DATE,
        /*  25 */ TaskField.CONSTRAINT_TYPE,
        /*  26 */ TaskField.DEADLINE,
        /*  27 */ TaskField.EARLY_START,
        /*  28 */ TaskField.EARLY_FINISH,
        /*  29 */ TaskField.PRIORITY,
        /*  30 */ TaskField.REMAINING_DURATION,
        /*  31 */ TaskField.REMAINING_WORK,
        /*  32 */ TaskField.REMAINING_COST,
        /*  33 */ TaskField.ACTUAL_WORK,
        /*  34 */ TaskField.FIXED_COST,
        /*  35 */ TaskField.COST_VARIANCE,
        /*  36 */ TaskField.WORK_VARIANCE,
        /*  37 */ TaskField.START_VARIANCE,
        /*  38 */ TaskField.FINISH_VARIANCE,
        /*  39 */ TaskField.DURATION_VARIANCE,
        /*  40 */ TaskField.PERCENT_WORK_COMPLETE,
        /*  41 */ TaskField.PHYSICAL_PERCENT_COMPLETE,
        /*  42 */ TaskField.BCWS,
        /*  43 */ TaskField.BCWP,
        /*  44 */ TaskField.ACWP,
        /*  45 */ TaskField.SV,
        /*  46 */ TaskField.CV,
        /*  47 */ TaskField.CPI,
        /*  48 */ TaskField.SPI,
        /*  49 */ TaskField.EAC,
        /*  50 */ TaskField.VAC,
        /*  51 */ TaskField.TCPI,
        /*  52 */ TaskField.CREATED,
        /*  53 */ TaskField.STOP,
        /*  54 */ TaskField.RESUME,
        /*  55 */ TaskField.LEVELING_DELAY,
        /*  56 */ TaskField.START_SLACK,
        /*  57 */ TaskField.FINISH_SLACK,
        /*  58 */ TaskField.CONTACT,
        /*  59 */ TaskField.STATUS,
        /*  60 */ TaskField.EFFORT_DRIVEN,
        /*  61 */ TaskField.ESTIMATED,
        /*  62 */ TaskField.COST1,
        /*  63 */ TaskField.COST2,
        /*  64 */ TaskField.COST3,
        /*  65 */ TaskField.COST4,
        /*  66 */ TaskField.COST5,
        /*  67 */ TaskField.COST6,
        /*  68 */ TaskField.COST7,
        /*  69 */ TaskField.COST8,
        /*  70 */ TaskField.COST9,
        /*  71 */ TaskField.COST10,
        /*  72 */ TaskField.OVERTIME_WORK,
        /*  73 */ TaskField.REGULAR_WORK,
        /*  74 */ TaskField.FLAG1,
        /*  75 */ TaskField.FLAG2,
        /*  76 */ TaskField.FLAG3,
        /*  77 */ TaskField.FLAG4,
        /*  78 */ TaskField.FLAG5,
        /*  79 */ TaskField.FLAG6,
        /*  80 */ TaskField.FLAG7,
        /*  81 */ TaskField.FLAG8,
        /*  82 */ TaskField.FLAG9,
        /*  83 */ TaskField.FLAG10,
        /*  84 */ TaskField.FLAG11,
        /*  85 */ TaskField.FLAG12,
        /*  86 */ TaskField.FLAG13,
        /*  87 */ TaskField.FLAG14,
        /*  88 */ TaskField.FLAG15,
        /*  89 */ TaskField.FLAG16,
        /*  90 */ TaskField.FLAG17,
        /*  91 */ TaskField.FLAG18,
        /*  92 */ TaskField.FLAG19,
        /*  93 */ TaskField.FLAG20,
        /*  94 */ TaskField.HIDE_BAR,
        /*  95 */ TaskField.ROLLUP,
        /*  96 */ TaskField.RECURRING,
        /*  97 */ TaskField.NUMBER1,
        /*  98 */ TaskField.NUMBER2,
        /*  99 */ TaskField.NUMBER3,
        /* 100 */ TaskField.NUMBER4,
        /* 101 */ TaskField.NUMBER5,
        /* 102 */ TaskField.NUMBER6,
        /* 103 */ TaskField.NUMBER7,
        /* 104 */ TaskField.NUMBER8,
        /* 105 */ TaskField.NUMBER9,
        /* 106 */ TaskField.NUMBER10,
        /* 107 */ TaskField.START1,
        /* 108 */ TaskField.START2,
        /* 109 */ TaskField.START3,
        /* 110 */ TaskField.START4,
        /* 111 */ TaskField.START5,
        /* 112 */ TaskField.START6,
        /* 113 */ TaskField.START7,
        /* 114 */ TaskField.START8,
        /* 115 */ TaskField.START9,
        /* 116 */ TaskField.START10,
        /* 117 */ TaskField.FINISH1,
        /* 118 */ TaskField.FINISH2,
        /* 119 */ TaskField.FINISH3,
        /* 120 */ TaskField.FINISH4,
        /* 121 */ TaskField.FINISH5,
        /* 122 */ TaskField.FINISH6,
        /* 123 */ TaskField.FINISH7,
        /* 124 */ TaskField.FINISH8,
        /* 125 */ TaskField.FINISH9,
        /* 126 */ TaskField.FINISH10,
        /* 127 */ TaskField.FIXED_COST_ACCRUAL,
        /* 128 */ TaskField.RESOURCE_INITIALS,
        /* 129 */ TaskField.RESOURCE_GROUP,
        /* 130 */ TaskField.ACTUAL_FINISH,
        /* 131 */ TaskField.ACTUAL_START,
        /* 132 */ TaskField.DURATION1,
        /* 133 */ TaskField.DURATION2,
        /* 134 */ TaskField.DURATION3,
        /* 135 */ TaskField.DURATION4,
        /* 136 */ TaskField.DURATION5,
        /* 137 */ TaskField.DURATION6,
        /* 138 */ TaskField.DURATION7,
        /* 139 */ TaskField.OVERALLOCATED,
        /* 140 */ TaskField.DATE1,
        /* 141 */ TaskField.DATE2,
        /* 142 */ TaskField.DATE3,
        /* 143 */ TaskField.DATE4,
        /* 144 */ TaskField.DATE5,
        /* 145 */ TaskField.DATE6,
        /* 146 */ TaskField.DATE7,
        /* 147 */ TaskField.DATE8,
        /* 148 */ TaskField.DATE9,
        /* 149 */ TaskField.DATE10,
        /* 150 */ TaskField.TEXT1,
        /* 151 */ TaskField.TEXT2,
        /* 152 */ TaskField.TEXT3,
        /* 153 */ TaskField.TEXT4,
        /* 154 */ TaskField.TEXT5,
        /* 155 */ TaskField.TEXT6,
        /* 156 */ TaskField.TEXT7,
        /* 157 */ TaskField.TEXT8,
        /* 158 */ TaskField.TEXT9,
        /* 159 */ TaskField.TEXT10,
        /* 160 */ TaskField.TEXT11,
        /* 161 */ TaskField.TEXT12,
        /* 162 */ TaskField.TEXT13,
        /* 163 */ TaskField.TEXT14,
        /* 164 */ TaskField.TEXT15,
        /* 165 */ TaskField.TEXT16,
        /* 166 */ TaskField.TEXT17,
        /* 167 */ TaskField.TEXT18,
        /* 168 */ TaskField.TEXT19,
        /* 169 */ TaskField.TEXT20,
        /* 170 */ TaskField.TEXT21,
        /* 171 */ TaskField.TEXT22,
        /* 172 */ TaskField.TEXT23,
        /* 173 */ TaskField.TEXT24,
        /* 174 */ TaskField.TEXT25,
        /* 175 */ TaskField.TEXT26,
        /* 176 */ TaskField.TEXT27,
        /* 177 */ TaskField.TEXT28,
        /* 178 */ TaskField.TEXT29,
        /* 179 */ TaskField.TEXT30,
        /* 180 */ TaskField.TYPE,
        /* 181 */ TaskField.UNIQUE_ID,
        /* 182 */ TaskField.WBS,
        /* 183 */ TaskField.WORK,
        /* 184 */ TaskField.NOTES,
        /* 185 */ TaskField.HYPERLINK,
        /* 186 */ TaskField.HYPERLINK_ADDRESS,
        /* 187 */ TaskField.HYPERLINK_SUBADDRESS,
        /* 188 */ TaskField.SUCCESSORS,
        /* 189 */ TaskField.CRITICAL,
        /* 190 */ TaskField.INDICATORS,
        /* 191 */ TaskField.MARKED,
        /* 192 */ TaskField.OUTLINE_CODE1,
        /* 193 */ TaskField.OUTLINE_CODE2,
        /* 194 */ TaskField.OUTLINE_CODE3,
        /* 195 */ TaskField.OUTLINE_CODE4,
        /* 196 */ TaskField.OUTLINE_CODE5,
        /* 197 */ TaskField.OUTLINE_CODE6,
        /* 198 */ TaskField.OUTLINE_CODE7,
        /* 199 */ TaskField.OUTLINE_CODE8,
        /* 200 */ TaskField.OUTLINE_CODE9,
        /* 201 */ TaskField.OUTLINE_CODE10,
        /* 202 */ TaskField.DURATION8,
        /* 203 */ TaskField.DURATION9,
        /* 204 */ TaskField.DURATION10,
        /* 205 */ TaskField.NUMBER11,
        /* 206 */ TaskField.NUMBER12,
        /* 207 */ TaskField.NUMBER13,
        /* 208 */ TaskField.NUMBER14,
        /* 209 */ TaskField.NUMBER15,
        /* 210 */ TaskField.NUMBER16,
        /* 211 */ TaskField.NUMBER17,
        /* 212 */ TaskField.NUMBER18,
        /* 213 */ TaskField.NUMBER19,
        /* 214 */ TaskField.NUMBER20,
        /* 215 */ TaskField.PRELEVELED_START,
        /* 216 */ TaskField.PRELEVELED_FINISH,
        /* 217 */ TaskField.SCHEDULED_START,
        /* 218 */ TaskField.SCHEDULED_FINISH,
        /* 219 */ TaskField.SCHEDULED_DURATION,
        /* 220 */ TaskField.OVERTIME_COST,
        /* 221 */ TaskField.ACTUAL_OVERTIME_WORK,
        /* 222 */ TaskField.ACTUAL_OVERTIME_COST,
        /* 223 */ TaskField.REMAINING_OVERTIME_WORK,
        /* 224 */ TaskField.REMAINING_OVERTIME_COST,
        /* 225 */ TaskField.BASELINE_FIXED_COST,
        /* 226 */ TaskField.TASK_MODE,
        /* 227 */ null,
        /* 228 */ TaskField.SUBPROJECT_FILE,
        /* 229 */ TaskField.RESOURCE_PHONETICS,    };

    /**
     * Filled once by the static block, so each id has exactly one descriptor, and two lookups of
     * the same id return the same object.
     */
    private static final ColumnInfo2[] INFOS = new ColumnInfo2[COUNT];

    static {
        // The type is computed here once per id, so getType and its aliases are plain field reads
        // afterwards.
        for (int i = 0; i < COUNT; i++) {
            INFOS[i] = new ColumnInfo2(i, FIELDS[i]);
        }
    }

    private final int id;
    private final TaskField field;
    private final ColumnType type;

    /**
     * Private, so the only instances are the COUNT descriptors made by the static block.
     */
    private ColumnInfo2(int id, TaskField field) {
        this.id = id;
        this.field = field;
        this.type = typeOf(id, field);
    }

    private static ColumnType typeOf(int id, TaskField field) {
        // Id-specific kinds take precedence over the data type. Resource names (6) become GoTo,
        // predecessors and successors (9, 188) become Link, hyperlink (185) becomes OpenUrl, and
        // the computed entry 227 becomes BOOLEAN. Every other id falls through to the data-type
        // mapping.
        switch (id) {
            case 6:
                return ColumnType.GoTo;
            case 9:
            case 188:
                return ColumnType.Link;
            case 185:
                return ColumnType.OpenUrl;
            case 227:
                return ColumnType.BOOLEAN;
            default:
                break;
        }
        // A null field or a field without a data type is shown as TEXT.
        DataType dataType = field == null ? null : field.getDataType();
        if (dataType == null) {
            return ColumnType.TEXT;
        }
        // Every date field maps to GoToDate, so date columns are clickable. Durations, work and
        // delays share DURATION. All numeric kinds, including percentages and units, share NUMBER.
        // Anything else, such as strings, is TEXT.
        switch (dataType) {
            case BOOLEAN:
                return ColumnType.BOOLEAN;
            case CURRENCY:
                return ColumnType.CURRENCY;
            case DURATION:
            case WORK:
            case DELAY:
                return ColumnType.DURATION;
            case DATE:
                return ColumnType.GoToDate;
            case NUMERIC:
            case INTEGER:
            case SHORT:
            case PERCENTAGE:
            case UNITS:
                return ColumnType.NUMBER;
            default:
                return ColumnType.TEXT;
        }
    }

    /** The column of a field id (ids outside 0..229 give the Name column). */
    public static ColumnInfo2 forColumn(int id) {
        // Example: forColumn(229) gives the last entry, while -1 or 230 give the Name descriptor
        // (id 1). A bad id therefore shows as the Name column instead of throwing.
        return id >= 0 && id < COUNT ? INFOS[id] : INFOS[1];
    }

    /**
     * forIndex, getInfo and forModelIndex all delegate here, so they share the same range rule.
     */
    public static ColumnInfo2 forIndex(int id) {
        return forColumn(id);
    }

    public static ColumnInfo2 getInfo(int id) {
        return forColumn(id);
    }

    public static ColumnInfo2 forModelIndex(int id) {
        return forColumn(id);
    }

    /** The field id of an MPXJ task field, or -1 when the catalogue lacks it. */
    public static int idOf(TaskField field) {
        // A linear scan where the first match wins. Because entry 227 is null, idOf(null) returns
        // 227 rather than -1.
        for (int i = 0; i < COUNT; i++) {
            if (FIELDS[i] == field) {
                return i;
            }
        }
        return -1;
    }

    public int getId() {
        return id;
    }

    /** The MPXJ field, or null for a field computed here (227, the non-critical flag that GanttChartPanel.drawBar reads). */
    public TaskField getField() {
        return field;
    }

    public String getName() {
        // Entry 227 has no MPXJ field to supply a name, so its title is fixed here; every other
        // name comes from the TaskField.
        if (field == null) {
            return "Not Critical";
        }
        return field.getName();
    }

    public ColumnType getType() {
        return type;
    }

    /**
     * getDataType and getFlag both return the same precomputed type as getType.
     */
    public ColumnType getDataType() {
        return type;
    }

    public ColumnType getFlag() {
        return type;
    }

    /** "Must Start On" for MUST_START_ON. */
    static String constraintName(ConstraintType type) {
        // Splits the constant name on underscores and lower-cases it with the English locale, so
        // the result doesn't depend on the default locale's casing rules. It then capitalises the
        // first letter of each word and joins the words with spaces. Example: AS_LATE_AS_POSSIBLE
        // becomes As Late As Possible.
        StringBuilder text = new StringBuilder();
        for (String word : type.name().toLowerCase(Locale.ENGLISH).split("_")) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return text.toString();
    }
}
