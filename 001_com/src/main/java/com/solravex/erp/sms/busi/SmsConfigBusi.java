/*
 * Handles SMS configuration records: paged listing, viewing, adding, editing and marking records
 * as deleted. Each method creates its own IPublicDAO. Reads open and close a session around the
 * lookup, and writes run between beginTransaction and endTransaction. Records leave as
 * SmsConfigActionForm through po2form and come back through form2po. configId is copied only
 * outward, and state is set only by postAdd ("0") and delByKey ("1"). postUpdate and delByKey
 * change fields on the loaded record and then end the transaction without a separate save call.
 */
package com.solravex.erp.sms.busi;

import com.solravex.erp.sms.actionform.SmsConfigActionForm;
import com.solravex.erp.sms.dao.SmsConfigDAO;
import com.solravex.erp.sms.po.SmsConfig;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

public class SmsConfigBusi extends BusiImpl{
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bus = (TransBean) obj;
		IPublicDAO publicDAO =this.createPublicDAO();
		publicDAO.createSession();
		SmsConfigDAO smsConfigDAO=new SmsConfigDAO();
		CutPageBean cutPage=null;
		try {
		// The TransBean sort flag picks the query: getSortLst when sorting is requested, otherwise
		// getAllLst.
		if(!bus.isSort())
			cutPage=smsConfigDAO.getAllLst(bus, publicDAO);
		else
			cutPage=smsConfigDAO.getSortLst(bus, publicDAO);
		List<ActionForm> formList= new ArrayList<ActionForm>();
		// Each persistent record on the page is swapped for a form, so callers receive forms while
		// the CutPageBean keeps its paging data.
		for (int i=0;i<cutPage.getBussDataList().size();i++){
			SmsConfigActionForm  form = po2form((SmsConfig)cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form);	
		}
		cutPage.setBussDataList(formList);
		} finally {
			// The session is closed here even when the DAO query or a conversion throws.
			publicDAO.closeSession();
		}
		return cutPage;
	}
	
	/**
	 * Copies the key and the four editable fields. Carrying configId lets the edit form send the
	 * key back to postUpdate.
	 */
	private SmsConfigActionForm po2form(SmsConfig po,IPublicDAO publicDAO) throws FindDataException{
		SmsConfigActionForm form =new SmsConfigActionForm();		
		form.setConfigId(po.getConfigId());
		form.setIsOpen(po.getIsOpen());
		form.setKeyName(po.getKeyName());
		form.setName(po.getName());
		form.setTemplate(po.getTemplate());
		return form;

	}
	
	
	public Object postAdd(Object obj) throws Exception {		
		TransBean bus=(TransBean)obj;
		SmsConfigActionForm form =(SmsConfigActionForm)bus.getActionForm();		
		IPublicDAO publicDAO=this.createPublicDAO();
		publicDAO.beginTransaction();
		SmsConfig po=new SmsConfig();
		po=form2po(form,po);		
		// New records start in state "0". delByKey later sets "1" rather than removing the row.
		po.setState("0");
		publicDAO.save(po, false);
		publicDAO.endTransaction(true);
		return null;
	}

	
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean bus=(TransBean)obj;
		SmsConfigActionForm form=new SmsConfigActionForm();
		IPublicDAO publicDAO = this.createPublicDAO(); 
		publicDAO.createSession();
		// The business object is turned into a string and used as the primary key.
		SmsConfig po=(SmsConfig)publicDAO.findByKey(SmsConfig.class, bus.getBussObj().toString(), false); 
		form=po2form(po,publicDAO);
		publicDAO.closeSession();
		return form;
	}

	/**
	 * Deletion here is logical: each key's record is loaded and its state set to "1" in one
	 * transaction. An empty key array just opens and commits an empty transaction.
	 */
	public void delByKey(Object obj) throws FindDataException,DeleteDataException {
		TransBean bus=(TransBean)obj;
		IPublicDAO publicDAO = this.createPublicDAO(); 
		String[] delKeys=(String[])bus.getBussObj();
		publicDAO.beginTransaction();
		for (int i=0;i<delKeys.length;i++){
			SmsConfig po=(SmsConfig)publicDAO.findByKey(SmsConfig.class, delKeys[i], false);
			po.setState("1");
		}		
		publicDAO.endTransaction(true);
	}

	public void postUpdate(Object obj) throws Exception {
		TransBean bus=(TransBean)obj;
		SmsConfigActionForm form=(SmsConfigActionForm)bus.getActionForm();
		IPublicDAO publicDAO =this.createPublicDAO();
		publicDAO.beginTransaction();
		try {
		// The form's configId locates the stored record. form2po then overwrites isOpen, keyName,
		// name and template, leaving configId and state as they were.
		SmsConfig po=(SmsConfig)publicDAO.findByKey(SmsConfig.class, form.getConfigId(), false);
		po=form2po(form,po);
		publicDAO.endTransaction(true);
		} catch (Exception e) {
			publicDAO.endTransaction(false);
			throw e;
		}
	}

	/**
	 * New forms default isOpen to "1". The TransBean argument is not read.
	 */
	public Object toAdd(TransBean bus) throws FindDataException {
		SmsConfigActionForm form=new SmsConfigActionForm();
		form.setIsOpen("1");
		return form;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		TransBean bus=(TransBean)obj;
		IPublicDAO publicDAO =this.createPublicDAO(); 
		publicDAO.createSession();
		SmsConfig po=(SmsConfig)publicDAO.findByKey(SmsConfig.class, bus.getBussObj().toString(), false); 
		SmsConfigActionForm form=po2form(po,publicDAO);
		publicDAO.closeSession();
		return form;
	}

	public Object postFind(TransBean bus) throws FindDataException,ClassNotFoundException{
		return null;
	}
	
	
	/**
	 * 将form转成po 
	 * @param form
	 * @param po
	 * @return
	 */
	private SmsConfig form2po(SmsConfigActionForm form, SmsConfig po) throws Exception {
		// configId and state are deliberately not copied, so the primary key and the deleted flag
		// cannot be changed through the form.
		po.setIsOpen(form.getIsOpen());
		po.setKeyName(form.getKeyName());
		po.setName(form.getName());
		po.setTemplate(form.getTemplate());
		return po;
	}

	/**
	 * The search form is built by toAdd(null), so it also starts with isOpen set to "1".
	 */
	public Object toFind() throws FindDataException {
		return toAdd(null);
	}

	/**
	 * Printing shows the same form that getViewByKey builds for the given key.
	 */
	public Object toPrint(Object obj) throws FindDataException, Exception {
		return this.getViewByKey(obj);
	}
}
