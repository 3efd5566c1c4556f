/*
 * Builds the company search for CompanyBusi. Each request parameter that is present adds one
 * condition to an HQL query over BaseCompany. The query is then limited to state '0', ordered by
 * full name, and run with the shared transBean.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.CompanyBusi;
import com.solravex.framework.PublicDelegate;

public class CompanyDelegate extends PublicDelegate{
	
	public CompanyDelegate()throws Exception{
	}
	
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new CompanyBusi();
	}
	
	@Override
	public Object postFind() throws Exception {
		
		String fullName = request.getParameter("fullName");
		String glideNo = request.getParameter("glideNo");
		String kind = request.getParameter("kind");
		String trade = request.getParameter("trade");
		String area = request.getParameter("area");
		String personNum = request.getParameter("personNum");
		String linkman = request.getParameter("linkman");
		String billType = request.getParameter("billType");
		
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from BaseCompany as po");
		String sub = " where ";
		
		// Only fullName, glideNo and linkman are re-decoded from ISO-8859-1 to GBK and matched
		// with like. The remaining fields are matched exactly and only have their quotes doubled.
		if (fullName != null) {
			fullName = new String(fullName.getBytes("ISO8859_1"), "GBK");
			
			findBuf.append(sub).append(" po.fullName like '%").append(fullName.replace("'", "''")).append("%' ");
			sub = " and ";
		}
		if (glideNo != null) {
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(glideNo.replace("'", "''")).append("%' ");
			
			// Setting sub to " and " on the first condition is enough; these checks have the same
			// effect as assigning it outright.
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if (linkman != null) {
			linkman = new String(linkman.getBytes("ISO8859_1"), "GBK");
			
			findBuf.append(sub).append(" po.linkman like '%").append(linkman.replace("'", "''")).append("%' ");
		
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		
		if (kind != null) {	
			findBuf.append(sub).append(" po.kind = '").append(kind.replace("'", "''")).append("' ");
	
			if(sub.equals(" where ")){
				sub = " and ";
			}	
		}
		if (trade != null) {	
			findBuf.append(sub).append(" po.trade = '").append(trade.replace("'", "''")).append("' ");
	
			if(sub.equals(" where ")){
				sub = " and ";
			}	
		}
		
		if (area != null) {
			findBuf.append(sub).append(" po.area = '").append(area.replace("'", "''")).append("' ");
	
			if(sub.equals(" where ")){
				sub = " and ";
			}	
		}
		if (personNum != null) {
			findBuf.append(sub).append(" po.personNum = '").append(personNum.replace("'", "''")).append("' ");
	
			if(sub.equals(" where ")){
				sub = " and ";
			}	
		}
		if (billType != null) {
			findBuf.append(sub).append(" po.billType = '").append(billType.replace("'", "''")).append("' ");
	
			if(sub.equals(" where ")){
				sub = " and ";
			}	
		}
		// With only kind 2 and area 5 given, the query becomes: from BaseCompany as po where
		// po.kind = '2' and po.area = '5' and po.state='0' order by po.fullName. With no
		// parameters it reduces to the state filter alone.
		if(sub.equals(" where ")){
			findBuf.append(" where po.state='0' ");
		}else{
			findBuf.append(" and po.state='0' ");
		}
		findBuf.append(" order by po.fullName");

		setFindQuery(findBuf.toString());
		return ((CompanyBusi)DAOLocal).postFind(transBean);
	}
}
