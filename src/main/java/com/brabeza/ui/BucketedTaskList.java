/*
 * Keeps one linked list of entries for each resource-type ordinal from the first up to RESOURCE,
 * and holds the filter toolbar that created it.
 */
package com.brabeza.ui;

import java.util.ArrayList;
import java.util.LinkedList;

import com.brabeza.ListEntry;

public class BucketedTaskList {
  
  private ArrayList<LinkedList<ListEntry>> buckets;
  
  public BucketedTaskList(FilterToolBar filterToolBar) {
    int flowFlag = FilterToolBar.modeFlag;
    this.owner = filterToolBar;
    this.buckets = new ArrayList<LinkedList<ListEntry>>();
    // RESOURCE's ordinal plus one lists are made, so an ordinal of 2 gives three buckets.
    int requiredEntries = ResourceType.RESOURCE.ordinal() + 1;
    buckets.ensureCapacity(requiredEntries);
    for (int i = 0; i < requiredEntries; i++) {
      buckets.add(i, new LinkedList<ListEntry>());
      if (flowFlag != 0) {
        break;
      }
    }
    
  }

  final FilterToolBar owner;

}
