/*
 * Connects web requests to DueRecordBusi. List, search and tree actions fill transBean from
 * request parameters, call the business object set by setDAO, and publish results as the maindata
 * and treedata request attributes.
 */
package com.solravex.erp.due.delegate;

import com.solravex.erp.due.busi.DueRecordBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tree;

public class DueRecordDelegate extends PublicDelegate {

	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata", ((DueRecordBusi) DAOLocal)
				.getMainData(transBean));
	}

	public DueRecordDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		this.DAOLocal = new DueRecordBusi();

	}

	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		// pKey becomes the provider id that DueRecordBusi.getLstByKey hands to the DAO filter,
		// where null, empty or "0" means all providers.
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);

		return transBean;
	}

	public Object postFind() throws Exception {
		String query = "from DueRecord as po where po.state='0' ";

		String glideNo = request.getParameter("glideNo");
		// The parameter's ISO-8859-1 bytes are re-decoded as GBK before they go into the query.
		if (glideNo != null)
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");

		 if (glideNo != null) {
		 // Matches any glide number that contains the text, with quotes doubled. The ordering that
		 // follows is the same as DueRecordDAO's default list.
		 query += "and po.glideNo like '%" + glideNo.replace("'", "''") + "%' ";
		 }
		 
		query+=" order by po.payState,po.inputTime desc";
		
		setFindQuery(query);

		return ((DueRecordBusi) DAOLocal).postFind(transBean);
	}

	


	

	/**
	 * 创建树
	 * 
	 * @throws FindDataException
	 */
	public void createTree() throws FindDataException {
		// The provider tree goes to the treedata attribute for the page.
		Tree tree = ((DueRecordBusi) DAOLocal).createTree(transBean);
		request.setAttribute("treedata", tree);
	}
}
