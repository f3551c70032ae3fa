package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Ribbon style toolbar panel
 */
public class RibbonPanel extends JPanel {
    private ArrayList<Component> groups = null;
    public MenuBuilder menu;
    public ListOwner popupHost;

    private void loadIcons() {
        button1.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[76]));
        button2.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[80]));
        button3.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[72]));

        button4.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[69]));
        button5.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[68]));
        button6.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[77]));

        button7.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[70]));
        button8.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[79]));
        button9.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[76]));

        button10.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[65]));
        button11.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[81]));
        button12.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[71]));
        button13.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[75]));
        button14.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[74]));
        button15.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[78]));
        button16.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[67]));
        button18.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[66]));
        button17.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[73]));
    }

    private void applyLocalizedTexts() {
        String s0 = LocaleStrings.getLocalized(strings[82]);

        modeCombo.setModel(new DefaultComboBoxModel(new String[]{
                LocaleStrings.getLocalized(strings[110]) + strings[98] + LocaleStrings.getLocalized(strings[107]),
                LocaleStrings.getLocalized(strings[110]) + strings[98] + LocaleStrings.getLocalized(strings[122]),
                LocaleStrings.getLocalized(strings[107]) + strings[98] + LocaleStrings.getLocalized(strings[121])}));

        dateCombo.setModel(new DefaultComboBoxModel(new String[]{
                s0,
                FilterToolBar.dateToday,
                FilterToolBar.dateBetween,
                FilterToolBar.dateCompletedWeek,
                FilterToolBar.dateActiveWeek,
                FilterToolBar.dateCompletedMonth,
                FilterToolBar.dateActiveMonth,
                FilterToolBar.dateOn,
                FilterToolBar.datePast,
                FilterToolBar.dateFuture,
                FilterToolBar.dateLate,
                FilterToolBar.dateShouldStart,
                FilterToolBar.dateDueSoon,}));

        resourceCombo.setModel(new DefaultComboBoxModel(new String[]{
                s0,}));

        levelCombo.setModel(new DefaultComboBoxModel(new String[]{
                s0,
                FilterToolBar.levelLowest,
                "",
                "",}));

        statusCombo.setModel(new DefaultComboBoxModel(new String[]{
                s0,
                FilterToolBar.statusCostAbove,
                FilterToolBar.statusWithCost,
                FilterToolBar.statusIncomplete,
                FilterToolBar.statusCompleted,
                FilterToolBar.statusNotStarted,
                FilterToolBar.statusInProgress,
                FilterToolBar.statusWithoutCost,}));

        String[] filterDate;
        if (SPVFrame.hasWarningList()) {
            filterDate = new String[]{
                    s0,
                    FilterToolBar.typeSummary,
                    FilterToolBar.typeCritical,
                    FilterToolBar.typeMilestones,
                    FilterToolBar.typePlain,
                    strings[83],};
            if (LinkedPanel.count != 0) {
                filterDate = new String[]{
                        s0,
                        FilterToolBar.typeSummary,
                        FilterToolBar.typeCritical,
                        FilterToolBar.typeMilestones,
                        FilterToolBar.typePlain,};
            }
        } else {
            filterDate = new String[]{
                    s0,
                    FilterToolBar.typeSummary,
                    FilterToolBar.typeCritical,
                    FilterToolBar.typeMilestones,
                    FilterToolBar.typePlain,};
        }
        typeCombo.setModel(new DefaultComboBoxModel(filterDate));

        String s2 = LocaleStrings.getLocalized(strings[116]);
        button9.setText(s2 + strings[118]);

        s2 = LocaleStrings.getLocalized(strings[90]);
        groupTitle4.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[100]);
        button18.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[124]);
        button17.setText(" " + s2);

        s2 = LocaleStrings.getLocalized(strings[96]);
        groupTitle5.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[95]);
        groupTitle6.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[119]);
        button1.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[103]);
        button2.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[114]);
        button3.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[104]);
        button4.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[120]);
        button5.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[123]);
        button6.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[111]);
        button7.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[112]);
        button8.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[92]);
        groupTitle1.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[102]);
        button10.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[105]);
        button11.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[86]);
        groupTitle2.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[97]);
        button12.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[106]);
        button13.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[91]);
        button14.setText(s2 + strings[118]);

        s2 = LocaleStrings.getLocalized(strings[91]);
        groupTitle3.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[99]);
        button15.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[126]);
        button16.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[117]);
        sharedButton.setText(s2);

        s2 = LocaleStrings.getLocalized(strings[113]);
        hintLabel.setText(s2 + "");

        s2 = LocaleStrings.getLocalized(strings[125]);
        label1.setText(s2 + "");

        s2 = LocaleStrings.getLocalized(strings[109]);
        label2.setText(s2 + "");

        s2 = LocaleStrings.getLocalized(strings[115]);
        label3.setText(s2 + "");

        s2 = LocaleStrings.getLocalized(strings[108]);
        label4.setText(s2 + "");

        s2 = LocaleStrings.getLocalized(strings[101]);
        label5.setText(s2 + "");
    }

    public RibbonPanel() {
        int count = LinkedPanel.count;
        groups = new ArrayList<>();
        initComponents();
        loadIcons();
        applyLocalizedTexts();

        if (!AppPaths.isMac()) {
            if (!LocaleStrings.isDefaultLocale()) {
                buttonPanel1.remove(stackPanel1b);
                buttonPanel1.remove(stackPanel1c);
                buttonPanel4.remove(sharedButton);
                buttonPanel1.add(stackPanel1b, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 0, 124, 68));
                buttonPanel1.add(stackPanel1c, new org.netbeans.lib.awtextra.AbsoluteConstraints(275, 0, 124, 68));
                buttonPanel4.add(sharedButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(216, 0, 80, -1));

                Dimension d = group1.getPreferredSize();
                group1.setPreferredSize(new Dimension(d.width + 20, d.height));
                d = group6.getPreferredSize();
                group6.setPreferredSize(new Dimension(d.width + 20, d.height));
                d = group5.getPreferredSize();
                group5.setPreferredSize(new Dimension(d.width + 30, d.height));
                d = group4.getPreferredSize();
                group4.setPreferredSize(new Dimension(d.width + 15, d.height));
            }
        } else {
            Dimension d = group1.getPreferredSize();
            group1.setPreferredSize(new Dimension(d.width + 10, d.height));
            d = group2.getPreferredSize();
            group2.setPreferredSize(new Dimension(d.width + 15, d.height));
            d = group3.getPreferredSize();
            group3.setPreferredSize(new Dimension(d.width + 10, d.height));
            d = group4.getPreferredSize();
            group4.setPreferredSize(new Dimension(d.width + 10, d.height));
            d = group5.getPreferredSize();
            group5.setPreferredSize(new Dimension(d.width + 10, d.height));
            d = group6.getPreferredSize();
            group6.setPreferredSize(new Dimension(d.width + 10, d.height));
        }
        // remove all hidden buttons
        spareButton1.getParent().remove(spareButton1);
        spareButton2.getParent().remove(spareButton2);
        spareButton3.getParent().remove(spareButton3);
        spareButton4.getParent().remove(spareButton4);
        spareButton5.getParent().remove(spareButton5);
        expandButton.getParent().remove(expandButton);

        buttonGroup.add(radioA);
        buttonGroup.add(radioB);
        radioA.setSelected(true);

        ((LinkedPanel) group1).setPopup(new RibbonItem(
                new ImageIcon(AppPaths.getDataDir() + strings[93]),
                LocaleStrings.getLocalized(strings[92])));

        ((LinkedPanel) group2).setPopup(new RibbonItem(
                new ImageIcon(AppPaths.getDataDir() + strings[87]),
                LocaleStrings.getLocalized(strings[91])));

        ((LinkedPanel) group3).setPopup(new RibbonItem(
                new ImageIcon(AppPaths.getDataDir() + strings[85]),
                LocaleStrings.getLocalized(strings[95])));

        ((LinkedPanel) group4).setPopup(new RibbonItem(
                new ImageIcon(AppPaths.getDataDir() + strings[88]),
                LocaleStrings.getLocalized(strings[90])));

        ((LinkedPanel) group5).setPopup(new RibbonItem(
                new ImageIcon(AppPaths.getDataDir() + strings[89]),
                LocaleStrings.getLocalized(strings[96])));

        ((LinkedPanel) group6).setPopup(new RibbonItem(
                new ImageIcon(AppPaths.getDataDir() + strings[84]),
                LocaleStrings.getLocalized(strings[86])));

        groups.add(group1);
        groups.add(group2);
        groups.add(group3);
        groups.add(group4);
        groups.add(group5);
        groups.add(group6);

        menu = new MenuBuilder();
        menu.setPopup(new RibbonItem());

        popupHost = new ListOwner();
        popupHost.setPopup(new RibbonItem());

        JFrameRibbonTest.applyFont(this);
        setLayout(new RibbonLayout());

        sharedButton.setToolTipText(LocaleStrings.getLocalized(strings[94]));

        if (SPVFrame.messageCount != 0) {
            count++;
            LinkedPanel.count = count;
        }
    }

    public void refreshDateFilter() {
        int count = LinkedPanel.count;
        String s0 = LocaleStrings.getLocalized(strings[82]);
        String[] filterDate;
        if (SPVFrame.hasWarningList()) {
            filterDate = new String[]{
                    s0,
                    FilterToolBar.typeSummary,
                    FilterToolBar.typeCritical,
                    FilterToolBar.typeMilestones,
                    FilterToolBar.typePlain,
                    strings[83],};
            if (count != 0) {
                filterDate = new String[]{
                        s0,
                        FilterToolBar.typeSummary,
                        FilterToolBar.typeCritical,
                        FilterToolBar.typeMilestones,
                        FilterToolBar.typePlain,};
            }
        } else {
            filterDate = new String[]{
                    s0,
                    FilterToolBar.typeSummary,
                    FilterToolBar.typeCritical,
                    FilterToolBar.typeMilestones,
                    FilterToolBar.typePlain,};
        }

        typeCombo.setModel(new DefaultComboBoxModel(filterDate));
        if (SPVFrame.hasWarningList()) {
            typeCombo.setSelectedIndex(5);
            checkBox.setSelected(SPVFrame.isWarned());
            if (count == 0) {
                return;
            }
        }
        typeCombo.setSelectedIndex(0);
        checkBox.setSelected(false);
    }


    public void clearMenu() {
        menu.clearItems();
    }

    public void addMenuItem(String name,
                            AbstractAction action) {
        menu.addItem(name, action);
    }

    public Component getGroup(int index) {
        return groups.get(index);
    }

    @Override
    public void setBounds(int x,
                          int y,
                          int width,
                          int height) {
        super.setBounds(x, y, width, height);
    }

    @Override
    public void paintComponent(Graphics g) {
        g.getClipBounds();
        Rectangle rect = this.getBounds();
        int w = rect.width;
        int h = rect.height;

        Color c1 = Color.WHITE;
        Color c2 = new Color(234, 237, 241);
        GradientPaint gradient = new GradientPaint(0, 0, c1, 0, h - 1, c2);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(gradient);
        g2d.fillRect(0, 0, w, h);
    }

    // Variables declaration - do not modify                     
    private javax.swing.JPanel bodyPanel1;
    private javax.swing.JPanel bodyPanel2;
    private javax.swing.JPanel bodyPanel3;
    private javax.swing.JPanel bodyPanel4;
    private javax.swing.JPanel bodyPanel5;
    private javax.swing.JPanel bodyPanel6;
    public javax.swing.JButton button1;
    public javax.swing.JButton button10;
    public javax.swing.JButton button11;
    public javax.swing.JButton button12;
    public javax.swing.JButton button13;
    public javax.swing.JButton button14;
    public javax.swing.JButton button15;
    public javax.swing.JButton button16;
    public javax.swing.JButton button17;
    public javax.swing.JButton button18;
    public javax.swing.JButton button2;
    public javax.swing.JButton button3;
    public javax.swing.JButton button4;
    public javax.swing.JButton button5;
    public javax.swing.JButton button6;
    public javax.swing.JButton button7;
    public javax.swing.JButton button8;
    public javax.swing.JButton button9;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JPanel buttonPanel1;
    private javax.swing.JPanel buttonPanel3;
    private javax.swing.JPanel buttonPanel4;
    public javax.swing.JCheckBox checkBox;
    public javax.swing.JComboBox typeCombo;
    private javax.swing.JComboBox modeCombo;
    public javax.swing.JComboBox statusCombo;
    public javax.swing.JComboBox resourceCombo;
    public javax.swing.JComboBox levelCombo;
    public javax.swing.JComboBox dateCombo;
    private javax.swing.JPanel gridPanel2;
    private javax.swing.JPanel gridPanel6;
    private javax.swing.JButton expandButton;
    private javax.swing.JLabel groupTitle1;
    private javax.swing.JLabel groupTitle2;
    private javax.swing.JLabel groupTitle3;
    private javax.swing.JLabel groupTitle4;
    private javax.swing.JLabel groupTitle5;
    private javax.swing.JLabel groupTitle6;
    private javax.swing.JLabel hintLabel;
    private javax.swing.JPanel itemPanel5a;
    private javax.swing.JPanel itemPanel5b;
    public javax.swing.JLabel label1;
    public javax.swing.JLabel label2;
    public javax.swing.JLabel label3;
    public javax.swing.JLabel label4;
    public javax.swing.JLabel label5;
    private javax.swing.JPanel group1;
    private javax.swing.JPanel group2;
    private javax.swing.JPanel group3;
    private javax.swing.JPanel group4;
    private javax.swing.JPanel group5;
    private javax.swing.JPanel group6;
    private javax.swing.JPanel rowPanel5a;
    private javax.swing.JPanel rowPanel5b;
    public javax.swing.JRadioButton radioA;
    public javax.swing.JRadioButton radioB;
    private javax.swing.JSeparator separator1;
    private javax.swing.JSeparator separator2;
    private javax.swing.JSeparator separator3;
    private javax.swing.JSeparator separator4;
    private javax.swing.JSeparator separator5;
    private javax.swing.JSeparator separator6;
    private javax.swing.JPanel stackPanel1a;
    private javax.swing.JPanel stackPanel1b;
    private javax.swing.JPanel stackPanel1c;
    private javax.swing.JPanel stackPanel2;
    private javax.swing.JPanel stackPanel5;
    private javax.swing.JPanel stackPanel6;
    private JButton spareButton1;
    private JButton spareButton2;
    private JButton spareButton3;
    private JButton spareButton4;
    private JButton spareButton5;
    public static JButton sharedButton;

    private static final String[] strings;

    // decodes the obfuscated string table
    static {
        String[] encoded = {
                "b"/* 2 */,
                "\u0016pjvt\""/* Filter */,
                "\u001e|ru~\"r"/* Network */,
                "\u0011zrkg59rjx#9qgt;"/* Active this week */,
                "\u0015avc\u007f4"/* Expand */,
                "\u0002|umd\"zcq"/* Resources */,
                "\u0013vkr}5mcf1$qoq1'|ci"/* Completed this week */,
                "\u0002|umd\"zc\"<pZtke9zgn"/* Resource - Critical */,
                "\u0013uoazptift"/* Click mode */,
                "\u001evtvy"/* North */,
                "\u0000kcft3|uq~\"j"/* Predecessors */,
                "\u0004pkg}9wc"/* Timeline */,
                "\u0004xui1%jget"/* Task usage */,
                "d"/* 4 */,
                "a"/* 1 */,
                "\u0006pcub"/* Views */,
                "\u0016vtup\"}"/* Forward */,
                "\u0004xuib"/* Tasks */,
                "\u0004qoq1!lgpe5k"/* This quarter */,
                "\u0004`vg+"/* Type: */,
                "\u0002|umd\"zc8"/* Resource: */,
                "\u0002|umd\"zc\"<pJsar5jumc"/* Resource - Successor */,
                "\u0004qoq1=vhvy"/* This month */,
                "\u0013vkr}5mcf1$vbch"/* Completed today */,
                "\u0013kovx3xj\"e1jmq"/* Critical tasks */,
                "\u0004vbch"/* Today */,
                "\u0000xagb~7("/* Pages... */,
                "\u0002|umd\"zc\"v\"xvj"/* Resource graph */,
                "\u0003lkop\"`&vp#ru"/* Summary tasks */,
                "\u0002|umd\"zc\"d#xag"/* Resource usage */,
                "\u001evtop<9enx3r"/* Normal click */,
                "\u0014xrg+"/* Date: */,
                "\u0015xuv"/* East */,
                "\u0013vjnp jc"/* Collapse */,
                "\u0012xei"/* Back */,
                "\u0000ugk\u007fpmgqz#"/* Plain tasks */,
                "\u0011zrkg59rjx#9km\u007f$q"/* Active this month */,
                "e"/* 5 */,
                "\u001expkv1mc"/* Navigate */,
                "\u0003vsvy"/* South */,
                "\u0004qoq1)|gp"/* This year */,
                "\u0003qiu+"/* Show: */,
                "\u0013|hvt\""/* Center */,
                "\u0004xnm|1"/* Tahoma */,
                "\u0005wbgcpng{1>vq"/* Under way now */,
                "c"/* 3 */,
                "\u0013kovx3xj\"a1mn"/* Critical path */,
                "\u0000kcft3|uq~\"j"/* Predecessors */,
                "\u0014|rcx<j(,?"/* Details... */,
                "f"/* 6 */,
                "\u001cvqgb$9jgg5u"/* Lowest level */,
                "\u0003mgvd##"/* Status: */,
                "\u0014|rcx<j"/* Details */,
                "\u001c|pg}j"/* Level: */,
                "\u0003leat#jipb"/* Successors */,
                "\u001e|ace5"/* Negate */,
                "\u0004xui14|rcx<j"/* Task details */,
                "\u0013kovx3xj\"<pJsar5jumc"/* Critical - Successor */,
                "\u0013vkr}5mcf1$xuib"/* Completed tasks */,
                "\u0013uoazpvvg\u007f#9bge1pjq"/* Click opens details */,
                "\u001dpjgb$vhgb"/* Milestones */,
                "\u0011uj"/* All */,
                "\u0011zrkg59rmu1`"/* Active today */,
                "\u0013vkr}5mcf1$qoq1=vhvy"/* Completed this month */,
                "\u0004qoq1'|ci"/* This week */,
                "\"pd`~>Fdcr;7vlv"/* ribbon_back.png */,
                "\"pd`~>Fhmc=xja}9zm,a>~"/* ribbon_normalclick.png */,
                "\"pd`~>Fepx$pec}~ihe"/* ribbon_critical.png */,
                "\"pd`~>Fsqp7|(r\u007f7"/* ribbon_usage.png */,
                "\"pd`~>Ftgb?ltat#7vlv"/* ribbon_resources.png */,
                "\"pd`~>Frcb;lucv57vlv"/* ribbon_taskusage.png */,
                "\"pd`~>Fcza1wb,a>~"/* ribbon_expand.png */,
                "\"pd`~>Fhge'vti? wa"/* ribbon_network.png */,
                "\"pd`~>Fgne3uoaz~ihe"/* ribbon_altclick.png */,
                "\"pd`~>Fvma%i(r\u007f7"/* ribbon_popup.png */,
                "\"pd`~>Fem}<xvqt~ihe"/* ribbon_collapse.png */,
                "\"pd`~>Frcb;j(r\u007f7"/* ribbon_tasks.png */,
                "\"pd`~>Fapp q(r\u007f7"/* ribbon_graph.png */,
                "\"pd`~>Fvpt4|egb#vtq? wa"/* ribbon_predecessors.png */,
                "\"pd`~>Fbge1pjq? wa"/* ribbon_details.png */,
                "\"pd`~>Frk|5uolt~ihe"/* ribbon_timeline.png */,
                "\"pd`~>F`mc'xtf? wa"/* ribbon_forward.png */,
                "\"pd`~>7`k}$|t,p<u"/* ribbon.filter.all */,
                "\u0004xuibpnovypngp\u007f9waq"/* Tasks with warnings */,
                "\"pd`~>Fap~%iYlp&pace57vlv"/* ribbon_group_navigate.png */,
                "\"pd`~>Fap~%iYdx<mcp? wa"/* ribbon_group_filter.png */,
                "\"pd`~>7ap~%i(lp&pace5"/* ribbon.group.navigate */,
                "\"pd`~>Fap~%iYft$xonb~ihe"/* ribbon_group_details.png */,
                "\"pd`~>Fap~%iYrc5}cat#jipb~ihe"/* ribbon_group_predecessors.png */,
                "\"pd`~>Fap~%iYa}9zm,a>~"/* ribbon_group_click.png */,
                "\"pd`~>7ap~%i(rc5}cat#jipb"/* ribbon.group.predecessors */,
                "\"pd`~>7ap~%i(ft$xonb"/* ribbon.group.details */,
                "\"pd`~>7ap~%i(tx5nu"/* ribbon.group.views */,
                "\"pd`~>Fap~%iYtx5nu,a>~"/* ribbon_group_views.png */,
                "\"pd`~>7vpt4|egb#vtq?#leat#jipb~mor"/* ribbon.predecessors.successors.tip */,
                "\"pd`~>7ap~%i(dx<mcp"/* ribbon.group.filter */,
                "\"pd`~>7ap~%i(a}9zm"/* ribbon.group.click */,
                "\"pd`~>7iwe<phg?5avc\u007f4"/* ribbon.outline.expand */,
                "p4&"/*  -  */,
                "\"pd`~>7vpt4|egb#vtq?#qiu"/* ribbon.predecessors.show */,
                "\"pd`~>7enx3r(l~\"tgn"/* ribbon.click.normal */,
                "\"pd`~>7`k}$|t,u1mc"/* ribbon.filter.date */,
                "\"pd`~>7am?2xei"/* ribbon.go.back */,
                "\"pd`~>7pkt'7rk|5uolt"/* ribbon.view.timeline */,
                "\"pd`~>7pkt'7tgb?ltat#"/* ribbon.view.resources */,
                "\"pd`~>7am?6vtup\"}"/* ribbon.go.forward */,
                "\"pd`~>7iwe<phg?3vjnp jc"/* ribbon.outline.collapse */,
                "\"pd`~>7mk\u007f47tgb?ltat#"/* ribbon.kind.resources */,
                "\"pd`~>7`k}$|t,}5ocn"/* ribbon.filter.level */,
                "\"pd`~>7`k}$|t,c5jiwc3|"/* ribbon.filter.resource */,
                "\"pd`~>7mk\u007f47vpt4|egb#vtq"/* ribbon.kind.predecessors */,
                "\"pd`~>7pkt'7rcb;lucv5"/* ribbon.view.taskusage */,
                "\"pd`~>7pkt'7bge1pjq"/* ribbon.view.details */,
                "\"pd`~>7mk\u007f47jcs5u"/* ribbon.kind.label */,
                "\"pd`~>7pkt'7hge'vti"/* ribbon.view.network */,
                "\"pd`~>7`k}$|t,b$xrwb"/* ribbon.filter.status */,
                "\"pd`~>7pkt'7vcv5j"/* ribbon.view.pages */,
                "\"pd`~>7vpt4|egb#vtq?#leat#jipb"/* ribbon.predecessors.successors */,
                "~7("/* ... */,
                "\"pd`~>7pkt'7rcb;j"/* ribbon.view.tasks */,
                "\"pd`~>7pkt'7sqp7|"/* ribbon.view.usage */,
                "\"pd`~>7mk\u007f47uwr3|uq~\"j"/* ribbon.kind.successors */,
                "\"pd`~>7mk\u007f47epx$pec}"/* ribbon.kind.critical */,
                "\"pd`~>7pkt'7app q"/* ribbon.view.graph */,
                "\"pd`~>7enx3r(ft$xonb"/* ribbon.click.details */,
                "\"pd`~>7`k}$|t,e)ic"/* ribbon.filter.type */,
                "\"pd`~>7vpt4|egb#vtq?3kovx3xj"/* ribbon.predecessors.critical */};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int length = chars.length;
            int position = 0;
            do {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 80;
                        break;
                    case 1:
                        key = 25;
                        break;
                    case 2:
                        key = 6;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 17;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
                position++;
            } while (position < length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }

    private void initComponents() {
// GEN-BEGIN:initComponents
        buttonGroup = new javax.swing.ButtonGroup();
        group1 = new LinkedPanel();
        bodyPanel1 = new javax.swing.JPanel();
        buttonPanel1 = new javax.swing.JPanel();
        stackPanel1a = new javax.swing.JPanel();
        button1 = new RibbonButton();
        button2 = new RibbonButton();
        button3 = new RibbonButton();
        stackPanel1b = new javax.swing.JPanel();
        button4 = new RibbonButton();
        button5 = new RibbonButton();
        button6 = new RibbonButton();
        stackPanel1c = new javax.swing.JPanel();
        button7 = new RibbonButton();
        button8 = new RibbonButton();
        button9 = new RibbonButton();
        groupTitle1 = new javax.swing.JLabel();
        separator1 = new javax.swing.JSeparator();
        group6 = new LinkedPanel();
        bodyPanel6 = new javax.swing.JPanel();
        gridPanel6 = new javax.swing.JPanel();
        stackPanel6 = new javax.swing.JPanel();
        button10 = new RibbonButton();
        button11 = new RibbonButton();
        groupTitle2 = new javax.swing.JLabel();
        separator6 = new javax.swing.JSeparator();
        group2 = new LinkedPanel();
        bodyPanel2 = new javax.swing.JPanel();
        gridPanel2 = new javax.swing.JPanel();
        stackPanel2 = new javax.swing.JPanel();
        button12 = new RibbonButton();
        button13 = new RibbonButton();
        button14 = new RibbonButton();
        groupTitle3 = new javax.swing.JLabel();
        separator2 = new javax.swing.JSeparator();
        group4 = new LinkedPanel();
        bodyPanel4 = new javax.swing.JPanel();
        buttonPanel4 = new javax.swing.JPanel();
        expandButton = new javax.swing.JButton();
        button15 = new RibbonButton();
        button16 = new RibbonButton();
        modeCombo = new ButtonComboBox(this, expandButton);
        sharedButton = new RibbonButton();
        hintLabel = new javax.swing.JLabel();
        groupTitle4 = new javax.swing.JLabel();
        separator4 = new javax.swing.JSeparator();
        group5 = new LinkedPanel();
        bodyPanel5 = new javax.swing.JPanel();
        stackPanel5 = new javax.swing.JPanel();
        rowPanel5a = new javax.swing.JPanel();
        itemPanel5a = new javax.swing.JPanel();
        radioA = new javax.swing.JRadioButton();
        button18 = new RibbonButton();
        rowPanel5b = new javax.swing.JPanel();
        itemPanel5b = new javax.swing.JPanel();
        radioB = new javax.swing.JRadioButton();
        button17 = new RibbonButton();
        groupTitle5 = new javax.swing.JLabel();
        separator5 = new javax.swing.JSeparator();
        group3 = new LinkedPanel();
        bodyPanel3 = new javax.swing.JPanel();
        groupTitle6 = new javax.swing.JLabel();
        buttonPanel3 = new javax.swing.JPanel();
        spareButton1 = new javax.swing.JButton();
        spareButton2 = new javax.swing.JButton();
        spareButton3 = new javax.swing.JButton();
        spareButton4 = new javax.swing.JButton();
        spareButton5 = new javax.swing.JButton();
        typeCombo = new ButtonComboBox(this, spareButton3);
        label1 = new javax.swing.JLabel();
        label2 = new javax.swing.JLabel();
        resourceCombo = new ButtonComboBox(this, spareButton5);
        label3 = new javax.swing.JLabel();
        statusCombo = new ButtonComboBox(this, spareButton4);
        levelCombo = new ButtonComboBox(this, spareButton1);
        label4 = new javax.swing.JLabel();
        dateCombo = new ButtonComboBox(this, spareButton2);
        label5 = new javax.swing.JLabel();
        checkBox = new javax.swing.JCheckBox();
        separator3 = new javax.swing.JSeparator();

        setPreferredSize(new java.awt.Dimension(889, 87));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        group1.setMinimumSize(new java.awt.Dimension(350, 95));
        group1.setOpaque(false);
        group1.setPreferredSize(new java.awt.Dimension(353, 84));
        group1.setLayout(new BorderLayout());

        bodyPanel1.setOpaque(false);
        bodyPanel1.setPreferredSize(new java.awt.Dimension(300, 84));
        bodyPanel1.setLayout(new BorderLayout());

        buttonPanel1.setOpaque(false);
        buttonPanel1.setPreferredSize(new java.awt.Dimension(200, 100));
        buttonPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        stackPanel1a.setOpaque(false);
        stackPanel1a.setLayout(new GridLayout(3, 0));

        button1.setFont(new Font(strings[43], 0, 12));
        button1.setText(strings[17]);
        button1.setBorder(null);
        button1.setBorderPainted(false);
        button1.setContentAreaFilled(false);
        button1.setEnabled(false);
        button1.setFocusPainted(false);
        button1.setHorizontalAlignment(SwingConstants.LEFT);
        button1.setMargin(new Insets(0, 0, 0, 0));
        button1.addActionListener(new RibbonActionListener2(this));
        stackPanel1a.add(button1);

        button2.setFont(new Font(strings[43], 0, 12));
        button2.setText(strings[11]);
        button2.setBorder(null);
        button2.setBorderPainted(false);
        button2.setContentAreaFilled(false);
        button2.setEnabled(false);
        button2.setFocusPainted(false);
        button2.setHorizontalAlignment(SwingConstants.LEFT);
        button2.setMargin(new Insets(0, 0, 0, 0));
        button2.addActionListener(new ForwardingActionListener22(this));
        stackPanel1a.add(button2);

        button3.setFont(new Font(strings[43], 0, 12));
        button3.setText(strings[2]);
        button3.setBorder(null);
        button3.setBorderPainted(false);
        button3.setContentAreaFilled(false);
        button3.setEnabled(false);
        button3.setFocusPainted(false);
        button3.setHorizontalAlignment(SwingConstants.LEFT);
        button3.setMargin(new Insets(0, 0, 0, 0));
        button3.addActionListener(new LrActionRelay(this));
        stackPanel1a.add(button3);

        buttonPanel1.add(stackPanel1a, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 68));

        stackPanel1b.setOpaque(false);
        stackPanel1b.setLayout(new GridLayout(3, 0));

        button4.setFont(new Font(strings[43], 0, 12));
        button4.setText(strings[5]);
        button4.setActionCommand("");
        button4.setBorder(null);
        button4.setBorderPainted(false);
        button4.setContentAreaFilled(false);
        button4.setEnabled(false);
        button4.setFocusPainted(false);
        button4.setHorizontalAlignment(SwingConstants.LEFT);
        button4.setMargin(new Insets(0, 0, 0, 0));
        button4.addActionListener(new LrActionListener3(this));
        stackPanel1b.add(button4);

        button5.setFont(new Font(strings[43], 0, 12));
        button5.setText(strings[29]);
        button5.setActionCommand("");
        button5.setBorder(null);
        button5.setBorderPainted(false);
        button5.setContentAreaFilled(false);
        button5.setEnabled(false);
        button5.setFocusPainted(false);
        button5.setHorizontalAlignment(SwingConstants.LEFT);
        button5.setMargin(new Insets(0, 0, 0, 0));
        button5.addActionListener(new LrActionForwarderAlt(this));
        stackPanel1b.add(button5);

        button6.setFont(new Font(strings[43], 0, 12));
        button6.setText(strings[27]);
        button6.setActionCommand("");
        button6.setBorder(null);
        button6.setBorderPainted(false);
        button6.setContentAreaFilled(false);
        button6.setEnabled(false);
        button6.setFocusPainted(false);
        button6.setHorizontalAlignment(SwingConstants.LEFT);
        button6.setMargin(new Insets(0, 0, 0, 0));
        button6.addActionListener(new PanelActionListener6(this));
        stackPanel1b.add(button6);

        buttonPanel1.add(stackPanel1b, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 0, 124, 68));

        stackPanel1c.setOpaque(false);
        stackPanel1c.setPreferredSize(new java.awt.Dimension(100, 78));
        stackPanel1c.setLayout(new GridLayout(3, 0));

        button7.setFont(new Font(strings[43], 0, 12));
        button7.setText(strings[12]);
        button7.setActionCommand("");
        button7.setBorder(null);
        button7.setBorderPainted(false);
        button7.setContentAreaFilled(false);
        button7.setEnabled(false);
        button7.setFocusPainted(false);
        button7.setHorizontalAlignment(SwingConstants.LEFT);
        button7.setMargin(new Insets(0, 0, 0, 0));
        button7.addActionListener(new PanelActionListener4(this));
        stackPanel1c.add(button7);

        button8.setFont(new Font(strings[43], 0, 12));
        button8.setText(strings[56]);
        button8.setActionCommand("");
        button8.setBorder(null);
        button8.setBorderPainted(false);
        button8.setContentAreaFilled(false);
        button8.setEnabled(false);
        button8.setFocusPainted(false);
        button8.setHorizontalAlignment(SwingConstants.LEFT);
        button8.setMargin(new Insets(0, 0, 0, 0));
        button8.addActionListener(new DelegatingActionListenerAlt(this));
        stackPanel1c.add(button8);

        button9.setFont(new Font(strings[43], 0, 12));
        button9.setText(strings[26]);
        button9.setBorder(null);
        button9.setBorderPainted(false);
        button9.setContentAreaFilled(false);
        button9.setEnabled(false);
        button9.setFocusPainted(false);
        button9.setHorizontalAlignment(SwingConstants.LEFT);
        button9.setMargin(new Insets(0, 0, 0, 0));
        button9.addActionListener(new PanelActionListener5(this));
        stackPanel1c.add(button9);

        buttonPanel1.add(stackPanel1c, new org.netbeans.lib.awtextra.AbsoluteConstraints(248, 0, 124, 68));

        bodyPanel1.add(buttonPanel1, strings[42]);

        groupTitle1.setFont(new Font(strings[43], 1, 12));
        groupTitle1.setForeground(new Color(102, 109, 124));
        groupTitle1.setHorizontalAlignment(SwingConstants.CENTER);
        groupTitle1.setText(strings[15]);
        groupTitle1.setFocusable(false);
        groupTitle1.setHorizontalTextPosition(SwingConstants.CENTER);
        bodyPanel1.add(groupTitle1, strings[39]);

        group1.add(bodyPanel1, strings[42]);

        separator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        group1.add(separator1, strings[32]);

        add(group1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 353, -1));

        group6.setOpaque(false);
        group6.setPreferredSize(new java.awt.Dimension(90, 84));
        group6.setLayout(new BorderLayout());

        bodyPanel6.setOpaque(false);
        bodyPanel6.setPreferredSize(new java.awt.Dimension(300, 84));
        bodyPanel6.setLayout(new BorderLayout());

        gridPanel6.setOpaque(false);
        gridPanel6.setPreferredSize(new java.awt.Dimension(200, 100));
        gridPanel6.setLayout(new GridLayout(1, 0));

        stackPanel6.setOpaque(false);
        stackPanel6.setLayout(new GridLayout(3, 0));

        button10.setFont(new Font(strings[43], 0, 12));
        button10.setText(strings[34]);
        button10.setBorder(null);
        button10.setBorderPainted(false);
        button10.setContentAreaFilled(false);
        button10.setEnabled(false);
        button10.setFocusPainted(false);
        button10.setHorizontalAlignment(SwingConstants.LEFT);
        button10.setMargin(new Insets(0, 0, 0, 0));
        button10.addActionListener(new RibbonPanelActionBridge(this));
        stackPanel6.add(button10);

        button11.setFont(new Font(strings[43], 0, 12));
        button11.setText(strings[16]);
        button11.setBorder(null);
        button11.setBorderPainted(false);
        button11.setContentAreaFilled(false);
        button11.setEnabled(false);
        button11.setFocusPainted(false);
        button11.setHorizontalAlignment(SwingConstants.LEFT);
        button11.setMargin(new Insets(0, 0, 0, 0));
        button11.addActionListener(new RibbonStateActionListener(this));
        stackPanel6.add(button11);

        gridPanel6.add(stackPanel6);

        bodyPanel6.add(gridPanel6, strings[42]);

        groupTitle2.setFont(new Font(strings[43], 1, 12));
        groupTitle2.setForeground(new Color(102, 109, 124));
        groupTitle2.setHorizontalAlignment(SwingConstants.CENTER);
        groupTitle2.setText(strings[38]);
        groupTitle2.setFocusable(false);
        groupTitle2.setHorizontalTextPosition(SwingConstants.CENTER);
        bodyPanel6.add(groupTitle2, strings[39]);

        group6.add(bodyPanel6, strings[42]);

        separator6.setOrientation(javax.swing.SwingConstants.VERTICAL);
        group6.add(separator6, strings[32]);

        add(group6, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 0, 90, -1));

        group2.setOpaque(false);
        group2.setPreferredSize(new java.awt.Dimension(85, 84));
        group2.setLayout(new BorderLayout());

        bodyPanel2.setOpaque(false);
        bodyPanel2.setPreferredSize(new java.awt.Dimension(300, 84));
        bodyPanel2.setLayout(new BorderLayout());

        gridPanel2.setOpaque(false);
        gridPanel2.setPreferredSize(new java.awt.Dimension(200, 100));
        gridPanel2.setLayout(new GridLayout(1, 0));

        stackPanel2.setOpaque(false);
        stackPanel2.setLayout(new GridLayout(3, 0));

        button12.setFont(new Font(strings[43], 0, 12));
        button12.setText(strings[4]);
        button12.setBorder(null);
        button12.setBorderPainted(false);
        button12.setContentAreaFilled(false);
        button12.setEnabled(false);
        button12.setFocusPainted(false);
        button12.setHorizontalAlignment(SwingConstants.LEFT);
        button12.setMargin(new Insets(0, 0, 0, 0));
        button12.addActionListener(new LrActionForwarder(this));
        stackPanel2.add(button12);

        button13.setFont(new Font(strings[43], 0, 12));
        button13.setText(strings[33]);
        button13.setBorder(null);
        button13.setBorderPainted(false);
        button13.setContentAreaFilled(false);
        button13.setEnabled(false);
        button13.setFocusPainted(false);
        button13.setHorizontalAlignment(SwingConstants.LEFT);
        button13.setMargin(new Insets(0, 0, 0, 0));
        button13.addActionListener(new PanelActionListener2(this));
        stackPanel2.add(button13);

        button14.setFont(new Font(strings[43], 0, 12));
        button14.setText(strings[48]);
        button14.setBorder(null);
        button14.setBorderPainted(false);
        button14.setContentAreaFilled(false);
        button14.setEnabled(false);
        button14.setFocusPainted(false);
        button14.setHorizontalAlignment(SwingConstants.LEFT);
        button14.setMargin(new Insets(0, 0, 0, 0));
        button14.addActionListener(new PanelActionListener3(this));
        stackPanel2.add(button14);

        gridPanel2.add(stackPanel2);

        bodyPanel2.add(gridPanel2, strings[42]);

        groupTitle3.setFont(new Font(strings[43], 1, 12));
        groupTitle3.setForeground(new Color(102, 109, 124));
        groupTitle3.setHorizontalAlignment(SwingConstants.CENTER);
        groupTitle3.setText(strings[52]);
        groupTitle3.setFocusable(false);
        groupTitle3.setHorizontalTextPosition(SwingConstants.CENTER);
        bodyPanel2.add(groupTitle3, strings[39]);

        group2.add(bodyPanel2, strings[42]);

        separator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        group2.add(separator2, strings[32]);

        add(group2, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 0, 85, -1));

        group4.setOpaque(false);
        group4.setPreferredSize(new java.awt.Dimension(285, 84));
        group4.setLayout(new BorderLayout());

        bodyPanel4.setOpaque(false);
        bodyPanel4.setPreferredSize(new java.awt.Dimension(300, 84));
        bodyPanel4.setLayout(new BorderLayout());

        buttonPanel4.setMinimumSize(new java.awt.Dimension(200, 100));
        buttonPanel4.setOpaque(false);
        buttonPanel4.setPreferredSize(new java.awt.Dimension(200, 100));
        buttonPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        expandButton.setBorder(null);
        expandButton.setBorderPainted(false);
        expandButton.setContentAreaFilled(false);
        expandButton.setFocusable(false);
        expandButton.setRequestFocusEnabled(false);
        expandButton.addActionListener(new DelegatingActionListener(this));
        buttonPanel4.add(expandButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(193, 2, 15, 16));

        button15.setFont(new Font(strings[43], 0, 12));
        button15.setText(strings[10]);
        button15.setBorder(null);
        button15.setBorderPainted(false);
        button15.setContentAreaFilled(false);
        button15.setEnabled(false);
        button15.setFocusPainted(false);
        button15.setHorizontalAlignment(SwingConstants.LEFT);
        button15.setMargin(new Insets(0, 0, 0, 0));
        button15.setPreferredSize(new java.awt.Dimension(110, 20));
        button15.addActionListener(new PanelActionListener7(this));
        buttonPanel4.add(button15, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 25, 200, -1));

        button16.setFont(new Font(strings[43], 0, 12));
        button16.setText(strings[46]);
        button16.setBorder(null);
        button16.setBorderPainted(false);
        button16.setContentAreaFilled(false);
        button16.setEnabled(false);
        button16.setFocusPainted(false);
        button16.setHorizontalAlignment(SwingConstants.LEFT);
        button16.setMargin(new Insets(0, 0, 0, 0));
        button16.setPreferredSize(new java.awt.Dimension(110, 20));
        button16.addActionListener(new PanelActionListener8(this));
        buttonPanel4.add(button16, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 46, 200, -1));

        modeCombo.setFont(new Font(strings[43], 0, 12));
        modeCombo.setModel(new DefaultComboBoxModel(new String[]{strings[7], strings[21], strings[57]}));
        modeCombo.setFocusable(false);
        modeCombo.addActionListener(new OwnerActionListener2(this));
        buttonPanel4.add(modeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, 170, 22));

        sharedButton.setFont(new Font(strings[43], 0, 12));
        sharedButton.setText(strings[54]);
        sharedButton.setEnabled(false);
        sharedButton.setFocusPainted(false);
        sharedButton.setPreferredSize(new java.awt.Dimension(73, 22));
        sharedButton.addActionListener(new LrActionListener4(this));
        buttonPanel4.add(sharedButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(216, 0, 65, -1));

        hintLabel.setFont(new Font(strings[43], 0, 12));
        hintLabel.setText(strings[41]);
        hintLabel.setMaximumSize(new Dimension(36, 15));
        hintLabel.setPreferredSize(new Dimension(40, 15));
        buttonPanel4.add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 2, 40, 20));

        bodyPanel4.add(buttonPanel4, strings[42]);

        groupTitle4.setFont(new Font(strings[43], 1, 12));
        groupTitle4.setForeground(new Color(102, 109, 124));
        groupTitle4.setHorizontalAlignment(SwingConstants.CENTER);
        groupTitle4.setText(strings[47]);
        groupTitle4.setFocusable(false);
        groupTitle4.setHorizontalTextPosition(SwingConstants.CENTER);
        bodyPanel4.add(groupTitle4, strings[39]);

        group4.add(bodyPanel4, strings[42]);

        separator4.setOrientation(javax.swing.SwingConstants.VERTICAL);
        group4.add(separator4, strings[32]);

        add(group4, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 210, 285, -1));

        group5.setOpaque(false);
        group5.setPreferredSize(new java.awt.Dimension(140, 84));
        group5.setLayout(new BorderLayout());

        bodyPanel5.setOpaque(false);
        bodyPanel5.setPreferredSize(new java.awt.Dimension(300, 84));
        bodyPanel5.setLayout(new BorderLayout());

        stackPanel5.setOpaque(false);
        stackPanel5.setLayout(new GridLayout(3, 0));

        rowPanel5a.setOpaque(false);
        rowPanel5a.setLayout(new GridLayout(1, 0));

        itemPanel5a.setMinimumSize(new java.awt.Dimension(107, 71));
        itemPanel5a.setOpaque(false);
        itemPanel5a.setPreferredSize(new java.awt.Dimension(100, 27));
        itemPanel5a.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        radioA.setEnabled(false);
        radioA.setOpaque(false);
        radioA.addActionListener(new ForwardingActionListener4(this));
        itemPanel5a.add(radioA);

        button18.setFont(new Font(strings[43], 0, 12));
        button18.setText(strings[30]);
        button18.setBorder(null);
        button18.setBorderPainted(false);
        button18.setContentAreaFilled(false);
        button18.setEnabled(false);
        button18.setFocusPainted(false);
        button18.setHorizontalAlignment(SwingConstants.LEFT);
        button18.setMargin(new Insets(0, 0, 0, 0));
        button18.addActionListener(new RibbonActionForwarder(this));
        itemPanel5a.add(button18);

        rowPanel5a.add(itemPanel5a);

        stackPanel5.add(rowPanel5a);

        rowPanel5b.setOpaque(false);
        rowPanel5b.setLayout(new GridLayout(1, 0));

        itemPanel5b.setMinimumSize(new java.awt.Dimension(107, 71));
        itemPanel5b.setOpaque(false);
        itemPanel5b.setPreferredSize(new java.awt.Dimension(100, 27));
        itemPanel5b.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        radioB.setEnabled(false);
        radioB.setOpaque(false);
        radioB.addActionListener(new PresetActionListener(this));
        itemPanel5b.add(radioB);

        button17.setFont(new Font(strings[43], 0, 12));
        button17.setText(strings[59]);
        button17.setBorder(null);
        button17.setBorderPainted(false);
        button17.setContentAreaFilled(false);
        button17.setEnabled(false);
        button17.setFocusPainted(false);
        button17.setHorizontalAlignment(SwingConstants.LEFT);
        button17.setMargin(new Insets(0, 0, 0, 0));
        button17.addActionListener(new LrActionListener5(this));
        itemPanel5b.add(button17);

        rowPanel5b.add(itemPanel5b);

        stackPanel5.add(rowPanel5b);

        bodyPanel5.add(stackPanel5, strings[9]);

        groupTitle5.setFont(new Font(strings[43], 1, 12));
        groupTitle5.setForeground(new Color(102, 109, 124));
        groupTitle5.setHorizontalAlignment(SwingConstants.CENTER);
        groupTitle5.setText(strings[8]);
        groupTitle5.setFocusable(false);
        groupTitle5.setHorizontalTextPosition(SwingConstants.CENTER);
        bodyPanel5.add(groupTitle5, strings[39]);

        group5.add(bodyPanel5, strings[42]);

        separator5.setOrientation(javax.swing.SwingConstants.VERTICAL);
        group5.add(separator5, strings[32]);

        add(group5, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 0, 140, -1));

        group3.setMinimumSize(new java.awt.Dimension(350, 95));
        group3.setOpaque(false);
        group3.setPreferredSize(new java.awt.Dimension(400, 84));
        group3.setLayout(new BorderLayout());

        bodyPanel3.setOpaque(false);
        bodyPanel3.setPreferredSize(new java.awt.Dimension(300, 84));
        bodyPanel3.setLayout(new BorderLayout());

        groupTitle6.setFont(new Font(strings[43], 1, 12));
        groupTitle6.setForeground(new Color(102, 109, 124));
        groupTitle6.setHorizontalAlignment(SwingConstants.CENTER);
        groupTitle6.setText(strings[1]);
        groupTitle6.setFocusable(false);
        groupTitle6.setHorizontalTextPosition(SwingConstants.CENTER);
        bodyPanel3.add(groupTitle6, strings[39]);

        buttonPanel3.setOpaque(false);
        buttonPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        spareButton1.setBorder(null);
        spareButton1.setBorderPainted(false);
        spareButton1.setContentAreaFilled(false);
        spareButton1.setFocusable(false);
        spareButton1.setRequestFocusEnabled(false);
        spareButton1.addActionListener(new LayoutActionListener(this));
        buttonPanel3.add(spareButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 2, 15, 16));

        spareButton2.setBorder(null);
        spareButton2.setBorderPainted(false);
        spareButton2.setContentAreaFilled(false);
        spareButton2.setFocusable(false);
        spareButton2.setRequestFocusEnabled(false);
        spareButton2.addActionListener(new ListActionListener(this));
        buttonPanel3.add(spareButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 26, 15, 16));

        spareButton3.setBorder(null);
        spareButton3.setBorderPainted(false);
        spareButton3.setContentAreaFilled(false);
        spareButton3.setFocusable(false);
        spareButton3.setRequestFocusEnabled(false);
        spareButton3.addActionListener(new LrActionForwarder3(this));
        buttonPanel3.add(spareButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(227, 50, 15, 16));

        spareButton4.setBorder(null);
        spareButton4.setBorderPainted(false);
        spareButton4.setContentAreaFilled(false);
        spareButton4.setFocusable(false);
        spareButton4.setRequestFocusEnabled(false);
        spareButton4.addActionListener(new LrActionListener6(this));
        buttonPanel3.add(spareButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 2, 15, 16));

        spareButton5.setBorder(null);
        spareButton5.setBorderPainted(false);
        spareButton5.setContentAreaFilled(false);
        spareButton5.setFocusable(false);
        spareButton5.setRequestFocusEnabled(false);
        spareButton5.addActionListener(new LrActionForwarder4(this));
        buttonPanel3.add(spareButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 26, 15, 16));

        typeCombo.setFont(new Font(strings[43], 0, 12));
        typeCombo.setModel(new DefaultComboBoxModel(new String[]{strings[61], strings[6], strings[3], strings[63], strings[36], strings[23], strings[62], strings[25], strings[64], strings[22], strings[18], strings[40], strings[44], "", ""}));
        typeCombo.setEnabled(false);
        typeCombo.setFocusable(false);
        typeCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        typeCombo.setPreferredSize(null);
        typeCombo.addActionListener(new LrActionHandler(this));
        buttonPanel3.add(typeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 48, 200, 22));

        label1.setFont(new Font(strings[43], 0, 12));
        label1.setText(strings[19]);
        label1.setEnabled(false);
        label1.setPreferredSize(new java.awt.Dimension(40, 15));
        buttonPanel3.add(label1, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 48, -1, 20));

        label2.setFont(new Font(strings[43], 0, 12));
        label2.setText(strings[20]);
        label2.setEnabled(false);
        label2.setMaximumSize(new Dimension(36, 15));
        label2.setPreferredSize(new Dimension(60, 15));
        buttonPanel3.add(label2, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 24, 53, 20));

        resourceCombo.setFont(new Font(strings[43], 0, 12));
        resourceCombo.setModel(new DefaultComboBoxModel(new String[]{strings[61]}));
        resourceCombo.setEnabled(false);
        resourceCombo.setFocusable(false);
        resourceCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        resourceCombo.addActionListener(new RibbonPanelListener(this));
        buttonPanel3.add(resourceCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 24, 140, 22));

        label3.setFont(new Font(strings[43], 0, 12));
        label3.setText(strings[51]);
        label3.setEnabled(false);
        label3.setMaximumSize(new Dimension(36, 15));
        label3.setPreferredSize(new Dimension(40, 15));
        buttonPanel3.add(label3, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 0, -1, 20));

        statusCombo.setFont(new Font(strings[43], 0, 12));
        statusCombo.setModel(new DefaultComboBoxModel(new String[]{strings[61], strings[58], "", ""}));
        statusCombo.setEnabled(false);
        statusCombo.setFocusable(false);
        statusCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        statusCombo.setPreferredSize(null);
        statusCombo.addActionListener(new MenuActionListener(this));
        buttonPanel3.add(statusCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 0, 140, 22));

        levelCombo.setFont(new Font(strings[43], 0, 12));
        levelCombo.setModel(new DefaultComboBoxModel(new String[]{strings[61], strings[50], strings[14], strings[0], strings[45], strings[13], strings[37], strings[49]}));
        levelCombo.setEnabled(false);
        levelCombo.setFocusable(false);
        levelCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        levelCombo.setPreferredSize(null);
        levelCombo.addActionListener(new RibbonActionListener(this));
        buttonPanel3.add(levelCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 0, 140, 22));

        label4.setFont(new Font(strings[43], 0, 12));
        label4.setText(strings[53]);
        label4.setEnabled(false);
        label4.setMaximumSize(new Dimension(36, 15));
        label4.setPreferredSize(new Dimension(40, 15));
        buttonPanel3.add(label4, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 0, -1, 20));

        dateCombo.setFont(new Font(strings[43], 0, 12));
        dateCombo.setModel(new DefaultComboBoxModel(new String[]{strings[61], strings[60], strings[28], strings[24], strings[35]}));
        dateCombo.setEnabled(false);
        dateCombo.setFocusable(false);
        dateCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        dateCombo.setPreferredSize(null);
        dateCombo.addActionListener(new RibbonPanelOptionListener(this));
        buttonPanel3.add(dateCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 24, 140, 22));

        label5.setFont(new Font(strings[43], 0, 12));
        label5.setText(strings[31]);
        label5.setEnabled(false);
        label5.setPreferredSize(new java.awt.Dimension(40, 15));
        buttonPanel3.add(label5, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 24, -1, 20));

        checkBox.setText(strings[55]);
        checkBox.setEnabled(false);
        checkBox.setFocusPainted(false);
        checkBox.setOpaque(false);
        checkBox.addActionListener(new RibbonPanelActionListener(this));
        buttonPanel3.add(checkBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 50, 90, -1));

        bodyPanel3.add(buttonPanel3, strings[42]);

        group3.add(bodyPanel3, strings[42]);

        separator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        group3.add(separator3, strings[32]);

        add(group3, new org.netbeans.lib.awtextra.AbsoluteConstraints(990, 170, 400, 90));
    }

    private void onMenuAction1(ActionEvent activeActionEvent) {
        SPVFrame.getMenus().handleAction(activeActionEvent);
    }

    private void onButtonAction(ActionEvent activeActionEvent) {
        if (activeActionEvent.getSource().equals(button1)) {
            SPVFrame.switchView(0, null);
        }
        if (activeActionEvent.getSource().equals(button2)) {
            SPVFrame.switchView(11, null);
        }
        if (activeActionEvent.getSource().equals(button3)) {
            JFrameRibbonTest.instance.dispatchAction(activeActionEvent);
        }
        if (activeActionEvent.getSource().equals(button4)) {
            SPVFrame.switchView(1, null);
        }
        if (activeActionEvent.getSource().equals(button5)) {
            SPVFrame.switchView(2, null);
        }
        if (activeActionEvent.getSource().equals(button7)) {
            SPVFrame.switchView(3, null);
        }
        if (activeActionEvent.getSource().equals(button8)) {
            SPVFrame.switchView(4, null);
        }
        if (activeActionEvent.getSource().equals(button6)) {
            SPVFrame.switchView(9, null);
        }
        if (activeActionEvent.getSource().equals(button14)) {
            Point location = ((JButton) activeActionEvent.getSource()).getLocationOnScreen();
            location.y = location.y + ((JButton) activeActionEvent.getSource()).getHeight() - 1;
            ((RibbonItem) popupHost.popup).showPopup(location);
        }
        if (activeActionEvent.getSource().equals(button12)) {
            SPVFrame.getMenus().expandItem.getAction().actionPerformed(activeActionEvent);
        }
        if (activeActionEvent.getSource().equals(button13)) {
            SPVFrame.getMenus().collapseItem.getAction().actionPerformed(activeActionEvent);
        }
    }

    private void onMenuAction2(ActionEvent activeActionEvent) {
        SPVFrame.getMenus().executeAction(activeActionEvent);
    }

    private void onRadioAction(ActionEvent activeActionEvent) {
        if (activeActionEvent.getSource().equals(radioA) || activeActionEvent.getSource().equals(button18)) {
            if (!radioA.isSelected()) {
                radioA.setSelected(true);
            }
            SPVFrame.getMenus().altClickItem.setSelected(false);
            SPVFrame.getMenus().normalClickItem.setSelected(true);
            SPVFrame.getMenus().normalClickItem.getAction().actionPerformed(activeActionEvent);
            return;
        }

        if (!radioB.isSelected()) {
            radioB.setSelected(true);
        }
        SPVFrame.getMenus().normalClickItem.setSelected(false);
        SPVFrame.getMenus().altClickItem.setSelected(true);
        SPVFrame.getMenus().altClickItem.getAction().actionPerformed(activeActionEvent);
    }

    private void onTypeChanged(ActionEvent activeActionEvent) {
        int cmkey = ((JComboBox) activeActionEvent.getSource()).getSelectedIndex();

        if (cmkey == 0) {
            ModelEventHandler.setPredecessorType(PredecessorType.RESOURCE_PREDECESSOR);
        }
        if (cmkey == 1) {
            ModelEventHandler.setPredecessorType(PredecessorType.CRITICAL_PREDECESSOR);
        }
        if (cmkey == 2) {
            ModelEventHandler.setPredecessorType(PredecessorType.SUCCESSOR_PREDECESSOR);
        }
    }

    private void onMenuAction3(ActionEvent activeActionEvent) {
        SPVFrame.getMenus().applyAction(activeActionEvent);
    }

    public void copyItems(JComboBox src) {
        int count = LinkedPanel.count;
        resourceCombo.removeAllItems();
        resourceCombo.addItem(strings[61]);
        int itemCount = src.getItemCount();
        for (int i = 1; i < itemCount; i++) {
            resourceCombo.addItem(src.getItemAt(i));
            if (count != 0) {
                return;
            }
        }
        resourceCombo.setSelectedIndex(0);
    }

    private void syncCombo(ActionEvent activeActionEvent) {
        ViewComponent selectedview = SPVFrame.currentView.getFirst();
        if (selectedview != null && selectedview instanceof AppContext2) {
            AppContext2 selectedContext = (AppContext2) selectedview;
            JComboBox src = null;
            int index = 0;
            if (activeActionEvent.getSource() instanceof JComboBox) {
                src = (JComboBox) activeActionEvent.getSource();
                index = src.getSelectedIndex();
            }
            JComboBox dest = null;
            if (src == null) {
                dest = selectedContext.getFilterBar().getDateCombo(true);
                index = dest.getSelectedIndex();
            } else if (src.equals(levelCombo)) {
                dest = selectedContext.getFilterBar().getLevelCombo(true);
            } else if (src.equals(dateCombo)) {
                dest = selectedContext.getFilterBar().getDateCombo(true);
            } else if (src.equals(typeCombo)) {
                dest = selectedContext.getFilterBar().getTypeCombo(true);
            } else if (src.equals(resourceCombo)) {
                dest = selectedContext.getFilterBar().getResourceCombo(true);
            } else if (src.equals(statusCombo)) {
                dest = selectedContext.getFilterBar().getStatusCombo(true);
            } else
                return;

            dest.setSelectedIndex(index);
        }
    }

    private void onNavigationAction(ActionEvent activeActionEvent) {
        if (activeActionEvent.getSource().equals(button10)) {
            SPVFrame.getMenus().pageList.getAction().actionPerformed(activeActionEvent);
        }
        if (activeActionEvent.getSource().equals(button11)) {
            SPVFrame.getMenus().infoLabel.getAction().actionPerformed(activeActionEvent);
        }
    }

    private void onResourceAction(ActionEvent activeActionEvent) {
        menu.refresh();

        Point location = ((JButton) activeActionEvent.getSource()).getLocationOnScreen();
        location.y = location.y + ((JButton) activeActionEvent.getSource()).getHeight() - 1;
        ((RibbonItem) menu.popup).showPopup(location);
    }

    private void toggleLevelCombo(ActionEvent activeActionEvent) {
        if (levelCombo.isPopupVisible()) {
            levelCombo.setPopupVisible(false);
            return;
        }
        levelCombo.setPopupVisible(true);
    }

    private void toggleDateCombo(ActionEvent activeActionEvent) {
        if (dateCombo.isPopupVisible()) {
            dateCombo.setPopupVisible(false);
            return;
        }
        dateCombo.setPopupVisible(true);
    }

    private void toggleTypeCombo(ActionEvent activeActionEvent) {
        if (typeCombo.isPopupVisible()) {
            typeCombo.setPopupVisible(false);
            return;
        }
        typeCombo.setPopupVisible(true);
    }

    private void toggleStatusCombo(ActionEvent activeActionEvent) {
        if (statusCombo.isPopupVisible()) {
            statusCombo.setPopupVisible(false);
            return;
        }
        statusCombo.setPopupVisible(true);
    }

    private void toggleResourceCombo(ActionEvent activeActionEvent) {
        if (resourceCombo.isPopupVisible()) {
            resourceCombo.setPopupVisible(false);
            return;
        }
        resourceCombo.setPopupVisible(true);
    }

    private void toggleModeCombo(ActionEvent activeActionEvent) {
        if (modeCombo.isPopupVisible()) {
            modeCombo.setPopupVisible(false);
            return;
        }
        modeCombo.setPopupVisible(true);
    }

    private void applyDetailFilter(ActionEvent activeActionEvent) {
        ViewComponent selectedview = SPVFrame.currentView.getFirst();
        if (selectedview != null && selectedview instanceof AppContext2) {
            AppContext2 selectedContext = (AppContext2) selectedview;
            selectedContext.getFilterBar().setNegated(checkBox.isSelected());
            SPVFrame.getMenus().filterItem.getAction().actionPerformed(activeActionEvent);
        }
    }

    // Entry points used by the panel's action listeners
    static void forwardButtonAction(RibbonPanel panel, ActionEvent event) {
        panel.onButtonAction(event);
    }

    static void forwardResourceAction(RibbonPanel panel, ActionEvent event) {
        panel.onResourceAction(event);
    }

    static void forwardNavigationAction(RibbonPanel panel, ActionEvent event) {
        panel.onNavigationAction(event);
    }

    static void forwardModeComboToggle(RibbonPanel panel, ActionEvent event) {
        panel.toggleModeCombo(event);
    }

    static void forwardMenuAction2(RibbonPanel panel, ActionEvent event) {
        panel.onMenuAction2(event);
    }

    static void forwardMenuAction1(RibbonPanel panel, ActionEvent event) {
        panel.onMenuAction1(event);
    }

    static void forwardTypeChanged(RibbonPanel panel, ActionEvent event) {
        panel.onTypeChanged(event);
    }

    static void forwardMenuAction3(RibbonPanel panel, ActionEvent event) {
        panel.onMenuAction3(event);
    }

    static void forwardRadioAction(RibbonPanel panel, ActionEvent event) {
        panel.onRadioAction(event);
    }

    static void forwardLevelComboToggle(RibbonPanel panel, ActionEvent event) {
        panel.toggleLevelCombo(event);
    }

    static void forwardDateComboToggle(RibbonPanel panel, ActionEvent event) {
        panel.toggleDateCombo(event);
    }

    static void forwardTypeComboToggle(RibbonPanel panel, ActionEvent event) {
        panel.toggleTypeCombo(event);
    }

    static void forwardStatusComboToggle(RibbonPanel panel, ActionEvent event) {
        panel.toggleStatusCombo(event);
    }

    static void forwardResourceComboToggle(RibbonPanel panel, ActionEvent event) {
        panel.toggleResourceCombo(event);
    }

    static void forwardSyncCombo(RibbonPanel panel, ActionEvent event) {
        panel.syncCombo(event);
    }

    static void forwardDetailFilter(RibbonPanel panel, ActionEvent event) {
        panel.applyDetailFilter(event);
    }
}
