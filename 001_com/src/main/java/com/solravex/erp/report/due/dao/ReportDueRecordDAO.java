/*
 * Builds an HQL query over DueRecord rows whose state is '0'. It adds a filter only for each
 * argument that is non-empty and runs the query through the IPublicDAO passed in.
 */
package com.solravex.erp.report.due.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/** 
 * DAO
 *
 */
public class ReportDueRecordDAO extends PublicDAO {

	public List<?> getDueRecord(String providerId, String startTime, String endTime, String payState, IPublicDAO ipublicdao) throws FindDataException {
		String query = "from DueRecord as po where po.state='0' ";
		if (startTime != null && !startTime.equals("")) {
			query += " and po.billTime>='" + escape(startTime) + "'";
		}
		if (endTime != null && !endTime.equals("")) {
			query += " and po.billTime<='" + escape(endTime) + "'";
		}
		if (providerId != null && !providerId.equals("")) {
			query += " and po.providerId='" + escape(providerId) + "'";
		}
		// A payState of "1" keeps only rows with payState '0' and "2" keeps all the others; any
		// other value, including null, adds no pay state filter.
		if (payState != null && payState.equals("1")) {
			query += " and po.payState='0'";
		}
		if (payState != null && payState.equals("2")) {
			query += " and po.payState!='0'";
		}
		// Newest input time first.
		query += " order by po.inputTime desc";
		return ipublicdao.find(query, false);
	}

	// 转义查询字符串字面量中的单引号
	private static String escape(String value) {
		// Doubling single quotes keeps a quote inside a value as a literal character, so a'b
		// becomes a''b.
		return value.replace("'", "''");
	}

}
