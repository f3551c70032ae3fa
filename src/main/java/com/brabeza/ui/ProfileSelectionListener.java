/*
 * On an item change, applies the date combo's selected item as the settings profile just long
 * enough to refresh the dialog's dates, then reinitialises the date formats.
 */
package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ProfileSelectionListener implements ItemListener{

     final String profileName;
     final OptionsDialog owner;

     ProfileSelectionListener(OptionsDialog owner, String profileName){
         this.owner = owner;
         this.profileName = profileName;
     }

    @Override
    public void itemStateChanged(ItemEvent e){
        String dateStr = (String)OptionsDialog.getDateCombo().getSelectedItem();
        String stored = Settings.getInstance().getSeparator();
        Settings.getInstance().setProfile(dateStr);
        OptionsDialog.refreshDates();
        // Sets the profile back to the value saved before the refresh.
        Settings.getInstance().setProfile(stored);
        DateFormats.initFormats();
     }
}
