package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ApplyAction extends AbstractAction {

    final ActionHost owner;

    ApplyAction(ActionHost owner, String string, Icon icon) {
        super(string, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        boolean flag = ViewState.enabled;

        if (SPVFrame.currentView.getSelectedView() instanceof AppContext) {
            ((AppContext) SPVFrame.currentView.getSelectedView()).delete();

            if (!flag) return;
        }

        if (SPVFrame.currentView.getSelectedView() == SPVFrame.secondaryPage) {
            SPVFrame.secondaryPage.delete();
            if (!flag) return;
        }

        if (SPVFrame.currentView.getSelectedView() == SPVFrame.tertiaryPage) {
            SPVFrame.tertiaryPage.delete();
        }
    }
}
