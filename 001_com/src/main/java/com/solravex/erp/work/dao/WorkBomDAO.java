/*
 * Gives query-string lookups of WorkBomList rows for one product, either unordered or ordered by a
 * column and direction from the TransBean. The product id goes through Common.escapeQuote before
 * it is placed in the query.
 */
package com.solravex.erp.work.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.TransBean;

import java.util.List;

public class WorkBomDAO extends PublicDAO {
    public java.util.List getAllLst(TransBean transBean, String productId,
        IPublicDAO dao) throws FindDataException {
        String query = "from WorkBomList as po where po.productId='" + Common.escapeQuote(productId)
            + "'";
        return dao.find(query, false);
    }

    public java.util.List getSortLst(TransBean transBean, String productId,
        IPublicDAO dao) throws FindDataException {
        // The sort column and direction are appended as given, for example "order by po.productId
        // desc".
        String query = "from WorkBomList as po where po.productId='"
            + Common.escapeQuote(productId) + "' order by po." + transBean.getSort() + " "
            + transBean.getSortType();
        return dao.find(query, false);
    }

}
