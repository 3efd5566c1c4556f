/*
 * Keeps the detail lines of a materiel discard bill in a session list while the bill is edited,
 * and passes that list and search queries to MStockDiscardBillBusi. The detail actions add, view,
 * update and delete lines in the list stored under MSTOCK_BILL_FORMLIST. They find each line by
 * its list index, which the page sends as "primarykey". toAdd empties the list, toUpdate and
 * doFlowView load a stored bill's detail lines into it, and setPostAddObj and setPostUpdateObj
 * hand it over for saving. postFind builds a query string limited to the current user's bills with
 * state '0'.
 */
package com.solravex.erp.mstock.delegate;

import com.solravex.erp.mstock.actionform.MStockDiscardBillListActionForm;
import com.solravex.erp.mstock.busi.MStockDiscardBillBusi;
import com.solravex.erp.util.FlowPublicDelegate;
import com.solravex.erp.util.StockDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Title: ERP物料报废单模块Delegate
 * </p>
 * 
 */
public class MStockDiscardBillDelegate extends FlowPublicDelegate {

	/**
	 * Session key for this bill's detail list, distinct from the stock-check bill's key.
	 */
	private static final String MSTOCK_BILL_FORMLIST = "mStock_discardBill_formList";

	public MStockDiscardBillDelegate() throws Exception {

	}

	@Override
	protected Object setFlowDAOLocal() {
		// The methods below cast DAOLocal to MStockDiscardBillBusi to reach this object.
		return new MStockDiscardBillBusi();
	}

	public void doDetailList() {

	}

