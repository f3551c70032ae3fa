/*
 * Fixed list of the four Settings tool items, added in order at construction.
 */
package com.brabeza.ui;

import java.util.ArrayList;

public class ItemList {
  private ArrayList<ToolItem> items = new ArrayList<>();

  {
    items.add( Settings.firstToolItem() );
    items.add( Settings.secondToolItem() );
    items.add( Settings.thirdToolItem() );
    items.add( Settings.fourthToolItem() );
  }

  public ToolItem get( int i )
  {
    // Index i must be 0 to 3, or ArrayList throws.
    return items.get( i );
  }
}
