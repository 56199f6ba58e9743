/*
 * Column-name constants for a folder table, adding name and creation columns to BaseColumns.
 */
package com.syririo.sudoku_tutorial.db;

import android.provider.BaseColumns;

public abstract class FolderColumns implements BaseColumns {
  public static final String NAME = "name";

  public static final String CREATED = "created";
}
