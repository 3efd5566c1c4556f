/*
 * Pages through SellClientAdvancePaymentList records with state '0'. Rows come either newest
 * advanceTime first or by a column and direction taken from the TransBean. Each method builds the
 * query, reinitialises the caller's DAO with tb and then asks it for one page.
 */
package com.solravex.erp.sell.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class SellAdvancePaymenDAO extends PublicDAO {

    public CutPageBean getAllLst(TransBean tb, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        sql = "from SellClientAdvancePaymentList as po where po.state='0' order by po.advanceTime desc";
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }

    public CutPageBean getSortLst(TransBean tb, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        sql = "from SellClientAdvancePaymentList as po where po.state='0' order by po."
                + tb.getSort() + " " + tb.getSortType();
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }
}
