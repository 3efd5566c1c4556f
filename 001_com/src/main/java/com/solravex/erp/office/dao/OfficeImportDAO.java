/*
 * Lists OfficeImport headers whose state is '0' page by page, and reads or deletes the
 * OfficeImportDetail rows tied to one importId. The paged methods call reInit on the supplied dao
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
 * 辦公用品入庫信息數據訪問對象
 */
public class OfficeImportDAO extends PublicDAO {
    /**
     * 獲取所有辦公用品入庫信息
     *
     * @param enTransBean
     * @return
     * @throws FindDataException
     */
    public CutPageBean getAllLst(TransBean enTransBean, IPublicDAO dao) throws FindDataException {
        // importId desc breaks ties between imports that share an importTime, so rows keep one
        // fixed order from page to page.
        String hql = "from OfficeImport as po where po.state='0'"
                + " order by po.importTime desc ,po.importId desc ";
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
        // The bean's sort is appended after "po.", so it must name an OfficeImport property,
        // followed by sortType.
        String hql = "from OfficeImport as po where po.state='0'"
                + " order by po." + enTransBean.getSort() + " " + enTransBean.getSortType();
        dao.reInit(enTransBean);
        return dao.findCutPage(hql, false);
    }

    /**
     * 根據入庫信息ID獲取對應明細列表信息
     *
     * @param importId 入庫信息編號
     * @return
     * @throws FindDataException
     */
    public List<?> getFormListByImportId(String importId, IPublicDAO dao) throws FindDataException {
        // The query has no order by clause, so detail rows come back in whatever order the
        // database returns them.
        String hql = "from OfficeImportDetail as po where po.importId='" + importId + "'";
        return dao.find(hql, false);
    }


    /**
     * 根據辦公用品入庫信息ID，刪除存在的明細表信息
     *
     * @param importId
     * @return
     * @throws DeleteDataException
     */

    public boolean delExist(String importId, IPublicDAO dao) throws DeleteDataException {
        String hql = "from OfficeImportDetail as po where po.importId='" + importId + "'";
        // Targets every detail row whose importId matches and returns the result reported by
        // dao.delete.
        return dao.delete(hql, false);
    }
}
