/*
 * On action, passes the value 1 to accept on the first element of SPVFrame.currentView when that
 * element is a ValueCallback; other views are left untouched.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
class SetModeAction extends AbstractAction{

  final ActionHost owner;

  SetModeAction( ActionHost owner){

	super();
	this.owner = owner;
  }

  @Override
  public void actionPerformed( ActionEvent event){

	if( SPVFrame.currentView.getFirst() instanceof ValueCallback){
	  ((ValueCallback) SPVFrame.currentView.getFirst()).accept( 1);
	}
  }
}
