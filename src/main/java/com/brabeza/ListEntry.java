/*
 * Holds one filter condition (field id, operator, one or two operands and an and/or joiner), tests
 * a task against it, and folds a list of conditions left to right into one verdict. The same lists
 * go to and from a text form: toFilterString joins entries with ';' and their five parts with ',',
 * tagging each value by type through encode, and parse reverses this through decode, returning
 * null for any text it cannot read. matches combines parse and evaluate, the ItemSource overloads
 * forward to the plain methods, and getFindEngine keeps one FindEngine per document in a shared
 * weak map.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.sf.mpxj.TestOperator;

/**
 * One condition of a quick filter: a task field, an operator, a value (or a range: value and value2),
 * and whether it joins the conditions before it with "and" (else "or"). A list of entries is evaluated
 * from left to right; a filter string is such a list written as text.
 */
public class ListEntry {
    /** The field id of a task's cost. */
    public static final int COST = 12;

    /**
     * Every filter string starts with this marker; parse rejects text without it, and
     * toFilterString uses its length to tell whether an entry has been written yet.
     */
    private static final String PREFIX = "F|";

    /**
     * Id passed to Task.getValue to read the value under test.
     */
    private final int field;
    private final TestOperator operator;
    /**
     * Operand of every comparing operator; value2 is read only by IS_WITHIN and IS_NOT_WITHIN as
     * the upper bound of an inclusive range.
     */
    private final Object value;
    private final Object value2;
    /**
     * Ignored for the first entry of a list; for each later one true joins with and, false with
     * or.
     */
    private final boolean and;

    public ListEntry(int field, TestOperator operator, Object value, Object value2, boolean and) {
        this.field = field;
        this.operator = operator;
        this.value = value;
        this.value2 = value2;
        this.and = and;
    }

    public int getField() {
        return field;
    }

    public TestOperator getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    public Object getValue2() {
        return value2;
    }

    public boolean isAnd() {
        return and;
    }

    /** Whether the task passes this one condition. */
    public boolean test(Task task) {
        // Checked before the field is read, so this operator passes every task whatever its value.
        if (operator == TestOperator.IS_ANY_VALUE) {
            return true;
        }
        Object actual = task.getValue(field);
        switch (operator) {
            case EQUALS:
                return compare(actual, value) == 0;
            case DOES_NOT_EQUAL:
                return compare(actual, value) != 0;
            case IS_GREATER_THAN:
                // Ordering tests need a present value: compare sorts null below everything, so
                // without this check a missing field would pass IS_LESS_THAN.
                return actual != null && compare(actual, value) > 0;
            case IS_GREATER_THAN_OR_EQUAL_TO:
                return actual != null && compare(actual, value) >= 0;
            case IS_LESS_THAN:
                return actual != null && compare(actual, value) < 0;
            case IS_LESS_THAN_OR_EQUAL_TO:
                return actual != null && compare(actual, value) <= 0;
            case IS_WITHIN:
                // Inclusive at both ends: a value of 10 against the range 10..20 gives 0 against
                // value and -1 against value2, so it passes.
                return actual != null && compare(actual, value) >= 0 && compare(actual, value2) <= 0;
            case IS_NOT_WITHIN:
                // The exact negation of IS_WITHIN, so a missing field counts as outside the range.
                return actual == null || compare(actual, value) < 0 || compare(actual, value2) > 0;
            case CONTAINS:
                // Substring match with case ignored; dates take part as their millisecond text.
                return actual != null && value != null
                        && text(actual).toLowerCase().contains(text(value).toLowerCase());
            case DOES_NOT_CONTAIN:
                return actual == null || value == null
                        || !text(actual).toLowerCase().contains(text(value).toLowerCase());
            case CONTAINS_EXACTLY:
                // Matches a whole item of a comma list, not a substring: in "Ann, Bob[50%]" the
                // value "bob" passes and "Bo" fails.
                return actual != null && value != null && containsItem(text(actual), text(value));
            default:
                return false;
        }
    }

    /** A list item of a text like "Ann, Bob[50%]" equal to the value, case ignored. */
    private static boolean containsItem(String list, String item) {
        for (String part : list.split(",")) {
            // A bracketed suffix such as "[50%]" is cut off, so only the name part is compared.
            int bracket = part.indexOf('[');
            if (bracket >= 0) {
                part = part.substring(0, bracket);
            }
            if (part.trim().equalsIgnoreCase(item.trim())) {
                return true;
            }
        }
        return false;
    }

    private static String text(Object o) {
        // Dates become their millisecond count, the same number encode writes after its 'd' tag.
        return o instanceof Date ? String.valueOf(((Date) o).getTime()) : String.valueOf(o);
    }

    /** Compares a field's value with a rule's value; null sorts first. */
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            // Two nulls are equal; a lone null is smaller than any value.
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        // If either side is a Boolean both are read as text, so any text other than "true" (case
        // ignored) counts as false: "yes" against Boolean.TRUE compares false with true and gives
        // -1.
        if (a instanceof Boolean || b instanceof Boolean) {
            return Boolean.valueOf(text(a)).compareTo(Boolean.valueOf(text(b)));
        }
        // Numbers and numeric text compare by value: the text "9" against 10.0 gives 9.0 < 10.0,
        // where text order would put "9" after "10".
        Double x = number(a), y = number(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return text(a).compareToIgnoreCase(text(b));
    }

