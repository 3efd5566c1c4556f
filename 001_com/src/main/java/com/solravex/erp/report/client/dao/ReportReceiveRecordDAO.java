/*
 * Queries receipt records and client debt for the receipts report. getReceiveMoney builds a
 * filtered select over receipts, clients and areas. Its 13 columns, in order, are the ones
 * ReportReceiveRecordBusi reads by index, newest first. getClinetNoReceiveMoneyByClientId sums a
 * client's unreceived money over all its month-info rows.
 */
package com.solravex.erp.report.client.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.Tools;

import java.util.List;

public class ReportReceiveRecordDAO extends PublicDAO{

	public List<?> getReceiveMoney(String area, String startMonth,
			String receiveTime_start, String receiveTime_end, String clientId,
			String receiveMan, String operator,IPublicDAO dao) throws FindDataException {
		String receiveTimeStart=null;
		String receiveTimeEnd=null;
		// A month filter "YYYY-MM" becomes the bounds "YYYY-MM-1" and "YYYY-MM-" plus the day from
		// Tools.createMaxDay.
		if(startMonth!=null&&!startMonth.equals("")){
			receiveTimeStart=startMonth+"-1";
			receiveTimeEnd=startMonth+"-"+Tools.createMaxDay(startMonth);
		}
		String query="select client.glideNo,client.fullName,receive.receiveMan,receive.receiveTime,receive.monthInfoId," +
				"receive.isCoalescent,receive.receiveMoney,receive.operator,receive.isAdvancePay,receive.clientId," +
				"receive.receiveListId,receive.realReceivedMoney,receive.paymentMode " +
				"from SellReceiveMoneyList as receive,CrmClientInfo as client,BaseArea as area where receive.clientId=client.clientId  and client.area=area.areaId ";
		if(receiveTimeStart!=null&&!receiveTimeStart.equals("")){
			query+=" and receive.receiveTime>='"+Common.escapeQuote(receiveTimeStart)+"'";
		}
		if(receiveTimeEnd!=null&&!receiveTimeEnd.equals("")){
			query+=" and receive.receiveTime<='"+Common.escapeQuote(receiveTimeEnd)+"'";
		}
		// The explicit bounds are added independently of the month bounds, so when both are given
		// every condition must hold.
		if(receiveTime_start!=null&&!receiveTime_start.equals("")){
			query+=" and receive.receiveTime>='"+Common.escapeQuote(receiveTime_start)+"'";
		}
		if(receiveTime_end!=null&&!receiveTime_end.equals("")){
			query+=" and receive.receiveTime<='"+Common.escapeQuote(receiveTime_end)+"'";
		}
		// Each remaining filter is skipped when null or empty, and its value is quote-escaped
		// before being inlined.
		if(clientId!=null&&!clientId.equals("")){
			query+=" and client.clientId='"+Common.escapeQuote(clientId)+"'";
		}
		if(receiveMan!=null&&!receiveMan.equals("")){
			query+=" and receive.receiveMan='"+Common.escapeQuote(receiveMan)+"'";
		}
		if(operator!=null&&!operator.equals("")){
			query+=" and receive.operator='"+Common.escapeQuote(operator)+"'";
		}
		if(area!=null&&!area.equals("")){
			query+=" and client.area='"+Common.escapeQuote(area)+"' ";
		}
		// Newest receipts come first.
		query+=" order by receive.receiveTime desc";
		return dao.find(query, false);
	}

	public String getClinetNoReceiveMoneyByClientId(IPublicDAO dao,
			String clientId) throws FindDataException {
		String query="select SUM(po.noReceivedMoney) from SellReceiveMoneyMonthInfo as po where po.clientId='"+Common.escapeQuote(clientId)+"'";
		List<?> list=dao.find(query, false);
		// 没有记录时SUM结果为null
		if(list.size()>0&&list.get(0)!=null){
			return list.get(0).toString();
		}
		return null;
	}

}
