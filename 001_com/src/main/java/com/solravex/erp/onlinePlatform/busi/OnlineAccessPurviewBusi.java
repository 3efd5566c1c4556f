/*
 * Keeps the set of clients an online user may access. getAllClientData and getSelectedClientData
 * each open a session and read client rows as Object[], with the label at index 0 and the id at
 * index 1. They turn those rows into LabelValueBean lists: the first holds the clients not yet
 * granted, the second the clients already granted. saveCient replaces a user's grants within one
 * transaction. The inherited framework hooks do nothing or return null; toFind returns
 * toAdd(null), which is null.
 */
package com.solravex.erp.onlinePlatform.busi;

import com.solravex.erp.crm.dao.ClientInfoDAO;
import com.solravex.erp.onlinePlatform.dao.OnlineAsscessPurviewDAO;
import com.solravex.erp.onlinePlatform.po.OnlineAccessPurview;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class OnlineAccessPurviewBusi extends BusiImpl {
	public void delByKey(Object obj) throws FindDataException {
	}

	public Object getLstByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws Exception {
		return null;
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public void postUpdate(Object obj) throws Exception {
	}

	public Object toAdd(TransBean transBean) throws FindDataException {
		return null;
	}

	public Object toFind() throws FindDataException {
		return this.toAdd(null); 
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}
	
	public Object getAllClientData(String userId)throws FindDataException
	{
		List clientList =  new ArrayList();
		IPublicDAO dao = createPublicDAO();
		ClientInfoDAO clientDao = new ClientInfoDAO();
		dao.createSession();
		try {
		clientList = clientDao.getAllClientList(dao);
		
		List selectedClientList = new OnlineAsscessPurviewDAO().getSelectedClientList(userId, dao);
		
		// drop the clients the user already has access to
		for(int i=clientList.size()-1;i>=0;i--)
		{
			 // Walking backwards means remove(i) shifts only rows already checked. For example,
			 // with ids A, B, C and B selected, removing index 1 leaves index 0 next and
			 // untouched.
			 Object[]  temp =(Object[]) clientList.get(i);
			 for(int k=0;k<selectedClientList.size();k++)
			 {
				 Object[]  selectedTemp = (Object[])selectedClientList.get(k);
				 if(temp[1].equals(selectedTemp[1]))
				 {
					 clientList.remove(i);
					 // The break stops at the first match, so duplicate selected rows remove a
					 // client only once.
					 break;
				 }
			 }
		 }
		} finally {
		// The session closes even when a DAO call throws. The label conversion below works only on
		// the in-memory list.
		dao.closeSession();		
		
		}
		List<LabelValueBean> allList = new ArrayList<LabelValueBean>();
		// Both branches return allList, so no remaining clients gives an empty list rather than
		// null.
		if(clientList.size() > 0)
		{
			for (int i = 0; i< clientList.size(); i++) {
				Object[] temp = (Object[]) clientList.get(i);
				LabelValueBean lvb = new LabelValueBean(
						(String) temp[0], (String) temp[1]);
				allList.add(lvb);
			}
			return allList;
		}
		else
		return allList;
	}
	
	public Object getSelectedClientData(String userId)throws FindDataException
	{
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		
		List  list;
		try {
		list = new OnlineAsscessPurviewDAO().getSelectedClientList(userId,dao);
		} finally {
		
		dao.closeSession();
		}
		if(list.size()>0)
		{
			List<LabelValueBean> allList = new ArrayList<LabelValueBean>();
			for (int i = 0; i< list.size(); i++) {
				Object[] temp = (Object[]) list.get(i);
				LabelValueBean lvb = new LabelValueBean(
						(String) temp[0], (String) temp[1]);
				allList.add(lvb);
			}
			return allList;
		}
		// Returns null, not an empty list, when the user has no selected clients, so callers must
		// check for null.
		return null;
	}
	
	public void saveCient(TransBean transBean)throws AddDataException,DeleteDataException
	{
		String[] clients = null;
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// committed turns true only after the delete and every save have finished, so
		// endTransaction receives false if any of them throws.
		boolean committed = false;
		try {
		String userId = (String) transBean.getBussObj("userId");
		if(transBean.getBussObj("clients") != null )
			clients = (String[]) transBean.getBussObj("clients");
		
		OnlineAsscessPurviewDAO oapdao = new OnlineAsscessPurviewDAO();
		// All existing grants are deleted first, so the saved set equals the submitted ids. A null
		// "clients" value therefore leaves the user with no access.
		oapdao.delAccessByUserId(userId, dao);
		if(clients != null )
		{
			for(int i=0;i<clients.length;i++)
			{
				OnlineAccessPurview po = new OnlineAccessPurview();
				po.setUserId(userId);
				po.setClientId(clients[i]);
				dao.save(po, false);
			}
		}
		committed = true;
		} finally {
		dao.endTransaction(committed);
		}
	}
}
