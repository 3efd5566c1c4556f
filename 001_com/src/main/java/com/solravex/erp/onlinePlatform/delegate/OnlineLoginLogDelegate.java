/*
 * Searches and clears the online platform login log. postFind builds a user-name like query,
 * stores it with setFindQuery and has OnlineLoginLogBusi run it with transBean.
 * EmptyOnlineLoginLog passes straight to the business layer.
 */
package com.solravex.erp.onlinePlatform.delegate;

import com.solravex.erp.onlinePlatform.busi.OnlineLoginLogBusi;
import com.solravex.exception.DeleteDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 在线平台用户登录日志 逻辑层
 * 
 */
public class OnlineLoginLogDelegate extends PublicDelegate {

	public OnlineLoginLogDelegate() throws Exception {
		super();
	}

	@Override
	protected void setDAO() throws Exception {

		DAOLocal = new OnlineLoginLogBusi();

	}

	
	// 查询
	public Object postFind() throws Exception {

		String userName = request.getParameter("userName");
		
		// The parameter's bytes are taken as ISO8859_1 and decoded again as GBK, so the name is
		// expected to arrive GBK-encoded.
		if(userName!=null){
			//转码并转义单引号
			userName = new String(userName.getBytes("ISO8859_1"), "GBK").replace("'", "''");
		}
		
		
		

		// Without a userName the pattern is '%%', which matches every row with a non-null
		// UserName, newest first.
		String findStr = "from OnlineLoginLog as po where po.UserName like '%"+(userName==null?"":userName)+"%' order by po.LogDate desc ";

		this.setFindQuery(findStr);

		return ((OnlineLoginLogBusi) DAOLocal).postFind(transBean);
		

	}
	
	public void EmptyOnlineLoginLog() throws DeleteDataException{
		 ((OnlineLoginLogBusi) DAOLocal).EmptyOnlineLoginLog();
		
	}

}
