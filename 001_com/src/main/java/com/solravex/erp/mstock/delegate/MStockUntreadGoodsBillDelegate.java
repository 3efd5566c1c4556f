/*
 * Handles the web actions for an untread goods bill and its detail lines, each of which carries a
 * storage and a price. As with the untread bill, the lines are kept as a list in the HTTP session:
 * toAdd clears it, toUpdate and doFlowView load it from getViewByKey, the detail methods address
 * lines by list position, and the save hooks pass the list on through transBean. Adding a line
 * whose materielId is already present is refused and reported to the page instead of being merged.
 * Editing a line first looks up its current stock in the business layer. The search applies only
 * to bills entered by the current user, and setDoLstData forwards a pKey parameter to the business
 * object.
 */
package com.solravex.erp.mstock.delegate;

import com.solravex.erp.mstock.actionform.MStockUntreadGoodsBillListActionForm;
import com.solravex.erp.mstock.busi.MStockUntreadGoodsBillBusi;
import com.solravex.erp.util.FlowPublicDelegate;
import com.solravex.erp.util.StockDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MStockUntreadGoodsBillDelegate extends FlowPublicDelegate {
	/**
	 * Session key for this bill's working list of detail lines; it differs from the untread bill's
	 * key, so the two lists are stored separately.
	 */
	private static final String MSTOCK_BILL_FORMLIST = "mStock_untreadGoodsBill_formList";

	public MStockUntreadGoodsBillDelegate() throws Exception {
		super();
	}

	@Override
	protected Object setFlowDAOLocal() {
		return new MStockUntreadGoodsBillBusi();
	}

	public void doDetailList() {

	}

	/**
	 * Builds a line from the six request parameters. storageId is echoed to the request so the
	 * page can keep the same storage selected for the next line.
	 */
	public void doDetailPostAdd() {
		MStockUntreadGoodsBillListActionForm listActionForm = new MStockUntreadGoodsBillListActionForm();
		listActionForm.setAmount(request.getParameter("amount"));
		listActionForm.setMaterielId(request.getParameter("materielId"));
		listActionForm.setMaterielName(request.getParameter("materielName"));
		listActionForm.setUnit(request.getParameter("unit"));
		listActionForm.setStorageId(request.getParameter("storageId"));
		listActionForm.setPrice(request.getParameter("price"));
		request.setAttribute("storageId", listActionForm.getStorageId());
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {
			List<MStockUntreadGoodsBillListActionForm> list = (List<MStockUntreadGoodsBillListActionForm>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			Iterator<MStockUntreadGoodsBillListActionForm> iterator = list.iterator();
			boolean flag = false;
			while (iterator.hasNext()) {
				MStockUntreadGoodsBillListActionForm listActionForm2 = iterator.next();
				if (listActionForm2.getMaterielId().equals(listActionForm.getMaterielId())) {
					flag = true;
					break;

				}
			}

			// A duplicate materielId leaves the list unchanged; only the rejected line's
			// materielName is sent back as alreadyMateriel. The first line of a session always
			// starts a new list, so no duplicate check is needed there.
			if (flag) {
				request.setAttribute("alreadyMateriel", listActionForm.getMaterielName());
			} else {
				list.add(listActionForm);
			}
		} else {
			List<MStockUntreadGoodsBillListActionForm> list = new ArrayList<MStockUntreadGoodsBillListActionForm>();
			list.add(listActionForm);
			request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, list);
		}
	}

	/**
	 * Clears any detail lines left from an earlier bill once the base add setup has run.
	 */
	public void toAdd() throws FindDataException, Exception {
		super.toAdd();
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
	}

	/**
	 * Element 0 of the getViewByKey result is the bill for the edit page; element 1 replaces the
	 * session's detail list.
	 */
	public void toUpdate() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		setToUpdateData();
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
		Object[] temp = (Object[]) ((MStockUntreadGoodsBillBusi) DAOLocal).getViewByKey(transBean);
		request.setAttribute("updatedata", temp[0]);
		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]);
	}

	/**
	 * When the session holds no list, transBean goes to the save step with its business object
	 * unchanged.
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
	 * The primarykey values are list positions removed with remove(int), from the last value to
	 * the first, so that ascending positions such as 0 and 2 stay valid while lines are removed.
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
	 * The position is passed back as iteratorId so a later edit addresses the same list entry.
	 */
	public void doDetailView() {
		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockUntreadGoodsBillListActionForm listActionForm = (MStockUntreadGoodsBillListActionForm) list.get(Integer.parseInt(key));
			request.setAttribute("viewdata", listActionForm);
			request.setAttribute("iteratorId", key);
		}
	}

	/**
	 * Before the line is shown for editing, a StockDTO is built from the line's materielId and
	 * storageId with stock type "materiel". The current stock returned by getCurStockInfo is
	 * stored on the line itself, so it stays in the session list.
	 */
	public void detailToUpdate() throws FindDataException {
		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockUntreadGoodsBillListActionForm listActionForm = (MStockUntreadGoodsBillListActionForm) list.get(Integer.parseInt(key));
			StockDTO stockDTO = new StockDTO();
			stockDTO.setGoodsId(listActionForm.getMaterielId());
			stockDTO.setStockType("materiel");
			stockDTO.setStorageId(listActionForm.getStorageId());
			listActionForm.setCurStockInfo(((MStockUntreadGoodsBillBusi) DAOLocal).getCurStockInfo(stockDTO));
			request.setAttribute("updatedata", listActionForm);
			request.setAttribute("iteratorId", key);
		}

	}

	/**
	 * Replaces all six fields of the line at the given position; it has no duplicate-materielId
	 * check, unlike doDetailPostAdd.
	 */
	public void doDetailPostUpdate() {

		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockUntreadGoodsBillListActionForm listActionForm = (MStockUntreadGoodsBillListActionForm) list.get(Integer.parseInt(key));
			listActionForm.setMaterielId(request.getParameter("materielId"));
			listActionForm.setUnit(request.getParameter("unit"));
			listActionForm.setAmount(request.getParameter("amount"));
			listActionForm.setMaterielName(request.getParameter("materielName"));
			listActionForm.setStorageId(request.getParameter("storageId"));
			listActionForm.setPrice(request.getParameter("price"));
		}

	}

	/**
	 * Conditions are chained with sub, which starts as " where " and switches to " and " after the
	 * first one is written. providerId is compared as received, while glideNo, applyMan and reason
	 * are re-read as GBK from their ISO-8859-1 bytes. A present but empty glideNo still adds like
	 * '%%'.
	 */
	public Object postFind() throws Exception {
		String glideNo = request.getParameter("glideNo");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String applyMan = request.getParameter("applyMan");
		String providerId = request.getParameter("providerId");
		String reason = request.getParameter("reason");
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from MStockUntreadGoodsBill as po");
		String sub = " where ";
		// single quotes in request values are doubled so they stay inside the query literals
		if (glideNo != null) {
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(glideNo.replace("'", "''")).append("%' ");
			sub = " and ";
		}
		if (startTime != null && !"".equals(startTime)) {
			findBuf.append(sub).append(" po.untreadGoodsTime >= '").append(startTime.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (endTime != null && !"".equals(endTime)) {
			findBuf.append(sub).append(" po.untreadGoodsTime <= '").append(endTime.replace("'", "''")).append("' ");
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
		if (providerId != null && !"".equals(providerId)) {
			findBuf.append(sub).append(" po.providerId = '").append(providerId.replace("'", "''")).append("' ");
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
		 
		// Every query is limited to bills whose inputMan is transBean's user id and whose state is
		// '0'. For example, with no search fields at all, the query is "from
		// MStockUntreadGoodsBill as po where po.inputMan='u' and po.state='0' order by
		// po.inputTime desc".
		if (sub.equals(" where ")) {
			findBuf.append(" where po.inputMan='").append(transBean.getUserId()).append("' and po.state='0' ");
		}
		else {
			findBuf.append(" and po.inputMan='").append(transBean.getUserId()).append("' and po.state='0' ");
		}
		findBuf.append(" order by po.inputTime desc");
		setFindQuery(findBuf.toString());
		return ((MStockUntreadGoodsBillBusi) DAOLocal).postFind(transBean);
	}

	/**
	 * The blank line from the business object is given the request's storageId before it is shown,
	 * so a new line starts in the storage the page selected.
	 */
	public void detailToAdd() {
		MStockUntreadGoodsBillListActionForm listActionForm = (MStockUntreadGoodsBillListActionForm) ((MStockUntreadGoodsBillBusi) DAOLocal).detailToAdd(transBean);
		listActionForm.setStorageId(request.getParameter("storageId"));
		request.setAttribute("adddata", listActionForm);
	}

	/**
	 * Unlike the untread bill, this leaves transBean's business object as already set when calling
	 * getViewByKey; it clears the old list and then stores the loaded one.
	 */
	protected void doFlowView() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);		
		Object[] temp = (Object[]) ((MStockUntreadGoodsBillBusi) DAOLocal).getViewByKey(transBean);
		request.setAttribute("viewdata", temp[0]);
		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]);
	}
	/**
	 * Runs the base list setup first, then sets the pKey request parameter as transBean's business
	 * object, replacing whatever the base step put there.
	 */
	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
}
