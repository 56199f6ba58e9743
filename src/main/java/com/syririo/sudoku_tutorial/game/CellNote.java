package com.syririo.sudoku_tutorial.game;

import java.util.HashSet;
import java.util.Set;

/**
 * The numbers noted in a cell, given as a string of digits such as "358".
 */
public class CellNote {
	private Set<Integer> mNotedNumbers = new HashSet<Integer>();

	public CellNote(String digits) {
		for (char digit : digits.toCharArray()) {
			mNotedNumbers.add(digit - '0');
		}
	}

	public Set<Integer> getNotedNumbers() {
		return mNotedNumbers;
	}
}
