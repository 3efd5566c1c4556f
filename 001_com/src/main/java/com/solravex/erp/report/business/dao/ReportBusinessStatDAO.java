/*
 * Builds the monthly business-statistics report figures by composing query strings over entity
 * names and running each one through the IPublicDAO passed in, not through this class's own
 * PublicDAO state. Order and tooth counts cover one calendar month and can be limited to one
 * client area. Cash received, expenses and stock purchases use date bounds given by the caller.
 * Receivables, returns and salary use a year and month parsed from a string. No fields are kept,
 * so the methods can be called in any order and each returns one aggregate result.
 */
package com.solravex.erp.report.business.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.Tools;

import java.math.BigDecimal;
import java.util.List;

/**
 * 实现{每月经营情况统计}报表
 */
public class ReportBusinessStatDAO extends PublicDAO
{
	
	/**
	 * 获取{yearMonth}这个月的订单情况
	 * @param dao
	 * @return Object[0]：总订单数 Object[1]：Sum(订单总价) Object[2]：Sum(订单实价) Object[3]：Sum(frameworkCount) Object[4]：Sum(pegCount)
	 * @throws FindDataException
	 */
	public Object[] getOrderFormCount(String yearMonth, String area, IPublicDAO dao) throws FindDataException
	{
		//如果有地区限制，则加上地区条件
		String areaSqlClause = " AND (client.area='" + Common.escapeQuote(area) + "') ";
		// An area of null, empty or "0" means all areas, so the prebuilt clause is dropped and no
		// client.area condition is added.
		if (area == null || area.equals("") || area.equals("0"))
		{
			areaSqlClause = "";
		}
		
		//计算出开始时间和结束时间
		String startTime = yearMonth + "-1";
		// Start and end are built as text: for a yearMonth of Y-M the range runs from Y-M-1 to
		// Y-M-<day from Tools.createMaxDay>, and both ends are inclusive against acceptTime.
		String endTime = yearMonth + "-" + Tools.createMaxDay(yearMonth);
		// Each order is joined to its client so that the area clause can refer to client.area, and
		// only orders in state '0' are counted.
		String ql = "select count(po.billId),sum(po.orderMoney),sum(po.factMoney),sum(po.frameworkCount),sum(po.pegCount) from SellOrderForm as po,CrmClientInfo as client where po.clientId = client.clientId and po.state='0' and ";
		ql += "'" + Common.escapeQuote(startTime) + "'<=po.acceptTime and po.acceptTime<='" + Common.escapeQuote(endTime) + "'" + areaSqlClause;
		List<?> list = dao.find(ql, false);
		
		if(list.size() > 0){
		    // The first row holds the five aggregates in SELECT order. Null comes back only when
		    // find yields no rows, so callers must check for it.
		    return (Object[])list.get(0);
		}else{
		    return null;
		}
	}
	
	/**
	 * 获取{yearMonth}这个月的牙数
	 * @param dao
	 * @return 牙数
	 * @throws FindDataException
	 */
	public String getToothCount(String yearMonth, String area, IPublicDAO dao) throws FindDataException
	{
		//如果有地区限制，则加上地区条件
		String areaSqlClause = " AND (client.area='" + Common.escapeQuote(area) + "') ";
		if (area == null || area.equals("") || area.equals("0"))
		{
			areaSqlClause = "";
		}
		
		//计算出开始时间和结束时间
		String startTime = yearMonth + "-1";
		String endTime = yearMonth + "-" + Tools.createMaxDay(yearMonth);
		// Counts tooth-list rows rather than orders, so an order with three tooth lines adds 3 to
		// the count.
		String ql = "SELECT COUNT(list.listId) FROM SellOrderForm as orderForm ,SellOrderFormToothList as list,CrmClientInfo as client where orderForm.clientId = client.clientId and orderForm.billId = list.orderFormId and (";
		ql += "'" + Common.escapeQuote(startTime) + "'<=orderForm.acceptTime and orderForm.acceptTime<= '" + Common.escapeQuote(endTime) + "') AND (orderForm.state = '0') " + areaSqlClause;
		List<?> list = dao.find(ql, false);
		
		if(list.size() > 0){
		    // The count is returned as its string form, or null when no row is returned.
		    return list.get(0).toString();
		}else{
		    return null;
		}
	}
	
