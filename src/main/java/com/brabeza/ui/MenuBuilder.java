package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class MenuBuilder extends LinkedPanel {
    ArrayList items;
    private JButton actionButton;
    private JList itemList;
    private JPanel buttonPanel;
    private JScrollPane listScroll;
    private static final String[] labels = new String[] { decode("3%$\u0015\u000e\u0002"/* Center */), decode("$!\"\u000e\u0006\u0011"/* Tahoma */), decode("#/?\u0015\u0003"/* South */), decode("3,%\u0012\u000e"/* Close */) };

    // strings are stored XOR-encoded
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 107;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public MenuBuilder() {
        initComponents();
        JFrameRibbonTest.applyFontSize(this, 12);
        this.setHidingEnabled(false);

        items = new ArrayList();
        clearItems();
    }


    // adds spacer panels to ribbon items
    @Override
    public void bindPanels(LinkedPanel item) {
        super.bindPanels(item);

        if (item instanceof RibbonItem) {
            JPanel pane0 = new JPanel();
            pane0.setMinimumSize(new Dimension(10, 20));
            pane0.setOpaque(false);

            JPanel pane = new JPanel();
            pane.setMinimumSize(new Dimension(10, 20));
            pane.setOpaque(false);

            JPanel pane2 = new JPanel();
            pane2.setMinimumSize(new Dimension(10, 20));
            pane2.setOpaque(false);

            JPanel pane3 = new JPanel();
            pane3.setMinimumSize(new Dimension(10, 20));
            pane3.setOpaque(false);

            ((RibbonItem) item).setSections(pane0, pane, pane2, pane3);
        }
    }

    public void refresh() {
    }

    public void clearItems() {
        itemList.getSelectionModel().clearSelection();
        items.clear();
        itemList.setModel(new ItemListModel(this));
    }

    public void addItem(String item, AbstractAction actor) {
        int dbg = LinkedPanel.count;

        for (Object listItem : items) {
            if (listItem.toString().equals(item)) return; // dupe
            if (dbg != 0) break;
        }

        JButton button = new NamedButton(this, actor);

        button.setFont(JFrameRibbonTest.baseFont);
        button.setText(item);
        button.setContentAreaFilled(false);
        button.setFocusPainted(false);
        button.setFocusable(false);
        button.setHorizontalAlignment(SwingConstants.LEFT);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setIcon(null);

        GridBagConstraints constr = new GridBagConstraints();
        constr.gridx = 0;
        constr.fill = 2;
        constr.weightx = 0.1;

        items.add(button);
        itemList.repaint();
    }

    private void initComponents() {
        this.buttonPanel = new JPanel();
        this.actionButton = new JButton();
        this.listScroll = new JScrollPane();
        this.itemList = new JList();

        setMaximumSize(new Dimension(57, 26));
        setMinimumSize(new Dimension(57, 26));
        setOpaque(false);
        setPreferredSize(new Dimension(200, 200));
        setLayout(new BorderLayout());

        this.buttonPanel.setPreferredSize(new Dimension(10, 30));
        this.actionButton.setText(labels[3]);
        this.actionButton.addActionListener(new ItemListActionListener(this));
        this.buttonPanel.add(this.actionButton);
        add(this.buttonPanel, labels[2]);

        this.itemList.setFont(new Font(labels[1], 0, 14));
        this.itemList.setModel(new OptionListModel(this));
        this.itemList.addMouseListener(new ClickListener(this));
        this.listScroll.setViewportView(this.itemList);

        add(this.listScroll, labels[0]);
    }

    private void releaseFocus(ActionEvent e) {
        getFocusListener().focusLost(null);
    }

    private void runSelected(MouseEvent e) {
        try {
            ((JButton) this.itemList.getSelectedValue()).getAction().actionPerformed(null);
        } catch (Exception ignored) {

        }
    }

    static void forwardAction(MenuBuilder builder, ActionEvent event) {
        builder.releaseFocus(event);
    }

    static void forwardClick(MenuBuilder builder, MouseEvent event) {
        builder.runSelected(event);
    }
}
