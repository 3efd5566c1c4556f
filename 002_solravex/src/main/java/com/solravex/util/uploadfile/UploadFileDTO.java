/*
 * Plain holder for what UploadProcess needs to place and record uploaded files. Only accessory can
 * name several files at once.
 */
package com.solravex.util.uploadfile;

/**
 * 上传文件的传输对象
 */
public class UploadFileDTO {

	//上传表ID
	private String upLoadFileId;

	//要保存的文件：服务器上的文件路径，或上传临时目录(保存根目录下的temp)中的文件名
	private String[] accessory;

	//保存根目录（相对于应用根目录，即applicationConfig的uploadFileDir）
	private String saveRootPath;

	//保存根目录下的子目录
	private String selectPath;

	public String getUpLoadFileId() {
		return upLoadFileId;
	}

	public void setUpLoadFileId(String upLoadFileId) {
		this.upLoadFileId = upLoadFileId;
	}

	public String[] getAccessory() {
		return accessory;
	}

	public void setAccessory(String[] accessory) {
		// The array is stored as given, not copied, so the caller's later changes show through.
		this.accessory = accessory;
	}

	public String getSaveRootPath() {
		return saveRootPath;
	}

	public void setSaveRootPath(String saveRootPath) {
		this.saveRootPath = saveRootPath;
	}

	public String getSelectPath() {
		return selectPath;
	}

	public void setSelectPath(String selectPath) {
		this.selectPath = selectPath;
	}
}