    private static Double number(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            // Any non-Number is parsed as text; text that is no number yields null, which sends
            // compare to the text comparison.
            return Double.valueOf(String.valueOf(o));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether the task passes the whole list (left to right, each entry joined by its and/or). */
    public static boolean evaluate(Task task, List<ListEntry> list) {
        // An empty list leaves result true, so it keeps every task.
        boolean result = true;
        boolean first = true;
        for (ListEntry entry : list) {
            boolean passes = entry.test(task);
            // The first entry only seeds the result. With entries A, B (or), C (and) the result is
            // (A or B) and C, not A or (B and C).
            if (first) {
                result = passes;
                first = false;
            } else if (entry.and) {
                result = result && passes;
            } else {
                result = result || passes;
            }
        }
        return result;
    }

    // ---- filter strings: "F|" then one entry per ';', fields separated by ','

    public static String toFilterString(List<ListEntry> list) {
        StringBuilder buffer = new StringBuilder(PREFIX);
        for (ListEntry e : list) {
            // The separator goes before every entry after the first, detected by the buffer having
            // grown past the prefix.
            if (buffer.length() > PREFIX.length()) {
                buffer.append(';');
            }
            // Five parts per entry: field id, operator name, A or O, value, value2; for example
            // 5,IS_LESS_THAN,A,f100.0,n.
            buffer.append(e.field).append(',').append(e.operator.name()).append(',')
                    .append(e.and ? 'A' : 'O').append(',').append(encode(e.value)).append(',')
                    .append(encode(e.value2));
        }
        return buffer.toString();
    }

    public static LinkedList<ListEntry> parse(String filter) {
        // Null means the text is no filter at all, unlike an empty list, which is a valid filter
        // with no conditions.
        if (filter == null || !filter.startsWith(PREFIX)) {
            return null;
        }
        LinkedList<ListEntry> list = new LinkedList<>();
        String body = filter.substring(PREFIX.length());
        // The bare prefix is a valid empty filter; without this check split would give one empty
        // item whose single part fails the length check.
        if (body.isEmpty()) {
            return list;
        }
        try {
            for (String item : body.split(";")) {
                // The limit -1 keeps trailing empty parts, so an item with missing parts fails the
                // count check rather than being read short.
                String[] parts = item.split(",", -1);
                if (parts.length != 5) {
                    return null;
                }
                // Parts are read in the order toFilterString writes them; any joiner text other
                // than "A" means or.
                list.add(new ListEntry(Integer.parseInt(parts[0]), TestOperator.valueOf(parts[1]),
                        decode(parts[3]), decode(parts[4]), "A".equals(parts[2])));
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            // A bad number, an unknown operator or an unknown tag throws IllegalArgumentException
            // (NumberFormatException included), and an empty value part makes decode's substring
            // throw; either way the whole string is invalid.
            return null;
        }
        return list;
    }

    public static boolean isValidFilter(String filter) {
        return parse(filter) != null;
    }

    /** Whether the task passes the filter string; a string that is no filter keeps every task. */
    public static boolean matches(Task task, String filter) {
        LinkedList<ListEntry> list = parse(filter);
        // Text that parse cannot read keeps every task rather than hiding them all.
        return list == null || evaluate(task, list);
    }

    // ---- what ItemSource's filter members delegate to

    private static final java.util.Map<ItemSource, FindEngine> FIND_ENGINES = new java.util.WeakHashMap<>();

    public static String toFilterString(ItemSource doc, LinkedList<ListEntry> entries) {
        return toFilterString(entries);
    }

    public static boolean isValidFilter(ItemSource doc, String filter) {
        return isValidFilter(filter);
    }

    public static boolean matches(ItemSource doc, Task task, String filter) {
        return matches(task, filter);
    }

    /** The find engine of a document: one per document, so that it keeps the texts searched. */
    public static synchronized FindEngine getFindEngine(ItemSource doc) {
        // Synchronized because the map is shared static state; computeIfAbsent creates an engine
        // on a document's first call and returns that same engine afterwards. The weak map lets an
        // entry go once its document is otherwise unreachable.
        return FIND_ENGINES.computeIfAbsent(doc, d -> new FindEngine());
    }

    private static String encode(Object v) {
        if (v == null) {
            // Each value gets a one-letter tag so decode can rebuild its class: n null, d date
            // millis, b boolean, i Integer, f other numbers, s text.
            return "n";
        }
        if (v instanceof Date) {
            return "d" + ((Date) v).getTime();
        }
        if (v instanceof Boolean) {
            return "b" + v;
        }
        if (v instanceof Integer) {
            return "i" + v;
        }
        if (v instanceof Number) {
            // Numbers other than Integer, such as Long, come back from decode as Double.
            return "f" + ((Number) v).doubleValue();
        }
        StringBuilder s = new StringBuilder("s");
        for (char c : v.toString().toCharArray()) {
            // Separators and the escape sign become '%' plus four hex digits, so a comma in text
            // cannot split the entry: "a,b" encodes as "sa%002cb".
            if (c == ',' || c == ';' || c == '%') {
                s.append('%').append(String.format("%04x", (int) c));
            } else {
                s.append(c);
            }
        }
        return s.toString();
    }

    private static Object decode(String s) {
        String rest = s.substring(1);
        switch (s.charAt(0)) {
            case 'n':
                return null;
            case 'd':
                return new Date(Long.parseLong(rest));
            case 'b':
                return Boolean.valueOf(rest);
            case 'i':
                return Integer.valueOf(rest);
            case 'f':
                return Double.valueOf(rest);
            case 's':
                StringBuilder out = new StringBuilder();
                for (int i = 0; i < rest.length(); i++) {
                    char c = rest.charAt(i);
                    if (c == '%') {
                        // Reads the four hex digits after '%' and skips past them, reversing
                        // encode's escaping.
                        out.append((char) Integer.parseInt(rest.substring(i + 1, i + 5), 16));
                        i += 4;
                    } else {
                        out.append(c);
                    }
                }
                return out.toString();
            default:
                // Unknown tags are rejected; parse catches this and returns null.
                throw new IllegalArgumentException(s);
        }
    }
}
