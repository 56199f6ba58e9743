package com.syririo.sudoku_tutorial;

import java.util.Arrays;

/**
 * Board strings for tests: every cell is a given 1 but the open ones named as "row col notes",
 * e.g. "0 4 58" for an empty cell at row 0, col 4 that notes 5 and 8.
 */
public class TestBoards {
	public static String board(String... openCells) {
		String[] cells = new String[81];
		Arrays.fill(cells, "1,1,0,");
		for (String openCell : openCells) {
			String[] parts = openCell.split(" ");
			cells[Integer.parseInt(parts[0]) * 9 + Integer.parseInt(parts[1])] = "0,1,1," + parts[2];
		}
		return String.join("|", cells);
	}
}
