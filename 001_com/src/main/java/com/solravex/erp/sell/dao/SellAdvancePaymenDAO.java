package com.solravex.erp.sell.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class SellAdvancePaymenDAO extends PublicDAO {

    private static String sortField(String value) {
        return value == null ? null : value.replaceAll("[^A-Za-z0-9_.]", "");
    }

    private static String sortType(String value) {
        if (value != null) {
            String type = value.trim();
            if (type.equalsIgnoreCase("asc") || type.equalsIgnoreCase("desc")) {
                return type;
            }
        }
        return "";
    }

    public CutPageBean getAllLst(TransBean tb, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        sql = "from SellClientAdvancePaymentList as po where po.state='0' order by po.advanceTime desc";
        dao.reInit(tb);
        CutPageBean cpb = dao.findCutPage(sql, false);
        return cpb;
    }

    public CutPageBean getSortLst(TransBean tb, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        sql = "from SellClientAdvancePaymentList as po where po.state='0' order by po."
                + sortField(tb.getSort()) + " " + sortType(tb.getSortType());
        dao.reInit(tb);
        CutPageBean cpb = dao.findCutPage(sql, false);
        return cpb;
    }
}
