/*
 * Struts form bean whose five String properties are filled from request parameters of the same
 * name through its setters and read back through its getters. It overrides no validation, so
 * formType, billId and the file path reach callers as whatever text was sent.
 */
package com.solravex.erp.sell.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the photo viewer: one uploaded photo of an order or return form.
 */
public class PhotoViewerActionForm extends ActionForm {

	private static final long serialVersionUID = -2873814386359996055L;
	private String uploadId;
	private String billId;
	private String formType;
	private String filePath;
	private String oldFileName;

	public String getUploadId() {
		return uploadId;
	}

	public void setUploadId(String uploadId) {
		this.uploadId = uploadId;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getOldFileName() {
		return oldFileName;
	}

	public void setOldFileName(String oldFileName) {
		this.oldFileName = oldFileName;
	}

}
