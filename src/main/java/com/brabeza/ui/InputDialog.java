package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A dialog box which allows the user to input a string value.
 * <p/>
 *
 */

public class InputDialog extends JDialog implements ActionListener {
    private static InputDialog instance = null;

    /** Indicates the result of showing this dialog. */
    public static int result = 2;

    /** The 'cancel' button label. */
    private static final String cancelLabel = LocaleStrings.getLocalized(decrypt(decrypt("rA{8\u0014~\u001al-\u0015sQc"/* button.cancel */)));

    /** The 'ok' button label. */
    private static final String okLabel = LocaleStrings.getLocalized(decrypt(decrypt("rA{8\u0014~\u001a`'"/* button.ok */)));

    /** The 'paste' button label. */
    private static final String pasteLabel = LocaleStrings.getLocalized(decrypt(decrypt("|]l)\u0015sQ!<\u001ac@j"/* licence.paste */)));

    /** The 'help' button label. */
    private static final String helpLabel = LocaleStrings.getLocalized(decrypt(decrypt("rA{8\u0014~\u001ag)\u0017`"/* button.help */)));

    /** The 'link' button label. */
    private static final String linkLabel = LocaleStrings.getLocalized(decrypt(decrypt("|]l)\u0015sQ!.\u000ei"/* licence.buy */)));

    /** The panel used to display components relating to the input dialog. */
    private static JPanel fieldPanel = null;

    /** The area on which the user types information. */
    private static JTextField inputField = null;
    /** Area containing a warning to the user about this input. */
    private static JLabel warningLabel = null;

    /** The value entered by the user. */
    public static String getValue() {
        return value;
    }

    /** The value entered by the user. */
    private static String value = "";

    /** Is a warning required? */
    private static boolean showWarning = false;

    /** If false, a message is shown when the user cancels. */
    private static boolean warnOnCancel = false;

    /**
     * The constructor used by this class to build its instance.
     *
     * @param parent the parent frame of this dialog.
     */
    private InputDialog(Frame parent) {
        super(parent);
        buildLayout();
        pack();
        setDefaultCloseOperation(HIDE_ON_CLOSE);
    }

    /**
     * Display a dialog box which allows input.
     * @param component the component determining the parent frame of this dialog.
     * @param warn whether a warning label is shown above the input box.
     * @param warn1 if false, a message is shown when the user cancels.
     */
    public static void show(Component component, boolean warn,
                            boolean warn1) {
        boolean disable = BoundProperty.dirty;
        Frame parent = JOptionPane.getFrameForComponent(component);
        showWarning = warn;
        warnOnCancel = warn1;
        if (instance == null) {
            instance = new InputDialog(parent);
        }
        if (warningLabel != null && !warn) {
            // Then a warning was initially displayed, but is now redundant
            fieldPanel.remove(warningLabel);
            warningLabel = null;
            instance.pack();
        }
        instance.setLocationRelativeTo(parent);
        instance.setVisible(true);
        if (SPVFrame.messageCount != 0) {
            BoundProperty.dirty = !disable;
        }
    }

    /**
     * Build the gui in this dialog.
     */
    private void buildLayout() {
        setModal(true);
        setResizable(false);

        // Create the buttons.

        JButton cancel = createButton(cancelLabel);
        JButton ok = createButton(okLabel);
        JButton paste = createButton(pasteLabel);
        JButton link = createButton(linkLabel);
        JButton help = createButton(helpLabel);


        // Create the panel containing the input fields.
        inputField = new JTextField();
        JLabel 
                statementLabel = new JLabel(LocaleStrings.getLocalized(strings[0]));
        fieldPanel = new JPanel();
        fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
        fieldPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        if (showWarning) {
            warningLabel = new JLabel(LocaleStrings.getLocalized(strings[2]));
            fieldPanel.add(warningLabel);
        }
        fieldPanel.add(statementLabel);
        fieldPanel.add(inputField);

        // Create the button panel on which the buttons are placed.
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(paste);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(link);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(help);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(ok);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(cancel);
        Container container = getContentPane();
        container.add(fieldPanel, strings[3]);
        container.add(buttonPanel, strings[1]);

        getRootPane().setDefaultButton(ok);

        getContentPane().add(fieldPanel, strings[3]);

        // Set the title, etc.
        setTitle(LocaleStrings.getLocalized(strings[4]));
    }

