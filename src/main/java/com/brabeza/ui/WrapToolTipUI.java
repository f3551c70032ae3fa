/*
 * Tooltip look that measures and paints the tip text through a JTextArea stamped by a
 * CellRendererPane, so long text can wrap. getPreferredSize builds that text area, so it must run
 * before paint. One instance serves every tooltip, so tip and textArea belong to whichever tooltip
 * was last installed or measured.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

class WrapToolTipUI extends BasicToolTipUI {
    /**
     * createUI returns this one object for every component, so rendererPane is also replaced on
     * each installUI.
     */
    static WrapToolTipUI instance
            = new WrapToolTipUI();
    static JToolTip tip;
    protected CellRendererPane rendererPane;

    static final Color tipBackground = new Color(255, 252, 196);


    public static ComponentUI createUI(JComponent c) {
        return instance;
    }

    public WrapToolTipUI() {
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        tip = (JToolTip) c;
        rendererPane = new CellRendererPane();
        c.add(rendererPane);
    }

    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);

        c.remove(rendererPane);
        rendererPane = null;
    }

    public void paint(Graphics g, JComponent c) {
        Dimension size = c.getSize();

        textArea.setBackground(tipBackground);
        // The text area is stamped inside a 1 pixel inset, matching the extra pixel
        // getPreferredSize adds to width and height.
        rendererPane.paintComponent(g, textArea, c, 1, 1,
                size.width - 1, size.height - 1, true);
    }

    private static JTextArea textArea;

    public Dimension getPreferredSize(JComponent c) {
        boolean channel = ColumnSpec.flag;
        String tipText = ((JToolTip) c).getTipText();
        if (tipText == null) {
            return new Dimension(0, 0);
        }
        // A fresh text area for each measurement replaces the previous one in the renderer pane
        // and is the one paint draws.
        textArea = new JTextArea(tipText);

        rendererPane.removeAll();
        rendererPane.add(textArea);
        textArea.setWrapStyleWord(true);
        // Components using this UI must be OffsetToolTip, or this cast throws ClassCastException.
        OffsetToolTip offsetToolTip = (OffsetToolTip) c;
        int suboffset = offsetToolTip.getSubOffset();
        int offset = offsetToolTip.getOffset();
        if (offset > 0) {
            // With offset 40, a 30 character tip stays on one line, while a 120 character tip
            // wraps at 40 columns.
            if (tipText.length() < 80) {
                textArea.setLineWrap(false);
            }
            // long texts wrap at the given number of columns
            if (tipText.length() >= 80 || channel) {
                textArea.setColumns(offset);
                textArea.setSize(0, 0);
                textArea.setLineWrap(true);
                textArea.setSize(textArea.getPreferredSize());
            }

            if (!channel) return new Dimension(textArea.getPreferredSize().width + 1,
                    textArea.getPreferredSize().height + 1);
        }

        if (suboffset > 0) {
            textArea.setLineWrap(true);

            Dimension size3 = textArea.getPreferredSize();
            size3.width = suboffset;
            size3.height++;
            textArea.setSize(size3);
            if (channel) textArea.setLineWrap(false);
        } else {
            textArea.setLineWrap(false);
        }
        return new Dimension(textArea.getPreferredSize().width + 1,
                textArea.getPreferredSize().height + 1);

    }

    public Dimension getMinimumSize(JComponent c) {
        return getPreferredSize(c);
    }

    public Dimension getMaximumSize(JComponent c) {
        return getPreferredSize(c);
    }


}
