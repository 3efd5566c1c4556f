/*
 * Lists users' scan records and reassigns task paths through WorkTaskPathBusi. The search keeps
 * active WorkUserScan rows, filtered by employee name and scan date range, newest first. The query
 * is built as HQL text and handed over through setFindQuery and transBean. After an update, the
 * list is simply rebuilt.
 */
package com.solravex.erp.work.delegate;

import com.solravex.erp.work.busi.WorkTaskPathBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class WorkTaskPathDelegate extends PublicDelegate{

	public WorkTaskPathDelegate() throws Exception {
		super();
	}
	protected void setDAO() throws Exception {
		DAOLocal = new WorkTaskPathBusi();

	}
	public Object postFind() throws Exception{
		
		String userName = request.getParameter("userName");
		String successTime_start = request.getParameter("successTime_start");
		String successTime_end = request.getParameter("successTime_end");
		
		
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("select po from WorkUserScan as po where po.state='0' ");
		
		String sub = " and ";
				
		if(userName!=null){
			userName = new String(userName.getBytes("ISO8859_1"),"GBK").replace("'","''");
			// The name filter runs through two subqueries: active employees whose name matches,
			// then their SysUser ids, then the scans made by those users.
			findBuf.append(sub).append("po.userId in(select us.userId from SysUser as us where us.employeeId in( select em.employeeId from EmployeeBaseInfo as em where em.employeeName like '%").append(userName).append("%' and em.state='0')) ");
		}
		
		if(successTime_start!=null&&!successTime_start.equals("")){
			findBuf.append(sub).append("po.scanTime>='").append(successTime_start.replace("'","''")).append("'");
		}
		
		if(successTime_end!=null&&!successTime_end.equals("")){
			// ' 23:59:59' is appended to the end date so scans later that day still count; an end
			// date D compares against 'D 23:59:59', while the start bound compares from D itself.
			findBuf.append(sub).append("po.scanTime<='").append(successTime_end.replace("'","''")).append(" 23:59:59").append("'");
		}
		
		
		
		findBuf.append(" order by po.scanTime desc ");
		setFindQuery(findBuf.toString());
		return ((WorkTaskPathBusi)DAOLocal).postFind(transBean);
	}
	
	public void doPostUpdate() throws CheckExistException,
	FindDataException, UpdateDataException,
	AddDataException, ClueOnException,
	DeleteDataException,
	Exception{
		// Instead of the inherited post-update flow, the list is rebuilt with doLst(1).
		doLst(1);
		
	}
	
	
	/**
	 * 更新 userId
	 *
	 */
	public void updateName() throws FindDataException, UpdateDataException{
		// Both ids go to the business layer exactly as received, possibly null.
		String taskPathId = request.getParameter("taskPathId");
		String userId = request.getParameter("userId");
		
		((WorkTaskPathBusi)DAOLocal).updateName(taskPathId,userId);
		
	}
	
	
	
}
