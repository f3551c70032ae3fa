/*
 * HashMap from integer group ids to names, with name-style wrappers around put, get and clear.
 */
package com.brabeza.ui;

import java.util.HashMap;

public class IdStringMap extends HashMap<Integer, String>
{
  final ValueChooserDialog owner;

  public IdStringMap(ValueChooserDialog owner)
  {
    this.owner = owner;
  }

  public void setName(int group, String name)
  {
    put(group, name);
  }

  public String getName(int group) {
    return get(group);
  }

  /**
   * Forwards to the owning dialog's remove, not to this map's own remove.
   */
  public void removeName(int group) {
    this.owner.remove(group);
  }

  public void clearNames() {
    super.clear();
  }
}
