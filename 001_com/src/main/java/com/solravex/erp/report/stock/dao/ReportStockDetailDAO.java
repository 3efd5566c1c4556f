/*
 * Lists purchase bill lines with their bill's glideNo, provider and order time for state '0' bills
 * in an inclusive time range, optionally narrowed to one materiel.
 */
package com.solravex.erp.report.stock.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportStockDetailDAO extends PublicDAO {

	//根据时间得到采购订单及物品信息
	public List<?> getApplyBillList(String startTime, String endTime,
			String materielId, IPublicDAO dao) throws FindDataException {

		String query = null;

		// Only null skips the materiel filter. An empty string still adds list.materielId='' and
		// so matches only lines whose id is empty.
		if (materielId == null) {

			// Each row is [glideNo, providerId, orderTime, line entity], sorted by order time and
			// then by line id.
			query = "select bill.glideNo,bill.providerId,bill.orderTime,list  from StockApplyBill as bill,StockApplyBillList as list where  bill.state='0' and bill.orderTime>='"
					+ Common.escapeQuote(startTime)
					+ "' and bill.orderTime<='"
					+ Common.escapeQuote(endTime)
					+ "' "
					+ " and list.applyBillId=bill.billId order by bill.orderTime,list.listId";

		} else {

			query = "select bill.glideNo,bill.providerId,bill.orderTime,list  from StockApplyBill as bill,StockApplyBillList as list where  bill.state='0' and bill.orderTime>='"
					+ Common.escapeQuote(startTime)
					+ "' and bill.orderTime<='"
					+ Common.escapeQuote(endTime)
					+ "' "
					+ " and list.applyBillId=bill.billId and list.materielId='"
					+ Common.escapeQuote(materielId)
					+ "' order by bill.orderTime,list.listId";

		}

		return dao.find(query, false);

	}

}
