// A small working replacement for the unserved SmartUpload library (com.jspsmart.upload): only the
// members this project calls. The file data comes from a commons-fileupload FileItem.
package com.jspsmart.upload;

import java.io.IOException;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.FilenameUtils;

/**
 * One uploaded file.
 */
public class File {

	private final FileItem item;

	File(FileItem item) {
		this.item = item;
	}

	/** true when the file field was sent without a file. */
	public boolean isMissing() {
		return item.getName() == null || item.getName().length() == 0 || item.getSize() == 0;
	}

	/** The extension of the client's file name, without the dot ("" when it has none). */
	public String getFileExt() {
		return item.getName() == null ? "" : FilenameUtils.getExtension(item.getName());
	}

	/**
	 * Writes the file to the given path. Only SAVE_PHYSICAL (a file-system path) is supported.
	 */
	public void saveAs(String destFilePathName, int optionSaveAs) throws IOException {
		if (optionSaveAs != SmartUpload.SAVE_PHYSICAL) {
			throw new IllegalArgumentException("only SAVE_PHYSICAL is supported");
		}
		try {
			item.write(new java.io.File(destFilePathName));
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
}
