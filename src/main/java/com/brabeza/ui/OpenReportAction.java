/*
 * A menu action built from a filter: when fired, it resets the frame's menus and switches to view
 * 0, showing a sequence made from the filter's name and expression.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import com.brabeza.FilterInfo;

class OpenReportAction extends AbstractAction {

    final SPVFrame frame;

    /**
     * The name and expression are read each time the action fires, not when it is built.
     */
    final FilterInfo spec;

    OpenReportAction(SPVFrame spvframe, String labelName, Icon icon, FilterInfo filtrationspec) {

        super(labelName, icon);
        frame = spvframe;
        spec = filtrationspec;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        SPVFrame.menus.reset();
        SPVFrame.switchView(0, new NamedSequence(spec.getName(),
                spec.getExpression()));
    }
}
