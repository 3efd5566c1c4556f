// A small working replacement for the unserved SmartUpload library (com.jspsmart.upload): only the
// members this project calls. The multipart parsing is handed on to commons-fileupload.
package com.jspsmart.upload;

import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Reads a multipart/form-data request: initialize with the request, then upload, then getFiles.
 */
public class SmartUpload {

	/** saveAs mode: the path given is a path of the file system. */
	public static final int SAVE_PHYSICAL = 2;

	private HttpServletRequest request;

	private final Files files = new Files();

	public void initialize(ServletConfig config, HttpServletRequest request, HttpServletResponse response) throws ServletException {
		this.request = request;
	}

	/**
	 * Parses the request. Each file field of the form becomes one File, in form order; a file field
	 * left empty gives a File that isMissing.
	 */
	public void upload() throws ServletException {
		if (request == null || !ServletFileUpload.isMultipartContent(request)) {
			throw new ServletException("not a multipart/form-data request");
		}
		ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory());
		try {
			List<FileItem> items = upload.parseRequest(request);
			for (FileItem item : items) {
				if (!item.isFormField()) {
					files.addFile(new File(item));
				}
			}
		} catch (FileUploadException e) {
			throw new ServletException(e);
		}
	}

	public Files getFiles() {
		return files;
	}
}
