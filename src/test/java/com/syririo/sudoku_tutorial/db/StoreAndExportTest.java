/*
 * Robolectric tests of the store and the XML export, run against the application context. They
 * check the seeded contents of a fresh store, which folders and games each export mode writes, and
 * the failing result when the output file cannot be opened. The export helper writes to out.xml in
 * the files directory and returns the file's text, and count tallies how often an opening tag
 * appears.
 */
package com.syririo.sudoku_tutorial.db;

import static com.syririo.sudoku_tutorial.TestBoards.board;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syririo.sudoku_tutorial.game.CellCollection;
import com.syririo.sudoku_tutorial.gui.exporting.FileExportTask;
import com.syririo.sudoku_tutorial.gui.exporting.FileExportTaskParams;
import com.syririo.sudoku_tutorial.gui.exporting.FileExportTaskResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StoreAndExportTest {
	private Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void newStoreHoldsOneFolderWithOneSudokuThatHasNotes() {
		// Both cursors come from the same helper, and all three resources close after the asserts.
		try (DatabaseHelper helper = new DatabaseHelper(mContext);
				Cursor folders = helper.getReadableDatabase().query(DatabaseHelper.FOLDER_TABLE_NAME, null, null, null, null, null, null);
				Cursor sudokus = helper.getReadableDatabase().query(DatabaseHelper.SUDOKU_TABLE_NAME, null, null, null, null, null, null)) {
			assertEquals(1, folders.getCount());
			// moveToFirst must succeed before any column can be read.
			assertTrue(sudokus.moveToFirst());
			assertEquals(1, sudokus.getCount());
			CellCollection cells = new CellCollection(sudokus.getString(sudokus.getColumnIndexOrThrow(SudokuColumns.DATA)));
			// These values come from the seeded board: cell (0,0) is empty with answer 5 and notes
			// 3, 5 and 6, while cell (0,5) is a given 4 that cannot be edited.
			assertEquals(Set.of(3, 5, 6), cells.getCell(0, 0).getNote().getNotedNumbers());
			assertEquals(5, cells.getCell(0, 0).getValueAnswer());
			assertEquals(4, cells.getCell(0, 5).getValue());
			assertFalse(cells.getCell(0, 5).isEditable());
		}
	}

	@Test
	public void exportWritesTheSudokuTheFolderOrEverything() throws Exception {
		long folderID;
		long sudokuID;
		try (DatabaseHelper helper = new DatabaseHelper(mContext)) {
			SQLiteDatabase db = helper.getWritableDatabase();
			// Adds a second folder beside the seeded Tutorial folder and puts two sudokus in it,
			// so the counts can tell the three export modes apart.
			folderID = DatabaseHelper.insertFolder(db, "Mine");
			sudokuID = DatabaseHelper.insertSudoku(db, folderID, board("0 0 5"));
			DatabaseHelper.insertSudoku(db, folderID, board("8 8 7"));
		}

		// By sudoku: only that sudoku's folder and a single game.
		String sudoku = export(sudokuID, null);
		assertEquals(1, count(sudoku, "<folder "));
		assertTrue(sudoku.contains(FolderColumns.NAME + "=\"Mine\""));
		assertTrue(sudoku.contains(SudokuColumns.DATA + "=\"" + board("0 0 5") + "\""));
		assertEquals(1, count(sudoku, "<game "));

		// By folder: both of Mine's sudokus and none of Tutorial's.
		String folder = export(null, folderID);
		assertEquals(1, count(folder, "<folder "));
		assertTrue(folder.contains(board("8 8 7")));
		assertEquals(2, count(folder, "<game "));

		// Everything: the Tutorial and Mine folders, with 1 + 2 games.
		String everything = export(null, null);
		assertEquals(2, count(everything, "<folder "));
		assertEquals(3, count(everything, "<game "));
	}

	@Test
	public void exportToAFileThatCannotBeWrittenFails() {
		FileExportTaskParams params = new FileExportTaskParams();
		// The parent directories do not exist, so opening the writer fails and the result carries
		// an error message.
		params.file = new File(mContext.getFilesDir(), "missing/folder/out.xml");
		FileExportTaskResult result = new FileExportTask(mContext).exportToFile(params);
		assertFalse(result.successful);
		assertNotNull(result.error);
	}

	private String export(Long sudokuID, Long folderID) throws Exception {
		FileExportTaskParams params = new FileExportTaskParams();
		params.file = new File(mContext.getFilesDir(), "out.xml");
		params.sudokuID = sudokuID;
		params.folderID = folderID;
		FileExportTaskResult result = new FileExportTask(mContext).exportToFile(params);
		assertTrue(result.successful);
		assertEquals(params.file, result.file);
		return new String(Files.readAllBytes(result.file.toPath()), "UTF-8");
	}

	private static int count(String text, String part) {
		// Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
		// number of occurrences; "a<game b<game " splits on "<game " into 3 parts, giving 2. The
		// part is used as a regex, and the tags passed here contain no special characters.
		return text.split(part, -1).length - 1;
	}
}
