/*
 * List model that reads its size and its elements from owner.items on every call and keeps no copy
 * of its own, so an out-of-range index fails inside items.get.
 */
package com.brabeza.ui;

import javax.swing.AbstractListModel;

class ItemListModel2 extends AbstractListModel
   {
      final ListOwner owner;
      ItemListModel2(ListOwner owner)
      {
         this.owner = owner;
      }

      public int getSize()
      {
         return owner.items.size();
      }

      public Object getElementAt(int param)
      {
         return owner.items.get(param);
      }
   }
