/*
 * Builds an HQL search over order monitoring records joined to their sales orders, filters them by
 * order serial number, patient name, client and monitoring time range, and returns the business
 * object's result newest first.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.util.Common;
import com.solravex.erp.sell.busi.SellOrderMonitBusi;
import com.solravex.framework.PublicDelegate;

public class SellOrderMonitDelegate extends PublicDelegate
{
    public SellOrderMonitDelegate() throws Exception {
        super();
    }

    protected void setDAO() throws Exception
    {
        // postFind casts DAOLocal to SellOrderMonitBusi, so this must stay that type.
        DAOLocal = new SellOrderMonitBusi();
    }

    public void doDetailList()
    {

    }

    public Object postFind() throws Exception
    {
        String glideNo = request.getParameter("glideNo");
        String clientId = request.getParameter("clientId");
        String suffererName = request.getParameter("suffererName");
        String monitTime_start = request.getParameter("monitTime_start");
        String monitTime_end = request.getParameter("monitTime_end");

        StringBuffer findBuf = new StringBuffer();
        // Each result row holds the monitoring record and its order together, joined on
        // po.orderFormId = orderForm.billId.
        findBuf.append("select po,orderForm from SellOrderMonit as po ,SellOrderForm as orderForm ");
        findBuf.append("where po.orderFormId=orderForm.billId ");
        String sub = " and ";
        if (glideNo != null)
        {
            // Re-decodes the ISO-8859-1 parameter bytes as GBK, as for suffererName below.
            glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
            findBuf.append(sub).append(" orderForm.glideNo like '%").append(Common.escapeQuote(glideNo)).append("%' ");
            sub = " and ";
        }

        if (suffererName != null)
        {
            suffererName = new String(suffererName.getBytes("ISO8859_1"), "GBK");
            findBuf.append(sub).append(" orderForm.suffererName like '%").append(Common.escapeQuote(suffererName)).append("%' ");
        }

        if (clientId != null)
        {
            findBuf.append(sub).append(" orderForm.clientId = '").append(Common.escapeQuote(clientId)).append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }

        if (monitTime_start != null)
        {
            findBuf.append(sub).append(" po.monitTime >= '").append(Common.escapeQuote(monitTime_start)).append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }
        if (monitTime_end != null)
        {
            // 23:59:59 is added to the end bound, so a bare day includes the whole of that day.
            findBuf.append(sub).append(" po.monitTime <= '").append(Common.escapeQuote(monitTime_end)).append(" 23:59:59").append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }

        //排序
        findBuf.append(" order by po.monitTime desc");
        // The HQL is handed over through setFindQuery before the business postFind runs with
        // transBean.
        setFindQuery(findBuf.toString());
        return ( (SellOrderMonitBusi) DAOLocal).postFind(transBean);
    }
}
