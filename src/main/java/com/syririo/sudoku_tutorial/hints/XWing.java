package com.syririo.sudoku_tutorial.hints;

import android.widget.TextView;

import com.syririo.sudoku_tutorial.game.Cell;
import com.syririo.sudoku_tutorial.game.CellCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
					if (isOpenWithNote(row, col, valueToCheck)) {
						if (rowFrequency.get(valueToCheck) == null) {
							rowFrequency.put(valueToCheck, 1);
						}
						else {
							rowFrequency.put(valueToCheck, rowFrequency.get(valueToCheck) + 1);
						}
					}
				}
			}		
			// A number noted in exactly two cells of this row and of a later row, in the same two
			// columns, is an X-Wing when another cell of those columns still notes it.
			for (Map.Entry<Integer, Integer> entry : rowFrequency.entrySet()) {
				if (entry.getValue() != 2) {
					continue;
				}
				int aNumber = entry.getKey();
				List<Integer> columns = notedColumns(row, aNumber);
				for (int otherRow = row + 1; otherRow < 9; otherRow++) {
					if (notedColumns(otherRow, aNumber).equals(columns)) {
						for (int ki = 0; ki < 9; ki++) {
							if ((ki != row) && (ki != otherRow) && (isOpenWithNote(ki, columns.get(0), aNumber) || isOpenWithNote(ki, columns.get(1), aNumber))) {
								mHintTextView.setText("Found an X-Wing of " + aNumber + " in rows " + (row+1) + " and " + (otherRow+1) + "!");
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * The columns, in order, where the row's undetermined cells note the number.
	 */
	private List<Integer> notedColumns(int row, int number) {
		List<Integer> columns = new ArrayList<Integer>();
		for (int col = 0; col < 9; col++) {
			if (isOpenWithNote(row, col, number)) {
				columns.add(col);
			}
		}
		return columns;
	}

	private boolean isOpenWithNote(int row, int col, int number) {
		Cell cell = mCellCollection.getCell(row, col);
		// not determined yet, and noting the number
		return cell.isEditable() && (cell.getValue() != cell.getValueAnswer()) && cell.getNote().getNotedNumbers().contains(number);
	}

}
