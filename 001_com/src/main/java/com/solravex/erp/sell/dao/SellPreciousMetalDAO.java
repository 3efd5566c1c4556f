/*
 * Pages through active SellPreciousMetal records, ordered either by metalId or by the column and
 * direction in tb.
 */
package com.solravex.erp.sell.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class SellPreciousMetalDAO extends PublicDAO {

    public CutPageBean getAllLst(TransBean tb) throws FindDataException {
        String sql = "";
        sql = "from SellPreciousMetal as po where po.state='0' order by po.metalId";
        // The method does not take a DAO from the caller. It creates its own through
        // CreateBaseDAO, reinitialises it with tb and opens a session before the paged query,
        // passing true as findCutPage's second argument; getSortLst follows the same steps.
        IPublicDAO dao = this.CreateBaseDAO();
        dao.reInit(tb);
        dao.createSession();
        return dao.findCutPage(sql, true);
    }

    public CutPageBean getSortLst(TransBean tb) throws FindDataException {
        String sql = "";
        sql = "from SellPreciousMetal as po where po.state='0' order by po."
                + tb.getSort() + " " + tb.getSortType();
        IPublicDAO dao = this.CreateBaseDAO();
        dao.reInit(tb);
        dao.createSession();
        return dao.findCutPage(sql, true);
    }
}
