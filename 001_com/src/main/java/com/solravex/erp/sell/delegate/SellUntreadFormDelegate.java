/*
 * Web delegate for sell untread forms. setDAO installs SellUntreadFormBusi as DAOLocal, and
 * postFind builds an HQL list query from the request filters and stores it through setFindQuery
 * before the business layer runs it with transBean.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.erp.sell.busi.SellUntreadFormBusi;
import com.solravex.framework.PublicDelegate;

public class SellUntreadFormDelegate extends PublicDelegate{
	public SellUntreadFormDelegate() throws Exception {
		super();
	}
	/**
	 * 设置DAOLocal对象的方法
	 */
	protected void setDAO() throws Exception {
		DAOLocal = new SellUntreadFormBusi();
	}
	/**
	 * 转义查询字符串中的单引号
	 */
	private static String escapeQuote(String value) {
		// Doubles single quotes so values stay inside quoted HQL literals. A null value throws, so
		// callers check for null first.
		return value.replace("'", "''");
	}
	/**
	 * 查询后处理
	 */
	public Object postFind() throws Exception {
		String glideNo = request.getParameter("glideNo");		
		String untreadTime_start = request.getParameter("untreadTime_start");
		String untreadTime_end = request.getParameter("untreadTime_end");
		String clientId=request.getParameter("clientId");
		StringBuffer findBuf = new StringBuffer();
		// Only forms of clients the current user may access through CrmAccessPurview are listed.
		// Each present parameter adds one more and clause.
		findBuf.append("select po from " +
				"SellUntreadForm as po,CrmAccessPurview as access where " +
				"po.clientId=access.clientId and access.userId='").append(transBean.getUserId()).append("'");
		String sub = " and ";
		if (glideNo != null) {
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(escapeQuote(glideNo))
					.append("%' ");
			sub = " and ";
		}		
		if(clientId!=null){
			// Unlike the store-room delegate, clientId and both dates are also re-decoded from
			// ISO-8859-1 bytes as GBK.
			clientId=new String(clientId.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.clientId='").append(escapeQuote(clientId)).append("' ");
			sub = " and ";
		}
		if(untreadTime_start!=null){
			untreadTime_start=new String(untreadTime_start.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.untreadTime>='")
			.append(escapeQuote(untreadTime_start)).append("' ");
			sub = " and ";
		}
		if(untreadTime_end!=null){
			untreadTime_end=new String(untreadTime_end.getBytes("ISO8859_1"),"GBK");
			// Both bounds are inclusive and compared as given, with no end-of-day time added.
			findBuf.append(sub).append(" po.untreadTime<='")
			.append(escapeQuote(untreadTime_end)).append("' ");
			sub = " and ";			
		}

		// Only forms with state '0' are listed.
		if (sub.equals(" where ")) {
			findBuf.append(" where po.state='0' ");
		} else {
			findBuf.append(" and po.state='0' ");
		}
		// Newest untreadTime comes first.
		findBuf.append(" order by po.untreadTime desc");
		setFindQuery(findBuf.toString());
		return ((SellUntreadFormBusi)DAOLocal).postFind(transBean);
	}
}
