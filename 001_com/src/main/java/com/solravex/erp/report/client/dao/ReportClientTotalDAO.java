/*
 * Runs aggregate queries over valid order forms (state '0') whose acceptTime falls inclusively
 * between startTime and endTime. getOrderFormCount totals orders, framework and peg counts and
 * money per client. The two count methods return the number of tooth-list rows for one client,
 * optionally limited to one product subject, as a string.
 */
package com.solravex.erp.report.client.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportClientTotalDAO extends PublicDAO{

	/**
	 * 按客户汇总订单数量与金额，依订单数排序
	 * @throws FindDataException 
	 */
	public List<?> getOrderFormCount(String startTime, String endTime,String area,IPublicDAO dao) throws FindDataException {
		
    	// 集团限制
		String areaSql = " AND (client.area='" + Common.escapeQuote(area) + "') ";
		// A null, "" or "0" area removes the area condition, so all areas are included.
		if (area == null || area.equals("")||area.equals("0")) {
			areaSql = "";
		}
		// Columns: glideNo, clientId, fullName, order count, then the sums of frameworkCount,
		// pegCount, orderMoney and factMoney. glideNo and fullName are grouped alongside clientId
		// because they are selected; ties in order count are ordered by fullName.
		String query="SELECT client.glideNo,client.clientId,client.fullName,COUNT(orderForm.billId),"
					+"SUM(orderForm.frameworkCount),SUM(orderForm.pegCount),SUM(orderForm.orderMoney),SUM(orderForm.factMoney) "
					+"FROM SellOrderForm as orderForm ,CrmClientInfo as client "
					+"WHERE (orderForm.state='0') AND (orderForm.clientId = client.clientId) AND ('"+ Common.escapeQuote(startTime)
					+"' <=orderForm.acceptTime) AND (orderForm.acceptTime<= '"+Common.escapeQuote(endTime)+"') "+areaSql+"GROUP BY client.clientId,client.glideNo, client.fullName " +
				     "ORDER BY COUNT(orderForm.billId) desc,client.fullName";
		return dao.find(query, false);
	}
	/**
	 * 获取某个时间的内某个用户的牙片总数
	 * @throws FindDataException 
	 */
	public String getToothCount(String startTime, String endTime,String clientId,IPublicDAO dao) throws FindDataException{
		 // Counts tooth-list rows, not orders: an order with three tooth rows adds 3.
		 String query="SELECT COUNT(list.listId)"
		  			 +" FROM SellOrderForm as orderForm,SellOrderFormToothList as list"
		  			 +" WHERE  orderForm.billId = list.orderFormId AND  (orderForm.clientId = '"+Common.escapeQuote(clientId)+"')"
		  			 +" AND (orderForm.state = '0') AND ('"+Common.escapeQuote(startTime)+"' <= orderForm.acceptTime) AND"
		  			 +" (orderForm.acceptTime <= '"+Common.escapeQuote(endTime)+"')";
		  List<?> list=dao.find(query, false);
		  // The aggregate yields one row even when nothing matches, so the result is normally a
		  // count string; null is returned only for an empty result list.
		  if(list.size()>0){
			  return list.get(0).toString();
		  }
		return null;
	}
	/**
	 * 获取某个时间内某个用户指定产品类别的牙片总数
	 * @throws FindDataException 
	 */
	public String getToothCountByProductSubject(String startTime, String endTime,String clientId,String productSubject,IPublicDAO dao) throws FindDataException{
		   // The join to BaseProduct exists only to filter the tooth rows by productSubject.
		   String query="SELECT COUNT(list.listId)"
				       +" FROM SellOrderForm as orderForm,SellOrderFormToothList as list,BaseProduct as product"
				       +" WHERE  (orderForm.billId = list.orderFormId) AND (list.productId=product.productId)"
				       +" AND  (orderForm.clientId = '"+Common.escapeQuote(clientId)+"')"
				       +" AND (orderForm.state = '0') AND ('"+Common.escapeQuote(startTime)+"' <= orderForm.acceptTime) AND"
				       +" (orderForm.acceptTime <= '"+Common.escapeQuote(endTime)+"') AND (product.productSubject='"+Common.escapeQuote(productSubject)+"')";
		           List<?> list=dao.find(query, false);
		           if(list.size()>0){
		        	   return list.get(0).toString();
		           }
		 return null;
	}

}
