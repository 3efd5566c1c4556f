/*
 * Lists OfficeExport headers whose state is '0' page by page, and reads or deletes the
 * OfficeExportDetail rows tied to one exportId. The paged methods call reInit on the supplied dao
 * with the request bean before findCutPage. Every query runs on the passed dao, not on this
 * instance.
 */
package com.solravex.erp.office.dao;

import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * 辦公用品出庫信息
 */
public class OfficeExportDAO extends PublicDAO {
    /**
     * 獲取所有辦公用品出庫信息
     *
     * @param enTransBean
     * @return
     * @throws FindDataException
     */
    public CutPageBean getAllLst(TransBean enTransBean, IPublicDAO dao) throws FindDataException {
        // exportId desc breaks ties between exports that share an exportTime, so rows keep one
        // fixed order from page to page.
        String hql = "from OfficeExport as po where po.state='0'"
                + " order by po.exportTime desc ,po.exportId desc ";
        dao.reInit(enTransBean);
        return dao.findCutPage(hql, false);
    }


    /**
     * 獲取所排序數據信息
     *
     * @param enTransBean
     * @return
     * @throws FindDataException
     */
    public CutPageBean getSortLst(TransBean enTransBean, IPublicDAO dao) throws FindDataException {
        // The bean's sort is appended after "po.", so it must name an OfficeExport property,
        // followed by sortType.
        String hql = "from OfficeExport as po where po.state='0'"
                + " order by po." + enTransBean.getSort() + " " + enTransBean.getSortType();
        dao.reInit(enTransBean);
        return dao.findCutPage(hql, false);
    }

    /**
     * 根據出庫信息ID獲取對應明細列表信息
     *
     * @param exportId 出庫信息編號
     * @return
     * @throws FindDataException
     */
    public List<?> getFormListByExportId(String exportId, IPublicDAO dao) throws FindDataException {
        // The query has no order by clause, so detail rows come back in whatever order the
        // database returns them.
        String hql = "from OfficeExportDetail as po where po.exportId='" + exportId + "'";
        return dao.find(hql, false);
    }


    /**
     * 根據辦公用品出庫信息ID，刪除存在的明細表信息
     *
     * @param exportId
     * @return
     * @throws DeleteDataException
     */

    public boolean delExist(String exportId, IPublicDAO dao) throws DeleteDataException {
        String hql = "from OfficeExportDetail as po where po.exportId='" + exportId + "'";
        // Targets every detail row whose exportId matches and returns the result reported by
        // dao.delete.
        return dao.delete(hql, false);
    }
}
