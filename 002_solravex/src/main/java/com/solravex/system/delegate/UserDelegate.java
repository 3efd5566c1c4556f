/*
 * User delegate on PublicDelegate with UserBusi. It builds the user tree, lists users under the
 * "pKey" node, and searches users by employee name. It also loads and saves per-user function
 * permissions. savePower stores the func array and userId in transBean, saves through UserBusi,
 * then reloads the page data via toSetPower.
 */
package com.solravex.system.delegate;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.system.busi.UserBusi;
import com.solravex.util.Tree;

public class UserDelegate extends PublicDelegate 
{
	public UserDelegate() throws Exception
	{
		super();
	}
	
	protected void setDAO() throws Exception
	{
		DAOLocal = new UserBusi();
	}

	
	public void createTree() throws Exception
	{
		Tree tree = ((UserBusi)DAOLocal).createTree();
		request.setAttribute("treedata",tree);
	}	
	
	protected Object setDoLstData() throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception 
	{
		super.setDoLstData();
		String pKey =request.getParameter("pKey");
		// The tree node key from the request becomes the business object that limits the list.
		transBean.setBussObj(pKey);
		return transBean;
	}
	public void toAdd() throws FindDataException,Exception 
	{
		// Runs the shared add preparation first, then passes the selected department on to the add
		// page.
		super.toAdd();
		request.setAttribute("deptId",request.getParameter("deptId"));
	}
	
	public Object postFind() throws Exception
	{
		String userName= request.getParameter("userName");
		if(userName!=null)
		{
			// The name is re-decoded from ISO-8859-1 bytes as GB2312 and its quotes are doubled. A
			// null name becomes empty and matches every active employee.
			userName = new String(userName.getBytes("ISO8859_1"),"gb2312");
			//单引号转义
			userName = userName.replace("'","''");
		}
		else
			userName = "";
		StringBuilder findStr = new StringBuilder(); 
		// Joins users to employee records, so each result row holds the user object and the
		// employee's name, highest priority first.
		findStr.append("select user,employee.employeeName from SysUser as user,EmployeeBaseInfo as employee where employee.employeeId=user.employeeId and employee.employeeName like '%").append(userName).append("%' and employee.state='0'").append(" order by employee.priority desc");
		setFindQuery(findStr.toString());
		return ((UserBusi)DAOLocal).postFind(transBean);
	}
	
	public void toSetPower() throws FindDataException
	{
		String userId = request.getParameter("userId");
		// A missing userId stops at once with a NullPointerException.
		if(userId==null)
			throw new NullPointerException();
		request.setAttribute("userId",userId);
		request.setAttribute("funcdata",((UserBusi)DAOLocal).toSetPower(userId));
		
	}
	
	public void savePower() throws FindDataException,AddDataException,DeleteDataException
	{
		String userId = request.getParameter("userId");
		if(userId==null)
			throw new NullPointerException();
		// Null when no function is selected; it is passed on unchanged with the userId.
		String[] funcs = request.getParameterValues("funcs");
		transBean.setBussObj("funcs",funcs);
		transBean.setBussObj("userId",userId);
		((UserBusi)DAOLocal).savePower(transBean);
		// Reloads the user's permission data after saving, so the page reflects what was stored.
		toSetPower();
		request.setAttribute("saveSuccess","true");		
	}
}
