/*
 * Builds every non-empty subset by counting a bitmask from 1 to 2^n−1, where bit i picks the digit
 * at index i; for "25", mask 1 gives {2}, mask 2 gives {5} and mask 3 gives {2,5}.
 */
package com.syririo.sudoku_tutorial.hints;

import java.util.HashSet;
import java.util.Set;

/**
 * Every non-empty combination of the single-digit numbers in a string, e.g. "25" gives {2}, {5}
 * and {2,5}.
 */
public class Combinations {
	private String mDigits;

	public Combinations(String digits) {
		mDigits = digits;
	}

	public Set<Set<Integer>> getCombinations() {
		Set<Set<Integer>> combinations = new HashSet<Set<Integer>>();
		for (int mask = 1; mask < (1 << mDigits.length()); mask++) {
			Set<Integer> combination = new HashSet<Integer>();
			for (int i = 0; i < mDigits.length(); i++) {
				if ((mask & (1 << i)) != 0) {
					combination.add(mDigits.charAt(i) - '0');
				}
			}
			combinations.add(combination);
		}
		return combinations;
	}
}
