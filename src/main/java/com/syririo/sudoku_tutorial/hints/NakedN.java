/*
 * Searches the grid for a naked single, pair, triple or quad and writes a one-line hint into the
 * supplied TextView. Each public search walks nine units: rows, columns or 3x3 blocks. For each
 * unit it first counts how many open cells note each number. It then builds candidate sets from
 * those numbers through genCombinations and counts the cells whose note set equals a candidate. A
 * set qualifies when exactly as many cells share it as it has numbers, and one of its numbers is
 * also noted in a further cell of the unit. The first qualifying set ends the search with true.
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

public class NakedN {
    private CellCollection mCellCollection;
    private TextView mHintTextView;
    
    /**
     * Keeps both references as given, so each search reads the grid as it stands at call time and
     * later changes show up in the next search.
     */
    public NakedN(CellCollection cellCollection,  TextView  hintTextView) {
    	this.mCellCollection = cellCollection;
		this.mHintTextView = hintTextView;		
	}
	/**
	 * Returns true after writing the hint for the first row, from the top, that holds a qualifying
	 * set. Returns false, leaving the text as it was, when no row does.
	 */
	public boolean findRowHint() {
		//  "Look at a single row. If two or more cells have identical notes containing two or more numbers and nothing more, 
		// those numbers can be excluded from all other cells in the row."
		
		int i;
		int j;
		int col;
		Iterator<Integer> iter;
		Integer aValue;
		
		for (i=0; i< 9; i++) {
			System.out.println("MINE: ");
			// Maps each number to how many open cells of this row note it; a fresh map per row
			// keeps counts from one row out of the next.
			Map<Integer, Integer> numberOccurrence = new HashMap<Integer, Integer>();
			for (j=0; j< 9; j++) {
				
				Cell cell = mCellCollection.getCell(i, j);
				// A cell counts as open only if it is editable and its value differs from its
				// answer, so other cells add to none of the counts below.
				if (cell.isEditable()) {					
					if (cell.getValue() != cell.getValueAnswer()) {		// not determined yet
							
						Set<Integer> numberSet = cell.getNote().getNotedNumbers();						
						iter = numberSet.iterator();														
						while (iter.hasNext()) {
							aValue = iter.next();
							if (numberOccurrence.get(aValue) == null) {
								numberOccurrence.put(aValue, 1);
							}
							else {
								numberOccurrence.put(aValue, numberOccurrence.get(aValue) + 1);
							}
						}	
					}
				}
				
			}
			Iterator<Map.Entry<Integer, Integer>> numOccrIt = numberOccurrence.entrySet().iterator();
			// The keys are every number noted anywhere in the row; if the set is empty, no open
			// cell has notes and the row is skipped.
			Set<Integer> allQualifiedNumber = new HashSet<Integer>();
			while (numOccrIt.hasNext()) {	
				Map.Entry<Integer, Integer> keyElem = numOccrIt.next();
				allQualifiedNumber.add(keyElem.getKey());																			
			}
			Set<Set<Integer>> allCombinations = new HashSet<Set<Integer>>();
			if (allQualifiedNumber.size() > 0) {			// generate all combinations				
				allCombinations = this.genCombinations(allQualifiedNumber);				
			}
			else {
				continue;
			}
			// looking for row-elem that consists of a combination
			Map<Set<Integer>, Integer> integerSetOccurance =  new HashMap<Set<Integer>, Integer>();
			for (col=0; col< 9; col++) {
				
				Cell cell = mCellCollection.getCell(i, col);
				
				if (cell.isEditable()) {					
					if (cell.getValue() != cell.getValueAnswer()) {		// not determined yet
						Set<Integer> numberSet = cell.getNote().getNotedNumbers(); 
						Iterator<Set<Integer>> allCombinationsIter =  allCombinations.iterator();						
						while(allCombinationsIter.hasNext()) {
							Set<Integer> aSetOfInteger = allCombinationsIter.next();							
							if (numberSet.equals(aSetOfInteger)) {
								if (integerSetOccurance.containsKey(numberSet)) {
									integerSetOccurance.put(numberSet, integerSetOccurance.get(numberSet)+1);
								}
								else {
									integerSetOccurance.put(numberSet, 1);
								}
							}							
						}
						// The test runs after each cell is counted, so a row can report before its
						// later cells are seen; counts only grow as the loop moves right.
						Iterator<Set<Integer>> finalIter =  integerSetOccurance.keySet().iterator();
						boolean bFound = false;
						while (finalIter.hasNext()) {
							System.out.println("MINE:1 ");
							Set<Integer> finalSet = finalIter.next();
							Integer iOccur = integerSetOccurance.get(finalSet);
							// Equal size and count means exactly as many cells carry this note set
							// as it has numbers, for example two cells each noting {3,7}.
							if (finalSet.size() == iOccur) {	// found !	
								Iterator<Integer> finalSetIter =  finalSet.iterator();
								while (finalSetIter.hasNext()) {
									System.out.println("MINE:2 ");
									// A number of the set noted in more cells than the group holds
									// is also noted elsewhere in the row. Example: notes {3,7},
									// {3,7} and {3,5,7} give 3 a count of 3, above the group's 2,
									// so the row reports pairs.
									if (numberOccurrence.get(finalSetIter.next()) > iOccur) {
										bFound = true;
									}									
								}
								if (bFound) {
									// Rows print one-based, so index 0 shows as row 1.
									String sText = "row "+ (i+1) +" has a naked ";
									if (iOccur == 1) {
										mHintTextView.setText(sText+"single!");
										return true;
									}
									else if (iOccur == 2) {
										mHintTextView.setText(sText+"pairs!");
										return true;
									}
									else if (iOccur == 3) {
										mHintTextView.setText(sText+"triples!");
										return true;
									}
									else if (iOccur == 4) {
										mHintTextView.setText(sText+"quads!");
										return true;
									}
									else {		// too large: look at the next set
										bFound = false;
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
	 * Same steps as findRowHint with a column in place of a row, scanning columns left to right;
	 * here the message also names the qualifying set.
	 */
	public boolean findColumnHint() {
	//"Look at a single column. If two or more cells have identical notes containing two or more numbers and nothing more, 
	// those numbers can be excluded from all other cells in the column."
		int j;
		int row;
		int col;
		Iterator<Integer> iter;
		Integer aValue;
		
		for (col=0; col< 9; col++) {		// column-based, bascially same as row
			System.out.println("MINE: ");
			Map<Integer, Integer> numberOccurrence = new HashMap<Integer, Integer>();
			for (row=0; row< 9; row++) {
				
				Cell cell = mCellCollection.getCell(row, col);
				if (cell.isEditable()) {					
					if (cell.getValue() != cell.getValueAnswer()) {		// not determined yet
							
						Set<Integer> numberSet = cell.getNote().getNotedNumbers();						
						iter = numberSet.iterator();														
						while (iter.hasNext()) {
							aValue = iter.next();
							if (numberOccurrence.get(aValue) == null) {
								numberOccurrence.put(aValue, 1);
							}
							else {
								numberOccurrence.put(aValue, numberOccurrence.get(aValue) + 1);
							}
						}	
					}
				}
				
			}
			Iterator<Map.Entry<Integer, Integer>> numOccrIt = numberOccurrence.entrySet().iterator();
			Set<Integer> allQualifiedNumber = new HashSet<Integer>();
			while (numOccrIt.hasNext()) {	
				Map.Entry<Integer, Integer> keyElem = numOccrIt.next();
				allQualifiedNumber.add(keyElem.getKey());																			
			}
			Set<Set<Integer>> allCombinations = new HashSet<Set<Integer>>();
			if (allQualifiedNumber.size() > 0) {			// generate all combinations				
				allCombinations = this.genCombinations(allQualifiedNumber);				
			}
			else {
				continue;
			}
			// looking for column-elem that consists of a combination
			Map<Set<Integer>, Integer> integerSetOccurance =  new HashMap<Set<Integer>, Integer>();
			for (j=0; j< 9; j++) {
				
				Cell cell = mCellCollection.getCell(j, col);
				
				if (cell.isEditable()) {					
					if (cell.getValue() != cell.getValueAnswer()) {		// not determined yet
						Set<Integer> numberSet = cell.getNote().getNotedNumbers(); 
						Iterator<Set<Integer>> allCombinationsIter =  allCombinations.iterator();						
						while(allCombinationsIter.hasNext()) {
							Set<Integer> aSetOfInteger = allCombinationsIter.next();							
							if (numberSet.equals(aSetOfInteger)) {
								if (integerSetOccurance.containsKey(numberSet)) {
									integerSetOccurance.put(numberSet, integerSetOccurance.get(numberSet)+1);
								}
								else {
									integerSetOccurance.put(numberSet, 1);
								}
							}							
						}
						Iterator<Set<Integer>> finalIter =  integerSetOccurance.keySet().iterator();
						boolean bFound = false;
						while (finalIter.hasNext()) {
							System.out.println("MINE:1 ");
							Set<Integer> finalSet = finalIter.next();
							Integer iOccur = integerSetOccurance.get(finalSet);
							
							if (finalSet.size() == iOccur) {	// found !	
								Iterator<Integer> finalSetIter =  finalSet.iterator();
								while (finalSetIter.hasNext()) {
									System.out.println("MINE:2 ");
									if (numberOccurrence.get(finalSetIter.next()) > iOccur) {
										bFound = true;
										// Stops at the first number of the set found in an extra
										// cell, since one such number is enough to report the set.
										break;
									}									
								}
								if (bFound) {
									// finalSet.toString() uses the standard collection form, such
									// as [3, 7].
									String sText = "At col "+ (col+1) +", " + finalSet.toString() + " is a naked ";
									if (iOccur == 1) {
										mHintTextView.setText(sText+"single!");
										return true;
									}
									else if (iOccur == 2) {
										mHintTextView.setText(sText+"pairs!");
										return true;
									}
									else if (iOccur == 3) {
										mHintTextView.setText(sText+"triples!");
										return true;
									}
									else if (iOccur == 4) {
										mHintTextView.setText(sText+"quads!");
										return true;
									}
									else {		// too large: look at the next set
										bFound = false;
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
	 * Same steps over the nine 3x3 blocks, with block i numbered left to right and then top to
	 * bottom.
	 */
	public boolean findSectorHint() {
	// "Look at a single sector. If two or more cells have identical notes containing two or more numbers and nothing more, 
	// those numbers can be excluded from all other cells in the sector."			
		
		int i;
		int j;
		int row;
		int col;
		Iterator<Integer> iter;
		Integer aValue;		
		
		for (i=0; i< 9; i++) {
			
			Map<Integer, Integer> numberOccurrence = new HashMap<Integer, Integer>();
			for (j=0; j< 9; j++) {
				// i/3 picks the band of rows and i%3 the band of columns, while j/3 and j%3 give
				// the row and column inside the block. Example: i=5, j=4 gives row 3+1=4 and col
				// 1+6=7.
				row = (i/3)*3+(j/3) ;
				col = j % 3 + (i%3)*3;
				
				Cell cell = mCellCollection.getCell(row, col);
				if (cell.isEditable()) {					
					if (cell.getValue() != cell.getValueAnswer()) {		// not determined yet
							
						Set<Integer> numberSet = cell.getNote().getNotedNumbers();						
						iter = numberSet.iterator();														
						while (iter.hasNext()) {
							aValue = iter.next();
							if (numberOccurrence.get(aValue) == null) {
								numberOccurrence.put(aValue, 1);
							}
							else {
								numberOccurrence.put(aValue, numberOccurrence.get(aValue) + 1);
							}
						}	
					}
				}
				
			}
			
			Iterator<Map.Entry<Integer, Integer>> numOccrIt = numberOccurrence.entrySet().iterator();
			Set<Integer> allQualifiedNumber = new HashSet<Integer>();
			while (numOccrIt.hasNext()) {	
				Map.Entry<Integer, Integer> keyElem = numOccrIt.next();
				allQualifiedNumber.add(keyElem.getKey());																			
			}
			Set<Set<Integer>> allCombinations = new HashSet<Set<Integer>>();
			if (allQualifiedNumber.size() > 0) {			// generate all combinations				
				allCombinations = this.genCombinations(allQualifiedNumber);				
			}
			else {
				continue;
			}
			// looking for sector-elem that consists of a combination
			Map<Set<Integer>, Integer> integerSetOccurance =  new HashMap<Set<Integer>, Integer>();
			for (j=0; j< 9; j++) {
				// Must match the mapping in the counting pass so that both passes visit the same
				// nine cells.
				row = (i/3)*3+(j/3) ;
				col = j % 3 + (i%3)*3;
				
				Cell cell = mCellCollection.getCell(row, col);
				
				if (cell.isEditable()) {					
					if (cell.getValue() != cell.getValueAnswer()) {		// not determined yet
						Set<Integer> numberSet = cell.getNote().getNotedNumbers(); 
						Iterator<Set<Integer>> allCombinationsIter =  allCombinations.iterator();						
						while(allCombinationsIter.hasNext()) {
							Set<Integer> aSetOfInteger = allCombinationsIter.next();							
							if (numberSet.equals(aSetOfInteger)) {
								if (integerSetOccurance.containsKey(numberSet)) {
									integerSetOccurance.put(numberSet, integerSetOccurance.get(numberSet)+1);
								}
								else {
									integerSetOccurance.put(numberSet, 1);
								}
							}							
						}
						Iterator<Set<Integer>> finalIter =  integerSetOccurance.keySet().iterator();
						boolean bFound = false;
						while (finalIter.hasNext()) {
							System.out.println("MINE:1 ");
							Set<Integer> finalSet = finalIter.next();
							Integer iOccur = integerSetOccurance.get(finalSet);
							if (finalSet.size() == iOccur) {	// found !	
								Iterator<Integer> finalSetIter =  finalSet.iterator();
								while (finalSetIter.hasNext()) {
									System.out.println("MINE:2 ");
									if (numberOccurrence.get(finalSetIter.next()) > iOccur) {
										bFound = true;
										break;
									}									
								}
								if (bFound) {
									// Block numbers print one-based, so block index 0 shows as
									// block 1.
									String sText = "At block "+ (i+1) +", " + finalSet.toString() + " is a naked ";
									if (iOccur == 1) {
										mHintTextView.setText(sText+"single!");
										return true;
									}
									else if (iOccur == 2) {
										mHintTextView.setText(sText+"pairs!");
										return true;
									}
									else if (iOccur == 3) {
										mHintTextView.setText(sText+"triples!");
										return true;
									}
									else if (iOccur == 4) {
										mHintTextView.setText(sText+"quads!");
										return true;
									}
									else {		// too large: look at the next set
										bFound = false;
									}
								}								
							}																					
						}												
					}				
				}								
			}			
		}		
		return false;
	}
	/**
	 * Joins the numbers into one string with no separator, in the set's iteration order, and
	 * returns what Combinations builds from it. Example: iteration order 2, 5, 9 gives "259".
	 * Callers reach this only with a non-empty set.
	 */
	private Set<Set<Integer>> genCombinations(Set<Integer> allQualifiedNumber) {
		String aString = "";
		
		Iterator<Integer> iter =  allQualifiedNumber.iterator();
		while (iter.hasNext()) {
			aString = aString + iter.next().toString();
		}
		
		Combinations combobj = new Combinations(aString);
		Set<Set<Integer>> allCombinations =  combobj.getCombinations();
		return allCombinations;
	}
}
