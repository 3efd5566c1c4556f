/*
 * Handles contact-person records for clients. postFind builds a query over CrmLinkman joined to
 * CrmClientInfo, filters it by client fields taken from the request, and hands it to LinkmanBusi
 * through setFindQuery. The other handlers carry the clientId parameter through to the list, add
 * and main pages. createTree exposes LinkmanBusi's tree as treedata.
 */
package com.solravex.erp.crm.delegate;

import com.solravex.erp.crm.busi.LinkmanBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

public class LinkmanDelegate extends PublicDelegate{

	public LinkmanDelegate() throws Exception {
	}
	
	protected void setDAO() throws Exception {
		DAOLocal = new LinkmanBusi();
	}

	public Object postFind() throws Exception {
		// seek parameter
		String fullName = request.getParameter("fullName");
		String glideNo = request.getParameter("glideNo");
		String kind = request.getParameter("kind");
		String trade = request.getParameter("trade");
		String area = request.getParameter("area");
		String standing = request.getParameter("standing");
		String clientGrade = request.getParameter("clientGrade");

		// make search sentence
		StringBuffer findBuf = new StringBuffer();
		// Only contacts with state '0' whose clientId matches a client are selected. The client
		// filters follow this condition.
		findBuf.append("select linkman from CrmLinkman as linkman, CrmClientInfo as po where linkman.clientId = po.clientId and linkman.state = '0'");				

		// single quotes in parameter values are doubled so they stay inside the query literals
		String sub = " and ";
		if(fullName!=null){
			// The value's characters are read back as ISO-8859-1 bytes and decoded as GBK. Only
			// fullName and glideNo are converted this way.
			fullName = new String(fullName.getBytes("ISO8859_1"),"GBK");
			// An empty fullName still adds like '%%', which matches every non-null name. For
			// example, ab'c becomes like '%ab''c%'.
			findBuf.append(sub).append(" po.fullName like '%").append(fullName.replace("'", "''")).append("%' ");
			sub = " and ";
		}
		if(glideNo!=null){
			glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(glideNo.replace("'", "''")).append("%' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		// Each exact-match filter is skipped when its parameter is empty. For example, kind=A and
		// area=B add po.kind = 'A' and po.area = 'B'.
		if(kind!=null && !kind.equals("")){
			findBuf.append(sub).append(" po.kind = '").append(kind.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(trade!=null && !trade.equals("")){
			findBuf.append(sub).append(" po.trade = '").append(trade.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(area!=null && !area.equals("")){
			findBuf.append(sub).append(" po.area = '").append(area.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(standing!=null && !standing.equals("")){
			findBuf.append(sub).append(" po.standing = '").append(standing.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(clientGrade!=null && !clientGrade.equals("")){
			findBuf.append(sub).append(" po.clientGrade = '").append(clientGrade.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(sub.equals(" where ")){
			findBuf.append(" where po.state='0' and (po.inputMan='")
					.append(transBean.getUserId())
					.append("' or po.isShare='1')");
		}else {
			// Clients must have state '0` and either have been entered by the current user or be
			// shared with isShare '1'. The parentheses keep the or-group from loosening the
			// preceding and conditions.
			findBuf.append(" and po.state='0' and (po.inputMan='")
					.append(transBean.getUserId()).append("' or po.isShare='1')");
		}
		findBuf.append(" order by po.fullName");
		// The query must be stored before LinkmanBusi.postFind runs, because that call receives
		// only transBean.
		setFindQuery(findBuf.toString());
		return ((LinkmanBusi)this.DAOLocal).postFind(transBean);
	}
    
    protected Object setDoLstData()throws FindDataException,UpdateDataException,
	AddDataException,DeleteDataException,Exception{
		super.setDoLstData();		
		// The clientId parameter, not pKey, becomes the list key, and it is also exposed to the
		// view.
		String pKey = request.getParameter("clientId");
		request.setAttribute("clientId", pKey);
		transBean.setBussObj(pKey);
		return  transBean ;
		}
	
	//-----------------------------------------------------------
    //新增动作开始的动作。
	public void toAdd() throws FindDataException, Exception{
		super.toAdd();
		// The parent add step runs first, and clientId is then passed through to the add page.
		request.setAttribute("clientId",request.getParameter("clientId"));
	}
	
	/**
     * 新增页面树型表格处理
     * @throws FindDataException
     */
    public void createTree() throws FindDataException{
    	Tree tree = ((LinkmanBusi)DAOLocal).createTree(transBean);
    	request.setAttribute("treedata",tree);
    }
    
    //到主页面
    public void doMain() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		super.doMain(); 
		// clientId is set again after the parent's main-page step so the main view keeps the
		// client.
		request.setAttribute("clientId", request.getParameter("clientId"));
	}
}
