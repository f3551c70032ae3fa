package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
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

public class DateInputDialog extends JDialog implements ActionListener {

    private static DateInputDialog instance = null;
    private static PickerMode mode = PickerMode.DATE;
    private static JTextField inputField;
    private static String inputText = "";
    private static SimpleDateFormat dateFormat;
    private static Date selectedDate = null;
    private static final String cancelLabel = Messages.getLocalized(decode(toChars(" $C1n,\u007fT$o!4["/* button.cancel */)));
    private static final String okLabel = Messages.getLocalized(decode(toChars(" $C1n,\u007fX."/* button.ok */)));

    // 1 when the input was confirmed, 2 when the dialog was cancelled
    private static int result = 2;

    public DateInputDialog(Frame frame) {
        super(frame, "", true);
    }

    public static void show(final Component parent, PickerMode mode) {
        Frame frame = JOptionPane.getFrameForComponent(parent);
        if (instance == null) {
            instance = new DateInputDialog(frame);
        }
        DateInputDialog.mode = mode;
        result = 2;
        instance.setLocationRelativeTo(frame);
        rebuild();
    }

    public static void rebuild() {
        DateInputDialog dialog = instance;
        dialog.getContentPane().removeAll();
        dialog.setModal(true);
        JButton bCancel;
        JButton bOk;

        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.LINE_AXIS));
        p.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 20));
        p.add(Box.createHorizontalGlue());
        bOk = createButton(okLabel);
        bCancel = createButton(cancelLabel);
        p.add(bOk);
        p.add(Box.createRigidArea(new Dimension(10, 0)));
        p.add(bCancel);


        inputField = new JTextField(10);
        inputField.setMaximumSize(new Dimension(60, 18));
        selectedDate = null;

        JLabel label = new JLabel();
        switch (mode) {
            case DATE:
                dialog.setTitle(Messages.getLocalized(decodedStrings[6]));
                dateFormat = DateFormats.createDateFormat();
                String formatText = dateFormat.toPattern().toUpperCase();
                label.setText(Messages.getLocalized(decodedStrings[1]) + decodedStrings[0] + formatText + decodedStrings[3]);
                if (FilterToolBar.modeFlag == 0) {
                    break;
                }
            case BIGDECIMAL:
                dialog.setTitle(Messages.getLocalized(decodedStrings[5]));
                inputField.setInputVerifier(new DateInputVerifier());
                NumberFormat numberFormat = SPVFrame.getDocument().getCurrencyFormat();
                String sample = "";
                if (numberFormat != null) {
                    String s = numberFormat.format(1.0);
                    sample = s.substring(0, 1);
                }
                label.setText(Messages.getLocalized(decodedStrings[2]) + decodedStrings[0] + sample + decodedStrings[3]);
                break;
        }

        label.setFont(new Font(label.getFont().getName(), Font.PLAIN, label.getFont().getSize() + 2));

        ComponentPanel q = new ComponentPanel(new Dimension(190, 30), 0, 5);
        q.add(label);
        q.addComponent(Box.createHorizontalGlue());
        q.add(inputField);
        dialog.getContentPane().add(Box.createRigidArea(new Dimension(0, 30)));
        dialog.getContentPane().add(q, decodedStrings[7]);
        dialog.getContentPane().add(p, decodedStrings[4]);
        instance.setSize(200, 100);
        instance.setResizable(false);
        instance.getRootPane().setDefaultButton(bOk);
        instance.setVisible(true);
    }

    private static JButton createButton(String caption) {
        JButton b = new JButton(caption);
        b.setActionCommand(caption);
        b.addActionListener(instance);
        return b;
    }

    public void actionPerformed(ActionEvent event) {
        int r = FilterToolBar.modeFlag;
        String ac = event.getActionCommand();
        if (ac.equals(cancelLabel)) {
            result = 2;
            setVisible(false);
            if (r == 0) return;
        }
        if (ac.equals(okLabel)) {
            inputText = inputField.getText();
            switch (mode) {
                case DATE:
                    selectedDate = parseDate(inputText);
                    result = 1;
                    setVisible(false);
                    if (r == 0) return;
                    break;
                case BIGDECIMAL:
                    if (!inputField.getInputVerifier().verify(inputField)) return;
                    break;
                default:
                    return;
            }
            result = 1;
            setVisible(false);
        }
    }

    private static Date parseDate(String val) {
        Date date = null;
        try {
            date = dateFormat.parse(val);
        } catch (ParseException e) {
            // unparsable input leaves the date unset
        }
        return date;
    }

    public static int getResult() {
        return result;
    }

    public static String getInputText() {
        return inputText;
    }

    public static Date getSelectedDate() {
        return selectedDate;
    }

    private static char[] toChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 1;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        int pos = 0;
        do {
            int key;
            switch (pos % 5) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 1;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
            pos++;
        } while (pos < chars.length);
        return new String(chars).intern();
    }

    private static final String[] decodedStrings;

    // The dialog texts are stored XOR-encoded and decoded when the class loads.
    static {
        String[] encoded = new String[] {"by"/*  ( */, "&8V)n%\u007fS$u'\u007fG7n/!C"/* dialog.date.prompt */, "&8V)n%\u007fV(n7?Ckq0>Z5u"/* dialog.amount.prompt */, "kq\u0017"/* )   */, "\u0011>B1i"/* South */, "&8V)n%\u007fV(n7?Cku+%[ "/* dialog.amount.title */, "&8V)n%\u007fS$u'\u007fC,u.4"/* dialog.date.title */, "\u000c>E1i"/* North */};
        decodedStrings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decodedStrings[index] = decode(toChars(encoded[index]));
        }
    }
}
