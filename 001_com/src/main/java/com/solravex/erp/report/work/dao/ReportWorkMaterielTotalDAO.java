/*
 * Backs a material requisition summary. getAllMateriel lists the distinct material ids drawn in a
 * period, optionally for one user, and getTotalByMaterielId gives the summed amount and average
 * price for one id under the same date and user filters. getRecFormByDate returns detail rows
 * filtered on inputTime rather than outTime. All three keep only stock-out bills with state '0'
 * and treat a null or empty userId as all users.
 */
package com.solravex.erp.report.work.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 物资领用统计表DAO
 * 
 */
public class ReportWorkMaterielTotalDAO extends PublicDAO {
	
	public List<?> getRecFormByDate(String startDate,String endDate,String userId,String materielId,IPublicDAO dao) throws FindDataException {
		// This differs from the tracking report's query: it filters and sorts on mo.inputTime,
		// takes price from BaseMateriel rather than the bill line, has no bill glideNo column and
		// appends no end-of-day time to endDate.
		String query = new StringBuilder().append("select bm.glideNo,bm.materielName,bm.spec,bm.model,bs.storageName,mo.inputTime,em.employeeName,mol.amount,bm.price,sd.dataItem,bm.conversion,bm.materielId,mol.units from MStockOutBillList as mol,BaseMateriel as bm,BaseStorage as bs,MStockOutBill as mo,SysUser as su,EmployeeBaseInfo as em,SysDataList as sd where mol.materielId=bm.materielId and mol.outBillId=mo.billId and mo.storageId=bs.storageId and mo.drawMan=su.userId and su.employeeId=em.employeeId and sd.dataTypeCode='unit' and sd.dataCode=mol.units and  mo.state = '0' and mo.inputTime>='").append(Common.escapeQuote(startDate)).append("' and mo.inputTime<='").append(Common.escapeQuote(endDate)).append("' ").toString();
		if(userId!=null && !userId.equals("")){
			query+=" and mo.drawMan='"+Common.escapeQuote(userId)+"'";
		}
		if(materielId!=null && !materielId.equals("")){
			query+=" and bm.materielId='"+Common.escapeQuote(materielId)+"'";
		}
		query+=" order by mo.inputTime";
		return dao.find(query, false);
	}
	
	public List getAllMateriel(String startDate,String endDate,String userId,IPublicDAO dao) throws FindDataException {
		String query = new StringBuilder().append("select mol.materielId from MStockOutBill as mo,MStockOutBillList as mol where mol.outBillId=mo.billId and  mo.state = '0' and mo.outTime>='").append(Common.escapeQuote(startDate)).append("' and mo.outTime<='").append(Common.escapeQuote(endDate)).append("' ").toString();
		if(userId!=null && !userId.equals("")){
			query+=" and mo.drawMan='"+Common.escapeQuote(userId)+"'";
		}
		// Grouping by materielId makes each id appear once.
		query+=" group by mol.materielId";
		return dao.find(query, false);
	}
	
	public Object[] getTotalByMaterielId(String startDate,String endDate,String userId,String materielId,IPublicDAO dao) throws FindDataException {
		// avg(mol.price) weights every line equally whatever its amount, so lines of 10 at 2.0 and
		// 1 at 4.0 average 3.0.
		String query = new StringBuilder().append("select sum(mol.amount),avg(mol.price) from MStockOutBill as mo,MStockOutBillList as mol where mol.outBillId=mo.billId and  mo.state = '0' and mo.outTime>='").append(Common.escapeQuote(startDate)).append("' and mo.outTime<='").append(Common.escapeQuote(endDate)).append("' and mol.materielId='").append(Common.escapeQuote(materielId)).append("'").toString();
		if(userId!=null && !userId.equals("")){
			query+=" and mo.drawMan='"+Common.escapeQuote(userId)+"'";
		}
		List<?> list = dao.find(query, false);
		// Returns the first row as sum and average, or null if the query yields no rows.
		if(list.size()>0){
			return (Object[])list.get(0);
		}
		return null;
	}
	
}
