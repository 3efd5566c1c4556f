/*
 * Handles client callback records: listing, paged search, viewing, adding, editing and marking
 * removed. po2form turns stored records into form objects and looks up display names for client,
 * contact, department and employee through the session it is given, and form2po copies form fields
 * back. Read methods open a session and close it only after every record is converted, while write
 * methods work inside a transaction ended with endTransaction(true). Removal keeps the row and
 * sets state "1", and add and edit set state "0".
 */
package com.solravex.erp.crm.busi;

import com.solravex.erp.crm.actionform.ClientCallBackRecordActionForm;
import com.solravex.erp.crm.dao.ClientCallBackRecordDAO;
import com.solravex.erp.crm.po.CrmClientCallBackRecord;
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
 * 客户回访记录
 *
 */
public class ClientCallBackRecordBusi extends BusiImpl{
	
	@Override
	public void delByKey(Object key)throws FindDataException, ClueOnException, DeleteDataException,AddDataException, Exception {
		// The key is a TransBean whose business object is an array of record ids; a null business
		// object does nothing. Each record is changed in place and no save call is made before the
		// transaction ends.
		TransBean transBean = (TransBean) key;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String keys[] = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				CrmClientCallBackRecord po = (CrmClientCallBackRecord) dao.findByKey(CrmClientCallBackRecord.class,keys[i], false);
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
	private ClientCallBackRecordActionForm po2form(CrmClientCallBackRecord po,IPublicDAO dao)throws FindDataException{
		ClientCallBackRecordActionForm form = new ClientCallBackRecordActionForm();
		form.setRecordId(po.getRecordId());
		form.setClientId(po.getClientId());
		form.setDeptId(po.getDeptId());
		form.setDoctorId(po.getDoctorId());
		form.setEmployeeId(po.getEmployeeId());
		// The stored date is shown at day precision through Tools.changeDateFormatDay.
		form.setCallBackTime(Tools.changeDateFormatDay(po.getCallBackTime()));
		form.setContent(po.getContent());
		form.setResult(po.getResult());
		form.setClientName(ErpCommon.getClientNameByClientId(dao, po.getClientId()));
		form.setDoctorName(ErpCommon.getLinkmanNameById(dao, po.getDoctorId()));
		form.setDeptName(Common.getDeptNameByDeptId(po.getDeptId(),dao));
		// The result of getEmployeeByUserId is used directly, so the record's employee id must
		// resolve to an employee.
		form.setEmployeeName(ErpCommon.getEmployeeByUserId(po.getEmployeeId(),dao).getEmployeeName());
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
	private CrmClientCallBackRecord form2po(ClientCallBackRecordActionForm form,CrmClientCallBackRecord po) throws ParseException{
		// The record id is never copied, so it stays whatever the passed record holds; state is
		// always reset to "0", so editing a record marked "1" makes it "0" again.
		po.setClientId(form.getClientId());
		po.setDeptId(form.getDeptId());
		po.setDoctorId(form.getDoctorId());
		po.setEmployeeId(form.getEmployeeId());
		// A date string Tools.stringToDate cannot parse throws ParseException, which callers pass
		// on.
		po.setCallBackTime(Tools.stringToDate(form.getCallBackTime()));
		po.setContent(form.getContent());
		po.setResult(form.getResult());
		po.setState("0");
		return po;
	}
	
	@Override
	public Object getLstByKey(Object key) throws FindDataException,ClueOnException {
		TransBean transBean = (TransBean) key;
		ClientCallBackRecordDAO dao = new ClientCallBackRecordDAO();
		IPublicDAO publicDao  = this.createPublicDAO();
		
		publicDao.createSession();
		CutPageBean cutPage = null;
		// isSort picks the DAO's plain or sorted paged query; either way the page's data list
		// holds CrmClientCallBackRecord objects.
		if (!transBean.isSort()) {
			cutPage = dao.getAllLst(transBean,publicDao);
		} else {
			cutPage = dao.getSortLst(transBean,publicDao);
		}
		List<ClientCallBackRecordActionForm> listForm = new ArrayList<ClientCallBackRecordActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ClientCallBackRecordActionForm form = po2form((CrmClientCallBackRecord) cutPage.getBussDataList().get(i),publicDao);
			listForm.add(form);
		}
		// Closing comes after the loop because po2form runs name lookups through this session.
		publicDao.closeSession();
		// The page's data list is swapped for the forms, so callers receive forms rather than
		// records.
		cutPage.setBussDataList(listForm);
		return cutPage;
	}

	@Override
	public Object getViewByKey(Object key)throws FindDataException, ClueOnException, AddDataException, Exception {
		TransBean transBean = (TransBean)key;
		String key2 = (String)transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// Here the business object is a single id string, unlike the id array in delByKey.
		CrmClientCallBackRecord po = (CrmClientCallBackRecord)dao.findByKey(CrmClientCallBackRecord.class, key2, false);		
		ClientCallBackRecordActionForm form = po2form(po,dao);
		dao.closeSession();
		return form;
	}

	@Override
	public Object postAdd(Object key) throws FindDataException,ClueOnException, AddDataException, Exception {
		TransBean transBean = (TransBean)key;
		ClientCallBackRecordActionForm form = (ClientCallBackRecordActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();		
		
		CrmClientCallBackRecord po = new CrmClientCallBackRecord();
		// The form's recordId is not copied onto the new record, since form2po leaves the id
		// alone.
		form2po(form,po);
		dao.save(po, false);
		dao.endTransaction(true);
		return null;
	}	
	
	@Override
	public void postUpdate(Object key)throws UpdateDataException, FindDataException, ClueOnException, Exception {
		TransBean transBean = (TransBean)key;
		ClientCallBackRecordActionForm form = (ClientCallBackRecordActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		
		// The record is found by the form's recordId and updated in place, with no save call
		// before the transaction ends.
		CrmClientCallBackRecord po = (CrmClientCallBackRecord)dao.findByKey(CrmClientCallBackRecord.class, form.getRecordId(), false);
		po = form2po(form,po);
		po.setState("0");
		dao.endTransaction(true);
	}

	@Override
	public Object toAdd(TransBean transBean) throws ClueOnException,FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		ClientCallBackRecordActionForm form = new ClientCallBackRecordActionForm();
		// A "请选择" entry with value "0" is put at index 0, so a department value of "0" means none
		// was chosen.
		List<LabelValueBean> deptList = Common.getDeptList(dao,false);
		deptList.add(0,new LabelValueBean("请选择","0"));
		form.setDeptList(deptList);
		// A new record has no client yet, so its contact list starts empty.
		form.setDoctor_datadict(new ArrayList<LabelValueBean>());
		form.setCallBackTime(Tools.getNowDate());
		// A new record is assigned to the requesting user as employee, as a feedback record is.
		form.setEmployeeId(transBean.getUserId());
		form.setEmployeeName(ErpCommon.getEmployeeByUserId(transBean.getUserId(),dao).getEmployeeName());
		dao.closeSession();
		return form;
	}
	

	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		return null;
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
		CrmClientCallBackRecord po = (CrmClientCallBackRecord) dao.findByKey(CrmClientCallBackRecord.class, transBean.getBussObj().toString(), false);		
		ClientCallBackRecordActionForm form = po2form(po,dao);
		List<LabelValueBean> deptList = Common.getDeptList(dao,false);
		deptList.add(0,new LabelValueBean("请选择","0"));
		form.setDeptList(deptList);
		// The empty list is at once replaced by the contacts of the record's client, so the edit
		// page offers that client's contacts.
		form.setDoctor_datadict(new ArrayList<LabelValueBean>());
		form.setDoctor_datadict(ErpCommon.getLinkmanListByClientId(dao, po.getClientId()));
		dao.closeSession();
		return form;
	}

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		// reInit takes its setup from the TransBean before the session opens, and the business
		// object's text is handed to findCutPage with false.
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<ClientCallBackRecordActionForm> formList = new ArrayList<ClientCallBackRecordActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ClientCallBackRecordActionForm form = po2form((CrmClientCallBackRecord) cutPage.getBussDataList()
					.get(i),publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
}
