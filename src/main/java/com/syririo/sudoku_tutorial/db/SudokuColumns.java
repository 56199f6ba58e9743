/*
 * Column-name constants for the puzzle table: folder reference, creation and last-played times,
 * puzzle data, state, time and note, plus the id and count columns inherited from BaseColumns.
 */
package com.syririo.sudoku_tutorial.db;

import android.provider.BaseColumns;

public abstract class SudokuColumns implements BaseColumns {
  public static final String FOLDER_ID = "folder_id";

  public static final String CREATED = "created";

  public static final String LAST_PLAYED = "last_played";

  public static final String DATA = "data";

  public static final String STATE = "state";

  public static final String TIME = "time";

  public static final String PUZZLE_NOTE = "puzzle_note";
}
