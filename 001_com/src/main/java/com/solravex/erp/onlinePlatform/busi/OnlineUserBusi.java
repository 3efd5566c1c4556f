/*
 * Manages online user accounts. Reads (getLstByKey, postFind, getViewByKey, toUpdate) open a
 * session, load OnlineUser entities and convert them with po2form, which blanks the password and
 * adds a status label. Writes (postAdd, postUpdate) run in a transaction and copy form fields onto
 * an entity with form2po. form2po stores an MD5 hash of a non-empty password and otherwise leaves
 * the entity's password untouched. delByKey removes no rows: it sets state to "1" on each selected
 * user, while add and update set state to "0".
 */
package com.solravex.erp.onlinePlatform.busi;

import com.solravex.erp.onlinePlatform.actionform.OnlineUserActionForm;
import com.solravex.erp.onlinePlatform.dao.OnlineUserDAO;
import com.solravex.erp.onlinePlatform.po.OnlineUser;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.MD5;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class OnlineUserBusi extends BusiImpl {
	public void delByKey(Object obj) throws FindDataException, 
											ClueOnException, 
											DeleteDataException, 
											AddDataException,
											Exception
{
	TransBean transBean = (TransBean)obj;
	// A null business object changes nothing. Otherwise it is a String[] of user ids, all handled
	// in one transaction.
	if(transBean.getBussObj()!= null )
	{
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		String[] strs = (String[])transBean.getBussObj();
		// users are only marked as deleted, not removed
		for(int i=0;i<strs.length;i++)
		{
			OnlineUser po = (OnlineUser)dao.findByKey(OnlineUser.class,strs[i],false);
			// No save is issued here; the state is changed on the entity loaded in this
			// transaction before endTransaction(true).
			po.setState("1");
		}
		dao.endTransaction(true);
	}
}
	
	private OnlineUserActionForm po2form(OnlineUser po)
	{
		OnlineUserActionForm form = new OnlineUserActionForm();
		form.setUserId(po.getUserId());
		form.setUserName(po.getUserName());
		form.setLoginName(po.getLoginName());
		// Blanking the password keeps the stored MD5 hash out of the form, and form2po reads a
		// blank as "keep the current password".
		form.setLoginPass("");
		form.setStatus(po.getStatus());
		// Status "0" is labelled 启用 (enabled) and every other value 未启用 (not enabled); getStatus
		// must be non-null here.
		if(po.getStatus().equals("0"))
		{
			form.setStatusStr("启用");
		}
		else
		{
			form.setStatusStr("未启用");
		}
		form.setState(po.getState());
		form.setAreaId(po.getAreaId());
		form.setRemark(po.getRemark());
		return form;
	}
	
	private OnlineUser form2po(OnlineUserActionForm form,OnlineUser po)
	{
		po.setUserId(form.getUserId());
		po.setUserName(form.getUserName());
		po.setLoginName(form.getLoginName());
		// getLoginPass must be non-null. On update an empty field keeps the stored hash, and any
		// typed value is replaced by its MD5 string.
		if( !form.getLoginPass().equals("") )
		{
			po.setLoginPass(new MD5().getMD5ofStr(form.getLoginPass()));
		}
		po.setStatus(form.getStatus());
		// A missing status defaults to "0", the value po2form labels as enabled.
		if(po.getStatus()==null)
		{
			po.setStatus("0");
		}
		po.setAreaId(form.getAreaId());
		// postAdd and postUpdate both overwrite the copied state with "0" afterwards.
		po.setState(form.getState());
		po.setRemark(form.getRemark());
		return po;
	}

	public Object getLstByKey(Object obj) throws FindDataException,ClueOnException 
	{
		TransBean transBean = (TransBean)obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String areaId = (String)transBean.getBussObj();
		// An area id of "0" is turned into null before the DAO call, so "0" and a missing area
		// reach the DAO the same way.
		if(areaId !=null && areaId.equals("0"))
		{
			areaId = null;
		}
		OnlineUserDAO odao = new OnlineUserDAO();
		CutPageBean cutPage = null;
		if(!transBean.isSort())
		{
			cutPage = odao.getAllLst(transBean, areaId, dao);
		}
		else
		{
			cutPage = odao.getSortLst(transBean, areaId, dao);
		}
		List<OnlineUserActionForm> listform = new ArrayList<OnlineUserActionForm>();
		for(int i=0; i<cutPage.getBussDataList().size();i++)
		{
			OnlineUserActionForm form = po2form((OnlineUser)cutPage.getBussDataList().get(i));
			listform.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(listform);
		return cutPage;
		
	}

	public Object getViewByKey(Object obj) throws FindDataException,
											ClueOnException, 
											AddDataException, 
											Exception {
		TransBean transBean = (TransBean)obj;
		OnlineUserActionForm form = new OnlineUserActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// The string form of the business object is the user id. The view is built by po2form, so
		// it holds no password.
		OnlineUser po = (OnlineUser)dao.findByKey(OnlineUser.class,transBean.getBussObj().toString(),false);
		form = po2form(po);
		dao.closeSession();
		return  form;
	}

	public Object postAdd(Object obj) throws FindDataException,
											ClueOnException, 
											AddDataException, 
											Exception {
		TransBean transBean = (TransBean)obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		OnlineUserActionForm form = (OnlineUserActionForm)transBean.getActionForm();
		OnlineUser po = new OnlineUser();
		// The entity is new, so an empty password field leaves it with no password set.
		po = form2po(form,po);
		po.setState("0");
		dao.reInit(transBean);
		dao.save(po, false);
		dao.endTransaction(true);
		return null;
	}

	public Object postFind(TransBean transBean) throws FindDataException, 
													ClassNotFoundException
{
	IPublicDAO publicDAO = this.createPublicDAO();
	publicDAO.createSession();
	publicDAO.reInit(transBean);
	// Every row findCutPage returns must be an OnlineUser for the cast in the loop below.
	CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(),false);
	List<OnlineUserActionForm> formList = new ArrayList<OnlineUserActionForm>();
	for(int i=0;i<cutPage.getBussDataList().size();i++)
	{
		OnlineUserActionForm form = po2form((OnlineUser)cutPage.getBussDataList().get(i));
		formList.add(form);
	}
	publicDAO.closeSession();
	cutPage.setBussDataList(formList);
	return cutPage;
	
}

	public void postUpdate(Object obj) throws UpdateDataException,
											FindDataException, 
											ClueOnException, 
											Exception {
		TransBean transBean = (TransBean)obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		OnlineUserActionForm form = (OnlineUserActionForm)transBean.getActionForm();
		// The stored entity is loaded first so that an empty password field keeps the current
		// hash.
		OnlineUser po = (OnlineUser)dao.findByKey(OnlineUser.class,form.getUserId(),false);
		po = form2po(form,po);
		// Setting state to "0" on update also brings back a user that delByKey marked with "1".
		po.setState("0");
		dao.endTransaction(true);
	}

	public Object toAdd(TransBean transBean) throws ClueOnException, FindDataException {
		// Gives the add screen a blank form with no defaults filled in.
		return new OnlineUserActionForm();
	}

	public Object toFind() throws ClueOnException, FindDataException {
		return null;
	}

	public Object toPrint(Object obj) throws ClueOnException, FindDataException, Exception {
		return null;
	}

	public Object toUpdate(Object obj) throws ClueOnException, FindDataException {
		TransBean transBean = (TransBean)obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// Uses the same conversion as getViewByKey, so the edit form starts with an empty password
		// field.
		OnlineUserActionForm form = po2form((OnlineUser)dao.findByKey(OnlineUser.class,transBean.getBussObj().toString(),false));
		dao.closeSession();
		return form;
	}

}
