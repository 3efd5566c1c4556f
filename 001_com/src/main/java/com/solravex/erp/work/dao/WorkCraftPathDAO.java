/*
 * Holds queries for crafts and their ordered paths. Only state "0" rows are listed; crafts are
 * ordered by name and paths by serialNum. It also has bulk deletion of a craft's paths and
 * clearing of its end flags.
 */
package com.solravex.erp.work.dao;

import com.solravex.erp.work.po.WorkCraftPath;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.TransBean;

import java.util.List;

public class WorkCraftPathDAO extends PublicDAO {
    /**
     * Despite the class name, this lists WorkCraft records, not paths.
     */
    public java.util.List getAllLst(TransBean transBean, IPublicDAO dao)
        throws FindDataException {
        String query = "from WorkCraft as po where po.state='0' order by po.craftName";
        return dao.find(query, false);
    }

    public java.util.List getSortLst(TransBean transBean, IPublicDAO dao)
        throws FindDataException {
        String query = "from WorkCraft as po where po.state='0' order by po."
            + transBean.getSort() + " " + transBean.getSortType();
        return dao.find(query, false);
    }

    public List<?> getSelectedPathList(String craftId, IPublicDAO dao)
        throws FindDataException {
        String query = "from WorkCraftPath as po where po.state='0' and po.craftId='"
            + craftId + "'" + " order by po.serialNum";
        return dao.find(query, false);
    }
    /**
     * Deletes every path of the craft regardless of state, unlike getSelectedPathList, which sees
     * only state "0".
     */
    public void delPathsByWorkType(String craftId, IPublicDAO dao)
    	throws DeleteDataException {
    	String query = "from WorkCraftPath as po where po.craftId='"+craftId+"'";
        dao.delete(query, false);
    }

	/**
	 * Sets isEnd to "0" on each path of the craft now flagged "1". Nothing is returned and no
	 * update call is made here.
	 */
	public void delEnd(String craftId, IPublicDAO dao) throws FindDataException {
		String query = "from WorkCraftPath as po where po.craftId='"+craftId+"' and po.isEnd='1'";
		List<?> list = dao.find(query, false);
		for(int i=0;i<list.size();i++){
			WorkCraftPath po = (WorkCraftPath)list.get(i); 
			po.setIsEnd("0");
		}
	}
}
