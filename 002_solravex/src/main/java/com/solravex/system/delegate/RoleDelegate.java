/*
 * Role delegate on PublicDelegate with RoleBusi. It finds active roles by name and prepares the
 * user-assignment and function-permission pages for one role. saveUser and savePower store the
 * submitted arrays and roleId under named keys in transBean, call the business layer, then rebuild
 * the same page through toSetUser or toSetPower and flag "saveSuccess".
 */
package com.solravex.system.delegate;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.system.busi.RoleBusi;

public class RoleDelegate extends PublicDelegate
{
	public RoleDelegate() throws Exception
	{
		super();
	}

	protected void setDAO() throws Exception
	{
		DAOLocal = new RoleBusi();
	}
	
	public Object postFind() throws Exception
	{
		// Decoded from ISO-8859-1 bytes as GB2312 with quotes doubled; an absent name lists all
		// active roles by name.
		String roleName=request.getParameter("roleName");
		if(roleName!=null)
		{
			roleName = new String(roleName.getBytes("ISO8859_1"),"gb2312");
			//单引号转义
			roleName = roleName.replace("'","''");
		}
		else
			roleName = "";
		StringBuilder findStr = new StringBuilder(); 
		findStr.append("from SysRole as role where role.state='0' and role.roleName like '%").append(roleName).append("%' order by role.roleName");
		setFindQuery(findStr.toString());
		return ((RoleBusi)DAOLocal).postFind(transBean);
	}
	
	public void toSetUser() throws FindDataException
	{
		String roleId = request.getParameter("roleId");
		// A request without roleId fails at once with a NullPointerException, before any lookup.
		if(roleId==null)
			throw new NullPointerException();
		request.setAttribute("roleId",roleId);
		request.setAttribute("userdata",((RoleBusi)DAOLocal).toSetUser(roleId));
	}
	
	public void toSetPower() throws FindDataException
	{
		String roleId = request.getParameter("roleId");
		if(roleId==null)
			throw new NullPointerException();
		request.setAttribute("roleId",roleId);
		request.setAttribute("funcdata",((RoleBusi)DAOLocal).toSetPower(roleId));
	}
	
	public void saveUser() throws DeleteDataException,AddDataException,FindDataException
	{
		String roleId = request.getParameter("roleId");
		if(roleId==null)
			throw new NullPointerException();
		// getParameterValues gives null when no user is selected, and that null is passed to
		// saveUser as it is.
		String[] users = request.getParameterValues("users");
		transBean.setBussObj("users",users);
		transBean.setBussObj("roleId",roleId);
		((RoleBusi)DAOLocal).saveUser(transBean);
		// Reloads the role's user data after saving, so the page shows the stored assignment
		// together with the success flag.
		toSetUser();
		request.setAttribute("saveSuccess","true");
	}
	
	public void savePower() throws FindDataException,AddDataException,DeleteDataException
	{
		String roleId = request.getParameter("roleId");
		if(roleId==null)
			throw new NullPointerException();
		// Null when no function is ticked; RoleBusi receives it unchanged.
		String[] funcs = request.getParameterValues("funcs");
		transBean.setBussObj("funcs",funcs);
		transBean.setBussObj("roleId",roleId);
		((RoleBusi)DAOLocal).savePower(transBean);
		// Rebuilds the permission page data from the saved state before setting "saveSuccess".
		toSetPower();
		request.setAttribute("saveSuccess","true");
	}
}
