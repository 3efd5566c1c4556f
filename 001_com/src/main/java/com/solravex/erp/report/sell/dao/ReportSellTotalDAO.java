/*
 * Builds query strings over sell order forms joined to their clients, and returns sales totals for
 * one day or for a date range. The totals are a bill count with order-money and fact-money sums,
 * or price amounts summed per product subject or per product property. Every method follows the
 * same path: an optional area clause from ErpCommon.createAreas, a date condition chosen by
 * settleAccountType, an optional client clause, then one dao.find call. Only forms and clients
 * whose state is '0' are counted. The IPublicDAO argument, not this instance, runs each query, so
 * callers must pass one in.
 */
package com.solravex.erp.report.sell.dao;

import com.solravex.util.Common;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * Holds no fields, so its methods share no state between calls.
 */
public class ReportSellTotalDAO extends PublicDAO{

	/**
	 * 统计指定日期内的销售单张数，orderMoney合计，factMoney合计
	 * @param acceptTime
	 * @param areaId
	 * @param clientId
	 * @param dao
	 * @param settleAccountType  结算方式：0按acceptTime统计，其他按factDeliverTime统计
	 * @return
	 * @throws FindDataException
	 */
	public Object[] getOrderFormCount(String acceptTime, String areaId, String clientId,
			IPublicDAO dao,String settleAccountType) throws FindDataException {
		
		String areaSql = "";
		
		// A null or empty areaId also leaves areaSql empty, so no area restriction is added. Any
		// other value limits clients to the list that createAreas produces.
		if(areaId != null && !areaId.equals("0") && !areaId.equals("")){//如果地区ID是有效的ID 0表示的是所有地区
			areaSql=ErpCommon.createAreas(areaId,dao);//子地区
			// The leading space keeps the clause apart from the date condition it is appended to.
			areaSql=" and client.area in ("+areaSql+")";
		}
		
		String query = null;
		// Both values are escaped before the client check below, so escapeQuote receives clientId
		// even when it is null or empty.
		acceptTime = Common.escapeQuote(acceptTime);
		clientId = Common.escapeQuote(clientId);
		
		// settleAccountType must not be null, or equals throws NullPointerException. With "0",
		// acceptTime is matched by exact equality, so the argument must be stored in the same form
		// as the column.
		if(settleAccountType.equals("0")){
			query = "select count(po.billId),sum(po.orderMoney),sum(po.factMoney) from SellOrderForm as po,CrmClientInfo as client "+
			"where po.clientId = client.clientId and client.state='0' and po.state='0' and po.acceptTime='"+acceptTime+"' "+
			areaSql;
		}else{
			// For delivery-based settlement the day is a closed string range. For an argument D
			// the bounds are 'D' and 'D 23:59:59', so 'D 10:30:00' sorts between them and the next
			// day does not. The argument is therefore expected to be a date without a time part.
			query = "select count(po.billId),sum(po.orderMoney),sum(po.factMoney) from SellOrderForm as po,CrmClientInfo as client "+
			"where po.clientId = client.clientId and client.state='0' and po.state='0' "+
			"and po.factDeliverTime>='"+acceptTime+"' and po.factDeliverTime<='"+acceptTime+" 23:59:59' "+areaSql;
		}
		
		// The client clause comes after the area clause and narrows the result to a single client.
		if(clientId != null && !clientId.equals("")){
			query += " and client.clientId='"+clientId+"'";
		}
		
		// An aggregate without group by yields one row, {count, sum of orderMoney, sum of
		// factMoney}. When no form matches, the count is 0 and both sums come back null.
		List list = dao.find(query, false);
		if(list.size()>0){
			return (Object[])list.get(0);
		}else{
			// Reached only if find returns an empty list.
			return null;
		}
	}

	/**
	 * 所有产品大类列表
	 * 在指定的时间范围中
	 * 统计出了各各产品大类的销售额
	 * 所有产品大类的销售额都统计出来了
	 * @param startTime
	 * @param endTime
	 * @param areaId
	 * @param clientId
	 * @param dao
	 * @param settleAccountType 结算方式：0按acceptTime统计，其他按factDeliverTime统计
	 * @return
	 * @throws FindDataException
	 */
	public List getAllProductSubjectList(String startTime, String endTime, String areaId,
			String clientId, IPublicDAO dao, String settleAccountType) throws FindDataException {
    	String areaSql = "";//如果地区ID是有效的ID，areaSql代表的是那些在这个地区ID中的子地区，如果地区ID是0，那么这个地区ID会失效，表示查所有的地区
    	
    	if(areaId != null && !areaId.equals("0") && !areaId.equals("")){//如果地区ID是有效的ID 0表示的是所有地区
			areaSql=ErpCommon.createAreas(areaId,dao);//子地区
			areaSql=" and client.area in ("+areaSql+")";
		}
    	
    	String query;
    	
    	// Here the date is a range from startTime to endTime, inclusive at both ends. The
    	// acceptTime branch compares endTime as given, while the delivery branch stretches it to
    	// 23:59:59 of that day.
    	if(settleAccountType.equals("0")){
    		// Price rows with formType '0' link to the form through formId. Each product's subject
    		// is resolved to a SysDataList entry of type productSubject with state '0'. Because
    		// these are inner joins, a subject appears only if it has at least one matching price
    		// row.
    		query = "SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client where "+
			"orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and "+
			"client.state='0' and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' "+
			"and data.state='0' and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' "+areaSql;
    	}else{
    		query = "SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client where "+
			"orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and "+
			"client.state='0' and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' "+
			"and data.state='0' and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' "+areaSql;
    	}
		
		// The area and client clauses are appended before group by, which must come last.
		if(clientId != null && !clientId.equals("")){
			query += " and client.clientId='"+Common.escapeQuote(clientId)+"'";
		}
		
		// priority is in the group by so it can drive the ordering. Rows come back as {amount sum,
		// dataItem, dataCode}, sorted by subject priority.
		query+= " group by data.dataCode,data.dataItem,data.priority order by data.priority";
		
		return dao.find(query, false);
	}

