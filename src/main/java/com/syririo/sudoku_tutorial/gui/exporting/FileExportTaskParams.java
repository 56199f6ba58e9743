/*
 * Input for a file export: target file and nullable puzzle and folder ids.
 */
package com.syririo.sudoku_tutorial.gui.exporting;

import java.io.File;

public class FileExportTaskParams {
  public File file;

  public Long sudokuID;

  public Long folderID;
}
