/*
 * Wraps three queries on craft paths and product materials, each built from ids placed in the
 * query text and run on the caller's IPublicDAO. Listing paths by craft keeps only state "0" and
 * orders them by serialNum.
 */
package com.solravex.erp.work.dao;

import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class WorkMaterialDAO extends PublicDAO {
    /**
     * 根据工艺流程号取出工艺流程工序
     * @param craftId
     * @param dao
     * @return
     * @throws FindDataException
     */
    public java.util.List getCraftPathListByCraftId(String craftId,
        IPublicDAO dao) throws FindDataException {
        String query = "from WorkCraftPath as po where po.state='0' and po.craftId='"
            + craftId + "' order by po.serialNum";
        return dao.find(query, false);
    }

    /**
     * 根据产品编码和工序编码取出相应的reviewId
     * @param productId
     * @param processId
     * @param dao
     * @return
     * @throws FindDataException
     */
    public java.util.List getReviewId(String productId, String processId,
        IPublicDAO dao) throws FindDataException {
        // This selects a single property, so the returned list holds reviewId values rather than
        // WorkMaterial objects. It may have several entries, or none, for one product and process
        // pair.
        String query = "select po.reviewId from WorkMaterial as po where po.productId='"
            + productId + "' and po.processId='" + processId + "'";
        return dao.find(query, false);
    }

    /**
     * 删除某一产品所对应的产品配件
     * @param productId
     * @param dao
     * @throws DeleteDataException
     */
    public void delMaterial(String productId, IPublicDAO dao)
        throws DeleteDataException {
        String query = "from WorkMaterial as po where po.productId='"
            + productId + "'";
        dao.delete(query, false);
    }
}
