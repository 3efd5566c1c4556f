/*
 * Pages through order monitoring records, where each row pairs a SellOrderMonit with the
 * SellOrderForm it refers to through orderFormId. getAllLst lists newest monitTime first, and
 * getSortLst orders by a SellOrderMonit column and direction from tb. Both reinitialise the
 * caller's DAO with tb before asking for the page.
 */
package com.solravex.erp.sell.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class SellOrderMonitDAO extends PublicDAO {

    public CutPageBean getAllLst(TransBean tb, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        sql = "select po,orderForm from SellOrderMonit as po ,SellOrderForm as orderForm where po.orderFormId=orderForm.billId order by po.monitTime desc";
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }

    public CutPageBean getSortLst(TransBean tb, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        sql = "select po,orderForm from SellOrderMonit as po ,SellOrderForm as orderForm where po.orderFormId=orderForm.billId order by po."
                + tb.getSort() + " " + tb.getSortType();
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }
}