	/**
	 * 
	 * 在acceptTime当天的范围中(从0:00到23:59:59)
	 * 统计出了各各产品大类的销售额
	 * 所有产品大类的销售额都统计出来了
	 * 
	 * @param acceptTime
	 * @param areaId
	 * @param clientId
	 * @param dao
	 * @param settleAccountType 结算方式：0按acceptTime统计，其他按factDeliverTime统计
	 * @return List<0:销售额,1:dataItem,2:dataCode>
	 * @throws FindDataException 
	 */
	public List getProductSubjectList(String acceptTime, String areaId,
			String clientId, IPublicDAO dao, String settleAccountType) throws FindDataException {
    	String areaSql = "";
    	
    	if(areaId != null && !areaId.equals("0") && !areaId.equals("")){//如果地区ID是有效的ID 0表示的是所有地区
			areaSql=ErpCommon.createAreas(areaId,dao);//子地区
			areaSql=" and client.area in ("+areaSql+")";
		}
		
    	String query;
		// The date and client values are escaped once here and reused in both branches.
		acceptTime = Common.escapeQuote(acceptTime);
		clientId = Common.escapeQuote(clientId);
    	
    	// This uses the same single-day logic as getOrderFormCount, applied to the per-subject
    	// amount query.
    	if(settleAccountType.equals("0")){
    		query = "SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client where "+
			"orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and "+
			"client.state='0'  and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' "+
			"and data.state='0' and orderform.acceptTime='"+acceptTime+"' "+areaSql;
    	}else{
    		query = "SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client where "+
			"orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and "+
			"client.state='0'  and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' "+
			"and data.state='0' and orderform.factDeliverTime>='"+acceptTime+"' and orderform.factDeliverTime<='"+acceptTime+" 23:59:59'"+areaSql;
    	}
		
		if(clientId != null && !clientId.equals("")){
			query += " and client.clientId='"+clientId+"'";
		}
		
		// Each row is {amount sum, dataItem, dataCode}, one per subject, sorted by subject
		// priority.
		query+="group by data.dataCode,data.dataItem,data.priority order by data.priority";
		
		return dao.find(query, false);
	}

	/**
	 * 在指定的时间范围中
	 * 按照产品属性分类的销售额统计
	 * 
	 * @param acceptTime
	 * @param areaId
	 * @param clientId
	 * @param dao
	 * @param settleAccountType 结算方式：0按acceptTime统计，其他按factDeliverTime统计
	 * @return List<0:销售额,1:产品属性>
	 * @throws FindDataException
	 */
	public List getProductPropertyList(String acceptTime, String areaId,
			String clientId, IPublicDAO dao, String settleAccountType) throws FindDataException {
		String areaSql = "";
    	
    	if(areaId != null && !areaId.equals("0") && !areaId.equals("")){//如果地区ID是有效的ID 0表示的是所有地区
			areaSql=ErpCommon.createAreas(areaId,dao);//子地区
			areaSql=" and client.area in ("+areaSql+")";
		}
    	String query;
		acceptTime = Common.escapeQuote(acceptTime);
		clientId = Common.escapeQuote(clientId);
    	
    	if(settleAccountType.equals("0")){
    		// There is no SysDataList join, so rows group on the raw productProperty value. No
    		// data.state check applies in this query.
    		query = "SELECT sum(price.amount),product.productProperty FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client where "+
			"orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and "+
			"client.state='0' and  orderform.acceptTime='"+acceptTime+"' "+areaSql;
    	}else{
    		query = "SELECT sum(price.amount),product.productProperty FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client where "+
			"orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and "+
			"client.state='0' and  orderform.factDeliverTime>='"+acceptTime+"' and orderform.factDeliverTime<='"+acceptTime+" 23:59:59' "+areaSql;
    	}
    	if(clientId != null && !clientId.equals("")){
			query += " and client.clientId='"+clientId+"'";
		}
    	
		// Rows come back as {amount sum, productProperty}, ordered by the property value itself.
		query+=" group by product.productProperty order by product.productProperty";
		
		return dao.find(query, false);
	}

}
