/*
 * Handles client complaint and suggestion records the same way, adding a type from the
 * "clientFeelBackType" dictionary and a dispose flag. po2form shows the type's dictionary name and
 * shows dispose "0" as 未处理 and any other value as 已处理; form2po copies type and dispose back as
 * they are. Listing wraps the queries and conversion in try/finally so the session is closed even
 * when one of them throws, and postUpdate ends its transaction with false when the date cannot be
 * parsed. Removal sets state "1", and add and edit set "0".
 */
package com.solravex.erp.crm.busi;

import com.solravex.erp.crm.actionform.ClientFeelBackRecordActionForm;
import com.solravex.erp.crm.dao.ClientFeelBackRecordDAO;
import com.solravex.erp.crm.po.CrmClientFeelBackRecord;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * 客户投诉建议记录
 *
 */
public class ClientFeelBackRecordBusi extends BusiImpl{
	
	@Override
	public void delByKey(Object key)throws FindDataException, ClueOnException, DeleteDataException,AddDataException, Exception {
		// The business object is an array of record ids, and a null one does nothing; each record
		// is set to "1" in place with no save call before the transaction ends.
		TransBean transBean = (TransBean) key;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String keys[] = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				CrmClientFeelBackRecord po = (CrmClientFeelBackRecord) dao.findByKey(CrmClientFeelBackRecord.class,keys[i], false);
				po.setState("1");				
			}
			dao.endTransaction(true);
		}
	}
	
	/**
	 * 转换po->form
	 * @param po
	 * @return
	 * @throws FindDataException
	 */
	private ClientFeelBackRecordActionForm po2form(CrmClientFeelBackRecord po,IPublicDAO dao)throws FindDataException{
		ClientFeelBackRecordActionForm form = new ClientFeelBackRecordActionForm();
		form.setRecordId(po.getRecordId());
		form.setClientId(po.getClientId());
		form.setDoctorId(po.getDoctorId());
		form.setEmployeeId(po.getEmployeeId());
		// The stored date is shown at day precision through Tools.changeDateFormatDay.
		form.setFeelBackTime(Tools.changeDateFormatDay(po.getFeelBackTime()));
		form.setContent(po.getContent());
		form.setResult(po.getResult());
		form.setType(po.getType());
		// The raw type code stays in type, and typeStr gets its name from the "clientFeelBackType"
		// dictionary for display.
		form.setTypeStr(Common.getDictNameByCode("clientFeelBackType", po.getType(), dao));
		form.setClientName(ErpCommon.getClientNameByClientId(dao, po.getClientId()));
		form.setDoctorName(ErpCommon.getLinkmanNameById(dao, po.getDoctorId()));
		form.setEmployeeName(ErpCommon.getEmployeeByUserId(po.getEmployeeId(),dao).getEmployeeName());
		// getDispose() must not be null; "0" shows 未处理 and every other value, such as "1", shows
		// 已处理.
		if(po.getDispose().equals("0"))
			form.setDispose("未处理");
		else
			form.setDispose("已处理");
		form.setState(po.getState());		
		return form;
	}
	
	
	/**
	 * 转换form->po
	 * @param form
	 * @param po
	 * @return
	 * @throws ParseException 
	 */
	private CrmClientFeelBackRecord form2po(ClientFeelBackRecordActionForm form,CrmClientFeelBackRecord po) throws ParseException{
		po.setClientId(form.getClientId());
		po.setDoctorId(form.getDoctorId());
		po.setEmployeeId(form.getEmployeeId());
		// An unparseable date string throws ParseException here, before any other field below is
		// copied.
		po.setFeelBackTime(Tools.stringToDate(form.getFeelBackTime()));
		po.setContent(form.getContent());
		po.setResult(form.getResult());
		po.setType(form.getType());
		// Dispose is copied as given, so the form must carry the code and not the display text;
		// toAdd and toUpdate both see to this.
		po.setDispose(form.getDispose());
		po.setState("0");
		return po;
	}
	
	@Override
	public Object getLstByKey(Object key) throws FindDataException,ClueOnException {
		TransBean transBean = (TransBean) key;
		ClientFeelBackRecordDAO dao = new ClientFeelBackRecordDAO();
		IPublicDAO publicDao  = this.createPublicDAO();
		
		publicDao.createSession();
		CutPageBean cutPage = null;
		// The finally block closes the session whether the query or a po2form lookup succeeds or
		// throws.
		try {
		if (!transBean.isSort()) {
			cutPage = dao.getAllLst(transBean,publicDao);
		} else {
			cutPage = dao.getSortLst(transBean,publicDao);
		}
		List<ClientFeelBackRecordActionForm> listForm = new ArrayList<ClientFeelBackRecordActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ClientFeelBackRecordActionForm form = po2form((CrmClientFeelBackRecord) cutPage.getBussDataList().get(i),publicDao);
			listForm.add(form);
		}
		// The forms replace the records inside the try, so callers receive forms on success.
		cutPage.setBussDataList(listForm);
		} finally {
			publicDao.closeSession();
		}
		return cutPage;
	}

	@Override
	public Object getViewByKey(Object key)throws FindDataException, ClueOnException, AddDataException, Exception {
		TransBean transBean = (TransBean)key;
		String key2 = (String)transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		CrmClientFeelBackRecord po = (CrmClientFeelBackRecord)dao.findByKey(CrmClientFeelBackRecord.class, key2, false);		
		ClientFeelBackRecordActionForm form = po2form(po,dao);
		dao.closeSession();
		return form;
	}

	@Override
	public Object postAdd(Object key) throws FindDataException,ClueOnException, AddDataException, Exception {
		TransBean transBean = (TransBean)key;
		ClientFeelBackRecordActionForm form = (ClientFeelBackRecordActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		
		CrmClientFeelBackRecord po = new CrmClientFeelBackRecord();
		// Converting before beginTransaction means a bad date throws before any transaction is
		// opened.
		form2po(form,po);
		dao.beginTransaction();		
		dao.save(po, false);
		dao.endTransaction(true);
		return null;
	}	
	
	@Override
	public void postUpdate(Object key)throws UpdateDataException, FindDataException, ClueOnException, Exception {
		TransBean transBean = (TransBean)key;
		ClientFeelBackRecordActionForm form = (ClientFeelBackRecordActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		
		CrmClientFeelBackRecord po = (CrmClientFeelBackRecord)dao.findByKey(CrmClientFeelBackRecord.class, form.getRecordId(), false);
		// On a bad date the transaction is ended with false and the ParseException is rethrown to
		// the caller.
		try {
			po = form2po(form,po);
		} catch (ParseException e) {
			dao.endTransaction(false);
			throw e;
		}
		po.setState("0");
		dao.endTransaction(true);
	}

	@Override
	public Object toAdd(TransBean transBean) throws ClueOnException,FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		ClientFeelBackRecordActionForm form = new ClientFeelBackRecordActionForm();
		form.setDoctor_datadict(new ArrayList<LabelValueBean>());
		form.setFeelBackTime(Tools.getNowDate());
		// The type choice comes from the "clientFeelBackType" dictionary, and a new record starts
		// with dispose "0", shown as 未处理.
		form.setTypeList(Common.getHtmlDataDict("clientFeelBackType", dao));
		form.setDispose("0");
		// The requesting user is taken as the record's employee.
		form.setEmployeeId(transBean.getUserId());
		form.setEmployeeName(ErpCommon.getEmployeeByUserId(transBean.getUserId(),dao).getEmployeeName());
		dao.closeSession();
		return form;
	}
	

	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		// The search page only needs the type list, so no record is loaded.
		IPublicDAO dao = createPublicDAO();
		dao.createSession();		
		ClientFeelBackRecordActionForm form = new ClientFeelBackRecordActionForm();
		form.setTypeList(Common.getHtmlDataDict("clientFeelBackType", dao));
		dao.closeSession();
		return form;
	}

	@Override
	public Object toPrint(Object key) throws ClueOnException, FindDataException, Exception {
		return null;
	}

	@Override
	public Object toUpdate(Object key) throws ClueOnException, FindDataException {
		TransBean transBean = (TransBean)key;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		CrmClientFeelBackRecord po = (CrmClientFeelBackRecord) dao.findByKey(CrmClientFeelBackRecord.class, transBean.getBussObj().toString(), false);		
		ClientFeelBackRecordActionForm form = po2form(po,dao);
		// The empty list is at once replaced by the contacts of the record's client.
		form.setDoctor_datadict(new ArrayList<LabelValueBean>());
		form.setDoctor_datadict(ErpCommon.getLinkmanListByClientId(dao, po.getClientId()));
		form.setTypeList(Common.getHtmlDataDict("clientFeelBackType", dao));
		// po2form put the display text in dispose, and it is replaced by the stored code so that
		// posting the form writes back a code rather than 未处理 or 已处理.
		form.setDispose(po.getDispose());
		dao.closeSession();
		return form;
	}

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		// reInit takes its setup from the TransBean before the session opens, and the business
		// object's text goes to findCutPage.
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<ClientFeelBackRecordActionForm> formList = new ArrayList<ClientFeelBackRecordActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ClientFeelBackRecordActionForm form = po2form((CrmClientFeelBackRecord) cutPage.getBussDataList()
					.get(i),publicDAO);
			formList.add(form);
		}
		// Closing comes after conversion because po2form runs lookups through this session.
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
}
