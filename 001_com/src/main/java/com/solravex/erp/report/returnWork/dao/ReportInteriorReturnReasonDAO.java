/*
 * Two aggregate queries over interior returns for one reason type within a date range: one gives
 * the total amount and the other splits the amounts by product property. Both append ' 23:59:59'
 * to the end date so the whole end day counts, and both pass every argument through
 * Common.escapeQuote.
 */
package com.solravex.erp.report.returnWork.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportInteriorReturnReasonDAO extends PublicDAO {
	/**
	 * 取得按原因分类内退退货信息及统计信息
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param reason 退货原因
	 * @return Object
	 * @throws FindDataException 
	 */
	public Object getReasonCount(String startTime,String endTime,
			String reason,IPublicDAO dao) throws FindDataException{
		String hql="SELECT sum(interior.amount) "+ 
					" FROM WorkInteriorReturn as interior "+
					"where  interior.reasonType='"+Common.escapeQuote(reason)+"' and interior.returnTime>='"+Common.escapeQuote(startTime)+"' and interior.returnTime<='"+Common.escapeQuote(endTime)+" 23:59:59'";
		// Only the first row, holding the single sum column, is returned; an empty list yields
		// null, so callers must handle null.
		List<?> list=dao.find(hql,false);
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	/**
	 * 每日内退货登记表按系列查询
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param reason 退货原因
	 * @return List<?>
	 * @throws FindDataException 
	 */
	public List getProductPropertyList(String startTime,String endTime,
			String reason,IPublicDAO dao) throws FindDataException{
		// Each row pairs a summed amount with its productProperty, one row per property, sorted by
		// property.
		String hql="SELECT sum(interior.amount),product.productProperty " +
				"FROM WorkInteriorReturn as interior,BaseProduct as product " +
				"where interior.productId=product.productId and " +
				"interior.reasonType='"+Common.escapeQuote(reason)+"' and interior.returnTime>='"+Common.escapeQuote(startTime)+"' and " +
						"interior.returnTime <= '"+Common.escapeQuote(endTime)+" 23:59:59' " +
				"group by product.productProperty order by product.productProperty";
		return dao.find(hql,false);
	}

}
