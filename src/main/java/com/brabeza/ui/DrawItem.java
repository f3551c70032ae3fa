/*
 * Holds a rectangle and a list of child DatedRecords for one owning DatedRecord; equals and
 * hashCode depend only on the owner, so items with the same owner match in hashed collections
 * whatever their bounds or children.
 */
package com.brabeza.ui;

import java.awt.Rectangle;
import java.util.ArrayList;

public class DrawItem
{
  public DrawItem( DatedRecord parent )
  { owner = parent; }

  public void addChild( DatedRecord aRec )
  { children.add( aRec ); }

  public Rectangle getBounds( )
  { return bounds; }

  public void setBounds( Rectangle newVal )
  { bounds = newVal; }

  public ArrayList<DatedRecord> getChildren( )
  { return children; }
  private DatedRecord owner;
  private Rectangle bounds;
  private ArrayList<DatedRecord> children = new ArrayList<DatedRecord>(); 

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if( obj== null || getClass() != obj.getClass() )
      return false;
    DrawItem d = (DrawItem)obj;
    // Two items whose owners are both null count as equal.
    return owner != null ? owner.equals( d.owner ) : d.owner == null;
  }

  @Override
  public int hashCode()
  { return owner != null ? owner.hashCode() : 0; }
}
