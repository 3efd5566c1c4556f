/*
 * Supplies the expense-structure analysis report with monthly order, tooth and per-category
 * expense figures. Each figure is built as a query string and run through the IPublicDAO the
 * caller passes in. The three order and tooth methods match those of ReportBusinessStatDAO line
 * for line, including the area rule and the month bounds. getDictExpense sums the expense bills of
 * one bigType over one month. No state is kept between calls.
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
 * 实现{费用结构分析表}的报表的DAO
 */
public class ReportExpenseTotalDAO extends PublicDAO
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
		// An area of null, empty or "0" removes the client.area filter, which gives totals over
		// every area.
		if (area == null || area.equals("") || area.equals("0"))
		{
			areaSqlClause = "";
		}
		
		//计算出开始时间和结束时间
		String startTime = yearMonth + "-1";
		// For a yearMonth of Y-M the bounds run from Y-M-1 to Y-M-<day from Tools.createMaxDay>
		// and are compared inclusively with acceptTime.
		String endTime = yearMonth + "-" + Tools.createMaxDay(yearMonth);
		String ql = "select count(po.billId),sum(po.orderMoney),sum(po.factMoney),sum(po.frameworkCount),sum(po.pegCount) from SellOrderForm as po,CrmClientInfo as client where po.clientId = client.clientId and po.state='0' and ";
		ql += "'" + Common.escapeQuote(startTime) + "'<=po.acceptTime and po.acceptTime<='" + Common.escapeQuote(endTime) + "'" + areaSqlClause;
		List<?> list = dao.find(ql, false);
		
		if(list.size() > 0){
		    // Row 0 holds the count and four sums in SELECT order. Null is returned only if no row
		    // comes back.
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
		// Each SellOrderFormToothList row of a qualifying order is counted once, so the figure is
		// teeth, not orders.
		String ql = "SELECT COUNT(list.listId) FROM SellOrderForm as orderForm ,SellOrderFormToothList as list,CrmClientInfo as client where orderForm.clientId = client.clientId and orderForm.billId = list.orderFormId and (";
		ql += "'" + Common.escapeQuote(startTime) + "'<=orderForm.acceptTime and orderForm.acceptTime<= '" + Common.escapeQuote(endTime) + "') AND (orderForm.state = '0') " + areaSqlClause;
		List<?> list = dao.find(ql, false);
		
		if(list.size() > 0){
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
		// The extra BaseProduct join narrows the count to tooth lines whose product has the given
		// productSubject.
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
	 * 获取某个单据大类在{yearMonth}这个月发生的费用
	 * @param yearMonth
	 * @param bigType
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public java.math.BigDecimal getDictExpense(String yearMonth, String bigType, IPublicDAO dao) throws FindDataException
	{
		String startDate = yearMonth + "-1";
		// The month range is built the same way as for orders but is applied to the happenTime of
		// expense bills.
		String endDate = yearMonth + "-" + Tools.createMaxDay(yearMonth);
		String ql = "SELECT SUM(po.expenseMoney) FROM ExpenseBills as po WHERE '" + Common.escapeQuote(startDate) + "'<=po.happenTime and po.happenTime<='" + Common.escapeQuote(endDate) + "'";
		// Only bills of the given bigType in state '0' are summed.
		ql += " and (po.bigType = '" + Common.escapeQuote(bigType) + "') AND (po.state = '0')";
		
		List<?> list = dao.find(ql, false);
		
		// A null SUM from no matching bills, or an empty list, falls back to zero, so callers
		// always get a BigDecimal.
		if (list.size() > 0 && list.get(0) != null)
		{
		    return (BigDecimal)list.get(0);
		}else{
		    return new BigDecimal(0);
		}
	}
}
