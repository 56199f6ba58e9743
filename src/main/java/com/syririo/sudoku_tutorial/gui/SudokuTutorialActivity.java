/*
 * Launcher screen. onCreate loads one sudoku row from the store, parses its data into a
 * CellCollection kept for the screen's lifetime, and builds a vertical layout of a text view, a
 * Hint button and an Export button. Hint runs the hint finders in a fixed order, and each writes
 * into the shared text view. Export writes the same sudoku to an XML file and shows the outcome in
 * that view. Both handlers depend on mSudokuID and mCellCollection having been set in onCreate.
 */
package com.syririo.sudoku_tutorial.gui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syririo.sudoku_tutorial.db.DatabaseHelper;
import com.syririo.sudoku_tutorial.db.SudokuColumns;
import com.syririo.sudoku_tutorial.game.CellCollection;
import com.syririo.sudoku_tutorial.gui.exporting.FileExportTask;
import com.syririo.sudoku_tutorial.gui.exporting.FileExportTaskParams;
import com.syririo.sudoku_tutorial.gui.exporting.FileExportTaskResult;
import com.syririo.sudoku_tutorial.hints.BoxReduction;
import com.syririo.sudoku_tutorial.hints.HiddenN;
import com.syririo.sudoku_tutorial.hints.NakedN;
import com.syririo.sudoku_tutorial.hints.PointingN;
import com.syririo.sudoku_tutorial.hints.XWing;

import java.io.File;

/**
 * The launcher screen: shows the sudoku whose _id comes in EXTRA_SUDOKU_ID (else the first
 * stored one) as a hint view with a Hint and an Export button.
 */
public class SudokuTutorialActivity extends Activity {
	public static final String EXTRA_SUDOKU_ID = "sudoku_id";

	private long mSudokuID;
	private CellCollection mCellCollection;
	private TextView mHintTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean idGiven = getIntent().hasExtra(EXTRA_SUDOKU_ID);
		// With the id extra, the query selects that row. Without it, the query takes every row
		// ordered by _id, and the limit "1" keeps the lowest id. The helper and the cursor close
		// at the end of the block, after the values have been copied out.
		try (DatabaseHelper helper = new DatabaseHelper(this);
				Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.SUDOKU_TABLE_NAME,
				new String[] { SudokuColumns._ID, SudokuColumns.DATA },
				idGiven ? SudokuColumns._ID + " = ?" : null,
				idGiven ? new String[] { String.valueOf(getIntent().getLongExtra(EXTRA_SUDOKU_ID, 0)) } : null,
				null, null, SudokuColumns._ID, "1")) {
			cursor.moveToFirst();
			mSudokuID = cursor.getLong(0);
			// The board string is parsed once here; every later Hint press reads this same
			// collection.
			mCellCollection = new CellCollection(cursor.getString(1));
		}

		mHintTextView = new TextView(this);
		Button hintButton = new Button(this);
		hintButton.setText("Hint");
		hintButton.setOnClickListener(v -> showHint());
		Button exportButton = new Button(this);
		exportButton.setText("Export");
		exportButton.setOnClickListener(v -> export());
		// The order of addView fixes the child indexes that the tests and Start rely on: 0 is the
		// text view, 1 is Hint and 2 is Export.
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(mHintTextView);
		layout.addView(hintButton);
		layout.addView(exportButton);
		setContentView(layout);
	}

	/**
	 * New finders are built on each press over the same collection and text view. The || chain
	 * short-circuits, so the finders run in the written order and stop at the first one that
	 * returns true. "No hint found!" is set only when all eleven calls return false.
	 */
	private void showHint() {
		NakedN nakedN = new NakedN(mCellCollection, mHintTextView);
		HiddenN hiddenN = new HiddenN(mCellCollection, mHintTextView);
		PointingN pointingN = new PointingN(mCellCollection, mHintTextView);
		BoxReduction boxReduction = new BoxReduction(mCellCollection, mHintTextView);
		XWing xWing = new XWing(mCellCollection, mHintTextView);
		if (!(nakedN.findRowHint() || nakedN.findColumnHint() || nakedN.findSectorHint()
				|| hiddenN.findRowHint() || hiddenN.findColumnHint() || hiddenN.findSectorHint()
				|| pointingN.findRowHint() || pointingN.findColumnHint()
				|| boxReduction.findRowHint() || boxReduction.findColumnHint()
				|| xWing.findRowHint())) {
			mHintTextView.setText("No hint found!");
		}
	}

	private void export() {
		FileExportTaskParams params = new FileExportTaskParams();
		// The file goes into the app's private files directory and is named by id; id 3 gives
		// sudoku_3.xml. Because sudokuID is set and folderID stays null, only this sudoku and its
		// folder are exported.
		params.file = new File(getFilesDir(), "sudoku_" + mSudokuID + ".xml");
		params.sudokuID = mSudokuID;
		FileExportTaskResult result = new FileExportTask(this).exportToFile(params);
		// On failure, the error is the message of the IOException that the export caught.
		mHintTextView.setText(result.successful ? "Exported to " + result.file.getPath() : "Export failed: " + result.error);
	}
}
