/*
 * Builds HQL queries that gather the figures for one materiel in a monthly stock report: active
 * materiels, outbound lines, stock on hand, purchase and inbound sums for a month, and monthly
 * balance rows. The class holds no fields, and every method runs its query through the IPublicDAO
 * it is given. Month-scoped methods take a "year-month" string and turn it into inclusive
 * first-day and last-day bounds. The balance lookups step back one month to reach the previous
 * period's record.
 */
package com.solravex.erp.report.stock.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.Tools;

import java.util.List;

//领用物品DAO
public class ReportOutMaterielDAO extends PublicDAO{

	public List<?> getMateriel(IPublicDAO dao,String materielId) throws FindDataException{		
		
		String query = "from BaseMateriel as po where po.state='0'";
		
		// A null or empty id lists every materiel with state '0'; otherwise only rows with that id
		// come back.
		if(materielId != null && !materielId.equals("")){
			query += " and po.materielId='" + Common.escapeQuote(materielId) + "'";
		}
		
		query += " order by po.materielId ";
		
		return dao.find(query, false);
		
	}
	
	//出库单据物品
	public List<?> getOutMateriel(IPublicDAO dao,String startMonth,String materileId) throws FindDataException{
	
		// The day part is an unpadded "1", and the end day comes from Tools.createMaxDay. The
		// query appends 00:00:00 and 23:59:59 so the whole last day falls inside the inclusive
		// range.
		String startTime = startMonth + "-1";
		
		String endTime = startMonth +"-" + Tools.createMaxDay(startMonth);
			
		// Each row is an array of amount, price and units for one outbound line of this materiel
		// on a state '0' bill; lines are not summed here.
		String query = "select outList.amount,outList.price,outList.units from MStockOutBillList as outList,MStockOutBill as out where out.state='0' and outList.outBillId=out.billId and outList.materielId='" + Common.escapeQuote(materileId) +"' and out.outTime>='" + Common.escapeQuote(startTime) + " 00:00:00' and out.outTime<='" + Common.escapeQuote(endTime) + " 23:59:59'";
						
		return dao.find(query, false);
	
	}
	
	//仓库库存
	public String getStockInfo(IPublicDAO dao,String materileId) throws FindDataException{
			
		String query ="select SUM(stock.amount) from BaseStockInfo as stock where stock.goodsId='" + Common.escapeQuote(materileId) +"' ";
		
		List<?> list = dao.find(query, false);
		
		// If the first element is null, the concatenation returns the text "null" rather than a
		// null reference; Java null comes back only for an empty list.
		if(list.size()>0){
			return "" + list.get(0);
		}
		return null;	
	
	}
	
	//采购单据物品
	public List<?> getApplyBill(IPublicDAO dao,String materileId,String startMonth) throws FindDataException{
		
		String startTime = startMonth + "-1";
		String endTime = startMonth +"-" + Tools.createMaxDay(startMonth);
		
		// Yields one aggregate row: the summed amount and summed subtotal of this materiel on
		// purchase bills ordered within the month.
		String query ="select sum(applyList.amount),sum(applyList.subtotal) from StockApplyBillList as applyList,StockApplyBill as bill where bill.state='0' and applyList.applyBillId=bill.billId and applyList.materielId='" + Common.escapeQuote(materileId) +"' and bill.orderTime>='" + Common.escapeQuote(startTime) + " 00:00:00' and bill.orderTime<='" + Common.escapeQuote(endTime) + " 23:59:59'";
		
		return dao.find(query, false);	
		
	}
	
	//入库
	public List<?> getInBill(IPublicDAO dao,String materileId,String startMonth) throws FindDataException{
		
		String startTime = startMonth + "-1";
		String endTime = startMonth +"-" + Tools.createMaxDay(startMonth);
		
		// Same shape as getApplyBill, but over inbound bills filtered by inTime, summing amount
		// and sumPrice.
		String query ="select sum(inList.amount),sum(inList.sumPrice) from MStockInBillList as inList,MStockInBill as inbill where inbill.state='0' and inList.inBillId=inbill.billId and inList.materielId='" + Common.escapeQuote(materileId) +"' and inbill.inTime>='" + Common.escapeQuote(startTime) + " 00:00:00' and inbill.inTime<='" + Common.escapeQuote(endTime) + " 23:59:59'";
		
		return dao.find(query, false);	
		
	}
	
	
	//根据物品编号得到由库前形成表
	public List<?> getMMonthBalance(IPublicDAO dao,String materielId) throws FindDataException{
		
		String query = "from BaseMMonthlyBalance as po where po.materielId='" + Common.escapeQuote(materielId) +"'";
		
		List<?> list = dao.find(query, false);
		
		// Returns null rather than an empty list when nothing matches, so callers must check for
		// null before iterating.
		if(list.size()>0){
			return list;
		}
		
		return null;
		
	}
	
	//根据物品编号得到物品信息
	public Object getMaterielSet(IPublicDAO dao,String materielId) throws FindDataException{
		String query = "from BaseMaterielSet as po where po.materielId='" + Common.escapeQuote(materielId) +"'";
		
		List<?> list = dao.find(query, false);
		
		// Only the first matching set is returned; any further rows for the same id are ignored.
		if(list.size()>0){		
			return list.get(0);		
		}
		
		return null;
		
	}
	
	//得到由库前形成表最早日期
	public String getMBalanceMinMonth(IPublicDAO dao) throws FindDataException{
		String query="select min(po.month) from BaseMBalance as po ";
		
		List<?> list = dao.find(query, false);
		
		if(list.size()>0){
			// String.valueOf receives an Object here, so a null minimum comes back as the text
			// "null"; only an empty list returns Java null.
			return String.valueOf(list.get(0));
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
		
		// Steps back one month: month 1 wraps to 12 of the previous year, and any other month
		// drops by one.
		if(monthInt == 1){
			yearInt2 = yearInt - 1;
			monthInt2 = 12;
		}else{
			yearInt2 = yearInt;
			monthInt2 = monthInt - 1;
		}
		
		// Built from ints, so the result is unpadded: a month part of "03" gives "-2". It equals
		// only balanceMonth values stored in that same unpadded form.
		String month = String.valueOf(yearInt2) + "-" + String.valueOf(monthInt2);		
		
		String query = "from BaseMMonthlyBalance as po where po.balanceMonth='" + month + "' and po.materielId='" + Common.escapeQuote(materielId) +"'" ;
		
		List<?> list = dao.find(query, false);
		
		if(list.size()>0){
			return list.get(0);
		}
		
		return null;
		
	}
		
}
