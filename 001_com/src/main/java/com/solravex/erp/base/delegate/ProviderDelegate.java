/*
 * Builds the supplier search. setDAO binds a ProviderBusi as the inherited DAOLocal. After the
 * inherited handling, doMain copies two parameters back onto the request as attributes. postFind
 * turns up to seven optional request parameters into one HQL query over BaseProvider: each present
 * parameter adds one condition and a state='0' filter is always added. The query is stored with
 * setFindQuery, and then ProviderBusi.postFind runs with transBean.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.ProviderBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

	public class ProviderDelegate extends PublicDelegate {
		
		public ProviderDelegate() throws Exception {
			super();
		}

		/**
		 * postFind casts DAOLocal to ProviderBusi, so assigning any other type here makes that
		 * cast throw a ClassCastException.
		 */
		protected void setDAO() throws Exception {
			DAOLocal=new ProviderBusi();
		}
		
		public void doMain() throws FindDataException, UpdateDataException,
				AddDataException, DeleteDataException, Exception {
			super.doMain();
			// These values are copied exactly as received, without the GBK re-decoding that
			// postFind applies, and they are null when the parameter is absent.
			request.setAttribute("nameInput",
					request.getParameter("nameInput"));
			request.setAttribute("valueInput",
					request.getParameter("valueInput"));
		}

		public Object postFind() throws Exception {
			String fullName=request.getParameter("fullName");
			String glideNo=request.getParameter("glideNo");
			String kind=request.getParameter("kind");
			String trade=request.getParameter("trade");
			String personNum=request.getParameter("personNum");
			String linkman=request.getParameter("linkman");
			String billType=request.getParameter("billType");
			StringBuffer findBuf=new StringBuffer();
			findBuf.append("from BaseProvider as po");
			// sub starts as where and becomes and after the first condition, so where is written
			// only once. For fullName ab and kind 1 the query reads: from BaseProvider as po where
			// po.fullName like '%ab%' and po.kind = '1' and po.state='0' order by po.fullName.
			String sub=" where ";
			// request values are quoted into the HQL literal, so single quotes are doubled
			if (fullName != null) {
				// The characters are turned back into bytes as ISO-8859-1 and then decoded as GBK,
				// so GBK text that was read as Latin-1 gets its real characters back. Only the
				// three like fields are re-decoded this way.
				fullName = new String(fullName.getBytes("ISO8859_1"), "GBK");
				findBuf.append(sub).append(" po.fullName like '%").append(
						fullName.replace("'", "''")).append("%' ");
				sub = " and ";
			}
			if (glideNo != null) {
				glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
				findBuf.append(sub).append(" po.glideNo like '%").append(glideNo.replace("'", "''")).append("%' ");
				if(sub.equals(" where ")){
					sub = " and ";
				}
			}			
			if(linkman!=null){
				linkman=new String(linkman.getBytes("ISO8859_1"),"GBK");
				findBuf.append(sub).append( " po.linkman like '%").append(linkman.replace("'", "''")).append("%' ");
				if(sub.equals(" where ")){
					sub = " and ";
				}
			}
				
			// The code fields must equal the stored value exactly, and a present but empty value
			// still adds a condition that compares against ''.
			if(kind!=null){
				findBuf.append(sub).append(" po.kind = '").append(
						kind.replace("'", "''")).append("' ");
				if(sub.equals(" where ")){
					sub = " and ";
				}
			}
			if(trade!=null){
				findBuf.append(sub).append(" po.trade = '").append(
						trade.replace("'", "''")).append("' ");
				if(sub.equals(" where ")){
					sub=" and ";
				}
			}
			
			if(personNum!=null){
				findBuf.append(sub).append(" po.personNum = '").append(
						personNum.replace("'", "''")).append("' ");
				if(sub.equals(" where ")){
					sub=" and ";
				}				
			}
			if(billType!=null){
				findBuf.append(sub).append(" po.billType = '").append(
						billType.replace("'", "''")).append("' ");
				if(sub.equals(" where ")){
					sub=" and ";
				}				
			}
			
			// When no parameter was present, state='0' is joined with where; otherwise it is
			// joined with and.
			if(sub.equals(" where ")){
				findBuf.append(" where po.state='0' ");
				
			}
			else{
				findBuf.append(" and po.state='0' ");
			}
			findBuf.append(" order by po.fullName");
			
			this.setFindQuery(findBuf.toString());
			return ((ProviderBusi)DAOLocal).postFind(transBean);
		}
		

	}
