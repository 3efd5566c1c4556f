/*
 * Lists, searches and deletes OnlineLoginLog records, and can clear the whole log. getLstByKey and
 * postFind load one page of log rows into a CutPageBean while a session is open. They then replace
 * its data list with OnlineLoginLogActionForm objects built by po2form, which uses that same
 * session to look up each entry's OnlineUser login name. delByKey and EmptyOnlineLoginLog delete
 * inside a transaction ended with endTransaction(true). The add, update, view and print hooks
 * return null or do nothing; toFind returns an empty form.
 */
package com.solravex.erp.onlinePlatform.busi;

import com.solravex.erp.onlinePlatform.actionform.OnlineLoginLogActionForm;
import com.solravex.erp.onlinePlatform.dao.OnlineLoginLogDAO;
import com.solravex.erp.onlinePlatform.po.OnlineLoginLog;
import com.solravex.erp.onlinePlatform.po.OnlineUser;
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

public class OnlineLoginLogBusi extends BusiImpl {

	public void delByKey(Object obj) throws FindDataException,
										ClueOnException, 
										DeleteDataException, 
										AddDataException, 
										Exception
	{
		TransBean transBean = (TransBean)obj;
		// A null business object deletes nothing. Otherwise it must be a String[] of log ids, and
		// each one is loaded and deleted by key in one transaction.
		if(transBean.getBussObj() != null )
		{
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[])transBean.getBussObj();
			for(int i=0;i<keys.length;i++)
			{
				OnlineLoginLog po = (OnlineLoginLog)dao.findByKey(OnlineLoginLog.class,keys[i],false);
				dao.delete(po,false);
			}
			dao.endTransaction(true);
		}
	}

	public Object getLstByKey(Object obj) throws FindDataException, ClueOnException
	{
		TransBean transBean = (TransBean)obj;
		OnlineLoginLogDAO dao = new OnlineLoginLogDAO();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		CutPageBean cutPage = null;
		// isSort selects the sorted query instead of the default listing. Either way the page's
		// data list still holds OnlineLoginLog entities at this point.
		if(!transBean.isSort())
		{
			cutPage = dao.getAllLst(transBean, publicDao);
		}
		else
		{
			cutPage = dao.getSortLst(transBean, publicDao);
		}
		List<OnlineLoginLogActionForm> listForm = new ArrayList<OnlineLoginLogActionForm>();
		for(int i=0;i<cutPage.getBussDataList().size();i++)
		{
			OnlineLoginLogActionForm form = po2form((OnlineLoginLog)cutPage.getBussDataList().get(i),publicDao);
			listForm.add(form);
		}
		// The session closes only after the loop, because po2form issues a findByKey on it for
		// every row.
		publicDao.closeSession();
		// Swapping the list keeps the page's paging data and gives the view forms instead of
		// entities.
		cutPage.setBussDataList(listForm);
		return cutPage;
		
	}
	private OnlineLoginLogActionForm po2form(OnlineLoginLog po ,IPublicDAO dao) throws FindDataException
	{
		OnlineLoginLogActionForm form = new OnlineLoginLogActionForm();
		form.setLogId(po.getLogId());
		form.setUserId(po.getUserId());
		form.setUserName(po.getUserName());
		// Each log row needs an OnlineUser with the same userId, because the login name is read
		// from that user.
		OnlineUser ou = (OnlineUser)dao.findByKey(OnlineUser.class, po.getUserId(), false);
		form.setLoginName(ou.getLoginName());
		// The form carries the date as formatted by Tools.changeDateFormat, not the stored value.
		form.setLogDate(Tools.changeDateFormat(po.getLogDate()));
		return form;
	}
	
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException
	{
		IPublicDAO publicDAO = this.createPublicDAO();
		// reInit receives transBean before the session opens, and the string form of the business
		// object is what findCutPage is given.
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(),false);
		List<OnlineLoginLogActionForm> formList = new ArrayList<OnlineLoginLogActionForm>();
		for(int i=0 ; i<cutPage.getBussDataList().size();i++)
		{
			OnlineLoginLogActionForm form = po2form((OnlineLoginLog)cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	public void EmptyOnlineLoginLog() throws DeleteDataException
	{
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// Removing the rows is left to OnlineLoginLogDAO.EmptyOnlineLoginLog, which runs on this
		// transaction's DAO.
		new OnlineLoginLogDAO().EmptyOnlineLoginLog(dao);
		dao.endTransaction(true);
	}
	
	public Object getViewByKey(Object obj) throws FindDataException, 
    											ClueOnException, 
    											AddDataException, 
    											Exception {
		return null;
	}

	public Object postAdd(Object obj) throws FindDataException, 
										ClueOnException, 
										AddDataException, 
										Exception {
		return null;
	}

	public void postUpdate(Object obj) throws UpdateDataException, 
											FindDataException, 
											ClueOnException, 
											Exception {
		
	}

	public Object toAdd(TransBean transBean) throws ClueOnException, FindDataException {
		return null;
	}

	public Object toFind() throws ClueOnException, FindDataException {
		// toFind is the only hook in this class that returns an object: an empty
		// OnlineLoginLogActionForm.
		return new OnlineLoginLogActionForm();
	}

	public Object toPrint(Object obj) throws ClueOnException, FindDataException, Exception {
		return null;
	}

	public Object toUpdate(Object obj) throws ClueOnException, FindDataException {
		return null;
	}

}