	/**
	 * 获取{yearMonth}这个月某个类别的牙齿数量
	 * @param yearMonth
	 * @param productSubject 产品科目
	 * @param dao
	 * @return 
	 * @throws FindDataException
	 */
	public String getToothCountByProductSubject(String yearMonth, String productSubject, String area, IPublicDAO dao) throws FindDataException
	{
		//如果有地区限制，则加上地区条件
		String areaSqlClause = " AND (client.area='" + Common.escapeQuote(area) + "') ";
		if (area == null || area.equals("") || area.equals("0"))
		{
			areaSqlClause = "";
		}
		
		//计算出开始时间和结束时间
		String startTime = yearMonth + "-1";
		String endTime = yearMonth + "-" + Tools.createMaxDay(yearMonth);
		// An extra join to BaseProduct counts only tooth lines whose product has the given
		// productSubject. The rest matches getToothCount.
		String ql = "SELECT COUNT(list.listId) FROM SellOrderForm as orderForm ,SellOrderFormToothList as list,BaseProduct as product,CrmClientInfo as client where orderForm.clientId = client.clientId and (orderForm.billId = list.orderFormId) and (list.productId=product.productId) and (product.productSubject='" + Common.escapeQuote(productSubject) + "') and (";
		ql += "'" + Common.escapeQuote(startTime) + "'<=orderForm.acceptTime and orderForm.acceptTime<= '" + Common.escapeQuote(endTime) + "') AND (orderForm.state = '0') " + areaSqlClause;
		List<?> list = dao.find(ql, false);
		
		if(list.size() > 0){
		    return list.get(0).toString();
		}else{
		    return null;
		}
	}
	
	/**
	 * 获取{startDate}到{endDate}之间已经收到的现金
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public java.math.BigDecimal getPayedCash(String startDate, String endDate, IPublicDAO dao) throws FindDataException
	{
		// Only receipts with state '0' and isPayed '1' are summed. Unlike the monthly methods, the
		// bounds are used as given rather than derived from a month.
		String ql = "SELECT SUM(po.allPay) FROM SellReceiveMoney as po WHERE (po.state = '0') AND (po.isPayed = '1') ";
		ql += "AND ('" + Common.escapeQuote(startDate) + "' <= po.acceptTime) AND (po.acceptTime <= '" + Common.escapeQuote(endDate) + "')";
		List<?> list = dao.find(ql, false);
		
		// SUM over no matching rows gives a null element, so both an empty list and a null value
		// fall back to zero.
		if (list.size() > 0 && list.get(0) != null)
		{
		    return (BigDecimal)list.get(0);
		}else{
		    return new BigDecimal(0);
		}
	}
	
	/**
	 * 获取{startMonth}月份的客户经营情况数据
	 * @param startMonth
	 * @return Object[0]：allMoney，Object[1]：receivedMoney，Object[2]：realReceivedMoney，Object[3]：noReceivedMoney
	 * Object[4]：payMoney
	 * @throws FindDataException
	 */
	public Object[] getBusinessMoney(String startMonth, IPublicDAO dao) throws FindDataException
	{
		// startMonth is split on '-' and each part is trimmed and parsed, so a month written as 05
		// becomes 5 for the numeric receiveYear/receiveMonth match. A string without '-' or with
		// non-numeric parts throws.
		String[] temp = startMonth.split("-");
		int receiveYear = Integer.parseInt(temp[0].trim());
		int receiveMonth = Integer.parseInt(temp[1].trim());
		String ql = "SELECT SUM(po.allMoney), SUM(po.receivedMoney), SUM(po.realReceivedMoney),SUM(po.noReceivedMoney),SUM(po.payMoney) FROM SellReceiveMoneyMonthInfo as po WHERE (po.state = '0') ";
		ql += "AND (po.receiveYear = " + receiveYear + ") AND (po.receiveMonth = " + receiveMonth + ")";
		List<?> list = dao.find(ql, false);
		
		if (list.size() > 0 && list.get(0) != null)
		{
		    return (Object[])list.get(0);
		}else{
		    // The fallback has five zeros to match the five SUM columns, so callers can index 0 to
		    // 4 without a null check on the array.
		    return new Object[]{new BigDecimal(0),new BigDecimal(0),new BigDecimal(0),new BigDecimal(0),new BigDecimal(0)};
		}
	}
	
