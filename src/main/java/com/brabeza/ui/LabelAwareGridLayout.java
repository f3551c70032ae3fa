/*
 * Lays out a panel of at least three children, the third being a JLabel. It first measures the
 * children's current widths and caches sizes on the shared ActionOwner32, then adjusts preferred
 * sizes before the normal GridBagLayout pass. When the row is wider than the container, the first
 * child is collapsed and then the label is shrunk. When there is room, the label grows back toward
 * its full text width and the first child is restored. Measuring must come first, because
 * layoutContainer depends on the cached sizes it fills.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

class LabelAwareGridLayout extends GridBagLayout {

    LabelAwareGridLayout(ActionOwner32 editActionOwner) {
        super();
        owner = editActionOwner;
    }

    /**
     * Returns the sum of the children's current widths from the last layout, and fills the owner's
     * cache on first use or whenever the cached width is zero; when LinkedPanel.count is nonzero,
     * only the first child is summed.
     */
    private int measureAndSync(Container parent){
		int flagValue = LinkedPanel.count;
        // sync first column sizes
        int preferredSize = 0;
        Component components[] = parent.getComponents();
        boolean interrupted = false;
        for (int i = 0, c = components.length; i < c; i++) {
            Component component = components[i];
            preferredSize += component.getWidth();
            if (0 != flagValue) {
				interrupted = true;
				break;
			}
        }

        if (interrupted) {
            owner.cachedHeight = owner.secondComponent.getWidth();
        } else if (null == owner.firstComponent || 0 == owner.cachedWidth) {
            owner.firstComponent = components[0];
            owner.secondComponent = components[1];
            owner.cachedWidth = owner.firstComponent.getWidth();
            owner.dragStartY = owner.firstComponent.getHeight();
            owner.cachedHeight = owner.secondComponent.getWidth();
        }
        // sync label widths
        JLabel label = (JLabel)components[2];
        // secondLabel keeps a copy of the last measured text, so dragStartX, the full text width
        // in pixels, is recomputed only when the label's text changes.
        if (null == owner.secondLabel || 0 == owner.dragStartX) {
            owner.firstLabel = label;
            owner.secondLabel = new JLabel(owner.firstLabel.getText());
            FontMetrics fontMetrics = owner.firstLabel.getFontMetrics(owner.firstLabel.getFont());
            owner.dragStartX = fontMetrics.stringWidth(owner.firstLabel.getText());
            if (0 == flagValue) {
				return preferredSize;
			}
        }

        if (!owner.secondLabel.getText().equals(label.getText())) {
            owner.firstLabel = label;
            owner.secondLabel.setText(owner.firstLabel.getText());
            FontMetrics fontMetrics = owner.firstLabel.getFontMetrics(owner.firstLabel.getFont());
            owner.dragStartX = fontMetrics.stringWidth(owner.firstLabel.getText());
        }
        return preferredSize;
    }

    @Override
    public void layoutContainer(Container parent) {
		int flagValue = LinkedPanel.count;
        // measure elements to shrink
        Insets padding = parent.getInsets();
        int limit = parent.getWidth() - (padding.left + padding.right);
        int preferredSize = measureAndSync(parent);

        // A zero cached width leaves nothing to collapse or restore, so plain GridBagLayout
        // handles the pass.
        if (0 == owner.cachedWidth) {
            super.layoutContainer(parent);
            return;
        }

        // Example: limit 300, sum 420, first child 80 wide; collapsing it leaves 340 and a diff of
        // 40, so a 150-wide label becomes 110, while a 60-wide label would fall below 30 and is
        // set to 1.
        if (preferredSize > limit) {
            if (owner.firstComponent.getWidth() != 0) {
                owner.firstComponent.setPreferredSize(new Dimension(0, owner.dragStartY));
                preferredSize -= owner.firstComponent.getWidth();
            }

            if (preferredSize <= limit || owner.firstLabel.getWidth() == 0) {
                super.layoutContainer(parent);
                return;
            }
            int diff = preferredSize - limit;
            if ((owner.firstLabel.getWidth()-diff) > 30) {
                owner.firstLabel.setPreferredSize(new Dimension(owner.firstLabel.getWidth()-diff, owner.dragStartY));
                preferredSize -= diff;
                if (0 == flagValue) {
					super.layoutContainer(parent);
					return;
				}
            }
            owner.firstLabel.setPreferredSize(new Dimension(1, owner.dragStartY));
            preferredSize -= owner.firstLabel.getWidth();
            if (0 == flagValue) {
                super.layoutContainer(parent);
                return;
            }
        }

        if (preferredSize < limit) {
            if (0 == preferredSize) {
                // Zero means no child has been laid out yet, so the second child's cached width
                // stands in as an estimate.
                preferredSize = owner.cachedHeight;
            }

            if (preferredSize < limit) {
                if (owner.firstLabel.getWidth() != owner.dragStartX) {
                    // Example: limit 300, sum 250, label 20, full width 100; snap is 70, the label
                    // takes all 50 of the slack and the sum becomes 300, but with a label of 80
                    // snap 130 is clamped to 100 and the sum grows by 20 to 270.
                    int snap = owner.firstLabel.getWidth()+(limit-preferredSize);
                    boolean capped = false;
                    if (snap > owner.dragStartX) {
                        snap = owner.dragStartX;
                        preferredSize += owner.dragStartX-owner.firstLabel.getWidth();
                        capped = (0 == flagValue);
                    }
                    if (!capped) {
                        if (snap > 30) {
                            preferredSize += (limit-preferredSize);
                            if (0 != flagValue) {
                                snap = 1;
                            }
                        } else {
                            snap = 1;
                        }
                    }
                    if (snap >= 0) {
                        owner.firstLabel.setPreferredSize(new Dimension(snap, owner.dragStartY));
                    }
                }
            }
            
            // The first child returns at its cached width only if the total still stays under the
            // limit with it added.
            if (preferredSize < limit && owner.firstComponent.getWidth() == 0 && preferredSize + owner.cachedWidth < limit) {
                owner.firstComponent.setPreferredSize(new Dimension(owner.cachedWidth, owner.dragStartY));
            }
        }
        // The preferred sizes set above take effect in this GridBagLayout pass, and getWidth
        // reflects them on the next call.
        super.layoutContainer(parent);
    }

    /**
     * The cache of components and sizes lives on the owner, so it persists across layout passes.
     */
    final ActionOwner32 owner;
}
