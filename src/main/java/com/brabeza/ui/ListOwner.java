/*
 * Panel with a scrolling list in the centre and, below it, a text field beside a small "..."
 * button driven by TextCopyAction. Both list models and the action are given this panel.
 * handleAction lets other classes close the popup: it calls focusLost(null) on the panel's focus
 * listener when one is set, and does nothing otherwise.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/** The details popup of the ribbon's tab: a list, a text field and a copy button. */
public class ListOwner extends LinkedPanel {
    ArrayList items = new ArrayList();
    JTextField textField;
    private JList itemList;

    public ListOwner() {
        setOpaque(false);
        setPreferredSize(new Dimension(250, 200));
        setLayout(new BorderLayout());

        itemList = new JList();
        itemList.setModel(new OptionListModel2(this));
        itemList.setModel(new ItemListModel2(this));
        add(new JScrollPane(itemList), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setOpaque(false);
        textField = new JTextField();
        bottom.add(textField, BorderLayout.CENTER);
        JButton copyButton = new JButton(new TextCopyAction(this));
        copyButton.setText("...");
        // Not focusable, so clicking it leaves keyboard focus in the text field.
        copyButton.setFocusable(false);
        bottom.add(copyButton, BorderLayout.EAST);
        add(bottom, BorderLayout.SOUTH);
        JFrameRibbonTest.applyFont(this);
    }

    private void closePopup(ActionEvent e) {
        if (getFocusListener() != null) {
            getFocusListener().focusLost(null);
        }
    }

    static void handleAction(ListOwner owner, ActionEvent e) {
        owner.closePopup(e);
    }
}
