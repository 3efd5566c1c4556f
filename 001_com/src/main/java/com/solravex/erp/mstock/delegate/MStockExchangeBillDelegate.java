/*
 * Handles the web requests for an exchange bill and its detail rows, keeping the rows being edited
 * as a list in the HTTP session under MSTOCK_BILL_FORMLIST. toAdd clears that list, while toUpdate
 * and doFlowView reload it from the bill's stored details. The doDetail and detailTo methods then
 * add, view, edit or remove rows by their position in that list. setPostAddObj and
 * setPostUpdateObj hand the list to the business layer through transBean, and postFind builds a
 * query string from the search fields for the current user's bills.
 */
package com.solravex.erp.mstock.delegate;

import com.solravex.erp.mstock.actionform.MStockExchangeBillListActionForm;
import com.solravex.erp.mstock.busi.MStockExchangeBillBusi;
import com.solravex.erp.util.FlowPublicDelegate;
import com.solravex.erp.util.StockDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MStockExchangeBillDelegate extends FlowPublicDelegate {

	/**
	 * Session key of the working detail list; every method below reads or replaces this same
	 * attribute, so a row index always means a position in this list.
	 */
	private static final String MSTOCK_BILL_FORMLIST = "mStock_exchangeBill_formList";

	public MStockExchangeBillDelegate() throws Exception {
	}

	/**
	 * Supplies the business object for this delegate; other methods here cast DAOLocal to
	 * MStockExchangeBillBusi.
	 */
	protected Object setFlowDAOLocal() {
		return new MStockExchangeBillBusi();
	}

	public void doDetailList() {

	}

	// 对明细进行处理的添加方法,需要实现查重 的方法
	public void doDetailPostAdd() {
		// Builds the new detail row from the submitted fields; the storageId is also echoed back
		// to the request for the page.
		MStockExchangeBillListActionForm form = new MStockExchangeBillListActionForm();
		form.setAmount(request.getParameter("amount"));
		form.setMaterielId(request.getParameter("materielId"));
		form.setMaterielName(request.getParameter("materielName"));
		form.setUnit(request.getParameter("unit"));
		form.setStorageId(request.getParameter("storageId"));
		request.setAttribute("storageId", form.getStorageId());
		// 看是否已经在Session中创建了该对象
		List<MStockExchangeBillListActionForm> list;
		// Duplicates are judged by materielId alone. When a row with the same id is already
		// listed, the new row is dropped and its name goes to alreadyMateriel for the page. The
		// first row creates the list and stores it in the session, and later calls change that
		// list in place.
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {
			list = (List<MStockExchangeBillListActionForm>) request.getSession()
					.getAttribute(MSTOCK_BILL_FORMLIST);
			Iterator<MStockExchangeBillListActionForm> iterator = list.iterator();
			boolean flag = false;
			while (iterator.hasNext()) {
				MStockExchangeBillListActionForm temp = iterator.next();
				if (temp.getMaterielId().equals(form.getMaterielId())) {
					flag = true;
					break;
				}
			}
			if (flag) { // 说明有同一条数据存在
				request.setAttribute("alreadyMateriel", form.getMaterielName());
			} else {
				// 添加
				list.add(form);
			}
		} else {
			list = new ArrayList<MStockExchangeBillListActionForm>();
			list.add(form);
			request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, list);
		}
	}

	/**
	 * 此方法执行新增前的准备工作，包括表格内容的清空
	 */
	public void toAdd() throws FindDataException, Exception {
		// The parent preparation runs first, then the previous detail list is dropped so a new
		// bill starts with no rows.
		super.toAdd();
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
	}

	// 此方法执行修改前的准备工作
	public void toUpdate() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		setToUpdateData();
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
		// getViewByKey returns an array whose index 0 is the bill header and index 1 its detail
		// list. The old session list is removed first and then replaced by those stored rows, so
		// detail edits during the update act on them.
		Object[] temp = (Object[]) ((MStockExchangeBillBusi) DAOLocal).getViewByKey(transBean);

		request.setAttribute("updatedata", temp[0]); // 放入单据的数据信息

		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]); // 放入单据明细信息
	}

	// 将Session中的单据明细放入transBean
	protected Object setPostAddObj(Object obj) throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// If no detail list is in the session, bussObj is left untouched and transBean is returned
		// as is; the obj argument is not used.
		List<?> list;
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {
			list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}

	// 将Session中的单据明细放入transBean
	protected Object setPostUpdateObj(Object obj) {

		List<?> list;

		// Same handover as setPostAddObj, used on the update path.
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {
			list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);

			transBean.setBussObj(list);
		}

		return transBean;
	}

	/*
	 * 编辑状态下的明细表删除和列表方式下删除明细表都需要要从Session中取数据才能够执行
	 */
	public void doDetailDel() {
		// Each primarykey value is a list index, not a database key.
		Object[] keys = request.getParameterValues("primarykey");
		if (keys != null) {
			if (keys.length > 0) {
				List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
				// Rows are removed from the last key back to the first, so when the keys arrive in
				// ascending order the earlier indices still point at the same rows. For example,
				// keys 1 and 3 remove index 3 and then index 1.
				for (int i = keys.length - 1; i >= 0; i--) {
					list.remove(Integer.parseInt((String) keys[i]));
				}
			}
		}
	}

	public void doDetailView() {
		String key = request.getParameter("primarykey");
		// The key is the row's position in the session list; iteratorId echoes it so the page can
		// post back to the same row.
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockExchangeBillListActionForm form = (MStockExchangeBillListActionForm) list
					.get(Integer.parseInt(key));
			request.setAttribute("viewdata", form);
			request.setAttribute("iteratorId", key);
		}
	}

	public void detailToUpdate() throws FindDataException{
		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockExchangeBillListActionForm form = (MStockExchangeBillListActionForm) list
					.get(Integer.parseInt(key));
			//获取现存信息
			StockDTO dto = new StockDTO();
			// Looks up the current stock of this materiel in the row's storage and stores it on
			// the session row itself, so the figure stays on that row after this request.
			dto.setGoodsId(form.getMaterielId());
			dto.setStockType("materiel");
			dto.setStorageId(form.getStorageId());
			form.setCurStockInfo(((MStockExchangeBillBusi) DAOLocal).getCurStockInfo(dto));
			request.setAttribute("updatedata", form);
			request.setAttribute("iteratorId", key);
		}
	}

	public void doDetailPostUpdate() {
		String key = request.getParameter("primarykey");
		if (key != null && !"".equals(key)) {
			// Overwrites the row at that index in place; because the form object lives inside the
			// session list, it does not have to be stored again.
			List<?> list = (List<?>) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			MStockExchangeBillListActionForm form = (MStockExchangeBillListActionForm) list
					.get(Integer.parseInt(key));
			form.setMaterielId(request.getParameter("materielId"));
			form.setUnit(request.getParameter("unit"));
			form.setAmount(request.getParameter("amount"));
			form.setMaterielName(request.getParameter("materielName"));
			form.setStorageId(request.getParameter("storageId"));

		}
	}

	public Object postFind() throws Exception{

		String glideNo = request.getParameter("glideNo");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String applyMan = request.getParameter("applyMan");
		String providerId = request.getParameter("providerId");
		String reason =  request.getParameter("reason");

		// Conditions are joined with " where " for the first one and " and " after that. Single
		// quotes in values are doubled so they stay inside the string literal.
		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from MStockExchangeBill as po");
		String sub = " where ";
		// 参数中的单引号需转义
		if(glideNo!=null){
			// glideNo is filtered whenever the parameter exists, even when empty, which gives like
			// '%%'. Its ISO8859_1 bytes are decoded again as GBK, as are applyMan and reason
			// below.
			glideNo=new String(glideNo.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(glideNo.replace("'", "''")).append("%' ");
			sub = " and ";
		}

		if(startTime!=null && !"".equals(startTime)){
			findBuf.append(sub).append(" po.inputTime >= '").append(startTime.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(endTime!=null && !"".equals(endTime)){
			findBuf.append(sub).append(" po.inputTime <= '").append(endTime.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(applyMan!=null && !"".equals(applyMan)){
			applyMan=new String(applyMan.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.applyMan = '").append(applyMan.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(providerId!=null && !"".equals(providerId)){
			findBuf.append(sub).append(" po.providerId = '").append(providerId.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		if(reason!=null && !"".equals(reason)){
			reason=new String(reason.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.reason = '").append(reason.replace("'", "''")).append("' ");
			if(sub.equals(" where ")){
				sub = " and ";
			}
		}
		// 只查询本人录入且状态为0的单据
		if(sub.equals(" where ")){
			// The user and state filter is always appended, so sub only picks the joining word.
			// For example, glideNo A1 alone yields: from MStockExchangeBill as po where po.glideNo
			// like '%A1%' and po.inputMan='<user>' and po.state='0' order by po.inputTime desc.
			findBuf.append(" where po.inputMan='").append(transBean.getUserId()).append("' and po.state='0' ");
		}else{
			findBuf.append(" and po.inputMan='").append(transBean.getUserId()).append("' and po.state='0' ");
		}
		findBuf.append(" order by po.inputTime desc");

		setFindQuery(findBuf.toString());
		return ((MStockExchangeBillBusi) DAOLocal)
				.postFind(transBean);

	}

	public void detailToAdd(){
		// The business layer supplies the blank row; the storage chosen on the page is set on it
		// before it is shown as adddata.
		MStockExchangeBillListActionForm listActionForm = (MStockExchangeBillListActionForm)((MStockExchangeBillBusi) DAOLocal)
																	.detailToAdd(transBean);
		listActionForm.setStorageId(request.getParameter("storageId"));
		request.setAttribute("adddata", listActionForm);
	}

	// 执行对单据流程信息查看前的准备工作
	protected void doFlowView() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// Works like toUpdate but without setToUpdateData, and the header goes to viewdata. Index
		// 1 of the result again replaces the session detail list.
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
		Object[] temp = (Object[]) ((MStockExchangeBillBusi) DAOLocal)
				.getViewByKey(transBean);

		request.setAttribute("viewdata", temp[0]); // 放入单据的数据信息

		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]); // 放入单据明细信息

	}

	@Override
	protected Object setDoLstData() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		// The parent setup runs first; bussObj is then set to pKey, replacing whatever it held.
		super.setDoLstData();
		String pKey = request.getParameter("pKey");// 要处理的单据标识
		transBean.setBussObj(pKey);
		return transBean;
	}
}
