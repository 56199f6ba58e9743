/*
 * Unit tests for each hint finder on boards from TestBoards, where every given cell is 1 and only
 * the named cells are open with notes. Each case therefore sets up just the pattern one finder
 * looks for. Each finder is built with the collection and a shared TextView, and the tests check
 * the returned flag and the exact text left in the view.
 */
package com.syririo.sudoku_tutorial.hints;

import static com.syririo.sudoku_tutorial.TestBoards.board;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.syririo.sudoku_tutorial.game.CellCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HintFindersTest {
	private TextView mHintTextView = new TextView(RuntimeEnvironment.getApplication());

	/**
	 * Clears the view first, so the no-hint cases can assert that nothing was written.
	 */
	private CellCollection cells(String... openCells) {
		mHintTextView.setText("");
		return new CellCollection(board(openCells));
	}

	@Test
	public void nakedFindsSinglesAndPairsByRowColumnAndBlock() {
		// Cell 0 0 notes only 5, which makes it the naked single; rows in the text are 1-based, so
		// row 0 is shown as row 1.
		assertTrue(new NakedN(cells("0 0 5", "0 1 58"), mHintTextView).findRowHint());
		assertEquals("row 1 has a naked single!", mHintTextView.getText().toString());
		// 5 and 8 form a pair in two row cells, and the third cell, 0 2, also notes both of them,
		// so the pair has notes to remove.
		assertTrue(new NakedN(cells("0 0 58", "0 1 58", "0 2 358"), mHintTextView).findRowHint());
		assertEquals("row 1 has a naked pairs!", mHintTextView.getText().toString());
		assertTrue(new NakedN(cells("0 0 5", "1 0 58"), mHintTextView).findColumnHint());
		assertEquals("At col 1, [5] is a naked single!", mHintTextView.getText().toString());
		assertTrue(new NakedN(cells("0 0 5", "1 1 58"), mHintTextView).findSectorHint());
		assertEquals("At block 1, [5] is a naked single!", mHintTextView.getText().toString());
	}

	@Test
	public void nakedPairThatRemovesNothingIsNoHint() {
		// The same pair without a third cell that notes 5 or 8: all three directions return false
		// and leave the view empty.
		NakedN nakedN = new NakedN(cells("0 0 58", "0 1 58"), mHintTextView);
		assertFalse(nakedN.findRowHint() || nakedN.findColumnHint() || nakedN.findSectorHint());
		assertEquals("", mHintTextView.getText().toString());
	}

	@Test
	public void hiddenFindsSinglesAndPairsByRowColumnAndBlock() {
		// 5 is noted in both row cells, but 1 only in cell 0 0, which makes that cell the hidden
		// single.
		assertTrue(new HiddenN(cells("0 0 15", "0 1 58"), mHintTextView).findRowHint());
		assertEquals("row 1 has a hidden single!", mHintTextView.getText().toString());
		// 1 and 2 appear in four cells, while 3 and 7 appear only in the first two, which gives
		// the hidden pair.
		assertTrue(new HiddenN(cells("0 0 1237", "0 1 1237", "0 2 12", "0 3 12"), mHintTextView).findRowHint());
		assertEquals("row 1 has a hidden pairs!", mHintTextView.getText().toString());
		assertTrue(new HiddenN(cells("0 0 15", "1 0 58"), mHintTextView).findColumnHint());
		assertEquals("column 1 has a hidden single!", mHintTextView.getText().toString());
		assertTrue(new HiddenN(cells("0 0 15", "1 1 58"), mHintTextView).findSectorHint());
		assertEquals("block 1 has a hidden single!", mHintTextView.getText().toString());
	}

	@Test
	public void lonelyNoteIsNoHiddenSingle() {
		// A cell whose single note appears nowhere else in its row, column or block is not
		// reported by any direction.
		HiddenN hiddenN = new HiddenN(cells("0 0 5"), mHintTextView);
		assertFalse(hiddenN.findRowHint() || hiddenN.findColumnHint() || hiddenN.findSectorHint());
	}

	@Test
	public void pointingFindsNumbersByRowAndColumn() {
		// The two 5s lie in different boxes of row 0, at columns 0 and 4. The last case puts both
		// in one box and gets no hint.
		assertTrue(new PointingN(cells("0 0 5", "0 4 5"), mHintTextView).findRowHint());
		assertEquals("Found a pointing number in row 1 that contains: 5!", mHintTextView.getText().toString());
		assertTrue(new PointingN(cells("0 0 5", "4 0 5"), mHintTextView).findColumnHint());
		assertEquals("Found a pointing number in column 1 that contains: 5!", mHintTextView.getText().toString());
		PointingN inOneBlock = new PointingN(cells("0 0 5", "0 1 5"), mHintTextView);
		assertFalse(inOneBlock.findRowHint() || inOneBlock.findColumnHint());
	}

	@Test
	public void boxReductionFindsCandidatesByRowAndColumn() {
		// Only cells 0 0 and 1 1 note 5, and both lie in the same box; the row and column checks
		// each report it with their own exact text.
		assertTrue(new BoxReduction(cells("0 0 5", "1 1 5"), mHintTextView).findRowHint());
		assertEquals("Found a row box Reduction candidate [22]5 in row 1, col 1!", mHintTextView.getText().toString());
		assertTrue(new BoxReduction(cells("0 0 5", "1 1 5"), mHintTextView).findColumnHint());
		assertEquals("Found a col box Reduction candidate [22]5 in row 1, col 1!", mHintTextView.getText().toString());
		// each row also notes 5 in another box
		assertFalse(new BoxReduction(cells("0 0 5", "0 4 5", "1 1 5", "1 4 5"), mHintTextView).findRowHint());
	}

	@Test
	public void xWingFindsRowsThatRemoveANote() {
		// 5 is noted in columns 1 and 7 of rows 0 and 4, and cell 2 1 also notes 5 in column 1, so
		// there is a note to remove.
		assertTrue(new XWing(cells("0 1 57", "0 7 5", "4 1 5", "4 7 59", "2 1 25"), mHintTextView).findRowHint());
		assertEquals("Found an X-Wing of 5 in rows 1 and 5!", mHintTextView.getText().toString());
	}

	@Test
	public void xWingThatRemovesNothingOrMissesAColumnIsNoHint() {
		// Without cell 2 1 nothing would be removed. In the second board, row 4's other 5 sits in
		// column 6, so the two rows do not share both columns.
		assertFalse(new XWing(cells("0 1 57", "0 7 5", "4 1 5", "4 7 59"), mHintTextView).findRowHint());
		assertFalse(new XWing(cells("0 1 5", "0 7 5", "4 1 5", "4 6 5", "2 1 5"), mHintTextView).findRowHint());
		assertEquals("", mHintTextView.getText().toString());
	}

	@Test
	public void genCombinationsGivesEveryNonEmptyCombination() {
		// For {2,5,9} the result holds all 2^3−1 = 7 non-empty subsets.
		Set<Set<Integer>> combinations = HintUtils.genCombinations(new HashSet<>(Set.of(2, 5, 9)));
		assertEquals(Set.of(Set.of(2), Set.of(5), Set.of(9), Set.of(2, 5), Set.of(2, 9), Set.of(5, 9), Set.of(2, 5, 9)),
				combinations);
	}
}
