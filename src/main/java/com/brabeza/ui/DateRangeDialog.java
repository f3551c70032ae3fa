package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DateRangeDialog extends JDialog implements ActionListener {

    private static DateRangeDialog instance = null;
    private static JTextField startField;
    private static JTextField endField;
    private static SimpleDateFormat dateFormat;
    private static final String cancelText;
    private static final String okText;
    private static final String invalidFormatMessage;
    private static final String invalidOrderMessage;
    private static int result;
    private static final String[] strings;

    static {
        String[] decoded = new String[9];
        int a = 0;
        decoded[a++] = fromCharsXor(toCharsXor("4.I7I\u000e\"\u000csM\u0014#\u000ctC\u0015*H7B\u000f2\u000cuI@4IvHZf"/* The end date could not be read:  */));
        decoded[a++] = fromCharsXor(toCharsXor("4.I7_\u0014'^c\u000c\u0004'Xr\u000c\u0003)Y{H@(Cc\u000c\u0002#\u000ceI\u0001\"\u00167"/* The start date could not be read:  */));
        decoded[a++] = fromCharsXor(toCharsXor("3)YcD"/* South */));
        decoded[a++] = fromCharsXor(toCharsXor("@n"/*  ( */));
        decoded[a++] = fromCharsXor(toCharsXor("##BcI\u0012"/* Center */));
        decoded[a++] = fromCharsXor(toCharsXor("\u0004/M{C\u0007h^vB\u0007#\u0002rB\u0004"/* dialog.range.end */));
        decoded[a++] = fromCharsXor(toCharsXor("e"/* ) */));
        decoded[a++] = fromCharsXor(toCharsXor("\u0004/M{C\u0007h^vB\u0007#\u0002dX\u00014X"/* dialog.range.start */));
        decoded[a] = fromCharsXor(toCharsXor("\u0004/M{C\u0007h^vB\u0007#\u0002cE\u0014*I"/* dialog.range.title */));
        strings = decoded;

        cancelText = Messages.getLocalized(fromCharsXor(toCharsXor("\u00023XcC\u000ehOvB\u0003#@"/* button.cancel */)));
        okText = Messages.getLocalized(fromCharsXor(toCharsXor("\u00023XcC\u000ehC|"/* button.ok */)));
        invalidFormatMessage = Messages.getLocalized(fromCharsXor(toCharsXor("\u0004/M{C\u0007h^vB\u0007#\u0002uM\u0004\u0000CeA\u00012"/* dialog.range.badFormat */)));
        invalidOrderMessage = Messages.getLocalized(fromCharsXor(toCharsXor("\u0004/M{C\u0007h^vB\u0007#\u0002uM\u0004\u0009^sI\u0012"/* dialog.range.badOrder */)));
        result = 2;
    }

    public DateRangeDialog(Frame frame) {
        super(frame, Messages.getLocalized(strings[8]), true);
        init();
    }

    public static void show(Component comp) {
        Frame frame = JOptionPane.getFrameForComponent(comp);

        if (instance == null) {
            instance = new DateRangeDialog(frame);
        }

        result = 2;
        instance.setLocationRelativeTo(frame);
        instance.setModal(true);
        instance.setVisible(true);
    }

    public void init() {

        int modeFlag = FilterToolBar.modeFlag;

        JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.LINE_AXIS));
        buttonPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 20));
        buttonPane.add(Box.createHorizontalGlue());
        JButton okButton = createButton(okText);
        JButton cancelButton = createButton(cancelText);
        buttonPane.add(okButton);
        buttonPane.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPane.add(cancelButton);

        dateFormat = DateFormats.createDateFormat();

        String pattern = dateFormat.toPattern().toUpperCase();

        JLabel startLabel = new JLabel(Messages.getLocalized(strings[7]) + strings[3] + pattern + strings[6]);
        JLabel endLabel = new JLabel(Messages.getLocalized(strings[5]) + strings[3] + pattern + strings[6]);
        Font font = new Font(startLabel.getFont().getName(), Font.PLAIN, startLabel.getFont().getSize() + 2);
        startLabel.setFont(font);
        endLabel.setFont(font);

        ComponentPanel topPanel = new ComponentPanel(new Dimension(235, 60), BoxLayout.Y_AXIS, 5);
        ComponentPanel startBox = new ComponentPanel(new Dimension(210, 20), BoxLayout.X_AXIS);
        ComponentPanel endBox = new ComponentPanel(new Dimension(210, 20), BoxLayout.X_AXIS);
        startField = new JTextField(10);
        startField.setMaximumSize(new Dimension(60, 18));
        endField = new JTextField(10);
        endField.setMaximumSize(new Dimension(60, 18));
        startBox.add(startLabel);
        startBox.addComponent(Box.createHorizontalGlue());
        startBox.add(startField);
        endBox.add(endLabel);
        endBox.addComponent(Box.createHorizontalGlue());
        endBox.add(endField);

        topPanel.addComponent(startBox);
        topPanel.addComponent(Box.createRigidArea(new Dimension(0, 10)));
        topPanel.addComponent(endBox);

        getContentPane().add(topPanel, strings[4]);
        getContentPane().add(buttonPane, strings[2]);

        setSize(240, 140);
        setResizable(false);
        getRootPane().setDefaultButton(okButton);

        if (SPVFrame.messageCount != 0)
            FilterToolBar.modeFlag = modeFlag + 1;
    }

    private JButton createButton(String text) {
        JButton button = new JButton(text);
        button.setActionCommand(text);
        button.addActionListener(this);
        return button;
    }

    public void actionPerformed(ActionEvent ae) {

        final String command = ae.getActionCommand();

        if (command.equals(cancelText)) {

            result = 2;
            setVisible(false);

            if (FilterToolBar.modeFlag == 0)
                return;
        }
        if (command.equals(okText)) {
            if (isValidDate(startField.getText()) && isValidDate(endField.getText())
                    && isOrdered(startField.getText(), endField.getText())) {
                result = 1;
                setVisible(false);
            }
        }
    }

    private boolean isValidDate(String date) {
        dateFormat.setLenient(false);

        try {
            dateFormat.parse(date);
            return true;
        } catch (ParseException parseException) {
            Messages.showWarning(invalidFormatMessage);
            endField.setText("");
            startField.setText("");
            return false;
        }
    }

    public boolean isOrdered(String start, String end) {
        boolean ordered;

        try {
            Date startDate = dateFormat.parse(start);
            Date endDate = dateFormat.parse(end);
            if (startDate.compareTo(endDate) <= 0) {
                ordered = true;
            } else {
                Messages.showWarning(invalidOrderMessage);
                endField.setText("");
                startField.setText("");
                ordered = false;
            }
        } catch (Exception e) {
            //suppress
            ordered = true;
        }
        return ordered;
    }

    public static Date getEndDate() {
        try {
            return dateFormat.parse(endField.getText());
        } catch (ParseException e) {
            e.printStackTrace();
            Messages.logSevere(strings[0]);
        }
        return null;
    }

    public static Date getStartDate() {
        try {
            return dateFormat.parse(startField.getText());
        } catch (ParseException e) {
            e.printStackTrace();
            Messages.logSevere(strings[1]);
        }
        return null;
    }

    public static int getResult() {
        return result;
    }

    private static char[] toCharsXor(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 44;
        return chars;
    }

    private static String fromCharsXor(char[] s) {
        for (int i = 0; i < s.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 96;
                    break;
                case 1:
                    mask = 70;
                    break;
                case 2:
                    mask = 44;
                    break;
                case 3:
                    mask = 23;
                    break;
                default:
                    mask = 44;
                    break;
            }
            s[i] ^= mask;
        }
        return new String(s).intern();
    }
}
