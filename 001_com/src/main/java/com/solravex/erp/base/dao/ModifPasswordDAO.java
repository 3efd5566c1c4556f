/*
 * Checks a password against an active user account: it hashes the given password and looks for a
 * SysUser row with state '0', the given account and that stored hash.
 */
package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.MD5;

import java.util.List;

/**
 * 修改口令表操作类
 */
public class ModifPasswordDAO extends PublicDAO {
	public boolean checkLoginPass(String loginPass, String loginName,IPublicDAO publicDAO) throws FindDataException{
		boolean result= false;
		MD5 md=new MD5();
		// The plain password is hashed with the MD5 helper and compared with userPassword, so
		// stored passwords must be in the same hashed form.
		String loginPassmd=md.getMD5ofStr(loginPass);
		md=null;
		// Single quotes in the account are doubled; a null account becomes the text "null" through
		// String.valueOf.
		String sql="from SysUser as user where user.state='0' and user.userAccount='"+String.valueOf(loginName).replace("'", "''")+"' and user.userPassword='"+loginPassmd+"'";
		 List<?>  list= publicDAO.find(sql, false);
		// Any matching row means the password is correct; no match leaves the result false.
		if(list.size()>0){	
			result =true;
		}
		return result;
	}
}
