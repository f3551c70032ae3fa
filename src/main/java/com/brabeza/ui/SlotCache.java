package com.brabeza.ui;

import java.util.HashMap;

/**
 * Holds one cached map per slot for a table model
 */
class SlotCache
{
	
	//the table model these slots belong to
	final TimelineTableModel settings;
		
	HashMap[] slots;

	
	public SlotCache(TimelineTableModel m, int size){
	
		settings = m;
		
		slots = new HashMap[size];
		for (int i = 0; i < size; i++){
			slots[i] = null;
		}
		

	
	}
	
}
