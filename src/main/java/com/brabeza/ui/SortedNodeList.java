package com.brabeza.ui;

import com.brabeza.Task;

public class SortedNodeList{

  DatedNode head = null;
  int size = 0;

  public void insert( Task task){

	DatedNode node = new DatedNode( task);

	if( null == head){

	  head = node;
	  size++;
	  return;
	}

	DatedNode curr = head;
	DatedNode prev = null;

	// nodes with equal dates keep their insertion order
	while(( null != curr) && ( node.compareByDate( curr) >= 0)){

	  prev = curr;          // previous node
	  curr = curr.getNext();  // current node
	}

	if( null == prev){

	  head = node;
	} else{

	  prev.setNext( node);  // link with previous node
	}
	node.setNext( curr);  // insert in order
	size++;
  }

  public DatedNode getHead(){

	return head;
  }

  public void clear(){

	head = null;
	size = 0;
  }
}
