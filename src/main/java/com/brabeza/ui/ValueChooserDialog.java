package com.brabeza.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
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
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class ValueChooserDialog extends JDialog
    implements ActionListener
{

    private static final String labels[] = {
        decodeString(decodeChars("x\u0015v\u001eiI"/* Center */)), decodeString(decodeChars("M\u0011t\u001fiX\u0018w\u0005\u007f^\u00026\u001eeO\u001c}"/* valuechooser.title */)), decodeString(decodeChars("x\u0015v\u001eiI"/* Center */)), decodeString(decodeChars("M\u0011t\u001fiX\u0018w\u0005\u007f^\u00026\u0006mY\u0015t"/* valuechooser.label */)), decodeString(decodeChars("\u0001P"/* :  */)), decodeString(decodeChars("h\u001fm\u001ed"/* South */))
    };
    private static ValueChooserDialog instance = null;
    public static int result = 2;
    private static final String cancelCommand = LocaleStrings.getLocalized(decodeString(decodeChars("Y\u0005l\u001ecU^{\u000bbX\u0015t"/* button.cancel */)));
    private static final String okCommand = LocaleStrings.getLocalized(decodeString(decodeChars("Y\u0005l\u001ecU^w\u0001"/* button.ok */)));
    private static final String blankItem = LocaleStrings.getLocalized(decodeString(decodeChars("M\u0011t\u001fiX\u0018w\u0005\u007f^\u00026\u0008`Z\u001es"/* valuechooser.blank */)));
    private static JPanel panel = null;
    private static JComboBox comboBox = null;
    private static JTextField textField = null;
    private static LookupTable source = null;
    private static String selectedValue = null;
    private static IdStringMap handler = null;
    public static int column = -1;

    ValueChooserDialog()
    {
        super(SPVFrame.instance);
        boolean flag = ColumnSpec.flag;
        setModal(true);
        setResizable(false);
        buildLayout();
        getContentPane().add(panel, labels[0]);
        pack();
        handler = new IdStringMap(this);
        setSize(25 + (int)getSize().getWidth(), (int)getSize().getHeight());
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setTitle(LocaleStrings.getLocalized(labels[1]));
        if(SPVFrame.messageCount != 0)
            ColumnSpec.flag = !flag;
    }

    public static void show(LookupTable recordtablemodel, int i)
    {
        source = recordtablemodel;
        column = i;
        Frame frame = JOptionPane.getFrameForComponent(SPVFrame.instance);
        if(instance == null)
            instance = new ValueChooserDialog();
        populateItems();
        result = 2;
        instance.setLocationRelativeTo(frame);
        instance.setVisible(true);
    }

    public void setVisible(boolean flag)
    {
        if(flag)
        {
            comboBox.addActionListener(this);
            textField.setEditable(false);
            textField.setEnabled(false);
            textField.setText("");
            if(ColumnSpec.flag)
                comboBox.removeActionListener(this);
        } else
        {
            comboBox.removeActionListener(this);
        }
        super.setVisible(flag);
    }

    private static void populateItems()
    {
        int i = 0;
        boolean flag = ColumnSpec.flag;
        TreeSet treeset = new TreeSet();
        comboBox.removeAllItems();
        comboBox.addItem("");
        comboBox.addItem(blankItem);
        while(i < source.getRecordCount())
        {
            Object obj = source.getCellValue(i, column);
            if(null != obj)
            {
                String s;
                if(obj instanceof Date)
                {
                    s = DateFormats.formatWithDefault((Date)obj);
                    if(flag)
                        s = obj.toString();
                } else
                {
                    s = obj.toString();
                }
                if(treeset.add(s))
                    comboBox.addItem(s);
            }
            i++;
            if(flag)
                break;
        }
    }

    private void enableTextField()
    {
        textField.setEditable(true);
        textField.setEnabled(true);
    }

    private void disableTextField()
    {
        textField.setEditable(false);
        textField.setEnabled(false);
    }

    private void buildLayout()
    {
        selectedValue = null;
        JButton jbutton = createButton(cancelCommand);
        JButton jbutton1 = createButton(okCommand);
        comboBox = new JComboBox();
        panel = new JPanel();
        textField = new JTextField();
        textField.setEditable(false);
        textField.setEnabled(false);
        panel.setLayout(new BoxLayout(panel, 1));
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JLabel jlabel = new JLabel(LocaleStrings.getLocalized(labels[3]) + labels[4]);
        jlabel.setAlignmentX(0.0F);
        comboBox.setAlignmentX(0.0F);
        panel.add(jlabel);
        panel.add(Box.createVerticalStrut(5));
        panel.add(comboBox);
        panel.add(Box.createVerticalStrut(5));
        panel.add(textField);
        panel.add(Box.createVerticalStrut(10));
        JPanel jpanel = new JPanel();
        jpanel.setLayout(new BoxLayout(jpanel, 2));
        jpanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        jpanel.add(Box.createHorizontalGlue());
        jpanel.add(jbutton1);
        jpanel.add(Box.createRigidArea(new Dimension(10, 0)));
        jpanel.add(jbutton);
        Container container = getContentPane();
        container.add(panel, labels[2]);
        container.add(jpanel, labels[5]);
        getRootPane().setDefaultButton(jbutton1);
    }

    private JButton createButton(String s)
    {
        JButton jbutton = new JButton(s);
        jbutton.setActionCommand(s);
        jbutton.addActionListener(this);
        return jbutton;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        boolean flag = ColumnSpec.flag;
        String s = actionevent.getActionCommand();
        Object obj = actionevent.getSource();
        if(obj.equals(comboBox))
        {
            if(comboBox.getSelectedItem().equals(blankItem))
            {
                enableTextField();
                if(!flag)
                    return;
            }
            disableTextField();
            if(!flag)
                return;
        }
        if(s.equals(cancelCommand))
        {
            result = 2;
            if(!flag)
            {
                setVisible(false);
                return;
            }
        }
        if(s.equals(okCommand))
        {
            selectedValue = (String)comboBox.getSelectedItem();
            if(blankItem.equals(selectedValue))
                selectedValue = textField.getText();
            if(selectedValue == null || "".equals(selectedValue.trim()))
            {
                result = 2;
                if(flag)
                    result = 1;
            } else
            {
                result = 1;
            }
        }
        setVisible(false);
    }

    public static boolean isRelevantType(int i)
    {
        if(instance == null)
            instance = new ValueChooserDialog();
        return i >= 150 && i <= 179 || i == 1;
    }

    public static String getValue()
    {
        return selectedValue;
    }

    public static IdStringMap getHandler()
    {
        if(instance == null)
            instance = new ValueChooserDialog();
        return handler;
    }

    public static boolean isBlankSelected()
    {
        return comboBox.getSelectedItem().equals(blankItem);
    }

    // First stage of the string deobfuscation: one-character literals get their only character flipped.
    private static char[] decodeChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 0xc;
        return ac;
    }

    // Second stage of the string deobfuscation: XOR with a repeating five-value key.
    private static String decodeString(char ac[])
    {
        for(int j = 0; j < ac.length; j++)
        {
            int key;
            switch(j % 5)
            {
            case 0:
                key = 59;
                break;
            case 1:
                key = 112;
                break;
            case 2:
                key = 24;
                break;
            case 3:
                key = 106;
                break;
            default:
                key = 12;
                break;
            }
            ac[j] = (char)(ac[j] ^ key);
        }
        return (new String(ac)).intern();
    }
}
