/*
 * Builds the warehouse search by name. setDAO binds a StorageBusi. postFind always builds one HQL
 * query over BaseStorage that keeps state '0' rows with a partial storageName match, stores it
 * with setFindQuery and runs StorageBusi.postFind with transBean.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.StorageBusi;
import com.solravex.framework.PublicDelegate;

	public class StorageDelegate extends PublicDelegate {
		
		public StorageDelegate() throws Exception {
			super();
		}

		protected void setDAO() throws Exception {
			DAOLocal=new StorageBusi();
		}

		public Object postFind() throws Exception {
			String storageName=request.getParameter("storageName");
			// single quotes are doubled for the HQL literal
			if(storageName!=null) storageName=new String(storageName.getBytes("ISO8859_1"),"GBK").replace("'", "''");
			else storageName="";
			StringBuilder findStr=new StringBuilder();
			// With no parameter the pattern is '%%', which matches every state '0' row whose
			// storageName is not null.
			findStr.append("from BaseStorage as po where po.state='0' and po.storageName like '%")
			.append(storageName)
			.append("%' order by po.storageName");
			this.setFindQuery(findStr.toString());
			return ((StorageBusi)DAOLocal).postFind(transBean);
		}


	}
