/*
 * Serves the sales receipt-list screens: setDAO makes a SellReceiveListBusi the shared DAOLocal,
 * and each handler reads request parameters into the shared transBean or into a query string
 * before calling that object. The list view passes pType and pKey through transBean. postFind
 * builds a filtered, access-limited query and stores it with setFindQuery. getReceiptXml returns
 * the business object's output for a single key.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.util.Common;
import com.solravex.erp.sell.busi.SellReceiveListBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class SellReceiveListDelegate extends PublicDelegate {

	public SellReceiveListDelegate() throws Exception {
		
	}

	protected void setDAO() throws Exception {
		DAOLocal = new SellReceiveListBusi();
	}

	/**
	 * Runs the base setup first, so the added pType and pKey entries go into the bean it prepared;
	 * either value is null when its parameter is absent.
	 */
	@Override
	protected Object setDoLstData() throws FindDataException,UpdateDataException, AddDataException, DeleteDataException, Exception {
		super.setDoLstData();
		String pType=request.getParameter("pType");
		String pKey=request.getParameter("pKey");
		transBean.setBussObj("pType",pType);
		transBean.setBussObj("pKey",pKey);
		return transBean;
	}
	
	@Override
	public void doMain() throws FindDataException, ClueOnException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		super.doMain();
		// The cast holds because setDAO assigned a SellReceiveListBusi; getMainData works on
		// transBean after super.doMain has run.
		request.setAttribute("maindata", ((SellReceiveListBusi)DAOLocal).getMainData(transBean));
	}

	public Object postFind() throws Exception {
		String receiveTime_start=request.getParameter("receiveTime_start");
		String receiveTime_end=request.getParameter("receiveTime_end");
		String clientId=request.getParameter("clientId");
		String receiveMan=request.getParameter("receiveMan");
		String operator=request.getParameter("operator");
		String area=request.getParameter("area");
		
		// The join to CrmAccessPurview keeps only clients linked to the current user, and
		// info.state='0' keeps only client records in that state. Each later filter begins with '
		// and ', so this base must end in a complete where clause.
		String query="select po,info.fullName from SellReceiveMoneyList as po,CrmAccessPurview as access ,CrmClientInfo as info where info.clientId=po.clientId and info.state='0' and po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' ";
		// A null or empty parameter adds no condition, so an empty form lists everything the user
		// may see; each value passes through Common.escapeQuote before it is placed between
		// quotes.
		if(receiveTime_start!=null&&!receiveTime_start.equals("")){
			query+=" and po.receiveTime>='"+Common.escapeQuote(receiveTime_start)+"'";
		}
		if(receiveTime_end!=null&&!receiveTime_end.equals("")){
			query+=" and po.receiveTime<='"+Common.escapeQuote(receiveTime_end)+"'";
		}
		if(clientId!=null&&!clientId.equals("")){
			query+=" and info.clientId='"+Common.escapeQuote(clientId)+"'";
		}
		if(receiveMan!=null&&!receiveMan.equals("")){
			query+=" and po.receiveMan='"+Common.escapeQuote(receiveMan)+"'";
		}
		if(operator!=null&&!operator.equals("")){
			query+=" and po.operator='"+Common.escapeQuote(operator)+"'";
		}
		if(area!=null&&!area.equals("")){
			query+=" and info.area='"+Common.escapeQuote(area)+"' ";
		}
		// Newest receipts come first.
		query+=" order by po.receiveTime desc";
		
		// The query is stored before postFind is called, and postFind receives only transBean.
		this.setFindQuery(query);
		return ((SellReceiveListBusi)DAOLocal).postFind(transBean);
	}

	public String getReceiptXml() throws FindDataException {
		String key=request.getParameter("key");
		return ((SellReceiveListBusi)DAOLocal).getReceiptXml(key);
	}

}
