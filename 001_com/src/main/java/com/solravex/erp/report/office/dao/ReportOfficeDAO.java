/*
 * Builds the two queries behind the office detail report. Each joins detail rows to their header
 * and to OfficeInfo, keeps headers with state '0' and applies an inclusive time range. An item
 * filter is optional in both, and a department filter is optional for exports only. Caller values
 * are passed through Common.escapeQuote before being placed between quotes. Each query runs via
 * find(sql, false) on the caller's session.
 */
package com.solravex.erp.report.office.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportOfficeDAO extends PublicDAO {

	/**
	 * 出入库明细报表的返回出库数据
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param infoId 商品编号
	 * @param deptId 部门
	 * @return 出库报表出库数据集合
	 * @throws FindDataException 
	 */
	public List<?> getOfficeExportList(String startTime, String endTime,
			String infoId, String deptId, IPublicDAO dao) throws FindDataException {
		// The employee name is reached through SysUser: the header's employeeId is matched against
		// su.userId, and su.employeeId then selects the EmployeeBaseInfo row. Both time bounds are
		// inclusive.
		String sql = "select info.infoName,oed.number,oed.infoPrice,oe.allPay,oe.exportTime,dm.deptName,em.employeeName,oed.infoId, oed.totalPrice," +
				"info.infoNorms,info.infoModel" +
				" from OfficeExportDetail as oed," +
				"OfficeExport as oe," +
				 "OfficeInfo as info," +
				 "SysDepartment as dm ," +
				 "EmployeeBaseInfo as em ," +
				 "SysUser as su " +
				 "where oed.infoId=info.infoId " +
				 "and oe.deptId=dm.deptId " +
				 "and oe.employeeId=su.userId " +
				 "and su.employeeId=em.employeeId " +
				 "and oed.exportId=oe.exportId " +
				 "and oe.state='0' " +
				 "and oe.exportTime <= '"+Common.escapeQuote(endTime)+"' and oe.exportTime >= '"+Common.escapeQuote(startTime)+"'";
		// A null or empty infoId leaves every item in the result.
		if(infoId!=null && !infoId.equals("")){
			sql  += " and oed.infoId='"+Common.escapeQuote(infoId)+"'";
		}
		// "0" is the placeholder value from ReportOfficeBusi.getMainData, so it means all
		// departments, as do null and empty.
		if(deptId != null && !deptId.equals("0") && !deptId.equals("")){
				sql	+= " and oe.deptId='"+Common.escapeQuote(deptId)+"'";
			}		
		return dao.find(sql,false);
	}

	/**
	 * 出入库明细报表的返回入库数据
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param infoId 商品编号
	 * @return 出库报表入库数据集合
	 * @throws FindDataException 
	 */
	public List<?> getOfficeImportList(String startTime, String endTime,
			String infoId, IPublicDAO dao) throws FindDataException {
		// Nine columns, with no department or employee. ReportOfficeBusi reads them by position in
		// this order.
		String sql = "select info.infoName,oid.number,oid.infoPrice,oi.allPay,oi.importTime," +
				"oid.infoId,oid.totalPrice,info.infoNorms,info.infoModel" +
				" from OfficeImportDetail as oid," +
				"OfficeImport as oi," +
				"OfficeInfo as info " +
				"where oid.infoId=info.infoId " +
				"and oid.importId=oi.importId and oi.state='0'" +
				" and oi.importTime<= '"+Common.escapeQuote(endTime)+"' and oi.importTime >= '"+Common.escapeQuote(startTime)+"'";
		// The item filter works the same way as in getOfficeExportList.
		if(infoId!=null && !infoId.equals("")){
			sql += " and oid.infoId='"+Common.escapeQuote(infoId)+"'";
		}
		return dao.find(sql,false);
	}

}
