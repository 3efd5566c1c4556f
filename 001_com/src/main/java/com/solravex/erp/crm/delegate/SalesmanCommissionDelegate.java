/*
 * Request handlers for a client's salesman commission records. The list, add and main pages all
 * receive the clientId parameter back as a request attribute. The list step also sets clientId as
 * transBean's business object for SalesmanCommissionBusi. createTree exposes
 * SalesmanCommissionBusi's tree as treedata, and postFind returns null, so no search is provided.
 */
package com.solravex.erp.crm.delegate;

import com.solravex.erp.crm.busi.SalesmanCommissionBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

/**
 * 业务员的佣金
 */
public class SalesmanCommissionDelegate extends PublicDelegate {
	public SalesmanCommissionDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new SalesmanCommissionBusi();
	}

	public Object postFind() throws Exception {
		return null;
	}

	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		// After the parent's list setup, clientId is both exposed to the view and set as the
		// business object used for listing.
		String pKey = request.getParameter("clientId");
		request.setAttribute("clientId", pKey);
		transBean.setBussObj(pKey);
		return transBean;
	}

	@Override
	public void toAdd() throws FindDataException, Exception {
		super.toAdd();
		// The parent builds the add page first, and clientId is added afterwards so the form knows
		// its client.
		request.setAttribute("clientId",request.getParameter("clientId"));
	}

	/**
	 * 新增页面树型表格处理
	 * 
	 * @throws FindDataException
	 */
	public void createTree() throws FindDataException {
		Tree tree = ((SalesmanCommissionBusi) DAOLocal).createTree(transBean);
		request.setAttribute("treedata", tree);
	}

	// 到主页面
	public void doMain() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		super.doMain();
		// clientId is set again after the parent's main-page step so the main view keeps the
		// client.
		request.setAttribute("clientId", request.getParameter("clientId"));
	}
}
