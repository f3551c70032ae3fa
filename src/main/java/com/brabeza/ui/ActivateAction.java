package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActivateAction extends AbstractAction{

    final ActionHost owner;

    ActivateAction(ActionHost owner, String s){
		super(s);
        this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e){
        OptionsDialog.show(SPVFrame.instance);
        if( OptionsDialog.result == 1 && SPVFrame.isModified() )
        {
            AppContext2 page = null;
            if (SPVFrame.currentView.getActiveContent() instanceof AppContext2)
            {
                page = (AppContext2)SPVFrame.currentView.getActiveContent();
                if (LocaleStrings.enabled) page = SPVFrame.pageList.get(0);
            }
            else
            {
                page = SPVFrame.pageList.get(0);
            }
            page.getTable().refresh();
            page.setActive(true);
            page.getSelectedPanel().selectCurrent();
		    page.getContentPanel().repaint();
		    SPVFrame.secondaryPage.getTable().refresh();
		    SPVFrame.secondaryPage.setActive(true);
		    SPVFrame.secondaryPage.getContentPanel().repaint();
        }
	}

}
