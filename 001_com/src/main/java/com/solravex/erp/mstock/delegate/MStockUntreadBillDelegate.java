/*
 * Handles the web actions for an untread bill and its detail lines. The detail lines are kept as a
 * list of MStockUntreadBillListActionForm objects in the HTTP session, under one key. toAdd
 * empties that list, while toUpdate and doFlowView refill it from getViewByKey. The detail methods
 * add, view, edit and delete lines in that list by position, so one of those three must run first
 * in the same session. When the bill is saved, setPostAddObj and setPostUpdateObj hand the list to
 * the business layer through transBean. postFind builds a query string from the search parameters.
 */
package com.solravex.erp.mstock.delegate;

import com.solravex.erp.mstock.actionform.MStockUntreadBillListActionForm;
import com.solravex.erp.mstock.busi.MStockUntreadBillBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.erp.util.FlowPublicDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MStockUntreadBillDelegate extends FlowPublicDelegate{

	/**
	 * Session key for the working list of detail lines; every method below reads or replaces the
	 * list through it.
	 */
	private static final String MSTOCK_BILL_FORMLIST = "mStock_untreadBill_formList";
	public MStockUntreadBillDelegate() throws Exception {
		super();
	}

	/**
	 * Supplies the business object; the methods below cast DAOLocal to MStockUntreadBillBusi.
	 */
	protected Object setFlowDAOLocal() {
		return new MStockUntreadBillBusi();

	}

	public void doDetailList() {

	}

	/**
	 * Builds a line from request parameters and merges it by materielId. If a line with the same
	 * materielId exists, the two amounts are parsed as floats and summed into the existing line:
	 * "2" plus "3" is stored as "5.0". Otherwise the new line is appended. A non-numeric amount
	 * throws NumberFormatException. With no list in the session yet, a new list holding just this
	 * line is stored.
	 */
	public void doDetailPostAdd() {
		MStockUntreadBillListActionForm listActionForm = new MStockUntreadBillListActionForm();
		listActionForm.setAmount(request.getParameter("amount"));
		listActionForm.setMaterielId(request.getParameter("materielId"));
		listActionForm.setMaterielName(request.getParameter("materielName"));
		listActionForm.setUnit(request.getParameter("unit"));
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {
			List<MStockUntreadBillListActionForm> list = (List<MStockUntreadBillListActionForm>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			Iterator<MStockUntreadBillListActionForm> iterator = list.iterator();
			boolean flag = false;
			while (iterator.hasNext()) {
				MStockUntreadBillListActionForm listActionForm2 = iterator.next();
				if (listActionForm2.getMaterielId().equals(listActionForm.getMaterielId())) {
					listActionForm2.setAmount(String.valueOf(Float.parseFloat(listActionForm2.getAmount()) + Float.parseFloat(listActionForm.getAmount())));
					flag = true;
					break;

				}
			}
			if (!flag) {
				list.add(listActionForm);
			}
		}
		else {
			List<MStockUntreadBillListActionForm> list = new ArrayList<MStockUntreadBillListActionForm>();
			list.add(listActionForm);
			request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, list);
		}
	}
	/**
	 * The session list is cleared after the base setup, so a new bill starts with no detail lines.
	 */
	public void toAdd() throws FindDataException, Exception {
		super.toAdd();
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
	}

	/**
	 * getViewByKey returns a two-element array: element 0 is the bill shown as updatedata, element
	 * 1 is its detail list, which replaces the session list.
	 */
	public void toUpdate() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		setToUpdateData();
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
		Object[] temp = (Object[]) ((MStockUntreadBillBusi) DAOLocal).getViewByKey(transBean);
		request.setAttribute("updatedata", temp[0]);
		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]);
	}

	/**
	 * With no list in the session, transBean is returned without its business object being
	 * changed.
	 */
	protected Object setPostAddObj(Object obj) throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}

	protected Object setPostUpdateObj(Object obj) {
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}

	/**
	 * Each primarykey value is a position in the session list, and remove(int) deletes by
	 * position. The loop runs from the last value to the first, so if the page sends positions
	 * ascending, such as 1 and 3, position 3 is removed before position 1 and both still point at
	 * the intended lines.
	 */
	public void doDetailDel() {
		String keyArray[] = request.getParameterValues("primarykey");
		if (!(keyArray == null || keyArray.length <= 0)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			for (int i = keyArray.length - 1; i >= 0; i--) {
				list.remove(Integer.parseInt(keyArray[i]));
			}
		}
	}

	/**
	 * The primarykey position is echoed back as iteratorId so the page can send it again to
	 * detailToUpdate or doDetailPostUpdate.
	 */
	public void doDetailView() {
		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockUntreadBillListActionForm listActionForm = (MStockUntreadBillListActionForm) list.get(Integer.parseInt(key));
			request.setAttribute("viewdata", listActionForm);
			request.setAttribute("iteratorId", key);
		}
	}

	public void detailToUpdate() {
		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockUntreadBillListActionForm listActionForm = (MStockUntreadBillListActionForm) list.get(Integer.parseInt(key));
			request.setAttribute("updatedata", listActionForm);
			request.setAttribute("iteratorId", key);
		}

	}

	/**
	 * Overwrites all four fields of the line at the given position in place; unlike
	 * doDetailPostAdd, it does not merge with another line that has the same materielId.
	 */
	public void doDetailPostUpdate() {

		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockUntreadBillListActionForm listActionForm = (MStockUntreadBillListActionForm) list.get(Integer.parseInt(key));
			listActionForm.setMaterielId(request.getParameter("materielId"));
			listActionForm.setUnit(request.getParameter("unit"));
			listActionForm.setAmount(request.getParameter("amount"));
			listActionForm.setMaterielName(request.getParameter("materielName"));
		}

	}

	/**
	 * sub records whether a where clause has been written yet: the first condition is prefixed
	 * with " where " and later ones with " and ". For example, with only applyMan given, the query
	 * becomes "... where po.applyMan = 'x' and po.state='0' order by po.inputTime desc". glideNo
	 * is added whenever it is present, even when empty, which gives like '%%'.
	 */
	public Object postFind() throws Exception {
		String glideNo = request.getParameter("glideNo");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String applyMan = request.getParameter("applyMan");
		String reason = request.getParameter("reason");
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from MStockUntreadBill as po");
		String sub = " where ";
		// single quotes in request values are doubled so they stay inside the query literals
		if (glideNo != null) {
			// The text parameters are re-read as GBK from their ISO-8859-1 bytes; the two time
			// values are used as received.
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(glideNo.replace("'", "''")).append("%' ");
			sub = " and ";
		}
		if (startTime != null && !"".equals(startTime)) {
			findBuf.append(sub).append(" po.untreadTime >= '").append(startTime.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (endTime != null && !"".equals(endTime)) {
			findBuf.append(sub).append(" po.untreadTime <= '").append(endTime.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (applyMan != null && !"".equals(applyMan)) {
			applyMan = new String(applyMan.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.applyMan = '").append(applyMan.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (reason != null && !"".equals(reason)) {
			reason = new String(reason.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.reason = '").append(reason.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		 
		// The state='0' filter is always appended, joined with where or and depending on whether
		// any search condition was written.
		if (sub.equals(" where ")) {
			findBuf.append(" where po.state='0' ");
		}
		else {
			findBuf.append(" and po.state='0' ");
		}
		findBuf.append(" order by po.inputTime desc");
		setFindQuery(findBuf.toString());
		return ((MStockUntreadBillBusi) DAOLocal).postFind(transBean);
	}

	/**
	 * Places a blank line from the business object in the request as adddata for the add-line
	 * page.
	 */
	public void detailToAdd() {
		request.setAttribute("adddata", ((MStockUntreadBillBusi) DAOLocal).detailToAdd(transBean));
	}

	/**
	 * Unlike toUpdate, this sets the primarykey parameter as transBean's business object before
	 * calling getViewByKey, then exposes the bill as viewdata and stores its detail list in the
	 * session.
	 */
	protected void doFlowView() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
		transBean.setBussObj(request.getParameter("primarykey"));
		Object[] temp = (Object[]) ((MStockUntreadBillBusi) DAOLocal).getViewByKey(transBean);
		request.setAttribute("viewdata", temp[0]);
		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]);
	}

	
}
