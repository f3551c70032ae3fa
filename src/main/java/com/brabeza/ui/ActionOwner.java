package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ActionOwner extends LinkedPanel {

    private JButton helpButton;
    private JButton listButton;
    public JButton exitMenuButton;
    public JButton openMenuButton;
    private JButton logoButton;
    private JButton settingsButton;
    public JButton saveMenuButton;
    private JButton recentButton0;
    private JButton recentButton1;
    private JButton recentButton2;
    private JButton recentButton3;
    public JButton printMenuButton;
    private JSeparator separatorTop;
    private JSeparator separatorBottom;
    private JSeparator separatorLeft;
    private JSeparator separatorHeader;
    private JSeparator separatorLogo;
    private JSeparator separatorSettings;

    private void updateIcon() {
        logoButton.setIcon(new ImageIcon(AppPaths.getDataDir() + labels[29]));
    }

    private void updateLabels() {
        logoButton.setText(" " + Messages.getLocalized(labels[4]));
        exitMenuButton.setText(labels[6] + Messages.getLocalized(labels[5]) + labels[3]);
        openMenuButton.setLabel(labels[6] + Messages.getLocalized(labels[5]) + labels[0]);
        printMenuButton.setText(labels[6] + Messages.getLocalized(labels[8]));
        saveMenuButton.setLabel(labels[6] + Messages.getLocalized(labels[1]));
        listButton.setLabel(labels[6] + Messages.getLocalized(labels[2]));
        settingsButton.setLabel(labels[6] + Messages.getLocalized(labels[7]));
    }

    public ActionOwner() {
        int sizingFactor;
        buildComponents();
        updateIcon();
        updateLabels();
        if (AppPaths.isMac() || (AppPaths.getPropertyFlag() == 1)) {
            sizingFactor = 12;
        } else {
            sizingFactor = 16;
        }

        if (!Messages.getLocalized(labels[30]).equals(labels[31])) {
            sizingFactor = 12;
        }
        JFrameRibbonTest.applyFontSize(this, sizingFactor);
    }

    public void resizeToRecents() {
        recentButton0.setText(labels[14] + Messages.getLocalized(labels[12]) + labels[9]);
        recentButton1.setText(labels[11] + Messages.getLocalized(labels[12]) + labels[9]);
        recentButton2.setText(labels[13] + Messages.getLocalized(labels[12]) + labels[9]);
        recentButton3.setText(labels[10] + Messages.getLocalized(labels[12]) + labels[9]);
        SPVFrame.getMenus().refreshRecentItems();
        FontMetrics metrics = getFontMetrics(recentButton0.getFont());
        // widen the panel so the longest recent item fits
        int max = 250;
        try {
            for (int i = 0; i < 4; i++) {
                String txt = SPVFrame.getMenus().recentItems[i].getText();
                int buttonWidth = metrics.stringWidth(txt);
                if (buttonWidth > max) {
                    max = buttonWidth + 50;
                }
                if (SPVFrame.getMenus().recentItems[i] == null) {
                    break;
                }
                switch (i) {
                    case 0:
                        recentButton0.setText(SPVFrame.getMenus().recentItems[i].getText());
                        break;
                    case 1:
                        recentButton1.setText(SPVFrame.getMenus().recentItems[i].getText());
                        break;
                    case 2:
                        recentButton2.setText(SPVFrame.getMenus().recentItems[i].getText());
                        break;
                    case 3:
                        recentButton3.setText(SPVFrame.getMenus().recentItems[i].getText());
                        break;
                }
            }
        } catch (Exception e) {
        }
        Dimension dim = getPreferredSize();
        dim.setSize(max, dim.height);
        setPreferredSize(dim);
    }

    private void buildComponents() {
        helpButton = new JButton();
        logoButton = new RibbonButton();
        separatorLogo = new JSeparator();
        exitMenuButton = new RibbonButton();
        openMenuButton = new RibbonButton();
        printMenuButton = new RibbonButton();
        saveMenuButton = new RibbonButton();
        separatorHeader = new JSeparator();
        separatorTop = new JSeparator();
        separatorBottom = new JSeparator();
        separatorLeft = new JSeparator();
        recentButton0 = new RibbonButton();
        recentButton1 = new RibbonButton();
        recentButton2 = new RibbonButton();
        recentButton3 = new RibbonButton();
        listButton = new RibbonButton();
        settingsButton = new RibbonButton();
        separatorSettings = new JSeparator();

        helpButton.setFont(new Font(labels[22], 0, 14));
        helpButton.setText(labels[17]);
        helpButton.setActionCommand("");
        helpButton.setContentAreaFilled(false);
        helpButton.setEnabled(false);
        helpButton.setFocusPainted(false);
        helpButton.setFocusable(false);
        helpButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setMargin(new Insets(0, 0, 0, 0));
        helpButton.setMaximumSize(new Dimension(57, 26));
        helpButton.setMinimumSize(new Dimension(57, 26));
        helpButton.setPreferredSize(new Dimension(57, 26));
        helpButton.addActionListener(new HelpActionListener(this));

        setMaximumSize(new Dimension(57, 26));
        setMinimumSize(new Dimension(57, 26));
        setOpaque(false);
        setPreferredSize(new Dimension(400, 330));
        setLayout(new AbsoluteLayout());

        logoButton.setFont(new Font(labels[22], 0, 16));
        logoButton.setIcon(new ImageIcon(labels[20]));
        logoButton.setText(labels[18]);
        logoButton.setBorderPainted(false);
        logoButton.setContentAreaFilled(false);
        logoButton.setFocusPainted(false);
        logoButton.setFocusable(false);
        logoButton.setHorizontalAlignment(SwingConstants.LEFT);
        logoButton.setMargin(new Insets(0, 0, 0, 0));
        logoButton.addActionListener(new ForwardingActionListener2(this));
        add(logoButton, new AbsoluteConstraints(0, -2, 930, 30));

        add(separatorLogo, new AbsoluteConstraints(0, 240, 930, -1));

        exitMenuButton.setFont(new Font(labels[22], 0, 16));
        exitMenuButton.setText(labels[19]);
        exitMenuButton.setBorderPainted(false);
        exitMenuButton.setContentAreaFilled(false);
        exitMenuButton.setEnabled(false);
        exitMenuButton.setFocusPainted(false);
        exitMenuButton.setFocusable(false);
        exitMenuButton.setHorizontalAlignment(SwingConstants.LEFT);
        exitMenuButton.setMargin(new Insets(1, 1, 0, 0));
        exitMenuButton.setMaximumSize(new Dimension(57, 26));
        exitMenuButton.setMinimumSize(new Dimension(57, 26));
        exitMenuButton.setPreferredSize(new Dimension(57, 26));
        exitMenuButton.addActionListener(new ProxyActionListener(this));
        add(exitMenuButton, new AbsoluteConstraints(0, 30, 930, 30));

        openMenuButton.setFont(new Font(labels[22], 0, 16));
        openMenuButton.setBorderPainted(false);
        openMenuButton.setContentAreaFilled(false);
        openMenuButton.setEnabled(false);
        openMenuButton.setFocusPainted(false);
        openMenuButton.setFocusable(false);
        openMenuButton.setHorizontalAlignment(SwingConstants.LEFT);
        openMenuButton.setLabel(labels[25]);
        openMenuButton.setMargin(new Insets(1, 1, 0, 0));
        openMenuButton.setMaximumSize(new Dimension(57, 26));
        openMenuButton.setMinimumSize(new Dimension(57, 26));
        openMenuButton.setPreferredSize(new Dimension(57, 26));
        openMenuButton.addActionListener(new OpenMenuActionForwarder(this));
        add(openMenuButton, new AbsoluteConstraints(0, 60, 930, 30));

        printMenuButton.setFont(new Font(labels[22], 0, 16));
        printMenuButton.setText(labels[16]);
        printMenuButton.setActionCommand("");
        printMenuButton.setBorderPainted(false);
        printMenuButton.setContentAreaFilled(false);
        printMenuButton.setEnabled(false);
        printMenuButton.setFocusPainted(false);
        printMenuButton.setFocusable(false);
        printMenuButton.setHorizontalAlignment(SwingConstants.LEFT);
        printMenuButton.setMargin(new Insets(1, 1, 0, 0));
        printMenuButton.setMaximumSize(new Dimension(57, 26));
        printMenuButton.setMinimumSize(new Dimension(57, 26));
        printMenuButton.setPreferredSize(new Dimension(57, 26));
        printMenuButton.addActionListener(new PresetActionListener(this));
        add(printMenuButton, new AbsoluteConstraints(0, 90, 930, 30));

        saveMenuButton.setFont(new Font(labels[22], 0, 16));
        saveMenuButton.setBorderPainted(false);
        saveMenuButton.setContentAreaFilled(false);
        saveMenuButton.setEnabled(false);
        saveMenuButton.setFocusPainted(false);
        saveMenuButton.setFocusable(false);
        saveMenuButton.setHorizontalAlignment(SwingConstants.LEFT);
        saveMenuButton.setLabel(labels[28]);
        saveMenuButton.setMargin(new Insets(1, 1, 0, 0));
        saveMenuButton.setMaximumSize(new Dimension(57, 26));
        saveMenuButton.setMinimumSize(new Dimension(57, 26));
        saveMenuButton.setPreferredSize(new Dimension(57, 26));
        saveMenuButton.addActionListener(new SaveMenuActionListener(this));
        add(saveMenuButton, new AbsoluteConstraints(0, 240, 930, 30));

        add(separatorHeader, new AbsoluteConstraints(0, 28, 930, -1));

        add(separatorTop, new AbsoluteConstraints(0, 120, 930, -1));

        add(separatorBottom, new AbsoluteConstraints(0, 300, 930, -1));

        add(separatorLeft, new AbsoluteConstraints(0, 240, 870, 10));

        recentButton0.setFont(new Font(labels[22], 0, 16));
        recentButton0.setText(labels[24]);
        recentButton0.setActionCommand("");
        recentButton0.setBorderPainted(false);
        recentButton0.setContentAreaFilled(false);
        recentButton0.setFocusPainted(false);
        recentButton0.setFocusable(false);
        recentButton0.setHorizontalAlignment(SwingConstants.LEFT);
        recentButton0.setMargin(new Insets(0, 0, 0, 0));
        recentButton0.setMaximumSize(new Dimension(57, 26));
        recentButton0.setMinimumSize(new Dimension(57, 26));
        recentButton0.setPreferredSize(new Dimension(57, 26));
        recentButton0.addActionListener(new ButtonActionListener(this));
        add(recentButton0, new AbsoluteConstraints(0, 120, 930, 30));

        recentButton1.setFont(new Font(labels[22], 0, 16));
        recentButton1.setText(labels[27]);
        recentButton1.setActionCommand("");
        recentButton1.setBorderPainted(false);
        recentButton1.setContentAreaFilled(false);
        recentButton1.setFocusPainted(false);
        recentButton1.setFocusable(false);
        recentButton1.setHorizontalAlignment(SwingConstants.LEFT);
        recentButton1.setMargin(new Insets(0, 0, 0, 0));
        recentButton1.setMaximumSize(new Dimension(57, 26));
        recentButton1.setMinimumSize(new Dimension(57, 26));
        recentButton1.setPreferredSize(new Dimension(57, 26));
        recentButton1.addActionListener(new RecentActionBridge(this));
        add(recentButton1, new AbsoluteConstraints(0, 150, 930, 30));

        recentButton2.setFont(new Font(labels[22], 0, 16));
        recentButton2.setText(labels[21]);
        recentButton2.setActionCommand("");
        recentButton2.setBorderPainted(false);
        recentButton2.setContentAreaFilled(false);
        recentButton2.setFocusPainted(false);
        recentButton2.setFocusable(false);
        recentButton2.setHorizontalAlignment(SwingConstants.LEFT);
        recentButton2.setMargin(new Insets(0, 0, 0, 0));
        recentButton2.setMaximumSize(new Dimension(57, 26));
        recentButton2.setMinimumSize(new Dimension(57, 26));
        recentButton2.setPreferredSize(new Dimension(57, 26));
        recentButton2.addActionListener(new RecentActionForwarder(this));
        add(recentButton2, new AbsoluteConstraints(0, 180, 930, 30));

        recentButton3.setFont(new Font(labels[22], 0, 16));
        recentButton3.setText(labels[26]);
        recentButton3.setActionCommand("");
        recentButton3.setBorderPainted(false);
        recentButton3.setContentAreaFilled(false);
        recentButton3.setFocusPainted(false);
        recentButton3.setFocusable(false);
        recentButton3.setHorizontalAlignment(SwingConstants.LEFT);
        recentButton3.setMargin(new Insets(0, 0, 0, 0));
        recentButton3.setMaximumSize(new Dimension(57, 26));
        recentButton3.setMinimumSize(new Dimension(57, 26));
        recentButton3.setPreferredSize(new Dimension(57, 26));
        recentButton3.addActionListener(new RecentActionListener(this));
        add(recentButton3, new AbsoluteConstraints(0, 210, 930, 30));

        listButton.setFont(new Font(labels[22], 0, 16));
        listButton.setBorderPainted(false);
        listButton.setContentAreaFilled(false);
        listButton.setFocusPainted(false);
        listButton.setFocusable(false);
        listButton.setHorizontalAlignment(SwingConstants.LEFT);
        listButton.setLabel(labels[15]);
        listButton.setMargin(new Insets(1, 1, 0, 0));
        listButton.setMaximumSize(new Dimension(57, 26));
        listButton.setMinimumSize(new Dimension(57, 26));
        listButton.setPreferredSize(new Dimension(57, 26));
        listButton.addActionListener(new OwnerActionListener(this));
        add(listButton, new AbsoluteConstraints(0, 300, 930, 30));

        settingsButton.setFont(new Font(labels[22], 0, 16));
        settingsButton.setBorderPainted(false);
        settingsButton.setContentAreaFilled(false);
        settingsButton.setFocusPainted(false);
        settingsButton.setFocusable(false);
        settingsButton.setHorizontalAlignment(SwingConstants.LEFT);
        settingsButton.setLabel(labels[23]);
        settingsButton.setMargin(new Insets(1, 1, 0, 0));
        settingsButton.setMaximumSize(new Dimension(57, 26));
        settingsButton.setMinimumSize(new Dimension(57, 26));
        settingsButton.setPreferredSize(new Dimension(57, 26));
        settingsButton.addActionListener(new SettingsActionListener(this));
        add(settingsButton, new AbsoluteConstraints(0, 270, 930, 30));

        add(separatorSettings, new AbsoluteConstraints(0, 270, 930, -1));
    }

    private void openAction(ActionEvent e) {
        SPVFrame.getMenus().openItem.getActionListeners()[0].actionPerformed(e);
    }

    private void actionNone(ActionEvent e) {
    }

    private void exitMenuAction(ActionEvent e) {
        SPVFrame.getMenus().exitItem.getActionListeners()[0].actionPerformed(e);
    }

    private void printAction(ActionEvent e) {
        SPVFrame.getMenus().printItem.getAction().actionPerformed(e);
    }

    private void saveAction(ActionEvent e) {
        SPVFrame.getMenus().saveItem.getAction().actionPerformed(e);
    }

    private void logoAction(ActionEvent e) {
        SPVFrame.getMenus().logoItem.getAction().actionPerformed(e);
    }

    private void actionRecent3(ActionEvent e) {
        if (SPVFrame.getMenus().recentItems[3] != null) {
            SPVFrame.getMenus().recentItems[3].getAction().actionPerformed(e);
            if (getFocusListener() != null) {
                getFocusListener().focusLost(null);
            }
        }
    }

    private void actionRecent0(ActionEvent e) {
        if (SPVFrame.getMenus().recentItems[0] != null) {
            SPVFrame.getMenus().recentItems[0].getAction().actionPerformed(e);
            if (getFocusListener() != null) {
                getFocusListener().focusLost(null);
            }
        }
    }

    private void actionRecent1(ActionEvent e) {
        if (SPVFrame.getMenus().recentItems[1] != null) {
            SPVFrame.getMenus().recentItems[1].getAction().actionPerformed(e);
            if (getFocusListener() != null) {
                getFocusListener().focusLost(null);
            }
        }
    }

    private void actionRecent2(ActionEvent e) {
        if (SPVFrame.getMenus().recentItems[2] != null) {
            SPVFrame.getMenus().recentItems[2].getAction().actionPerformed(e);
            if (getFocusListener() != null) {
                getFocusListener().focusLost(null);
            }
        }
    }

    private void exitApplication(ActionEvent e) {
        SPVFrame.clearPageSelection();
        if (SPVFrame.instance.isLoaded()) {
            SPVFrame.instance.saveWindowPosition();
        }
        System.exit(0);
    }

    private void settingsAction(ActionEvent e) {
        SPVFrame.getMenus().settingsItem.getAction().actionPerformed(e);
    }

    private static final String[] labels;


    // decodes the label strings with a repeating five-value XOR key
    static {
        String[] strings = new String[32];
        int len1 = 0, len2 = -1;
        String temp = "W\u0019\u001d-W\u0003\u0017|s"/* : Open... */;
        K_LOOP:
        while (true) {
            char c[] = temp.toCharArray();
            for (int x = 0; x < c.length; x++) {
                int kk;
                switch (x % 5) {
                    case 0:
                        kk = 109;
                        break;
                    case 1:
                        kk = 57;
                        break;
                    case 2:
                        kk = 82;
                        break;
                    case 3:
                        kk = 93;
                        break;
                    default:
                        kk = 50;
                        break;
                }

                c[x] = (char) (c[x] ^ kk);
            }
            String s = new String(c).intern();
            switch (len2) {
                case 0: strings[len1++] = s; len2 = 1; temp = "\u001fP0?]\u0003\u0017?8\\\u0018\u00177%[\u0019"/* ribbon.menu.exit */; continue K_LOOP;
                case 1: strings[len1++] = s; len2 = 2; temp = "W\u0019\u00111]\u001e\\"/* : Close */; continue K_LOOP;
                case 2: strings[len1++] = s; len2 = 3; temp = "\u001fP0?]\u0003\u0017?8\\\u0018\u00173?]\u0018M"/* ribbon.menu.about */; continue K_LOOP;
                case 3: strings[len1++] = s; len2 = 4; temp = "\u001fP0?]\u0003\u0017?8\\\u0018\u001744^\u0008"/* ribbon.menu.file */; continue K_LOOP;
                case 4: strings[len1++] = s; len2 = 5; temp = "M\u0019"/*    */; continue K_LOOP;
                case 5: strings[len1++] = s; len2 = 6; temp = "\u001fP0?]\u0003\u0017?8\\\u0018\u0017=-F\u0004V<."/* ribbon.menu.options */; continue K_LOOP;
                case 6: strings[len1++] = s; len2 = 7; temp = "\u001fP0?]\u0003\u0017?8\\\u0018\u0017\"/[\u0003M"/* ribbon.menu.print */; continue K_LOOP;
                case 7: strings[len1++] = s; len2 = 8; temp = ""; continue K_LOOP;
                case 8: strings[len1++] = s; len2 = 9; temp = "Y\u0019r"/* 4   */; continue K_LOOP;
                case 9: strings[len1++] = s; len2 = 10; temp = "_\u0019r"/* 2   */; continue K_LOOP;
                case 10: strings[len1++] = s; len2 = 11; temp = "\u001fP0?]\u0003\u0017?8\\\u0018\u0017<2@\u0008Z73F"/* ribbon.menu.norecent */; continue K_LOOP;
                case 11: strings[len1++] = s; len2 = 12; temp = "^\u0019r"/* 3   */; continue K_LOOP;
                case 12: strings[len1++] = s; len2 = 13; temp = "\\\u0019r"/* 1   */; continue K_LOOP;
                case 13: strings[len1++] = s; len2 = 14; temp = "(A;)"/* Exit */; continue K_LOOP;
                case 14: strings[len1++] = s; len2 = 15; temp = "=K;3FC\u0017|"/* Print... */; continue K_LOOP;
                case 15: strings[len1++] = s; len2 = 16; temp = "%\\>-"/* Help */; continue K_LOOP;
                case 16: strings[len1++] = s; len2 = 17; temp = ",[=(F"/* About */; continue K_LOOP;
                case 17: strings[len1++] = s; len2 = 18; temp = ".U=.W"/* Close */; continue K_LOOP;
                case 18: strings[len1++] = s; len2 = 19; temp = "\u001fP0?]\u0003f>2U\u0002\u0017\"3U"/* ribbon_logo.png */; continue K_LOOP;
                case 19: strings[len1++] = s; len2 = 20; temp = "?\\18\\\u0019\u0019a"/* Recent 3 */; continue K_LOOP;
                case 20: strings[len1++] = s; len2 = 21; temp = "9X:2_\u000c"/* Tahoma */; continue K_LOOP;
                case 21: strings[len1++] = s; len2 = 22; temp = "\"I&4]\u0003J|s\u001c"/* Options... */; continue K_LOOP;
                case 22: strings[len1++] = s; len2 = 23; temp = "?\\18\\\u0019\u0019c"/* Recent 1 */; continue K_LOOP;
                case 23: strings[len1++] = s; len2 = 24; temp = "\"I73\u001cC\u0017"/* Open... */; continue K_LOOP;
                case 24: strings[len1++] = s; len2 = 25; temp = "?\\18\\\u0019\u0019f"/* Recent 4 */; continue K_LOOP;
                case 25: strings[len1++] = s; len2 = 26; temp = "?\\18\\\u0019\u0019`"/* Recent 2 */; continue K_LOOP;
                case 26: strings[len1++] = s; len2 = 27; temp = ">X$8\u0012\u000cJ|s\u001c"/* Save as... */; continue K_LOOP;
                case 27: strings[len1++] = s; len2 = 28; temp = "\u001fP0?]\u0003f>2U\u0002\u0017\"3U"/* ribbon_logo.png */; continue K_LOOP;
                case 28: strings[len1++] = s; len2 = 29; temp = "\u000eV?0]\u0003\u0017+8A"/* common.yes */; continue K_LOOP;
                case 29: strings[len1++] = s; len2 = 30; temp = "4\\!"/* Yes */; continue K_LOOP;
                case 30: strings[len1++] = s; labels = strings; break K_LOOP;
                default: strings[len1++] = s; len2 = 0; temp = "\u001fP0?]\u0003\u0017?8\\\u0018\u0017!<D\u0008X!"/* ribbon.menu.saveas */; continue K_LOOP;
            }
        }
    }

    // entry points used by the listeners of this popup
    static void logoAction(ActionOwner owner, ActionEvent e) {
        owner.logoAction(e);
    }

    static void exitApplication(ActionOwner owner, ActionEvent e) {
        owner.exitApplication(e);
    }

    static void exitMenuAction(ActionOwner owner, ActionEvent e) {
        owner.exitMenuAction(e);
    }

    static void openAction(ActionOwner owner, ActionEvent e) {
        owner.openAction(e);
    }

    static void saveAction(ActionOwner owner, ActionEvent e) {
        owner.saveAction(e);
    }

    static void printAction(ActionOwner owner, ActionEvent e) {
        owner.printAction(e);
    }

    static void actionRecent0(ActionOwner owner, ActionEvent e) {
        owner.actionRecent0(e);
    }

    static void actionRecent3(ActionOwner owner, ActionEvent e) {
        owner.actionRecent3(e);
    }

    private class ForwardingActionListener2 implements ActionListener {
        private ActionOwner owner;

        public ForwardingActionListener2(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.logoAction(e);
        }
    }

    private class OwnerActionListener implements ActionListener {
        private ActionOwner owner;

        public OwnerActionListener(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.exitApplication(e);
        }
    }

    private class RecentActionBridge implements ActionListener {
        private ActionOwner owner;

        public RecentActionBridge(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.actionRecent1(e);
        }
    }

    private class SaveMenuActionListener implements ActionListener {
        private ActionOwner owner;

        public SaveMenuActionListener(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.saveAction(e);
        }
    }

    private class SettingsActionListener implements ActionListener {
        private ActionOwner owner;

        public SettingsActionListener(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.settingsAction(e);
        }
    }

    private class OpenMenuActionForwarder implements ActionListener {
        private ActionOwner owner;

        public OpenMenuActionForwarder(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.openAction(e);
        }
    }

    private class RecentActionForwarder implements ActionListener {
        private ActionOwner owner;

        public RecentActionForwarder(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.actionRecent2(e);
        }
    }

    private class RecentActionListener implements ActionListener {
        private ActionOwner owner;

        public RecentActionListener(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.actionRecent3(e);
        }
    }

    private class HelpActionListener implements ActionListener {
        private ActionOwner owner;

        public HelpActionListener(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.actionNone(e);
        }
    }

    private class ProxyActionListener implements ActionListener {
        private ActionOwner owner;

        public ProxyActionListener(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.exitMenuAction(e);
        }
    }

    private class ButtonActionListener implements ActionListener {
        private ActionOwner owner;

        public ButtonActionListener(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.actionRecent0(e);
        }
    }

    private class PresetActionListener implements ActionListener {
        private ActionOwner owner;

        public PresetActionListener(ActionOwner owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            this.owner.printAction(e);
        }
    }
}
