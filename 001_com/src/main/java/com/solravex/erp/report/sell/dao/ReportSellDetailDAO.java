/*
 * Builds HQL query strings for the sales detail report and runs each one through the IPublicDAO
 * passed in by the caller, returning either the raw result list or, for tooth rows, four strings,
 * one per quadrant. Every string argument placed inside a quoted literal goes through
 * Common.escapeQuote first, while flag arguments such as isSended, isUrgent, timeType and
 * sortByDoctor are only compared with fixed values and never placed in the query. The class keeps
 * no state, so each method depends only on its arguments and the DAO. In the product price
 * subqueries and in getProductPriceList, formType '0' marks order forms and '1' marks return-work
 * forms.
 */
package com.solravex.erp.report.sell.dao;

import com.solravex.util.Common;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.ExcelImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class ReportSellDetailDAO extends ExcelImpl {
	/**
	 * 从返工表中获取返工的牙位信息
	 * @param returnId
	 * @param productId
	 * @param isReturn
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public String[] getReturnFormPlaceByProductId(String returnId,String productId,String isReturn,IPublicDAO dao) throws FindDataException{
		// Rows come back sorted by number in ascending order, and the quadrant loop below relies
		// on that order to build each string.
		String query = "select po from SellReturnWorkFormToothList as po where po.returnId='"+Common.escapeQuote(returnId)+"' and po.productId='"+Common.escapeQuote(productId)+"' and po.isReturn='"+Common.escapeQuote(isReturn)+"' order by po.number ";
		List list = dao.find(query, false);
		
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		// Each row must have a non-null location, because equals is called on it; a location other
		// than LT, LB, RT or RB is skipped.
		for (int i = 0; i < list.size(); i++) {
			SellReturnWorkFormToothList po = (SellReturnWorkFormToothList) list.get(i);

			String location = po.getLocation();

			if (location.equals("LT")) {
				// Inserting at the front reverses the ascending order for the left quadrants:
				// numbers 1, 2, 3 under LT give "321", while RT appends and gives "123".
				lt.insert(0, po.getNumber());
			} else if (location.equals("LB")) {
				lb.insert(0, po.getNumber());
			} else if (location.equals("RT")) {
				rt.append(po.getNumber());
			} else if (location.equals("RB")) {
				rb.append(po.getNumber());
			}
		}

		

		// The array is always in the order LT, LB, RT, RB, and a quadrant with no rows gives an
		// empty string, not null.
		return new String[] { lt.toString(), lb.toString(), rt.toString(),
				rb.toString() };
	}
	
	
	/**
	 * 从业务单中获取牙位
	 * @param billId
	 * @param productId
	 * @param isDesc	未使用
	 * @param dao
	 * @param isShowLose	是否将缺失的牙显示为“X”
	 * @return
	 * @throws FindDataException
	 */
	public String[] getOrderFormPlaceByProductId(String billId,String productId,boolean isDesc,IPublicDAO dao,boolean isShowLose) throws FindDataException{
		// The same ordering rule applies as in the return-work variant: the ascending sort,
		// combined with front inserts on the left and appends on the right, fixes the digit order.
		String query = "select po from SellOrderFormToothList as po where po.orderFormId='"+Common.escapeQuote(billId)+"' and po.productId='"+Common.escapeQuote(productId)+"' order by po.number ";
		List list = dao.find(query, false);
		
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		for (int i = 0; i < list.size(); i++) {
			SellOrderFormToothList po = (SellOrderFormToothList) list.get(i);

			boolean toothIsLose = false;
			
			// Only the exact string "1" marks a tooth as lost; null or any other value counts as
			// present.
			if(po.getIsLose() != null && po.getIsLose().equals("1")){
				toothIsLose = true;
			}
			
			String location = po.getLocation();
			String number = po.getNumber();
			
			String loseStyle = "X";

			if (location.equals("LT")) {
				// When isShowLose is true, a lost tooth keeps its position but shows "X" in place
				// of its number, so LT teeth 1 and 2 with tooth 2 lost give "X1". When isShowLose
				// is false, the number is always shown.
				if(isShowLose && toothIsLose){
					lt.insert(0, loseStyle);
				}else{
					lt.insert(0, number);
				}
			} else if (location.equals("LB")) {
				if(isShowLose && toothIsLose){
					lb.insert(0, loseStyle);
				}else{
					lb.insert(0, number);
				}
			} else if (location.equals("RT")) {
				if(isShowLose && toothIsLose){
					rt.append(loseStyle);
				}else{
					rt.append(number);
				}
			} else if (location.equals("RB")) {
				if(isShowLose && toothIsLose){
					rb.append(loseStyle);
				}else{
					rb.append(number);
				}
			}
		}

		return new String[] { lt.toString(), lb.toString(), rt.toString(),
				rb.toString() };
	}
	
	public List<?> getUntreadFormList(String startTime,String clientId,IPublicDAO dao) throws FindDataException{
		// untreadTime must equal startTime exactly, so this returns the untread forms for a single
		// time value rather than a range, and only forms with state '0'.
		String query = "select po from SellUntreadForm as po where po.state='0'  and po.untreadTime='"+Common.escapeQuote(startTime)+"' ";
		// A null or empty clientId leaves out the client filter, so forms for all clients are
		// returned.
		if(clientId != null && !clientId.equals("")){
			query += "  and po.clientId='"+Common.escapeQuote(clientId)+"'";
		}
		query += " order by po.untreadTime,po.inputTime";
		return dao.find(query, false);
	}
	
	public List<?> getOrderFormList(String startTime,String settleAccountType,String clientId,String areaId,
			String acceptTimeStart,String acceptTimeEnd,String requestDeliverTime_start,String requestDeliverTime_end,
			String sendTimeStart,String sendTimeEnd,
			String operationer,String doctorId,String isSended,String sortByDoctor,IPublicDAO dao,String timeType,String isUrgent,
			String productProperty) throws FindDataException{
		String query = "select po from SellOrderForm as po where po.state='0'";
		// Escaping is done once here, so the concatenations below can insert these variables
		// directly into the quoted literals.
		startTime = Common.escapeQuote(startTime); clientId = Common.escapeQuote(clientId); areaId = Common.escapeQuote(areaId);
		acceptTimeStart = Common.escapeQuote(acceptTimeStart); acceptTimeEnd = Common.escapeQuote(acceptTimeEnd);
		requestDeliverTime_start = Common.escapeQuote(requestDeliverTime_start); requestDeliverTime_end = Common.escapeQuote(requestDeliverTime_end);
		sendTimeStart = Common.escapeQuote(sendTimeStart); sendTimeEnd = Common.escapeQuote(sendTimeEnd);
		doctorId = Common.escapeQuote(doctorId); operationer = Common.escapeQuote(operationer); productProperty = Common.escapeQuote(productProperty);
		
		
		// isSended selects the flowState set. Null, empty or "0" gives 0 to 6, "1" gives 0, 1, 2
		// and 6, and "2" gives 3, 4 and 5. Any other non-empty value adds no flowState condition
		// at all.
		if(isSended != null && !isSended.equals("") && !isSended.equals("0")){
			if(isSended.equals("1")){
				query += " and po.flowState in ('0','1','2','6') ";
			}else if(isSended.equals("2")){
				query += " and po.flowState in ('3','4','5') ";
			}
		}else{
			query += " and po.flowState in ('0','1','2','3','4','5','6') ";
		}
		
		if(startTime != null && !startTime.equals("")){
			query += " and po.acceptTime='"+startTime+"'";
		}
		
		if(clientId != null && !clientId.equals("")){
			query += " and po.clientId='"+clientId+"'";
		}
		if(areaId != null && !areaId.equals("")){
			// The area filter works through a subquery on CrmClientInfo and is joined with the
			// clientId filter by AND, so both conditions must hold when both are given.
			query += " and po.clientId in (select ci.clientId from CrmClientInfo as ci where ci.area='"+areaId+"')";
		}
		
		if(acceptTimeStart != null && !acceptTimeStart.equals("")){
			query += " and po.acceptTime>='"+acceptTimeStart+"'";
		}
		if(acceptTimeEnd != null && !acceptTimeEnd.equals("")){
			query += " and po.acceptTime<='"+acceptTimeEnd+"'";
		}
		
		if(requestDeliverTime_start != null && !requestDeliverTime_start.equals("")){
			query += " and po.requestDeliverTime>='"+requestDeliverTime_start+"'";
		}
		if(requestDeliverTime_end != null && !requestDeliverTime_end.equals("")){
			query += " and po.requestDeliverTime<='"+requestDeliverTime_end+"'";
		}
		
		if(sendTimeStart != null && !sendTimeStart.equals("")){
			query += " and po.factDeliverTime>='"+sendTimeStart+"'";
		}
		if(sendTimeEnd != null && !sendTimeEnd.equals("")){
			// The end bound gets " 23:59:59" appended so that deliveries at any time on the last
			// day still fall inside the range; no other bound gets a time suffix.
			query += " and po.factDeliverTime<='"+sendTimeEnd+" 23:59:59'";
		}
		
		// Only null and "0" skip the doctor filter; an empty string still adds a doctorId=''
		// condition.
		if(doctorId != null && !doctorId.equals("0")){
			query += " and po.doctorId='"+doctorId+"'";
		}
		if(operationer != null && !operationer.equals("")){
			query += " and po.operationer='"+operationer+"'";
		}
		
		if(isUrgent != null && isUrgent.equals("1") ){
			query += " and po.isUrgent='1'";
		}
		
		// Keeps only orders that have at least one priced product with the given property;
		// formType '0' ties the price rows to order forms through billId.
		if(productProperty != null && !productProperty.equals("") && !productProperty.equals("0")){
			query += " and po.billId in ( select p.formId from SellProductPrice as p,BaseProduct as pro where p.formType='0' and  p.productId=pro.productId and pro.productProperty='"+productProperty+"' )";
		}
		
		
		//排序
		if(sortByDoctor != null && sortByDoctor.equals("1")){
			// timeType must not be null here. "1" sorts by accept time and any other value sorts
			// by actual delivery time, with glideNo and inputTime breaking ties; putting doctorId
			// first groups each doctor's orders together.
			if(timeType.equals("1")){
				query += " order by po.doctorId,po.acceptTime,po.glideNo,po.inputTime";
			}else{
				query += " order by po.doctorId,po.factDeliverTime,po.glideNo,po.inputTime";
			}
		}else{
			if(timeType.equals("1")){
				query += " order by po.acceptTime,po.glideNo,po.inputTime";
			}else{
				query += " order by po.factDeliverTime,po.glideNo,po.inputTime";
			}
			
		}
		
		
		return dao.find(query, false);
	}
	
	public List<?> getReturnFormList(String startTime,String settleAccountType,String clientId,String areaId
			,String acceptTimeStart,String acceptTimeEnd,String requestDeliverTime_start,String requestDeliverTimeTime_end
			,String sendTimeStart,String sendTimeEnd,
			String operationer,String doctorId,String isSended,String sortByDoctor,IPublicDAO dao,String timeType,String isUrgent,
			String productProperty) throws FindDataException{
		String query = "select po from SellReturnWorkForm as po where po.state='0'";
		startTime = Common.escapeQuote(startTime); clientId = Common.escapeQuote(clientId); areaId = Common.escapeQuote(areaId);
		acceptTimeStart = Common.escapeQuote(acceptTimeStart); acceptTimeEnd = Common.escapeQuote(acceptTimeEnd);
		requestDeliverTime_start = Common.escapeQuote(requestDeliverTime_start); requestDeliverTimeTime_end = Common.escapeQuote(requestDeliverTimeTime_end);
		sendTimeStart = Common.escapeQuote(sendTimeStart); sendTimeEnd = Common.escapeQuote(sendTimeEnd);
		doctorId = Common.escapeQuote(doctorId); operationer = Common.escapeQuote(operationer); productProperty = Common.escapeQuote(productProperty);
		
		// Return-work forms use a smaller flowState range. Null, empty or "0" gives 0 to 3, "1"
		// gives 0, 1 and 2, and "2" gives only 3; any other value adds no condition.
		if(isSended != null && !isSended.equals("") && !isSended.equals("0")){
			if(isSended.equals("1")){
				query += " and po.flowState in ('0','1','2') ";
			}else if(isSended.equals("2")){
				query += " and po.flowState in ('3') ";
			}
		}else{
			query += " and po.flowState in ('0','1','2','3') ";
		}
		
		if(startTime != null && !startTime.equals("")){
			query += " and po.acceptTime='"+startTime+"'";
		}
	
		if(clientId != null && !clientId.equals("")){
			query += " and po.clientId='"+clientId+"'";
		}
		if(areaId != null && !areaId.equals("")){
			query += " and po.clientId in (select ci.clientId from CrmClientInfo as ci where ci.area='"+areaId+"')";
		}
		
		if(acceptTimeStart != null && !acceptTimeStart.equals("")){
			query += " and po.acceptTime>='"+acceptTimeStart+"'";
		}
		if(acceptTimeEnd != null && !acceptTimeEnd.equals("")){
			query += " and po.acceptTime<='"+acceptTimeEnd+"'";
		}
		if(requestDeliverTime_start != null && !requestDeliverTime_start.equals("")){
			query += " and po.requestDeliverTime>='"+requestDeliverTime_start+"'";
		}
		if(requestDeliverTimeTime_end != null && !requestDeliverTimeTime_end.equals("")){
			query += " and po.requestDeliverTime<='"+requestDeliverTimeTime_end+"'";
		}
		
		if(sendTimeStart != null && !sendTimeStart.equals("")){
			query += " and po.factDeliverTime>='"+sendTimeStart+"'";
		}
		if(sendTimeEnd != null && !sendTimeEnd.equals("")){
			// The same end-of-day extension is used as for order forms.
			query += " and po.factDeliverTime<='"+sendTimeEnd+" 23:59:59'";
		}
		
		if(doctorId != null && !doctorId.equals("0")){
			query += " and po.doctorId='"+doctorId+"'";
		}
		if(operationer != null && !operationer.equals("")){
			query += " and po.operationer='"+operationer+"'";
		}
		
		if(isUrgent != null && isUrgent.equals("1") ){
			query += " and po.isUrgent='1'";
		}
		
		if(productProperty != null && !productProperty.equals("") && !productProperty.equals("0")){
			// Uses formType '1' and matches on returnId, which links return-work forms to their
			// price rows.
			query += " and po.returnId in ( select p.formId from SellProductPrice as p,BaseProduct as pro where p.formType='1' and  p.productId=pro.productId and pro.productProperty='"+productProperty+"' )";
		}
		
		//排序
		if(timeType.equals("1")){
			query += " order by po.acceptTime,po.glideNo,po.inputTime";
		}else{
			query += " order by po.factDeliverTime,po.glideNo,po.inputTime";
		}
		
		
		return dao.find(query, false);
	}
	
	public List<?> getProductPriceList(String formType,String formId,IPublicDAO dao) throws FindDataException{
		// formId is read against formType, where '0' refers to order forms and '1' to return-work
		// forms.
		String query = "from SellProductPrice as po where po.formType='"+Common.escapeQuote(formType)+"' and po.formId='"+Common.escapeQuote(formId)+"'";
		return dao.find(query, false);
	}

	@Override
	public Object toExcel(HttpServletRequest arg0, OutputStream arg1)
			throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		return null;
	}

	@Override
	public String getDisplayName() {
		return null;
	}
}
