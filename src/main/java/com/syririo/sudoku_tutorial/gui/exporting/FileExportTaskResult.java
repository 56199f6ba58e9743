/*
 * Outcome of a file export: success flag, error text and file.
 */
package com.syririo.sudoku_tutorial.gui.exporting;

import java.io.File;

public class FileExportTaskResult {
  public boolean successful;

  public String error;

  public File file;
}
