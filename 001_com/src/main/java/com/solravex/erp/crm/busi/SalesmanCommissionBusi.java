/*
 * Serves the salesman commission screens: list, find, view, print, add, update and delete of
 * CrmSalesmanCommission records, plus the client-area tree. Read paths open a public DAO session
 * and load records, either through SalesmanCommissionDAO or through the DAO directly. They turn
 * each record into a SalesmanCommissionActionForm with po2form, then close the session. Write
 * paths run between beginTransaction and endTransaction and copy form fields onto a record with
 * form2po. po2form looks up the salesman's user name with the same DAO, so it has to run while
 * that session is still open.
 */
package com.solravex.erp.crm.busi;

import com.solravex.erp.crm.actionform.SalesmanCommissionActionForm;
import com.solravex.erp.crm.dao.SalesmanCommissionDAO;
import com.solravex.erp.crm.po.CrmSalesmanCommission;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

public class SalesmanCommissionBusi extends BusiImpl {

	/**
	 * Builds one page of commission rows for the client passed as the business object. It returns
	 * the CutPageBean with its row list swapped from records to forms.
	 */
	public Object getLstByKey(Object obj) throws FindDataException
	{
		TransBean tb = (TransBean )obj;
		IPublicDAO dao = this.createPublicDAO();
		//获取当前客户ID
		String clientId = (String)tb.getBussObj();
		// A client id of "0" is turned into null before it reaches either list query; any other
		// value, including null, passes through unchanged.
		if(null!=clientId&&clientId.equals("0"))
		{
			clientId = null;
		}
		//获取数据集合
		SalesmanCommissionDAO salesmanCommissionDao = new SalesmanCommissionDAO();
		CutPageBean cutPage = null;
		// The sort flag on the request bean picks the query: without it the default list, with it
		// the list ordered by the bean's sort settings.
		if(!tb.isSort())
		{
			//所有数据
			cutPage = salesmanCommissionDao.getAllLst(tb, clientId, dao);
		}
		else
		{
			//排序数据
			cutPage = salesmanCommissionDao.getSortLst(tb, clientId, dao);
		}
		
		// Forms are added in page order, so the replacement list has the same size and order as
		// the records it replaces.
		List<SalesmanCommissionActionForm> commissionActionFormList = new ArrayList<SalesmanCommissionActionForm>();
		//遍历页面集合
		for(int i=0;i<cutPage.getBussDataList().size();i++)
		{
			CrmSalesmanCommission po = (CrmSalesmanCommission)cutPage.getBussDataList().get(i);
			//po转foem对象
			SalesmanCommissionActionForm form = po2form(po,dao);
			commissionActionFormList.add(form);
		}
		
		// The session is closed only after every row has gone through po2form, since each
		// conversion runs a user-name lookup on this DAO.
		dao.closeSession();
		
		//重新设置页面数据
		cutPage.setBussDataList(commissionActionFormList);
		
		return cutPage;
		
	}
	/**
	 * po转from
	 * 
	 * @param po
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	private SalesmanCommissionActionForm po2form(CrmSalesmanCommission po,IPublicDAO dao) throws FindDataException {

		// The integer commission becomes its decimal text, e.g. 50 becomes "50", which form2po
		// parses back. The record key is copied so an update can find the record again.
		SalesmanCommissionActionForm form = new SalesmanCommissionActionForm();
		// 客户ID
		form.setClientId(po.getClientId());
		// 佣金百分比100,50等
		form.setCommission(String.valueOf(po.getCommission()));
		// ID
		form.setCommissionId(po.getCommissionId());
		// 业务员ID
		form.setSalesmanId(po.getSalesmanId());
		// 获取业务员姓名		
		form.setSalesmanName(Common.getUserNameByUserId(po.getSalesmanId(),dao));
		
		return form;
	}
	
	/**
	 * Saves a new commission record built from the submitted form and returns the string that
	 * dao.save gives back.
	 */
	public Object postAdd(Object obj) throws Exception
	{
		TransBean tb = (TransBean) obj;
		SalesmanCommissionActionForm form = (SalesmanCommissionActionForm)tb.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// ok turns true only after save returns, so any exception from form2po or save reaches
		// endTransaction with false.
		boolean ok = false;
		try {
			CrmSalesmanCommission tempPO = new CrmSalesmanCommission();
			//form转PO
			this.form2po(form, tempPO);
			dao.reInit(tb);
			String clientId = dao.save(tempPO, false);
			ok = true;
			// The return value is computed before the finally block runs, so endTransaction(true)
			// is called before the caller receives the id.
			return clientId;
		} finally {
			dao.endTransaction(ok);
		}
	}
	 
