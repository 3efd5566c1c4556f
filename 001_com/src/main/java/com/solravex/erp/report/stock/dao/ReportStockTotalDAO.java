/*
 * Returns the state '0' purchase bill entities whose orderTime falls within the given inclusive
 * bounds, oldest first.
 */
package com.solravex.erp.report.stock.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportStockTotalDAO extends PublicDAO {

    //得到采购订单单据列表数据
    public List<?> getOrderFormList(String startTime, String endTime, IPublicDAO dao) throws FindDataException {
        String query =
                "from StockApplyBill as po where  po.state='0' and po.orderTime>='"
                        + Common.escapeQuote(startTime)
                        + "' and po.orderTime<='"
                        + Common.escapeQuote(endTime)
                        + "' order by po.orderTime";
        // The bounds are used verbatim, so the caller decides whether they carry a time of day.
        return dao.find(query, false);
    }
}
