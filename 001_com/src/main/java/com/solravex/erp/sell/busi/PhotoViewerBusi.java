/*
 * Manages the photos attached to a sales order (formType "0") or a return-work form (formType
 * "1"), kept in the form's photos field as a list of upload ids, each ending in "#". getViewByKey
 * splits that list and expands each id through Common.getFile into viewer rows. postAdd uploads
 * one file with Common.uploadFile and appends its id. delByKey cuts one id out of the list and
 * deletes its file with Common.delFile. Each call opens and closes its own DAO session or
 * transaction, and the remaining entry points return null or do nothing.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.sell.actionform.PhotoViewerActionForm;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.exception.UploadFileException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.TransBean;
import com.solravex.util.uploadfile.UploadFileDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoViewerBusi extends BusiImpl {

	/**
	 * Passed as the second argument of Common.uploadFile for uploads to either form type.
	 */
	private static String FILEPATH = "orderForm";

	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;

		return null;
	}

	/**
	 * 获取订单或返工单的图片路径
	 * param- 订单或返工单的ID
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		// "0" reads SellOrderForm and "1" reads SellReturnWorkForm; any other value leaves photos
		// null, so an empty list comes back.
		String formType = (String) transBean.getBussObj("formType");
		String billId = (String) transBean.getBussObj("billId");
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The finally block closes the session even when a lookup or file query throws.
		try {
		// 订单
		String photos = null;
		if (formType.equals("0")) {
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
					SellOrderForm.class, billId, false);
			photos = orderForm.getPhotos();
		}
		// 返工单
		else if (formType.equals("1")) {
			SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(
					SellReturnWorkForm.class, billId, false);
			photos = returnForm.getPhotos();
		}
		/** * 包装返回的ActionForm */
		List<PhotoViewerActionForm> photoList = new ArrayList<PhotoViewerActionForm>();
		// A null or empty photos value gives an empty list, never null.
		if (photos != null && !photos.equals("")) {
			// Example: "12#34#" splits to ["12","34"], because String.split drops trailing empty
			// strings; one id may map to several files, and each file becomes its own row.
			String[] temp = photos.split("#");
			for (int i = 0; i < temp.length; i++) {
				List list = Common.getFile(temp[i], dao);
				for (int k = 0; k < list.size(); k++) {
					Map map = (Map) list.get(k);
					PhotoViewerActionForm viewer = new PhotoViewerActionForm();
					viewer.setFilePath((String) map.get("filePath"));
					viewer.setOldFileName((String) map.get("oldFileName"));
					viewer.setFormType(formType);
					viewer.setBillId(billId);
					// The row keeps the same id token that delByKey searches for in the photos
					// list.
					viewer.setUploadId(temp[i]);
					photoList.add(viewer);
				}
			}
		}
		return photoList;
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * 
	 * 1、获得用COMMON里面的方法上传
	 * 
	 * 2、加入到订单或者返修单里面
	 */
	public Object postAdd(Object obj) throws AddDataException,
			FindDataException, UpdateDataException, UploadFileException {
		TransBean transBean = (TransBean) obj;
		String formType = (String) transBean.getBussObj("formType");
		String billId = (String) transBean.getBussObj("billId");
		String filePath = (String) transBean.getBussObj("filePath");

		IPublicDAO dao = createPublicDAO();
		UploadFileDTO uploadFileDTO = null;
		// ok stays false if any step throws, so endTransaction gets false; it turns true only
		// after the chosen branch finishes.
		dao.beginTransaction();
		boolean ok = false;
		try {
		// 订单
		if (formType.equals("0")) {
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
					SellOrderForm.class, billId, false);
			// A null or blank path skips the upload and leaves photos unchanged, but the form is
			// still looked up.
			if (filePath != null && !filePath.trim().equals("")) {
				uploadFileDTO = Common.uploadFile(new String[] { filePath },
						FILEPATH, null, dao);
				// Each id is followed by "#": null becomes "12#", and a second upload with id 34
				// makes it "12#34#".
				if (orderForm.getPhotos() == null)
					orderForm.setPhotos(uploadFileDTO.getUpLoadFileId() + "#");
				else
					orderForm.setPhotos(orderForm.getPhotos()
							+ uploadFileDTO.getUpLoadFileId() + "#");
			}

		}// 返工单
		else if (formType.equals("1")) {
			SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(
					SellReturnWorkForm.class, billId, false);
			if (filePath != null && !filePath.trim().equals("")) {
				uploadFileDTO = Common.uploadFile(new String[] { filePath },
						FILEPATH, null, dao);
				if (returnForm.getPhotos() == null)
					returnForm.setPhotos(uploadFileDTO.getUpLoadFileId() + "#");
				else
					returnForm.setPhotos(returnForm.getPhotos()
							+ uploadFileDTO.getUpLoadFileId() + "#");
			}

		}
		ok = true;
		} finally {
			dao.endTransaction(ok);
		}
		return null;
	}

	/**
	 * 1、从订单或返工单里面删除Id 2、删除对应的文件
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean transBean = (TransBean) obj;
		String formType = (String) transBean.getBussObj("formType");
		String billId = (String) transBean.getBussObj("billId");
		String uploadId = (String) transBean.getBussObj("uploadId");
		IPublicDAO dao = createPublicDAO();
		UploadFileDTO uploadFileDTO = null;
		dao.beginTransaction();
		// 订单
		if (formType.equals("0")) {
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
					SellOrderForm.class, billId, false);
			String photos = orderForm.getPhotos();
			if (photos != null && uploadId != null) {
				// The leading "#" lets the first id match the same "#id#" pattern as the others,
				// and whole-token matching stops id "2" from matching inside "12#". Example:
				// photos "12#34#" with uploadId "34" gives "#12#34#", which becomes "#12#" and
				// then "12#" after substring(1).
				if (("#" + photos).indexOf("#" + uploadId + "#") != -1) {
					photos = ("#" + photos).replace("#" + uploadId + "#", "#").substring(1);
					orderForm.setPhotos(photos);
					// The file is deleted only when its id was found in and removed from the list.
					Common.delFile(uploadId, dao);
				}
			}
		}// 返工单
		else if (formType.equals("1")) {
			SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(
					SellReturnWorkForm.class, billId, false);
			String photos = returnForm.getPhotos();
			if (photos != null && uploadId != null) {
				if (("#" + photos).indexOf("#" + uploadId + "#") != -1) {
					photos = ("#" + photos).replace("#" + uploadId + "#", "#").substring(1);
					returnForm.setPhotos(photos);
					Common.delFile(uploadId, dao);
				}
			}
		}
		dao.endTransaction(true);
	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean transBean) {
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
