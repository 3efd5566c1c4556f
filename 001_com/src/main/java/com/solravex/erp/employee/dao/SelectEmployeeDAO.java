/*
 * Paged employee list queries, built as HQL and run through the passed IPublicDAO's findCutPage
 * after reInit with the request's TransBean. Each query keeps only employees with state '0' and
 * isSystem '0', optionally from one department. The User variants join SysUser so that each row is
 * an Object[] of the employee and that user's ID, and they can further restrict to isByJob '1'.
 * The Sort variants take the order column and direction from the TransBean, passed through
 * sqlName.
 */
package com.solravex.erp.employee.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 *员工持久层
 *
 */
public class SelectEmployeeDAO extends PublicDAO {
	public SelectEmployeeDAO(){}

	// 排序字段/方向只保留字母、数字、下划线和点
	private static String sqlName(Object name) {
		// Keeps only letters, digits, underscore and dot: "priority" passes unchanged, "priority
		// desc" becomes "prioritydesc", and null stays null.
		return name == null ? null : name.toString().replaceAll("[^A-Za-z0-9_.]", "");
	}

	//员工列表查询
	public CutPageBean getAllLst(TransBean transBean, String deptId, IPublicDAO publicDAO)  throws FindDataException {
		String hql = null;
		// No department condition when deptId is null or empty; the highest priority comes first.
		if(deptId == null || "".equals(deptId)){
			hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0' order by employee.priority desc";
		}else{
			hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0' and employee.deptId='"+Common.escapeQuote(deptId)+"' order by employee.priority desc";
		}
		publicDAO.reInit(transBean);
		return publicDAO.findCutPage(hql,true);
	}

	// 员工列表查询
	public CutPageBean getSortLst(TransBean transBean, String deptId, IPublicDAO publicDAO)  throws FindDataException {
		String hql = null;
		if(deptId == null || "".equals(deptId)){
			// Sort "joinTime" with sortType "asc" gives "order by employee.joinTime asc"; any
			// other characters are stripped first.
			hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0' order by employee." + sqlName(transBean.getSort()) + " " + sqlName(transBean.getSortType());
		}else{
			hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0' and employee.deptId='" + Common.escapeQuote(deptId) + "' order by employee." + sqlName(transBean.getSort()) + " " + sqlName(transBean.getSortType());
		}
		publicDAO.reInit(transBean);
		return publicDAO.findCutPage(hql, true);
	}

	//员工列表查询(有用户名的人员)
	public CutPageBean getUserAllLst(TransBean transBean, String deptId, IPublicDAO publicDAO)  throws FindDataException {
		// 传入filtOperationer时只查isByJob为1的员工
		Object filtOperationer=transBean.getBussObj("filtOperationer");
		String filtSql = " and employee.isByJob ='1'";
		// Any non-blank filtOperationer value turns the isByJob filter on; a null or whitespace
		// value leaves it off.
		if(filtOperationer == null || filtOperationer.toString().trim().equals("")){
			filtSql = "";
		}
		String hql = null;
		if(deptId == null || "".equals(deptId)){
			// The inner join keeps only employees that have a SysUser; an employee with two users
			// yields two rows.
			hql = "select employee,user.userId from EmployeeBaseInfo as employee,SysUser as user where employee.employeeId=user.employeeId"
				+" and employee.state = '0' and employee.isSystem='0' "+filtSql+" order by employee.priority desc";
		}else{			
			hql = "select employee,user.userId from EmployeeBaseInfo as employee,SysUser as user where employee.employeeId=user.employeeId" 
				+" and employee.state = '0' and employee.isSystem='0' and employee.deptId='" + Common.escapeQuote(deptId) + "' "+filtSql+" order by employee.priority desc";
		}
		publicDAO.reInit(transBean);
		return publicDAO.findCutPage(hql,true);
	}

	// 员工列表查询(有用户名的人员)
	public CutPageBean getUserSortLst(TransBean transBean, String deptId, IPublicDAO publicDAO)  throws FindDataException {
		// 传入filtOperationer时只查isByJob为1的员工
		Object filtOperationer=transBean.getBussObj("filtOperationer");
		String filtSql = " and employee.isByJob ='1'";
		if(filtOperationer == null || filtOperationer.toString().trim().equals("")){
			filtSql = "";
		}
		String hql = null;
		if(deptId == null || "".equals(deptId)){
			// Same join and filter as getUserAllLst, ordered by the TransBean's column and
			// direction instead of priority.
			hql = "select employee,user.userId from EmployeeBaseInfo as employee,SysUser as user where employee.employeeId=user.employeeId"
				+" and employee.state = '0' and employee.isSystem='0' "+filtSql+" order by employee." + sqlName(transBean.getSort()) + " " + sqlName(transBean.getSortType());
		}else{
			hql = "select employee,user.userId from EmployeeBaseInfo as employee,SysUser as user where employee.employeeId=user.employeeId"
				+ " and employee.state = '0' and employee.isSystem='0' and employee.deptId='" + Common.escapeQuote(deptId) + "' "+filtSql+" order by employee." + sqlName(transBean.getSort()) + " " + sqlName(transBean.getSortType());
		}
		publicDAO.reInit(transBean);
		return publicDAO.findCutPage(hql, true);
	}

}
