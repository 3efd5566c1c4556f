/*
 * Reads and removes quality-inspection template data through the IPublicDAO that the caller passes
 * in. It lists active templates in sortNum order, lists the active items of one template, and
 * deletes every item of a template. The delete has no state filter, so items in any state are
 * removed. Template ids go through Common.escapeQuote before they are placed in the HQL.
 */
package com.solravex.erp.qc.dao;

import com.solravex.util.Common;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.TransBean;

import java.util.List;

public class QcInspTemplateDAO extends PublicDAO{

    public List getAllLst(TransBean transBean, IPublicDAO dao)throws FindDataException{
        String query = "from QcInspTemplate as po where po.state='0' order by po.sortNum";
        return dao.find(query, false);
    }
    public List getItems(String templateId, IPublicDAO dao)throws FindDataException{
        String query = "from QcInspItem as po where po.state='0' and po.templateId='"+Common.escapeQuote(templateId)+"' order by po.sortNum";
        return dao.find(query, false);
    }
    public void delItems(String templateId, IPublicDAO dao)throws DeleteDataException{
        String query = "from QcInspItem as po where po.templateId='"+Common.escapeQuote(templateId)+"' order by po.sortNum";
        dao.delete(query, false);
    }

}
