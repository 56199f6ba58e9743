/*
 * Drives SudokuTutorialActivity through Robolectric. start inserts a board into folder 1, the
 * seeded Tutorial folder of a fresh store, then launches the activity with that row's id as
 * EXTRA_SUDOKU_ID. It returns the activity's layout so the tests can press buttons by child index.
 */
package com.syririo.sudoku_tutorial.gui;

import static com.syririo.sudoku_tutorial.TestBoards.board;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syririo.sudoku_tutorial.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SudokuTutorialActivityTest {
	private ViewGroup start(String board) {
		long sudokuID;
		try (DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication())) {
			sudokuID = DatabaseHelper.insertSudoku(helper.getWritableDatabase(), 1, board);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SudokuTutorialActivity.class)
				.putExtra(SudokuTutorialActivity.EXTRA_SUDOKU_ID, sudokuID);
		ViewGroup content = Robolectric.buildActivity(SudokuTutorialActivity.class, intent).setup().get()
				.findViewById(android.R.id.content);
		return (ViewGroup) content.getChildAt(0);
	}

	@Test
	public void hintThenExportOnTheGivenSudoku() {
		// This is the board the X-Wing finder test uses, but the naked row check comes first in
		// the chain and already answers, so its text is what appears.
		ViewGroup layout = start(board("0 1 57", "0 7 5", "4 1 5", "4 7 59", "2 1 25"));
		TextView hintView = (TextView) layout.getChildAt(0);
		layout.getChildAt(1).performClick();
		assertEquals("row 1 has a naked single!", hintView.getText().toString());
		layout.getChildAt(2).performClick();
		String shown = hintView.getText().toString();
		assertTrue(shown, shown.startsWith("Exported to "));
		// Removing the prefix leaves the exported path, which must name an existing file.
		assertTrue(new File(shown.substring("Exported to ".length())).isFile());
	}

	@Test
	public void hintSaysSoWhenNoFinderFindsAnything() {
		// A lone empty cell noting only 5 makes every finder in the chain return false.
		ViewGroup layout = start(board("0 0 5"));
		layout.getChildAt(1).performClick();
		assertEquals("No hint found!", ((TextView) layout.getChildAt(0)).getText().toString());
	}
}
