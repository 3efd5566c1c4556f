/*
 * Builds query strings for operator totals, tooth counts, commission rows and product amount sums
 * over SellOrderForm rows with state '0'. Every method takes settleAccountType and calls equals on
 * it, so it must not be null. With "0" it filters on acceptTime and uses the end value as given.
 * Any other value filters on factDeliverTime and appends " 23:59:59" to the end value, so the
 * whole last day counts. Single counts come back as the first row's string, or null when the
 * result is empty. List methods return the raw rows from the IPublicDAO argument.
 */
package com.solravex.erp.report.operationer.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportOperationerTotalDAO extends PublicDAO {
	public List<?> getOrderFormCount(String startTime,String endTime,IPublicDAO dao,String settleAccountType)
			throws FindDataException {
		StringBuffer sql = new StringBuffer();
		//settleAccountType 为 "0" 时按 acceptTime 统计, 否则按 factDeliverTime 统计(含结束日当天)
		if(settleAccountType.equals("0")){
			// Covers all operators at once, with no operator filter. Each row has six columns:
			// employee number, userId, name, order count, sum of orderMoney and sum of factMoney.
			sql.append("SELECT employee.number,user.userId,employee.employeeName,COUNT(orderForm.billId),SUM(orderForm.orderMoney),SUM(orderForm.factMoney) FROM SellOrderForm as orderForm ,SysUser as user,EmployeeBaseInfo as employee WHERE (orderForm.state='0') AND (orderForm.operationer = user.userId) AND (user.employeeId = employee.employeeId) AND ('");
			sql.append(Common.escapeQuote(startTime)).append("' <=orderForm.acceptTime) AND (orderForm.acceptTime<= '")
				.append(Common.escapeQuote(endTime)).append("') ");
		}else{
			sql.append("SELECT employee.number,user.userId,employee.employeeName,COUNT(orderForm.billId),SUM(orderForm.orderMoney),SUM(orderForm.factMoney) FROM SellOrderForm as orderForm ,SysUser as user,EmployeeBaseInfo as employee WHERE (orderForm.state='0') AND (orderForm.operationer = user.userId) AND (user.employeeId = employee.employeeId) AND ('");
			// A date-only end value becomes that date followed by 23:59:59. An order delivered
			// late on the last day still satisfies the upper bound, which a bare date compared as
			// a timestamp would exclude.
			sql.append(Common.escapeQuote(startTime)).append("' <=orderForm.factDeliverTime) AND (orderForm.factDeliverTime<= '")
				.append(Common.escapeQuote(endTime)).append(" 23:59:59') ");
		}
		
		
		// Shared by both branches. It sorts operators by order count, highest first, with ties
		// broken by name.
		sql.append("GROUP BY user.userId,employee.number, employee.employeeName ORDER BY COUNT(orderForm.billId) desc,employee.employeeName");
		
		return dao.find(sql.toString(), false);

	}
	
	public String getToothCount(String startTime,String endTime,String userId,IPublicDAO dao,String settleAccountType)throws FindDataException{
		StringBuffer sql = new StringBuffer();
		if(settleAccountType.equals("0")){
			// Counts tooth-list rows for one operator, one per listId, over the chosen date
			// column.
			sql.append("SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list WHERE " +
				" orderForm.billId = list.orderFormId AND " +
				" (orderForm.operationer = '").append(userId).append("') AND (orderForm.state = '0') AND ('")
				.append(startTime).append("' <= orderForm.acceptTime) AND (orderForm.acceptTime <= '")
				.append(endTime).append("')");
		}else{  
			//统计的是周期内实发 牙位数
			sql.append("SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list WHERE " +
					" orderForm.billId = list.orderFormId AND " +
					" (orderForm.operationer = '").append(userId).append("') AND (orderForm.state = '0') AND ('")
					.append(startTime).append("' <= orderForm.factDeliverTime) AND (orderForm.factDeliverTime <= '")
					.append(endTime).append(" 23:59:59')");
		}
		List<?> list = dao.find(sql.toString(), false);
		if(list.size()>0){
			// COUNT without GROUP BY returns a single row, so an operator with no teeth in range
			// gets "0". The null branch is reached only if find returns nothing.
			return list.get(0).toString();
		}else{
			return null;
		}
	}
	
	/**
	 * 根据产品的材料类型 获取个牙位数
	 * @param startTime
	 * @param endTime
	 * @param userId
	 * @param productSubject
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public String getToothCountByProductSubject(String startTime,String endTime,String userId,String productSubject,IPublicDAO dao,String settleAccountType)throws FindDataException{
		StringBuffer sql = new StringBuffer();
		if(settleAccountType.equals("0")){
			// The same count as getToothCount, with a join to BaseProduct so that only teeth whose
			// product has the given productSubject are counted.
			sql.append("SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list,BaseProduct as product" +
				" WHERE  (orderForm.billId = list.orderFormId) AND " +
				"(list.productId=product.productId) AND  (orderForm.operationer = '").append(userId).append("') AND " +
				"(orderForm.state = '0') AND ('")
				.append(startTime).append("' <= orderForm.acceptTime) AND (orderForm.acceptTime <= '")
				.append(endTime).append("') AND (product.productSubject='").append(productSubject).append("')");
		}else{
			sql.append("SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list,BaseProduct as product" +
					" WHERE  (orderForm.billId = list.orderFormId) AND " +
					"(list.productId=product.productId) AND  (orderForm.operationer = '").append(userId).append("') AND " +
					"(orderForm.state = '0') AND ('")
					.append(startTime).append("' <= orderForm.factDeliverTime) AND (orderForm.factDeliverTime <= '")
					.append(endTime).append(" 23:59:59') AND (product.productSubject='").append(productSubject).append("')");
		}
		
		List<?> list = dao.find(sql.toString(), false);
		if(list.size()>0){
			return list.get(0).toString();
		}else{
			return null;
		}
	}
	/**
	 * 计算出 各个客户的 提成百分比
	 * @param startTime
	 * @param endTime
	 * @param userId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getClientCommission(String startTime,String endTime,String userId,IPublicDAO dao,String settleAccountType)throws FindDataException{
		
		StringBuffer sql = new StringBuffer();
					
		// Returns one (factMoney, commission) pair per matching order, with no summing. Orders
		// join CrmSalesmanCommission by clientId for the given salesman, and orders whose
		// flowState is '5' are left out. If a client has several commission rows for that
		// salesman, each order appears once per row.
		if(settleAccountType.equals("0")){
			sql.append("SELECT orderForm.factMoney,comm.commission FROM SellOrderForm as orderForm ," +
					"CrmSalesmanCommission as comm WHERE " +
					"orderForm.clientId = comm.clientId and (comm.salesmanId = '")
					.append(userId).append("') AND (orderForm.acceptTime <= '")
					.append(Common.escapeQuote(endTime)).append("') AND (orderForm.state = '0') AND (orderForm.flowState!='5') AND ('")
					.append(Common.escapeQuote(startTime)).append("' <= orderForm.acceptTime)");
		}else{
			sql.append("SELECT orderForm.factMoney,comm.commission FROM SellOrderForm as orderForm ," +
					"CrmSalesmanCommission as comm WHERE " +
					"orderForm.clientId = comm.clientId and (comm.salesmanId = '")
					.append(userId).append("') AND (orderForm.factDeliverTime <= '")
					.append(Common.escapeQuote(endTime)).append(" 23:59:59') AND (orderForm.state = '0') AND (orderForm.flowState!='5') AND ('")
					.append(Common.escapeQuote(startTime)).append("' <= orderForm.factDeliverTime)");
		}
		
		return dao.find(sql.toString(), false);
	}
	/**
	 * 获取所有区域中各产品的统计情况
	 * @param startTime
	 * @param endTime
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getAllProductSubjectList(String startTime,String endTime,IPublicDAO dao,String settleAccountType)throws FindDataException{
		StringBuffer sql = new StringBuffer();
		if(settleAccountType.equals("0")){
			// Sums price.amount per material type over the whole company. Only price rows with
			// formType '0', active clients, active data items of type 'productSubject', and
			// operators whose user and employee have state '0' and isByJob '1' are included.
			// priority appears in GROUP BY because the rows are ordered by it. Columns are sum,
			// item name and item code.
			sql.append("SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price," +
			"SysDataList as data,BaseProduct as product,CrmClientInfo as client,EmployeeBaseInfo as em,SysUser as su where " +
			"orderform.state='0' and price.formType='0' and client.state='0' and data.state='0' and " +
			" orderform.state='0' and em.state='0' and su.state='0' and em.isByJob='1' and " +
			"orderform.billId=price.formId and price.productId=product.productId and orderform.clientId=" +
			"client.clientId and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and " +
			"orderform.operationer=su.userId and su.employeeId=em.employeeId and orderform.acceptTime>='")
			.append(Common.escapeQuote(startTime)).append("' and orderform.acceptTime<='").append(Common.escapeQuote(endTime))
			.append("' group by data.dataCode,data.dataItem,data.priority order by data.priority");
		}else{
			sql.append("SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price," +
			"SysDataList as data,BaseProduct as product,CrmClientInfo as client,EmployeeBaseInfo as em,SysUser as su where " +
			"orderform.state='0' and price.formType='0' and client.state='0' and data.state='0' and " +
			" orderform.state='0' and em.state='0' and su.state='0' and em.isByJob='1' and " +
			"orderform.billId=price.formId and price.productId=product.productId and orderform.clientId=" +
			"client.clientId and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and " +
			"orderform.operationer=su.userId and su.employeeId=em.employeeId and orderform.factDeliverTime>='")
			.append(Common.escapeQuote(startTime)).append("' and orderform.factDeliverTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59'")
			.append(" group by data.dataCode,data.dataItem,data.priority order by data.priority");
		}
			
			
		return dao.find(sql.toString(), false);
	}
	
	/**
	 * 获取指定人员的 产品属性统计情况
	 * @param startTime
	 * @param endTime
	 * @param employeeId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getProductPropertyList(String startTime,String endTime,String employeeId,IPublicDAO dao,String settleAccountType)throws FindDataException{
		StringBuffer sql = new StringBuffer();
			if(settleAccountType.equals("0")){
				// Sums price.amount per productProperty for one user. The employeeId argument is
				// matched against su.userId, so it must be a user id. Unlike
				// getAllProductSubjectList, this query does not filter on em.state or su.state.
				sql.append("SELECT sum(price.amount),product.productProperty FROM SellOrderForm as orderform,SellProductPrice as price," +
			"BaseProduct as product,CrmClientInfo as client,EmployeeBaseInfo as em,SysUser as su where orderform.billId=price.formId " +
			"and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0' and  orderform.acceptTime>='");
				sql.append(Common.escapeQuote(startTime)).append("' and orderform.acceptTime<='").append(Common.escapeQuote(endTime))
			.append("' and su.userId='").append(Common.escapeQuote(employeeId)).append("' and em.isByJob='1' and orderform.operationer=su.userId and su.employeeId=em.employeeId ");
		}else{
			sql.append("SELECT sum(price.amount),product.productProperty FROM SellOrderForm as orderform,SellProductPrice as price," +
			"BaseProduct as product,CrmClientInfo as client,EmployeeBaseInfo as em,SysUser as su where orderform.billId=price.formId " +
			"and orderform.state='0' and price.formType='0' and price.productId=product.productId and orderform.clientId=client.clientId and client.state='0' and  orderform.factDeliverTime>='");
			sql.append(Common.escapeQuote(startTime)).append("' and orderform.factDeliverTime<='").append(Common.escapeQuote(endTime)).append(" 23:59:59'")
			.append(" and su.userId='").append(Common.escapeQuote(employeeId)).append("' and em.isByJob='1' and orderform.operationer=su.userId and su.employeeId=em.employeeId ");
		}
			// Appended after either branch, giving one row per product property in property order.
			sql.append(" group by product.productProperty order by product.productProperty");
		return dao.find(sql.toString(), false);
	}
	/**
	 * Gives the same per-material sums as getAllProductSubjectList, limited to one user matched by
	 * su.userId. Rows keep the same column order (sum, name, code), so they can be paired with the
	 * company-wide rows by dataCode at index 2. GROUP BY and ORDER BY sit inside each branch here
	 * instead of being appended afterwards.
	 */
	public List<?> getProductSubjectList(String startTime,String endTime,String employeeId,IPublicDAO dao,String settleAccountType)throws FindDataException{
		StringBuffer sql = new StringBuffer();
			
			if(settleAccountType.equals("0")){
				sql.append("SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price," +
						"SysDataList as data,BaseProduct as product,CrmClientInfo as client,EmployeeBaseInfo as em," +
						"SysUser as su where " +
						"orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and " +
						"orderform.clientId=client.clientId and client.state='0'  and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and " +
						"data.state='0' and orderform.acceptTime>='")
						.append(Common.escapeQuote(startTime)).append("' and orderform.acceptTime<='").append(Common.escapeQuote(endTime))
						.append("' and su.userId='").append(employeeId)
						.append("' and em.isByJob='1' and orderform.operationer=su.userId and su.employeeId=em.employeeId " +
							" group by data.dataCode,data.dataItem,data.priority order by data.priority");
			}else{
				sql.append("SELECT sum(price.amount),data.dataItem,data.dataCode FROM SellOrderForm as orderform,SellProductPrice as price," +
					"SysDataList as data,BaseProduct as product,CrmClientInfo as client,EmployeeBaseInfo as em," +
					"SysUser as su where " +
					"orderform.billId=price.formId and orderform.state='0' and price.formType='0' and price.productId=product.productId and " +
					"orderform.clientId=client.clientId and client.state='0'  and product.productSubject=data.dataCode and data.dataTypeCode='productSubject' and " +
					"data.state='0' and orderform.factDeliverTime>='")
					.append(Common.escapeQuote(startTime)).append("' and orderform.factDeliverTime<='").append(Common.escapeQuote(endTime))
					.append(" 23:59:59' and su.userId='").append(employeeId)
					.append("' and em.isByJob='1' and orderform.operationer=su.userId and su.employeeId=em.employeeId " +
					" group by data.dataCode,data.dataItem,data.priority order by data.priority");
	
			}
						
			return dao.find(sql.toString(), false);
	}

}
