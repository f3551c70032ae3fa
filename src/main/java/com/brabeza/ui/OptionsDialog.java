package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.brabeza.FormatSettings;
import com.brabeza.ItemSource;

public class OptionsDialog extends JDialog implements ActionListener, ListSelectionListener {
    private static OptionsDialog instance;
    private static JList sectionList;
    public static int result;
    private static final String cancelCommand;
    private static final String okCommand;
    private static final String resetCommand;
    private static final String sampleName;
    private static final String sampleResource;
    private static final String sampleDates;
    private static JPanel currentPanel;
    private static ComponentPanel generalPanel;
    private static ComponentPanel displayPanel;
    private static ComponentPanel datePanel;
    private static ComponentPanel passwordPanel;
    private static ComponentPanel labelColumn;
    private static ComponentPanel fieldColumn;
    private static ComponentPanel rowPanel;
    private static int currentPage;
    private static FixedWidthTextField countField;
    private static JRadioButton radioFixed;
    private static JRadioButton radioRelative;
    private static FixedWidthTextField altCountField;
    private static JComboBox unitCombo;
    private static ButtonGroup unitGroup;
    private static JCheckBox checkBoxA;
    private static JComboBox generalCombo;
    private static JCheckBox checkBoxB;
    private static JLabel formatLabel;
    private static JRadioButton formatRadio1;
    private static JRadioButton formatRadio2;
    private static JRadioButton formatRadio3;
    private static JRadioButton formatRadio4;
    private static ButtonGroup formatGroup;
    private static JComboBox dateCombo;
    private static JComboBox dateChoiceCombo;
    private static JRadioButton radioDate1;
    private static JRadioButton radioDate2;
    private static JRadioButton radioDate3;
    private static ButtonGroup dateGroup;
    private static JCheckBox documentDateBox;
    private static JCheckBox formatOverrideBox;
    private static JCheckBox displayOptionBox;
    private static FixedSizeTextField nameField;
    private static FixedSizeTextField codeField;
    private static FixedSizeTextField lengthField;
    private static JPasswordField passwordField;
    private static JCheckBox passwordToggle;
    private static JLabel passwordLabel;
    private static Dimension fieldSize;
    private static String unitSetting;
    private static int countValue;
    private static int altCountValue;
    private static int altCountSetting;
    private static String comboValue;
    private static boolean checkBoxBValue;
    private static boolean checkBoxAValue;
    private static String formatSetting;
    private static boolean formatOverrideValue;
    private static boolean displayOptionValue;
    private static String formatValue;
    private static String dateOrderKey;
    private static String dateSeparator;
    private static boolean useDocumentDate;
    private static String nameValue;
    private static String codeValue;
    private static int lengthValue;
    private static String passwordValue;
    private static boolean strictValidation;
    private static final String dateKey1;
    private static final String dateKey2;
    private static final String dateKey3;
    private static final String[] decodedStrings;

