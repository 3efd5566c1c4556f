/*
 * Returns posted, state '0' vouchers whose weave date falls between two inclusive bounds, ordered
 * by weave date and then by input time, for the voucher sequence report.
 */
package com.solravex.erp.finance.dao.report;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class FinanceVoucherSequenceDAO extends PublicDAO {

	/**
	 * The bounds are compared as quoted strings, so startTime and endTime must use the same format
	 * as the stored weaveDate values.
	 */
	public List getVoucherList(String startTime, String endTime, IPublicDAO dao)
			throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf.append("from FinanceVoucher as voucher");
		findBuf.append(" where voucher.state='0'");
		findBuf.append(" and voucher.isPost='1'");
		findBuf.append(" and voucher.weaveDate>='").append(
				Common.escapeQuote(startTime)).append("'");
		findBuf.append(" and voucher.weaveDate<='").append(
				Common.escapeQuote(endTime)).append("'");
		findBuf.append(" order by voucher.weaveDate,voucher.inputTime");
		String query = findBuf.toString();
		return dao.find(query, false);
	}

}
