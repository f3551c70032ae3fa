package com.brabeza.ui;

import com.brabeza.Task;
import com.brabeza.spv.data.shadowData.Annotation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class AnnotationDialog extends JDialog implements ActionListener {

    private static final String[] strings;
    private static final String[] iconNames;

    // Fills both string tables from their encoded form.
    static {
        String[] decodedStrings = null;
        String[] decodedIconNames = null;
        String[] stringArray = new String[10];
        int n2 = 0;
        String string2 = " QX\u001e  K_\u001e:oMS\u001c;7Z"/* annotation.remove */;
        int n3 = -1;
        while (true) {
            String string3 = AnnotationDialog.decodeString(AnnotationDialog.xorChars(string2));
            switch (n3) {
                case 0: {
                    stringArray[n2] = string3;
                    n2 = 2;
                    string2 = " QX\u001e  K_\u001e:o\\W\u001f7$S"/* annotation.cancel */;
                    n3 = 1;
                    continue;
                }
                case 1: {
                    stringArray[n2] = string3;
                    n2 = 3;
                    string2 = " QX\u001e  K_\u001e:oVU\u001e:"/* annotation.icon */;
                    n3 = 2;
                    continue;
                }
                case 2: {
                    stringArray[n2] = string3;
                    n2 = 4;
                    string2 = " QX\u001e  K_\u001e:oQY\u00051"/* annotation.note */;
                    n3 = 3;
                    continue;
                }
                case 3: {
                    stringArray[n2] = string3;
                    n2 = 5;
                    string2 = "\u0002ZX\u000513"/* Center */;
                    n3 = 4;
                    continue;
                }
                case 4: {
                    stringArray[n2] = string3;
                    n2 = 6;
                    string2 = "\u0012PC\u0005<"/* South */;
                    n3 = 5;
                    continue;
                }
                case 5: {
                    stringArray[n2] = string3;
                    n2 = 7;
                    string2 = " QX\u001e  K_\u001e:oZR\u0018 "/* annotation.edit */;
                    n3 = 6;
                    continue;
                }
                case 6: {
                    stringArray[n2] = string3;
                    n2 = 8;
                    string2 = " QX\u001e  K_\u001e:o^R\u0015"/* annotation.add */;
                    n3 = 7;
                    continue;
                }
                case 7: {
                    stringArray[n2] = string3;
                    n2 = 9;
                    string2 = "\u0002ZX\u000513"/* Center */;
                    n3 = 8;
                    continue;
                }
                case 8: {
                    stringArray[n2] = string3;
                    decodedStrings = stringArray;
                    stringArray = new String[24];
                    n2 = 0;
                    string2 = "/PB\u0014z&VP"/* note.gif */;
                    n3 = 9;
                    continue;
                }
                case 9: {
                    stringArray[n2] = string3;
                    n2 = 1;
                    string2 = "(QP\u001ez&VP"/* info.gif */;
                    n3 = 10;
                    continue;
                }
                case 10: {
                    stringArray[n2] = string3;
                    n2 = 2;
                    string2 = "6^D\u001f=/X\u0018\u0016='"/* warning.gif */;
                    n3 = 11;
                    continue;
                }
                case 11: {
                    stringArray[n2] = string3;
                    n2 = 3;
                    string2 = "$MD\u001e&oX_\u0017"/* error.gif */;
                    n3 = 12;
                    continue;
                }
                case 12: {
                    stringArray[n2] = string3;
                    n2 = 4;
                    string2 = "0JS\u0002 (PX_3(Y"/* question.gif */;
                    n3 = 13;
                    continue;
                }
                case 13: {
                    stringArray[n2] = string3;
                    n2 = 5;
                    string2 = "'SW\u0016\u000b3ZR_3(Y"/* flag_red.gif */;
                    n3 = 14;
                    continue;
                }
                case 14: {
                    stringArray[n2] = string3;
                    n2 = 6;
                    string2 = "'SW\u0016\u000b&MS\u0014:oX_\u0017"/* flag_green.gif */;
                    n3 = 15;
                    continue;
                }
                case 15: {
                    stringArray[n2] = string3;
                    n2 = 7;
                    string2 = "'SW\u0016\u000b#SC\u0014z&VP"/* flag_blue.gif */;
                    n3 = 16;
                    continue;
                }
                case 16: {
                    stringArray[n2] = string3;
                    n2 = 8;
                    string2 = "'SW\u0016\u000b8ZZ\u001d;6\u0011Q\u00182"/* flag_yellow.gif */;
                    n3 = 17;
                    continue;
                }
                case 17: {
                    stringArray[n2] = string3;
                    n2 = 9;
                    string2 = "2KW\u0003z&VP"/* star.gif */;
                    n3 = 18;
                    continue;
                }
                case 18: {
                    stringArray[n2] = string3;
                    n2 = 10;
                    string2 = "\"WS\u0012?oX_\u0017"/* check.gif */;
                    n3 = 19;
                    continue;
                }
                case 19: {
                    stringArray[n2] = string3;
                    n2 = 11;
                    string2 = "\"MY\u0002'oX_\u0017"/* cross.gif */;
                    n3 = 20;
                    continue;
                }
                case 20: {
                    stringArray[n2] = string3;
                    n2 = 12;
                    string2 = "\"SY\u0012?oX_\u0017"/* clock.gif */;
                    n3 = 21;
                    continue;
                }
                case 21: {
                    stringArray[n2] = string3;
                    n2 = 13;
                    string2 = "\"^Z\u0014:%^D_3(Y"/* calendar.gif */;
                    n3 = 22;
                    continue;
                }
                case 22: {
                    stringArray[n2] = string3;
                    n2 = 14;
                    string2 = ",PX\u0014-oX_\u0017"/* money.gif */;
                    n3 = 23;
                    continue;
                }
                case 23: {
                    stringArray[n2] = string3;
                    n2 = 15;
                    string2 = "1ZD\u0002;/\u0011Q\u00182"/* person.gif */;
                    n3 = 24;
                    continue;
                }
                case 24: {
                    stringArray[n2] = string3;
                    n2 = 16;
                    string2 = "1WY\u001f1oX_\u0017"/* phone.gif */;
                    n3 = 25;
                    continue;
                }
                case 25: {
                    stringArray[n2] = string3;
                    n2 = 17;
                    string2 = ",^_\u001dz&VP"/* mail.gif */;
                    n3 = 26;
                    continue;
                }
                case 26: {
                    stringArray[n2] = string3;
                    n2 = 18;
                    string2 = "-PU\u001az&VP"/* lock.gif */;
                    n3 = 27;
                    continue;
                }
                case 27: {
                    stringArray[n2] = string3;
                    n2 = 19;
                    string2 = "*ZO_3(Y"/* key.gif */;
                    n3 = 28;
                    continue;
                }
                case 28: {
                    stringArray[n2] = string3;
                    n2 = 20;
                    string2 = "#JQ_3(Y"/* bug.gif */;
                    n3 = 29;
                    continue;
                }
                case 29: {
                    stringArray[n2] = string3;
                    n2 = 21;
                    string2 = "([S\u0010z&VP"/* idea.gif */;
                    n3 = 30;
                    continue;
                }
                case 30: {
                    stringArray[n2] = string3;
                    n2 = 22;
                    string2 = "1VX_3(Y"/* pin.gif */;
                    n3 = 31;
                    continue;
                }
                case 31: {
                    stringArray[n2] = string3;
                    n2 = 23;
                    string2 = "-VX\u001az&VP"/* link.gif */;
                    n3 = 32;
                    continue;
                }
                case 32: {
                    stringArray[n2] = string3;
                    decodedIconNames = stringArray;
                    break;
                }
                default: {
                    stringArray[n2] = string3;
                    n2 = 1;
                    string2 = " QX\u001e  K_\u001e:oP]"/* annotation.ok */;
                    n3 = 0;
                    continue;
                }
            }
            break;
        }
        strings = decodedStrings;
        iconNames = decodedIconNames;
    }
    private static AnnotationDialog instance;
    private static JPanel mainPanel;
    private static JComboBox iconCombo;
    private static JTextArea noteArea;
    public static int result = 2;
    private static ImageIcon[] icons;
    private Task source;
    private Annotation annotation;
    private JButton removeButton;

    public AnnotationDialog() throws HeadlessException {
        super(SPVFrame.instance);

        setModal(true);
        setResizable(false);
        initUI();
        getContentPane().add(mainPanel, strings[9]);
        pack();
        setSize((int) getSize().getWidth() + 25, (int) getSize().getHeight());
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    }

    private void initUI() {
        mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        JLabel iconLbl = new JLabel(Messages.getLocalized(strings[3]) + "");
        iconLbl.setAlignmentX(Component.LEFT_ALIGNMENT);


        if (iconCombo == null) initIconCombo();
        iconCombo.setAlignmentX(LEFT_ALIGNMENT);

        JPanel comboPanel = new JPanel();
        comboPanel.setLayout(new BoxLayout(comboPanel, BoxLayout.LINE_AXIS));
        comboPanel.setAlignmentX(LEFT_ALIGNMENT);
        comboPanel.add(iconLbl);
        comboPanel.add(Box.createHorizontalStrut(10));
        comboPanel.add(iconCombo);
        comboPanel.add(Box.createHorizontalGlue());

        mainPanel.add(Box.createVerticalStrut(10));
        mainPanel.add(comboPanel);
        mainPanel.add(Box.createVerticalStrut(10));


        if (noteArea == null) {
            noteArea = new JTextArea(5, 40);
        }
        JLabel noteLbl = new JLabel(Messages.getLocalized(strings[4]));
        noteLbl.setAlignmentX(Component.LEFT_ALIGNMENT);

        JScrollPane scrollPane = new JScrollPane(noteArea);
        scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
        JPanel notePanel = new JPanel();
        notePanel.setLayout(new BoxLayout(notePanel, BoxLayout.Y_AXIS));
        notePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        notePanel.add(noteLbl);
        notePanel.add(Box.createVerticalStrut(5));
        notePanel.add(scrollPane);

        mainPanel.add(notePanel);
        mainPanel.add(Box.createVerticalStrut(10));

        JButton okBtn = AppPaths.createButton(Messages.getLocalized(strings[2]), this);
        JButton cancelBtn = AppPaths.createButton(Messages.getLocalized(strings[1]), this);
        removeButton = AppPaths.createButton(Messages.getLocalized(strings[0]), this);

        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new BoxLayout(btnPanel, BoxLayout.LINE_AXIS));
        btnPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        btnPanel.add(Box.createHorizontalGlue());
        btnPanel.add(cancelBtn);
        btnPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        btnPanel.add(removeButton);
        btnPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        btnPanel.add(okBtn);
        btnPanel.add(Box.createHorizontalGlue());

        Container container = getContentPane();
        container.add(mainPanel, strings[5]);
        container.add(btnPanel, strings[6]);

        getRootPane().setDefaultButton(cancelBtn);
    }

    private static void initIconCombo() {
        iconCombo = new JComboBox();
        Dimension dimension = new Dimension(50, 20);
        iconCombo.setSize(dimension);
        iconCombo.setPreferredSize(dimension);
        iconCombo.setMaximumSize(dimension);
        EmptyAwareCellRenderer rend = new EmptyAwareCellRenderer();
        rend.setMaximumSize(dimension);
        rend.setSize(dimension);
        rend.setPreferredSize(dimension);
        iconCombo.setRenderer(rend);
        loadIcons();
    }

    private static void loadIcons() {
        boolean flag = ColumnSpec.flag;
        String imagePath = AppPaths.getImageDir();
        icons = new ImageIcon[iconNames.length];
        int n2 = 0;
        String[] stringArray = iconNames;
        int n3 = stringArray.length;
        int n4 = 0;
        while (n4 < n3) {
            String iconName = stringArray[n4];
            icons[n2++] = new ImageIcon(imagePath + iconName);
            iconCombo.addItem(iconName);
            if (flag) break;
            ++n4;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean flag = ColumnSpec.flag;
        String action = e.getActionCommand();

        if (action.equals(Messages.getLocalized(strings[2]))) {
            result = 2;
            if (!flag) {
                setVisible(false);
                return;
            }
        }

        if (action.equals(Messages.getLocalized(strings[1]))) {
            result = 1;
            if (!flag) {
                setVisible(false);
                return;
            }
        }

        if (action.equals(Messages.getLocalized(strings[0]))) {
            result = 3;
        }
        setVisible(false);
    }

    public static void show(Task source, Annotation annotation) {
        if (instance == null) {
            instance = new AnnotationDialog();
        }
        instance.setSource(source);
        instance.setAnnotation(annotation);
        result = 2;
        Frame frame = JOptionPane.getFrameForComponent(SPVFrame.instance);
        instance.setLocationRelativeTo(frame);
        instance.setVisible(true);
    }

    private void setSource(Task source) {
        this.source = source;
    }

    private void setAnnotation(Annotation annotation) {
        boolean flag = ColumnSpec.flag;
        this.annotation = annotation;

        setTitle((annotation == null) ? Messages.getLocalized(strings[8]) : Messages.getLocalized(strings[7]));

        if (annotation != null) {
            int n2 = 0;
            while (n2 < iconCombo.getItemCount()) {
                if (iconCombo.getItemAt(n2).equals(annotation.getTitle())) {
                    iconCombo.setSelectedIndex(n2);
                }
                if (flag) break;
                ++n2;
            }
            noteArea.setText(annotation.getText());
            removeButton.setEnabled(true);
            if (!flag) return;
        }

        iconCombo.setSelectedIndex(0);
        noteArea.setText("");
        removeButton.setEnabled(false);
    }

    public static long getAnnotationId() {
        return (instance.annotation == null) ? 0L : instance.annotation.getId();
    }

    public static String getSelectedIconName() {
        return iconCombo.getSelectedItem().toString();
    }

    public static String getNoteText() {
        return noteArea.getText();
    }

    public static ImageIcon getIcon(String iconName) {
        boolean flag = ColumnSpec.flag;
        if (icons == null) initIconCombo();

        int n2 = 0;
        String[] stringArray = iconNames;
        int n3 = stringArray.length;
        int n4 = 0;
        while (n4 < n3) {
            String name = stringArray[n4];
            if (name.equalsIgnoreCase(iconName)) return icons[n2];
            ++n2;
            if (flag) break;
            ++n4;
        }
        return null;
    }

    static ImageIcon[] getIcons() {
        return icons;
    }

    static JComboBox getIconCombo() {
        return iconCombo;
    }

    private static char[] xorChars(String string) {
        char[] cArray;
        char[] cArray2 = cArray = string.toCharArray();
        char[] cArray3 = cArray;
        if (cArray3.length <= 1) {
            do {
                cArray3 = cArray;
                if (cArray3.length != 0) break;
                cArray2 = cArray3;
                cArray3 = cArray;
            } while (true);
            cArray3[0] ^= 0x54;
        }
        return cArray2;
    }

    // XORs each character with a five-value key cycle.
    private static String decodeString(char[] cArray) {
        int n = 0;
        do {
            int n5;
            switch (n % 5) {
                case 0: {
                    n5 = 65;
                    break;
                }
                case 1: {
                    n5 = 63;
                    break;
                }
                case 2: {
                    n5 = 54;
                    break;
                }
                case 3: {
                    n5 = 113;
                    break;
                }
                default: {
                    n5 = 84;
                }
            }
            cArray[n] = (char) (cArray[n] ^ n5);
            ++n;
        } while (n < cArray.length);
        return new String(cArray).intern();
    }

}
