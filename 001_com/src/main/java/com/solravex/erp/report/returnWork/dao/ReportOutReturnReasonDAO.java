/*
 * Two aggregate queries over external return price lines for one reason type and an acceptTime
 * range: a total amount and amounts per product property. Both keep only forms with state '0' and
 * price lines with formType '1' and isReturn '1', and both compare endTime with no time of day
 * added.
 */
package com.solravex.erp.report.returnWork.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportOutReturnReasonDAO extends PublicDAO {
	/**
	 * 取得外退货信息及统计信息
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param reason 退货原因
	 * @return Object
	 * @throws FindDataException 
	 */
	public Object getReasonCount(String startTime,String endTime,
			String reason,IPublicDAO dao) throws FindDataException{
		String hql="SELECT sum(price.amount) "+ 
			"FROM SellReturnWorkForm as returnform,SellProductPrice as price "+
			"where returnform.state='0' and price.formType='1' and price.isReturn='1' and returnform.returnId=price.formId and " +
			"returnform.reasonType='"+Common.escapeQuote(reason)+"' and returnform.acceptTime>='"+Common.escapeQuote(startTime)+"' " +
			"and returnform.acceptTime<='"+Common.escapeQuote(endTime)+"'";
		// Returns the sum from the first row, or null when the list is empty.
		List<?> list=dao.find(hql,false);
		if(list.size()>0)
			return list.get(0);
		else
			return null;
	}
	/**
	 * 每日外退货登记表按系列查询
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param reason 退货原因
	 * @return List<?>
	 * @throws FindDataException 
	 */
	public List getProductPropertyList(String startTime,String endTime,
			String reason,IPublicDAO dao) throws FindDataException{
		// Adds the product join so amounts can be grouped and ordered by productProperty; each row
		// holds summed amount, then property.
		String hql="SELECT sum(price.amount),product.productProperty " +
				"FROM SellReturnWorkForm as returnform,SellProductPrice as price,BaseProduct as product " +
				"where returnform.returnId=price.formId and " +
				"returnform.state='0' and price.formType='1' and price.isReturn='1'  and price.productId=product.productId and " +
				"returnform.reasonType='"+Common.escapeQuote(reason)+"' and returnform.acceptTime>='"+Common.escapeQuote(startTime)+"' " +
				"and returnform.acceptTime <= '"+Common.escapeQuote(endTime)+"' " +
				"group by product.productProperty " +
				"order by product.productProperty";
		return dao.find(hql,false);
	}

}
