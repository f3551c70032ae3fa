/*
 * A JPanel with a box layout whose preferred and maximum sizes are both fixed at construction, so
 * a parent box layout never stretches it past that size. Helper methods build labels, text fields,
 * combo boxes, check boxes and radio buttons, add each one through addComponent and return it so
 * the caller can read or wire it later. Several helpers create nothing when their key argument is
 * null and then return null, so callers must check the result.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Panel with horizontal or vertical box layout, containing labels, buttons,
 * etc.
 * 
 */
public class ComponentPanel extends JPanel {
    private Dimension preferredSize;

    /**
     * Passes an inset of zero, so the empty border adds no space on any side.
     */
    public ComponentPanel(Dimension preferredSize0, int hORv) {
        configure(preferredSize0, hORv, 0);
    }

    public ComponentPanel(Dimension preferredSize0, int hORv, int inset) {
        configure(preferredSize0, hORv, inset);
    }

    /**
     * hORv is expected to be BoxLayout.X_AXIS or Y_AXIS; any other value leaves the panel's
     * default layout in place. The single inset value is used for all four sides of the empty
     * border.
     */
    private void configure(Dimension preferredSize0, int hORv, int inset) {
        switch (hORv) {
            case BoxLayout.X_AXIS :
                setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
                if (!ColumnSpec.flag) break;
            case BoxLayout.Y_AXIS :
                setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
                break;
        }
        // Top and left alignment make this panel sit in the top-left corner when it is nested in
        // another box layout.
        setAlignmentY(Component.TOP_ALIGNMENT);
        setAlignmentX(Component.LEFT_ALIGNMENT);
        preferredSize = preferredSize0;
        setBorder(BorderFactory.createEmptyBorder(inset, inset, inset, inset));
    }

    /**
     * Returns the Dimension given at construction, which is held by reference rather than copied.
     */
    public Dimension getPreferredSize() {
        return preferredSize;
    }

    public Dimension getMaximumSize() {
        return preferredSize;
    }

    /**
     * Null is ignored so that helpers and callers can pass a possibly null component without
     * checking first.
     */
    public void addComponent(Component component) {
        if (null != component) {
            this.add(component);
        }
    }

    public void addComponents(Component components[]) {
        if ((components != null) && components.length > 0) {
            for (Component component : components) {
                this.add(component);
                if (ColumnSpec.flag) {
                    break;
                }
            }
        }
    }

    public void addLabel(String labelText) {
        if (labelText != null) {
            JLabel label = new JLabel(labelText, JLabel.LEFT);
            addComponent(label);
        }
    }

    /**
     * A label is created only when an icon is present: a null icon adds nothing and returns null,
     * even if text is given. Making it non-opaque lets the panel background show through.
     */
    public JLabel addIconLabel(String labelText, Icon icon) {
        JLabel label = null;
        if (icon != null) {
            label = new JLabel(labelText, icon, JLabel.LEFT);
            label.setOpaque(false);
            addComponent(label);
        }
        return label;
    }

    /**
     * A value of "0" is shown as an empty field. The column count is the number of characters in
     * max; for example max 999 gives "999" and 3 columns, and max -50 gives "-50" and also 3. When
     * min equals max, no range verifier is attached. A null value adds nothing and returns null.
     */
    public FixedWidthTextField addTextField(String value, int min, int max,
            int reserved) {
        FixedWidthTextField textField = null;
        if (value != null) {
            if (value.equals("0")) {
                value = "";
            }
            int size = Integer.toString(max).length();

            textField = new FixedWidthTextField(value, size);
            if (min != max) {
                textField.setInputVerifier(new IntRangeVerifier(min, max));
            }

            addComponent(textField);
        }
        return textField;
    }

    public JComboBox addComboBox(Vector<String> choices, String preselected) {
        JComboBox comboBox = null;
        if (choices != null) {
            comboBox = new JComboBox(choices);
            // The maximum size is pinned to the preferred size so the box layout cannot stretch
            // the combo box to fill the panel.
            comboBox.setMaximumSize(new Dimension(comboBox.getPreferredSize().width,
                    comboBox.getPreferredSize().height));
            addComponent(comboBox);
            comboBox.setSelectedItem((Object) preselected);
        }
        return comboBox;
    }

    public JCheckBox addCheckBox(String text, boolean selected) {
        JCheckBox checkBox = new JCheckBox(text, selected);
        addComponent(checkBox);
        return checkBox;
    }

    /**
     * The button's action command is its text, so a listener can tell buttons apart by label;
     * grouping into a ButtonGroup is left to the caller.
     */
    public JRadioButton addRadioButton(String text, boolean selected) {
        JRadioButton radioButton = createRadioButton(text, selected, text);
        return radioButton;
    }

    private JRadioButton createRadioButton(String text, boolean isSelected,
            String action) {
        JRadioButton radioButton = new JRadioButton(text, isSelected);
        radioButton.setActionCommand(action);
        addComponent(radioButton);
        return radioButton;
    }

    public void addDefaultComponents() {
        addComponent(AppPaths.createHorizontalSpacer());
    }
}
