/*
 * Reports returned goods. One query joins each return bill line to its bill, storage, provider,
 * materiel, applicant user and employee, and to the unit name from the system data list. It
 * filters by return time and, optionally, by transactor and materiel. A second method resolves a
 * user id to the employee record through that user's employeeId.
 */
package com.solravex.erp.report.stock.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysUser;

import java.util.List;

public class ReportUntreadGoodsBillDAO extends PublicDAO{

	//退货
	public List<?> getUntreadGoodsBillFormByDate(String startDate,String endDate,String userId,String materielId,IPublicDAO dao) throws FindDataException{
		
		// All joins are inner joins, so a line drops out if any of its linked user, employee,
		// storage, provider, materiel or unit entry is missing. Each row holds twelve columns in
		// select order.
		String query = "select bm.glideNo,bm.materielName,bm.spec,bm.model,bs.storageName,ub.applyMan,ub.transactor,ub.inputTime,ubl.amount,ubl.price,bp.fullName,sd.dataItem from MStockUntreadGoodsBillList as ubl,BaseStorage as bs,MStockUntreadGoodsBill as ub,SysUser as su,SysDataList as sd ,EmployeeBaseInfo as em,BaseMateriel as bm,BaseProvider as bp where ub.state='0' and ubl.untreadGoodsBillId=ub.billId and ub.applyMan=su.userId and su.employeeId=em.employeeId and ubl.materielId=bm.materielId and ub.storageId=bs.storageId and ub.providerId=bp.providerId and sd.dataTypeCode='unit' and bm.unit=sd.dataCode  and ub.untreadGoodsTime>='" + Common.escapeQuote(startDate) + "' and ub.untreadGoodsTime<='" + Common.escapeQuote(endDate) + "'";
			
		// The userId is matched against the transactor, not the applicant; a null or empty value
		// skips this filter.
		if(userId != null && !userId.equals("")){
			query += " and ub.transactor='" + Common.escapeQuote(userId) + "'";		
		}

		if(materielId != null && !materielId.equals("")){
			query += " and ubl.materielId='" + Common.escapeQuote(materielId) + "'";		
		}
		
		query += " order by ub.untreadGoodsTime";
		
		return dao.find(query, false);
		
	}
	
	
	//根据用户编号得到雇员信息
	public EmployeeBaseInfo getEmployeeNameById(String id, IPublicDAO dao) throws FindDataException {
		// Makes two key lookups: first the user by id, then the employee by that user's
		// employeeId.
		SysUser su = (SysUser) dao.findByKey(SysUser.class, id, false);		
		return (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class,
				su.getEmployeeId(), false);
	}
		
	
}
