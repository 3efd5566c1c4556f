/*
 * Supplies data for a monthly report of materiel taken out of stock, split by department, together
 * with opening balances and the month's purchase and inbound totals. The class extends nothing and
 * keeps no state; every method builds an HQL string and runs it through the IPublicDAO passed in.
 * Month methods build inclusive bounds from a "year-month" string. Most accept an optional
 * storageId, where null, empty or "0" means no storage condition. Balance lookups step back one
 * month and read the previous period's closing figures as this month's opening ones.
 */
package com.solravex.erp.report.stock.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Tools;

import java.util.List;

//领用物品DAO
public class ReportUseMaterielDAO {
	
	//根据部门得到中为号
	public List<?> getAllDeptSubjectList(String startMonth,String materielId,String storageId,IPublicDAO dao) throws FindDataException{
		
		String endTime = startMonth +"-" + Tools.createMaxDay(startMonth);
		
		// The start bound is the month plus "-1", and the end bound uses the last day from
		// Tools.createMaxDay; neither carries a time of day. Because of distinct, each department
		// appears once as [deptName, deptId], however many of its lines matched.
		String query = "select distinct dept.deptName,dept.deptId from SysDepartment as dept, MStockOutBill as bill,MStockOutBillList as list where bill.state='0' and bill.deptId=dept.deptId and bill.outTime>='" + Common.escapeQuote(startMonth) + "-1' and bill.outTime<='" + Common.escapeQuote(endTime) + "' and bill.billId=list.outBillId ";
		
		if(materielId != null && !materielId.equals("")){
			query += " and list.materielId='" + Common.escapeQuote(materielId) + "'";
		}
		
		// A storageId of "0" is treated like an empty one: no storage condition is added, so all
		// storages count.
		if(storageId != null && !storageId.equals("") && !storageId.equals("0")){
			query += " and bill.storageId='" + Common.escapeQuote(storageId) + "'";
		}
		
		return dao.find(query, false);
		
	}

	//出库单据物品
	public List<?> getOutMateriel(String startMonth,String materielId,String storageId,IPublicDAO dao) throws FindDataException{
		
		String startTime = startMonth + "-1";	
		String endTime = startMonth +"-" + Tools.createMaxDay(startMonth);
		
		// Returns the distinct materiel ids that have outbound lines in the month, sorted by id.
		// The materiel filter is optional here, whereas getOutMaterielList and getDeptSubjectList
		// always put the id in the condition.
		String query = "select distinct list.materielId from MStockOutBillList as list,MStockOutBill as bill where bill.state='0' and list.outBillId=bill.billId and outTime>='" + Common.escapeQuote(startTime) + "' and outTime<='" + Common.escapeQuote(endTime) + "'";
		
		if(materielId != null && !materielId.equals("")){
			query += " and list.materielId='" + Common.escapeQuote(materielId) + "'";	
		}
		
		if(storageId != null && !storageId.equals("") && !storageId.equals("0")){
			query += " and bill.storageId='" + Common.escapeQuote(storageId) + "'";
		}	

		query += " order by list.materielId ";		
		
		return dao.find(query, false);		
				
	}
	
	//出库物品列表
	public List<?> getOutMaterielList(String startMonth,String materielId,String storageId,IPublicDAO dao) throws FindDataException{
		
		String startTime = startMonth + "-1";	
		String endTime = startMonth +"-" + Tools.createMaxDay(startMonth);
		
		// Each row is [amount, price, materielId, units] for one outbound line. The materielId is
		// added to the condition with no null or empty check.
		String query = "select list.amount,list.price,list.materielId,list.units from MStockOutBillList as list,MStockOutBill as bill where bill.state='0' and list.outBillId=bill.billId and outTime>='" + Common.escapeQuote(startTime) + "' and outTime<='" + Common.escapeQuote(endTime) + "' and list.materielId='" + Common.escapeQuote(materielId) +"'" ;	
		
		if(storageId != null && !storageId.equals("") && !storageId.equals("0")){
			query += " and bill.storageId='" + Common.escapeQuote(storageId) + "'";
		}
		
		return dao.find(query, false);
		
	}

	//根据部门得到出去数量单价
	public List<?> getDeptSubjectList(String startMonth,String materielId,String storageId,IPublicDAO dao) throws FindDataException{
		
		String endTime = startMonth +"-" + Tools.createMaxDay(startMonth);
		
		// Each row pairs a department id with one line's amount, price and units, so callers group
		// lines per department themselves. With no order by, row order is left to the database.
		String query = "select dept.deptId,list.amount,list.price,list.units from MStockOutBillList as list,SysDepartment as dept, MStockOutBill as bill where bill.state='0' and list.outBillId=bill.billId and bill.deptId=dept.deptId and bill.outTime>='" + Common.escapeQuote(startMonth) + "-1' and bill.outTime<='" + Common.escapeQuote(endTime) + "' and list.materielId='" + Common.escapeQuote(materielId) + "'" ;
		
		if(storageId != null && !storageId.equals("") && !storageId.equals("0")){
			query += " and bill.storageId='" + Common.escapeQuote(storageId) + "'";
		}
		
		return dao.find(query, false);
		
	}

