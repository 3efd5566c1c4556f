/*
 * Builds one stock-out detail query for an employee requisition tracking report. Each row joins an
 * out-bill line to its material, storage and bill, to the drawing user's employee name and to the
 * unit's display text. Rows are limited to bills with state '0' issued from startDate through the
 * end of endDate's day, then optionally narrowed by user and material, and sorted by outTime.
 */
package com.solravex.erp.report.work.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 员工领用跟踪表DAO
 * 
 */
public class ReportWorkMaterielRecDAO extends PublicDAO {
	
	public List<?> getRecFormByDate(String startDate,String endDate,String userId,String materielId,IPublicDAO dao) throws FindDataException {
		// Columns 0 to 13 run from the material's glideNo to the bill's glideNo. Line amount and
		// price sit at 7 and 8 and the units code at 12, and callers read by these positions.
		String query = new StringBuilder().append("select bm.glideNo,bm.materielName,bm.spec,bm.model,bs.storageName,mo.outTime,em.employeeName,mol.amount,mol.price,sd.dataItem,bm.conversion,bm.materielId,mol.units,mo.glideNo from MStockOutBillList as mol,BaseMateriel as bm,BaseStorage as bs,MStockOutBill as mo,SysUser as su,EmployeeBaseInfo as em,SysDataList as sd where mol.materielId=bm.materielId and mol.outBillId=mo.billId and mo.storageId=bs.storageId and mo.drawMan=su.userId and su.employeeId=em.employeeId and sd.dataTypeCode='unit' and sd.dataCode=mol.units and  mo.state = '0' and mo.outTime>='").append(Common.escapeQuote(startDate)).append("' and mo.outTime<='").append(Common.escapeQuote(endDate)).append(" 23:59:59' ").toString();
		// Each optional filter is skipped when null or empty and has to be appended before the
		// order by clause.
		if(userId!=null && !userId.equals("")){
			query+=" and mo.drawMan='"+Common.escapeQuote(userId)+"'";
		}
		if(materielId!=null && !materielId.equals("")){
			query+=" and bm.materielId='"+Common.escapeQuote(materielId)+"'";
		}
		query+=" order by mo.outTime";
		return dao.find(query, false);
	}

}
