package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MainWindow extends JPanel {
    PrintJobModel model = null;

    JButton nextButton = null;
    JButton prevButton = null;
    JButton firstButton = null;
    JButton lastButton = null;
    JButton reserveButton = null;
    JButton resetButton = null;
    JButton exportButton = null;
    JButton printButton = null;

    JLabel pageNumberLabel = null;
    JLabel pageCountLabel = null;

    JComboBox rangeCombo;

    MainFrame controller = null;
    PageView pager = null;
    PrintSettings frame = null;
    private static final String[] labels = new String[] {
            decode(";~wNW\u001bu~\u001d"/* All pages */),
            decode("\n`r\u0000STqw\u0001T\u001f"/* print.close */),
            decode("\n`r\u0000STbi\u0007I\u000e"/* print.print */),
            decode("9wu\u001aB\u0008"/* Center */),
            decode(",{~\u0019\u001d"/* View: */),
            decode("*s|\u000b"/* Page */),
            decode(";qo\u001bF\u00162h\u0007]\u001f"/* Actual size */),
            decode("<{oNS\u00152l\u0007I\u001e}l"/* Fit to window */),
            decode("D,"/* >> */),
            decode("\u0015t"/* of */),
            decode("F."/* << */)
    };

    // strings are stored XOR-encoded
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 39;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public MainWindow(MainFrame controller, PageView pager, PrintJobModel model) {
        super();

        boolean dbg = PrintSetupPanel.debugMode;

        this.controller = controller;
        this.model = model;
        this.frame = SPVFrame.getPrintSettings();
        this.pager = pager;

        setLayout(new BorderLayout());

        Box panelControls = Box.createHorizontalBox();

        panelControls.add(new JLabel(labels[4], SwingConstants.LEFT));
        panelControls.add(Box.createHorizontalStrut(4));

        String[] rangeNames = {labels[6], labels[7], labels[0]};

        this.rangeCombo = new JComboBox(rangeNames);
        this.rangeCombo.setSelectedIndex(PageView.defaultRangeIndex);
        this.rangeCombo.setMaximumSize(new Dimension(140, 24));

        panelControls.add(this.rangeCombo);
        panelControls.add(Box.createHorizontalStrut(17));

        ComboSelectionListener3 rangeListener = new ComboSelectionListener3(this);
        this.rangeCombo.addActionListener(rangeListener);

        panelControls.add(new JLabel(labels[5], SwingConstants.LEFT));
        panelControls.add(Box.createHorizontalStrut(7));

        this.pageNumberLabel = new JLabel("" + (currentIndex() + 1), SwingConstants.LEFT);
        panelControls.add(this.pageNumberLabel);
        panelControls.add(Box.createHorizontalStrut(7));
        panelControls.add(new JLabel(labels[9], SwingConstants.LEFT));
        panelControls.add(Box.createHorizontalStrut(7));

        this.pageCountLabel = new JLabel(model.getTotalPages() + "", SwingConstants.LEFT);
        panelControls.add(this.pageCountLabel);

        panelControls.add(Box.createHorizontalStrut(17));
        this.prevButton = new JButton("<");
        this.prevButton.addActionListener(new FrameActionListener(this));
        panelControls.add(this.prevButton);
        panelControls.add(Box.createHorizontalStrut(7));

        this.nextButton = new JButton(">");
        this.nextButton.addActionListener(new OwnerActionListener4(this));
        panelControls.add(this.nextButton);
        panelControls.add(Box.createHorizontalStrut(7));

        this.firstButton = new JButton(labels[10]);
        this.firstButton.addActionListener(new PagerBarListener(this));
        panelControls.add(this.firstButton);
        panelControls.add(Box.createHorizontalStrut(7));

        this.lastButton = new JButton(labels[8]);
        this.lastButton.addActionListener(new StepBackListener(this));
        panelControls.add(this.lastButton);
        panelControls.add(Box.createHorizontalStrut(7));

        this.exportButton = new JButton(Messages.getLocalized(labels[2]));
        this.exportButton.addActionListener(new RefreshActionListener(this));
        panelControls.add(this.exportButton);
        panelControls.add(Box.createHorizontalStrut(7));

        this.printButton = new JButton(Messages.getLocalized(labels[1]));
        this.printButton.addActionListener(new PrintListener(this));
        panelControls.add(this.printButton);

        panelControls.add(Box.createHorizontalStrut(37));

        add(panelControls, labels[3]);

        updateButtons();

        if (SPVFrame.messageCount != 0) {
            PrintSetupPanel.debugMode = !dbg;
        }
    }

    private void discardModel() {
        model.closePreview();
    }

    private void saveIfChanged() {
        if (controller.isReady()) {
            discardModel();
            model.doPrint();
        }
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(400, 48);
    }

    @Override
    public Dimension getMaximumSize() {
        return new Dimension(400, 48);
    }

    @Override
    public void paintComponent(Graphics graph) {
        super.paintComponent((Graphics2D) graph);
    }

    // enable or disable buttons based on current page and page range
    public void updateButtons() {
        boolean dbg = PrintSetupPanel.debugMode;

        this.refreshIndex();

        int count = currentIndex();
        int pageCount = model.getTotalPages();
        boolean enab = pageCount > 1;

        buttons: {
            if (((String) this.rangeCombo.getSelectedItem()).equals(labels[0])) {
                this.firstButton.setEnabled(false);
                this.lastButton.setEnabled(false);
                this.nextButton.setEnabled(false);
                this.prevButton.setEnabled(false);

                if (!dbg) break buttons;
            }

            if (count == 0) {
                this.firstButton.setEnabled(false);
                this.lastButton.setEnabled(enab);
                this.nextButton.setEnabled(enab);
                this.prevButton.setEnabled(false);
                if (!dbg) break buttons;
            }

            if (count == pageCount - 1) {
                this.firstButton.setEnabled(enab);
                this.lastButton.setEnabled(false);
                this.nextButton.setEnabled(false);
                this.prevButton.setEnabled(enab);

                if (!dbg) break buttons;
            }

            this.firstButton.setEnabled(true);
            this.lastButton.setEnabled(true);
            this.nextButton.setEnabled(true);
            this.prevButton.setEnabled(true);
        }

        this.pageNumberLabel.setText(count + 1 + "");
        this.pageCountLabel.setText(model.getTotalPages() + "");

        repaintPanel();
    }

    public void repaintPanel() {
        revalidate();
        repaint();
    }

    public void refreshIndex() {
        model.layoutPage(model.getBusyCount());
    }

    public void setModel(PrintJobModel model) {
        this.model = model;
    }

    private void undo() {
        model.incrementBusyCount();
        controller.updateAll();
    }

    private void redo() {
        model.decrementBusyCount();
        controller.updateAll();
    }

    private int currentIndex() {
        return model.getBusyCount();
    }

    public void goToPage(int index) {
        model.setBusyCount(index);
        controller.updateAll();
    }

    private void stepBack() {
        int index = model.getTotalPages() - 1;
        model.setBusyCount(index);
        controller.updateAll();
    }

    private void requestPage(int index) {
        pager.goToPage(index);
        updateButtons();
    }

    static void forwardRequestPage(MainWindow window, int index) {
        window.requestPage(index);
    }

    static void forwardRedo(MainWindow window) {
        window.redo();
    }

    static void forwardUndo(MainWindow window) {
        window.undo();
    }

    static void forwardStepBack(MainWindow window) {
        window.stepBack();
    }

    static void forwardSaveIfChanged(MainWindow window) {
        window.saveIfChanged();
    }

    static void forwardDiscardModel(MainWindow window) {
        window.discardModel();
    }
}
