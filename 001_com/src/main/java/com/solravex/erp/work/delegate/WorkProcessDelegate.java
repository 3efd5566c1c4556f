/*
 * Handles production processes through WorkProcessBusi. It searches active processes by name,
 * ordered by their order number. It also loads either the operator list or the QC user list for
 * one process, and both lists are published under the same userdata attribute.
 */
package com.solravex.erp.work.delegate;

import com.solravex.erp.work.busi.WorkProcessBusi;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

public class WorkProcessDelegate extends PublicDelegate{

	public WorkProcessDelegate() throws Exception {
		super();
	}
	protected void setDAO() throws Exception {
		DAOLocal = new WorkProcessBusi();

	}
	public Object postFind() throws Exception{
		String pathName = request.getParameter("pathName");
		if(pathName!=null){
			// The pathName parameter filters on processName; a missing value becomes an empty
			// pattern, which matches every active process.
			pathName = new String(pathName.getBytes("ISO8859_1"),"GBK").replace("'","''");
		}else{
			pathName = "";
		}
		
		String findStr = "from WorkProcess as po where po.state='0' and po.processName like '%"+pathName+"%' order by po.orderNum";
		setFindQuery(findStr);
		return ((WorkProcessBusi)DAOLocal).postFind(transBean);
	}
	
	
	
	/**
	 * 设置可操作员工
	 *
	 */
	public void toSetUser() throws FindDataException{
		// processId is passed on as given, even when null.
		String processId = request.getParameter("processId");
		
		request.setAttribute("userdata",((WorkProcessBusi)DAOLocal).getProcessUsers(processId));
	}
	
	/**
	 * 设置可清零员工
	 *
	 */
	public void toSetQcUser() throws FindDataException{
		String processId = request.getParameter("processId");
		
		request.setAttribute("userdata",((WorkProcessBusi)DAOLocal).getProcessQcUsers(processId));
	}
	
}
