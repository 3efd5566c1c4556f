/*
 * Builds the workshop search by name. setDAO binds a WorkShopBusi. postFind builds one HQL query
 * over BaseWorkShop that keeps state '0' rows with a partial shopName match, stores it with
 * setFindQuery and runs WorkShopBusi.postFind with transBean.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.WorkShopBusi;
import com.solravex.framework.PublicDelegate;

	public class WorkShopDelegate extends PublicDelegate {
		
		public WorkShopDelegate() throws Exception {
			super();
		}

		protected void setDAO() throws Exception {
			DAOLocal=new WorkShopBusi();
		}

		public Object postFind() throws Exception {
			String shopName=request.getParameter("shopName");
			// single quotes are doubled for the HQL literal
			if(shopName!=null) shopName=new String(shopName.getBytes("ISO8859_1"),"GBK").replace("'", "''");
			StringBuilder findStr=new StringBuilder();
			// A null name becomes an empty pattern, '%%', which matches every state '0' row whose
			// shopName is not null.
			findStr.append("from BaseWorkShop as po where po.state='0' and po.shopName like '%")
			.append(shopName==null?"":shopName)
			.append("%' order by po.shopName");
			this.setFindQuery(findStr.toString());
			return ((WorkShopBusi)DAOLocal).postFind(transBean);
		}


	}
