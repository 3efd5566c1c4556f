// A small working replacement for the unserved SmartUpload library (com.jspsmart.upload): only the
// members this project calls.
package com.jspsmart.upload;

import java.util.ArrayList;
import java.util.List;

/**
 * The uploaded files of one request, in form order.
 */
public class Files {

	private final List<File> files = new ArrayList<File>();

	void addFile(File file) {
		files.add(file);
	}

	public int getCount() {
		return files.size();
	}

	public File getFile(int index) {
		return files.get(index);
	}
}
