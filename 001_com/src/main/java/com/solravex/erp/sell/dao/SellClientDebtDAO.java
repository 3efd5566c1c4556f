/*
 * Lists and totals the per-month receivable records of clients. The two paged lists keep only
 * active month records of active clients that the user in tb may access through CrmAccessPurview,
 * optionally narrowed to a set of areas. sortMonthInfo orders given ids by date, getWarnLst finds
 * unpaid months before the current one, and getReturnMoney sums the payments for one month record.
 */
package com.solravex.erp.sell.dao;

import com.solravex.util.Common;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.List;

public class SellClientDebtDAO extends PublicDAO {

    public CutPageBean getAllLst(TransBean tb, String areaId, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        String areaSql = "";
        // The area filter applies only when areaId is non-null and neither "0" nor empty;
        // otherwise all accessible clients are listed. The string from ErpCommon.createAreas is
        // placed as the list inside in (...).
        if (areaId != null && !areaId.equals("0") && !areaId.equals("")) {
            areaSql = ErpCommon.createAreas(areaId, dao);// 获得区域
            areaSql = " and info.area in (" + areaSql + ")";
        }

        sql = "select po from SellReceiveMoneyMonthInfo as po,CrmAccessPurview as access ,CrmClientInfo as info where info.clientId=po.clientId and info.state='0' and po.clientId=access.clientId and access.userId='"
                + Common.escapeQuote(tb.getUserId()) + "' and po.state='0'" + areaSql;
        // Sorted by receiveState, then client full name, then newest year first, with months
        // ascending within each year.
        sql += " order by po.receiveState, info.fullName,po.receiveYear desc,po.receiveMonth";
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }

    public CutPageBean getSortLst(TransBean tb, String areaId, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        String areaSql = "";
        if (areaId != null && !areaId.equals("0") && !areaId.equals("")) {
            areaSql = ErpCommon.createAreas(areaId, dao);// 获得区域
            areaSql = " and info.area in (" + areaSql + ")";
        }

        sql = "select po from SellReceiveMoneyMonthInfo as po,CrmAccessPurview as access,CrmClientInfo as info where info.clientId=po.clientId and info.state='0' and po.clientId=access.clientId and access.userId='"
                + Common.escapeQuote(tb.getUserId())
                + "' and po.state='0' "
                + areaSql
                + " order by po." + tb.getSort() + " " + tb.getSortType();
        dao.reInit(tb);
        return dao.findCutPage(sql, false);
    }

    /**
     * ids is appended directly after in, so it must already be a parenthesised list of quoted ids.
     * The result holds only the ids, in receiveYear, receiveMonth order.
     */
    public List<?> sortMonthInfo(String ids, IPublicDAO dao)
            throws FindDataException {
        String sql = "select po.monthInfoId from SellReceiveMoneyMonthInfo as po where po.state='0' and po.monthInfoId in "
                + ids + " order by receiveYear,receiveMonth";
        return dao.find(sql, false);
    }

    public List<?> getWarnLst(TransBean tb, IPublicDAO dao)
            throws FindDataException {
        String sql = "";
        // The first two dash-separated parts of the current date serve as year and month. A row
        // qualifies when noReceivedMoney is positive and its year is earlier, or its year is the
        // same and its month is earlier, so the current month is never included.
        String[] temp = Tools.getNowDate().split("-");
        sql = "from SellReceiveMoneyMonthInfo as po where po.state='0' and po.noReceivedMoney>0 and (po.receiveYear<"
                + temp[0]
                + " or (po.receiveYear="
                + temp[0]
                + " and po.receiveMonth<" + temp[1] + "))";
        sql += " order by po.clientId,po.receiveYear,po.receiveMonth";
        return dao.find(sql, false);
    }

    public Object[] getReturnMoney(String monthInfoId, IPublicDAO dao)
            throws FindDataException {
        String sql = "SELECT SUM(po.allPay),SUM(po.factMoney) FROM SellReceiveMoney as po WHERE (po.state = '0') AND (po.isPayed='0') AND (po.formType = '0') AND (po.monthInfoId = '"
                + Common.escapeQuote(monthInfoId) + "')";
        List<?> lst = dao.find(sql, false);
        // Only rows with state '0', isPayed '0' and formType '0' are counted. When there is no
        // row, or the first sum is null, both totals are returned as zero, so the result always
        // has entries [0] and [1].
        if (lst.size() > 0 && lst.get(0) != null && ((Object[]) lst.get(0))[0] != null) {
            return (Object[]) lst.get(0);
        } else {
            return new Object[]{new BigDecimal(0), new BigDecimal(0)};
        }
    }
}
