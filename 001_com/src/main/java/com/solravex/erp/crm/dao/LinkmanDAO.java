/*
 * Queries CrmLinkman records through the IPublicDAO passed in, always limited to state '0' and
 * optionally to one client. Two methods return paged results after reInit with the TransBean. The
 * third returns an unpaged list for one client.
 */
package com.solravex.erp.crm.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * 联系人
 */
public class LinkmanDAO extends PublicDAO 
{
	
	/**
	 * 获得所有联系人列表
	 * @param transBean
	 * @param clientId
	 * @param imp
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean,String clientId,IPublicDAO imp) throws FindDataException
	 {		 
		String query=null;
		// A null or empty clientId drops the client condition but keeps the state filter.
		if(clientId!=null && !"".equals(clientId))
		{	
			// Default order is by linkman name; getSortLst replaces it with the caller's column.
			query="from CrmLinkman as po where po.state = '0' and po.clientId='"+clientId.replace("'","''")+
			"' order by po.linkmanName";
		}
		else
		{
			query="from CrmLinkman as po where po.state = '0' order by po.linkmanName";
		}
		imp.reInit(transBean);
		return imp.findCutPage(query,true);
		
	 }
  
	/**
	 * 获得联系人的排序列表
	 * @param transBean
	 * @param clientId
	 * @param imp
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean transBean, String clientId,IPublicDAO imp) throws FindDataException
	 {				
		String query=null;
		if(clientId!=null && !"".equals(clientId))
		{			
			// Sort column and type come straight from transBean, e.g. "linkmanName" and "asc".
			query="from CrmLinkman as po where po.state = '0' and po.clientId='"+clientId.replace("'","''")+"' order by po."+transBean.getSort()+" "+transBean.getSortType();
		}
		else
		{
			query="from CrmLinkman as po where po.state = '0' order by po."+transBean.getSort()+" "+transBean.getSortType();
		}
		imp.reInit(transBean);
		return imp.findCutPage(query,true);
	 }
	
    
    /**
     * This query selects whole CrmLinkman entities, not name and id pairs, so callers get the raw
     * list from find.
     */
    public List<?>  getLinkmanListByClientId(String clientId,IPublicDAO imp) throws FindDataException
    {
    	String query="from CrmLinkman as po where po.state = '0' and po.clientId='"+String.valueOf(clientId).replace("'","''")+"'"+
    	 " order by po.linkmanName";       	

        return imp.find(query,false);
       	
       }
}
