/*
 * Creates and opens the app's SQLite store through SQLiteOpenHelper. On first open, onCreate
 * builds the folder table and the sudoku table, whose folder column references folder ids, and
 * then seeds a "Tutorial" folder holding FIRST_SUDOKU. The static insert helpers serve onCreate
 * and any caller that has a writable database. The row id that insertFolder returns is the folder
 * id that insertSudoku takes, so a folder must be inserted before its sudokus.
 */
package com.syririo.sudoku_tutorial.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The sudoku store: a folder table named by FolderColumns and a sudoku table named by
 * SudokuColumns, whose data column holds a board string (see CellCollection). When created it
 * holds one folder with one sudoku that has notes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Passed to the super constructor as the database file name, so every helper built on the same
	 * context opens the same store and sees the seeded rows.
	 */
	public static final String DATABASE_NAME = "sudoku_tutorial";
	public static final String FOLDER_TABLE_NAME = "folder";
	public static final String SUDOKU_TABLE_NAME = "sudoku";

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade instead of onCreate on stores that were
	 * created under an older version.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Board string in the format CellCollection parses: 81 cells, row by row, separated by '|'.
	 * The store test reads its first cell as empty, with answer 5 and notes 3, 5 and 6.
	 */
	private static final String FIRST_SUDOKU =
			"0,5,1,356|0,3,1,35|0,1,1,13|0,8,1,18|0,6,1,168|4,4,0,|0,2,1,268|7,7,0,|9,9,0,|" +
			"0,9,1,679|0,7,1,79|2,2,0,|3,3,0,|5,5,0,|0,1,1,1678|4,4,0,|0,8,1,68|0,6,1,6|" +
			"0,6,1,34679|8,8,0,|0,4,1,3479|0,7,1,7|0,9,1,69|2,2,0,|1,1,0,|0,3,1,36|5,5,0,|" +
			"0,3,1,3789|4,4,0,|5,5,0,|0,2,1,128|0,8,1,1268|0,6,1,168|0,9,1,269|0,1,1,12369|0,7,1,12367|" +
			"0,7,1,79|1,1,0,|0,9,1,79|4,4,0,|3,3,0,|0,5,1,56|0,6,1,2569|0,2,1,269|8,8,0,|" +
			"0,8,1,38|0,2,1,23|6,6,0,|0,1,1,128|7,7,0,|9,9,0,|0,5,1,25|0,4,1,1234|0,3,1,123|" +
			"1,1,0,|0,5,1,579|0,7,1,4789|6,6,0,|0,4,1,248|3,3,0,|0,8,1,289|0,9,1,289|0,2,1,2|" +
			"2,2,0,|0,9,1,79|0,8,1,789|5,5,0,|0,1,1,18|0,7,1,178|3,3,0,|0,6,1,1689|4,4,0,|" +
			"0,4,1,348|6,6,0,|0,3,1,348|9,9,0,|0,2,1,1248|0,8,1,18|7,7,0,|5,5,0,|0,1,1,12";

	public DatabaseHelper(Context context) {
		// A null cursor factory makes queries return the default cursors.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Both tables must exist before the seed insert at the end of onCreate, because that
		// insert needs the folder's row id for the sudoku's folder column.
		db.execSQL("CREATE TABLE " + FOLDER_TABLE_NAME + " ("
				+ FolderColumns._ID + " INTEGER PRIMARY KEY, "
				+ FolderColumns.NAME + " TEXT, "
				+ FolderColumns.CREATED + " INTEGER)");
		db.execSQL("CREATE TABLE " + SUDOKU_TABLE_NAME + " ("
				+ SudokuColumns._ID + " INTEGER PRIMARY KEY, "
				+ SudokuColumns.FOLDER_ID + " INTEGER REFERENCES " + FOLDER_TABLE_NAME + "(" + FolderColumns._ID + "), "
				+ SudokuColumns.CREATED + " INTEGER, "
				+ SudokuColumns.LAST_PLAYED + " INTEGER, "
				+ SudokuColumns.DATA + " TEXT, "
				+ SudokuColumns.STATE + " INTEGER, "
				+ SudokuColumns.TIME + " INTEGER, "
				+ SudokuColumns.PUZZLE_NOTE + " TEXT)");
		// Runs only when the database file is first created. The sudoku gets just its folder,
		// created time and data, so its last-played, state, time and note columns stay null.
		insertSudoku(db, insertFolder(db, "Tutorial"), FIRST_SUDOKU);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// only one version so far
	}

	/**
	 * insertOrThrow throws SQLException on failure instead of returning -1, so callers get either
	 * a real row id or an exception.
	 */
	public static long insertFolder(SQLiteDatabase db, String name) {
		ContentValues values = new ContentValues();
		values.put(FolderColumns.NAME, name);
		// The created time is stored as epoch milliseconds in an INTEGER column.
		values.put(FolderColumns.CREATED, System.currentTimeMillis());
		return db.insertOrThrow(FOLDER_TABLE_NAME, null, values);
	}

	public static long insertSudoku(SQLiteDatabase db, long folderID, String data) {
		ContentValues values = new ContentValues();
		values.put(SudokuColumns.FOLDER_ID, folderID);
		values.put(SudokuColumns.CREATED, System.currentTimeMillis());
		values.put(SudokuColumns.DATA, data);
		return db.insertOrThrow(SUDOKU_TABLE_NAME, null, values);
	}
}
