/*
 * Connects web requests to DuePayListBusi. Each action reads request parameters into the shared
 * transBean, calls the business object that setDAO installs in DAOLocal, and stores results as
 * request attributes. Every action casts DAOLocal to DuePayListBusi, so setDAO must have filled it
 * first.
 */
package com.solravex.erp.due.delegate;

import com.solravex.erp.due.busi.DuePayListBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.text.ParseException;

public class DuePayListDelegate extends PublicDelegate {

	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata", ((DuePayListBusi) DAOLocal)
				.getMainData(transBean));
	}

	public DuePayListDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		this.DAOLocal = new DuePayListBusi();

	}

	/**
	 * The pKey parameter becomes the business object for the list call.
	 */
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);

		return transBean;
	}

	public Object postFind() throws Exception {
		String query = "from DuePayList as po ";

		// Re-decodes the parameter's ISO-8859-1 bytes as GBK text.
		String glideNo = request.getParameter("glideNo");
		if (glideNo != null)
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");

		// The find lists every pay record, with the newest payment first.
		query+=" order by po.payTime desc";
		
		setFindQuery(query);

		return ((DuePayListBusi) DAOLocal).postFind(transBean);
	}

	public void toPay() throws FindDataException {
		// The selected record id from primarykey goes to the business layer, and the result fills
		// the adddata attribute for the form page.
		String buyInfosId = request.getParameter("primarykey");
		transBean.setBussObj(buyInfosId);
		request.setAttribute("adddata", ((DuePayListBusi) DAOLocal)
				.toPay(transBean));
	}

	public void toCoalescentReceive() throws FindDataException{
		String monthInfosId = request.getParameter("primarykey");
		transBean.setBussObj(monthInfosId);
		request.setAttribute("adddata", ((DuePayListBusi) DAOLocal)
				.toCoalescentReceive(transBean));
	}
	
	/**
	 * postPay and postCoalescent pass the transBean unchanged, and the business layer reads what
	 * it needs from it.
	 */
	public void postPay() throws FindDataException, AddDataException, ParseException{
		((DuePayListBusi) DAOLocal).postPay(transBean);
	}
	
	public void postCoalescent()throws FindDataException, AddDataException, ParseException {
		((DuePayListBusi) DAOLocal).postCoalescent(transBean);
	}
}