	//月初数量与金额
	public Object[] getStartMateriel(IPublicDAO dao,String materielId,String startMonth) throws FindDataException{
	
		// The split assumes a "-" in startMonth. A value without one fails with
		// ArrayIndexOutOfBoundsException on index 1, and non-numeric parts fail with
		// NumberFormatException.
		String yearStr = startMonth.split("-")[0];
		String monthStr = startMonth.split("-")[1];
		
		int yearInt = Integer.parseInt(yearStr);
		int monthInt = Integer.parseInt(monthStr);
		int yearInt2 = 0 , monthInt2 = 0;
		
		// Finds the previous month: for month part 1 the year drops by one and the month becomes
		// 12; otherwise only the month drops, so "07" becomes "6".
		if(monthInt == 1){
			yearInt2 = yearInt - 1;
			monthInt2 = 12;
		}else{
			yearInt2 = yearInt;
			monthInt2 = monthInt - 1;
		}
		
		String month = String.valueOf(yearInt2) + "-" + String.valueOf(monthInt2);	
		
		String query = "select mm.amount,mm.totalPrice from BaseMMonthlyBalance as mm where mm.materielId='" + Common.escapeQuote(materielId) + "' and mm.balanceMonth='" + month +"'";
		
		List<?> list = dao.find(query, false);
			
		if(list.size() > 0){
			// Two selected columns make each row an Object[], so [0] is amount and [1] is
			// totalPrice. A null return means there is no balance row for the previous month.
			return (Object[])list.get(0);
		}
		
		return null;		
		
	}		
	
	//采购单据物品
	public List<?> getApplyBill(IPublicDAO dao,String materileId,String month,String storageId) throws FindDataException{
				
		String startTime = month + "-1";
		String endTime = month +"-" + Tools.createMaxDay(month);
			
		// Sums StockApplyInBill lines, not the StockApplyBill tables used in ReportOutMaterielDAO.
		// The result is one aggregate row of summed amount and subtotal.
		String query ="select sum(applyList.amount),sum(applyList.subtotal) from StockApplyInBillList as applyList,StockApplyInBill as bill where bill.state='0' and applyList.applyBillId=bill.billId and applyList.materielId='" + Common.escapeQuote(materileId) +"' and bill.orderTime>='" + Common.escapeQuote(startTime) + " 00:00:00' and bill.orderTime<='" + Common.escapeQuote(endTime) + " 23:59:59'" ;
			
		if(storageId != null && !storageId.equals("") && !storageId.equals("0")){
			query += " and bill.storageId='" + Common.escapeQuote(storageId) + "'";		
		}			
			
		return dao.find(query, false);	
		
	}
	
	//入库
	public List<?> getInBill(IPublicDAO dao,String materileId,String month,String storageId) throws FindDataException{
			
		String startTime = month + "-1";
		String endTime = month +"-" + Tools.createMaxDay(month);
		
		// Yields one aggregate row of summed inbound amount and sumPrice. The time suffixes
		// stretch the bounds over the whole first and last days.
		String query ="select sum(inList.amount),sum(inList.sumPrice) from MStockInBillList as inList,MStockInBill as inbill where inbill.state='0' and inList.inBillId=inbill.billId and inList.materielId='" + Common.escapeQuote(materileId) +"' and inbill.inTime>='" + Common.escapeQuote(startTime) + " 00:00:00' and inbill.inTime<='" + Common.escapeQuote(endTime) + " 23:59:59'";
		
		if(storageId != null && !storageId.equals("") && !storageId.equals("0")){
			query += " and inbill.storageId='" + Common.escapeQuote(storageId) + "'";		
		}		
		
		return dao.find(query, false);	
		
	}	
	
	
	//根据物品编号得到物品信息
	public Object getMaterielSet(IPublicDAO dao,String materielId) throws FindDataException{
		String query = "from BaseMaterielSet as po where po.materielId='" + Common.escapeQuote(materielId) +"'";
		
		List<?> list = dao.find(query, false);
		
		// Only the first matching set is returned, or null when none exists.
		if(list.size()>0){		
			return list.get(0);		
		}
		
		return null;		
	}
	
	//根据月份得到由库前形成表
	public Object getMMonthBalanceByMonth(IPublicDAO dao,String materielId,String balanceMonth) throws FindDataException{
		
		String yearStr = balanceMonth.split("-")[0];
		String monthStr = balanceMonth.split("-")[1];
		
		int yearInt = Integer.parseInt(yearStr);
		int monthInt = Integer.parseInt(monthStr);
		int yearInt2 = 0 , monthInt2 = 0;
		
		if(monthInt == 1){
			yearInt2 = yearInt - 1;
			monthInt2 = 12;
		}else{
			yearInt2 = yearInt;
			monthInt2 = monthInt - 1;
		}
		
		// Uses the same one-month step back as getStartMateriel, but returns the previous month's
		// whole balance entity instead of two columns.
		String month = String.valueOf(yearInt2) + "-" + String.valueOf(monthInt2);		
		
		String query = "from BaseMMonthlyBalance as po where po.balanceMonth='" + month + "' and po.materielId='" + Common.escapeQuote(materielId) +"'" ;
		
		List<?> list = dao.find(query, false);
		
		if(list.size()>0){
			return list.get(0);
		}
		
		return null;
		
	}
		
	//根据物品编号得到由库前形成表
	public List<?> getMMonthBalance(IPublicDAO dao,String materielId) throws FindDataException{
		
		String query = "from BaseMMonthlyBalance as po where po.materielId='" + Common.escapeQuote(materielId) +"'";
		
		List<?> list = dao.find(query, false);
		
		// Null, not an empty list, signals that this materiel has no balances.
		if(list.size()>0){
			return list;
		}
		
		return null;
		
	}
	
	
	//得到由库前形成表最早日期
	public String getMBalanceMinMonth(IPublicDAO dao) throws FindDataException{
		String query="select min(po.month) from BaseMBalance as po ";
		
		List<?> list = dao.find(query, false);
		
		if(list.size()>0){
			// String.valueOf receives an Object, so a null minimum comes back as the text "null";
			// only an empty list returns Java null.
			return String.valueOf(list.get(0));
		}
		return null;
	}
	
		
}
