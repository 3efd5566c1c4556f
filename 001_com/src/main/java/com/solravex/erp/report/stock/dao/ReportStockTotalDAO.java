package com.solravex.erp.report.stock.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportStockTotalDAO extends PublicDAO {
    //转义HQL字符串常量中的单引号
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    //得到采购订单单据列表数据
    public List<?> getOrderFormList(String startTime, String endTime, IPublicDAO dao) throws FindDataException {
        // Returns whole state '0' bills within the inclusive bounds, oldest first. The bounds are
        // compared exactly as passed.
        String query =
                "from StockApplyBill as po where  po.state='0' and po.orderTime>='"
                        + escape(startTime)
                        + "' and po.orderTime<='"
                        + escape(endTime)
                        + "' order by po.orderTime";
        return dao.find(query, false);
    }
}
