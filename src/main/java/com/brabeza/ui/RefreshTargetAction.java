package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

@SuppressWarnings("serial")
class RefreshTargetAction extends AbstractAction{

  final ViewActions owner;

  RefreshTargetAction( ViewActions owner, String text, Icon icon){

	super( text, icon);
	this.owner = owner;
  }

  @Override
  public void actionPerformed( ActionEvent event){

	if( SPVFrame.currentView.getActiveTarget() instanceof Lifecycle){
	  ((Lifecycle) SPVFrame.currentView.getActiveTarget()).refresh();
	}
  }
}
