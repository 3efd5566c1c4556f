/*
 * Runs monthly sales summary queries over order forms joined with active clients, each covering
 * whole months built from year-month strings. Each month becomes a range that starts on day 1 and
 * ends on the day returned by Tools.createMaxDay. settleAccountType picks the date column: "0"
 * filters on acceptTime, and any other value filters on factDeliverTime with the end pushed to
 * 23:59:59. The area filter is optional in every method and is skipped for null, empty or "0". The
 * grouped methods sum only price rows with formType '0', so return-work forms are left out.
 */
package com.solravex.erp.report.sell.dao;

import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.Tools;

import java.util.List;

/**
 * Although the class extends PublicDAO, every query goes through the IPublicDAO passed in as a
 * parameter.
 */
public class ReportSellMonthTotalDAO extends PublicDAO {
	public Object[] getOrderFormCount(String yearMonth,String area,IPublicDAO dao,String settleAccountType) throws FindDataException{
		// String.valueOf stops a null area from throwing before the check below drops this clause;
		// doubling the single quotes keeps the value inside its literal.
		String areaSql = " AND (client.area='"+String.valueOf(area).replace("'", "''")+"') ";
		if(area == null || area.equals("") || area.equals("0")){
			areaSql = "";
		}
		// For a month string M the range is M-1 through M-n, where n comes from
		// Tools.createMaxDay. settleAccountType must not be null, because equals is called on it.
		String startTime = yearMonth+"-1";
		String endTime = yearMonth+"-"+Tools.createMaxDay(yearMonth);
		String query = "";
		
		if(settleAccountType.equals("0")){
			query = "select count(po.billId),sum(po.orderMoney),sum(po.factMoney),sum(po.frameworkCount),sum(po.pegCount) from SellOrderForm as po,CrmClientInfo as client where po.clientId = client.clientId and client.state='0' and po.state='0' and '"+startTime+"'<=po.acceptTime and po.acceptTime<='"+endTime+"'"+areaSql;
		}else{
			query = "select count(po.billId),sum(po.orderMoney),sum(po.factMoney),sum(po.frameworkCount),sum(po.pegCount) from SellOrderForm as po,CrmClientInfo as client where po.clientId = client.clientId and client.state='0' and po.state='0' and '"+startTime+"'<=po.factDeliverTime and po.factDeliverTime<='"+endTime+" 23:59:59'"+areaSql;
		}
		
		// The single result row holds the order count followed by the sums of orderMoney,
		// factMoney, frameworkCount and pegCount; each sum is null when no order matches. Null is
		// returned only when the DAO gives back no row at all.
		List list = dao.find(query, false);
		if(list.size() > 0){
			return (Object[]) list.get(0);
		}
		return null;
	}
	
	public List getAllProductSubjectList(String startMonth,String endMonth,String areaId,IPublicDAO dao,String settleAccountType)throws FindDataException{
		// Unlike the single-month methods, the range runs from day 1 of startMonth to the last day
		// of endMonth, so several months are summed together.
		String startTime = startMonth+"-1";
		String endTime = endMonth+"-"+Tools.createMaxDay(endMonth);
		String areaSql = "";
		if(areaId != null && !areaId.equals("0") && !areaId.equals("")){
			// The result of ErpCommon.createAreas is placed as-is inside an in (...) list.
			areaSql = ErpCommon.createAreas(areaId, dao);
			areaSql = " and client.area in ("+areaSql+")";
		}
		
		String query = "";
		if(settleAccountType.equals("0")){
			// The text before areaSql ends with a space and areaSql ends with ")", so "group by"
			// can follow without a leading space. Each row is [sum of amount, dataItem, dataCode],
			// one per active productSubject entry, ordered by data.priority.
			query="SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0'  and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' and orderform.acceptTime>='"+startTime+"' and orderform.acceptTime<='"+endTime+"' "+areaSql+"group by data.dataCode,data.dataItem,data.priority order by data.priority";
		}else{
			query="SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0'  and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' and orderform.factDeliverTime>='"+startTime+"' and orderform.factDeliverTime<='"+endTime+" 23:59:59' "+areaSql+"group by data.dataCode,data.dataItem,data.priority order by data.priority";
		}
		return dao.find(query, false);
	}
	
	/**
	 * 根据产品归属获取列表
	 * @param startMonth
	 * @param areaId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public List getProductPropertyList(String startMonth,String areaId,IPublicDAO dao,String settleAccountType) throws FindDataException{
		String startTime = startMonth+"-1";
		String endTime = startMonth+"-"+Tools.createMaxDay(startMonth);
		String areaSql = "";
		if(areaId != null && !areaId.equals("0") && !areaId.equals("")){
			areaSql = ErpCommon.createAreas(areaId, dao);
			areaSql = " and client.area in ("+areaSql+")";
		}
		
		String query = "";
		if(settleAccountType.equals("0")){
			// Each row is [sum of amount, productProperty], one per property, ordered by property,
			// and only a single month is covered.
			query="SELECT sum(price.amount),product.productProperty FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0'  and orderform.acceptTime>='"+startTime+"' and orderform.acceptTime <= '"+endTime+"' "+areaSql+"group by product.productProperty order by product.productProperty";
		}else{
			query="SELECT sum(price.amount),product.productProperty FROM SellOrderForm as orderform,SellProductPrice as price,BaseProduct as product,CrmClientInfo as client where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0'  and orderform.factDeliverTime>='"+startTime+"' and orderform.factDeliverTime <= '"+endTime+" 23:59:59' "+areaSql+"group by product.productProperty order by product.productProperty";
		}
		return dao.find(query, false);
	}
	
	/**
	 * 根据产品类别获取列表
	 * @param startMonth
	 * @param areaId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public List getProductSubjectList(String startMonth,String areaId,IPublicDAO dao,String settleAccountType) throws FindDataException{
		// Returns rows of the same shape as getAllProductSubjectList, limited to the one month
		// given by startMonth.
		String startTime = startMonth+"-1";
		String endTime = startMonth+"-"+Tools.createMaxDay(startMonth);
		String areaSql = "";
		if(areaId != null && !areaId.equals("0") && !areaId.equals("")){
			areaSql = ErpCommon.createAreas(areaId, dao);
			areaSql = " and client.area in ("+areaSql+")";
		}
		
		String query = "";
		if(settleAccountType.equals("0")){
			query="SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0'  and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' and orderform.acceptTime>='"+startTime+"' and orderform.acceptTime <= '"+endTime+"' "+areaSql+"group by data.dataCode,data.dataItem,data.priority order by data.priority";
		}else{
			query="SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0'  and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' and orderform.factDeliverTime>='"+startTime+"' and orderform.factDeliverTime <= '"+endTime+" 23:59:59' "+areaSql+"group by data.dataCode,data.dataItem,data.priority order by data.priority";
		}
		return dao.find(query, false);
	}
}
