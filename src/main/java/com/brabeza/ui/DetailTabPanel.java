/*
 * Builds a tab view with a white row of two buttons above a borderless scrolled TaskTable, stacked
 * in a vertical box. init must run before getComponent, refresh, load or getTable, because those
 * fields start as null. refresh(ItemSource) loads the given node into the table, while refresh()
 * reloads it. Task events are ignored, no node filter is offered, and the tab index is fixed at 4.
 */
package com.brabeza.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.brabeza.FilterInfo;
import com.brabeza.ItemSource;
import com.brabeza.Task;

public class DetailTabPanel implements ViewComponent, Refreshable {
    TaskTable table = null;
    JScrollPane scrollPane = null;
    Box content = null;
    public static String[] labels;
    private static final String[] strings;

    /**
     * Create a panel with a scrolled table.
     */
    public void init() {
        content = Box.createVerticalBox();
        table = new TaskTable();
        table.setup();
        scrollPane = new JScrollPane(table);
        // BoxLayout lines children up by their alignmentX, so this value and the one on the button
        // panel must match or the two rows shift apart.
        scrollPane.setAlignmentX(0);
        final JPanel panel = createButtonPanel();
        content.add(panel);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        content.add(scrollPane);
    }

    /**
     * Creates the button panel shown above the scrolled table.
     */
    private JPanel createButtonPanel() {
        final FixedHeightPanel innerPanel = new FixedHeightPanel(this);
        innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.X_AXIS));
        innerPanel.setOpaque(true);
        innerPanel.setBackground(Color.WHITE);
        final Box box = Box.createHorizontalBox();
        box.add(Box.createHorizontalStrut(15));
        // The first button takes strings[1] and fires Event; the second takes strings[0] and fires
        // DetailRefreshListener. Keep these indexes in step with the array built in the static
        // block.
        final JButton buttonT = new JButton(strings[1]);
        buttonT.addActionListener(new Event(this));
        box.add(buttonT);
        box.add(Box.createHorizontalStrut(15));
        final JButton buttonB = new JButton(strings[0]);
        buttonB.addActionListener(new DetailRefreshListener(this));
        box.add(buttonB);
        box.add(Box.createHorizontalGlue());
        innerPanel.add(box);
        innerPanel.setAlignmentX(0);
        return innerPanel;
    }

    public void refresh() {
        table.reload();
    }

    public void load(ItemSource source) {
        table.load(source);
    }

    @Override
    public JComponent getComponent() {
        return content;
    }

    @Override
    public int getTabIndex() {
        return 4;
    }

    public TaskTable getTable() {
        return table;
    }

    @Override
    public FilterInfo getNodeFilter() {
        return null;
    }

    @Override
    public void refresh(ItemSource node) throws OutOfMemoryError, Exception {
        load(node);
    }

    @Override
    public void onTask(Task task) {
        // ignore events
    }

    static {
        strings = new String[] { decode("_|XG\u001b~q"/* Refresh */), decode("_|RZ\u001fi"/* Reload */) };
        labels = new String[12];
        for (int i = 0; i < labels.length; i++) {
            // Every one of the 12 slots receives the same localized string, looked up once per
            // slot.
            labels[i] = LocaleStrings.getLocalized(decode("i|JT\u0017a7RT\u001chu"/* detail.label */));
        }
    }

    // Reverses the XOR masking applied to string constants.
    private static String decode(String encoded) {
        // XORs each character with a mask that cycles through five values by position. For
        // example, positions 0 and 5 both use 13, and position 2 uses 62. The result is interned
        // so equal strings share one instance.
        char[] chars = encoded.toCharArray();
        // A one-character input gets an extra XOR with 0x7e before the loop, so its only character
        // is masked twice.
        if (chars.length == 1) {
            chars[0] ^= 0x7e;
        }
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 13;
                    break;
                case 1:
                    mask = 25;
                    break;
                case 2:
                    mask = 62;
                    break;
                case 3:
                    mask = 53;
                    break;
                default:
                    mask = 126;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
