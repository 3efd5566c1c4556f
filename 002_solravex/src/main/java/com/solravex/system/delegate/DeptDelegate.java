/*
 * Department delegate that plugs DeptBusi into the shared PublicDelegate flow. It searches active
 * departments by name, lists children of the node given in "pKey", and builds the department tree
 * for the page.
 */
package com.solravex.system.delegate;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.system.busi.DeptBusi;
import com.solravex.util.Tree;

public class DeptDelegate extends PublicDelegate
{	
	public DeptDelegate() throws Exception
	{
		super();
	}

	protected void setDAO() throws Exception
	{
		DAOLocal = new DeptBusi();
	}
	
	public Object postFind() throws Exception
	{
		// The name is re-decoded from ISO-8859-1 bytes as GB2312 and its quotes are doubled. A
		// missing name matches all active departments, with the highest priority first.
		String deptName = request.getParameter("deptName");
		if(deptName!=null)
		{
			deptName = new String(deptName.getBytes("ISO8859_1"),"gb2312");
			//单引号转义
			deptName = deptName.replace("'","''");
		}
		else
			deptName = "";
		StringBuilder findStr = new StringBuilder(); 
		findStr.append("from SysDepartment as dept where dept.deptName like '%").append(deptName).append("%' and dept.state='0' order by dept.priority desc");
		setFindQuery(findStr.toString());
		return ((DeptBusi)DAOLocal).postFind(transBean);
	}
	
	protected Object setDoLstData() throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception 
	{
		super.setDoLstData();
		String pKey =request.getParameter("pKey");
		// The parent key from the request becomes the business object, so the list shows that
		// node's children.
		transBean.setBussObj(pKey);
		return transBean;
	}
	
	public void toAdd() throws FindDataException,Exception 
	{
		// Does not call super.toAdd; it only passes the chosen parent department to the add page.
		request.setAttribute("parentDeptId",request.getParameter("parentDeptId"));
	}
	
	public void createTree() throws Exception
	{
		Tree tree = ((DeptBusi)DAOLocal).createTree();
		request.setAttribute("treedata",tree);
	}
}
