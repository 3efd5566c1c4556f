/*
 * Runs one aggregate query that counts the tooth list rows per product for sell orders in state
 * '0' whose accept time lies in a range. The query runs through the IPublicDAO passed in, not
 * through this object.
 */
package com.solravex.erp.report.client.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportToothDetailDAO extends PublicDAO {

    /**
     * Counts tooth list entries per product for accepted orders in the time range.
     *
     * @return rows of glideNo, productName and count, ordered by count descending
     * @throws FindDataException
     */
    public List<?> getToothDetail(String startTime, String endTime,
                                  String clientIdSql, IPublicDAO dao) throws FindDataException {
        StringBuilder str = new StringBuilder();
        // Both time bounds are inclusive, escaped, quoted literals. clientIdSql is inserted as is
        // between the state test and GROUP BY, so it must be empty or a complete condition that
        // starts with AND.
        str.append("SELECT product.glideNo,product.productName,COUNT(list.listId) FROM SellOrderForm as orderForm,"
                + "SellOrderFormToothList as list,"
                + "BaseProduct as product"
                + " WHERE orderForm.billId = list.orderFormId and list.productId = product.productId and ('")
                .append(Common.escapeQuote(startTime)).append("' <= orderForm.acceptTime) and ('").append(Common.escapeQuote(endTime)).append("'").
                append(" >= orderForm.acceptTime) AND (orderForm.state = '0') ").append(clientIdSql)
                .append(" GROUP BY product.productName, product.glideNo ").append("ORDER BY COUNT(list.listId) DESC");
        return dao.find(str.toString(), false);

    }

}
