/*
 * Lists individual external return lines for a detail register: each price line of a return form
 * with its client, acceptance time, product, amount, return type label and remark. Filters are
 * added in a fixed order: area, date range and optional reason first, then client and product
 * property, then the sort.
 */
package com.solravex.erp.report.returnWork.dao;

import com.solravex.util.Common;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ReportOutReturnDetailDAO extends PublicDAO {
	/**
	 * 外退货登记表取得数据
	 * @param arid 地区Id
	 * @param clientId 客户Id
	 * @param year 开始日期
	 * @param month 结束日期
	 * @param reason 退货原因
	 * @return <List>
	 * @throws FindDataException 
	 * @throws UnsupportedEncodingException 
	 */
	public List<?> getReturnDetailList(String arid,String clientId,
			String year,String month,String reason,
			String productProperty,IPublicDAO dao) throws FindDataException, UnsupportedEncodingException{
		String hql2 = "";
		// A null, empty or '0' value means no area filter; otherwise ErpCommon.createAreas
		// supplies the contents of in (...).
		if(arid == null || arid.equals("0") || arid.equals("")){
			
		}else{
			String subSql=ErpCommon.createAreas(arid,dao);
			hql2=" and client.area in ("+subSql+") ";
		}
		// year is the lower acceptTime bound and month the upper one, both compared with no time
		// of day added. The return type label comes from SysDataList entries of type returnType.
		String hql="select returnform.glideNo ,client.fullName ," +
				"returnform.acceptTime ,product.productName ,price.amount ," +
				"dataList.dataItem ,returnform.remark ,returnform.returnId " +
				"from SellProductPrice as price,SellReturnWorkForm " +
				"as returnform,BaseProduct as product," +
				"SysDataList as dataList,CrmClientInfo as client " +
				"where returnform.state='0' and client.state='0' and price.isReturn='1' and price.formType='1' " +
				"and  returnform.returnId=price.formId  and  client.clientId=returnform.clientId  " +
				"and price.productId=product.productId " +
				"and dataList.state='0' and dataList.dataTypeCode='returnType' " +
				"and returnform.returnType=dataList.dataCode "
			+hql2 +" and returnform.acceptTime>='"+Common.escapeQuote(year)+"' and returnform.acceptTime<='"+Common.escapeQuote(month)+"' ";
		// A given reason rebuilds the whole query with an extra reasonType condition. This step
		// must stay before the client and property appends, because a rebuild after them would
		// drop those conditions.
		if(reason!=null && !reason.equals("")){
			hql="select returnform.glideNo ,client.fullName ," +
					"returnform.acceptTime ,product.productName ,price.amount ," +
					"dataList.dataItem ,returnform.remark ,returnform.returnId " +
					"from SellProductPrice as price,SellReturnWorkForm " +
					"as returnform,BaseProduct as product," +
					"SysDataList as dataList,CrmClientInfo as client " +
					"where returnform.state='0' and client.state='0' and price.isReturn='1' and price.formType='1' and " +
					" returnform.returnId=price.formId  and  client.clientId=returnform.clientId  " +
					"and price.productId=product.productId " +
					"and dataList.state='0' and dataList.dataTypeCode='returnType' " +
					"and returnform.returnType=dataList.dataCode "
				+hql2 +" and returnform.acceptTime>='"+Common.escapeQuote(year)+"' and returnform.acceptTime<='"+Common.escapeQuote(month)+"'  "
				+"and returnform.reasonType='"+Common.escapeQuote(reason)+"'";
		}
		if(clientId!=null && !clientId.equals("")){
			hql=hql+" and client.clientId='"+Common.escapeQuote(clientId)+"'";
		}
		// '0' is treated like empty and adds no product property filter.
		if(productProperty!=null && !productProperty.equals("") && !productProperty.equals("0")){
			hql=hql+" and product.productProperty='"+Common.escapeQuote(productProperty)+"'";
		}
		// Sorting by returnId after time and glideNo keeps the lines of one form together in a
		// fixed order.
		hql=hql+" order by returnform.acceptTime,returnform.glideNo,returnform.returnId";
		return dao.find(hql,false);
	}

}
