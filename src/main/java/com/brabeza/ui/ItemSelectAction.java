/*
 * Handles a choice in a filter tool bar's status combo box by turning the chosen label into a
 * filter list and passing it, with the selected index, to FilterToolBar.setFilterValueOf. Nothing
 * happens unless the tool bar has a listener. The three cost options build a list only when
 * FilterToolBar.verifyAccessOf returns false.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

import com.brabeza.CostFilter;
import com.brabeza.StatusOption10Filter;
import com.brabeza.StatusOption11Filter;
import com.brabeza.StatusOption12Filter;
import com.brabeza.StatusOption6Filter;
import com.brabeza.StatusOption7Filter;
import com.brabeza.StatusOption9Filter;

/**
 * Action associated with command in Filter Tool
 */
class ItemSelectAction extends AbstractAction {

  ItemSelectAction( FilterToolBar toolbar, String name )
  { super( name ); owner = toolbar; }
  final FilterToolBar owner;

  public void actionPerformed( ActionEvent e )
  {
      if( null != FilterToolBar.listenerOf(owner) )
      {
        JComboBox cb = (JComboBox) e.getSource();
        String option = (String) cb.getSelectedItem();
        LinkedList list = null;

        // A label that matches no branch also leaves list null, and the filter is still set with
        // that null list.
        if( option.equals( FilterToolBar.statusAll ) && FilterToolBar.modeFlag == 0  )
            list = null;
        else if( option.equals( FilterToolBar.statusCompleted ) )
            list = StatusOption6Filter.build();
        else if( option.equals( FilterToolBar.statusIncomplete ) )
            list = StatusOption7Filter.build();
        else if( option.equals( FilterToolBar.statusCostAbove ) )
        {
          if( !FilterToolBar.verifyAccessOf(owner) )
          {
            DateInputDialog.show(SPVFrame.instance, PickerMode.BIGDECIMAL );
            // If the dialog does not return 1, the method returns before setting any filter, so
            // the previous filter stays in place.
            if( DateInputDialog.getResult() == 1 )
            {
              String amount = DateInputDialog.getInputText();
              // Negative amounts are clamped, e.g. "-5" becomes 0.0; a non-numeric entry makes
              // Double.valueOf throw NumberFormatException.
              double amountD = Math.max( 0.0, Double.valueOf( amount ).doubleValue() );
              list = CostFilter.build(amountD);
            }
            else
              return;
          }
        }
        else if( option.equals( FilterToolBar.statusWithCost ) )
        {
          // When verifyAccessOf returns true, list stays null and the filter is set with null.
          if( !FilterToolBar.verifyAccessOf(owner) )
          { list = StatusOption9Filter.build(); }
        }
        else if( option.equals( FilterToolBar.statusNotStarted ) )
            list = StatusOption12Filter.build();
        else if( option.equals( FilterToolBar.statusWithoutCost ) )
        {
          if( !FilterToolBar.verifyAccessOf(owner) )
          { list = StatusOption10Filter.build(); }
        }
        else if( option.equals( FilterToolBar.statusInProgress ) )
            list = StatusOption11Filter.build();
        
        FilterToolBar.setFilterValueOf(owner,ResourceType.STATUS, list, cb.getSelectedIndex() );
      }
    }
}
