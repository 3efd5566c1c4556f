/*
 * Totals purchase bill allPay per provider for state '0' bills whose orderTime lies within the
 * given inclusive bounds, largest total first.
 */
package com.solravex.erp.report.stock.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportStockChartDAO extends PublicDAO{

	//得到采购订单单据列表数据
	public List<?> getChartData(String startTime,String endTime,IPublicDAO dao) throws FindDataException{
		
		// Each row is [providerId, summed allPay]; the bounds are compared exactly as passed, with
		// no time of day appended.
		String query ="select bill.providerId,sum(bill.allPay) from StockApplyBill as bill where  bill.state='0' and bill.orderTime>='" + Common.escapeQuote(startTime) + "' and bill.orderTime<='" + Common.escapeQuote(endTime) + "' group by bill.providerId order by sum(bill.allPay) desc";
		
		return dao.find(query, false);	
		
	}
	
}
