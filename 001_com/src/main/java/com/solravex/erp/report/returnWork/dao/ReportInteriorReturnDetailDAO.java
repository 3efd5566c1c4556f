/*
 * Runs one query that lists interior return records joined to their task, user, employee,
 * department and product. It is limited to a time range and can also be narrowed to one employee
 * and one reason type, with rows sorted by return time.
 */
package com.solravex.erp.report.returnWork.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportInteriorReturnDetailDAO extends PublicDAO {
	/**
	 * 内退货登记明细表
	 * @param reason 退货原因
	 * @throws Exception 
	 * @throws FindDataException 
	 */
	public List<?> getInteriorReturnDetailList(String year,String month,String userId,String reason,IPublicDAO dao) throws FindDataException, Exception{
		// year is the lower bound and month the upper one; ' 23:59:59' is appended to month so
		// returns made late on the end day still match. Each row holds returnTime, employeeName,
		// deptName, task glideNo, productName, amount, returnReason and taskId.
		String sql="SELECT ireturn.returnTime,e.employeeName,dept.deptName," +
				"task.glideNo,product.productName,ireturn.amount,ireturn.returnReason," +
				"ireturn.taskId " +
				"FROM WorkInteriorReturn as ireturn,WorkTaskForm as task," +
				"SysUser as u,EmployeeBaseInfo as e,SysDepartment as dept," +
				"BaseProduct as product " +
				"WHERE ireturn.taskId=task.taskId and task.state='0' " +
				"and ireturn.userId=u.userId and u.employeeId=e.employeeId " +
				"and e.deptId=dept.deptId and ireturn.productId=product.productId " +
				"and (returnTime >= '"+Common.escapeQuote(year)+"') AND (returnTime <= '"+Common.escapeQuote(month)+" 23:59:59') ";
		// A null or empty value skips this filter; otherwise the value is compared with the
		// employee's employeeId, not with the return's userId.
		if(userId!=null && !userId.equals("")){
			sql=sql+" and e.employeeId='"+Common.escapeQuote(userId)+"'";
		}
		if(reason!=null && !reason.equals("")){
			sql=sql+" and ireturn.reasonType='"+Common.escapeQuote(reason)+"'";
		}
		sql=sql+" order by ireturn.returnTime";
		return dao.find(sql, false);
	}

}
