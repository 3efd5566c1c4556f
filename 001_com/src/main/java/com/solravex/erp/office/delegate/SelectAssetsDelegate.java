/*
 * Serves an asset picker on top of PublicDelegate, with setDAO installing a SelectAssetsBusi that
 * postFind reaches by casting DAOLocal. postFind searches FaRegistryInfo by an optional name,
 * always restricted to state '0' and ordered by farNumber. setDoLstData stores the requested key
 * in transBean, and doMain echoes form values back to the page.
 */
package com.solravex.erp.office.delegate;

import com.solravex.erp.office.busi.SelectAssetsBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class SelectAssetsDelegate extends PublicDelegate {
	
	public SelectAssetsDelegate() throws Exception {
		super();
		
	} protected void setDAO() throws Exception { DAOLocal = new SelectAssetsBusi(); }
	
	//主框架地址
	public void doMain() throws FindDataException, UpdateDataException, AddDataException,DeleteDataException, Exception {
		super.doMain();
		// Each value is copied unchanged, and an absent parameter becomes a null attribute.
		request.setAttribute("nameInput",request.getParameter("nameInput"));
		request.setAttribute("farIdInput",request.getParameter("farIdInput"));
		request.setAttribute("farNumberInput",request.getParameter("farNumberInput"));
		request.setAttribute("normsInput",request.getParameter("normsInput"));
		request.setAttribute("modelInput",request.getParameter("modelInput"));
		
	}

	//根据attribute values属性查询资产对象符合条件的信息
	public Object postFind() throws Exception{ 
		String name=request.getParameter("name"); 
		String query=null;
		query="from FaRegistryInfo as f ";
		// With name "pc" the query becomes "from FaRegistryInfo as f  where f.name like '%pc%'
		// and f.state='0' order by f.farNumber"; without it, only the state filter and ordering
		// remain.
		if(name!=null){
			// Re-decoded from ISO-8859-1 bytes to GBK, with single quotes doubled before being
			// placed in the literal.
			name=new String(name.getBytes("ISO8859_1"),"GBK").replace("'","''");
			query=new StringBuilder(query).append(" where f.name like '%").append(name).append("%' " +
					" and f.state='0'").append(" order by f.farNumber").toString();	
		}else{
			query=new StringBuilder(query).append(" where f.state='0'").append(" order by f.farNumber").toString();	
		}
		setFindQuery(query);
		return ((SelectAssetsBusi) DAOLocal).postFind(transBean); 
	}
	
	//根据主键查询资产对象信息
	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		// Unlike the other delegates, the key is stored under the name "pKey" through the
		// two-argument setBussObj rather than as the whole business object.
		transBean.setBussObj("pKey",pKey);
		return transBean;
	}
	
}
