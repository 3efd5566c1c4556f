/*
 * Keeps the detail lines of a materiel stock-check bill in a session list while the bill is
 * edited, and hands that list and search queries to MStockCheckBillBusi. The detail actions add,
 * view, update and delete lines in the list stored under MSTOCK_BILL_FORMLIST. They find each line
 * by its list index, which the page sends as "primarykey". toAdd empties the list, while toUpdate
 * and doFlowView replace it with the stored detail lines of the bill being loaded; setPostAddObj
 * and setPostUpdateObj then pass it on for saving. postFind builds a query string limited to the
 * current user's bills with state '0'.
 */
package com.solravex.erp.mstock.delegate;

import com.solravex.erp.mstock.actionform.MStockCheckBillListActionForm;
import com.solravex.erp.mstock.busi.MStockCheckBillBusi;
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
 * Title: ERP物料盘点单模块Delegate
 * </p>
 * 
 */
public class MStockCheckBillDelegate extends FlowPublicDelegate {

	/**
	 * Session key of the detail list; the discard-bill delegate uses a different key, so the two
	 * lists do not overwrite each other in one session.
	 */
	private static final String MSTOCK_BILL_FORMLIST = "mStock_checkBill_formList";

	public MStockCheckBillDelegate() throws Exception {

	}

	@Override
	protected Object setFlowDAOLocal() {
		// The methods below reach this business object by casting DAOLocal to MStockCheckBillBusi.
		return new MStockCheckBillBusi();
	}

	public void doDetailList() {

	}

