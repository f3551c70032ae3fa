package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
class SetModeAction extends AbstractAction{

  final ViewActions owner;

  SetModeAction( ViewActions owner){

	super();
	this.owner = owner;
  }

  @Override
  public void actionPerformed( ActionEvent event){

	if( SPVFrame.currentView.getActiveTarget() instanceof ValueCallback){
	  ((ValueCallback) SPVFrame.currentView.getActiveTarget()).accept( 1);
	}
  }
}
