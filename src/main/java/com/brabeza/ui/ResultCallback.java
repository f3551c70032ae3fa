/*
 * Callback receiving a BoundProperty change together with tool tip and icon data.
 */
package com.brabeza.ui;

public interface ResultCallback {

  void handle( BoundProperty change, String toolTip, String iconData );
}