	/**
	 * 获取{startMonth}这个月的退货情况
	 * @param startMonth
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public java.math.BigDecimal getReturnMoney(String startMonth, IPublicDAO dao) throws FindDataException
	{
		//解析日期
		String[] s = startMonth.split("-");
		// These parts are parsed without trimming, so any surrounding spaces make parseInt throw.
		int receiveYear = Integer.parseInt(s[0]);
		int receiveMonth = Integer.parseInt(s[1]);
		
		String ql = "SELECT SUM(po.allPay),SUM(po.factMoney) FROM SellReceiveMoney as po WHERE (po.state = '0') AND (po.formType = '0') ";
		// Only receipts of formType '0' that are tied through monthInfoId to a state-'0'
		// month-info record for that year and month are included.
		ql += "AND po.monthInfoId in (select minfo.monthInfoId from SellReceiveMoneyMonthInfo as minfo where minfo.state='0' and minfo.receiveYear=" + receiveYear + " and minfo.receiveMonth=" + receiveMonth + ")";
		List<?> list = dao.find(ql, false);
		
		if (list.size() > 0 && list.get(0) != null)
		{
		    Object[] temp = (Object[])list.get(0);
		    if(temp[0] != null && temp[1] != null){
			// The result is SUM(allPay) minus SUM(factMoney), so 500 minus 320 gives 180. If
			// either sum is null, the method returns zero.
			return ((BigDecimal)temp[0]).subtract((BigDecimal)temp[1]);
		    }
		}
		return new BigDecimal(0);
	}
	
	/**
	 * 获取{startDate}到{endDate}之间的报销情况
	 * @param startDate
	 * @param endDate
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public java.math.BigDecimal getExpenseMoney(String startDate, String endDate, IPublicDAO dao) throws FindDataException
	{
		String ql = "SELECT SUM(po.expenseMoney) FROM ExpenseBills as po WHERE (po.state = '0') ";
		// Sums expense bills in state '0' whose happenTime lies within the inclusive bounds.
		ql += "AND ('" + Common.escapeQuote(startDate) + "' <= po.happenTime) AND (po.happenTime <= '" + Common.escapeQuote(endDate) + "')";
		List<?> list = dao.find(ql, false);
		
		if (list.size() > 0 && list.get(0) != null)
		{
		    return (BigDecimal) list.get(0);
		}else{
		    return new BigDecimal(0);
		}
	}
	
	/**
	 * 获取{startMonth}这个月的员工工资情况
	 * @param startMonth
	 * @param dao    
	 * @return Object[0]：totalMoney，Object[1]：payedMoney
	 * @throws FindDataException
	 */
	public Object[] getSalaryMoney(String startMonth, IPublicDAO dao) throws FindDataException
	{
		String[] temp = startMonth.split("-");
		int fiscalYear = Integer.parseInt(temp[0].trim());
		int intervalNum = Integer.parseInt(temp[1].trim());
		// Salary rows are matched by fiscalYear and intervalNum parsed from startMonth, with no
		// state condition.
		String ql = "SELECT SUM(po.totalMoney), SUM(po.payedMoney) FROM SalaryPayoff as po WHERE (po.fiscalYear = " + fiscalYear + ") ";
		ql += "AND (po.intervalNum = " + intervalNum + ")";
		List<?> list = dao.find(ql, false);
		
		if (list.size() > 0 && list.get(0) != null)
		{
		    return (Object[])list.get(0);
		}else{
		    // Two zeros match the two SUM columns when nothing is found.
		    return new Object[]{new BigDecimal(0),new BigDecimal(0)};
		}
	}
	
	/**
	 * 获取{startDate}到{endDate}之间的进货情况
	 * @param startDate
	 * @param endDate
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public java.math.BigDecimal getStockMoney(String startDate, String endDate, IPublicDAO dao) throws FindDataException
	{
		String ql =  "SELECT SUM(po.allPay) FROM StockApplyInBill as po WHERE (po.state = '0') ";
		// Stock-in bills in state '0' are filtered on orderTime, not on an acceptance time.
		ql += "AND ('" + Common.escapeQuote(startDate) + "' <= po.orderTime) AND (po.orderTime <= '" + Common.escapeQuote(endDate) + "')";
		List<?> list = dao.find(ql, false);
		
		if (list.size() > 0 && list.get(0) != null)
		{
		    return (BigDecimal)list.get(0);
		}else{
		    return new BigDecimal(0);
		}
	}
}
