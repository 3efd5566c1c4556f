/*
 * Computes the average workHour recorded on completed WorkTaskPath rows for one process over a
 * date range and returns it as a string rounded to two places.
 */
package com.solravex.erp.report.work.dao;

import com.solravex.util.Common;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 计算工序平均时间DAO
 * 
 */
@SuppressWarnings("unchecked")
public class ReportWorkProcessTimeDAO extends PublicDAO {
	
	/**
	 * 得到该工序在这段时间内的平均时间
	 */
	public String getProcessAvgHour(WorkProcess process,String startTime,String endTime,IPublicDAO dao) throws FindDataException {
		// Rows with a null successTime or a workHour of 0 are excluded, so paths without a
		// completion time or recorded hours do not pull the average down.
		String query = new StringBuilder()
		.append("SELECT AVG(po.workHour) FROM WorkTaskPath as po WHERE (po.successTime >= '").append(Common.escapeQuote(startTime))
		.append("') AND (po.successTime <= '").append(Common.escapeQuote(endTime)).append(" 23:59:59') AND (po.successTime IS NOT NULL)")
		.append(" AND (po.workHour <> 0) AND (po.processId = '").append(process.getProcessId()).append("')").toString();
		List<?> list = dao.find(query, false);
		// An empty result, a null average (as AVG gives over no rows) or an empty value yields
		// "0". Otherwise the value is rounded half up to two places, so 3.456 becomes "3.46" and 2
		// becomes "2.00".
		if(list.size() > 0 && list.get(0) != null && !list.get(0).equals("")){
			return new BigDecimal(list.get(0).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
		}else{
			return "0";
		}
	}
	
}
