/*
 * Builds HQL-style query strings for a workload report and runs each through the IPublicDAO passed
 * in, returning its rows as given except in getUserList. Most methods read WorkUserScan rows with
 * state '0' whose scanTime falls from startTime to the end of endTime's day, with formType chosen
 * by the isReturn flag. They then sum WorkUserWorkload.workAmount by product subject or property,
 * count scans per process, or return the scans themselves. getUserList supplies the people to
 * report on, while the per-user methods take a userId and processId, so a caller walks users and
 * processes. No state is kept between calls.
 */
package com.solravex.erp.report.work.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作量统计DAO
 * 
 */
public class ReportWorkAmountTotalDAO extends PublicDAO {
	
	/**
	 * Sums workAmount per product subject across all users, joining each product's productSubject
	 * to its SysDataList entry of type 'productSubject'; rows are sum, dataItem, dataCode.
	 */
	public List getAllProductSubjectList(String startTime, String endTime,String deptId, IPublicDAO dao,String isReturn) throws FindDataException {
		String deptSql = "";
		// A null, empty or "0" deptId means all departments, so no department clause is added.
		if(deptId!=null && !deptId.equals("0") &&  !deptId.equals("")){
			deptSql = new StringBuilder(" and scan.userDeptId='").append(Common.escapeQuote(deptId)).append("' ").toString();
		}
		String isReturnSql = " scan.formType='0' ";
		// isReturn must not be null because equals is called on it; "1" widens the filter to
		// formType '0' and '1', and any other value keeps only '0'.
		if(isReturn.equals("1")){
			isReturnSql = " scan.formType in ('0','1') ";
		}
		// When endTime holds only a date, appending " 23:59:59" makes the upper bound the last
		// second of that day. data.priority is also grouped on so the rows can be ordered by it.
		String query = new StringBuilder().append("select sum(workload.workAmount),data.dataItem,data.dataCode from WorkUserScan as scan,WorkUserWorkload as workload,BaseProduct as product,SysDataList as data where scan.scanId=workload.scanId and workload.productId=product.productId and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and scan.state='0' and ").append(isReturnSql).append("  and scan.scanTime>='").append(Common.escapeQuote(startTime)).append("' and scan.scanTime<='")
		.append(Common.escapeQuote(endTime)).append(" 23:59:59' and data.state='0' ").append(deptSql).append(" group by data.dataItem,data.dataCode,data.priority order by data.priority").toString();
		return dao.find(query, false);
	}
	
	/**
	 * Lists users with employee name, number and department name, joined through employeeId and
	 * deptId and ordered by employee number, optionally narrowed to one department.
	 */
	public List getUserList(String startTime, String endTime,String deptId, IPublicDAO dao) throws FindDataException {
		String deptSql = "";
		if(deptId!=null && !deptId.equals("0") && !deptId.equals("")){
			deptSql = new StringBuilder(" and employee.deptId='").append(Common.escapeQuote(deptId)).append("' ").toString();
		}
		String query = new StringBuilder().append("SELECT sysUser.userId,employee.employeeName,employee.number,dept.deptName FROM SysUser as sysUser,EmployeeBaseInfo as employee,SysDepartment as dept where sysUser.employeeId=employee.employeeId and dept.deptId=employee.deptId ").append(deptSql).append("order by employee.number").toString();
		List list = new ArrayList();
		List<?> temp = dao.find(query, false);
		for (int i = 0; i < temp.size(); i++) {
			Object[] o = (Object[]) temp.get(i);
			// Each row is rebuilt as a five-element array with a leading 0, so index 0 holds 0 and
			// userId, name, number and department name move to indexes 1 to 4.
			list.add(new Object[]{0,o[0],o[1],o[2],o[3]});
		}
		return list;
	}
	
