/*
 * Exports store contents to XML. exportToFile first chooses SQL selections from the params. It
 * then opens the database and the output file together and writes a sudoku_tutorial root, one
 * folder element per matching folder row ordered by _id, and inside each one game element per
 * matching sudoku row. The result carries the target file plus either success or the IOException
 * message, and the helper and writer close on both paths.
 */
package com.syririo.sudoku_tutorial.gui.exporting;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import com.syririo.sudoku_tutorial.db.DatabaseHelper;
import com.syririo.sudoku_tutorial.db.FolderColumns;
import com.syririo.sudoku_tutorial.db.SudokuColumns;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes folders and their sudokus from the store into an XML file: the sudoku of
 * params.sudokuID (in its folder), else the folder of params.folderID, else every folder.
 */
public class FileExportTask {
	private Context mContext;

	public FileExportTask(Context context) {
		mContext = context;
	}

	public FileExportTaskResult exportToFile(FileExportTaskParams params) {
		FileExportTaskResult result = new FileExportTaskResult();
		result.file = params.file;
		// A null selection with null args selects every folder. Sudokus are always filtered by the
		// current folder's id.
		String folderSelection = null;
		String sudokuSelection = SudokuColumns.FOLDER_ID + " = ?";
		String[] folderArgs = null;
		// sudokuID takes precedence when both ids are set. The folder is found through a subquery
		// on that sudoku's folder, and the sudoku query also matches its own _id. For example,
		// sudoku 7 in folder 2 gives folder args {"7"} and sudoku args {"2","7"}. An unknown id
		// matches no folder, which leaves an empty root.
		if (params.sudokuID != null) {
			folderSelection = FolderColumns._ID + " = (SELECT " + SudokuColumns.FOLDER_ID + " FROM "
					+ DatabaseHelper.SUDOKU_TABLE_NAME + " WHERE " + SudokuColumns._ID + " = ?)";
			sudokuSelection += " AND " + SudokuColumns._ID + " = ?";
			folderArgs = new String[] { params.sudokuID.toString() };
		}
		else if (params.folderID != null) {
			folderSelection = FolderColumns._ID + " = ?";
			folderArgs = new String[] { params.folderID.toString() };
		}
		try (DatabaseHelper helper = new DatabaseHelper(mContext); Writer writer = new FileWriter(params.file)) {
			SQLiteDatabase db = helper.getReadableDatabase();
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(writer);
			// The XML declaration is written as UTF-8 with standalone set to true.
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "sudoku_tutorial");
			try (Cursor folders = db.query(DatabaseHelper.FOLDER_TABLE_NAME, null, folderSelection, folderArgs, null, null, FolderColumns._ID)) {
				while (folders.moveToNext()) {
					serializer.startTag("", "folder");
					serializer.attribute("", FolderColumns.NAME, folders.getString(folders.getColumnIndexOrThrow(FolderColumns.NAME)));
					serializer.attribute("", FolderColumns.CREATED, folders.getString(folders.getColumnIndexOrThrow(FolderColumns.CREATED)));
					String folderID = folders.getString(folders.getColumnIndexOrThrow(FolderColumns._ID));
					// The argument order matches the placeholders: the folder id first, then the
					// sudoku id.
					String[] sudokuArgs = params.sudokuID != null ? new String[] { folderID, params.sudokuID.toString() } : new String[] { folderID };
					try (Cursor sudokus = db.query(DatabaseHelper.SUDOKU_TABLE_NAME, null, sudokuSelection, sudokuArgs, null, null, SudokuColumns._ID)) {
						while (sudokus.moveToNext()) {
							serializer.startTag("", "game");
							// Each non-null column becomes an attribute named after its column.
							// Null columns, such as those insertSudoku leaves unset, are skipped
							// instead of being written empty.
							for (int i = 0; i < sudokus.getColumnCount(); i++) {
								if (!sudokus.isNull(i)) {
									serializer.attribute("", sudokus.getColumnName(i), sudokus.getString(i));
								}
							}
							serializer.endTag("", "game");
						}
					}
					serializer.endTag("", "folder");
				}
			}
			serializer.endTag("", "sudoku_tutorial");
			serializer.endDocument();
			// Success is set only after endDocument; the writer is flushed when it closes.
			result.successful = true;
		}
		catch (IOException e) {
			result.successful = false;
			result.error = e.getMessage();
		}
		return result;
	}
}
