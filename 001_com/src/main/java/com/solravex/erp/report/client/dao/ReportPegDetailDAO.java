/*
 * Totals pegCount per peg product over valid orders within an inclusive acceptTime range, largest
 * total first.
 */
package com.solravex.erp.report.client.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportPegDetailDAO extends PublicDAO{
	
	/**
	 * The method keeps the name getFrameworkDetail but joins on pegId and sums pegCount;
	 * clientIdSql is inserted verbatim before GROUP BY and must be empty or start with AND.
	 */
	public List<?> getFrameworkDetail(String startTime, String endTime,String clientIdSql,IPublicDAO dao) throws FindDataException{
		String query="SELECT product.glideNo, product.productName, SUM(orderForm.pegCount)"+
		" FROM SellOrderForm as orderForm,BaseProduct as product"+
		" WHERE orderForm.pegId = product.productId and (orderForm.acceptTime >= '"+Common.escapeQuote(startTime)+"')"+" and (orderForm.acceptTime <= '"+
		Common.escapeQuote(endTime)+"') AND (orderForm.state = '0') "+clientIdSql+" GROUP BY product.glideNo, product.productName ORDER BY SUM(orderForm.pegCount) DESC";
	
	    return dao.find(query, false);
	}

}
