package com.syririo.sudoku_tutorial.hints;

import android.widget.TextView;

import com.syririo.sudoku_tutorial.game.CellCollection;

import java.util.HashMap;
import java.util.Map;

public class XWing {
    private CellCollection mCellCollection;
    private TextView mHintTextView;
    
    /**
     * Keeps the shared board and hint view by reference, like the other hint finders.
     */
    public XWing(CellCollection cellCollection,  TextView  hintTextView) {
    	this.mCellCollection = cellCollection;
		this.mHintTextView = hintTextView;		
	}
	public boolean findRowHint() {
		int row;
		int col;
		int valueToCheck;	    

		for (row = 0; row < 9; row++) {
			Map<Integer, Integer> rowFrequency = new HashMap<Integer, Integer>();
			for (col = 0; col < 9; col++) {

				for (valueToCheck = 1; valueToCheck < 10; valueToCheck++) {
				}
			}		
		}
		return false;
	}

}
