package com.syririo.sudoku_tutorial.game;

/**
 * The 9x9 board, built from the board string that the sudoku table's data column holds: 81 cells,
 * row by row, separated by '|', each "value,answer,editable,notes" (0 is an empty cell, editable is
 * 1 or 0, notes are the noted digits), e.g. "0,5,1,358|5,5,0,|...".
 */
public class CellCollection {
	private Cell[][] mCells = new Cell[9][9];

	public CellCollection(String data) {
		String[] cells = data.split("\\|");
		for (int i = 0; i < 81; i++) {
			String[] fields = cells[i].split(",", -1);
			mCells[i / 9][i % 9] = new Cell(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]),
					fields[2].equals("1"), new CellNote(fields[3]));
		}
	}

	public Cell getCell(int row, int col) {
		return mCells[row][col];
	}
}
