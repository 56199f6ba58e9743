/*
 * Looks for a number noted in an undetermined cell that passes a band test and is also noted in
 * the same row or column outside that cell's block, then writes a hint naming the line and the
 * number. Both searches read only notes and stop with true at the first match, otherwise returning
 * false. findColumnHint mirrors findRowHint with rows and columns swapped.
 */
package com.syririo.sudoku_tutorial.hints;

import android.widget.TextView;

import com.syririo.sudoku_tutorial.game.Cell;
import com.syririo.sudoku_tutorial.game.CellCollection;

import java.util.Set;

public class PointingN {
    private CellCollection mCellCollection;
    private TextView mHintTextView;
    
    public PointingN(CellCollection cellCollection,  TextView  hintTextView) {
    	this.mCellCollection = cellCollection;
		this.mHintTextView = hintTextView;		
	}
	/**
	 * Checks each cell row by row. Only cells whose value differs from their answer are tested,
	 * and unlike NakedN there is no isEditable check.
	 */
	public boolean findRowHint() {
		int i;
		int j;
		int row;
		int col;		
		for (i=0; i< 9; i++) {
			for (j=0; j< 9; j++) {
				row = i;
				col = j;				
				Cell cell = mCellCollection.getCell(row, col);
				if (cell.getValue() != cell.getValueAnswer()) {	 // not determined yet	
					System.out.println("SIZE! Checking row " + row + " col " + col);
					Set<Integer> numberToCheck =  cell.getNote().getNotedNumbers();
					// The label lets a hit deep inside the nested loops move straight on to the
					// next noted number.
					nextNumber:
					for (Integer aNumber: numberToCheck) {				
						System.out.println("SIZE! Checking number :" + aNumber);
						for (int ki = 0; ki < 9; ki++) {
							for (int kj = 0; kj < 9; kj++) {
								// Scans the other two rows of this cell's band of three rows,
								// outside the cell's own block column. Example: for row 4, col 1
								// that is rows 3 and 5, columns 3 to 8. Any note of the number
								// there drops it.
								if ((ki/3 == i/3) && (kj/3 != j/3) && (ki != i)) {
									System.out.println("SIZE! Against " + ki + "," + kj);
									if (mCellCollection.getCell(ki, kj).getNote().getNotedNumbers().contains(aNumber)) {
										continue nextNumber;
									}									
								}																
							}						
						}
						// Found a pointing number!					
						for (int li = 0; li < 9; li++) {
							for (int lj = 0; lj < 9; lj++) {								
								// Reached only when the band test found nothing; a hint also needs
								// the number noted in this row outside the cell's block, such as
								// row 4, columns 3 to 8.
								if ((i == li) && (j/3 != lj/3)) {
									if (mCellCollection.getCell(li, lj).getNote().getNotedNumbers().contains(aNumber)) {										
										mHintTextView.setText("Found a pointing number in row "+ (row+1) +" that contains: "+ aNumber+ "!");
										return true;
									}
								}																
							}						
						}					
					}
				}				
			}		
		} 							
		return false;		// can't find anything		
	}
	/**
	 * Walks columns first, then rows. The band test covers the other columns of the cell's stack
	 * of three, in the other bands of rows.
	 */
	public boolean findColumnHint() {
		int jj;
		int ii;
		int row;
		int col;		
		for (jj=0; jj< 9; jj++) {		// column will start first
			for (ii=0; ii< 9; ii++) {
				row = ii;
				col = jj;				
				Cell cell = mCellCollection.getCell(row, col);
				if (cell.getValue() != cell.getValueAnswer()) {	 // not determined yet									
						Set<Integer> numberToCheck =  cell.getNote().getNotedNumbers();
						nextNumber:
						for (Integer aNumber: numberToCheck) {				
							for (int ki = 0; ki < 9; ki++) {
								for (int kj = 0; kj < 9; kj++) {						
									if ((kj/3 == col/3) && (ki/3 != row/3) && (kj != col)) {
										if (mCellCollection.getCell(ki, kj).getNote().getNotedNumbers().contains(aNumber)) {
											continue nextNumber;
										}									
									}																
								}						
							}
							// Found a pointing number!					
							for (int li = 0; li < 9; li++) {
								for (int lj = 0; lj < 9; lj++) {								
									// Needs the number noted in the same column but in a different
									// band of rows from the cell.
									if ((col == lj) && (row/3 != li/3)) {
										if (mCellCollection.getCell(li, lj).getNote().getNotedNumbers().contains(aNumber)) {										
											mHintTextView.setText("Found a pointing number in column "+ (col+1) +" that contains: "+ aNumber+ "!");
											return true;
										}
									}																
								}						
							}					
						}					
				}							
			}		
		} 							
		return false;		// can't find anything	
	}
}
