/*
 * Shows the options dialog over the main frame, then refreshes the owner's recent items; when the
 * dialog result is 1 and the frame is modified, it refreshes and activates a page and the ribbon
 * page and repaints both.
 */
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
        owner.refreshRecentItems();
        if( OptionsDialog.result == 1 && SPVFrame.isModified() )
        {
            AppContext2 page = null;
            // Uses the current view's first entry if it is an AppContext2, unless
            // LocaleStrings.enabled is set; otherwise it uses the first page.
            if (SPVFrame.currentView.getFirst() instanceof AppContext2)
            {
                page = (AppContext2)SPVFrame.currentView.getFirst();
                if (LocaleStrings.enabled) page = SPVFrame.pages.get(0);
            }
            else
            {
                page = SPVFrame.pages.get(0);
            }
            page.refresh(true);
            page.setActive(true);
            page.getSelectedPanel().selectCurrent();
		    page.getContentPanel().repaint();
		    SPVFrame.ribbonPage.refresh(true);
		    SPVFrame.ribbonPage.setActive(true);
		    SPVFrame.ribbonPage.getContentPanel().repaint();
        }
	}

}
