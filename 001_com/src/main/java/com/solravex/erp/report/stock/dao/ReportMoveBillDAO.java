/*
 * Lists stock move bill lines in state '0' within a move-time range, with optional handler and
 * material filters. Two helpers resolve the ids the query returns raw: getEmployeeById turns a
 * user id into its employee record, and getStorageById loads a storage by key.
 */
package com.solravex.erp.report.stock.dao;

import com.solravex.util.Common;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysUser;

import java.util.List;

public class ReportMoveBillDAO  extends PublicDAO {
	public ReportMoveBillDAO() {
	};
	
	/**
	 * 根据移库流水查询条件取得表单记录 
	 * **/
	public List<?> getMoveBillFormByDate(String startDate,String endDate,
			String userId, String materielId, IPublicDAO dao) throws FindDataException {
		// Returns 12 columns. The storage name comes from the join on outStorageId, so it names
		// the source storage. The outgoing and incoming storage ids come back unresolved at
		// indexes 9 and 10, for getStorageById to look up. endDate is used without an end-of-day
		// time.
		String queryString = "select bm.glideNo,bm.materielName,bm.spec,bm.model,bs.storageName,mb.applyMan," +
				"mb.transactor,mb.moveTime,mbl.amount,mb.outStorageId,mb.inStorageId,sd.dataItem" + // 12
				" from MStockMoveBillList as mbl," +
				"BaseStorage as bs,MStockMoveBill as mb,SysUser as su,EmployeeBaseInfo as em,BaseMateriel as bm," +
				"SysDataList as sd" +
				" where mb.state='0' and mbl.moveBillId=mb.billId" +
				" and mb.applyMan=su.userId and su.employeeId=em.employeeId" +
				" and mbl.materielId=bm.materielId and mb.outStorageId=bs.storageId" +
				" and sd.dataTypeCode='unit' and bm.unit=sd.dataCode and mb.moveTime>='"+Common.escapeQuote(startDate)+"'" +
				" and mb.moveTime<='"+Common.escapeQuote(endDate)+"'" ;
		// Filters on the handler (transactor) when a user id is given, and on the line's material
		// when a material id is given.
		if(userId != null && !userId.equals(""))
			queryString += " and mb.transactor='"+Common.escapeQuote(userId)+"'";
		if(materielId != null && !materielId.equals(""))
			queryString += " and mbl.materielId='"+Common.escapeQuote(materielId)+"'";
		
		queryString += " order by mb.moveTime";
		
		return dao.find(queryString, false);
	}
	
	/**
	 * 根据用户Id获得用户信息
	 * **/
	public EmployeeBaseInfo getEmployeeById(String id, IPublicDAO dao) throws FindDataException{
		// Resolves the user, then the employee through the user's employeeId.
		SysUser su = (SysUser) dao.findByKey(SysUser.class, id, false);
		return (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class, su.getEmployeeId(), false);
	}
	
	//根据仓库Id取得仓库信息
	public BaseStorage getStorageById(String id,IPublicDAO dao) throws FindDataException{
		return (BaseStorage)dao.findByKey(BaseStorage.class, id, false);
	}
	
}
