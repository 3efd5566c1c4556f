/*
 * Pages through OfficeInfo rows whose state is '0', optionally limited to one typeId, sorted by
 * infoName or by the bean's sort and sortType. Each method chooses one of two HQL strings based on
 * sortId, then calls reInit on the supplied dao before findCutPage.
 */
package com.solravex.erp.office.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * 辦公用品信息數據訪問對象
 */
public class OfficeInfoDAO extends PublicDAO {
    /**
     * 分頁獲取所有有效的辦公用品信息，可按類別篩選
     *
     * @param enTransBean
     * @param sortId
     * @return
     * @throws FindDataException
     */
    public CutPageBean getAllLst(TransBean enTransBean, String sortId, IPublicDAO dao) throws FindDataException {
        String hql = null;
        // A null or empty sortId leaves out the typeId condition, so "" returns every item whose
        // state is '0', ordered by name.
        if (sortId != null && !"".equals(sortId))
            hql = "from OfficeInfo as po where po.state='0' and po.typeId='" + sortId + "' order by po.infoName";
        else
            hql = "from OfficeInfo as po where po.state='0' order by po.infoName";
        dao.reInit(enTransBean);
        return dao.findCutPage(hql, false);
    }

    /**
     * 獲取所排序數據信息
     *
     * @param enTransBean
     * @param sortId      類別編號
     * @return
     * @throws FindDataException
     */
    public CutPageBean getSortLst(TransBean enTransBean, String sortId, IPublicDAO dao) throws FindDataException {
        // Both branches append the bean's sort after "po.", so it must be an OfficeInfo property,
        // followed by sortType.
        String hql = null;
        if (sortId != null && !"".equals(sortId))
            hql = "from OfficeInfo as po where po.state = '0' and po.typeId='" + sortId + "' order by po." + enTransBean.getSort() + " " + enTransBean.getSortType();
        else
            hql = "from OfficeInfo as po where po.state = '0' order by po." + enTransBean.getSort() + " " + enTransBean.getSortType();
        dao.reInit(enTransBean);
        return dao.findCutPage(hql, false);
    }
}
