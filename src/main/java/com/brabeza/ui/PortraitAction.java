/*
 * Switches its OrientationToolBar to portrait only when that toolbar is landscape, then refreshes
 * its borders and reports the orientation read back from the toolbar to ProjectEventHub; a click
 * while already portrait does nothing.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

@SuppressWarnings("serial")
class PortraitAction extends AbstractAction{

  final OrientationToolBar owner;

  PortraitAction( OrientationToolBar owner, String text, Icon icon){

	super( text, icon);
	this.owner = owner;
  }

  @Override
  public void actionPerformed( ActionEvent event){

	if( owner.isLandscape()){

	  OrientationToolBar.setOrientationOf( owner, Orientation.PORTRAIT);
	  OrientationToolBar.refreshBorders( owner);
	  ProjectEventHub.getInstance().setOrientation( OrientationToolBar.getOrientationOf( owner), true);
	}
  }
}