    static {
        String[] strings = {
                unscramble(unmask("# \""/* YMD */)),
                unscramble(unmask("\r\u0008\u0003\u0012O"/* weeks */)),
                unscramble(unmask("7)?"/* MDY */)),
                unscramble(unmask("\u001e\u000c\u001f\n"/* days */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000cR\u0013\u0019H\u001d]\u0003\u001e"/* options.unit.days */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u000c\u0001\u001c"/* options.general.age */)),
                unscramble(unmask("> ?"/* DMY */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000cO\u001f\u001fH\u0010R\u0019\u0002\u000b\u0009P\u001f\u0019\u0003"/* options.user.incomplete */)),
                unscramble(unmask(")\u0008\u0016\u0018N\u001b\u0019\u0009\u000b\u0006"/* Separator: */)),
                unscramble(unmask("/\u001e\u0003YH\u0012\u0008F\u001d]\u000e\u0008F\u001fS\u0008\u0000\u0007\r\u001c\u0015\u000bF\rT\u001fM\u0016\u000bS\u0010\u0008\u0005\r\u001c\u001c\u0004\n\u001c"/* Use the date format of the project file */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001d]\u000e\u0008\u0015WS\u0008\u0009\u0003\u000b"/* options.dates.order */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001d]\u000e\u0008\u0015"/* options.dates */)),
                unscramble(unmask("-\u0008\u0015\r"/* West */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018E"/* options.display */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\nY\u0019\u0019\u000f\u0016R\u0009"/* options.sections */)),
                unscramble(unmask(")\u0002\u0013\rT"/* South */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018P"/* options.general */)),
                unscramble(unmask("9\u0008\u0008\rY\u0008"/* Center */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000cO\u001f\u001f"/* options.user */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000bY\u0009\u0008\u0012WM\u000f\u0008\u0015\rU\u0015\u0003"/* options.reset.question */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u000b\u000f\u0015Y6\u000c\u0004\u001cP\u0009"/* options.display.fileLabels */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000bY\u0009\u0008\u0012WT\u0013\u0003\u0012"/* options.reset.hint */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u000b\u000f\u0015Y6\u000c\u0004\u001cP\u0009#\u0009\rY"/* options.display.fileLabelsNote */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000bY\u0009\u0008\u0012WH\u0013\u0019\n\u001c"/* options.reset.title */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u001f\u0003\u001aY\u0014\u0019"/* options.general.recent */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u0009\u0007\rY\u0009"/* options.display.dates */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u001f\u0003\nS\u000f\u001f\u0005\u001cO"/* options.display.resources */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u0003\u0007\u0014Y\u0009"/* options.display.names */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\rU\u000e\u0001\u0003"/* options.title */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u0003\u0009\u0017Y"/* options.display.none */)),
                unscramble(unmask("\u0013\u0000\u0007\u001eY\u0009B\u0004\u0018N\u0016\u000c\u0004\u001cPT\n\u000f\u001f"/* images/barlabel.gif */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u0003\u0009\rY\u0009"/* options.display.notes */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u0005\u0003\u0018X\u001f\u001f"/* options.display.header */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000cO\u001f\u001fH\u0017I\u0017\u000f\u0003\u000b"/* options.user.number */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000cO\u001f\u001fH\u0009]\u0009\u001e\u0011\u0016N\u001e"/* options.user.password */)),
                unscramble(unmask("\u007c"/* : */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000cO\u001f\u001fH\u001aS\u001e\u0008"/* options.user.code */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000cO\u001f\u001fH\u0017]\u0017\u0008"/* options.user.name */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000cO\u001f\u001fH\u0009N\u0015\u0019\u0003\u001aH"/* options.user.protect */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u0003\u0003\u000eh\u001b\u000f"/* options.general.newTab */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u000b\u000f\u0015Y\u0009"/* options.general.files */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u0002\u0016\u001cR6\u000c\u0015\r"/* options.general.openLast */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u001e\u0007\u0014Y.\u000c\u0004"/* options.general.sameTab */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u001a\u000f\rT\u0013\u0003"/* options.general.within */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u001e\u000e\u0016K"/* options.general.show */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u0018\u0016\u001d]\u000e\u0008\u0015"/* options.general.updates */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u000f\u001f=Y\u001c\u000c\u0013\u0015H"/* options.general.byDefault */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u0002\u0016\u001cR3\u0003"/* options.general.openIn */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001eY\u0014\u0008\u0014\u0018PT\u0005\u0003\u0018X\u001f\u001f"/* options.general.header */)),
                unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000cR\u0013\u0019H\u000eY\u001f\u0006\u0015"/* options.unit.weeks */))
        };
        decodedStrings = strings;
        result = 2;
        cancelCommand = LocaleStrings.getLocalized(unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001a]\u0014\u000e\u0003\u0015"/* options.cancel */)));
        okCommand = LocaleStrings.getLocalized(unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u0016W"/* options.ok */)));
        resetCommand = LocaleStrings.getLocalized(unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u000bY\u0009\u0008\u0012"/* options.reset */)));
        sampleName = LocaleStrings.getLocalized(unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u001e\u0007\u0014L\u0016\u0008(\u0018Q\u001f"/* options.display.sampleName */)));
        sampleResource = LocaleStrings.getLocalized(unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u001e\u0007\u0014L\u0016\u00084\u001cO\u0015\u0018\u0014\u001aY"/* options.display.sampleResource */)));
        sampleDates = LocaleStrings.getLocalized(unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001dU\u0009\u001d\n\u0018ET\u001e\u0007\u0014L\u0016\u0008\"\u0018H\u001f\u001e"/* options.display.sampleDates */)));
        currentPanel = null;
        generalPanel = null;
        displayPanel = null;
        datePanel = null;
        passwordPanel = null;
        labelColumn = null;
        fieldColumn = null;
        rowPanel = null;
        currentPage = 0;
        countField = null;
        radioFixed = null;
        radioRelative = null;
        altCountField = null;
        unitCombo = null;
        unitGroup = null;
        checkBoxA = null;
        generalCombo = null;
        checkBoxB = null;
        formatLabel = null;
        formatRadio1 = null;
        formatRadio2 = null;
        formatRadio3 = null;
        formatRadio4 = null;
        formatGroup = null;
        dateCombo = null;
        dateChoiceCombo = null;
        radioDate1 = null;
        radioDate2 = null;
        radioDate3 = null;
        dateGroup = null;
        documentDateBox = null;
        formatOverrideBox = null;
        displayOptionBox = null;
        nameField = null;
        codeField = null;
        lengthField = null;
        passwordField = null;
        passwordToggle = null;
        passwordLabel = null;
        fieldSize = new Dimension(180, 20);
        strictValidation = false;
        dateKey1 = LocaleStrings.getLocalized(unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001d]\u000e\u0008\u0015WX\u0017\u0014"/* options.dates.dmy */)));
        dateKey2 = LocaleStrings.getLocalized(unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001d]\u000e\u0008\u0015WQ\u001e\u0014"/* options.dates.mdy */)));
        dateKey3 = LocaleStrings.getLocalized(unscramble(unmask("\u0015\u001d\u0012\u0010S\u0014\u001eH\u001d]\u000e\u0008\u0015WE\u0017\u0009"/* options.dates.ymd */)));
    }

    public static boolean show(Frame frame) {
        return show(frame, 0);
    }

    public static boolean show(Frame frame, int targetPage) {
        if (result == 0) {
            return true;
        } else if (loadSettings()) {
            result = 0;
            if (instance == null) {
                instance = new OptionsDialog(frame);
                if (BoundProperty.dirty) {
                    refreshFields();
                }
            } else {
                refreshFields();
            }
            if (targetPage == 3) {
                strictValidation = true;
            }
            instance.selectPage(targetPage);
            instance.setLocationRelativeTo(frame);
            instance.setVisible(true);
            if (result == 0) {
                result = 2; // closed with the window's close button: as Cancel
            }
            return true;
        } else {
            result = 2;
            return false;
        }
    }

    private OptionsDialog(Frame frame) {
        super(frame, LocaleStrings.getLocalized(decodedStrings[28]), true);

        buildUi();
    }

    private static boolean loadSettings() {
        boolean dirty = BoundProperty.dirty;
        unitSetting = Settings.unitSetting().getCurrentText();
        countValue = Settings.countSetting().getIntValue();
        altCountValue = Settings.altCountValueSetting().getIntValue();
        altCountSetting = Settings.altCountSetting().getIntValue();
        comboValue = Settings.comboSetting().getCurrentText();
        checkBoxBValue = Settings.checkBoxBSetting().getValue();
        checkBoxAValue = Settings.checkBoxASetting().getValue();
        formatSetting = Settings.formatSetting().getCurrentText();
        formatOverrideValue = Settings.checkBoxOSetting().getValue();
        displayOptionValue = Settings.checkBoxPSetting().getValue();
        useDocumentDate = Settings.checkBoxNSetting().getValue();
        ItemSource document = SPVFrame.getDocument();
        if (useDocumentDate && document != null && document.getFormatSettings() != null) {
            FormatSettings formatSettings = document.getFormatSettings();
            String dateFormat;
            switch (DateOrderMap.ordinalMap[formatSettings.getFormatFirst().ordinal()]) {
                case 1:
                    dateFormat = dateKey1;
                    dateOrderKey = decodedStrings[6];
                    if (!dirty) {
                        break;
                    }
                case 2:
                    dateFormat = dateKey2;
                    dateOrderKey = decodedStrings[2];
                    if (!dirty) {
                        break;
                    }
                default:
                    dateFormat = dateKey3;
                    dateOrderKey = decodedStrings[0];
                    break;
            }
            formatValue = DateFormats.formatFor(formatSettings.getValue(), dateFormat);
            dateSeparator = formatSettings.getDateSeparator();
            if (dirty) {
                formatValue = Settings.dateFormatSetting().getCurrentText();
                dateSeparator = Settings.dateSeparatorSetting().getCurrentText();
                dateOrderKey = Settings.dateOrderSetting().getCurrentText();
            }
        } else {
            formatValue = Settings.dateFormatSetting().getCurrentText();
            dateSeparator = Settings.dateSeparatorSetting().getCurrentText();
            dateOrderKey = Settings.dateOrderSetting().getCurrentText();
        }
        nameValue = Settings.nameSetting().getCurrentText();
        codeValue = Settings.codeSetting().getCurrentText();
        lengthValue = Settings.lengthSetting().getIntValue();
        passwordValue = Settings.passwordSetting().getCurrentText();
        refreshDateChoices();
        return true;
    }

    private static boolean saveSettings() {
        boolean dirty = BoundProperty.dirty;
        nameValue = nameField.getText();
        codeValue = codeField.getText();
        if (!new IntRangeVerifier(0, Integer.MAX_VALUE).verify(lengthField) || !countField.getInputVerifier().verify(countField)) {
            return false;
        }
        lengthValue = lengthField.getText().length() > 0 ? Integer.parseInt(lengthField.getText()) : 0;
        if (strictValidation && (Settings.nameSetting().isDefault() || nameValue.length() < 6 || codeValue.length() < 3)) {
            Messages.showMessage(20, decodedStrings[7]);
            return false;
        } else {
            if (passwordToggle.isSelected()) {
                passwordValue = new String(passwordField.getPassword());
                if (dirty) {
                    passwordValue = Settings.passwordSetting().getDefaultText();
                }
            } else {
                passwordValue = Settings.passwordSetting().getDefaultText();
            }
            unitSetting = unitGroup.getSelection().getActionCommand();
            if (unitSetting.equals(LocaleStrings.getLocalized(decodedStrings[5]))) {
                String unit = (String) unitCombo.getSelectedItem();
                String altCountString = altCountField.getText();
                if (unit.equals(LocaleStrings.getLocalized(decodedStrings[4]))) {
                    altCountValue = altCountString.length() > 0 ? Integer.parseInt(altCountString) : 1;
                    unitSetting = decodedStrings[3];
                    if (dirty) {
                        altCountSetting = altCountString.length() > 0 ? Integer.parseInt(altCountString) : 1;
                        unitSetting = decodedStrings[1];
                    }
                } else {
                    altCountSetting = altCountString.length() > 0 ? Integer.parseInt(altCountString) : 1;
                    unitSetting = decodedStrings[1];
                }
            }
            countValue = countField.getText().length() > 0 ? Integer.parseInt(countField.getText()) : 1;
            comboValue = (String) generalCombo.getSelectedItem();
            checkBoxBValue = checkBoxB.isSelected();
            checkBoxAValue = checkBoxA.isSelected();
            formatSetting = formatGroup.getSelection().getActionCommand();
            formatOverrideValue = formatOverrideBox.isSelected();
            displayOptionValue = displayOptionBox.isSelected();
            dateOrderKey = dateGroup.getSelection().getActionCommand();
            String newDateOrder;
            dateOrder:
            {
                if (dateOrderKey.equals(dateKey1)) {
                    newDateOrder = decodedStrings[6];
                    if (!dirty) {
                        break dateOrder;
                    }
                }
                if (dateOrderKey.equals(dateKey2)) {
                    newDateOrder = decodedStrings[2];
                    if (dirty) {
                        newDateOrder = decodedStrings[0];
                    }
                } else {
                    newDateOrder = decodedStrings[0];
                }
            }
            Settings.dateOrderSetting().applyValue(newDateOrder);
            Settings.dateSeparatorSetting().applyValue((String) dateCombo.getSelectedItem());
            DateFormats.initFormats();
            formatValue = DateFormats.formatFor(dateChoiceCombo.getSelectedIndex(), newDateOrder);
            dateSeparator = (String) dateCombo.getSelectedItem();
            useDocumentDate = documentDateBox.isSelected();
            if (countValue < 1) {
                countValue = 1;
            }
            if (countValue > 100) {
                countValue = 100;
            }
            altCountValue = altCountValue < 1 ? 1 : altCountValue;
            if (altCountSetting < 1) {
                altCountSetting = 1;
            }
            Settings.unitSetting().applyValue(unitSetting);
            Settings.countSetting().setValue(countValue);
            Settings.altCountValueSetting().setValue(altCountValue);
            Settings.altCountSetting().setValue(altCountSetting);
            Settings.comboSetting().applyValue(comboValue);
            Settings.checkBoxBSetting().setValue(checkBoxBValue);
            Settings.checkBoxASetting().setValue(checkBoxAValue);
            Settings.formatSetting().applyValue(formatSetting);
            Settings.dateFormatSetting().applyValue(formatValue);
            Settings.dateSeparatorSetting().applyValue(dateSeparator);
            Settings.dateSeparatorSetting().applyValue(dateSeparator);
            Settings.checkBoxNSetting().setValue(useDocumentDate);
            Settings.checkBoxOSetting().setValue(formatOverrideValue);
            Settings.checkBoxPSetting().setValue(displayOptionValue);
            Settings.nameSetting().applyValue(nameValue);
            Settings.codeSetting().applyValue(codeValue);
            Settings.lengthSetting().setValue(lengthValue);
            Settings.passwordSetting().applyValue(passwordValue);
            return true;
        }
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        boolean dirty = BoundProperty.dirty;
        String command = actionEvent.getActionCommand();
        if (command.equals(cancelCommand)) {
            strictValidation = false;
            setVisible(false);
            result = 2;
            if (!dirty) {
                return;
            }
        }
        if (command.equals(okCommand)) {
            if (!saveSettings()) {
                return;
            } else {
                strictValidation = false;
                setVisible(false);
                result = 1;
                if (!dirty) {
                    return;
                }
            }
        }
        if (command.equals(resetCommand)) {
            strictValidation = false;
            int choice = JOptionPane.showConfirmDialog(this, LocaleStrings.getLocalized(decodedStrings[19]) + LocaleStrings.getLocalized(decodedStrings[21]),
                                                       LocaleStrings.getLocalized(decodedStrings[23]), 1);
            switch (choice) {
                case 0: {
                    resetSection(0);
                    resetSection(1);
                    resetSection(2);
                    resetSection(3);
                    currentPanel.revalidate();
                    currentPanel.repaint();
                    if (dirty) {
                        resetSection(currentPage);
                        currentPanel.revalidate();
                        currentPanel.repaint();
                    }
                    break;
                }
                case 1: {
                    resetSection(currentPage);
                    currentPanel.revalidate();
                    currentPanel.repaint();
                    break;
                }
                default:
                    break;
            }
            if (!dirty) {
                return;
            }
        }
        if (command.equals(LocaleStrings.getLocalized(decodedStrings[20]))) {
            updateFormatEnabled();
            if (formatOverrideBox.isSelected()) {
                Messages.showMessage(10, decodedStrings[22]);
            }
        }
    }

    private static void updateFormatEnabled() {
        boolean enabled = !formatOverrideBox.isSelected();
        formatRadio1.setEnabled(enabled);
        formatRadio2.setEnabled(enabled);
        formatRadio3.setEnabled(enabled);
        formatRadio4.setEnabled(enabled);
    }

    private void selectPage(int page) {
        boolean dirty = BoundProperty.dirty;
        if (null != currentPanel) {
            getContentPane().remove(currentPanel);
        }
        currentPage = page;
        switch (currentPage) {
            case 0:
                currentPanel = generalPanel;
                if (!dirty) {
                    break;
                }
            case 1:
                currentPanel = displayPanel;
                if (!dirty) {
                    break;
                }
            case 2:
                currentPanel = datePanel;
                if (!dirty) {
                    break;
                }
            case 3:
                currentPanel = passwordPanel;
                break;
        }
        getContentPane().add(currentPanel, decodedStrings[17]);
        sectionList.setSelectedIndex(currentPage);
        currentPanel.revalidate();
        currentPanel.repaint();
    }

    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        selectPage(sectionList.getSelectedIndex());
    }

    private void resetSection(int section) {
        boolean dirty = BoundProperty.dirty;
        switch (section) {
            case 0: {
                Settings.unitSetting().resetToDefault();
                Settings.countSetting().resetToDefault();
                Settings.altCountValueSetting().resetToDefault();
                Settings.altCountSetting().resetToDefault();
                Settings.comboSetting().resetToDefault();
                Settings.checkBoxBSetting().resetValue();
                Settings.checkBoxASetting().resetValue();
                if (!dirty) {
                    break;
                }
            }
            case 1: {
                Settings.formatSetting().resetToDefault();
                Settings.checkBoxOSetting().resetValue();
                Settings.checkBoxPSetting().resetValue();
                if (!dirty) {
                    break;
                }
            }
            case 2: {
                Settings.dateFormatSetting().resetToDefault();
                Settings.dateOrderSetting().resetToDefault();
                Settings.dateSeparatorSetting().resetToDefault();
                Settings.checkBoxNSetting().resetValue();
                if (!dirty) {
                    break;
                }
            }
            case 3: {
                Settings.nameSetting().resetToDefault();
                Settings.codeSetting().resetToDefault();
                Settings.lengthSetting().resetToDefault();
                Settings.passwordSetting().resetToDefault();
                break;
            }
        }
        loadSettings();
        refreshFields();
    }

    private static void refreshFields() {
        boolean dirty = BoundProperty.dirty;
        boolean isFixed = unitSetting.equals(LocaleStrings.getLocalized(decodedStrings[24]));
        radioFixed.setSelected(isFixed);
        radioRelative.setSelected(!isFixed);
        countField.setText(Integer.toString(countValue));
        if (unitSetting.equals(decodedStrings[1])) {
            altCountField.setText(Integer.toString(altCountSetting));
            unitCombo.setSelectedItem(decodedStrings[1]);
            if (dirty) {
                altCountField.setText(Integer.toString(altCountValue));
                unitCombo.setSelectedItem(decodedStrings[3]);
            }
        } else {
            altCountField.setText(Integer.toString(altCountValue));
            unitCombo.setSelectedItem(decodedStrings[3]);
        }
        generalCombo.setSelectedItem(comboValue);
        checkBoxB.setSelected(checkBoxBValue);
        checkBoxA.setSelected(checkBoxAValue);
        formatChoice:
        {
            if (formatSetting.equals(LocaleStrings.getLocalized(decodedStrings[27]))) {
                formatRadio2.setSelected(true);
                if (!dirty) {
                    break formatChoice;
                }
            }
            if (formatSetting.equals(LocaleStrings.getLocalized(decodedStrings[26]))) {
                formatRadio3.setSelected(true);
                if (!dirty) {
                    break formatChoice;
                }
            }
            if (formatSetting.equals(LocaleStrings.getLocalized(decodedStrings[25]))) {
                formatRadio4.setSelected(true);
                if (dirty) {
                    formatRadio1.setSelected(true);
                }
            } else {
                formatRadio1.setSelected(true);
            }
        }

        String order = Settings.dateOrderSetting().getCurrentText();
        radioDate1.setSelected(order.equals(decodedStrings[6]));
        radioDate2.setSelected(order.equals(decodedStrings[2]));
        radioDate3.setSelected(order.equals(decodedStrings[0]));
        int detectedOrder = DateFormats.detectDateOrderIndex();
        if (detectedOrder != -1) {
            dateChoiceCombo.setSelectedIndex(detectedOrder);
            if (dirty) {
                dateChoiceCombo.setSelectedItem(DateFormats.defaultFormat(Settings.dateOrderSetting().getCurrentText()));
            }
        } else {
            dateChoiceCombo.setSelectedItem(DateFormats.defaultFormat(Settings.dateOrderSetting().getCurrentText()));
        }
        String separator = Settings.dateSeparatorSetting().getCurrentText();
        dateCombo.setSelectedItem(separator);
        formatOverrideBox.setSelected(formatOverrideValue);
        updateFormatEnabled();
        displayOptionBox.setSelected(displayOptionValue);
        nameField.setText(nameValue);
        codeField.setText(codeValue);
        lengthField.setText(Integer.toString(lengthValue));
        if (Settings.passwordSetting().isDefault()) {
            passwordValue = "";
        }

        passwordToggle.setSelected(!passwordValue.equals(""));
        passwordField.setText(passwordValue);
        updatePasswordVisibility();
    }

    private void buildUi() {
        setResizable(false);
        setSize((int) AppPaths.scaleByFontScale(430.0f), (int) AppPaths.scaleByFontScale(320.0f));
        Vector items = new Vector();
        items.add(LocaleStrings.getLocalized(decodedStrings[16]));
        items.add(LocaleStrings.getLocalized(decodedStrings[13]));
        items.add(LocaleStrings.getLocalized(decodedStrings[11]));
        items.add(LocaleStrings.getLocalized(decodedStrings[18]));
        sectionList = new JList(items);
        JScrollPane listScroll = new JScrollPane(sectionList);
        listScroll.setPreferredSize(new Dimension(120, 40));
        listScroll.setAlignmentX(0.0f);
        JPanel sectionPanel = new JPanel();
        sectionPanel.setLayout(new BoxLayout(sectionPanel, 3));
        JLabel sectionsLabel = new JLabel(LocaleStrings.getLocalized(decodedStrings[14]));
        sectionsLabel.setLabelFor(sectionList);
        sectionPanel.add(sectionsLabel);
        sectionPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        sectionPanel.add(listScroll);
        sectionPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        buildSections();
        selectPage(0);
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, 2));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.add(Box.createHorizontalGlue());
        JButton resetButton = makeButton(resetCommand);
        JButton cancelButton = makeButton(cancelCommand);
        JButton okButton = makeButton(okCommand);
        buttonPanel.add(resetButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(cancelButton);
        Container contentPane = getContentPane();
        contentPane.add(sectionPanel, decodedStrings[12]);
        contentPane.add(currentPanel, decodedStrings[17]);
        contentPane.add(buttonPanel, decodedStrings[15]);
        sectionList.addListSelectionListener(this);
        getRootPane().setDefaultButton(okButton);
        refreshFields();
    }

    private void buildSections() {
        double multiplier = AppPaths.isSupportedLocale() ? 1.3 : 1.0;
        Dimension checkSize = new Dimension((int) (AppPaths.scaleByFontScale(220.0f) * multiplier), 30);
        int spacing = 12;
        buildGeneralSection(checkSize, spacing);
        buildDisplaySection(checkSize, spacing);
        buildDateSection(checkSize, spacing);
        buildPasswordSection(checkSize, spacing);
    }

    private void buildPasswordSection(Dimension bounds, int spacing) {
        passwordPanel = newPanel();
        int labelWidth = (int) AppPaths.scaleByFontScale(65.0f);
        int fieldWidth = (int) AppPaths.scaleByFontScale(160.0f);
        int height = (int) AppPaths.scaleByFontScale(150.0f);
        int step = (int) AppPaths.scaleByFontScale(15.0f);
        labelColumn = new ComponentPanel(new Dimension(labelWidth, height), 1);
        fieldColumn = new ComponentPanel(new Dimension(fieldWidth, height), 1);
        rowPanel = new ComponentPanel(new Dimension((int) bounds.getWidth(), 200), 0);
        labelColumn.addComponent(AppPaths.verticalStrut((int) AppPaths.scaleByFontScale(4.0f)));
        labelColumn.addLabel(LocaleStrings.getLocalized(decodedStrings[37]));
        labelColumn.addComponent(AppPaths.verticalStrut(step));
        nameField = new FixedSizeTextField(this);
        fieldColumn.addComponent(nameField);
        fieldColumn.addComponent(AppPaths.createVerticalSpacer());
        labelColumn.addLabel(LocaleStrings.getLocalized(decodedStrings[36]));
        labelColumn.addComponent(AppPaths.verticalStrut(step));
        codeField = new FixedSizeTextField(this);
        fieldColumn.addComponent(codeField);
        fieldColumn.addComponent(AppPaths.createVerticalSpacer());
        labelColumn.addLabel(LocaleStrings.getLocalized(decodedStrings[33]));
        labelColumn.addComponent(AppPaths.verticalStrut(step));
        lengthField = new FixedSizeTextField(this);
        fieldColumn.addComponent(lengthField);
        fieldColumn.addComponent(AppPaths.createVerticalSpacer());
        passwordField = new SizedPasswordField(this);
        passwordField.enableInputMethods(true);
        passwordToggle = new JCheckBox(LocaleStrings.getLocalized(decodedStrings[38]));
        InvokeAction action = new InvokeAction(this);
        passwordToggle.addActionListener(action);
        passwordLabel = new JLabel(LocaleStrings.getLocalized(decodedStrings[34]) + decodedStrings[35]);
        rowPanel.addComponent(labelColumn);
        rowPanel.addComponent(fieldColumn);
        passwordPanel.addComponents(new Component[]{makeLabel(LocaleStrings.getLocalized(decodedStrings[18])),
                Box.createVerticalStrut(spacing),
                rowPanel,
                passwordToggle});
    }

    private static void updatePasswordVisibility() {
        if (passwordToggle.isSelected()) {
            labelColumn.addComponent(passwordLabel);
            fieldColumn.addComponent(passwordField);
            if (BoundProperty.dirty) {
                labelColumn.remove(passwordLabel);
                fieldColumn.remove(passwordField);
            }
        } else {
            labelColumn.remove(passwordLabel);
            fieldColumn.remove(passwordField);
        }
        labelColumn.revalidate();
        labelColumn.repaint();
        rowPanel.revalidate();
        rowPanel.repaint();
    }

    private void buildGeneralSection(Dimension bounds, int spacing) {
        generalPanel = newPanel();
        ComponentPanel rowA = new ComponentPanel(bounds, 0);
        ComponentPanel rowB = new ComponentPanel(bounds, 0);
        ComponentPanel rowC = new ComponentPanel(bounds, 0);
        ComponentPanel rowD = new ComponentPanel(bounds, 0);
        ComponentPanel rowE = new ComponentPanel(bounds, 0);
        radioFixed = rowA.addRadioButton(LocaleStrings.getLocalized(decodedStrings[24]), unitSetting.equals(LocaleStrings.getLocalized(decodedStrings[24])));
        StringBuffer label = new StringBuffer(radioFixed.getText());
        label.append(decodedStrings[35]);
        radioFixed.setText(label.toString());
        rowA.addLabel(LocaleStrings.getLocalized(decodedStrings[44]));
        countField = rowA.addTextField(Integer.toString(countValue), 1, 100, 3);
        rowA.addLabel(LocaleStrings.getLocalized(decodedStrings[40]));
        rowA.setLayout(new BoxLayout(rowA, 0));
        if (altCountValue < 1) {
            altCountValue = 0;
        }
        if (altCountSetting < 1) {
            altCountSetting = 0;
        }
        radioRelative = rowB.addRadioButton(LocaleStrings.getLocalized(decodedStrings[5]),
                                            unitSetting.equals(decodedStrings[3]) || unitSetting.equals(decodedStrings[1]));
        label = new StringBuffer(radioRelative.getText());
        label.append(decodedStrings[35]);
        radioRelative.setText(label.toString());
        rowB.addLabel(LocaleStrings.getLocalized(decodedStrings[43]));
        Vector unitItems = new Vector();
        unitItems.add(LocaleStrings.getLocalized(decodedStrings[4]));
        unitItems.add(LocaleStrings.getLocalized(decodedStrings[49]));
        String selectedValue;
        String selectedUnit;
        if (unitSetting.equals(decodedStrings[1])) {
            selectedValue = Integer.toString(altCountSetting);
            selectedUnit = LocaleStrings.getLocalized(decodedStrings[49]);
            if (BoundProperty.dirty) {
                selectedValue = Integer.toString(altCountValue);
                selectedUnit = LocaleStrings.getLocalized(decodedStrings[4]);
            }
        } else {
            selectedValue = Integer.toString(altCountValue);
            selectedUnit = LocaleStrings.getLocalized(decodedStrings[4]);
        }
        altCountField = rowB.addTextField(selectedValue, 1, 100, 3);
        rowB.addLabel(" ");
        unitCombo = rowB.addComboBox(unitItems, selectedUnit);
        OptionsItemListener listener = new OptionsItemListener(this);
        unitCombo.addItemListener(listener);
        boolean fixedSelected = unitSetting.equals(LocaleStrings.getLocalized(decodedStrings[24]));
        radioFixed.setSelected(fixedSelected);
        radioRelative.setSelected(!fixedSelected);
        unitGroup = new ButtonGroup();
        unitGroup.add(radioFixed);
        unitGroup.add(radioRelative);
        checkBoxA = rowC.addCheckBox(LocaleStrings.getLocalized(decodedStrings[41]), checkBoxAValue);
        Vector comboItems = new Vector();
        comboItems.add(LocaleStrings.getLocalized(decodedStrings[42]));
        comboItems.add(LocaleStrings.getLocalized(decodedStrings[39]));
        rowD.addLabel(LocaleStrings.getLocalized(decodedStrings[47]));
        generalCombo = rowD.addComboBox(comboItems, comboValue);
        rowD.addLabel(LocaleStrings.getLocalized(decodedStrings[46]));
        checkBoxB = rowE.addCheckBox(LocaleStrings.getLocalized(decodedStrings[45]), checkBoxBValue);
        generalPanel.addComponents(new Component[]{makeLabel(LocaleStrings.getLocalized(decodedStrings[48])),
                Box.createVerticalStrut(spacing),
                rowA,
                rowB,
                rowC,
                rowD,
                rowE});
    }

    private void buildDisplaySection(Dimension bounds, int spacing) {
        boolean dirty = BoundProperty.dirty;
        displayPanel = newPanel();
        ComponentPanel rowA = new ComponentPanel(bounds, 0);
        String formatKey1 = LocaleStrings.getLocalized(decodedStrings[29]);
        String formatKey2 = LocaleStrings.getLocalized(decodedStrings[27]);
        String formatKey3 = LocaleStrings.getLocalized(decodedStrings[26]);
        String formatKey4 = LocaleStrings.getLocalized(decodedStrings[25]);
        String iconKey = "";
        iconText:
        {
            if (formatSetting.equals(formatKey1)) {
                iconKey = "";
                if (!dirty) {
                    break iconText;
                }
            }
            if (formatSetting.equals(formatKey2)) {
                iconKey = sampleName;
                if (!dirty) {
                    break iconText;
                }
            }
            if (formatSetting.equals(formatKey3)) {
                iconKey = sampleResource;
                if (!dirty) {
                    break iconText;
                }
            }
            if (formatSetting.equals(formatKey4)) {
                iconKey = sampleDates;
            }
        }
        formatLabel = rowA.addIconLabel(iconKey, new ImageIcon(AppPaths.getBaseDir() + decodedStrings[30]));
        formatRadio1 = rowA.addRadioButton(formatKey1, formatSetting.equals(formatKey1));
        formatRadio2 = rowA.addRadioButton(formatKey2, formatSetting.equals(formatKey2));
        formatRadio3 = rowA.addRadioButton(formatKey3, formatSetting.equals(formatKey3));
        formatRadio4 = rowA.addRadioButton(formatKey4, formatSetting.equals(formatKey4));
        formatGroup = new ButtonGroup();
        formatGroup.add(formatRadio1);
        formatGroup.add(formatRadio2);
        formatGroup.add(formatRadio3);
        formatGroup.add(formatRadio4);
        ClearTextListener clearListener = new ClearTextListener(this);
        formatRadio1.addActionListener(clearListener);
        CopyTextActionListener copyListener = new CopyTextActionListener(this);
        formatRadio2.addActionListener(copyListener);
        RefreshTextAction refreshAction = new RefreshTextAction(this);
        formatRadio3.addActionListener(refreshAction);
        TextRefreshListener refreshListener = new TextRefreshListener(this);
        formatRadio4.addActionListener(refreshListener);
        ComponentPanel rowB = new ComponentPanel(bounds, 0);
        formatOverrideBox = rowB.addCheckBox(LocaleStrings.getLocalized(decodedStrings[20]), formatOverrideValue);
        formatOverrideBox.addActionListener(this);
        ComponentPanel rowC = new ComponentPanel(bounds, 0);
        displayOptionBox = rowC.addCheckBox(LocaleStrings.getLocalized(decodedStrings[31]), displayOptionValue);
        displayPanel.addComponents(new Component[]{makeLabel(LocaleStrings.getLocalized(decodedStrings[32])),
                Box.createVerticalStrut(spacing),
                formatLabel,
                formatRadio1,
                formatRadio2,
                formatRadio3,
                formatRadio4,
                rowB,
                rowC});
    }

    private void buildDateSection(Dimension bounds, int spacing) {
        datePanel = newPanel();
        datePanel.add(makeLabel(LocaleStrings.getLocalized(decodedStrings[11])));
        datePanel.add(Box.createVerticalStrut(spacing));
        datePanel.addLabel(LocaleStrings.getLocalized(decodedStrings[10]));
        radioDate1 = datePanel.addRadioButton(dateKey1, false);
        radioDate2 = datePanel.addRadioButton(dateKey2, false);
        radioDate3 = datePanel.addRadioButton(dateKey3, false);
        ResetActionListener2 listener = new ResetActionListener2(this);
        radioDate1.addActionListener(listener);
        radioDate2.addActionListener(listener);
        radioDate3.addActionListener(listener);
        dateGroup = new ButtonGroup();
        dateGroup.add(radioDate1);
        dateGroup.add(radioDate2);
        dateGroup.add(radioDate3);
        String selectedDate = Settings.dateFormatSetting().getCurrentText();
        String selectedSeparator = Settings.dateSeparatorSetting().getCurrentText();
        Vector dateItems = DateFormats.formatAll(Calendar.getInstance().getTime(), Settings.dateOrderSetting().getCurrentText());
        ComponentPanel rowA = new ComponentPanel(bounds, 0);
        dateChoiceCombo = rowA.addComboBox(dateItems, selectedDate);
        ComponentPanel rowB = new ComponentPanel(bounds, 0);
        rowB.addLabel(decodedStrings[8]);
        dateCombo = rowB.addComboBox(LocaleStrings.labels, selectedSeparator);
        ProfileSelectionListener profileListener = new ProfileSelectionListener(this, selectedSeparator);
        dateCombo.addItemListener(profileListener);
        datePanel.add(rowB);
        datePanel.add(rowA);
        datePanel.add(Box.createVerticalStrut(spacing));
        ComponentPanel rowC = new ComponentPanel(bounds, 0);
        documentDateBox = rowC.addCheckBox(decodedStrings[9], useDocumentDate);
        datePanel.add(documentDateBox);
    }

    private ComponentPanel newPanel() {
        ComponentPanel panel = new ComponentPanel(new Dimension(240, 200), 1);
        panel.setBorder(BorderFactory.createEmptyBorder(25, 10, 10, 10));
        return panel;
    }

    private JButton makeButton(String command) {
        JButton button = new JButton(command);
        button.setActionCommand(command);
        button.addActionListener(this);
        return button;
    }

    private JLabel makeLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(label.getFont().getName(), 1, label.getFont().getSize()));
        return label;
    }

    private static void refreshDateChoices() {
        boolean dirty = BoundProperty.dirty;
        if (null != dateChoiceCombo) {
            String selectedFormat;
            dateOrder:
            {
                if (radioDate1.isSelected()) {
                    selectedFormat = decodedStrings[6];
                    if (!dirty) {
                        break dateOrder;
                    }
                }
                if (radioDate2.isSelected()) {
                    selectedFormat = decodedStrings[2];
                    if (dirty) {
                        selectedFormat = decodedStrings[0];
                    }
                } else {
                    selectedFormat = decodedStrings[0];
                }
            }
            int selectedIndex = dateChoiceCombo.getSelectedIndex();
            dateChoiceCombo.removeAllItems();
            Iterator iterator = DateFormats.formatAll(Calendar.getInstance().getTime(), selectedFormat).iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                dateChoiceCombo.addItem(value);
                if (dirty) {
                    dateChoiceCombo.setSelectedItem(DateFormats.defaultFormat(selectedFormat));
                    return;
                }
            }
            if (selectedIndex != -1) {
                dateChoiceCombo.setSelectedIndex(selectedIndex);
                if (!dirty) {
                    return;
                }
            }
            dateChoiceCombo.setSelectedItem(DateFormats.defaultFormat(selectedFormat));
        }
    }

    static void refreshPasswordState() {
        updatePasswordVisibility();
    }

    static int getAltCountSetting() {
        return altCountSetting;
    }

    static FixedWidthTextField getAltCountField() {
        return altCountField;
    }

    static int getCountValue() {
        return altCountValue;
    }

    static JLabel getFormatLabel() {
        return formatLabel;
    }

    static String getSampleName() {
        return sampleName;
    }

    static String getSampleResource() {
        return sampleResource;
    }

    static String getSampleDates() {
        return sampleDates;
    }

    static void refreshDates() {
        refreshDateChoices();
    }

    static JComboBox getDateCombo() {
        return dateCombo;
    }

    static Dimension getFieldSize() {
        return fieldSize;
    }

    // First step of decoding an encrypted string constant: single-character values get an extra mask.
    private static char[] unmask(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x3c;
        }
        return chars;
    }

    // Second step: each character is XORed with a repeating five-value key.
    private static String unscramble(char[] chars) {
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 121;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars).intern();
    }
}
