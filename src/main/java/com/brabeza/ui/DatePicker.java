package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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

public class DatePicker extends JDialog implements ActionListener {
    private static DatePicker dialog = null;
    private static final String CANCEL = Messages.getLocalized(decode(toChars("u\u0015\u007f\u000b\u0010yNh\u001e\u0011t\u0005g"/* button.cancel */)));

    private static final String OK = Messages.getLocalized(decode(toChars("u\u0015\u007f\u000b\u0010yNd\u0014"/* button.ok */)));

    public static int result = JOptionPane.CANCEL_OPTION;
    private static final String INVALID = Messages.getLocalized(decode(toChars("s\u0001\u007f\u001a\u000f~\u0003`\u001a\r9\u0009e\u0009\u001e{\u0009o"/* datepicker.invalid */)));
    private JPanel panel;
    private static JTextField dateField;
    private JLabel titleLabel;
    private JLabel hintLabel;
    private static SimpleDateFormat dateFormat;
    private static final String[] STRINGS = {
        decode(toChars("-@"/* :  */)),
        decode(toChars("s\u0001\u007f\u001a\u000f~\u0003`\u001a\r9\u0005s\u001e\u0012g\u000cn"/* datepicker.example */)),
        decode(toChars("T\u0005e\u000b\u001ae"/* Center */)),
        decode(toChars("7@"/*    */)),
        decode(toChars("D\u000f~\u000b\u0017"/* South */)),
        decode(toChars("T\u0005e\u000b\u001ae"/* Center */))
    };

    public DatePicker() throws HeadlessException {
        super(SPVFrame.instance);
        setModal(true);
        setResizable(false);
        buildUi();
        Container c = getContentPane();
        c.add(panel, STRINGS[5]);
        pack();
        setSize((int)getSize().getWidth() + 25, (int) getSize().getHeight());
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    }

    private void buildUi() {
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        titleLabel = new JLabel();
        titleLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(titleLabel);
        panel.add(Box.createVerticalStrut(5));
        dateField = new JTextField();
        panel.add(dateField);
        dateField.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(Box.createVerticalStrut(5));
        hintLabel = new JLabel(STRINGS[3]);
        Font font = hintLabel.getFont();
        Font inputFont = new Font(font.getName(), Font.ITALIC, font.getSize());
        hintLabel.setFont(inputFont);
        panel.add(hintLabel);
        panel.add(Box.createVerticalStrut(15));
        JButton cancelButton = AppPaths.createButton(CANCEL, this);
        JButton okButton = AppPaths.createButton(OK, this);
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(cancelButton);
        Container c = getContentPane();
        c.add(panel, STRINGS[2]);
        c.add(buttonPanel, STRINGS[4]);
        getRootPane().setDefaultButton(okButton);
    }

    public static Date getDate() {
        Date date = null;
        String str = dateField.getText();
        if (str != null) {
            try {
                date = dateFormat.parse(str);
            } catch (ParseException e) {

            }
        }
        return date;
    }

    private void updateHint() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2007, 12, 30);
        hintLabel.setText(Messages.getLocalized(STRINGS[1])
            + STRINGS[0] + dateFormat.format(calendar.getTime()));
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        if (command.equals(CANCEL)) {
            result = JOptionPane.CANCEL_OPTION;
            if (!ColumnSpec.flag) {
                setVisible(false);
                return;
            }
        }
        if (command.equals(OK)) {
            if (!isValidInput()) {
                JOptionPane.showMessageDialog(SPVFrame.instance, INVALID);
                return;
            } else {
                result = 1;
            }
        }
        setVisible(false);
    }

    private boolean isValidInput() {
        try {
            dateFormat.parse(dateField.getText());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static void show(Date date, String title) {
        if (dialog == null) {
            dialog = new DatePicker();
        }
        dateFormat = new SimpleDateFormat(Settings.getInstance().getDatePattern());
        dialog.updateHint();
        dialog.titleLabel.setText(title);
        dateField.setText(date == null ? "" : dateFormat.format(date));
        Frame owner = JOptionPane.getFrameForComponent(SPVFrame.instance);
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }

    // A string of fewer than two characters gets its first character masked once more.
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x7f;
        }
        return chars;
    }

    // XOR every character with a repeating five-value key.
    private static String decode(char[] chars) {
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 23;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 127;
                    break;
            }
            chars[i] ^= key;
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