	public void doDetailPostAdd() throws FindDataException, UnsupportedEncodingException {
		MStockDiscardBillListActionForm form = new MStockDiscardBillListActionForm();

		form.setAmount(request.getParameter("amount"));//报废数量

		form.setMaterielId(request.getParameter("materielId"));//物料ID

		form.setMaterielName(request.getParameter("materielName"));//物料名称

		// Unlike the stock-check delegate, this stores the display item looked up from the "unit"
		// code with setUnit.
		String units = request.getParameter("unit");
		String dataItem = ((MStockDiscardBillBusi) DAOLocal).getUnitsDataItem(units);
		form.setUnit(dataItem);
		
		form.setStorageId(request.getParameter("storageId"));//仓库ID

		form.setDisposal(request.getParameter("disposal"));//处置方式

		form.setReason(request.getParameter("reason"));//报废理由

		// This is set before the duplicate check, so storageId reaches the page even when the line
		// is rejected.
		request.setAttribute("storageId", form.getStorageId());//将仓库ID设置到Request中

		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {//如果session中 mStock_discardBill_formList有数据值

			List<MStockDiscardBillListActionForm> list = 
				(List) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			Iterator<MStockDiscardBillListActionForm> iterator = list.iterator();
			boolean flag = false;

			while (iterator.hasNext()) {
				MStockDiscardBillListActionForm temp = iterator.next();
				// Duplicates are judged by materiel ID alone; storage, amount and reason are not
				// compared.
				if (temp.getMaterielId().equals(form.getMaterielId())) {//如果当前物料的ID已经存在，则做标记
					flag = true;
					break;
				}
			}

			if (flag) {//已经存在相同的物料不允许重复添加
				// The rejected materiel's name goes to the page, and the session list stays
				// unchanged.
				request.setAttribute("alreadyMateriel", form.getMaterielName());
				return;
			} else {//没有存在相同的物料，则将当前物料单据添加到session中
				list.add(form);
			}
		} else {//如果session中 mStock_discardBill_formList没有数据值，则重新设置
			List<MStockDiscardBillListActionForm> list = 
				new ArrayList<MStockDiscardBillListActionForm>();
			list.add(form);
			// The first line of a bill creates the list and stores it in the session; later adds
			// append to that same object.
			request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, list);
		}
	}

	@Override
	public void toAdd() throws FindDataException, Exception {
		super.toAdd();
		// Clears lines left from an earlier bill once the base class has prepared the add page.
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
	}

	@Override
	public void toUpdate() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		setToUpdateData();
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);

		// Element 0 is the bill header for the page; element 1 is the detail list that replaces
		// the session list.
		Object[] temp = (Object[]) ((MStockDiscardBillBusi) DAOLocal)
				.getViewByKey(transBean);

		request.setAttribute("updatedata", temp[0]);//设置物料报废单据主表数据
		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]);//设置子表数据							
	}

	@Override
	protected Object setPostAddObj(Object obj) throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// Without a session list, bussObj keeps its earlier value. obj is ignored, and transBean
		// is returned either way.
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {

			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_BILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}

	@Override
	protected Object setPostUpdateObj(Object obj) {
		// Same hand-off as setPostAddObj, for saving an edited bill.
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {
			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_BILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}

	public void doDetailDel() {
		String[] keys = request.getParameterValues("primarykey");
		if (keys != null && keys.length > 0) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);

			// Keys are removed from last to first, so keys in ascending order do not shift the
			// positions still to be removed. For example, keys 0 and 2 remove index 2, then index
			// 0. parseInt gives an int, so removal is by position.
			for (int i = keys.length - 1; i >= 0; i--) {
				list.remove(Integer.parseInt(keys[i]));
			}
		}
	}

	public void doDetailView() {
		String key = request.getParameter("primarykey");

		if (key != null && !("").equals(key)) {

			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockDiscardBillListActionForm form = (MStockDiscardBillListActionForm) list.get(Integer.parseInt(key));

			request.setAttribute("viewdata", form);
			// The index goes back as iteratorId, so the update request can address the same line.
			request.setAttribute("iteratorId", key);
		}
	}

	public void detailToUpdate() throws FindDataException {
		String key = request.getParameter("primarykey");
		
		if (key != null && !("").equals(key)) {
			// 从内存当中取出数据
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockDiscardBillListActionForm form = (MStockDiscardBillListActionForm) list.get(Integer.parseInt(key));
			StockDTO dto = new StockDTO();
			dto.setGoodsId(form.getMaterielId());
			dto.setStockType("materiel");
			dto.setStorageId(form.getStorageId());
			// Stores this materiel's current stock in the line's storage on the form before it is
			// shown. This is a plain lookup, with no unit conversion or result amount subtracted
			// as in the stock-check delegate.
			form
					.setCurStockInfo(((MStockDiscardBillBusi) DAOLocal).getCurStockInfo(dto));
			request.setAttribute("updatedata", form);
			request.setAttribute("iteratorId", key);
		}
	}

	public void doDetailPostUpdate() {
		String key = request.getParameter("primarykey");
		
		if (key != null && !("").equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockDiscardBillListActionForm form = (MStockDiscardBillListActionForm) list
					.get(Integer.parseInt(key));
			
			// Updates the session's form object in place; unlike doDetailPostAdd, "unit" is stored
			// as sent, without looking up its display item.
			form.setMaterielId(request.getParameter("materielId"));
			form.setUnit(request.getParameter("unit"));
			form.setAmount(request.getParameter("amount"));
			form.setMaterielName(request.getParameter("materielName"));
			form.setStorageId(request.getParameter("storageId"));
			form.setDisposal(request.getParameter("disposal"));
			form.setReason(request.getParameter("reason"));
		}
	}

	// 转义查询条件中的单引号，防止拼接查询语句时被注入
	private static String escapeQuotes(String value) {
		// Doubles each single quote so the value stays inside its quoted literal; for example, a'b
		// becomes a''b.
		return value.replace("'", "''");
	}

	public Object postFind() throws Exception {
		String glideNo = request.getParameter("glideNo");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String applyMan = request.getParameter("applyMan");

		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from MStockDiscardBill as po");

		String sub = " where ";

		// Only null is tested here, so an empty glideNo adds like '%%', matching any glide number.
		// The parameter is decoded again from ISO8859_1 bytes as GBK.
		if (glideNo != null) {
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(escapeQuotes(glideNo))
					.append("%' ");
			sub = " and ";
		}

		// The time filters here apply to discardTime, while results are still ordered by
		// inputTime.
		if (startTime != null && !"".equals(startTime)) {
			findBuf.append(sub).append(" po.discardTime >= '").append(escapeQuotes(startTime))
					.append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (endTime != null && !"".equals(endTime)) {
			findBuf.append(sub).append(" po.discardTime <= '").append(escapeQuotes(endTime))
					.append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (applyMan != null && !"".equals(applyMan)) {
			// applyMan is decoded again as GBK, like glideNo, before its quotes are escaped.
			applyMan = new String(applyMan.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.applyMan = '").append(escapeQuotes(applyMan))
					.append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		// The user and state filters are added in both branches, so only the current user's bills
		// with state '0' are found. sub decides whether they open the where clause or extend it.
		if (sub.equals(" where ")) {//所有条件都为空的情况:需要判断一下权限 
			findBuf.append(" where po.inputMan='").append(
					transBean.getUserId()).append("'").append(" and po.state='0' ");
		} else {//存在条件的情况
			findBuf.append(" and po.inputMan='").append(
					transBean.getUserId()).append("'").append(" and po.state='0' ");
		}


		findBuf.append(" order by po.inputTime desc");
		
		// The query is saved with setFindQuery before the business object runs postFind on
		// transBean.
		this.setFindQuery(findBuf.toString());//设置保存查询条件
		
		return ((MStockDiscardBillBusi) DAOLocal).postFind(transBean);
	}

	public void detailToAdd() {
		MStockDiscardBillListActionForm listActionForm = (MStockDiscardBillListActionForm) ((MStockDiscardBillBusi) DAOLocal)
				.detailToAdd(transBean);
		// Only storageId comes from the request; the rest of the new line comes from the business
		// object.
		listActionForm.setStorageId(request.getParameter("storageId"));
		request.setAttribute("adddata", listActionForm);//将MStockDiscardBillListActionForm存储到request中
	}

	@Override
	protected void doFlowView() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		// Clears the session list before it is replaced with the viewed bill's detail list.
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);

		Object[] temp = (Object[]) ((MStockDiscardBillBusi) DAOLocal)
				.getViewByKey(transBean);

		request.setAttribute("viewdata", temp[0]);//设置物料报废单据主表数据
		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]);//设置子表数据
	}

	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		// "pKey" becomes the business object after the base class fills transBean.
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
}
