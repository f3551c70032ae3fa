package com.brabeza.ui;

public interface ResultCallback {

  void handle( StateChange change, String toolTip, String iconData );
}
