/*
 * Handles sent SMS records (SmsSend): paged listing, viewing, adding, editing and deleting. It
 * follows the same pattern as the inbox class, with sendId as the key. Every method opens its own
 * IPublicDAO, using a session for reads and a transaction for writes. po2form turns a record into
 * a form with a minute-formatted send time. form2po writes back only the phone number and message
 * text.
 */
package com.solravex.erp.sms.busi;

import com.solravex.erp.sms.actionform.SmsSendActionForm;
import com.solravex.erp.sms.dao.SmsOutboxDAO;
import com.solravex.erp.sms.po.SmsSend;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

public class SmsOutboxBusi extends BusiImpl{
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bus = (TransBean) obj;
		IPublicDAO publicDAO =this.createPublicDAO();
		publicDAO.createSession();
		SmsOutboxDAO smsOutboxDAO=new SmsOutboxDAO();
		CutPageBean cutPage=null;
		// The TransBean sort flag decides between the sorted and the unsorted paged query.
		if(!bus.isSort())
			cutPage=smsOutboxDAO.getAllLst(bus, publicDAO);
		else
			cutPage=smsOutboxDAO.getSortLst(bus, publicDAO);
		List<ActionForm> formList= new ArrayList<ActionForm>();
		// The loop replaces each SmsSend on the page with its form. The CutPageBean keeps its
		// paging values, and only the data list changes.
		for (int i=0;i<cutPage.getBussDataList().size();i++){
			SmsSendActionForm  form = po2form((SmsSend)cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form);	
		}
		// The session is closed after the conversion loop, so every record on the page is
		// converted while it is still open.
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * sendId is copied so the edit form can send it back as the key to postUpdate.
	 */
	private SmsSendActionForm po2form(SmsSend po,IPublicDAO publicDAO) throws FindDataException{
		SmsSendActionForm form =new SmsSendActionForm();		
		
		form.setMobilePhone(po.getMobilePhone());
		form.setMsg(po.getMsg());
		form.setSendId(po.getSendId());
		// sendTime is reformatted by Tools.changeDateFormatMinute for display; form2po never writes it
		// back.
		form.setSendTime(Tools.changeDateFormatMinute(po.getSendTime()));

		form.setId(po.getId());
		form.setName(po.getName());
		return form;
	}
	
	
	public Object postAdd(Object obj) throws Exception {		
		TransBean bus=(TransBean)obj;
		SmsSendActionForm form =(SmsSendActionForm)bus.getActionForm();		
		IPublicDAO publicDAO=this.createPublicDAO();
		publicDAO.beginTransaction();
		SmsSend po=new SmsSend();
		// The new record receives only mobilePhone and msg from the form before it is saved.
		po=form2po(form,po);		
		publicDAO.save(po, false);
		publicDAO.endTransaction(true);
		return null;
	}

	
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean bus=(TransBean)obj;
		SmsSendActionForm form=new SmsSendActionForm();
		IPublicDAO publicDAO = this.createPublicDAO(); 
		publicDAO.createSession();
		// The try/finally closes the session whether the lookup and conversion succeed or throw.
		try {
			SmsSend po=(SmsSend)publicDAO.findByKey(SmsSend.class, bus.getBussObj().toString(), false); 
			form=po2form(po,publicDAO);
		} finally {
			publicDAO.closeSession();
		}
		return form;
	}

	public void delByKey(Object obj) throws FindDataException,DeleteDataException {
		TransBean bus=(TransBean)obj;
		IPublicDAO publicDAO = this.createPublicDAO(); 
		String[] delKeys=(String[])bus.getBussObj();
		publicDAO.beginTransaction();
		// Every key is deleted as a physical row, all within one transaction that ends with true.
		for (int i=0;i<delKeys.length;i++){
			publicDAO.delete(SmsSend.class, delKeys[i], false);
		}		
		publicDAO.endTransaction(true);
	}

	public void postUpdate(Object obj) throws Exception {
		TransBean bus=(TransBean)obj;
		SmsSendActionForm form=(SmsSendActionForm)bus.getActionForm();
		IPublicDAO publicDAO =this.createPublicDAO();
		publicDAO.beginTransaction();
		// The record is located by the form's sendId. Its phone and message are replaced, and the
		// transaction is then ended with true.
		SmsSend po=(SmsSend)publicDAO.findByKey(SmsSend.class, form.getSendId(), false);
		po=form2po(form,po);
		publicDAO.endTransaction(true);
	}

	public Object toAdd(TransBean bus) throws FindDataException {
		// Adding starts from an empty form.
		return new SmsSendActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		TransBean bus=(TransBean)obj;
		IPublicDAO publicDAO =this.createPublicDAO(); 
		publicDAO.createSession();
		SmsSend po=(SmsSend)publicDAO.findByKey(SmsSend.class, bus.getBussObj().toString(), false); 
		SmsSendActionForm form=po2form(po,publicDAO);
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
	private SmsSend form2po(SmsSendActionForm form, SmsSend po) throws Exception {
		// sendTime, name and id on the record are left as they are, because only these two fields
		// are written.
		po.setMobilePhone(form.getMobilePhone());
		po.setMsg(form.getMsg());
		return po;
	}

	public Object toFind() throws FindDataException {
		// The search form is the same empty form used for adding.
		return toAdd(null);
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		// Printing shows the form built by getViewByKey.
		return this.getViewByKey(obj);
	}
}
