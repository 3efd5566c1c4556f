/*
 * Lists material receipt bill lines in state '0' for a date range. Each line is joined with its
 * material, storage, bill header and unit dictionary entry. The storage and material filters are
 * optional, and the results are sorted by input time.
 */
package com.solravex.erp.report.stock.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportMaterielInDetailDAO extends PublicDAO {
	public ReportMaterielInDetailDAO(){}
	
	/**
	 * 材料入库明细表，获取记录
	 * **/
	public List<?> getInbillList(String startDate,String endDate, String storageId,String materielId,IPublicDAO dao) throws FindDataException{
		// Row columns: material code, name, spec, model, storage name, receipt time, amount, unit
		// name, unit price, sum price, material id and bill number. Appending " 23:59:59" keeps
		// receipts from the whole end day.
		String queryString = "select bm.glideNo,bm.materielName,bm.spec,bm.model,bs.storageName,mo.inTime,mol.amount," +
				"sd.dataItem,mol.unitPrice,mol.sumPrice," +
				"bm.materielId,mo.glideNo " +
				"from MStockInBillList as mol,BaseMateriel as bm,BaseStorage as bs,MStockInBill as mo," +
				"SysDataList as sd " +
				" where mol.materielId=bm.materielId and mol.inBillId=mo.billId and " +
				"mo.storageId=bs.storageId " +
				" and sd.dataTypeCode='unit' and sd.dataCode=bm.unit and  mo.state = '0'" +
				" and mo.inTime>='"+Common.escapeQuote(startDate)+"'"+
				" and mo.inTime<='"+Common.escapeQuote(endDate)+" 23:59:59' ";
		// Storage "0" or null means every storage. An empty or null material id means every
		// material.
		if(storageId != null && !storageId.equals("0"))
			queryString += " and mo.storageId='"+Common.escapeQuote(storageId)+"'";
		if(materielId != null && !materielId.equals(""))
			queryString += " and bm.materielId='"+Common.escapeQuote(materielId)+"'";
		queryString += " order by mo.inputTime";
		
		return dao.find(queryString, false);
	}
	
}
