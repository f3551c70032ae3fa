/*
 * List model that reads its size and elements directly from the MenuBuilder's items, so it always
 * reflects that collection as it currently stands.
 */
package com.brabeza.ui;

import javax.swing.AbstractListModel;

class ItemListModel extends AbstractListModel {

    final MenuBuilder owner;

    ItemListModel(MenuBuilder owner) {
        this.owner = owner;
    }

    @Override
    public int getSize() {
        return owner.items.size();
    }

    @Override
    public Object getElementAt(int index) {
        return owner.items.get(index);
    }

}
