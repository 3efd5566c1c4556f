/*
 * Serves address book categories, SmsAddressBookType records that point to a parent by parentId.
 * Listing pages the children of one parent, which defaults to the top id "0". Add, update and
 * delete each run in one DAO transaction, and delete only sets the state field to "1". createTree
 * asks SmsAddressBookTypeDAO for the whole category tree inside a session. po2form and form2po
 * convert between records and SmsAddressBookTypeActionForm objects.
 */
package com.solravex.erp.sms.busi;

import com.solravex.erp.sms.actionform.SmsAddressBookTypeActionForm;
import com.solravex.erp.sms.dao.SmsAddressBookTypeDAO;
import com.solravex.erp.sms.po.SmsAddressBookType;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;

public class SmsAddressBookTypeBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		String parentId = (String) transBean.getBussObj();
		// A null or blank parent id, such as "  ", becomes the top id "0", so the first call lists
		// the top-level categories.
		if (parentId == null || parentId.trim().equals("")) {
			parentId = getTopId(dao);
		}
		SmsAddressBookTypeDAO abDao = new SmsAddressBookTypeDAO();
		CutPageBean cutPage = null;
		if (!transBean.isSort()) {
			cutPage = abDao.getAllLst(transBean, parentId, dao);
		} else {
			cutPage = abDao.getSortLst(transBean, parentId, dao);
		}
		// The session can be closed before conversion because po2form reads only the loaded
		// records' fields and never uses the DAO.
		dao.closeSession();
		List<SmsAddressBookTypeActionForm> formList = new ArrayList<SmsAddressBookTypeActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			SmsAddressBookTypeActionForm form = po2form((SmsAddressBookType) cutPage
					.getBussDataList().get(i));
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	// 顶级类别编号固定为 "0"
	private String getTopId(IPublicDAO dao) throws FindDataException {
		return "0";
	}

	private SmsAddressBookTypeActionForm po2form(SmsAddressBookType po) {
		SmsAddressBookTypeActionForm form = new SmsAddressBookTypeActionForm();
		form.setParentId(po.getParentId());
		form.setTypeId(po.getTypeId());
		form.setTypeName(po.getTypeName());
		// The priority is turned into text for the form, so 3 becomes "3".
		form.setTypePriority(String.valueOf(po.getTypePriority()));
		return form;
	}

	private SmsAddressBookType form2po(SmsAddressBookTypeActionForm form,
			SmsAddressBookType po) {
		po.setParentId(form.getParentId());
		po.setTypeName(form.getTypeName());
		po.setState(form.getState());
		po.setTypeId(form.getTypeId());
		// A null or empty priority leaves the record's current priority unchanged; "5" is stored
		// as 5, and non-numeric text throws NumberFormatException.
		if (form.getTypePriority() != null
				&& !"".equals(form.getTypePriority()))
			po.setTypePriority(Integer.parseInt(form.getTypePriority()));
		return po;
	}

	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		SmsAddressBookTypeActionForm form = (SmsAddressBookTypeActionForm) transBean
				.getActionForm();
		IPublicDAO publicDAO = createPublicDAO();
		SmsAddressBookType po = new SmsAddressBookType();
		// form2po copies the form's state, but it is overwritten with "0" before the record is
		// saved.
		form2po(form, po);
		publicDAO.beginTransaction();
		po.setState("0");
		publicDAO.reInit(transBean);
		publicDAO.save(po, true);
		publicDAO.endTransaction(true);
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		SmsAddressBookTypeActionForm form = new SmsAddressBookTypeActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		  SmsAddressBookType po = (SmsAddressBookType)dao.findByKey(SmsAddressBookType.class,
		  transBean.getBussObj().toString(),true); 
		  form = po2form(po);
		dao.closeSession();
		return form;
	}

	public void delByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO publicDAO = createPublicDAO();
		// The business object must be a String array of ids; each category found is only marked
		// with state "1" within one transaction.
		String[] keys = (String[]) transBean.getBussObj();
		publicDAO.beginTransaction();
		SmsAddressBookType po;
		for (int i = 0; i < keys.length; i++) {
			po = (SmsAddressBookType) publicDAO.findByKey(
					SmsAddressBookType.class, keys[i], false);
			po.setState("1");
		}
		publicDAO.endTransaction(true);
	}

	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException {
		TransBean transBean = (TransBean) obj;
		SmsAddressBookTypeActionForm form = (SmsAddressBookTypeActionForm) transBean
				.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SmsAddressBookType po = (SmsAddressBookType)dao.findByKey(SmsAddressBookType.class,
				 form.getTypeId(),false); 
		// The state is set on the form before conversion, so form2po copies "0" onto the record.
		form.setState("0");
		try {
			po = form2po(form, po);
		} catch (Exception e) {
			e.printStackTrace();
			dao.endTransaction(false);
			throw new UpdateDataException();
		}
		dao.endTransaction(true);
	}

	public Object toAdd(TransBean transBean) throws EJBException {
		// No prepared form is offered for adding; the result is null.
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = createPublicDAO();
		  // Same lookup and conversion as getViewByKey, but with no createSession and closeSession
		  // calls around it.
		  SmsAddressBookType po = (SmsAddressBookType)dao.findByKey(SmsAddressBookType.class,
		  transBean.getBussObj().toString(),true); 
		  return po2form(po);
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		// Here reInit runs before createSession; the business object's string form is the query,
		// and the page's records are replaced by forms.
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<SmsAddressBookTypeActionForm> formList = new ArrayList<SmsAddressBookTypeActionForm>();
		for(int i = 0;i < cutPage.getBussDataList().size();i++){//遍历取得查询出的PO
			SmsAddressBookTypeActionForm form = po2form((SmsAddressBookType) cutPage.getBussDataList().get(i));//转换成form			
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	public Object toPrint(Object obj) throws FindDataException, Exception {
		// Printing prepares nothing and returns null.
		return null;
	}

	public Object toFind() throws FindDataException {
		// No search form is prepared; the result is null.
		return null;
	}

	public Tree createTree() throws Exception {
		IPublicDAO dao = createPublicDAO();
		// The tree is built by the DAO while the session is open, and the session is closed before
		// the tree is returned.
		dao.createSession();
		Tree tree = new SmsAddressBookTypeDAO().bulidAddressBookTypeTree(dao);
		dao.closeSession();
		return tree;
	}
}
