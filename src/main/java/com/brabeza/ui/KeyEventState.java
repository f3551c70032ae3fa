package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.brabeza.ColumnInfo2;
import com.brabeza.CursorUtils;
import com.brabeza.FilterInfo;

public class KeyEventState extends JDialog implements ActionListener {

    public static int selectedIndex;
    public static int result;
    private static JComboBox itemCombo;
    private static JPanel panel;
    private static final String okCommand;
    private static final String cancelCommand;

    private static HashMap<String, Integer> indexMap;
    private static KeyEventState instance = null;
    private static FilterInfo host;
    private static LinkedList<String> excludedItems;

    public static void show(FilterInfo stateController, LinkedList<String> items) { 
        host = stateController;
        excludedItems = items;
        if (instance == null)
            instance = new KeyEventState();
        populateItems(host);
        Frame parent = JOptionPane.getFrameForComponent(SPVFrame.instance);
        instance.setLocationRelativeTo(parent);
        instance.setVisible(true);
    }

    private static void populateItems(FilterInfo filterInfo) {
        boolean endMarker = ColumnSpec.flag;
        itemCombo.removeAllItems();
        indexMap.clear();
        TreeSet eventStates = new TreeSet();
        for (int i=0; i<230; i++) {
            String name = ColumnInfo2.forColumn(i).getName();
            CursorUtils e = filterInfo.getEntry(i);
            if (e != null)
                name = e.getName();
            if (!excludedItems.contains(name) && AppPaths.isEnabledId(i)) {
                eventStates.add(name);
                indexMap.put(name, Integer.valueOf(i));
            }
            if (endMarker)
                break;
        }
        Iterator i = eventStates.iterator();
        while (i.hasNext()) {
            itemCombo.addItem(i.next());
            if (endMarker)
                return;
        }
    }

    KeyEventState() {
        setModal(true);
        setResizable(false);
        buildLayout();
        getContentPane().add(panel, strings[1]); 
        pack();
        setSize((int)getSize().getWidth() + 25, (int)getSize().getHeight()); 
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        setTitle(Messages.getLocalized(strings[0])); 
    }

    private void buildLayout() { 
        itemCombo = new JComboBox();
        JButton cancel = AppPaths.createButton(cancelCommand, this);
        JButton ok = AppPaths.createButton(okCommand, this);

        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, javax.swing.BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        JLabel label = new JLabel(Messages.getLocalized(strings[2])); 
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        itemCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(label); 
        panel.add(Box.createVerticalStrut(5)); 
        panel.add(itemCombo);
        panel.add(Box.createVerticalStrut(10)); 
        JPanel buttonRow = new JPanel();
        buttonRow.setLayout(new BoxLayout(buttonRow, javax.swing.BoxLayout.LINE_AXIS));
        buttonRow.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonRow.add(Box.createHorizontalGlue());
        buttonRow.add(ok);
        buttonRow.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonRow.add(cancel);
        Container pane = getContentPane();
        pane.add(panel, strings[4]); 
        pane.add(buttonRow, strings[3]); 
        getRootPane().setDefaultButton(ok);
    }

    public void actionPerformed(ActionEvent event) {
        String cmd = event.getActionCommand();
        if (cmd.equals(cancelCommand)) {
            selectedIndex = 230;
            result = JOptionPane.CANCEL_OPTION;
            if (!ColumnSpec.flag) {
                setVisible(false);
                return;
            }
        }
        if (cmd.equals(okCommand)) {
            String key = (String)itemCombo.getSelectedItem(); 
            selectedIndex = ((Integer)indexMap.get(key)).intValue();
            result = 1;
        }
        setVisible(false);
    }

    private static final String[] strings;

    static {
        strings = new String[] { decode("DtU\\1I5PG/BiM\u0007(NoUL"/* column.insert.title */), decode("d~W]9U"/* Center */), decode("DtU\\1I5PG/BiM\u00070Fy\\E"/* column.insert.label */), decode("ttL]4"/* South */), decode("d~W]9U"/* Center */) };
        instance = null;
        result = 2;
        cancelCommand = Messages.getLocalized(decode("EnM]3I5ZH2D~U"/* button.cancel */));
        okCommand = Messages.getLocalized(decode("EnM]3I5VB"/* button.ok */));
        panel = null;
        itemCombo = null;
        excludedItems = null;
        selectedIndex = 230;
        indexMap = new HashMap();
        host = null;
    }

    // Undoes the XOR masking of the string constants; single characters get an extra mask.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x5c;
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 27;
                    break;
                case 2:
                    key = 57;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 92;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
