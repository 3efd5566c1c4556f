/*
 * Queries a client's monthly receivable records for the debt report. It joins the month-info,
 * client and area entities and keeps only rows with state '0' whose receiveState is not '2'. It
 * limits the results to a year-month range, an optional area and an optional salesperson, ordered
 * by client and then chronologically.
 */
package com.solravex.erp.report.client.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 客户欠款报表查询
 */
public class ReportClientDebtDAO extends PublicDAO {

	public List<?> getClientDebt(String areaId, String operationer,
			String startTime, String endTime,IPublicDAO dao) throws FindDataException {
		    // Both times must contain at least one '-' (e.g. "YYYY-MM"), otherwise indexing [1]
		    // throws; the years are compared as integers.
		    String startYear = startTime.split("-")[0];
			String endYear=endTime.split("-")[0];
			String startMonth=startTime.split("-")[1];
			String endMonth=endTime.split("-")[1];
			// Within one year a single month BETWEEN suffices. Across years the range is split,
			// e.g. Y-11 to (Y+2)-02 keeps months 11–12 of Y, every month of Y+1 and months 1–2 of
			// Y+2.
			String query=null;
			//如果查找的是同年的记录
			if(Integer.parseInt(startYear)==Integer.parseInt(endYear)){
				query = "select ci.fullName,rmm.receiveYear,rmm.receiveMonth,rmm.allMoney,rmm.receivedMoney,rmm.realReceivedMoney,rmm.noReceivedMoney,rmm.receiveState,rmm.monthInfoId,ci.operationer "
						+ "from SellReceiveMoneyMonthInfo as rmm,CrmClientInfo as ci,BaseArea as a where rmm.state='0' and  rmm.clientId=ci.clientId and ci.area=a.areaId and rmm.receiveYear>='"
						+ startYear + "' and rmm.receiveYear<='"
						+ endYear + "' and rmm.receiveMonth between '"
						+ Common.escapeQuote(startMonth) + "' and '" + Common.escapeQuote(endMonth) + "' ";
			}else{
				//如果是不同的年则需要分段查询：起始年中起始月之后的记录，中间年份的全部记录，以及截止年中截止月之前的记录
				query = "select ci.fullName,rmm.receiveYear,rmm.receiveMonth,rmm.allMoney,rmm.receivedMoney,rmm.realReceivedMoney,rmm.noReceivedMoney,rmm.receiveState,rmm.monthInfoId,ci.operationer "
					+ "from SellReceiveMoneyMonthInfo as rmm,CrmClientInfo as ci,BaseArea as a where rmm.state='0' and  rmm.clientId=ci.clientId and ci.area=a.areaId and rmm.receiveYear>='"
					+ startYear + "' and rmm.receiveYear<='"
					+ endYear + "'"
					+ " and ((rmm.receiveYear ="+ startYear+" and rmm.receiveMonth between "+Integer.parseInt(startMonth)+" and 12)"
					+" or (rmm.receiveMonth between 1 "+"and "+Integer.parseInt(endMonth)+" and rmm.receiveYear ="+endYear+")"
					+" or (rmm.receiveYear >"+startYear+" and rmm.receiveYear <"+endYear+")) ";
			}
			// Applied after either branch, so receiveState '2' is excluded in both cases.
			query+=" and rmm.receiveState != '2' ";
			// 是否限制集团
			if (!areaId.equals("")) {
				query += " and ci.area='" + Common.escapeQuote(areaId) + "' ";
			}
			// 是否限制业务员
			if (operationer != null && !operationer.equals("")) {
				query += " and ci.operationer='" + Common.escapeQuote(operationer) + "' ";
			}
			// Sorting by client, then year and month, keeps each client's records together and
			// chronological.
			query += " order by rmm.clientId,rmm.receiveYear,rmm.receiveMonth";
			return dao.find(query, false);
	}

}
