/*
 * Builds HQL queries over CrmIntercourse and CrmLinkman records, optionally narrowed to one
 * client, and runs them through the IPublicDAO passed in by the caller. The two list methods give
 * the TransBean to reInit before findCutPage, so the paging and sort settings it carries apply to
 * that query. The linkman lookup turns name and id rows into LabelValueBean pairs for selection
 * lists.
 */
package com.solravex.erp.crm.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * 内部联系
 */
public class IntercourseDAO extends PublicDAO {

	/**
	 * 获得所有内部联系列表
	 * @param transBean
	 * @param clientId
	 * @param imp
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean,String clientId,IPublicDAO imp) throws FindDataException
	 {
		String query=null;
		// A null or empty clientId means no client filter, so every record is listed.
		if(clientId!=null && !"".equals(clientId))
		{

			// Doubling single quotes keeps a value such as O'Neil inside the quoted literal.
			query="from CrmIntercourse as po where po.clientId='"+clientId.replace("'","''")+
			"' order by po.courseTime desc";
		}
		else
		{
			query="from CrmIntercourse as po order by po.courseTime desc";
		}
		// reInit must come before findCutPage so the page is cut using this request's TransBean.
		imp.reInit(transBean);
		return imp.findCutPage(query,true);

	 }

	/**
	 * 获得内部联系的排序列表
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
			// The sort column and direction are appended as given, e.g. sort "courseTime" with
			// type "desc" gives "order by po.courseTime desc".
			query="from CrmIntercourse as po where po.clientId='"+clientId.replace("'","''")+"' order by po."+transBean.getSort()+" "+transBean.getSortType();
		}
		else
		{

			query="from CrmIntercourse as po order by po."+transBean.getSort()+" "+transBean.getSortType();
		}
		imp.reInit(transBean);
		return imp.findCutPage(query,true);

	 }
    public List<LabelValueBean> getLinkmanListByClientId(String clientId,IPublicDAO imp) throws FindDataException
    {
    	// String.valueOf turns a null clientId into the text "null" rather than throwing; only
    	// linkmen with state '0' are selected.
    	String query="select po.linkmanName,po.linkmanId from CrmLinkman as po where po.state='0' and po.clientId='"+String.valueOf(clientId).replace("'","''")+"'"+
    	 " order by po.linkmanName";
        

    	List<?> list= imp.find(query,false);

       	LabelValueBean labelBean;
       	List<LabelValueBean> returnList=new ArrayList<LabelValueBean>();
        
       	// An empty result still returns an empty, non-null list.
       	if(list.size() > 0)
    	 {
      	  for( int i=0; i< list.size(); i++)
    		{
      		  // Each row is an Object[] in select order, so index 0 (name) becomes the label and
      		  // index 1 (id) the value.
      		  Object []temp= (Object [])list.get(i);
      		  labelBean= new LabelValueBean((String)temp[0],(String)temp[1]);

    		  returnList.add(labelBean);
    		}
    	 }
       	 else
    	 {
        	return returnList;
    	 }
        return returnList;

       }
}
