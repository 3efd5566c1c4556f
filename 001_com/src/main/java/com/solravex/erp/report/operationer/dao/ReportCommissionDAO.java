/*
 * Holds the HQL lookups for a per-client commission breakdown of one operationer's sales. Every
 * method takes a settleAccountType: "0" filters orders on acceptTime, and any other value filters
 * on factDeliverTime. Only count and amount queries with state='0' filters are run, and each
 * returns the raw rows or a single value from the IPublicDAO passed in. Callers open and close
 * that DAO's session themselves, since these methods never touch it.
 */
package com.solravex.erp.report.operationer.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportCommissionDAO extends PublicDAO {

	/**
	 * Returns one row per client of the operationer, laid out as glideNo, clientId, fullName,
	 * order count, order money sum and fact money sum, ordered by count descending and then by
	 * name. A null settleAccountType throws NullPointerException at the equals call, and the same
	 * holds for every method here.
	 */
	public List<?> getOrderFormCount(String startTime,String endTime,String operationerId,IPublicDAO dao,String settleAccountType) throws FindDataException{
		List<?> list = null;
		String hsql = "" ;
		if(settleAccountType.equals("0")){
			hsql = "SELECT client.glideNo,client.clientId,client.fullName,COUNT(orderform.billId),SUM(orderform.orderMoney),SUM(orderform.factMoney) from " +
					" SellOrderForm as orderform ,CrmClientInfo as client where orderform.state='0' and " +
					" orderform.clientId=client.clientId and orderform.operationer='"+Common.escapeQuote(operationerId)+"' " +
					" and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' " +
					" and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' " +
					" group by client.clientId,client.glideNo,client.fullName  order by count(orderform.billId) desc, " +
					" client.fullName";
		}else{
			// In delivery mode the end bound gets " 23:59:59" added, so deliveries later in the
			// day on the end date still fall inside the range; the acceptTime branch compares
			// against the bare end string.
			hsql = "SELECT client.glideNo,client.clientId,client.fullName,COUNT(orderform.billId),SUM(orderform.orderMoney),SUM(orderform.factMoney) from " +
					" SellOrderForm as orderform ,CrmClientInfo as client where orderform.state='0' and " +
					" orderform.clientId=client.clientId and orderform.operationer='"+Common.escapeQuote(operationerId)+"' " +
					" and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' " +
					" and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' " +
					" group by client.clientId,client.glideNo,client.fullName  order by count(orderform.billId) desc, " +
					" client.fullName";
		}
		list = dao.find(hsql, false);
		return list;
	}
	
	/**
	 * Returns one row of fact money and commission percentage for each matching order of one
	 * client, for the given salesman, leaving out orders whose flowState is '5'. The join is on
	 * clientId with the salesman filter, so if the commission table holds two rows for the same
	 * client and salesman, each order comes back twice.
	 */
	public List<?> getClientCommission(String startTime,String endTime,String userId,String clientId,IPublicDAO dao,String settleAccountType) throws FindDataException{
		List<?> list = null;
		String hsql = "";
		if(settleAccountType.equals("0")){
			
			hsql = "SELECT orderForm.factMoney,comm.commission FROM SellOrderForm as orderForm ,CrmSalesmanCommission as comm " +
					"WHERE orderForm.clientId = comm.clientId and (comm.salesmanId = '"+Common.escapeQuote(userId)+"') " +
					"AND (orderForm.acceptTime <= '"+Common.escapeQuote(endTime)+"') AND (orderForm.state = '0') AND (orderForm.flowState!='5') AND ('"+Common.escapeQuote(startTime)+"' <= orderForm.acceptTime) " +
					" and comm.clientId='"+Common.escapeQuote(clientId)+"' ";
		}else{
			hsql = "SELECT orderForm.factMoney,comm.commission FROM SellOrderForm as orderForm ,CrmSalesmanCommission as comm " +
					"WHERE orderForm.clientId = comm.clientId and (comm.salesmanId = '"+Common.escapeQuote(userId)+"') " +
					"AND (orderForm.factDeliverTime <= '"+Common.escapeQuote(endTime)+" 23:59:59') AND (orderForm.state = '0') AND (orderForm.flowState!='5') AND ('"+Common.escapeQuote(startTime)+"' <= orderForm.factDeliverTime) " +
					" and comm.clientId='"+Common.escapeQuote(clientId)+"' ";
		}
		list = dao.find(hsql, false);
		return list;
	}
	
	/**
	 * Counts the SellOrderFormToothList rows on one client's live orders in the range, returned as
	 * a string. There is no operationer filter, so orders entered by any operationer are counted.
	 * The null return only happens if find gives back an empty list.
	 */
	public String getToothCount(String startTime,String endTime, String clientId,IPublicDAO dao,String settleAccountType) throws FindDataException{
		String hsql = "";
		if(settleAccountType.equals("0")){
			hsql = "SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list " +
				  "WHERE  orderForm.billId = list.orderFormId AND  (orderForm.clientId = '"+Common.escapeQuote(clientId)+"') AND (orderForm.state = '0') " +
				  "AND ('"+Common.escapeQuote(startTime)+"' <= orderForm.acceptTime) AND (orderForm.acceptTime <= '"+Common.escapeQuote(endTime)+"')" ;
		}else{
			hsql = "SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list " +
			"WHERE  orderForm.billId = list.orderFormId AND  (orderForm.clientId = '"+Common.escapeQuote(clientId)+"') AND (orderForm.state = '0') " +
			"AND ('"+Common.escapeQuote(startTime)+"' <= orderForm.factDeliverTime) AND (orderForm.factDeliverTime <= '"+Common.escapeQuote(endTime)+" 23:59:59')";
		}
		List<?> list = null;
		list = dao.find(hsql, false);
		if(list.size()>0){
			return list.get(0).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * Same count as getToothCount, limited to lines whose product has the given productSubject
	 * code.
	 */
	public String getToothCountByProductSubject(String startTime,String endTime, String clientId,String productSubject,IPublicDAO dao,String settleAccountType) throws FindDataException{
		String hsql = "" ;
		if(settleAccountType.equals("0")){
			hsql = "SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list,BaseProduct as product " +
					"WHERE  (orderForm.billId = list.orderFormId) AND (list.productId=product.productId) AND  (orderForm.clientId = '"+Common.escapeQuote(clientId)+"') AND (orderForm.state = '0') " +
					"AND ('"+Common.escapeQuote(startTime)+"' <= orderForm.acceptTime) AND (orderForm.acceptTime <= '"+Common.escapeQuote(endTime)+"') AND (product.productSubject='"+Common.escapeQuote(productSubject)+"')";
		}else{
			hsql = "SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list,BaseProduct as product " +
			"WHERE  (orderForm.billId = list.orderFormId) AND (list.productId=product.productId) AND  (orderForm.clientId = '"+Common.escapeQuote(clientId)+"') AND (orderForm.state = '0') " +
			"AND ('"+Common.escapeQuote(startTime)+"' <= orderForm.factDeliverTime) AND (orderForm.factDeliverTime <= '"+Common.escapeQuote(endTime)+" 23:59:59') AND (product.productSubject='"+Common.escapeQuote(productSubject)+"')";
		}
		List<?> list = null;
		list = dao.find(hsql, false);
		if(list.size()>0){
			return list.get(0).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * Unlike the other methods, operationerId comes first here. The method returns the sum of
	 * price.amount, the subject name and the subject code for each product subject the operationer
	 * sold in the range, ordered by the subject's priority. Only employees with isByJob='1', and
	 * only active clients, users, employees and dictionary entries, are counted. Because every
	 * join is an inner join, subjects with no sales in the range produce no row.
	 */
	public List<?> getAllProductSubjectList(String operationerId,String startTime,String endTime,IPublicDAO dao,String settleAccountType) throws FindDataException{
		List<?> list = null;
		String hsql = "";
		if(settleAccountType.equals("0")){
			hsql = "SELECT sum(price.amount),data.dataItem,data.dataCode FROM " +
			" SellOrderForm as orderform," +
			" SellProductPrice as price," +
			" SysDataList as data," +
			" BaseProduct as product," +
			" CrmClientInfo as client," +
			" EmployeeBaseInfo as em," +
			" SysUser as su " +
			" where orderform.state='0' and price.formType='0' and client.state='0' and data.state='0' and  " +
			" orderform.state='0' and em.state='0' and su.state='0' and " +
			" em.isByJob='1' and orderform.billId=price.formId and price.productId=product.productId and " +
			" orderform.clientId=client.clientId and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' " +
			" and orderform.operationer=su.userId and su.employeeId=em.employeeId  " +
			" and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' " +
			" and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' " +
			" and orderform.operationer='"+Common.escapeQuote(operationerId)+"' " +
			" group by data.dataCode,data.dataItem,data.priority order by data.priority";
		}else{
			hsql = "SELECT sum(price.amount),data.dataItem,data.dataCode FROM " +
			" SellOrderForm as orderform," +
			" SellProductPrice as price," +
			" SysDataList as data," +
			" BaseProduct as product," +
			" CrmClientInfo as client," +
			" EmployeeBaseInfo as em," +
			" SysUser as su " +
			" where orderform.state='0' and price.formType='0' and client.state='0' and data.state='0' and  " +
			" orderform.state='0' and em.state='0' and su.state='0' and " +
			" em.isByJob='1' and orderform.billId=price.formId and price.productId=product.productId and " +
			" orderform.clientId=client.clientId and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' " +
			" and orderform.operationer=su.userId and su.employeeId=em.employeeId  " +
			" and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' " +
			" and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' " +
			" and orderform.operationer='"+Common.escapeQuote(operationerId)+"' " +
			" group by data.dataCode,data.dataItem,data.priority order by data.priority";
		}
		// Rows are [amount sum, dataItem, dataCode]; the code in index 2 is the key a caller can
		// use to match getProductSubjectList rows to these.
		list = dao.find(hsql, false);
		return list;
	
	}
	
	/**
	 * Returns one row of amount sum and productProperty for each product property sold to one
	 * client in the range. The employeeId argument is compared with su.userId, so it must be a
	 * user id. Unlike the subject queries, this one does not apply an isByJob or employee state
	 * filter.
	 */
	public List<?> getProductPropertyList(String startTime,String endTime,String employeeId,String clientId,IPublicDAO dao,String settleAccountType) throws FindDataException{
		List<?> list = null;
		String hsql = "";
		if(settleAccountType.equals("0")){
			hsql = "SELECT sum(price.amount),product.productProperty FROM " +
			" SellOrderForm as orderform," +
			" SellProductPrice as price," +
			" BaseProduct as product," +
			" CrmClientInfo as client," +
			" EmployeeBaseInfo as em," +
			" SysUser as su " +
			" where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and " +
			" price.productId=product.productId and " +
			" orderform.clientId=client.clientId and client.state='0' and " +
			"  orderform.acceptTime>='"+ Common.escapeQuote(startTime) + "' and orderform.acceptTime<='"+ Common.escapeQuote(endTime) + "' " +
			" and su.userId='" + Common.escapeQuote(employeeId) + "' and orderform.operationer=su.userId and client.clientId='"+Common.escapeQuote(clientId) +"' and  " +
			" su.employeeId=em.employeeId ";
		}else{
			hsql = "SELECT sum(price.amount),product.productProperty FROM " +
			" SellOrderForm as orderform," +
			" SellProductPrice as price," +
			" BaseProduct as product," +
			" CrmClientInfo as client," +
			" EmployeeBaseInfo as em," +
			" SysUser as su " +
			" where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and " +
			" price.productId=product.productId and " +
			" orderform.clientId=client.clientId and client.state='0' and " +
			"  orderform.factDeliverTime>='"+ Common.escapeQuote(startTime) + "' and orderform.factDeliverTime<='"+ Common.escapeQuote(endTime) + " 23:59:59' " +
			" and su.userId='" + Common.escapeQuote(employeeId) + "' and orderform.operationer=su.userId and client.clientId='"+Common.escapeQuote(clientId) +"' and  " +
			" su.employeeId=em.employeeId ";
		}
		// The grouping is appended after the branch, so both date modes share it; it turns the
		// joined price lines into one sum per property.
		hsql += " group by product.productProperty order by product.productProperty";
		list = dao.find(hsql, false);
		return list;
	
	}

	
	/**
	 * A per-client version of getAllProductSubjectList with the same row layout and priority
	 * order. A subject this client did not buy from the operationer has no row, so callers must
	 * treat a missing dataCode as zero.
	 */
	public List<?> getProductSubjectList(String startTime, String endTime, String operationerId,String clientId,IPublicDAO dao,String settleAccountType) throws FindDataException {
		List<?> list = null;
		String hsql = "";
		if(settleAccountType.equals("0")){
			hsql = "SELECT sum(price.amount),data.dataItem,data.dataCode FROM " +
			" SellOrderForm as orderform," +
			" SellProductPrice as price," +
			" SysDataList as data," +
			" BaseProduct as product," +
			" CrmClientInfo as client," +
			" EmployeeBaseInfo as em," +
			" SysUser as su " +
			" where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and " +
			" orderform.clientId=client.clientId and client.state='0'  " +
			" and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' " +
			" and orderform.acceptTime>='"+Common.escapeQuote(startTime)+"' " +
			" and orderform.acceptTime<='"+Common.escapeQuote(endTime)+"' " +
			" and orderform.operationer='"+Common.escapeQuote(operationerId)+"' " +
			" and em.isByJob='1'  " +
			" and orderform.operationer=su.userId and  " +
			" su.employeeId=em.employeeId and client.clientId='"+ Common.escapeQuote(clientId) + "' " +
			" group by data.dataCode,data.dataItem,data.priority order by data.priority";
		}else{
			hsql = "SELECT sum(price.amount),data.dataItem,data.dataCode FROM " +
			" SellOrderForm as orderform," +
			" SellProductPrice as price," +
			" SysDataList as data," +
			" BaseProduct as product," +
			" CrmClientInfo as client," +
			" EmployeeBaseInfo as em," +
			" SysUser as su " +
			" where orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and " +
			" orderform.clientId=client.clientId and client.state='0'  " +
			" and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and data.state='0' " +
			" and orderform.factDeliverTime>='"+Common.escapeQuote(startTime)+"' " +
			" and orderform.factDeliverTime<='"+Common.escapeQuote(endTime)+" 23:59:59' " +
			" and orderform.operationer='"+Common.escapeQuote(operationerId)+"' " +
			" and em.isByJob='1'  " +
			" and orderform.operationer=su.userId and  " +
			" su.employeeId=em.employeeId and client.clientId='"+ Common.escapeQuote(clientId) + "' " +
			" group by data.dataCode,data.dataItem,data.priority order by data.priority";
		}
		list = dao.find(hsql, false);
		return list;
	}
	
	/**
	 * Reads the commission percentage set for one client and salesman pair. It returns 0 when no
	 * row exists or the value is null, and only the first row is used if there are several. A
	 * value that is not a whole number, such as "5.5", makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public int getOperatonerCommission(String clientId,String operationerId,IPublicDAO dao) throws FindDataException{
		String hsql = "select po.commission from CrmSalesmanCommission as po where po.clientId='"+Common.escapeQuote(clientId)+"' and po.salesmanId='"+Common.escapeQuote(operationerId)+"'";
		List<?> list = dao.find(hsql, false);
		if(list.size()>0&&list.get(0)!=null){
			return Integer.parseInt(list.get(0).toString());
		}else{
			return 0;
		}
	}
	
}
