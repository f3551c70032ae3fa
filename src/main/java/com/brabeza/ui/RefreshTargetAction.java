/*
 * On action, calls selectAll on the first element of SPVFrame.currentView if that element is a
 * Lifecycle, and does nothing for any other kind of view.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

@SuppressWarnings("serial")
class RefreshTargetAction extends AbstractAction{

  final ActionHost owner;

  RefreshTargetAction( ActionHost owner, String text, Icon icon){

	super( text, icon);
	this.owner = owner;
  }

  @Override
  public void actionPerformed( ActionEvent event){

	if( SPVFrame.currentView.getFirst() instanceof Lifecycle){
	  ((Lifecycle) SPVFrame.currentView.getFirst()).selectAll();
	}
  }
}
