/*
 * Checks a user's current login password and stores a new one, each under its own DAO session or
 * transaction. The new password is hashed with the MD5 utility before it reaches SysUser, so only
 * the digest is written to the entity. The check itself is delegated to ModifPasswordDAO. The
 * generic BusiImpl operations are overridden with empty bodies that do nothing or return null.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.dao.ModifPasswordDAO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysUser;
import com.solravex.util.MD5;
import com.solravex.util.TransBean;

public class ModifPasswordBusi extends BusiImpl{

	/**
	 * Opens a session only for the DAO check and returns its result unchanged.
	 */
	public boolean checkLoginPass(String loginPass, String loginName) throws FindDataException{
	
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		ModifPasswordDAO modifPasswordDAO = new ModifPasswordDAO();
		
		boolean sign=modifPasswordDAO.checkLoginPass(loginPass, loginName, dao);	
		dao.closeSession();		
		return sign;
	}
	
	public void postModifPassword(String newLoginPass, String userId) throws FindDataException{
		
        IPublicDAO dao = this.createPublicDAO();
		
		dao.beginTransaction();
		
		MD5 md = new MD5(); 
	    // The digest is computed from the new password exactly as given, before the user is
	    // loaded.
	    String userPassword =md.getMD5ofStr(newLoginPass);
	    
	    md  =null;
		
		// The user is found by id, not by login name, and the digest is set on the loaded entity
		// before endTransaction(true).
		SysUser user =(SysUser)dao.findByKey(SysUser.class, userId, false);
	    user.setUserPassword(userPassword);
	
		dao.endTransaction(true);

	}   
	
	
	@Override
	public void delByKey(Object obj) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {

	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException,
			ClueOnException {
		return null;
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public Object postAdd(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {

	}

	@Override
	public Object toAdd(TransBean transBean) throws ClueOnException,
			FindDataException {
		return null;
	}

	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object obj) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws ClueOnException,
			FindDataException {
		return null;
	}

}
