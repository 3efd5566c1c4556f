/*
 * Serves list, view, add, update and delete requests for auditor records, each arriving as a
 * TransBean whose business object or action form carries the input. Reads open a public DAO
 * session by hand and close it in a finally block. Each PO they read is copied into an
 * AuditerActionForm by po2form, which also looks up the user name through the same open DAO.
 * Writes copy form fields onto a BaseAuditer with form2po. Update and delete run inside a
 * transaction whose end flag is true only if the body finished without throwing.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.AuditerActionForm;
import com.solravex.erp.base.dao.AuditerDAO;
import com.solravex.erp.base.po.BaseAuditer;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class AuditerBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean trans = (TransBean) obj;
		AuditerDAO auditerDAO = new AuditerDAO();
		IPublicDAO iDao = this.createPublicDAO();
		//这里如果使用公共dao，要在调用相应数据集方法前，手动创建Session
		iDao.createSession();
		
		CutPageBean pageCut = null;
		try {
			//是否使用排序字段进行排序
			if (!(trans.isSort())) {
				pageCut = auditerDAO.getAllLst(trans, iDao);
			} else {
				pageCut = auditerDAO.getSortLst(trans, iDao);
			}

			//初始化PO类为ActionForm
			List<AuditerActionForm> formList = new ArrayList<AuditerActionForm>();
			// Replaces each BaseAuditer in the page with a form and keeps the page's paging data;
			// po2form needs the session still open for its user-name lookup, so the loop must run
			// before the finally block closes it.
			for (int i = 0; i < pageCut.getBussDataList().size(); i++) {
				AuditerActionForm auditerForm = po2form((BaseAuditer) pageCut
						.getBussDataList().get(i), iDao);
				formList.add(auditerForm);
			}
			pageCut.setBussDataList(formList);
		} finally {
			//手动关闭数据库连接
			iDao.closeSession();
		}
		return pageCut;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean trans = (TransBean) obj;
		String auditerId = (String) trans.getBussObj();
		IPublicDAO iDao = this.createPublicDAO();
		iDao.createSession();
		try {
			// The auditer id arrives as a String business object, and the PO is converted while
			// the session is still open.
			BaseAuditer po = (BaseAuditer)iDao.findByKey(BaseAuditer.class, auditerId, false);
			return po2form(po,iDao);
		} finally {
			iDao.closeSession();
		}
	}
	
	public Object postAdd(Object obj) throws AddDataException {
		TransBean trans = (TransBean) obj;
		AuditerActionForm auditerForm = (AuditerActionForm) trans.getActionForm();
		BaseAuditer po = new BaseAuditer();
		// Only name, remark and user id are copied onto the new PO; the form's auditer id is not
		// used here.
		this.form2po(auditerForm, po);
		IPublicDAO iDao = this.createPublicDAO();
		iDao.save(po, true);
		return null;
	}

	/**
	 * 删除选中的审核人
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
		TransBean trans = (TransBean) obj;
		// A null id array means nothing was selected, so the method returns without opening a
		// transaction.
		if (trans.getBussObj() != null) {
			IPublicDAO iDao = this.createPublicDAO();
			iDao.beginTransaction();
			// committed turns true only after every id in the array was deleted, so a throw part
			// way through passes false to endTransaction instead of true.
			boolean committed = false;
			try {
				String[] ids = (String[]) trans.getBussObj();
				for (int i = 0; i < ids.length; i++) {
					iDao.delete(BaseAuditer.class, ids[i], false);
				}
				committed = true;
			} finally {
				iDao.endTransaction(committed);
			}
		}
	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		TransBean trans = (TransBean)obj;
		AuditerActionForm auditerForm = (AuditerActionForm) trans.getActionForm();
		IPublicDAO iDao = this.createPublicDAO();
		iDao.beginTransaction();
		boolean committed = false;
		try {
			// The PO is loaded inside the transaction and the form fields are written onto it; no
			// save call follows before the transaction ends.
			BaseAuditer po = (BaseAuditer) iDao.findByKey(BaseAuditer.class,
					auditerForm.getAuditerId(), false);
			this.form2po(auditerForm, po);
			committed = true;
		} finally {
			iDao.endTransaction(committed);
		}
	}

	/**
	 * ActionForm类-PO类转换
	 * 
	 * @param form
	 * @param po
	 */
	private void form2po(AuditerActionForm form, BaseAuditer po) {
		// The id is never copied, so on update the key stays that of the loaded PO.
		po.setAuditName(form.getAuditName());
		po.setAuditRemark(form.getAuditRemark());
		po.setUserId(form.getUserId());
	}

	/**
	 * iDao must have an open session, because it resolves the user name for the PO's userId.
	 */
	private AuditerActionForm po2form(BaseAuditer po, IPublicDAO iDao) throws FindDataException {
		AuditerActionForm form = new AuditerActionForm();
		form.setAuditerId(po.getAuditerId());
		form.setAuditName(po.getAuditName());
		form.setAuditRemark(po.getAuditRemark());
		form.setUserId(po.getUserId());
		//根据用户ID查出审核人的用户名
		form.setUserName(Common.getUserNameByUserId(po.getUserId(), iDao));
		return form;
	}

	/**
	 * Find, find-screen and print return null for auditors.
	 */
	public Object postFind(TransBean trans) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean trans) {
		return new AuditerActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		// The update screen is prefilled by the same lookup as the view screen.
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
}
