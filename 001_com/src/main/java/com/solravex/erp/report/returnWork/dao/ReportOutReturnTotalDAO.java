/*
 * Queries behind the external return statistics: a count of return forms per month and area, and
 * summed returned amounts for a range of months or for one month, grouped by product subject or
 * product property. Month strings of the form YYYY-mm become a range from day 1 to the day
 * Tools.createMaxDay gives. The counting method matches one area exactly, while the summing
 * methods expand a non-empty, non-'0' areaId into an in (...) list through ErpCommon.createAreas.
 * All methods keep forms and clients with state '0'; the summing methods also need price lines
 * with formType '1' and isReturn '1'.
 */
package com.solravex.erp.report.returnWork.dao;

import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.Tools;

import java.util.List;

public class ReportOutReturnTotalDAO extends PublicDAO {
	//查询某个地区该月的退货单数
	/**
	 * 外退统计表查询某月的退货单数
	 * @param year 月份
	 * @param area 地区ID
	 * @throws FindDataException 
	 */
	public Object getReturnFormCount(String year,String area,IPublicDAO dao) throws FindDataException{
		// The condition is built before the check and cleared for null, empty or '0'.
		// Concatenating a null area only produces text, so no exception arises here.
		String sql2 = " AND (client.area='"+area+"') ";
		if(area == null || area.equals("") || area.equals("0")){
			sql2 = "";
		}
		String beginDate=year+"-1";//起始日
		String endDate=year+"-"+Tools.createMaxDay(year);//每月最后一天
		// Counts forms, not price lines, and because of the client join it includes only forms
		// whose client has state '0'.
		String hql=					"select count(returnform.returnId) " +
									"from SellReturnWorkForm as returnform, CrmClientInfo as client " +
									"where returnform.clientId = client.clientId and client.state='0'  and returnform.state='0' " +
									"and '"+beginDate+"'<=returnform.acceptTime and returnform.acceptTime<='"+endDate+"' "+sql2;
		// Returns the count from the first row, or null when the list is empty.
		List<?> list=dao.find(hql,false);	
		if(list.size()>0){
			return list.get(0);
		}else{	
			return null;
		}								
	}
	/**
	 * 外退统计表面板二中查询所有的产品型号得到的产品列表
	 * @param startTime 开始月份
	 * @param endTime 结束月份
	 * @param areaId 地区ID
	 * @throws FindDataException 
	 */
	public List getAllProductSubjectList(String startTime,String endTime,
			String areaId,IPublicDAO dao) throws FindDataException{
		// The range runs from the first day of startTime's month to the day createMaxDay gives for
		// endTime's month, so it can cover several months.
		String beginDate=startTime+"-1";
		String endDate=endTime+"-"+Tools.createMaxDay(endTime);
		String hql2 = "";
		if(areaId == null || areaId.equals("0") || areaId.equals("")){
			
		}else{
			String subSql=ErpCommon.createAreas(areaId,dao);
			hql2=" and client.area in ("+subSql+")";
		}
		// Subject names come from SysDataList entries of type productSubject, ordered by their
		// priority.
		String hql="SELECT sum(price.amount),data.dataItem,data.dataCode " +
				"FROM SellReturnWorkForm as returnform," +
				"SellProductPrice as price,SysDataList as data,BaseProduct as product,CrmClientInfo as client " +
				"where returnform.returnId=price.formId and  returnform.state='0' and price.formType='1' and price.isReturn='1' and price.productId=product.productId and " +
				"returnform.clientId=client.clientId and client.state='0'  " +
				"and product.productSubject=data.dataCode " +
				"and data.dataTypeCode='productSubject' and data.state='0' and returnform.acceptTime>='"+beginDate+"' " +
				"and returnform.acceptTime<='"+endDate+"' "+hql2+
				"group by data.dataCode,data.dataItem,data.priority order by data.priority";
		return dao.find(hql,false);
	}
	/**
	 * 外退统计表面板二中查询产品系列得到的产品列表
	 * @param startMonth 月份
	 * @param areaId 地区ID
	 * @return List
	 * @throws FindDataException 
	 */
	public List getProductPropertyList(String startMonth,
			String areaId,IPublicDAO dao) throws FindDataException{
		String beginDate=startMonth+"-1";
		String endDate=startMonth+"-"+Tools.createMaxDay(startMonth);
		String hql2 = "";
		if(areaId == null || areaId.equals("0") || areaId.equals("")){
			
		}else{
			String subSql=ErpCommon.createAreas(areaId,dao);
			hql2=" and client.area in ("+subSql+")";
		}
		// Single-month query grouped by productProperty; each row holds summed amount, then
		// property.
		String hql="SELECT sum(price.amount),product.productProperty " +
				"FROM SellReturnWorkForm as returnform,SellProductPrice " +
				"as price,BaseProduct as product,CrmClientInfo as client " +
				"where  returnform.returnId=price.formId and returnform.state='0' " +
				"and price.formType='1' and price.isReturn='1' and price.productId=product.productId and " +
				"returnform.clientId=client.clientId and client.state='0' " +
				"and returnform.acceptTime>='"+beginDate+"' and returnform.acceptTime <= '"+endDate+"' "+hql2+
				" group by product.productProperty order by product.productProperty";
		return dao.find(hql,false);
	
	}
	/**
	 * 外退统计表面板二中查询产品型号
	 * @param startMonth 月份
	 * @param areaId 地区ID
	 * @throws FindDataException 
	 */
	public List getProductSubjectList(String startMonth,
			String areaId,IPublicDAO dao) throws FindDataException{
		String beginDate=startMonth+"-1";
		String endDate=startMonth+"-"+Tools.createMaxDay(startMonth);
		String hql2 = "";
		if(areaId == null || areaId.equals("0") || areaId.equals("")){
			
		}else{
			String subSql=ErpCommon.createAreas(areaId,dao);
			hql2=" and client.area in ("+subSql+")";
		}
		// Uses the same subject grouping as getAllProductSubjectList, but limited to the one month
		// in startMonth.
		String hql="SELECT sum(price.amount),data.dataItem,data.dataCode " +
			"FROM SellReturnWorkForm as returnform,SellProductPrice as price," +
			"SysDataList as data,BaseProduct as product,CrmClientInfo as client " +
			"where returnform.returnId=price.formId and returnform.state='0' and price.formType='1' and price.isReturn='1' and price.productId=product.productId and " +
			"returnform.clientId=client.clientId and client.state='0' " +
			" and product.productSubject=data.dataCode " +
			"and data.dataTypeCode='productSubject' and data.state='0' and returnform.acceptTime>='"+beginDate+"' " +
			"and returnform.acceptTime<='"+endDate+"' "+hql2+
			"group by data.dataCode,data.dataItem,data.priority order by data.priority";
		return dao.find(hql,false);
	}
}
