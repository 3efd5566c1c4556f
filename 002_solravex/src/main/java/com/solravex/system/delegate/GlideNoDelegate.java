/*
 * Searches glide-number records by name through GlideNoBusi and passes the query to the shared
 * find flow.
 */
package com.solravex.system.delegate;

import com.solravex.framework.PublicDelegate;
import com.solravex.system.busi.GlideNoBusi;

public class GlideNoDelegate extends PublicDelegate
{
	public GlideNoDelegate() throws Exception
	{
		super();
	}

	protected void setDAO() throws Exception
	{
		DAOLocal = new GlideNoBusi();
	}
	
	public Object postFind() throws Exception
	{
		// Decoded from ISO-8859-1 bytes as GB2312 with quotes doubled; a missing name lists every
		// record ordered by name.
		String glideName=request.getParameter("glideName");
		if(glideName!=null)
		{
			glideName = new String(glideName.getBytes("ISO8859_1"),"gb2312");
			//单引号转义
			glideName = glideName.replace("'","''");
		}
		else
			glideName = "";
		StringBuilder findStr = new StringBuilder(); 
		findStr.append("from SysGlideNo as po where po.glideName like '%").append(glideName).append("%' order by po.glideName");
		setFindQuery(findStr.toString());
		return ((GlideNoBusi)DAOLocal).postFind(transBean);
	}
}
