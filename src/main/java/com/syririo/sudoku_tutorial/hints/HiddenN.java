/*
 * Searches the candidate notes of one Sudoku row, column or 3x3 block at a time for a hidden
 * single, pair, triple or quad, and writes a one-line hint into the given TextView. Each find
 * method counts, over open cells, how many cells note each number, keeps numbers noted in at most
 * four cells, and forms their combinations through genCombinations. It then gathers, for each
 * combination, the cells noting any of its numbers and tests them. The first passing combination
 * sets the text and returns true. The methods change no shared state, so they can be called in any
 * order.
 */
package com.syririo.sudoku_tutorial.hints;

import android.widget.TextView;

import com.syririo.sudoku_tutorial.game.Cell;
import com.syririo.sudoku_tutorial.game.CellCollection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HiddenN {
	/**
	 * Grid read by every find method, addressed as (row, col) with each from 0 to 8.
	 */
	private CellCollection mCellCollection;
	/**
	 * Receives the hint sentence, and only when a method finds something; otherwise its text is
	 * left as it was.
	 */
	private TextView mHintTextView;

	public HiddenN(CellCollection cellCollection, TextView hintTextView) {
		mCellCollection = cellCollection;
		mHintTextView = hintTextView;
	}

	/**
	 * Scans rows top to bottom and stops at the first hint; returns true only when a hint was
	 * written.
	 */
	public boolean findRowHint() {
		boolean isFind = false;
		// count how often each noted number occurs, then look for hidden singles, pairs, triples or quads.
		for (int ii = 0; ii < 9; ii++) {
			System.out.println("MINE: " );
			// iterate each row.
			Map<Integer, Integer> numberOccurrence = new HashMap<Integer,Integer>();
			for (int jj = 0; jj < 9; jj++) { // loop the cells
				Cell cell = mCellCollection.getCell(ii, jj);
				
				// Given cells and cells already holding the right answer are left out of the
				// count, though the later position scan does include them.
				if (cell.isEditable() && (cell.getValue() != cell.getValueAnswer())) { // a cell with empty value.
					Set<Integer> numberSet = cell.getNote().getNotedNumbers();
					Iterator<Integer> iter = numberSet.iterator();
					while (iter.hasNext()) {
						Integer aValue = iter.next();
						
						if (numberOccurrence.get(aValue) == null) {
							numberOccurrence.put(aValue, 1);
						}
						else {
							numberOccurrence.put(aValue, numberOccurrence.get(aValue)+1);
						}
					} // while
				}
			} // for jj
			
			Iterator<Map.Entry<Integer, Integer>> numOccrIt = numberOccurrence.entrySet().iterator();
			Set<Integer> allQualifiedNumber = new HashSet<Integer>();
			while (numOccrIt.hasNext()) {
				Map.Entry<Integer,Integer> keyElem = numOccrIt.next();
				// Only numbers noted in at most four open cells can take part in a hidden single
				// to quad, so the others are dropped here.
				if (keyElem.getValue() <=4 ) {
					allQualifiedNumber.add(keyElem.getKey());
				}
			}
			Set<Set<Integer>> allCombinations = new HashSet<Set<Integer>>();
			// A row with no qualifying numbers is skipped, so genCombinations never gets an empty
			// set.
			if (allQualifiedNumber.size() <= 0) {
				continue;
			}
			allCombinations = genCombinations(allQualifiedNumber);
			// Combinations are tried in HashSet order, so when several would pass, which one gets
			// reported is not fixed.
			Iterator<Set<Integer>> allCombinationsIter = allCombinations.iterator();
			while (allCombinationsIter.hasNext()) {
				Set<Integer> aCombinationSet=allCombinationsIter.next();
				// Cells noting any number of the combination, keyed row*10+col so each cell counts
				// once; for example, row 3, col 7 gives 37.
				Set<Integer> aPositionSet  = new HashSet<Integer>();
				// Sum of note counts, added once per matching number and cell, so a cell noting
				// two of the combination's numbers adds its note count twice.
				Integer positionElementTotals = 0;
				Iterator<Integer> aCombinationSetIter = aCombinationSet.iterator();
				while (aCombinationSetIter.hasNext()) {
					Integer aElem = aCombinationSetIter.next();
					
					for (int jk = 0; jk < 9; jk++) {
						Cell cell = mCellCollection.getCell(ii, jk);
						
						// Unlike the counting pass, this checks every cell of the row, whether
						// editable or not.
						if (cell.getNote().getNotedNumbers().contains(aElem)) {
							aPositionSet.add(ii*10 + jk);
							positionElementTotals = positionElementTotals + cell.getNote().getNotedNumbers().size();
						}
					}
				}
				
				// Passes when the numbers sit in no more cells than there are numbers, and those
				// cells carry more notes than the position count cubed. Example: {3,7} noted only
				// in cells 2 and 5 of the first row, each holding four notes, gives 2 positions
				// and totals 4+4+4+4 = 16 > 8, so this is a hidden pair. A lone number in a cell
				// whose only note it is gives 1 > 1, which fails.
				if ((aCombinationSet.size() >= aPositionSet.size()) && (positionElementTotals > Math.pow(aPositionSet.size(), 3))) {
					// The position count picks the wording; five or more positions match no
					// branch, and the search goes on with the next combination.
					if (aPositionSet.size() == 1) {
						String sText = "row " + (ii+1) + " has a hidden ";
						
						mHintTextView.setText(sText+"single!");
						isFind = true;
						return isFind;
					}
					else if (aPositionSet.size() == 2) {
						System.out.println("SIZE1 positionElementTotals " + positionElementTotals);
						System.out.println("SIZE1 positionSetSize "+ aPositionSet.size());
						String sText = "row " + (ii+1) + " has a hidden ";
						
						mHintTextView.setText(sText+"pairs!");
						isFind = true;
						return isFind;
					}
					else if (aPositionSet.size() == 3) {
						String sText = "row " + (ii+1) + " has a hidden ";
						
						mHintTextView.setText(sText+"triples!");
						isFind = true;
						return isFind;
					}
					else if (aPositionSet.size() == 4) {
						String sText = "row " + (ii+1) + " has a hidden ";
						
						mHintTextView.setText(sText+"quads!");
						isFind = true;
						return isFind;
					}
					
				}
			}
		} // for ii	
		return isFind;
	}
	
	/**
	 * Same search as findRowHint, walking each column top to bottom; positions are still keyed
	 * row*10+col, and the hint names the column as 1 to 9.
	 */
	public boolean findColumnHint() {
		boolean isFind = false;
		// count how often each noted number occurs, then look for hidden singles, pairs, triples or quads.
		for (int col = 0; col < 9; col++) {
			// iterate each column.
			Map<Integer, Integer> numberOccurrence = new HashMap<Integer,Integer>();
			for (int row = 0; row < 9; row++) { // loop the cells
				Cell cell = mCellCollection.getCell(row, col);
				
				// As in the row pass, only editable cells not yet holding their answer are
				// counted.
				if (cell.isEditable() && (cell.getValue() != cell.getValueAnswer())) { // a cell with empty value.
					Set<Integer> numberSet = cell.getNote().getNotedNumbers();
					Iterator<Integer> iter = numberSet.iterator();
					while (iter.hasNext()) {
						Integer aValue = iter.next();
						
						if (numberOccurrence.get(aValue) == null) {
							numberOccurrence.put(aValue, 1);
						}
						else {
							numberOccurrence.put(aValue, numberOccurrence.get(aValue)+1);
						}
					} // while
				}
			} // for row
			
			Iterator<Map.Entry<Integer, Integer>> numOccrIt = numberOccurrence.entrySet().iterator();
			Set<Integer> allQualifiedNumber = new HashSet<Integer>();
			while (numOccrIt.hasNext()) {
				Map.Entry<Integer,Integer> keyElem = numOccrIt.next();
				if (keyElem.getValue()<=4 ) {
					allQualifiedNumber.add(keyElem.getKey());
				}
			}
			Set<Set<Integer>> allCombinations = new HashSet<Set<Integer>>();
			if (allQualifiedNumber.size()<=0) {
				continue;
			}
			allCombinations = genCombinations(allQualifiedNumber);
			Iterator<Set<Integer>> allCombinationsIter = allCombinations.iterator();
			while (allCombinationsIter.hasNext()) {
				Set<Integer> aCombinationSet=allCombinationsIter.next();
				Set<Integer> aPositionSet  = new HashSet<Integer>();
				Integer positionElementTotals = 0;
				Iterator<Integer> aCombinationSetIter = aCombinationSet.iterator();
				while (aCombinationSetIter.hasNext()) {
					Integer aElem = aCombinationSetIter.next();
					
					for (int jk = 0; jk < 9; jk++) {
						Cell cell = mCellCollection.getCell(jk, col);
						
						if (cell.getNote().getNotedNumbers().contains(aElem)) {
							aPositionSet.add(jk*10 + col);
							positionElementTotals = positionElementTotals + cell.getNote().getNotedNumbers().size();
						}
					}
				}
				
				if ((aCombinationSet.size() >= aPositionSet.size()) && (positionElementTotals > Math.pow(aPositionSet.size(), 3))) {
					if (aPositionSet.size() == 1) {
						String sText = "column " + (col+1) + " has a hidden ";
						
						mHintTextView.setText(sText+"single!");
						isFind = true;
						return isFind;
					}
					else if (aPositionSet.size() == 2) {
						String sText = "column " + (col+1)  + " has a hidden ";
						
						mHintTextView.setText(sText+"pairs!");
						isFind = true;
						return isFind;
					}
					else if (aPositionSet.size() == 3) {
						String sText = "column " + (col+1)  + " has a hidden ";
						
						mHintTextView.setText(sText+"triples!");
						isFind = true;
						return isFind;
					}
					else if (aPositionSet.size() == 4) {
						String sText = "column " + (col+1)  + " has a hidden ";
						
						mHintTextView.setText(sText+"quads!");
						isFind = true;
						return isFind;
					}
				}
			}
		} // for col	
		return isFind;
	}
	
	/**
	 * Same search over the nine 3x3 blocks, numbered 0 to 8 left to right and then downward; the
	 * hint names the block as 1 to 9.
	 */
	public boolean findSectorHint() {
		boolean isFind = false;
		// count how often each noted number occurs, then look for hidden singles, pairs, triples or quads.
		for (int ii = 0; ii < 9; ii++) {
			System.out.println("MINE: " );
			// iterate each block.
			Map<Integer, Integer> numberOccurrence = new HashMap<Integer,Integer>();
			for (int jj = 0; jj < 9; jj++) { // loop the cells
				// map block index ii and cell index jj to grid coordinates
				int row = 3*(ii/3)+(jj/3);
				// Example: block 5, cell 7 gives row 3*1+2 = 5 and col 3*2+1 = 7, the
				// bottom-middle cell of the block covering rows 3 to 5 and cols 6 to 8.
				int col = 3*(ii%3)+(jj%3);
				
				Cell cell = mCellCollection.getCell(row, col);
				
				if (cell.isEditable() && (cell.getValue() != cell.getValueAnswer())) { // a cell with empty value.
					Set<Integer> numberSet = cell.getNote().getNotedNumbers();
					Iterator<Integer> iter = numberSet.iterator();
					while (iter.hasNext()) {
						Integer aValue = iter.next();
						
						if (numberOccurrence.get(aValue) == null) {
							numberOccurrence.put(aValue, 1);
						}
						else {
							numberOccurrence.put(aValue, numberOccurrence.get(aValue)+1);
						}
					} // while
				}
			} // for jj
			
			Iterator<Map.Entry<Integer, Integer>> numOccrIt = numberOccurrence.entrySet().iterator();
			Set<Integer> allQualifiedNumber = new HashSet<Integer>();
			while (numOccrIt.hasNext()) {
				Map.Entry<Integer,Integer> keyElem = numOccrIt.next();
				if (keyElem.getValue() <=4 ) {
					allQualifiedNumber.add(keyElem.getKey());
				}
			}
			Set<Set<Integer>> allCombinations = new HashSet<Set<Integer>>();
			if (allQualifiedNumber.size() <= 0) {
				continue;
			}
			allCombinations = genCombinations(allQualifiedNumber);
			Iterator<Set<Integer>> allCombinationsIter = allCombinations.iterator();
			while (allCombinationsIter.hasNext()) {
				Set<Integer> aCombinationSet=allCombinationsIter.next();
				Set<Integer> aPositionSet  = new HashSet<Integer>();
				Integer positionElementTotals = 0;
				Iterator<Integer> aCombinationSetIter = aCombinationSet.iterator();
				while (aCombinationSetIter.hasNext()) {
					Integer aElem = aCombinationSetIter.next();
					
					for (int jk = 0; jk < 9; jk++) {
						// Same block-to-grid mapping as the counting pass, so both passes cover
						// the same nine cells.
						int row = 3*(ii/3)+(jk/3);
						int col = 3*(ii%3)+(jk%3);
						Cell cell = mCellCollection.getCell(row, col);
						
						if (cell.getNote().getNotedNumbers().contains(aElem)) {
							aPositionSet.add(row*10 + col);
							positionElementTotals = positionElementTotals + cell.getNote().getNotedNumbers().size();
						}
					}
				}
				
				if ((aCombinationSet.size() >= aPositionSet.size()) && (positionElementTotals > Math.pow(aPositionSet.size(), 3))) {
					if (aPositionSet.size() == 1) {
						String sText = "block " + (ii+1) + " has a hidden ";
						
						mHintTextView.setText(sText+"single!");
						isFind = true;
						return isFind;
					}
					else if (aPositionSet.size() == 2) {
						System.out.println("SIZE1 positionElementTotals " + positionElementTotals);
						System.out.println("SIZE1 positionSetSize " + aPositionSet);
						String sText = "block " + (ii+1) + " has a hidden ";
						
						mHintTextView.setText(sText+"pairs!");
						isFind = true;
						return isFind;
					}
					else if (aPositionSet.size() == 3) {
						String sText = "block " + (ii+1) + " has a hidden ";
						
						mHintTextView.setText(sText+"triples!");
						isFind = true;
						return isFind;
					}
					else if (aPositionSet.size() == 4) {
						String sText = "block " + (ii+1) + " has a hidden ";
						
						mHintTextView.setText(sText+"quads!");
						isFind = true;
						return isFind;
					}
					
				}
			}
		} // for ii	
		return isFind;
	}
	
	/**
	 * Concatenates the numbers' decimal strings in the set's iteration order, so {2, 5, 8} may
	 * give "258", and returns the set of sets that Combinations builds from that string.
	 */
	private Set<Set<Integer>> genCombinations(Set<Integer> allQualifiedNumber) {
		Set<Set<Integer>> allCombinations;
		String aString = "";
		
		Iterator<Integer> iter = allQualifiedNumber.iterator();
		while (iter.hasNext()) {
			aString = aString + iter.next().toString();
		}
		Combinations combobj =new Combinations(aString);
		allCombinations = combobj.getCombinations();
		return allCombinations;
	}
}