	/**
	 * Loads one record by the key held in the business object's text and returns it as a form;
	 * toPrint reuses this.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		SalesmanCommissionActionForm form = new SalesmanCommissionActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CrmSalesmanCommission po = (CrmSalesmanCommission) dao.findByKey(CrmSalesmanCommission.class,tb.getBussObj().toString(), false);
		form = po2form(po,dao);
		dao.closeSession();
		return form;
	}
	
	/**
	 * Deletes every key in the business object's string array inside one transaction; an empty
	 * array just opens and ends the transaction with no deletes.
	 */
	public void delByKey(Object obj) throws FindDataException,DeleteDataException {
		TransBean tb = (TransBean)obj;
		IPublicDAO dao = this.createPublicDAO();
		String keyid[] = (String[])tb.getBussObj();
		dao.beginTransaction();
		for(int i=0; i<keyid.length; i++)
		{
			dao.delete(CrmSalesmanCommission.class,keyid[i], false);
		}
		dao.endTransaction(true);
	}
	
	/**
	 * Loads the record named by the form's commissionId and copies the form fields onto it.
	 * form2po does not touch commissionId, so the key stays the one that was loaded.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean tb = (TransBean) obj;
		// 获取ID
		SalesmanCommissionActionForm form = (SalesmanCommissionActionForm)tb.getActionForm();
		// 获取通讯实例
		IPublicDAO dao = this.createPublicDAO();
		// 通过ID查找
		dao.beginTransaction();
		boolean ok = false;
		try {
			CrmSalesmanCommission po = (CrmSalesmanCommission) dao
					.findByKey(CrmSalesmanCommission.class, form.getCommissionId(), false);
			// 将值封装成form,然后转po
			po = this.form2po(form, po);
			// 持久化对象的修改在提交事务时写入,重新save会出现两条
			ok = true;
		} finally {
			dao.endTransaction(ok);
		}
	}
	
	/**
	 * Returns a blank form for the add screen; the session is opened and closed with no query in
	 * between. The argument is not read, which is why toFind can pass null.
	 */
	public Object toAdd(TransBean userInfo) throws FindDataException {
		SalesmanCommissionActionForm form = new SalesmanCommissionActionForm();
		
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		dao.closeSession();
		return form;
	}

	/**
	 * Same load-and-convert path as getViewByKey, used to fill the edit screen.
	 */
	public Object toUpdate(Object obj) throws FindDataException	{
		
		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CrmSalesmanCommission po = (CrmSalesmanCommission) dao.findByKey(CrmSalesmanCommission.class,tb.getBussObj().toString(), false);
		SalesmanCommissionActionForm form = po2form(po,dao);
		dao.closeSession();
		return form;
	}
	
	/**
	 * Uses the business object's text as the query itself, pages the result, and converts each
	 * record to a form as getLstByKey does.
	 */
	public Object postFind(TransBean tb) throws FindDataException,ClassNotFoundException
	{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		dao.reInit(tb);
		CutPageBean cutPage =dao.findCutPage(tb.getBussObj().toString(), false);
		List<SalesmanCommissionActionForm> commissionActionFormList = new ArrayList<SalesmanCommissionActionForm>();
		//遍历页面集合
		for(int i=0;i<cutPage.getBussDataList().size();i++)
		{
			CrmSalesmanCommission po = (CrmSalesmanCommission)cutPage.getBussDataList().get(i);
			//po转foem对象
			SalesmanCommissionActionForm form = po2form(po,dao);
			commissionActionFormList.add(form);
		}
		dao.closeSession();
		//重新设置页面数据
		cutPage.setBussDataList(commissionActionFormList);
		return cutPage;
		
	}
	/***
	 * form转po
	 * @param form
	 * @param po
	 * @return
	 */
	private CrmSalesmanCommission form2po(SalesmanCommissionActionForm form, CrmSalesmanCommission po)
			throws Exception {
		po.setClientId(form.getClientId());
		// Integer.parseInt throws NumberFormatException for empty or non-numeric commission text
		// such as "" or "50%". In postAdd and postUpdate that leaves ok false.
		po.setCommission(Integer.parseInt(form.getCommission()));
		po.setSalesmanId(form.getSalesmanId());
		return po;
	}

	
	public Object toFind() throws FindDataException {
		return this.toAdd(null);
	}
	public Object toPrint(Object object) throws FindDataException,Exception {
		return this.getViewByKey(object);
	}
	/**
	 * Builds the client/area tree for the user id on the request bean, inside its own short
	 * session.
	 */
	public Tree createTree(TransBean tb) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		//为用户构造可以访问客户及客户类型的树
		Tree tempTree = BuildErpTree.buildClientAreaTree(dao,tb.getUserId());
		dao.closeSession();
		return tempTree;
	}

}
