/*
 * Function-module delegate built on PublicDelegate with ModuleBusi. It searches active functions
 * by name in priority order, lists children of the "pKey" node, and builds the module tree. toAdd
 * passes only the chosen parent function id to the add page.
 */
package com.solravex.system.delegate;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.system.busi.ModuleBusi;
import com.solravex.util.Tree;

public class ModuleDelegate extends PublicDelegate
{	
	public ModuleDelegate() throws Exception
	{
		super();
	}

	protected void setDAO() throws Exception
	{
		DAOLocal = new ModuleBusi();
	}
	
	public Object postFind() throws Exception
	{
		request.getSession();
		// The "moduleName" parameter is decoded from ISO-8859-1 bytes as GB2312 and its quotes are
		// doubled. When it is absent, every active function matches.
		String funcName = request.getParameter("moduleName");
		if(funcName!=null)
		{
			funcName = new String(funcName.getBytes("ISO8859_1"),"gb2312");
			//单引号转义
			funcName = funcName.replace("'","''");
		}
		else
			funcName = "";
		StringBuilder findStr = new StringBuilder(); 
		findStr.append("from SysFunc as func where func.funcName like '%").append(funcName).append("%' and func.state='0' order by func.priority");
		setFindQuery(findStr.toString());
		return ((ModuleBusi)DAOLocal).postFind(transBean);
	}
	
	protected Object setDoLstData() throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception 
	{
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		// The parent key is set as the business object so the list is limited to that node's
		// children.
		transBean.setBussObj(pKey);
		return transBean;
	}
	
	public void toAdd() throws FindDataException,Exception 
	{
		// Unlike some other delegates, this does not call super.toAdd.
		request.setAttribute("parentFuncId",request.getParameter("parentFuncId"));
	}
	
	public void createTree() throws Exception
	{
		Tree tree = ((ModuleBusi)DAOLocal).createTree();
		request.setAttribute("treedata",tree);
	}
}
