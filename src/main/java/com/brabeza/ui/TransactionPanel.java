package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import com.brabeza.Amount;
import com.brabeza.DurationUnit;
import com.brabeza.Task;

/**
 * Panel that switches between a selection view (mode 0) and three entry
 * modes (1 add, 2 edit, 3 remove), each with its own editing area.
 */
public class TransactionPanel extends ComponentPanel 
    implements ActionListener {

    public static int layoutVersion;
    // Radio button labels, also used as action commands, for modes 1 to 3
    private static final String modeOneCommand;
    private static final String modeTwoCommand;
    private static final String modeThreeCommand;
    
    // Returns to the selection view
    private static final String resetCommand;
    // Applies the entry, or opens the selected mode in the selection view
    private static final String submitCommand;
    // Opens the help page
    private static final String helpCommand;

    // Choices for the unit combo box; the second is the default selection
    private static final String fieldLabelOne;
    private static final String defaultFieldLabel;
    private static final String fieldLabelThree;
    private static final String fieldLabelFour;
    private static final String fieldLabelFive;
    // Action button label while idle
    private static final String idleLabel;
    // Action button label while active
    private static final String activeLabel;
    // Encoded texts and message keys
    private static final String labels[];
    private static Vector<String> fieldNames;
    private static TransactionPanel instance;
    private static ComponentPanel viewPanel;
    private static ComponentPanel addPanel;
    private static ComponentPanel editPanel;
    private static ComponentPanel removePanel;
    private static ComponentPanel buttonPanel;
    private static ButtonGroup modeGroup;
    private static JButton submitButton;
    private static JButton resetButton;
    private static JButton helpButton;
    private static JButton actionButton;
    private static Task currentAccount;
    private static int mode;
    private static Dimension panelSize;
    private static ComponentPanel dateSection;
    private static ComponentPanel radioSection;
    private static ComponentPanel valueSection;
    private static ComponentPanel secondSection;
    private static ComponentPanel actionSection;
    private static ComponentPanel headerSection;
    private static DateField dateField;
    private static DateField secondDateField;
    private static FixedWidthTextField amountField;
    private static FixedWidthTextField quantityField;
    private static JComboBox unitCombo;
    private static JLabel titleLabel;
    private static JLabel hintLabel;
    private static final Dimension labelSize;
    private static final Dimension buttonSize;
    private static final Dimension spacerSize;

    static {
        String locale[] = {
                "4c\u0011A\\\u007f\u007f\u0000^J'hKFK%d\u0009wD%h"/* entry.remove.untilDate */,
                "4c\u0011A\\\u007fl\u0001W\u000b0`\nFK%"/* entry.add.amount */,
                "4c\u0011A\\\u007f~\u0004E@5"/* entry.saved */,
                "4c\u0011A\\\u007fh\u0017AJ##\u0015VW2h\u000bG"/* entry.error.percent */,
                "4c\u0011A\\\u007fh\u0001ZQ\u007f}\u0000AF4c\u0011"/* entry.edit.percent */,
                "4c\u0011A\\\u007fh\u0017AJ##\u0004^J$c\u0011"/* entry.error.amount */,
                "4c\u0011A\\\u007fh\u0017AJ##\nCQ8b\u000b"/* entry.error.option */,
                "4c\u0011A\\\u007fh\u0017AJ##\u0014FD?y\u000cG\\"/* entry.error.quantity */,
                "4c\u0011A\\\u007fh\u0017AJ##\u0001RQ4"/* entry.error.date */,
                "4c\u0011A\\\u007f\u007f\u0000^J'hKRH>x\u000bG"/* entry.remove.amount */,
                "4c\u0011A\\\u007fi\u0004G@"/* entry.date */,
                "4c\u0011A\\\u007fn\rRK6h"/* entry.change */,
                "4c\u0011A\\\u007fh\u0001ZQ\u007f\u007f\u0000^D8c\u000c]B"/* entry.edit.remaining */,
                "4c\u0011A\\\u007fh\u0001ZQ\u007fz\nAN"/* entry.edit.work */,
                "4c\u0011A\\\u007fh\u0001ZQ\u007fd\u000b"/* entry.edit.in */,
                "4c\u0011A\\\u007fh\u0001ZQ\u007f}\u0000AF4c\u0011`L6c"/* entry.edit.percentSign */,
                "4c\u0011A\\\u007fl\u0001W\u000b$c\u0011ZI\u0015l\u0011V"/* entry.add.untilDate */,
                "4c\u0011A\\\u007fl\u0001W\u000b5l\u0011V"/* entry.add.date */,
                "4c\u0011A\\\u007fy\u0017ZD="/* entry.trial */,
                "\\"/* ( */,
                "\u005d"/* ) */,
                "9h\u0009C\n4c\u0011A\\\u007fe\u0011^I"/* help/entry.html */,
                "4c\u0011A\\\u007fb\u0015VK"/* entry.open */,
                "4c\u0011A\\\u007fy\u0004@N"/* entry.task */
        };
        for (int index = 0; index < locale.length; index++) {
            locale[index] = decodeString(xorChars(locale[index]));
        }
        labels = locale;
        layoutVersion = 2;
        String s = "";
        
        modeOneCommand = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007f`\nW@\u007fl\u0001W"/* entry.mode.add */)));
        modeTwoCommand = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007f`\nW@\u007fh\u0001ZQ"/* entry.mode.edit */)));
        modeThreeCommand = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007f`\nW@\u007f\u007f\u0000^J'h"/* entry.mode.remove */)));
        resetCommand = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fo\u0004PN"/* entry.back */)));
        submitCommand = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fl\u0015CI("/* entry.apply */)));
        helpCommand = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fe\u0000_U"/* entry.help */)));
        fieldLabelOne = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fx\u000bZQ\u007f`\u000c]P%h\u0016"/* entry.unit.minutes */)));
        defaultFieldLabel = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fx\u000bZQ\u007fe\nFW\""/* entry.unit.hours */)));
        fieldLabelThree = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fx\u000bZQ\u007fi\u0004JV"/* entry.unit.days */)));
        fieldLabelFour = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fx\u000bZQ\u007fz\u0000VN\""/* entry.unit.weeks */)));
        fieldLabelFive = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fx\u000bZQ\u007f`\n]Q9~"/* entry.unit.months */)));
        idleLabel = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fc\nG@"/* entry.note */)));
        activeLabel = LocaleStrings.getLocalized(decodeString(xorChars("4c\u0011A\\\u007fc\nG@\u0002h\u0011"/* entry.noteSet */)));
    
        TransactionPanel.fieldNames = new Vector();
        TransactionPanel.fieldNames.add(fieldLabelOne);
        TransactionPanel.fieldNames.add(defaultFieldLabel);
        TransactionPanel.fieldNames.add(fieldLabelThree);
        TransactionPanel.fieldNames.add(fieldLabelFour);
        TransactionPanel.fieldNames.add(fieldLabelFive);
        TransactionPanel.instance = null;
        TransactionPanel.viewPanel = null;
        TransactionPanel.addPanel = null;
        TransactionPanel.editPanel = null;
        TransactionPanel.removePanel = null;
        TransactionPanel.buttonPanel = null;
        TransactionPanel.modeGroup = null;
        TransactionPanel.submitButton = null;
        TransactionPanel.resetButton = null;
        TransactionPanel.helpButton = null;
        TransactionPanel.actionButton = null;
        TransactionPanel.currentAccount = null;
        TransactionPanel.mode = 1;
        TransactionPanel.panelSize = new Dimension(680, 22);
        TransactionPanel.dateSection = null;
        TransactionPanel.radioSection = null;
        TransactionPanel.valueSection = null;
        TransactionPanel.secondSection = null;
        TransactionPanel.actionSection = null;
        TransactionPanel.headerSection = null;
        TransactionPanel.dateField = null;
        TransactionPanel.secondDateField = null;
        TransactionPanel.amountField = null;
        TransactionPanel.quantityField = null;
        unitCombo = new JComboBox();
        titleLabel = null;
        TransactionPanel.hintLabel = null;
        labelSize = new Dimension((int) AppPaths.scaleByFontScale(180.0f), 22);
        buttonSize = new Dimension((int) AppPaths.scaleByFontScale(60.0f), 22);
        spacerSize = new Dimension(0, 3);
    }

    public TransactionPanel(Dimension d, int p, int s) {
        super(d, p, s);
        viewPanel = new ComponentPanel(new Dimension(1000, (int) d.getHeight()),
                p, s);
        addPanel = new ComponentPanel(d, p, s);
        editPanel = new ComponentPanel(d, p, s);
        removePanel = new ComponentPanel(d, p, s);
        instance = this;
        // Create the persistent date fields
        dateField = new DateField(this, null);
        secondDateField = new DateField(this, null);
        // Create internal components
        initComponents();
    }

    private void initComponents() {
        dateSection = new ComponentPanel(panelSize, 0);
        radioSection = new ComponentPanel(panelSize, 0);
        valueSection = new ComponentPanel(panelSize, 0);
        secondSection = new ComponentPanel(panelSize, 0);
        actionSection = new ComponentPanel(panelSize, 0);
        headerSection = new ComponentPanel(panelSize, 0);
        // Buttons
        submitButton = AppPaths.createButton(submitCommand, this);
        buttonPanel = new ComponentPanel(panelSize, 0);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        // Button bar
        ShowDialogAction dialogAction =
            new ShowDialogAction(this, idleLabel);
        actionButton = new JButton(dialogAction);
        helpButton = AppPaths.createButton(helpCommand, this);
        resetButton = AppPaths.createButton(resetCommand, this);
        // Start in the selection view
        mode = 0;
        redraw();
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(helpButton);       
    }

    private static String getDatePattern() {
        SimpleDateFormat dateFormat = DateFormats.createDateFormat();
        String p = dateFormat.toPattern();
        return labels[19] + p.toLowerCase() + labels[20];
    }

    private static void redraw() {
        showMode(mode);
    }

    public static void showMode(int m) {
        boolean c = flag;
        mode = m;
        instance.setVisible(false);
        instance.removeAll();
        SimpleDateFormat dateFormat = DateFormats.createDateFormat();
        String p = dateFormat.toPattern();
        String message = labels[19] + p.toLowerCase() + labels[20];
        titleLabel = new JLabel(message);
        hintLabel = new JLabel(message);
        headerSection.removeAll();
        dateSection.removeAll();
        radioSection.removeAll();
        valueSection.removeAll();
        secondSection.removeAll();
        actionSection.removeAll();
        clearStatus();
        switch(mode) {
            case 0:
                buildViewMode();
                if (!c) break;
            case 1:
                buildAddMode();
                if (!c) break;
            case 2:
                buildEditMode();
                if (!c) break;
            case 3:
                buildRemoveMode();
                break;
            default:
                break;
        }
        layoutButtons();
        instance.add(buttonPanel);
        instance.setVisible(true);
    }

    /**
     * Parses a date typed by the user. Warns and returns null when the
     * text is empty or not a valid date.
     */ 
    private Date parseDate(String s) {
        if(null == s || (s.length() == 0)) {            
            // The date is invalid
            Messages.showWarning(
                LocaleStrings.getLocalized(labels[8]));
            return null;
        }
        SimpleDateFormat sdf = DateFormats.createDateFormat();        
        sdf.setLenient(false);
        try {
            return sdf.parse(s);
        } catch(ParseException e) {
            // The date is invalid
            Messages.showWarning(
                LocaleStrings.getLocalized(labels[8]));
            return null;
        }
    }

    /**
     * Resets the action button label and clears the status text.
     */
    private static void clearStatus() {
        actionButton.setText(idleLabel);
        MessageDialog.showText("");
    }

    /**
     * Shows a notice and opens the options dialog when the settings
     * report so or hold an empty key.
     */
    public static void showTrialWarning() {
        if(Settings.getInstance().isUnregistered() || Settings.getInstance().getRegistrationKey().equals("")) {
            Messages.showMessage(20, labels[18]);                
            OptionsDialog.show(SPVFrame.instance, 3);
        }
    }

    /**
     * Builds components for the View mode on the transaction panel.
     */ 
    private static void buildViewMode() {
        viewPanel.removeAll();
        
        // Header row
        headerSection.addLabel(LocaleStrings.getLocalized(labels[23]));
        headerSection.addDefaultComponents();

        // Name field is bold
        Font font = headerSection.getFont();
        Font boldFont =
            new Font(font.getName(), Font.BOLD, font.getSize());
        String name = SPVFrame.getDocument().getName();
        FixedSizeLabel nameLabel = 
		    new FixedSizeLabel(name, labelSize, boldFont);
        headerSection.addComponent(nameLabel);
        
        // The second label is italic
        Font italicFont = new Font(font.getName(), Font.ITALIC, font.getSize());

        FixedSizeLabel dateLabel;
        dateLabel = new FixedSizeLabel(LocaleStrings.getLocalized(
            labels[11]), labelSize, italicFont);
        dateSection.addComponent(dateLabel);

        // Add mode
        JRadioButton button1 = radioSection.addRadioButton(
            modeOneCommand, false);
        // Edit mode
        JRadioButton button2 = valueSection.addRadioButton(
            modeTwoCommand, false);
        // Remove mode
        JRadioButton button3 = secondSection.addRadioButton(
            modeThreeCommand, false);
        // Group the mode buttons
        modeGroup = new ButtonGroup();
        modeGroup.add(button1);
        modeGroup.add(button2);
        modeGroup.add(button3);

        // Add the top-level component panels in the proper order
        viewPanel.setLayout(new BoxLayout(viewPanel, BoxLayout.Y_AXIS));
        viewPanel.add(headerSection);
        viewPanel.add(dateSection);
        viewPanel.add(radioSection);
        viewPanel.add(valueSection);
        viewPanel.add(secondSection);

        submitButton.setText(LocaleStrings.getLocalized(
            labels[22]));
        buttonPanel.add(resetButton);
        instance.add(viewPanel);
    }

    /**
     * Builds components for the Add mode on the transaction panel.
     */ 
    private static void buildAddMode() {
        ComponentPanel panel = addPanel;

        // Date row
        dateSection.addLabel(
            LocaleStrings.getLocalized(labels[17]));
        dateSection.add(AppPaths.createHorizontalSpacer());
        dateSection.add(dateField);
        dateSection.add(AppPaths.createHorizontalSpacer());
        dateSection.addLabel(getDatePattern());
        
        radioSection.addLabel(LocaleStrings.getLocalized(
            labels[11]));
        
        // First option: amount with unit
        JRadioButton button1 = valueSection.addRadioButton(
            LocaleStrings.getLocalized(labels[1]), false);
        valueSection.add(AppPaths.createHorizontalSpacer());
        amountField = valueSection.addTextField(
            "", 0, Short.MAX_VALUE, 3);
        valueSection.add(AppPaths.createHorizontalSpacer());
        unitCombo = valueSection.addComboBox(fieldNames, defaultFieldLabel);

        // Second option: a second date
        JRadioButton button2 = secondSection.addRadioButton(
            LocaleStrings.getLocalized(labels[16]), false);
        quantityField = new FixedWidthTextField("", 6);
        secondSection.add(AppPaths.createHorizontalSpacer());
        secondSection.add(quantityField);
        secondSection.add(AppPaths.createHorizontalSpacer());
        secondSection.add(hintLabel);

        // Set up the mode buttons
        modeGroup = new ButtonGroup();
        modeGroup.add(button1);
        modeGroup.add(button2);

        // Add the action button
        actionSection.add(actionButton);

        // Add the top-level component panels in the proper order
        panel.removeAll();
        panel.add(dateSection);
        panel.add(radioSection);
        panel.add(valueSection);
        panel.add(secondSection);
        panel.add(Box.createRigidArea(spacerSize));
        panel.add(actionSection);
                
        // Change the submit button label
        submitButton.setText(submitCommand);
        buttonPanel.remove(resetButton);
        instance.add(panel);
    }

    /**
     * Builds components for the Edit mode on the transaction panel.
     */ 
    private static void buildEditMode() {
        dateSection.addLabel(LocaleStrings.getLocalized(
            labels[10]));
        dateSection.add(AppPaths.createHorizontalSpacer());
        dateSection.add(dateField);
        dateSection.add(AppPaths.createHorizontalSpacer());
        dateSection.add(titleLabel);

        radioSection.addLabel(LocaleStrings.getLocalized(
            labels[11]));
        
        // First option: a value from 0 to 100
        JRadioButton button1 = valueSection.addRadioButton(
            LocaleStrings.getLocalized(labels[4]), false);
        valueSection.add(AppPaths.createHorizontalSpacer());
        amountField = valueSection.addTextField(
            "", 0, 100, 10);
        valueSection.add(AppPaths.createHorizontalSpacer());
        valueSection.addLabel(LocaleStrings.getLocalized(labels[15]));

        // Second option: amount with unit
        JRadioButton button2 = secondSection.addRadioButton(
            LocaleStrings.getLocalized(labels[13]), false);
        secondSection.add(AppPaths.createHorizontalSpacer());
        quantityField = secondSection.addTextField(
            "", 0, Short.MAX_VALUE, 10);
        secondSection.add(AppPaths.createHorizontalSpacer());
        secondSection.addLabel(LocaleStrings.getLocalized(labels[14]));
        secondSection.add(AppPaths.createHorizontalSpacer());
        unitCombo = secondSection.addComboBox(fieldNames, defaultFieldLabel);
        secondSection.add(AppPaths.createHorizontalSpacer());
        secondSection.addLabel(LocaleStrings.getLocalized(
            labels[12]));

        // Add the mode buttons
        modeGroup = new ButtonGroup();
        modeGroup.add(button1);
        modeGroup.add(button2);

        // Add the action button
        actionSection.add(actionButton);

        // Add the top-level component panels in the proper order
        editPanel.removeAll();
        editPanel.add(dateSection);
        editPanel.add(radioSection);
        editPanel.add(valueSection);
        editPanel.add(secondSection);
        editPanel.add(Box.createRigidArea(spacerSize));
        editPanel.add(actionSection);

        // Change the submit button label
        submitButton.setText(submitCommand);
        buttonPanel.add(resetButton);
        instance.add(editPanel);
    }

    /**
     * Builds components for the Remove mode on the transaction panel.
     */ 
    private static void buildRemoveMode() {
        dateSection.addLabel(LocaleStrings.getLocalized(
            labels[10]));
        dateSection.add(AppPaths.createHorizontalSpacer());
        dateSection.add(dateField);
        dateSection.add(AppPaths.createHorizontalSpacer());
        dateSection.add(titleLabel);

        radioSection.addLabel(LocaleStrings.getLocalized(
            labels[11]));
        
        // First option: a second date
        JRadioButton button1 = valueSection.addRadioButton(
            LocaleStrings.getLocalized(labels[0]), false);
        valueSection.add(AppPaths.createHorizontalSpacer());
        valueSection.add(secondDateField);
        valueSection.add(AppPaths.createHorizontalSpacer());
        valueSection.add(hintLabel);

        // Second option: amount with unit
        JRadioButton button2 = secondSection.addRadioButton(
            LocaleStrings.getLocalized(labels[9]), false);
        secondSection.add(AppPaths.createHorizontalSpacer());
        quantityField = secondSection.addTextField(
            "", 0, Short.MAX_VALUE, 10);
        secondSection.add(AppPaths.createHorizontalSpacer());
        unitCombo = secondSection.addComboBox(fieldNames, defaultFieldLabel);
        
        // Add the mode buttons
        modeGroup = new ButtonGroup();
        modeGroup.add(button1);
        modeGroup.add(button2);

        // Add the action button
        actionSection.add(actionButton);

        // Add the top-level component panels in the proper order
        removePanel.removeAll();
        removePanel.add(dateSection);
        removePanel.add(radioSection);
        removePanel.add(valueSection);
        removePanel.add(secondSection);
        removePanel.add(Box.createRigidArea(spacerSize));
        removePanel.add(actionSection);

        // Change the submit button label
        submitButton.setText(submitCommand);
        buttonPanel.add(resetButton);
        instance.add(removePanel);
    }

    /**
     * Resets all data to the original state.
     */ 
    public static void reset() {
        mode = 0;
        clearInputs();
        redraw();
    }

    public static void setAccount(Task bal) {
        currentAccount = bal;
    }

    /**
     * Clears all data from inputs.
     */ 
    private static void clearInputs() {
        if(null != dateField) {
            dateField.setText("");
        }
        if(null != secondDateField) {
            secondDateField.setText("");
        }
        if(null != amountField) {
            amountField.setText("");
        }
        if(null != quantityField) {
            quantityField.setText("");
        }
        if((null != unitCombo)) {
            if(unitCombo.getItemCount() > 0)
                unitCombo.setSelectedIndex(0);
        }
    }

    /**
     * Builds an entry from the inputs of the current mode and validates
     * it against the current task.
     */ 
    private boolean saveEntry() {
        final boolean c = flag;
        EntryBuilder builder = new EntryBuilder();
        builder.setTask(currentAccount);
        ButtonModel bm = null;
        Date date1 = null;
        String text;
        String command;
        // Extract data common to all modes,
        // the entry date
        date1 = parseDate(dateField.getText());
        // The selected option decides which fields are read
        bm = modeGroup.getSelection();
        if(bm == null) {
            // No option selected
            Messages.showCoded(labels[6]);
            return false;
        } else {
            command = bm.getActionCommand();
            if(null == command) {
                return false;
            }
        }
        if(null == date1) {
            dateField.requestFocusInWindow();
            return false;
        }
        builder.setNote(MessageDialog.getText());
        switch(mode) { 
            case 1:
                builder.setDate(date1);     
                if(command.equals(
                    LocaleStrings.getLocalized(labels[1]))) {
                    double amount;
                    DurationUnit quantity1Unit = 
                        DurationUnit.getInstance(unitCombo.getSelectedIndex());
        		    text = amountField.getText();
                    if(text.length() == 0) {
                        Messages.showCoded(labels[5]);
                        amountField.requestFocusInWindow();
                        return false;
                    }
                    amount = Integer.parseInt(text);
                    builder.setAmount(new Amount(amount, quantity1Unit,
                        SPVFrame.getDocument()));
                    if (!c) break;
                }
                date1 = parseDate(quantityField.getText());
                if(null == date1) {
                    quantityField.requestFocusInWindow();
                    return false;
                }
                builder.setSecondDate(date1);
                if (!c) break;
            case 2:
                builder.setReferenceDate(date1);
                if(command.equals(
                    LocaleStrings.getLocalized(labels[4]))) {
                    text = amountField.getText();
                    if(text.length() == 0) {
                        Messages.showCoded(labels[3]);
                        amountField.requestFocusInWindow();
                        return false;
                    }
                    int amount = Integer.parseInt(text);
                    builder.setPercent(amount);
                    if (!c) break;
                }
                DurationUnit billingUnit = 
                    DurationUnit.getInstance(unitCombo.getSelectedIndex());
                text = quantityField.getText();
                if(text.length() == 0) {
                    Messages.showCoded(labels[5]);
                    quantityField.requestFocusInWindow();
                    return false;
                }
                double billQuantity = (double) Double.parseDouble(text);
                builder.setEditAmount(new Amount(billQuantity, billingUnit,
                    SPVFrame.getDocument()));
                if (!c) break;
            case 3:
                builder.setReferenceDate(date1);
                if(command.equals(
                    LocaleStrings.getLocalized(labels[0]))) {
                    // The second date comes from its own field
                    date1 = parseDate(secondDateField.getText());
                    if(null == date1) {
                        secondDateField.requestFocusInWindow();
                        return false;
                    }
                    builder.setEndDate(date1);
                    if (!c) break;
                }
                DurationUnit lastBillingUnit = 
                    DurationUnit.getInstance(unitCombo.getSelectedIndex());
                text = quantityField.getText();
                if(text.length() == 0) {
                    Messages.showCoded(labels[7]);
                    quantityField.requestFocusInWindow();
                    return false;
                }
                double lastQuantity = (double) Double.parseDouble(text);
                builder.setRemoveAmount(new Amount(lastQuantity, lastBillingUnit,
                    SPVFrame.getDocument()));
              default:
        }
        ArrayList errors = builder.validate(currentAccount);
        if(!errors.isEmpty()) {
            Messages.showDialog(10,
                (String) errors.get(0));
            return false;
        }
        Messages.showDialog(10,
            LocaleStrings.getLocalized(labels[2]) + " " +
            builder.getSummary());
        clearStatus();
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        boolean c = flag;
        SPVFrame.beginBusy();
        String command = event.getActionCommand();
        if(command.equals(submitCommand)) {
            submit: {
                if(mode == 0) {
                    // In the selection view, submit opens the chosen mode
                    ButtonModel bm = modeGroup.getSelection();
                    if(bm == null) {
                        break submit;
                    }
                    String modeCommand = bm.getActionCommand();
                    select: {
                        if(modeCommand.equals(modeOneCommand)) {
                            mode = 1;
                            if (!c) break select;
                        }
                        if(modeCommand.equals(modeTwoCommand)) {
                            mode = 2;
                            if (!c) break select;
                        }
                        if(!modeCommand.equals(modeThreeCommand)) {
                            break submit;
                        }
                        mode = 3;
                    }
                    redraw();
                    if (!c) break submit;
                }
                if(saveEntry()) {
                    reset();
                }
            }
            if (!c) {
                SPVFrame.endBusyQuietly();
                return;
            }
        }
        if(command.equals(resetCommand)) {
            showMode(0);
            if (!c) {
                SPVFrame.endBusyQuietly();
                return;
            }
        }
        if(command.equals(helpCommand)) {
            AppPaths.validateFile(
                AppPaths.buildJavaOptions() + labels[21]);
        }
        SPVFrame.endBusyQuietly();
    }

    private static void layoutButtons() {
        buttonPanel.removeAll();
        buttonPanel.add(Box.createHorizontalGlue());
        switch(mode) {
            case 3:
            case 2:
            case 1:
                buttonPanel.add(resetButton);
                buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            default:
        }
        buttonPanel.add(helpButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(submitButton);
    }

    /**
     * Switches the action button label between active and idle.
     */ 
    static void setActive(boolean b) {
        actionButton.setText(b ? activeLabel : idleLabel);
    }

    static Dimension getButtonSize() {
        return buttonSize;
    }

    
    // Returns strings of two or more chars unchanged; a single char gets
    // an extra mask, and an empty string keeps the loop spinning.
    private static char[] xorChars(String s) {
	    char[] result = s.toCharArray();
	    int length;
	    do {
		    length = result.length;
		    if(length >= 2) {
			    return result;
		    }
	    } while(length == 0);
	    result[0] ^= '%';
	    return result;
    }
    
    // XORs each char with a five-value key cycle. The first char is
    // always masked, so an empty array fails here.
    private static String decodeString(final char[] result) {
	    int end = result.length;
	    int i = 0;
	    do {
		    switch(i % 5) {
			    case 0: result[i] ^= 'Q'; break;
			    case 1: result[i] ^= '\r'; break;
			    case 2: result[i] ^= 'e'; break;
			    case 3: result[i] ^= '3'; break;
			    default: result[i] ^= '%';
		    }
		    i++;
	    } while(i < end);
	    return new String(result).intern();
    }
    
    public static boolean flag;
}
