/*
 * Lists discard bill lines in state '0' within a discard-time range. Each line is joined with the
 * applicant user and employee, the storage, the material and its unit name, with optional handler
 * and material filters. getEmployeeById resolves a user id to its employee record in two key
 * lookups on the caller's session.
 */
package com.solravex.erp.report.stock.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysUser;

import java.util.List;

public class ReportDiscardBillDAO  extends PublicDAO {
	public ReportDiscardBillDAO() {
	};
	
	/**
	 * 根据报废流水查询条件取得表单记录 
	 * **/
	public List<?> getDiscardBillFormByDate(String startDate,String endDate,
			String userId, String materielId, IPublicDAO dao) throws FindDataException {
		// Returns 11 columns: material code, name, spec, model, storage, applicant id, handler id,
		// discard time, amount, reason and unit name. endDate is compared as given, with no
		// end-of-day time appended.
		String queryString = "select bm.glideNo,bm.materielName,bm.spec,bm.model,bs.storageName,db.applyMan," +
				"db.transactor,db.discardTime,dbl.amount,dbl.reason,sd.dataItem" + // 11
				" from MStockDiscardBillList as dbl,SysDataList as sd ," +
				"MStockDiscardBill as db,SysUser as su," +
				"BaseStorage as bs,EmployeeBaseInfo as em," +
				"BaseMateriel as bm" +
				" where db.state='0' and dbl.discardBillId=db.billId" +
				" and db.applyMan=su.userId and su.employeeId=em.employeeId" +
				" and dbl.materielId=bm.materielId and db.storageId=bs.storageId" +
				" and sd.dataTypeCode='unit' and sd.dataCode=bm.unit " +
				" and db.discardTime>='"+Common.escapeQuote(startDate)+"'" +
				" and db.discardTime<='"+Common.escapeQuote(endDate)+"'";
		// The user filter matches the handler (transactor), not the applicant. A null or empty
		// value skips it.
		if(userId != null && !userId.equals(""))
			queryString += " and db.transactor='"+Common.escapeQuote(userId)+"'";
		if(materielId != null && !materielId.equals(""))
			queryString += " and dbl.materielId='"+Common.escapeQuote(materielId)+"'";
		
		queryString += " order by db.discardTime";
		
		return dao.find(queryString, false);
	}
	
	/**
	 * 根据用户Id获得用户信息
	 * **/
	public EmployeeBaseInfo getEmployeeById(String id, IPublicDAO dao) throws FindDataException{
		// Looks up the user first, then fetches the employee by that user's employeeId.
		SysUser su = (SysUser) dao.findByKey(SysUser.class, id, false);
		return (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class, su.getEmployeeId(), false);
	}
	
}
