/*
 * Monthly totals of interior returns: per product for everyone, per product for one user, and per
 * employee with department. Each method turns a month string of the form YYYY-mm into a range from
 * day 1 to the day Tools.createMaxDay returns, closed with ' 23:59:59'. The two product queries
 * return the same columns: productName, summed amount and productId. Per-user rows from
 * getProductList can therefore be matched to the all-product list by productId, and getUserList
 * provides the userId values to pass in.
 */
package com.solravex.erp.report.returnWork.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.Tools;

import java.util.List;

public class ReportInteriorReturnTotalDAO extends PublicDAO {
	/**
	 * 获取系列中查询得到的所有要显示的产品列表
	 * @param month 月份(YYYY-mm)
	 * @throws FindDataException 
	 */
	public List getAllProductList(String month,IPublicDAO dao) throws FindDataException{
		// For month 'YYYY-mm', beginDate is 'YYYY-mm-1'; endDate appends the createMaxDay result
		// to the month in the same way.
		String beginDate=month+"-1";
		String endDate=month+"-"+Tools.createMaxDay(month);//每月最后一天
		String sql="SELECT product.productName,sum(ireturn.amount),product.productId " +
				"FROM WorkInteriorReturn as ireturn,BaseProduct as product " +
				"WHERE ireturn.productId=product.productId and (ireturn.returnTime >= '"+Common.escapeQuote(beginDate)+"') " +
				"AND (ireturn.returnTime <= '"+Common.escapeQuote(endDate)+" 23:59:59') " +
						"group by product.productId,product.productName,product.productProperty " +
						"order by product.productProperty,product.productId";
		return dao.find(sql,false);
	}
	/**
	 * 月份内退汇总表中获取单个用户内退的数量
	 * @param month 月份(YYYY-mm)
	 * @param userId 用户Id
	 * @throws FindDataException 
	 */
	public List getProductList(String month,String userId,IPublicDAO dao) throws FindDataException{
		String beginDate=month+"-1";
		String endDate=month+"-"+Tools.createMaxDay(month);//每月最后一天
		String sql="SELECT product.productName,sum(ireturn.amount),product.productId " +
				"FROM WorkInteriorReturn as ireturn,BaseProduct as product " +
				"WHERE ireturn.productId=product.productId and ireturn.userId='"+Common.escapeQuote(userId)+"' and (ireturn.returnTime >= '"+Common.escapeQuote(beginDate)+"') " +
				"AND (ireturn.returnTime <= '"+Common.escapeQuote(endDate)+" 23:59:59') " +
						"group by product.productId,product.productName,product.productProperty " +
						"order by product.productProperty,product.productId";
		return dao.find(sql,false);
	}
	/**
	 * 获取该月间内退了产品的职员列表
	 * @param month 月份(YYYY-mm)
	 * @throws FindDataException 
	 */
	public List getUserList(String month,IPublicDAO dao) throws FindDataException{
		String beginDate=month+"-1";
		String endDate=month+"-"+Tools.createMaxDay(month);//每月最后一天
		// Only returns whose task has state '0' are counted. Rows hold employeeName, deptName,
		// summed amount, userId and employeeId, ordered by department priority and then by userId.
		String sql="SELECT e.employeeName,dept.deptName,sum(ireturn.amount)" +
				",ireturn.userId,e.employeeId " +
				"FROM WorkInteriorReturn as ireturn,WorkTaskForm as task," +
				"SysUser as u,EmployeeBaseInfo as e,SysDepartment as dept," +
				"BaseProduct as product " +
				"WHERE ireturn.taskId=task.taskId and task.state='0' " +
				"and ireturn.userId=u.userId and u.employeeId=e.employeeId " +
				"and e.deptId=dept.deptId and ireturn.productId=product.productId " +
				"and (ireturn.returnTime >= '"+Common.escapeQuote(beginDate)+"') " +
				"AND (ireturn.returnTime <= '"+Common.escapeQuote(endDate)+" 23:59:59') " +
						"group by ireturn.userId,e.employeeName," +
						"e.employeeId,dept.deptName," +
						"dept.priority order by dept.priority,ireturn.userId";
		
		return dao.find(sql,false);
	}
}
