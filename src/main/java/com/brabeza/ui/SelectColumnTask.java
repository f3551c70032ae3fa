/*
 * Runnable that selects a stored row in the owner's table when it runs.
 */
package com.brabeza.ui;

class SelectColumnTask implements Runnable
{
    final int row;
    final AppContext2 owner;

    SelectColumnTask(AppContext2 owner, int row)
    {
        this.owner = owner;
        this.row = row;
    }

    // Select the given row in model column 1
    @Override
    public void run()
    {
        // Model column 1 is mapped to its view index first, and passing false, false replaces any
        // existing selection.
        owner.table.changeSelection(row, owner.table.convertColumnIndexToView(1), false, false);
    }
}
