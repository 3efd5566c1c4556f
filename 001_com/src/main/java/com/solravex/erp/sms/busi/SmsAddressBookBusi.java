/*
 * Serves address book entries: each method opens a session or transaction on a public DAO, reads
 * or writes SmsAddressBook records and ends it again. Records go out as SmsAddressBookActionForm
 * objects through po2form, and forms come back through form2po. Paged lookups return a CutPageBean
 * whose data list is swapped for forms. Rows are never removed; delete sets the state field to
 * "1", while add and update set it to "0".
 */
package com.solravex.erp.sms.busi;

import com.solravex.erp.sms.actionform.SmsAddressBookActionForm;
import com.solravex.erp.sms.dao.SmsAddressBookDAO;
import com.solravex.erp.sms.po.SmsAddressBook;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class SmsAddressBookBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException,
			ClueOnException {
		TransBean transBean = (TransBean) obj;
		SmsAddressBookDAO adao = new SmsAddressBookDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The business object holds the category id, and "0" is handled the same as no id, so
		// sortId "0" reaches the DAO as null.
		String sortId = (String) transBean.getBussObj();
		if (sortId != null && sortId.equals("0")) {
			sortId = null;
		}
		CutPageBean cutPage = null;
		// The TransBean's sort flag chooses getSortLst; otherwise getAllLst gives the plain page.
		if (!transBean.isSort()) {
			cutPage = adao.getAllLst(transBean, sortId, dao);
		} else {
			cutPage = adao.getSortLst(transBean, sortId, dao);
		}
		List<SmsAddressBookActionForm > listform = new ArrayList<SmsAddressBookActionForm>();
		// Each record on the page is replaced by its form in the same CutPageBean, so callers keep
		// the paging data but see forms.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			SmsAddressBookActionForm form = this.po2form((SmsAddressBook) cutPage.getBussDataList()
					.get(i), dao);
			listform.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(listform);
		return cutPage;
	}

	public void delByKey(Object obj) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {
		TransBean trans = (TransBean) obj;
		// A null business object makes this do nothing; otherwise it must be a String array of
		// record ids.
		if (trans.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String[] key = (String[]) trans.getBussObj();
			for (int i = 0; i < key.length; i++) {
				// Each id is loaded and only its state is set to "1" inside one transaction that
				// endTransaction(true) ends; no delete call is made.
				SmsAddressBook po = (SmsAddressBook) dao.findByKey(
						SmsAddressBook.class, key[i], false);
				po.setState("1");
			}
			dao.endTransaction(true);
		}
	}

	/**
	 * State is not copied to the form. inputTime is reformatted by Tools.changeDateFormatDay.
	 */
	public SmsAddressBookActionForm po2form(SmsAddressBook po, IPublicDAO dao) throws FindDataException {
		SmsAddressBookActionForm form = new SmsAddressBookActionForm();
		form.setId(po.getId());
		form.setName(po.getName());		
		form.setSex(po.getSex());
		form.setOfficePhone(po.getOfficePhone());
		form.setMovePhone(po.getMovePhone());
		form.setInputPerson(po.getInputPerson());
		form.setUnit(po.getUnit());
		form.setInputTime(Tools.changeDateFormatDay(po.getInputTime()));	
		form.setQq(po.getQq());
		form.setEmail(po.getEmail());
		form.setAddress(po.getAddress());
		form.setTypeId(po.getTypeId());
		return form;
	}
	
	/**
	 * Copies only the editable fields, leaving inputPerson, inputTime and state as they are on po;
	 * postAdd therefore sets those itself, and postUpdate keeps the stored input person and time.
	 */
	private SmsAddressBook form2po(SmsAddressBookActionForm form, SmsAddressBook po) throws Exception {
		po.setId(form.getId());
		po.setName(form.getName());
		po.setSex(form.getSex());
		po.setUnit(form.getUnit());
		po.setOfficePhone(form.getOfficePhone());
		po.setMovePhone(form.getMovePhone());	
		po.setQq(form.getQq());
		po.setEmail(form.getEmail());
		po.setAddress(form.getAddress());		
		po.setTypeId(form.getTypeId());
		return po;
	}
	
	
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		// The TransBean is passed to reInit before the query, and the business object's string
		// form is the query handed to findCutPage.
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<SmsAddressBookActionForm> formList = new ArrayList<SmsAddressBookActionForm>();
		for(int i = 0;i < cutPage.getBussDataList().size();i++){//遍历取得查询出的PO
			SmsAddressBookActionForm form = po2form((SmsAddressBook) cutPage.getBussDataList().get(i), publicDAO);//转换成form				
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * Runs the same query and conversion as postFind but returns only the list of forms, so the
	 * paging data of the CutPageBean is not passed back.
	 */
	public Object smsPostFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<SmsAddressBookActionForm> formList = new ArrayList<SmsAddressBookActionForm>();
		for(int i = 0;i < cutPage.getBussDataList().size();i++){//遍历取得查询出的PO
			SmsAddressBookActionForm form = po2form((SmsAddressBook) cutPage.getBussDataList().get(i), publicDAO);//转换成form				
			formList.add(form);
		}
		publicDAO.closeSession();
		return formList;
	}

	public Object getViewByKey(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		SmsAddressBookActionForm form = new SmsAddressBookActionForm();
		TransBean trans = (TransBean) obj;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The business object's string form is the record id, and the record is converted before
		// the session is closed.
		SmsAddressBook po = (SmsAddressBook) dao.findByKey(
				SmsAddressBook.class, trans.getBussObj().toString(),false);
		form = this.po2form(po, dao);
		dao.closeSession();
		return form;
	}

	public Object postAdd(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		TransBean transBean = (TransBean) obj;
		SmsAddressBookActionForm form = (SmsAddressBookActionForm) transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SmsAddressBook po = new SmsAddressBook();
		form2po(form, po);
		// State "0", the current user id and the current time are set here because form2po does
		// not copy them.
		po.setState("0");
		po.setInputPerson(transBean.getUserId());
		po.setInputTime(Tools.getCurrentTime());
		dao.reInit(transBean);
		dao.save(po, false);
		dao.endTransaction(true);
		return null;
	}
	

	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
		TransBean transBean = (TransBean) obj;
		SmsAddressBookActionForm form = (SmsAddressBookActionForm) transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// The stored record is found by the form's id, its editable fields are overwritten and its
		// state reset to "0"; no save call follows, only endTransaction(true).
		SmsAddressBook po = (SmsAddressBook) dao.findByKey(SmsAddressBook.class,form.getId(), false);
		po = form2po(form,po);
		po.setState("0");
		dao.endTransaction(true);
	}

	public Object toAdd(TransBean transBean) throws ClueOnException,
			FindDataException {
		// An empty form, which toFind also returns as its blank search form.
		return new SmsAddressBookActionForm();
	}

	public Object toFind() throws ClueOnException, FindDataException {
		return toAdd(null);
	}

	public Object toPrint(Object obj) throws ClueOnException, FindDataException, Exception {
		// No print data is prepared; the result is always null.
		return null;
	}

	public Object toUpdate(Object obj) throws ClueOnException,
			FindDataException {
		// Same lookup and conversion as getViewByKey, returning the form for editing.
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		SmsAddressBook po = (SmsAddressBook) dao.findByKey(
				SmsAddressBook.class, transBean.getBussObj().toString(),false);
		SmsAddressBookActionForm form = po2form(po, dao);
		dao.closeSession();
		return form;
	}
}
