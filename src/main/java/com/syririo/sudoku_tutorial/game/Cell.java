package com.syririo.sudoku_tutorial.game;

/**
 * One cell of the board: the value it holds (0 when empty), its answer, whether the player may
 * fill it, and its notes.
 */
public class Cell {
	private int mValue;
	private int mValueAnswer;
	private boolean mEditable;
	private CellNote mNote;

	public Cell(int value, int valueAnswer, boolean editable, CellNote note) {
		mValue = value;
		mValueAnswer = valueAnswer;
		mEditable = editable;
		mNote = note;
	}

	public int getValue() {
		return mValue;
	}

	public int getValueAnswer() {
		return mValueAnswer;
	}

	public boolean isEditable() {
		return mEditable;
	}

	public CellNote getNote() {
		return mNote;
	}
}
