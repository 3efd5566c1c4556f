/*
 * Builds query strings for per-operator and per-area order statistics over SellOrderForm rows with
 * state '0' and an acceptTime between the start and end strings, both ends inclusive. Every method
 * runs its query through the IPublicDAO argument. Count methods return the first row as a string,
 * or null when the result is empty. getAreaStat returns one row per area, and the two area tooth
 * counts take one of that method's dataCode values. getSubUserByOperationerSubject walks the
 * operator subject tree, collecting user ids into the caller's list.
 */
package com.solravex.erp.report.operationer.dao;

import com.solravex.util.Common;
import com.solravex.erp.base.po.BaseOperationerSubject;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportOperationerAchievementDAO extends PublicDAO {
	/**
	 * 获取指定操作员的订单统计
	 * @param startTime
	 * @param endTime
	 * @param userId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public Object[] getOrderFormCount(String startTime,String endTime, String userId,IPublicDAO dao)
			throws FindDataException {
		// Row columns: employee number, userId, employee name, order count, then the sums of
		// frameworkCount, pegCount, orderMoney and factMoney. startTime, endTime and userId are
		// quote-escaped before they are spliced in.
		StringBuffer sql = new StringBuffer("SELECT employee.number,user.userId,employee.employeeName,COUNT(orderForm.billId),SUM(orderForm.frameworkCount),SUM(orderForm.pegCount),SUM(orderForm.orderMoney),SUM(orderForm.factMoney) FROM SellOrderForm as orderForm ,SysUser as user,EmployeeBaseInfo as employee WHERE (orderForm.state='0') AND (orderForm.operationer = user.userId) AND (user.employeeId = employee.employeeId) AND ('");
			sql.append(Common.escapeQuote(startTime)).append("' <=orderForm.acceptTime) AND (orderForm.acceptTime<= '")
				.append(Common.escapeQuote(endTime)).append("') AND (orderForm.operationer='").append(Common.escapeQuote(userId)).append("')");
		
		// The non-aggregated select columns all appear in GROUP BY. Only the first row is
		// returned, which under this ordering is the group with the most orders.
		sql.append(" GROUP BY user.userId,employee.number, employee.employeeName ORDER BY COUNT(orderForm.billId) desc,employee.employeeName");

		List<?> list = dao.find(sql.toString(), false);
		if (list.size() > 0) {
			// The select lists several columns, so each row is an Object[]. An operator with no
			// orders in range produces no group, and the method returns null.
			return (Object[]) list.get(0);
		} else
			return null;
	}

	//按照订单的录入时间来统计 
	public String getToothCount(String startTime,String endTime,String userId,IPublicDAO dao)throws FindDataException{
		
		// Counts tooth-list rows, not orders, so an order with three tooth rows adds 3 to the
		// total.
		StringBuffer sql = new StringBuffer("SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list WHERE " +
				" orderForm.billId = list.orderFormId AND " +
				" (orderForm.operationer = '").append(userId).append("') AND (orderForm.state = '0') AND ('")
				.append(Common.escapeQuote(startTime)).append("' <= orderForm.acceptTime) AND (orderForm.acceptTime <= '")
				.append(Common.escapeQuote(endTime)).append("')");
		List<?> list = dao.find(sql.toString(), false);
		if(list.size()>0){
			// An aggregate with no GROUP BY yields one row, so an operator with no matches gets
			// "0" rather than null.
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
	public String getToothCountByProductSubject(String startTime,String endTime,String userId,String productSubject,IPublicDAO dao)throws FindDataException{
		
		// The same count as getToothCount, with a join to BaseProduct so that only teeth whose
		// product has the given productSubject are counted.
		StringBuffer sql = new StringBuffer("SELECT COUNT(list.listId) FROM SellOrderForm as orderForm,SellOrderFormToothList as list,BaseProduct as product" +
				" WHERE  (orderForm.billId = list.orderFormId) AND " +
				"(list.productId=product.productId) AND  (orderForm.operationer = '").append(Common.escapeQuote(userId)).append("') AND " +
				"(orderForm.state = '0') AND ('")
				.append(Common.escapeQuote(startTime)).append("' <= orderForm.acceptTime) AND (orderForm.acceptTime <= '")
				.append(Common.escapeQuote(endTime)).append("') AND (product.productSubject='").append(Common.escapeQuote(productSubject)).append("')");
		List<?> list = dao.find(sql.toString(), false);
		if(list.size()>0){
			return list.get(0).toString();
		}else{
			return null;
		}
	}
	/**
	 * 按地区去看各类型的统计
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getAreaStat(String startTime,String endTime,IPublicDAO dao)throws FindDataException{
		
		// dataCode is selected twice so each row has eight columns in the same positions as
		// getOrderFormCount's row. Only areas listed in SysDataList under type 'area' with state
		// '0' that have orders in range appear, sorted by area name.
		StringBuffer sql = new StringBuffer("SELECT dataList.dataCode,dataList.dataCode,dataList.dataItem,COUNT(orderForm.billId),SUM(orderForm.frameworkCount),SUM(orderForm.pegCount),SUM(orderForm.orderMoney),SUM(orderForm.factMoney) " 
				+ "FROM SellOrderForm as orderForm,CrmClientInfo as client,SysDataList as dataList WHERE (orderForm.clientId = client.clientId) and "
				+ "(client.area = dataList.dataCode) and (orderForm.acceptTime <= '").append(Common.escapeQuote(endTime))
				.append("') AND (orderForm.state = '0') AND ('").append(Common.escapeQuote(startTime))
				.append("' <= orderForm.acceptTime) AND (dataList.dataTypeCode = 'area') AND (dataList.state = '0') ")
				.append("GROUP BY dataList.dataCode, dataList.dataItem ORDER BY dataList.dataItem");
		return dao.find(sql.toString(), false);
	}
	
	/**
	 * 根据地区 获取牙位数(对应上面的 getAreaStat() 方法)
	 * @param startTime
	 * @param endTime
	 * @param area
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public String getToothCountByArea(String startTime,String endTime,String area,IPublicDAO dao)throws FindDataException{
		
		// Uses the same joins and filters as getAreaStat, so its figure lines up with that
		// method's row for the area code passed as area.
		StringBuffer sql = new StringBuffer("SELECT COUNT(toothList.listId) FROM SellOrderForm as orderForm , " +
						"CrmClientInfo as client ,SysDataList as dataList,SellOrderFormToothList as toothList WHERE " +
						"orderForm.billId = toothList.orderFormId and client.area = dataList.dataCode and " +
						"orderForm.clientId = client.clientId and (orderForm.acceptTime <= '")
					.append(Common.escapeQuote(endTime)).append("') AND (orderForm.state = '0') AND ('")
					.append(Common.escapeQuote(startTime)).append("' <= orderForm.acceptTime) AND (dataList.dataTypeCode = 'area') AND " +
							"(dataList.state = '0') AND (dataList.dataCode = '")
					.append(area).append("')");
		List<?> list = dao.find(sql.toString(), false);
		if(list.size()>0){
			return list.get(0).toString();
		}else{
			return null;
		}
	}
	
	//根据地区 与 材料类型 获取 各各材料类型 的统计
	public String getToothCountByProductSubjectByArea(String startTime,String endTime,String area,String productSubject,IPublicDAO dao)throws FindDataException{
		
		// Adds the BaseProduct join and a productSubject filter to getToothCountByArea, giving one
		// area's tooth count for one material type.
		StringBuffer sql = new StringBuffer("SELECT COUNT(toothList.listId) FROM SellOrderForm as orderForm , " +
						"CrmClientInfo as client ,SysDataList as dataList,SellOrderFormToothList as toothList," +
						"BaseProduct as product WHERE " +
						"orderForm.billId = toothList.orderFormId and client.area = dataList.dataCode and " +
						"orderForm.clientId = client.clientId and (orderForm.acceptTime <= '")
					.append(Common.escapeQuote(endTime)).append("') AND (orderForm.state = '0') AND ('")
					.append(Common.escapeQuote(startTime)).append("' <= orderForm.acceptTime) AND (dataList.dataTypeCode = 'area') AND " +
							"(dataList.state = '0') AND (dataList.dataCode = '")
					.append(area).append("') and toothList.productId = product.productId and product.productSubject='")
					.append(productSubject).append("'");
		List<?> list = dao.find(sql.toString(), false);
		if(list.size()>0){
			return list.get(0).toString();
		}else{
			return null;
		}
	}
	/**
	 * 根据操作员科目递归获取所有下级科目的用户编码
	 * @param subjectId
	 * @param userList
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public List<String> getSubUserByOperationerSubject(String subjectId,List<String> userList,IPublicDAO dao) throws FindDataException{
		StringBuffer sql = new StringBuffer("");
		// Selects the direct children of subjectId only.
		sql.append("from BaseOperationerSubject as po where po.parentId='").append(Common.escapeQuote(subjectId)).append("'");
		List<?> list = dao.find(sql.toString(),false);
		// Each child's userId is added before recursing into that child, so the order is
		// depth-first pre-order: A with children B (which has child D) and C gives B's, D's, then
		// C's user. The starting subject's own user is not added, and duplicates are kept.
		for(int i=0;i<list.size();i++){
			BaseOperationerSubject po = (BaseOperationerSubject)list.get(i);
			userList.add(po.getUserId());
			getSubUserByOperationerSubject(po.getSubjectId(),userList,dao);
		}
		// Returns the same list that was passed in, after appending to it.
		return userList;
	}

}