	public void doDetailPostAdd() throws FindDataException,
			UnsupportedEncodingException {
		MStockCheckBillListActionForm form = new MStockCheckBillListActionForm();

		form.setMaterielId(request.getParameter("materielId"));//物料ID
		form.setMaterielName(request.getParameter("materielName"));//物料名称
		form.setUnit(request.getParameter("units"));

		// The "units" parameter is the unit code stored with setUnit; the display item looked up
		// from it is stored separately with setUnits.
		String units = request.getParameter("units");
		String dataItem = ((MStockCheckBillBusi) DAOLocal)
				.getUnitsDataItem(units);
		form.setUnits(dataItem);

		form.setStorageId(request.getParameter("storageId"));//仓库
		form.setCheckAmount(request.getParameter("checkAmount"));//盘点数量
		form.setCheckUnitPrice(request.getParameter("checkUnitPrice"));//盘点单价
		form.setResultAmount(request.getParameter("resultAmount"));//盈亏数量
		form.setResultPrice(request.getParameter("resultPrice"));//盈亏金额
		form.setStorageAmount(request.getParameter("storageAmount"));//库存数量
		// The glide number is looked up from the materiel ID rather than taken from the request.
		form.setGlideNo(((MStockCheckBillBusi) DAOLocal)
				.getGlideNoByMaterielId(form.getMaterielId()));//使用的流水号

		// This is set before the duplicate check, so storageId reaches the page even when the line
		// is rejected.
		request.setAttribute("storageId", form.getStorageId());//将仓库ID设置到Request中

		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {//如果session中 mStock_checkBill_formList有数据值

			List<MStockCheckBillListActionForm> list = 
				(List) request.getSession().getAttribute(MSTOCK_BILL_FORMLIST);
			Iterator<MStockCheckBillListActionForm> iterator = list.iterator();
			boolean flag = false;

			while (iterator.hasNext()) {
				MStockCheckBillListActionForm temp = iterator.next();
				// Lines are matched by materiel ID alone, so a second line for the same materiel
				// is rejected even if its storage differs.
				if (temp.getMaterielId().equals(form.getMaterielId())) {//如果当前物料的ID已经存在，则做标记
					flag = true;
					break;
				}
			}

			if (flag) {//已经存在相同的物料不允许重复添加
				// The rejected materiel's name is exposed for the page, and the session list is
				// left unchanged.
				request.setAttribute("alreadyMateriel", form.getMaterielName());
				return;
			} else {//没有存在相同的物料，则将当前物料单据添加到session中
				// The list is the object held in the session, so appending to it is enough and
				// nothing is stored back.
				list.add(form);
			}
		} else {//如果session中 mStock_checkBill_formList没有数据值，则重新设置
			List<MStockCheckBillListActionForm> list = 
				new ArrayList<MStockCheckBillListActionForm>();
			list.add(form);
			// For the first line of a bill, a new list is created and stored under the session
			// key.
			request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, list);
		}
	}

	@Override
	public void toAdd() throws FindDataException, Exception {
		super.toAdd();
		// This runs after super.toAdd, so a new bill starts with no detail lines left over from an
		// earlier bill in the session.
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);
	}

	@Override
	public void toUpdate() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		setToUpdateData();
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);

		// getViewByKey returns an array whose element 0 is the bill header and element 1 its
		// detail list. The list replaces the session list, so later detail actions edit the loaded
		// bill's lines.
		Object[] temp = (Object[]) ((MStockCheckBillBusi) DAOLocal)
				.getViewByKey(transBean);

		request.setAttribute("updatedata", temp[0]);//设置物料盘点单据主表数据
		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]);//设置子表数据							
	}

	@Override
	protected Object setPostAddObj(Object obj) throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// With no detail list in the session, bussObj keeps its earlier value. The obj argument is
		// not used, and transBean is returned in either case.
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {

			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_BILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}

	@Override
	protected Object setPostUpdateObj(Object obj) {
		// Same hand-off as setPostAddObj, used when an edited bill is saved.
		if (request.getSession().getAttribute(MSTOCK_BILL_FORMLIST) != null) {
			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_BILL_FORMLIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}

	public void doDetailDel() {
		// Each "primarykey" value is a position in the session list, not a database key.
		String[] keys = request.getParameterValues("primarykey");
		if (keys != null && keys.length > 0) {
			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_BILL_FORMLIST);

			// Keys are removed from last to first, so keys sent in ascending order do not shift
			// the positions still to be removed. For example, keys 1 and 3 remove index 3, then
			// index 1. parseInt yields an int, so remove(int) deletes by position rather than by
			// value.
			for (int i = keys.length - 1; i >= 0; i--) {
				list.remove(Integer.parseInt(keys[i]));
			}
		}
	}

	public void doDetailView() {
		String key = request.getParameter("primarykey");

		// A null or empty key does nothing; a non-numeric key makes parseInt throw
		// NumberFormatException.
		if (key != null && !("").equals(key)) {

			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_BILL_FORMLIST);
			MStockCheckBillListActionForm form = (MStockCheckBillListActionForm) list
					.get(Integer.parseInt(key));

			request.setAttribute("viewdata", form);
			// iteratorId sends the index back to the page, so a later request can address the same
			// line.
			request.setAttribute("iteratorId", key);
		}
	}

	public void detailToUpdate() throws FindDataException,
			UnsupportedEncodingException {
		String key = request.getParameter("primarykey");

		if (key != null && !("").equals(key)) {
			// 从内存当中取出数据
			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_BILL_FORMLIST);
			MStockCheckBillListActionForm form = (MStockCheckBillListActionForm) list
					.get(Integer.parseInt(key));

			// dto names the materiel's stock in this line's storage for the two lookups below.
			StockDTO dto = new StockDTO();
			dto.setGoodsId(form.getMaterielId());
			dto.setStockType("materiel");
			dto.setStorageId(form.getStorageId());

			String units = ((MStockCheckBillBusi) DAOLocal)
			.getDataCodeByDataItem(form.getUnits());//当前选择的计量单位
			String unitId = ((MStockCheckBillBusi) DAOLocal)
			.getUnitIdByMaterielId(form.getMaterielId());//当前物料的原始计量单位

			float amount = 0;

			// The code of the line's display unit is compared with the materiel's own unit. If
			// they match, the stock is read as it is; otherwise the conversion lookup is used.
			if(units.equals(unitId))//１：如果选择计量单位与当前物料的计量单位相同，则查询当前实物表的库存数量进行计算
			{
				// For example, stock 120 and result amount 20 give 100.0, stored as "100.0"
				// because String.valueOf(float) keeps the decimal.
				amount = Float.parseFloat(((MStockCheckBillBusi) DAOLocal)
					.getCurStockInfo(dto))
					- Float.parseFloat(form.getResultAmount());
				//盘点库存数量 = 实物表库存数量 - 盈亏数量
				form.setStorageAmount(String.valueOf(amount));
			}
			else//２：如果选择计量单位与当前物料的计量单位不同，则查询当前实物表的库存数量,并转换单位后进行计算
			{
				amount = Float.parseFloat(((MStockCheckBillBusi) DAOLocal)
						.getCurStockInfoConversion(dto))
						- Float.parseFloat(form.getResultAmount());//盘点库存数量 = 实物表库存数量 - 盈亏数量
				form.setStorageAmount(String.valueOf(amount));
			}

			// The form is the same object held in the session list, so the recomputed
			// storageAmount stays in the session too.
			request.setAttribute("updatedata", form);
			request.setAttribute("iteratorId", key);
		}
	}

	public void doDetailPostUpdate() throws FindDataException,
			UnsupportedEncodingException {
		String key = request.getParameter("primarykey");

		if (key != null && !("").equals(key)) {
			List<?> list = (List<?>) request.getSession().getAttribute(
					MSTOCK_BILL_FORMLIST);
			// The line is changed in place in the session list, so it does not have to be stored
			// back.
			MStockCheckBillListActionForm form = (MStockCheckBillListActionForm) list
					.get(Integer.parseInt(key));

			form.setMaterielId(request.getParameter("materielId"));//物料ID
			form.setMaterielName(request.getParameter("materielName"));//物料名称			
			// The unit code comes from parameter "unit" here, whereas doDetailPostAdd reads
			// "units".
			form.setUnit(request.getParameter("unit"));
			String dataItem = ((MStockCheckBillBusi) DAOLocal)
					.getUnitsDataItem(form.getUnit());
			if (dataItem != null) {//页面送回的是单位编码时才同步显示单位
				form.setUnits(dataItem);
			}

			form.setStorageId(request.getParameter("storageId"));//仓库
			form.setCheckAmount(request.getParameter("checkAmount"));//盘点数量
			form.setCheckUnitPrice(request.getParameter("checkUnitPrice"));//盘点单价
			form.setResultAmount(request.getParameter("resultAmount"));//盈亏数量
			form.setResultPrice(request.getParameter("resultPrice"));//盈亏金额
			form.setStorageAmount(request.getParameter("storageAmount"));//盘点库存
			// The glide number is looked up again, so changing the materiel ID changes it as well.
			form.setGlideNo(((MStockCheckBillBusi) DAOLocal)
					.getGlideNoByMaterielId(form.getMaterielId()));//流水号			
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
		String checkMan = request.getParameter("checkMan");
		String checkStartTime = request.getParameter("checkStartTime");
		String checkEndTime = request.getParameter("checkEndTime");

		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from MStockCheckBill as po");

		// sub holds the connector for the next condition: " where " until a condition is appended,
		// then " and ".
		String sub = " where ";

		// glideNo is tested only for null, so an empty value still adds like '%%', which matches
		// any glide number. The parameter is read as ISO8859_1 bytes and decoded again as GBK.
		if (glideNo != null) {
			glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(escapeQuotes(glideNo))
					.append("%' ");
			sub = " and ";
		}

		if (startTime != null && !"".equals(startTime)) {
			findBuf.append(sub).append(" po.inputTime >= '").append(escapeQuotes(startTime))
					.append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (endTime != null && !"".equals(endTime)) {
			findBuf.append(sub).append(" po.inputTime <= '").append(escapeQuotes(endTime))
					.append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (checkMan != null && !"".equals(checkMan)) {
			findBuf.append(sub).append(" po.checkMan = '").append(escapeQuotes(checkMan))
					.append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (checkStartTime != null && !"".equals(checkStartTime)) {
			findBuf.append(sub).append(" po.checkTime >= '").append(
					escapeQuotes(checkStartTime)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (checkEndTime != null && !"".equals(checkEndTime)) {
			findBuf.append(sub).append(" po.checkTime <= '").append(
					escapeQuotes(checkEndTime)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		// The user and state filters are added in both branches. For example, with no glideNo and
		// only startTime set, the query reads: from MStockCheckBill as po where po.inputTime >=
		// '...' and po.inputMan='...' and po.state='0' order by po.inputTime desc.
		if (sub.equals(" where ")) {//所有条件都为空的情况:需要判断一下权限
			findBuf.append(" where po.inputMan='").append(
					transBean.getUserId()).append("'").append(" and po.state='0' ");
		} else {//存在条件的情况
			findBuf.append(" and po.inputMan='").append(
					transBean.getUserId()).append("'").append(" and po.state='0' ");
		}

		findBuf.append(" order by po.inputTime desc");
		// The query is stored with setFindQuery before the business object's postFind runs on
		// transBean.
		this.setFindQuery(findBuf.toString());//设置保存查询条件
		return ((MStockCheckBillBusi) DAOLocal).postFind(transBean);
	}

	public void detailToAdd() {
		// The business object prepares the new line's form; only storageId is filled from the
		// request.
		MStockCheckBillListActionForm listActionForm = (MStockCheckBillListActionForm) ((MStockCheckBillBusi) DAOLocal)
				.detailToAdd(transBean);//调用MStockCheckBillBusi类detailToAdd处理,返回MStockCheckBillListActionForm对象
		listActionForm.setStorageId(request.getParameter("storageId"));
		request.setAttribute("adddata", listActionForm);//将MStockCheckBillListActionForm存储到request中
	}

	@Override
	protected void doFlowView() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		// The old session list is removed, then replaced by the loaded bill's detail list as in
		// toUpdate, but here the header is exposed as viewdata.
		request.getSession().removeAttribute(MSTOCK_BILL_FORMLIST);

		Object[] temp = (Object[]) ((MStockCheckBillBusi) DAOLocal)
				.getViewByKey(transBean);

		request.setAttribute("viewdata", temp[0]);//设置物料盘点单据主表数据
		request.getSession().setAttribute(MSTOCK_BILL_FORMLIST, temp[1]);//设置子表数据
	}

	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		// Passes the "pKey" parameter on as the business object after the base class has prepared
		// transBean.
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}
}