	/**
	 * Same subject sums as getAllProductSubjectList, but restricted to one scan.userId and
	 * scan.processId instead of a department.
	 */
	public List getProductSubjectList(String startTime, String endTime,String userId,String processId, IPublicDAO dao,String isReturn) throws FindDataException {
		String isReturnSql = " scan.formType='0' ";
		if(isReturn.equals("1")){
			isReturnSql = " scan.formType in ('0','1') ";
		}
		String query = new StringBuilder().append("SELECT sum(workload.workAmount),data.dataItem,data.dataCode FROM WorkUserScan as scan,WorkUserWorkload as workload,BaseProduct as product,SysDataList as data where scan.scanId=workload.scanId and workload.productId=product.productId and product.productSubject=data.dataCode ").append("and data.dataTypeCode='productSubject' and data.state='0' and scan.state='0' and ").append(isReturnSql).append(" and scan.scanTime>='").append(Common.escapeQuote(startTime)).append("' and scan.scanTime<='")
		.append(Common.escapeQuote(endTime)).append(" 23:59:59' and scan.userId='").append(userId).append("' and scan.processId='").append(processId).append("' ").append(" group by data.dataCode,data.dataItem,data.priority order by data.priority").toString();
		return dao.find(query, false);
	}
	
	/**
	 * Sums workAmount per product.productProperty for one user and process, without the
	 * SysDataList join, ordered by the property value.
	 */
	public List getProductPropertyList(String startTime, String endTime,String userId,String processId, IPublicDAO dao,String isReturn) throws FindDataException {
		String isReturnSql = " scan.formType='0' ";
		if(isReturn.equals("1")){
			isReturnSql = " scan.formType in ('0','1') ";
		}
		String query = new StringBuilder().append("SELECT sum(workload.workAmount),product.productProperty FROM WorkUserScan as scan,WorkUserWorkload as workload,BaseProduct as product where scan.scanId=workload.scanId and workload.productId=product.productId and scan.state='0' and ").append(isReturnSql).append(" and scan.scanTime >='").append(Common.escapeQuote(startTime)).append("' and scan.scanTime<='")
		.append(Common.escapeQuote(endTime)).append(" 23:59:59' and scan.userId='").append(userId).append("' and scan.processId='").append(processId).append("' ").append("group by product.productProperty order by product.productProperty").toString();
		return dao.find(query, false);
	}
	
	/**
	 * Returns the WorkPathProducts entities attached to one task path.
	 */
	public List getPathProducts(String taskPathId, IPublicDAO dao) throws FindDataException {
		String query = new StringBuilder().append("SELECT po FROM WorkPathProducts as po where po.taskPathId='").append(taskPathId).append("'").toString();
		return dao.find(query, false);
	}
	
	/**
	 * Counts qualifying scans per process for one user; each row is processId, processName, count.
	 */
	public List getCopiesList(String startTime, String endTime,String userId, IPublicDAO dao,String isReturn) throws FindDataException {
		String isReturnSql = " scan.formType='0' ";
		if(isReturn.equals("1")){
			isReturnSql = " scan.formType in ('0','1') ";
		}
		String query = new StringBuilder().append("SELECT scan.processId,process.processName,count(scan.scanId) FROM WorkUserScan as scan,WorkProcess as process where scan.processId=process.processId and scan.state='0' and ").append(isReturnSql).append(" and scan.scanTime>='").append(Common.escapeQuote(startTime)).append("' and scan.scanTime<='")
		.append(Common.escapeQuote(endTime)).append(" 23:59:59' and scan.userId='").append(userId).append("' group by scan.processId,process.processName").toString();
		return dao.find(query, false);
	}
	
	/**
	 * Returns the qualifying WorkUserScan entities for one user and process, earliest scanTime
	 * first.
	 */
	public List getWorkList(String startTime, String endTime,String userId,String processId, IPublicDAO dao,String isReturn) throws FindDataException {
		String isReturnSql = " scan.formType='0' ";
		if(isReturn.equals("1")){
			isReturnSql = " scan.formType in ('0','1') ";
		}
		String query = new StringBuilder().append("SELECT scan FROM WorkUserScan as scan where scan.state='0' and ").append(isReturnSql).append(" and scan.scanTime>='").append(Common.escapeQuote(startTime)).append("' and scan.scanTime<='")
		.append(Common.escapeQuote(endTime)).append(" 23:59:59' and scan.userId='").append(userId).append("' and scan.processId='").append(processId).append("' order by scan.scanTime ").toString();
		return dao.find(query, false);
	}
}
