package com.syririo.sudoku_tutorial.hints;

import android.widget.TextView;

import com.syririo.sudoku_tutorial.game.Cell;
import com.syririo.sudoku_tutorial.game.CellCollection;

import java.util.Set;

/**
 * Looks for a number that is noted inside only one box within a row or column. It points to
 * another cell of that box that also notes the number. The first match wins, its text goes to
 * mHintTextView, and the method returns true.
 */
public class BoxReduction {

	private CellCollection mCellCollection;
	private TextView mHintTextView;
	
	public BoxReduction(CellCollection cellCollection, TextView hintTextView) {
		mCellCollection = cellCollection;
		mHintTextView = hintTextView;
	}
	public boolean findRowHint() {
		boolean isFind = false;
		for (int ii = 0; ii < 9; ii++) {
			// iterate each row.
			for (int jj = 0; jj < 9; jj++) { // loop the cells
				int row = ii;
				int col = jj;
				Cell cell = mCellCollection.getCell(row, col);
				
				// A value that differs from the answer counts as unsolved, so a wrongly filled
				// cell is checked as well.
				if (cell.isEditable() && (cell.getValue() != cell.getValueAnswer())) { // a cell with empty value.
					Set<Integer> numberToCheck = cell.getNote().getNotedNumbers();
					for (Integer aNumber : numberToCheck)
					{
						System.out.println("SIZE! Checking number :" + aNumber);
						
						// check against "horizontal" lines only
						boolean found = false;
						
						for (int ki = 0; ki < 9; ki++)
						{
							for (int kj = 0; kj < 9; kj++)
							{
								// Only cells of the same row in the other two boxes count here.
								// Any such cell that notes the number rules it out, whether filled
								// or not.
								if (((kj / 3) != (col / 3))&&(ki == row))
								{
									System.out.println("SIZE! Against " + ki +","+kj);
									if (mCellCollection.getCell(ki,kj).getNote().getNotedNumbers().contains(aNumber)) {
										// yes, we found a matching number in this cage, so not  pointing...
										found = true;
										break;
									}
								}
							}
							// This break also stops the outer loop; without it the scan would go
							// on over the remaining rows.
							if (found == true) 
								break;	
						}
						if (found == false)
						{
							// no match so far
							
							// now check the rest of the cage for da number
							for (int ki = 0; ki < 9; ki++)
							{
								for (int kj = 0; kj < 9; kj++)
								{
									// Checks the same box but the other rows. For example, row 4
									// and col 7 scan rows 3 and 5 across columns 6 to 8 (0-based).
									if (((kj / 3) == (col / 3))&&((ki / 3)==(row /3)) && ki != row )
									{
										Cell aCell = mCellCollection.getCell(ki,kj);
										if ((aCell.getValueAnswer()!=aCell.getValue())&&(aCell.getNote().getNotedNumbers().contains(aNumber))) {
											// yes, we found a box reduction
											mHintTextView.setText("Found a row box Reduction candidate [" + (ki+ 1) +(kj +1) + "]" + aNumber + " in row " + (row+1)+", col " + (col+1)+"!");
											isFind = true;
											return isFind;
										}
									}
								}
							}
						}
					}
				}
			} // for jj
		} // for ii	
		return isFind;
	}
	/**
	 * Column counterpart of findRowHint, with the roles of rows and columns swapped.
	 */
	public boolean findColumnHint() {
		boolean isFind = false;
		for (int ii = 0; ii < 9; ii++) {
			// iterate each column.
			for (int jj = 0; jj < 9; jj++) { // loop the cells
				int row = jj;
				int col = ii;
				Cell cell = mCellCollection.getCell(row, col);
				
				if (cell.isEditable() && (cell.getValue() != cell.getValueAnswer())) { // a cell with empty value.
					Set<Integer> numberToCheck = cell.getNote().getNotedNumbers();
					for (Integer aNumber : numberToCheck)
					{
						System.out.println("SIZE! Checking number :" + aNumber);
						
						// check against "vertical" lines only
						boolean found = false;
						
						for (int ki = 0; ki < 9; ki++)
						{
							for (int kj = 0; kj < 9; kj++)
							{
								// Only cells of the same column in the other two boxes count here.
								if (((ki / 3) != (row / 3))&&(kj == col))
								{
									System.out.println("SIZE! Against " + ki +","+kj);
									if (mCellCollection.getCell(ki,kj).getNote().getNotedNumbers().contains(aNumber)) {
										// yes, we found a matching number in this cage, so not  pointing...
										found = true;
										break;
									}
								}
							}
							if (found == true) 
								break;	
						}
						if (found == false)
						{
							// no match so far
							
							// now check the rest of the cage for da number
							for (int ki = 0; ki < 9; ki++)
							{
								for (int kj = 0; kj < 9; kj++)
								{
									// Checks the same box but the other columns.
									if (((ki / 3) == (row / 3))&&((kj / 3)==(col /3)) && kj != col )
									{
										Cell aCell = mCellCollection.getCell(ki,kj);
										if ((aCell.getValue()!=aCell.getValueAnswer())&&(aCell.getNote().getNotedNumbers().contains(aNumber))) {
											// yes, we found a box reduction
											mHintTextView.setText("Found a col box Reduction candidate [" + (ki+ 1) +(kj +1) + "]" + aNumber + " in row " + (row+1)+", col " + (col+1)+"!");
											isFind = true;
											return isFind;
										}
									}
								}
							}
						}
					}
				}
			} // for jj
		} // for ii	
		return isFind;
	}

}
