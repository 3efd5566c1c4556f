/*
 * Builds the HQL for searching AssetsService records from optional request filters and passes it
 * to AssetsServiceBusi, which setDAO installs as DAOLocal. Each filter that is present is
 * re-decoded, quote-escaped and appended to the query. Only rows with state '0' are kept, and the
 * newest serTime comes first.
 */
package com.solravex.erp.office.delegate;

import com.solravex.erp.office.busi.AssetsServiceBusi;
import com.solravex.framework.PublicDelegate;

public class AssetsServiceDelegate extends PublicDelegate {
	/**
	 * 继承基类构建
	 */
    public AssetsServiceDelegate() throws Exception { super(); }
    
    /**
     * 设置业务逻辑对象
     */
    protected void setDAO() throws Exception { DAOLocal = new AssetsServiceBusi(); }
    
	/**
	 * 重写查找
	 */
    public Object postFind() throws Exception {
    	//返回查询结果
    	String name = request.getParameter("name");
    	String serTime = request.getParameter("serTime");
    	String serTime2 = request.getParameter("serTime2");
    	String serUnit = request.getParameter("serUnit");

    	StringBuffer findBuf = new StringBuffer();
    	findBuf.append("from AssetsService as po");
    	// sub starts as the where keyword and becomes and after the first condition, so later
    	// conditions join correctly.
    	String sub = " where ";
	    	if (name != null) {
	    		// Bytes that were read as ISO8859_1 are read again as GBK, and each single quote
	    		// is doubled so the value stays inside its quoted literal.
	    		name = new String(name.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		// The name is matched exactly through FaRegistryInfo, and only services whose
	    		// farId belongs to a registry entry with that name are kept.
	    		String getFarId = "select f.farId from FaRegistryInfo as f  where f.name='"+name+"'";	    		
	    		findBuf.append(sub).append(" po.farId in (").append(getFarId).append(") ");
	    		sub = " and ";
	    	}
	    	// serTime and serTime2 are inclusive bounds, and either may be given alone; an empty
	    	// value is skipped like a missing one.
	    	if (serTime != null && !"".equals(serTime)) {
	    		serTime = new String(serTime.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		findBuf.append(sub).append(" po.serTime >= '").append(serTime).append("'");
	    		sub = " and ";
	    	}
	    	if (serTime2 != null && !"".equals(serTime2)) {
	    		serTime2 = new String(serTime2.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		findBuf.append(sub).append(" po.serTime <= '").append(serTime2).append("'");
	    		sub = " and ";
	    	}
	    	// Only null is checked here, so an empty serUnit adds like '%%', which matches every
	    	// non-null unit.
	    	if (serUnit != null) {
	    		serUnit = new String(serUnit.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		findBuf.append(sub).append(" po.serUnit like '%").append(serUnit).append("%' ");
	    		sub = " and ";
	    	}
    	if (sub.equals(" where "))
    		findBuf.append(" where po.state='0' ");
    	else
    		findBuf.append(" and po.state='0' ");
    	findBuf.append(" order by po.serTime desc");
    	setFindQuery(findBuf.toString());
    	return ((AssetsServiceBusi) DAOLocal).postFind(transBean);
    }
    
}
