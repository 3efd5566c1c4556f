/*
 * Handles received SMS records (SmsReceive): paged listing, viewing, adding, editing and deleting.
 * Each method builds its own IPublicDAO. Lookups run inside a createSession/closeSession pair and
 * changes inside beginTransaction/endTransaction. po2form exposes the key, phone, message, name,
 * id and a formatted receive time. form2po copies back only the phone number and message, so adds
 * and edits touch just those two fields. Unlike the configuration records, deletes here remove the
 * rows.
 */
package com.solravex.erp.sms.busi;

import com.solravex.erp.sms.actionform.SmsReceiveActionForm;
import com.solravex.erp.sms.dao.SmsInboxDAO;
import com.solravex.erp.sms.po.SmsReceive;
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

public class SmsInboxBusi extends BusiImpl{
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bus = (TransBean) obj;
		IPublicDAO publicDAO =this.createPublicDAO();
		publicDAO.createSession();
		SmsInboxDAO smsInboxDAO=new SmsInboxDAO();
		CutPageBean cutPage=null;
		// Sorting is chosen per request: getSortLst when the TransBean asks for it, otherwise
		// getAllLst.
		if(!bus.isSort())
			cutPage=smsInboxDAO.getAllLst(bus, publicDAO);
		else
			cutPage=smsInboxDAO.getSortLst(bus, publicDAO);
		List<ActionForm> formList= new ArrayList<ActionForm>();
		// Each SmsReceive on the page is converted to a form, and the list is then swapped in
		// place of the raw records.
		for (int i=0;i<cutPage.getBussDataList().size();i++){
			SmsReceiveActionForm  form = po2form((SmsReceive)cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form);	
		}
		// The session is closed only after every record on the page has been converted.
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * receiveId is copied so the edit form can return it as the key for postUpdate.
	 */
	private SmsReceiveActionForm po2form(SmsReceive po,IPublicDAO publicDAO) throws FindDataException{
		SmsReceiveActionForm form =new SmsReceiveActionForm();		
		
		form.setMobilePhone(po.getMobilePhone());
		form.setMsg(po.getMsg());
		form.setReceiveId(po.getReceiveId());
		// receiveTime is reformatted by Tools.changeDateFormatMinute for display; form2po never writes
		// it back.
		form.setReceiveTime(Tools.changeDateFormatMinute(po.getReceiveTime()));

		form.setName(po.getName());
		form.setId(po.getId());
		return form;
	}
	
	
	public Object postAdd(Object obj) throws Exception {		
		TransBean bus=(TransBean)obj;
		SmsReceiveActionForm form =(SmsReceiveActionForm)bus.getActionForm();		
		IPublicDAO publicDAO=this.createPublicDAO();
		publicDAO.beginTransaction();
		SmsReceive po=new SmsReceive();
		// Only mobilePhone and msg come from the form. Other fields of the new record are not set
		// here.
		po=form2po(form,po);		
		publicDAO.save(po, false);
		publicDAO.endTransaction(true);
		return null;
	}

	
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean bus=(TransBean)obj;
		SmsReceiveActionForm form=new SmsReceiveActionForm();
		IPublicDAO publicDAO = this.createPublicDAO(); 
		publicDAO.createSession();
		// The business object's string form is the primary key looked up.
		SmsReceive po=(SmsReceive)publicDAO.findByKey(SmsReceive.class, bus.getBussObj().toString(), false); 
		form=po2form(po,publicDAO);
		publicDAO.closeSession();
		return form;
	}

	public void delByKey(Object obj) throws FindDataException,DeleteDataException {
		TransBean bus=(TransBean)obj;
		IPublicDAO publicDAO = this.createPublicDAO(); 
		String[] delKeys=(String[])bus.getBussObj();
		publicDAO.beginTransaction();
		// The flag becomes true only after every key has been deleted. If any delete throws, the
		// finally block ends the transaction with false and the exception propagates.
		boolean ok=false;
		try {
			// Deletes are physical and run in one transaction. An empty key array commits an
			// unchanged transaction.
			for (int i=0;i<delKeys.length;i++){
				publicDAO.delete(SmsReceive.class, delKeys[i], false);
			}
			ok=true;
		} finally {
			publicDAO.endTransaction(ok);
		}
	}

	public void postUpdate(Object obj) throws Exception {
		TransBean bus=(TransBean)obj;
		SmsReceiveActionForm form=(SmsReceiveActionForm)bus.getActionForm();
		IPublicDAO publicDAO =this.createPublicDAO();
		publicDAO.beginTransaction();
		// receiveId from the submitted form selects the record. Only its phone and message are
		// overwritten before the commit.
		SmsReceive po=(SmsReceive)publicDAO.findByKey(SmsReceive.class, form.getReceiveId(), false);
		po=form2po(form,po);
		publicDAO.endTransaction(true);
	}

	public Object toAdd(TransBean bus) throws FindDataException {
		// A blank form with every field left at its default.
		return new SmsReceiveActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		TransBean bus=(TransBean)obj;
		IPublicDAO publicDAO =this.createPublicDAO(); 
		publicDAO.createSession();
		SmsReceive po=(SmsReceive)publicDAO.findByKey(SmsReceive.class, bus.getBussObj().toString(), false); 
		SmsReceiveActionForm form=po2form(po,publicDAO);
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
	private SmsReceive form2po(SmsReceiveActionForm form, SmsReceive po) throws Exception {
		// These are the only two fields written back. Receive time, name and id on the record are
		// never changed through the form.
		po.setMobilePhone(form.getMobilePhone());
		po.setMsg(form.getMsg());
		return po;
	}

	public Object toFind() throws FindDataException {
		// Search starts from the same blank form as adding.
		return toAdd(null);
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		// Printing reuses the single-record view.
		return this.getViewByKey(obj);
	}
}
