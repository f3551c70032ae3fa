/*
 * Wraps one MPXJ Relation together with the predecessor Task it points to. It exposes the
 * predecessor's shown ID and unique id, the link type as an int and the lag as an Amount. The int
 * type constants also index TYPE_CODES, which lets toString turn a type into its two-letter code.
 */
package com.brabeza;

import java.text.DecimalFormat;

import net.sf.mpxj.Duration;
import net.sf.mpxj.Relation;
import net.sf.mpxj.RelationType;

/**
 * A link from a predecessor to the task that holds it.
 */
public class Dependency {
    public static final int FINISH_FINISH = 0;
    public static final int FINISH_START = 1;
    public static final int START_FINISH = 2;
    public static final int START_START = 3;
    public static final int FINISH_TO_FINISH = FINISH_FINISH;
    public static final int FINISH_TO_START = FINISH_START;
    public static final int START_TO_FINISH = START_FINISH;
    public static final int START_TO_START = START_START;
    public static final int PRIMARY_TYPE = START_START;
    public static final int SECONDARY_TYPE = FINISH_FINISH;
    public static final int TERTIARY_TYPE = START_FINISH;
    /**
     * The order must match the constant values 0 to 3, because toString indexes this array with
     * getType.
     */
    private static final String[] TYPE_CODES = {"FF", "FS", "SF", "SS"};

    private final Relation relation;
    private final Task predecessor;
    private final ItemSource document;

    Dependency(Relation relation, Task predecessor, ItemSource document) {
        this.relation = relation;
        this.predecessor = predecessor;
        this.document = document;
    }

    /** The predecessor task. */
    public Task getTask() {
        return predecessor;
    }

    /** The predecessor's ID, as shown. */
    public Integer getSourceId() {
        // Reads value 0 of the task, which ColumnInfo2 maps to TaskField.ID.
        return (Integer) predecessor.getValue(0);
    }

    public Integer getNumber() {
        return getSourceId();
    }

    /** The predecessor's unique id. */
    public Integer getTargetId() {
        return predecessor.getKey();
    }

    public Integer getLinkedTaskId() {
        return getTargetId();
    }

    public Integer getPredecessorId() {
        return getTargetId();
    }

    public int getType() {
        RelationType type = relation.getType();
        if (type == RelationType.FINISH_FINISH) {
            return FINISH_FINISH;
        }
        if (type == RelationType.START_FINISH) {
            return START_FINISH;
        }
        if (type == RelationType.START_START) {
            return START_START;
        }
        // Finish-to-start, and any unrecognised or null relation type, map to FINISH_START.
        return FINISH_START;
    }

    public Amount getLag() {
        return Amount.of(relation.getLag(), document);
    }

    /** The link as the Predecessors column writes it: the ID, then type and lag unless FS and none (2SS+2d). */
    @Override
    public String toString() {
        Duration lag = relation.getLag();
        // A null lag counts as zero, so such a link prints like one without lag.
        double amount = lag == null ? 0 : lag.getDuration();
        if (getType() == FINISH_START && amount == 0) {
            return String.valueOf(getSourceId());
        }
        // Positive lags get an explicit plus; negative ones keep the minus that DecimalFormat
        // prints. The format drops trailing zeros (2.0 prints as 2, 1.5 as 1.5), and the unit text
        // comes from the lag's TimeUnit.
        String text = getSourceId() + TYPE_CODES[getType()];
        return amount == 0 ? text : text + (amount > 0 ? "+" : "") + new DecimalFormat("0.##").format(amount) + lag.getUnits();
    }
}
