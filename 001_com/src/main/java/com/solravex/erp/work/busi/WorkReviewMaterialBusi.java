/*
 * Business layer for review material records, a flat entity with no linked rows; each
 * WorkReviewMaterial is converted to and from WorkReviewMaterialActionForm by plain field copies
 * in po2form and form2po. Reads open a session and close it in a finally block. Deletes and
 * updates track success in a flag, so endTransaction receives true only when the whole body
 * finished without an exception.
 */
package com.solravex.erp.work.busi;

import com.solravex.erp.work.actionform.WorkReviewMaterialActionForm;
import com.solravex.erp.work.dao.WorkReviewMaterialDAO;
import com.solravex.erp.work.po.WorkReviewMaterial;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

// 送审材料
public class WorkReviewMaterialBusi extends BusiImpl {

	/**
	 * Rows come from WorkReviewMaterialDAO.getAllLst given the whole request; the finally block
	 * closes the session whether the conversion loop returns or throws.
	 */
	@Override
	public Object getLstByKey(Object transObj) throws FindDataException {
		TransBean trans = (TransBean) transObj;
		WorkReviewMaterialDAO dao_review = new WorkReviewMaterialDAO();

		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
			CutPageBean cpb = new CutPageBean();
			cpb.setBussDataList(dao_review.getAllLst(trans, dao));
			List<WorkReviewMaterialActionForm> list_result = new ArrayList<WorkReviewMaterialActionForm>();
			for (int i = 0; i < cpb.getBussDataList().size(); i++) {
				WorkReviewMaterialActionForm af = this.po2form((WorkReviewMaterial)cpb.getBussDataList().get(i), dao);
				list_result.add(af);
			}
			cpb.setBussDataList(list_result);
			return cpb;
		} finally {
			dao.closeSession();
		}
	}
	
	/**
	 * A straight copy of six fields, reviewId included, with no lookups.
	 */
	private WorkReviewMaterialActionForm po2form(WorkReviewMaterial po, IPublicDAO dao) throws FindDataException{
		WorkReviewMaterialActionForm af = new WorkReviewMaterialActionForm();
		af.setBatchNumber(po.getBatchNumber());
		af.setManufacturers(po.getManufacturers());
		af.setMaterialName(po.getMaterialName());
		af.setRegMode(po.getRegMode());
		af.setRemark(po.getRemark());
		af.setReviewId(po.getReviewId());
		return af;
	}

	@Override
	public Object getViewByKey(Object transObj) throws FindDataException {
		TransBean trans = (TransBean) transObj;
		// bussObj must be the review id as a String.
		String reviewId = (String) trans.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
			WorkReviewMaterial po = (WorkReviewMaterial)dao.findByKey(WorkReviewMaterial.class, reviewId, false);
			return this.po2form(po, dao);
		} finally {
			dao.closeSession();
		}
	}

	@Override
	public Object postAdd(Object transObj) throws AddDataException {
		TransBean trans = (TransBean) transObj;
		WorkReviewMaterialActionForm af = (WorkReviewMaterialActionForm) trans.getActionForm();
		WorkReviewMaterial po = new WorkReviewMaterial();
		this.form2po(af, po);
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		dao.save(po, false);
		dao.endTransaction(true);
		return null;
	}

	@Override
	public void delByKey(Object transObj) throws DeleteDataException,
			FindDataException {
		TransBean trans = (TransBean) transObj;
		if (trans.getBussObj() == null) {
			return;
		}
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// ok stays false if any delete throws, so endTransaction receives false; e.g. with keys a,
		// b, c and b failing, c is never attempted.
		boolean ok = false;
		try {
			String keys[] = (String[]) trans.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				// This is a physical delete by key, with no state flag as in WorkProcessBusi.
				dao.delete(WorkReviewMaterial.class, keys[i], false);
			}
			ok = true;
		} finally {
			dao.endTransaction(ok);
		}
	}

	@Override
	public void postUpdate(Object transObj) throws FindDataException, UpdateDataException,
			DeleteDataException, AddDataException {
		TransBean trans = (TransBean) transObj;
		WorkReviewMaterialActionForm af = (WorkReviewMaterialActionForm) trans.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		boolean ok = false;
		try {
			WorkReviewMaterial po = (WorkReviewMaterial)dao.findByKey(WorkReviewMaterial.class, af.getReviewId(), false);
			this.form2po(af, po);
			ok = true;
		} finally {
			dao.endTransaction(ok);
		}
	}
	
	/**
	 * No defaults or validation: null form fields become null entity fields.
	 */
	private void form2po(WorkReviewMaterialActionForm af, WorkReviewMaterial po){
		po.setBatchNumber(af.getBatchNumber());
		po.setManufacturers(af.getManufacturers());
		po.setMaterialName(af.getMaterialName());
		po.setRegMode(af.getRegMode());
		po.setRemark(af.getRemark());
		po.setReviewId(af.getReviewId());
	}

	/**
	 * reInit loads the request into the DAO before the session opens; the entity rows on the page
	 * are then replaced by forms.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cpb = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		List<WorkReviewMaterialActionForm> list = new ArrayList<WorkReviewMaterialActionForm>();
		for (int i = 0; i < cpb.getBussDataList().size(); i++) {
			WorkReviewMaterialActionForm af = this.po2form(
					(WorkReviewMaterial)cpb.getBussDataList().get(i), publicDAO);
			list.add(af);
		}
		cpb.setBussDataList(list);
		publicDAO.closeSession();
		return cpb;
	}
	
	@Override
	public Object toAdd(TransBean trans) throws FindDataException {
		WorkReviewMaterialActionForm af = new WorkReviewMaterialActionForm();
		af.setRegMode("1");
		return af;
	}

	@Override
	public Object toUpdate(Object transObj) throws FindDataException {
		TransBean trans = (TransBean) transObj;
		String reviewId = (String) trans.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		WorkReviewMaterial po = (WorkReviewMaterial)dao.findByKey(WorkReviewMaterial.class, reviewId, false);
		WorkReviewMaterialActionForm af = this.po2form(po, dao);
		dao.closeSession();
		return af;
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object arg0) throws FindDataException, Exception {
		return null;
	}

}
