/*
 * Keeps a list of selected integer items as a setting, held as text through IntListCodec in the
 * property's value. The list parsed from the default value is the fallback, and it is applied at
 * construction when the stored value parses to an empty list.
 */
package com.brabeza.ui;

import java.util.ArrayList;

public class SelectedItemsSetting extends BoundProperty {

    private ArrayList<Integer> savedSelections;
    private ArrayList<Integer> selectedItems;
    private IntListCodec converter = new IntListCodec();

    public SelectedItemsSetting(CredentialStore store, String name, String defaultValue) {
        super(store, name, defaultValue);
        this.savedSelections = this.converter.parseIntList(defaultValue);
        this.selectedItems = this.converter.parseIntList(this.getValue());
        if (this.selectedItems.size() == 0) {
            this.setSelectedItems(this.savedSelections);
        }

    }

    public ArrayList<Integer> getSelectedItems() {
        // Returns the live list; changes made to it are not saved until setSelectedItems is
        // called.
        return this.selectedItems;
    }

    public void setSelectedItems(ArrayList<Integer> items) {
        // With BoundProperty.dirty false, an empty list is replaced by the default selections;
        // otherwise the empty list is kept.
        if (items.size() == 0) {
            this.selectedItems = this.savedSelections;
            if (BoundProperty.dirty) {
                this.selectedItems = items;
            }
        } else {
            this.selectedItems = items;
        }

        this.setValue(this.converter.formatIntList(this.selectedItems));
    }
}
