/*
 * Queries sales detail for a date range from sell order forms with state '0' and their price lines
 * of formType '0'. It returns per-product amount totals, per-color totals for a single product,
 * and the list of colors that appear. Unlike ReportSellTotalDAO, there is no client or area filter
 * and no client state check. Each method chooses acceptTime or factDeliverTime through
 * settleAccountType, and the delivery branch extends endTime to 23:59:59. The map from
 * getColorDetail is keyed by the same toothColor values that getAllColor lists.
 */
package com.solravex.erp.report.sell.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so every query is run through the IPublicDAO argument.
 */
public class ReportToothDetailDAO extends PublicDAO {

	/**
	 * 在指定的时间段
	 * state为'0'的单据中
	 * 查出所有的商品编号,商品名称,销售额,商品ID
	 * 
	 * @param startTime
	 * @param endTime
	 * @param dao
	 * @param settleAccountType 结算方式：0按acceptTime统计，其他按factDeliverTime统计
	 * @return List<0:商品编号,1：商品名称,2:销售额,3:商品ID>
	 * @throws FindDataException 
	 */
	public List<?> getToothDetail(String startTime, String endTime,
			IPublicDAO dao, String settleAccountType) throws FindDataException {
		String query;
		
		// settleAccountType must not be null. For "0", both string bounds are inclusive and
		// endTime is compared unchanged.
		if(settleAccountType.equals("0")){
			// productProperty is grouped so it can lead the ordering. Rows are {glideNo,
			// productName, amount sum, productId}, sorted by property and then glideNo.
			query = "SELECT product.glideNo,product.productName,sum(price.amount),product.productId FROM SellOrderForm as orderForm,SellProductPrice as price,BaseProduct as product WHERE "+
		    "price.formType='0' and orderForm.billId = price.formId and price.productId = product.productId  and ('"+Common.escapeQuote(startTime)+"' <= orderForm.acceptTime) and ('"+Common.escapeQuote(endTime)+"' >= orderForm.acceptTime) AND (orderForm.state = '0') "+
		    "GROUP BY product.productName, product.glideNo,product.productId,product.productProperty "+
		    "ORDER BY product.productProperty, product.glideNo";
		}else{
			// With end date D, a delivery at 'D 18:00:00' is included because the upper bound
			// becomes 'D 23:59:59'.
			query = "SELECT product.glideNo,product.productName,sum(price.amount),product.productId FROM SellOrderForm as orderForm,SellProductPrice as price,BaseProduct as product WHERE "+
		    "price.formType='0' and orderForm.billId = price.formId and price.productId = product.productId  and ('"+Common.escapeQuote(startTime)+"' <= orderForm.factDeliverTime) and ('"+Common.escapeQuote(endTime)+" 23:59:59' >= orderForm.factDeliverTime) AND (orderForm.state = '0') "+
		    "GROUP BY product.productName, product.glideNo,product.productId,product.productProperty "+
		    "ORDER BY product.productProperty, product.glideNo";
		}
		
		
		return  dao.find(query, false);
	}

	/**
	 * 在指定的时间段
	 * 指定的商品
	 * state为'0'的单据中
	 * 查询出所有的颜色,以及对应的销售额
	 * 
	 * 
	 * @param productId
	 * @param startTime
	 * @param endTime
	 * @param dao
	 * @param settleAccountType 结算方式：0按acceptTime统计，其他按factDeliverTime统计
	 * @return Map<颜色,销售额>
	 * @throws FindDataException 
	 */
	public Map<Object,Object> getColorDetail(String productId,
			String startTime, String endTime, IPublicDAO dao, String settleAccountType) throws FindDataException {
		String query;
		
		if(settleAccountType.equals("0")){
			// productId is matched directly on the price line with no product join. Only price
			// lines of that product add to each color's total.
			query = "SELECT orderForm.toothColor,sum(price.amount) FROM SellOrderForm as orderForm,SellProductPrice as price WHERE "+
			   "price.formType='0' and orderForm.billId = price.formId and price.productId = '"+Common.escapeQuote(productId)+"' and ('"+Common.escapeQuote(startTime)+"' <= orderForm.acceptTime) and ('"+Common.escapeQuote(endTime)+"' >= orderForm.acceptTime) "+
			   "AND (orderForm.state = '0') GROUP BY orderForm.toothColor";
		}else{
			query = "SELECT orderForm.toothColor,sum(price.amount) FROM SellOrderForm as orderForm,SellProductPrice as price WHERE "+
			   "price.formType='0' and orderForm.billId = price.formId and price.productId = '"+Common.escapeQuote(productId)+"' and ('"+Common.escapeQuote(startTime)+"' <= orderForm.factDeliverTime) and ('"+Common.escapeQuote(endTime)+" 23:59:59' >= orderForm.factDeliverTime) "+
			   "AND (orderForm.state = '0') GROUP BY orderForm.toothColor";
		}
		
		
		// Grouping by toothColor gives one row per color, {toothColor, amount sum}.
		List result = dao.find(query, false);
		
		Map<Object,Object> map = new HashMap<Object,Object>();
		
		// Since colors are unique after grouping, put never overwrites an entry. An empty result
		// yields an empty map, and a null color becomes a null key, which HashMap permits.
		for(int i=0;i<result.size();i++){
			Object[] temp = (Object[])result.get(i);
			
			map.put(temp[0], temp[1]);//放进MAP里
		}
		
		return map;		
	}

	/**
	 * 在指定的时间段
	 * state为'0'的单据中
	 * 查询出所有的颜色
	 *
	 * @param startTime
	 * @param endTime
	 * @param dao
	 * @param settleAccountType 结算方式：0按acceptTime统计，其他按factDeliverTime统计
	 * @return List<0:颜色>
	 * @throws FindDataException 
	 */
	public List<?> getAllColor(String startTime, String endTime, IPublicDAO dao,
			String settleAccountType) throws FindDataException {
		String query;
		
		// This reads only order forms, with no price join. A color here may have no formType '0'
		// price line for a given product, so looking it up in getColorDetail's map then returns
		// null.
		if(settleAccountType.equals("0")){
			query = "SELECT orderForm.toothColor FROM SellOrderForm as orderForm WHERE "+
		 "('"+Common.escapeQuote(startTime)+"' <= orderForm.acceptTime) and ('"+Common.escapeQuote(endTime)+"' >= orderForm.acceptTime) AND (orderForm.state = '0') "+
		" GROUP BY orderForm.toothColor "+
		"ORDER BY orderForm.toothColor";
		}else{
			query = "SELECT orderForm.toothColor FROM SellOrderForm as orderForm WHERE "+
			 "('"+Common.escapeQuote(startTime)+"' <= orderForm.factDeliverTime) and ('"+Common.escapeQuote(endTime)+" 23:59:59' >= orderForm.factDeliverTime) AND (orderForm.state = '0') "+
			" GROUP BY orderForm.toothColor "+
			"ORDER BY orderForm.toothColor";
		}
		
		
		// Colors come back sorted by toothColor, one entry per distinct value.
		return dao.find(query, false);
	}

}