    /**
     * Create a button with the given action name.
     *
     * @param action the name of the action associated with this button.
     * @return the newly created button.
     */
    private JButton createButton(String action) {
        JButton button = new JButton(action);
        button.setActionCommand(action);
        button.addActionListener(this);
        return button;
    }

    /**
     * The method to be run when one of the buttons is pressed.
     *
     * @param e the event triggering this method call.
     */
    public void actionPerformed(ActionEvent e) {
        boolean disable = BoundProperty.dirty;
        String command = e.getActionCommand();
        if (command.equals(cancelLabel)) {
            if (!warnOnCancel) {
                Messages.showMessage(20, strings[9]);
            }
            result = 2;
            setVisible(false);
            if (!disable) {
                return;
            }
        }
        if (command.equals(okLabel)) {
            value = inputField.getText().trim();
            result = 1;
            setVisible(false);
            if (!disable) {
                return;
            }
        }
        if (command.equals(linkLabel)) {
            AppPaths.validateFile(LocaleStrings.getLocalized(strings[10]));
            if (!disable) {
                return;
            }
        }
        if (command.equals(helpLabel)) {
            AppPaths.validateFile(LocaleStrings.getLocalized(strings[11]));
            if (!disable) {
                return;
            }
        }
        if (command.equals(pasteLabel)) {
            pasteFromClipboard();
        }
    }

    /** Determine whether the clipboard contains text, and paste it in the appropriate place if it does. */
    private void pasteFromClipboard() {
        try {
            String text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getContents(this)
                    .getTransferData(DataFlavor.stringFlavor);
            if (null != text) {
                inputField.setText(text.trim());
                Messages.logInfo(strings[6] + text);
            }
        }
        catch (UnsupportedFlavorException t) {
            Messages.showMessage(20, strings[8]);
        }
        catch (IOException t) {
            Messages.logSevere(strings[7] + t.getMessage());
        }
        catch (Exception t) {
            Messages.logSevere(strings[5] + t.getMessage());
        }
    }

    private static String decrypt(char[] strings) {
        for (int index = 0; index < strings.length; index++) {
            char code = strings[index];
            switch (index % 5) {
                case 0:
                    code ^= 16;
                    break;
                case 1:
                    code ^= 52;
                    break;
                case 2:
                    code ^= 15;
                    break;
                case 3:
                    code ^= 76;
                    break;
                default:
                    code ^= 123;
            }
            strings[index] = code;
        }
        return new String(strings).intern();
    }

    private static char[] decrypt(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 123;
        }
        return chars;
    }

    private static final String[] strings = {
            decrypt(decrypt("|]l)\u0015sQ!)\u0015dQ}\u0007\u001ei"/* licence.enterKey */)),
            decrypt(decrypt("C[z8\u0013"/* South */)),
            decrypt(decrypt("|]l)\u0015sQ!;\u001abZf\"\u001c"/* licence.warning */)),
            decrypt(decrypt("SQa8\u001eb"/* Center */)),
            decrypt(decrypt("|]l)\u0015sQ!(\u0012qX`+Ud]{ \u001e"/* licence.dialog.title */)),
            decrypt(decrypt("@U|8\u001e0Rn%\u0017uP5l"/* Paste failed:  */)),
            decrypt(decrypt("@U|8\u001et\u0014c%\u0018uZl)[{Qvv["/* Pasted licence key:  */)),
            decrypt(decrypt("D\\jl\u0018|]\u007f.\u0014qFkl\u0018\u007fAc([~[{l\u0019u\u0014})\u001at\u000e/"/* The clipboard could not be read:  */)),
            decrypt(decrypt("|]l)\u0015sQ!/\u0017yDm#\u001abP!\"\u0014DQw8"/* licence.clipboard.noText */)),
            decrypt(decrypt("|]l)\u0015sQ!/\u001a~Wj \u0017uP"/* licence.cancelled */)),
            decrypt(decrypt("|]l)\u0015sQ!.\u000ei\u001az>\u0017"/* licence.buy.url */)),
            decrypt(decrypt("|]l)\u0015sQ!$\u001e|D!9\u0009|"/* licence.help.url */)),
    };

}
