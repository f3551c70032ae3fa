package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchActionListener implements ActionListener {
    final SearchRibbonPanel owner;

    SearchActionListener(SearchRibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SearchRibbonPanel.invokeSearch(this.owner, e);
    }
}
