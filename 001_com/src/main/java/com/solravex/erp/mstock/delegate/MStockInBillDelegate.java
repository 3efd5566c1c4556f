/*
 * Handles the web requests for an in-stock bill and its priced detail rows, keeping the rows being
 * edited as a list in the HTTP session under MSTOCK_INBILL_FORMLIST. toAdd clears the list, and
 * toUpdate or doView reload it from the stored bill. The detail methods then add, merge, view,
 * edit or remove rows by list index. setPostAddObj and setPostUpdateObj pass the list to
 * MStockInBillBusi through transBean, and postFind assembles the search query from the request
 * fields.
 */
package com.solravex.erp.mstock.delegate;

import com.solravex.erp.mstock.actionform.MStockInBillListActionForm;
import com.solravex.erp.mstock.busi.MStockInBillBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MStockInBillDelegate extends PublicDelegate {
	/**
	 * Session key of the working detail list, shared by every method here; row indices refer to
	 * positions in this list.
	 */
	private static final String MSTOCK_INBILL_FORMLIST = "mStock_inBill_formList";

	public MStockInBillDelegate() throws Exception {
	}

	/**
	 * Other methods cast DAOLocal to MStockInBillBusi, the type assigned here.
	 */
	protected void setDAO() throws Exception {
		DAOLocal = new MStockInBillBusi();
	}

	public void doDetailList() {

	}

	// 对明细进行处理的添加方法,需要实现查重 的方法
	public void doDetailPostAdd() {
		// Builds the new row from the request, including both the unit price and the total price
		// as submitted.
		MStockInBillListActionForm form = new MStockInBillListActionForm();
		form.setAmount(request.getParameter("amount"));
		form.setMaterielId(request.getParameter("materielId"));
		form.setSumPrice(request.getParameter("sumPrice"));
		form.setUnitPrice(request.getParameter("unitPrice"));
		form.setMaterielName(request.getParameter("materielName"));
		form.setUnit(request.getParameter("unit"));
		// 看是否已经在Session中创建了该对象
		List<MStockInBillListActionForm> list;
		if (request.getSession().getAttribute(MSTOCK_INBILL_FORMLIST) != null) {
			list = (List<MStockInBillListActionForm>) request.getSession()
					.getAttribute(MSTOCK_INBILL_FORMLIST);
			Iterator<MStockInBillListActionForm> iterator = list.iterator();
			boolean flag = false;
			while (iterator.hasNext()) {
				MStockInBillListActionForm temp = iterator.next();
				// A row with the same materielId is merged instead of added. The amounts are
				// summed, the new unit price replaces the old one, and the total is recomputed;
				// the submitted sumPrice is not used in that case.
				if (temp.getMaterielId().equals(form.getMaterielId())) {
					temp.setAmount(new BigDecimal(temp.getAmount()).add(
							new BigDecimal(form.getAmount())).toPlainString());
					temp.setUnitPrice(form.getUnitPrice());
					// The unit price is rounded to 2 places half-down before multiplying, and the
					// product is rounded the same way. For example, a stored amount of 3 plus a
					// new 2 gives 5; a unit price of 1.005 rounds to 1.00, so sumPrice becomes
					// 5.00.
					java.math.BigDecimal unitDeci = new BigDecimal(temp
							.getUnitPrice())
							.setScale(2, BigDecimal.ROUND_HALF_DOWN);
					temp.setSumPrice(unitDeci.multiply(
							new BigDecimal(temp.getAmount())).setScale(2,
							BigDecimal.ROUND_HALF_DOWN).toPlainString());
					flag = true;
					break;
				}
			}
			if (!flag) { // 说明没有同一条数据存在
				// 添加
				list.add(form);
			}
		} else {
			// For the first row of the bill, the list is created and stored in the session; later
			// calls change it in place.
			list = new ArrayList<MStockInBillListActionForm>();
			list.add(form);
			request.getSession().setAttribute(MSTOCK_INBILL_FORMLIST, list);
		}
	}

	/**
	 * 此方法执行新增前的准备工作，包括表格内容的清空
	 */
	public void toAdd() throws FindDataException, Exception {
		super.toAdd();
		request.getSession().removeAttribute(MSTOCK_INBILL_FORMLIST);
	}

	// 此方法执行修改前的准备工作
	public void toUpdate() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		setToUpdateData();
		// The old list is removed. Index 1 of getViewByKey's array, the stored detail rows, then
		// takes its place, while index 0, the bill header, goes to updatedata.
		request.getSession().removeAttribute(MSTOCK_INBILL_FORMLIST);
		Object[] temp = (Object[]) ((MStockInBillBusi) DAOLocal)
				.getViewByKey(transBean);

		request.setAttribute("updatedata", temp[0]); // 放入单据的数据信息

		request.getSession().setAttribute(MSTOCK_INBILL_FORMLIST, temp[1]); // 放入单据明细信息
	}

	// 将Session中的单据明细放入transBean
	protected Object setPostAddObj(Object obj) throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// Without a session list, bussObj is not set and transBean is returned unchanged; obj is
		// ignored.
		List<?> list;
		if (request.getSession().getAttribute(MSTOCK_INBILL_FORMLIST) != null) {
			list = (List<?>) request.getSession().getAttribute(
					MSTOCK_INBILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}

	// 将Session中的单据明细放入transBean
	protected Object setPostUpdateObj(Object obj) {

		List<?> list;

		// Same handover as setPostAddObj, used on the update path.
		if (request.getSession().getAttribute(MSTOCK_INBILL_FORMLIST) != null) {
			list = (List<?>) request.getSession().getAttribute(
					MSTOCK_INBILL_FORMLIST);

			transBean.setBussObj(list);
		}

		return transBean;
	}

	/*
	 * 编辑状态下的明细表删除和列表方式下删除明细表都需要要从Session中取数据才能够执行
	 */
	public void doDetailDel() {
		Object[] keys = request.getParameterValues("primarykey");
		if (keys != null) {
			if (keys.length > 0) {
				List<?> list = (List<?>) request.getSession().getAttribute(
						MSTOCK_INBILL_FORMLIST);
				// Keys are list indices. Removing from the last key back keeps earlier indices
				// valid when the keys arrive ascending; for example, keys 0 and 2 remove index 2
				// and then index 0.
				for (int i = keys.length - 1; i >= 0; i--) {
					list.remove(Integer.parseInt((String) keys[i]));
				}
			}
		}
	}

	public void doDetailView() {
		String key = request.getParameter("primarykey");
		// The key is a position in the session list; iteratorId returns it to the page for the
		// follow-up request.
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_INBILL_FORMLIST);
			MStockInBillListActionForm form = (MStockInBillListActionForm) list
					.get(Integer.parseInt(key));
			request.setAttribute("viewdata", form);
			request.setAttribute("iteratorId", key);
		}
	}

	public void detailToUpdate() {
		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_INBILL_FORMLIST);
			MStockInBillListActionForm form = (MStockInBillListActionForm) list
					.get(Integer.parseInt(key));
			// The session row itself is exposed as updatedata, so the page shows its current
			// values.
			request.setAttribute("updatedata", form);
			request.setAttribute("iteratorId", key);
		}
	}

	public void doDetailPostUpdate() {
		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_INBILL_FORMLIST);
			MStockInBillListActionForm form = (MStockInBillListActionForm) list
					.get(Integer.parseInt(key));
			// Fields are overwritten in place on the session row. No other row is compared, and
			// both prices are taken as submitted rather than recomputed.
			form.setMaterielId(request.getParameter("materielId"));
			form.setSumPrice(request.getParameter("sumPrice"));
			form.setUnitPrice(request.getParameter("unitPrice"));
			form.setUnit(request.getParameter("unit"));
			form.setAmount(request.getParameter("amount"));
			form.setMaterielName(request.getParameter("materielName"));

		}
	}

	public Object postFind() throws Exception {
		String glideNo = request.getParameter("glideNo");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String transactor = request.getParameter("transactor");

		// Conditions are joined with " where " first and " and " after that, and single quotes are
		// doubled inside literals. glideNo is filtered whenever it is present, even when empty,
		// and its ISO8859_1 bytes are decoded again as GBK; the other fields are used as received.
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from MStockInBill as po");
		String sub = " where ";
		// 参数中的单引号需转义
		if (glideNo != null) {
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(glideNo.replace("'", "''"))
					.append("%' ");
			sub = " and ";
		}

		// The date range filters apply to inTime, while the results are ordered by inputTime.
		if (startTime != null && !"".equals(startTime)) {
			findBuf.append(sub).append(" po.inTime >= '").append(startTime.replace("'", "''"))
					.append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (endTime != null && !"".equals(endTime)) {
			findBuf.append(sub).append(" po.inTime <= '").append(endTime.replace("'", "''"))
					.append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		if (transactor != null && !"".equals(transactor)) {
			findBuf.append(sub).append(" po.transactor = '")
					.append(transactor.replace("'", "''")).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}
		// 只查询状态为0的单据
		if (sub.equals(" where ")) {
			findBuf.append(" where po.state='0' ");
		} else {
			findBuf.append(" and po.state='0' ");
		}
		// The state '0' condition has been added for any user. For example, transactor T alone
		// yields: from MStockInBill as po where po.transactor = 'T' and po.state='0' order by
		// po.inputTime desc.
		findBuf.append(" order by po.inputTime desc");

		setFindQuery(findBuf.toString());
		return ((MStockInBillBusi) DAOLocal).postFind(transBean);

	}

	public void detailToAdd() {
		// The business layer builds the blank row that is shown as adddata.
		request.setAttribute("adddata", ((MStockInBillBusi) DAOLocal)
				.detailToAdd(transBean));
	}

	public void doView() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		request.getSession().removeAttribute(MSTOCK_INBILL_FORMLIST);
		// getViewByKey receives the bill key through bussObj. Its header goes to viewdata, and its
		// detail rows replace the session list that was just removed.
		transBean.setBussObj(request.getParameter("primarykey"));
		Object[] temp = (Object[]) ((MStockInBillBusi) DAOLocal)
				.getViewByKey(transBean);

		request.setAttribute("viewdata", temp[0]); // 放入单据的数据信息

		request.getSession().setAttribute(MSTOCK_INBILL_FORMLIST, temp[1]); // 放入单据明细信息
	}

	public String getShowMore() throws FindDataException {
		// billId is passed on as received, and the string returned by getShowMore is handed back
		// directly.
		String billId = request.getParameter("billId");
		return ((MStockInBillBusi) DAOLocal).getShowMore(billId);
	}

	
}
