/*
 * Query builders for the external return statistics panel and the client ranking. Each query keeps
 * only return forms with state '0'; the three amount queries also join price lines with formType
 * '1' and isReturn '1'. acceptTime is bounded by the two given strings, compared as they are with
 * no end-of-day suffix. The two area-based methods turn a non-empty, non-'0' areaId into an in
 * (...) filter through ErpCommon.createAreas, while the two client-based methods filter on one
 * clientId instead. Results come straight from dao.find as rows in select order.
 */
package com.solravex.erp.report.returnWork.dao;

import com.solravex.util.Common;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportOutReturnClientTotalDAO extends PublicDAO {
	/**
	 * 外退统计表面板一中查询所有的客户名称得到的产品列表
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param areaId 地区
	 * @return List
	 * @throws FindDataException 
	 */
	public List getAllProductSubjectList(String startTime,String endTime,
			String areaId,IPublicDAO dao) throws FindDataException{
		String hql2 = "";
		// A null, empty or '0' areaId means all areas and leaves hql2 empty; otherwise the text
		// that ErpCommon.createAreas returns for this area is placed inside in (...).
		if(areaId == null || areaId.equals("0") || areaId.equals("")){
			
		}else{
			String subSql=ErpCommon.createAreas(areaId,dao);
			hql2=" and client.area in ("+subSql+") ";
		}
		// Amounts are grouped by productSubject through SysDataList entries of type
		// productSubject, ordered by the list's priority. A subject with no data entry of state
		// '0' drops out of the join.
		String hql="SELECT sum(price.amount),data.dataItem,data.dataCode " +
					"FROM SellReturnWorkForm as returnform," +
					"SellProductPrice as price,SysDataList as data,BaseProduct as product," +
					"CrmClientInfo as client " +
					"where returnform.returnId=price.formId and returnform.state='0' " +
					"and price.formType='1' and price.isReturn='1' and price.productId=product.productId " +
					"and returnform.clientId=client.clientId and client.state='0' " +
					" and product.productSubject=data.dataCode " +
					"and data.dataTypeCode='productSubject' and data.state='0' and returnform.acceptTime>='"+Common.escapeQuote(startTime)+"' " +
					"and returnform.acceptTime<='"+Common.escapeQuote(endTime)+"' "+hql2+
					" group by data.dataCode,data.dataItem,data.priority order by data.priority";
		return dao.find(hql,false);
	}
	/**
	 * 外退统计表面板一的查询条件为产品系列时查询产品系列的列表
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param clientId 客户ID
	 * @return List
	 * @throws FindDataException 
	 */
	public List getProductSubjectList(String startTime,String endTime,String clientId,IPublicDAO dao) throws FindDataException{
		// Uses the same subject grouping as above, but for one client, and adds summed subTotal as
		// a fourth column.
		String hql="SELECT sum(price.amount),data.dataItem,data.dataCode," +
				"sum(price.subTotal) " +
			"FROM SellReturnWorkForm as returnform,SellProductPrice as price," +
			"SysDataList as data,BaseProduct as product " +
			"where returnform.returnId=price.formId and " +
			"returnform.state='0' and price.formType='1' and price.isReturn='1' and price.productId=product.productId and  " +
			"product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' and " +
			"returnform.acceptTime>='"+Common.escapeQuote(startTime)+"' and returnform.acceptTime<='"+Common.escapeQuote(endTime)+"' and " +
			"returnform.clientId='"+Common.escapeQuote(clientId)+"' " +
			"group by data.dataCode,data.dataItem,data.priority order by data.priority";
		return dao.find(hql,false);
	}
	/**
	 * 外退统计表面板一中查询产品系列得到的产品列表
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param clientId  客户ID
	 * @return List
	 * @throws FindDataException 
	 */
	public List getProductPropertyList(String startTime,String endTime,
			String clientId,IPublicDAO dao) throws FindDataException{
		// Groups by productProperty directly, without the data list join. Each row holds summed
		// amount, property and summed subTotal.
		String hql="SELECT sum(price.amount),product.productProperty," +
				"sum(price.subTotal) FROM SellReturnWorkForm " +
				"as returnform,SellProductPrice as price," +
				"BaseProduct as product " +
				"where returnform.returnId=price.formId and " +
				"returnform.state='0' and price.formType='1' and price.isReturn='1' and price.productId=product.productId " +
				"and returnform.acceptTime>='"+Common.escapeQuote(startTime)+"' and returnform.acceptTime <= '"+Common.escapeQuote(endTime)+"' " +
				"and returnform.clientId='"+Common.escapeQuote(clientId)+"' " +
				"group by product.productProperty " +
				"order by product.productProperty";
		return dao.find(hql,false);
	}
	/**
	 * 客户退货排行查询所有客户
	 * @param beginDate 开始日期
	 * @param endDate 结束日期
	 * @param areaId 地区ID
	 * @return List
	 * @throws FindDataException 
	 */
	public List getClientList(String beginDate,String endDate,String areaId,IPublicDAO dao) throws FindDataException{
		String hql2 = "";
		if(areaId == null || areaId.equals("0") || areaId.equals("")){
			
		}else{
			String subSql=ErpCommon.createAreas(areaId,dao);
			hql2=" and client.area in ("+subSql+") ";
		}
		// Counts return forms per client without touching price lines, so each form is counted
		// once. area is in the group by so it can serve as a secondary sort after the count
		// (descending), followed by full name.
		String hql="SELECT client.clientId,client.glideNo,client.fullName,count(returnform.returnId) "+
      		 	"FROM SellReturnWorkForm as returnform,CrmClientInfo as client "+
      		 	"where returnform.state='0' and returnform.clientId=client.clientId and client.state='0' and " +
      		 	"returnform.acceptTime>='"+Common.escapeQuote(beginDate)+"' and returnform.acceptTime<='"+Common.escapeQuote(endDate)+"' "+hql2+
      		 	" group by client.clientId,client.glideNo,client.fullName,client.area order by count(returnform.returnId) desc,client.area,client.fullName ";
		return dao.find(hql,false);
	}
}
