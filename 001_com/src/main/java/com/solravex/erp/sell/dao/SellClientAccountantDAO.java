/*
 * Queries client receipts and accountant balances: paged receipt lists per client, the coalescent
 * rows of one receipt, summed clientMoney overall or per area, an area's parent, and the first
 * receive record of a month. Every method works through the caller's IPublicDAO and passes string
 * inputs through Common.escapeQuote before building the query. Sums that come back empty or null
 * are returned as zero.
 */
package com.solravex.erp.sell.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.List;

public class SellClientAccountantDAO extends PublicDAO {

    /**
     * Lists one client's receipts, newest receiveTime first. getReceiveSortLst uses the same
     * filter but takes the sort column and direction from tb.
     */
    public CutPageBean getReceiveAllLst(TransBean tb, String clientId,
            IPublicDAO dao) throws FindDataException {
        String sql = "";
        sql = "from SellReceiveMoneyList as po where po.clientId='" + Common.escapeQuote(clientId)
                + "' order by po.receiveTime desc";
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }

    public CutPageBean getReceiveSortLst(TransBean tb, String clientId,
            IPublicDAO dao) throws FindDataException {
        String sql = "";
        sql = "from SellReceiveMoneyList as po where po.clientId='" + Common.escapeQuote(clientId)
                + "' order by po." + tb.getSort() + " " + tb.getSortType();
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }

    /**
     * Returns every SellReceiveMoneyCoalescent row linked to the given receive list id, ordered by
     * monthInfoId.
     */
    public List<?> getCoalescentList(String listId, IPublicDAO dao)
            throws FindDataException {
        String sql = "from SellReceiveMoneyCoalescent as po where po.receiveListId='"
                + Common.escapeQuote(listId) + "' order by po.monthInfoId";
        return dao.find(sql, false);
    }

    /**
     * SUM over no matching rows yields a single null value, so both an empty list and a null first
     * element fall back to zero.
     */
    public BigDecimal getAllReceiveMoney(IPublicDAO dao)
            throws FindDataException {
        String sql = "SELECT SUM(po.clientMoney) FROM SellClientAccountant as po ";
        List<?> lst = dao.find(sql, false);
        if (lst.size() > 0 && lst.get(0) != null) {
            return (BigDecimal) lst.get(0);
        } else {
            return new BigDecimal(0);
        }
    }

    /**
     * Joins accountant rows to clients and their area and sums only clients whose area is exactly
     * areaId. getAllReceiveMoneyByArea2 instead sums clients in the areas whose parentId is
     * areaId, one level below it.
     */
    public BigDecimal getAllReceiveMoneyByArea(IPublicDAO dao, String areaId)
            throws FindDataException {
        String sql = "SELECT SUM(po.clientMoney) FROM SellClientAccountant as po,CrmClientInfo as client,BaseArea as area where client.area=area.areaId and po.clientId=client.clientId and area.areaId='"
                + Common.escapeQuote(areaId) + "'";
        List<?> lst = dao.find(sql, false);
        if (lst.size() > 0 && lst.get(0) != null) {
            return (BigDecimal) lst.get(0);
        } else {
            return new BigDecimal(0);
        }
    }

    public BigDecimal getAllReceiveMoneyByArea2(IPublicDAO dao, String areaId)
            throws FindDataException {
        String sql = "SELECT SUM(po.clientMoney) FROM SellClientAccountant as po,CrmClientInfo as client,BaseArea as area where client.area=area.areaId and po.clientId=client.clientId and area.areaId in (select a.areaId from BaseArea as a where a.parentId='"
                + Common.escapeQuote(areaId) + "')";
        List<?> lst = dao.find(sql, false);
        if (lst.size() > 0 && lst.get(0) != null) {
            return (BigDecimal) lst.get(0);
        } else {
            return new BigDecimal(0);
        }
    }

    /**
     * Returns the parentId of the given area as a string, or null when no area matches.
     */
    public String areaType(IPublicDAO dao, String areaId)
            throws FindDataException {
        String sql = "select po.parentId from BaseArea as po where po.areaId='"
                + Common.escapeQuote(areaId) + "'";
        List<?> lst = dao.find(sql, false);
        if (lst.size() > 0) {
            return lst.get(0).toString();
        } else {
            return null;
        }
    }

    /**
     * Returns the first SellReceiveMoney with the given monthInfoId, or null when there is none.
     * The query has no order, so if several rows match, which one is first is not fixed.
     */
    public Object getReceiveMoneyByMonthId(IPublicDAO dao, String monthId)
            throws FindDataException {
        String sql = "select po from SellReceiveMoney as po where po.monthInfoId='"
                + Common.escapeQuote(monthId) + "'";
        List<?> lst = dao.find(sql, false);
        if (lst.size() > 0) {
            return lst.get(0);
        } else {
            return null;
        }
    }
}
