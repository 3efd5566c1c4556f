/*
 * Lists active precious metals, those with state '0', whose name contains the requested text,
 * ordered by metalId, through an HQL query passed to SellPreciousMetalBusi.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.util.Common;
import com.solravex.erp.sell.busi.SellPreciousMetalBusi;
import com.solravex.framework.PublicDelegate;

public class SellPreciousMetalDelegate extends PublicDelegate
{
    public SellPreciousMetalDelegate() throws Exception {
        super();
    }

    protected void setDAO() throws Exception
    {
        DAOLocal = new SellPreciousMetalBusi();
    }

    public Object postFind() throws Exception
    {
        String metalName = request.getParameter("metalName");
        if( metalName != null ){
            metalName = new String(metalName.getBytes("ISO8859_1"), "GBK");
        }

        // A missing name leaves the pattern as '%%', which matches every non-null metal name, so
        // all active metals are listed.
        String findStr = new StringBuilder(
                "from SellPreciousMetal as po where po.state='0' and po.metalName like '%")
                .append(metalName == null ? "" : Common.escapeQuote(metalName)).append("%' order by po.metalId").toString();
        setFindQuery(findStr);
        return ( (SellPreciousMetalBusi) DAOLocal).postFind(transBean);
    }
}
