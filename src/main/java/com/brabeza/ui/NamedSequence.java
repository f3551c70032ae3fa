/*
 * Holds a named entry whose payload takes one of three forms: a single string value, a pair of
 * string and integer lists, or a linked list of integers. Each constructor and setter fills one
 * form and nulls the lists of the others, setting value to empty for the list forms, so
 * hasNoStringItems and hasLinkedItems tell which form is active. toString renders the name, a
 * separator, then each string item followed by a second separator, ending in a newline.
 */
package com.brabeza.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class NamedSequence {
    private String name;
    private String value;
    /**
     * stringItems and intItems are set or cleared together by every constructor and setter, so
     * both are null or both non-null.
     */
    private ArrayList<String> stringItems;
    private ArrayList<Integer> intItems;
    private LinkedList<Integer> linkedItems;
    private boolean flagged;
    private boolean enabled;
    private static final String[] stringTable;


    public NamedSequence(String name, String value) {
        this.name = name;
        this.value = value;
        this.stringItems = null;
        this.intItems = null;
        this.linkedItems = null;
        this.flagged = false;
        this.enabled = true;
    }

    /**
     * Both lists are copied, so later changes to the caller's lists do not show here; passing null
     * for either throws NullPointerException from the ArrayList copy constructor.
     */
    public NamedSequence(String name, ArrayList<String> items, ArrayList<Integer> intItems, boolean flagged, boolean enabled) {
        this.name = name;
        this.stringItems = new ArrayList<String>(items);
        this.intItems = new ArrayList<Integer>(intItems);
        this.value = "";
        this.linkedItems = null;
        this.flagged = flagged;
        this.enabled = enabled;
    }

    /**
     * Unlike the list pair, the linked list is kept by reference, so the caller's later changes
     * are visible through getLinkedItems.
     */
    public NamedSequence(String name, LinkedList<Integer> linkedItems) {
        this.name = name;
        this.stringItems = null;
        this.intItems = null;
        this.value = "";
        this.linkedItems = linkedItems;
        this.flagged = false;
        this.enabled = true;
    }

    public boolean isFlagged() { return flagged; }

    public String getName() { return name; }

    public String getValue() { return value; }

    /**
     * Switches to the single-value form; afterwards hasNoStringItems is true and hasLinkedItems is
     * false.
     */
    public void setValue(String value) { this.value = value; stringItems = null; intItems = null; linkedItems = null; }

    public ArrayList<String> getStringItems() { return stringItems; }

    public ArrayList<Integer> getIntItems() { return intItems; }

    /**
     * Switches to the list-pair form with fresh copies of both lists, dropping any linked list and
     * blanking the value.
     */
    public void setLists(ArrayList<String> items, ArrayList<Integer> intItems) {
        this.stringItems = new ArrayList<String>(items);
        this.intItems = new ArrayList<Integer>(intItems);

        this.value = "";
        this.linkedItems = null;
    }

    public LinkedList<Integer> getLinkedItems() { return linkedItems; }

    public boolean hasNoStringItems() { return stringItems == null; }

    public boolean hasLinkedItems() { return linkedItems != null; }

    /**
     * With AppContext2.mode at 0, name A with items x and y gives A, the first separator, x, the
     * second separator, y, the second separator and a newline; without string items only the name,
     * the first separator and the newline remain.
     */
    @Override
    public String toString() {
        final int l = AppContext2.mode;
        StringBuffer buff = new StringBuffer();
        buff.append(name).append(stringTable[0]);
        if (stringItems != null) {
            for (Iterator it = stringItems.iterator(); it.hasNext(); ) {
                buff.append((String) it.next()).append(stringTable[1]);
                if (l != 0) return buff.toString();
            }
        }
        buff.append("\n");
        return buff.toString();
    }

    /**
     * Key for a character position, repeating every five characters.
     */
    private static int xorKey(int index) {
        switch (index % 5) {
            case 0:
                return 102;
            case 1:
                return 65;
            case 2:
                return 69;
            case 3:
                return 67;
            default:
                return 117;
        }
    }

    // Decodes the XOR-encoded string table.
    static {
        String[] encoded = { "\\a"/* :  */, "]a"/* ;  */ };
        String[] table = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ xorKey(i));
            }
            // Keys restart at position 0 for each entry, and each decoded entry is interned.
            table[n] = new String(chars).intern();
        }
        stringTable = table;
    }


}
