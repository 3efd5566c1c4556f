package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.InformBusi;
import com.solravex.framework.PublicDelegate;

/**
 * Lists inform records: postFind builds an HQL search over BaseNews rows with state '0' and type
 * '1', filtered by title, newest first, and runs it through InformBusi.
 */
public class InformDelegate extends PublicDelegate {
	
	public InformDelegate() throws Exception{		
	}
	
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new InformBusi();
	}
	
	@Override
	public Object postFind() throws Exception {
		
		String newsTitle = request.getParameter("newsTitle");
		
		if(newsTitle!=null){
			// The title is re-decoded as GBK and its quotes doubled for the HQL literal. An absent
			// title gives '%%', which matches every non-null title.
			newsTitle = new String(newsTitle.getBytes("ISO8859_1"), "GBK").replace("'", "''");
		}else{
			newsTitle = "";
		}
		
		String findStr = new StringBuilder()
		.append("from BaseNews as po where po.state='0' and po.type='1' and po.newsTitle like '%").append(newsTitle).append("%' ")
		.append("order by po.inputTime desc").toString();
		
		setFindQuery(findStr);
		return ((InformBusi)DAOLocal).postFind(transBean);
	}
}
