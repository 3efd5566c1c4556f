/*
 * Records office-supply exports (stock leaving the office) and keeps each item's stock count in
 * line with them. The posting methods open one DAO transaction, write the export header and its
 * detail rows, and move stock through addStock or reduceStock within that same transaction before
 * committing. The read methods open a session, turn persistent objects into Struts forms while the
 * session is open, then close it. An export's state is set to "0" when posted or updated and to
 * "1" by delByKey, and stock is given back only when that state changes.
 */
package com.solravex.erp.office.busi;

import com.solravex.erp.office.actionform.OfficeExportActionForm;
import com.solravex.erp.office.actionform.OfficeExportDetailActionForm;
import com.solravex.erp.office.dao.OfficeExportDAO;
import com.solravex.erp.office.po.OfficeExport;
import com.solravex.erp.office.po.OfficeExportDetail;
import com.solravex.erp.office.po.OfficeInfo;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class OfficeExportBusi extends BusiImpl {
	/**
	 * Marks each export whose key is in the String[] passed as "1" and, unless it already had that
	 * state, adds its detail quantities back to stock. All keys share one transaction, committed
	 * once after the loop. Nothing happens when no keys are passed.
	 */
	public void delByKey(Object obj) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {
		TransBean trans = (TransBean) obj;
		OfficeExportDAO idao = new OfficeExportDAO();// 得到传递数据层实现类对像
		if (trans.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] ss = (String[]) trans.getBussObj();
			for (int i = 0; i < ss.length; i++) {
				// Each key is loaded through the shared transaction, so the stock changes for
				// every key commit or fail together.
				OfficeExport po = (OfficeExport) dao.findByKey(
						OfficeExport.class, ss[i], false);
				// Exports already in state "1" have had their quantities returned, so skipping
				// them keeps a repeated call from adding the same stock twice.
				if ("1".equals(po.getState())) {
					continue;
				}
				po.setState("1");
				List list = idao.getFormListByExportId(po.getExportId(), dao);
				Iterator it = list.iterator();
				while (it.hasNext()) {
					OfficeExportDetail po1 = (OfficeExportDetail) it.next();
					OfficeInfo info = new OfficeInfo();
					info.setInfoId(po1.getInfoId());
					info.setInfoStockNumber(po1.getNumber());
					addStock(info, dao);

				}
			}
			dao.endTransaction(true);
		}
	}

	/**
	 * 根据出库方法，记录分类进行库存增加
	 * 
	 * @param po
	 *            PO实例
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public void addStock(OfficeInfo po, IPublicDAO dao)
			throws FindDataException, AddDataException {
		// A missing item id is rejected at once, before any query is built.
		if (po == null || po.getInfoId() == null) {
			throw new NullPointerException();
		}
		OfficeInfo tempPo;
		// The id is quote-escaped before being placed inside the HQL string literal.
		String sql = "from " + "OfficeInfo" + " as info where info.infoId='"
				+ Common.escapeQuote(po.getInfoId()) + "'";
		List list = dao.find(sql, false);
		// With no matching row, a fresh record starting at zero stock is saved in place of an
		// adjustment.
		if (list.size() == 0) {
			tempPo = new OfficeInfo();
			tempPo.setInfoStockNumber(0);
			dao.save(tempPo, false);
		} else {
			tempPo = (OfficeInfo) list.get(0);
			// The existing count grows by the passed quantity, e.g. stock 10 plus a returned
			// quantity of 3 gives 13.
			tempPo.setInfoStockNumber(tempPo.getInfoStockNumber()
					+ po.getInfoStockNumber());
		}
	}

	/**
	 * 根据入库方法，记录分类进行库存减少
	 * 
	 * @param po
	 *            PO实例
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public void reduceStock(OfficeInfo po, IPublicDAO dao)
			throws FindDataException, AddDataException {
		if (po == null || po.getInfoId() == null) {
			throw new NullPointerException();
		}
		OfficeInfo tempPo;
		String sql = "from " + "OfficeInfo" + " as info where info.infoId='"
				+ Common.escapeQuote(po.getInfoId()) + "'";
		List list = dao.find(sql, false);
		// Same lookup as addStock; only the sign of the change differs.
		if (list.size() == 0) {
			tempPo = new OfficeInfo();
			tempPo.setInfoStockNumber(0);
			dao.save(tempPo, false);

		} else {
			tempPo = (OfficeInfo) list.get(0);
			// The count is lowered with no check against zero, e.g. stock 2 minus 5 leaves -3.
			tempPo.setInfoStockNumber(tempPo.getInfoStockNumber()
					- po.getInfoStockNumber());

		}
	}

	/**
	 * 根据ID号，获取分类名
	 */
	private OfficeInfo getOfficeInfoNameByInfoId(IPublicDAO dao, String infoId) {
		if (infoId == null) {
			throw new NullPointerException();
		}
		OfficeInfo info;
		// A failed lookup becomes null so callers can leave the name blank rather than abort the
		// view.
		try {
			info = (OfficeInfo) dao.findByKey(OfficeInfo.class, infoId, false);
		} catch (FindDataException e) {
			return null;
		}
		return info;
	}

	/**
	 * 获取单位
	 */
	public String getOfficeInfoUnit(String key, IPublicDAO dao)
			throws FindDataException {
		// Resolves the unit's display text by joining the item's unit code to the data list
		// entries of type office_assets_units; null when nothing matches.
		String hql = "select d.dataItem from " + "OfficeInfo"
				+ " as m,SysDataList as d where d.dataTypeCode='"
				+ "office_assets_units"
				+ "' and m.infoUnit=d.dataCode and m.infoId='"
				+ Common.escapeQuote(key) + "'";
		List list = dao.find(hql, false);
		if (list.size() > 0) {
			return (String) list.get(0);
		}
		return null;
	}

	/**
	 * po转换form
	 * 
	 * @param po
	 *            PO实例
	 * @return ActionForm实例
	 * @throws FindDataException
	 */
	public OfficeExportActionForm po2form(OfficeExport po, IPublicDAO dao)
			throws FindDataException {
		OfficeExportActionForm form = new OfficeExportActionForm();
		form.setExportId(po.getExportId());
		form.setExportTime(Tools.changeDateFormatDay(po.getExportTime()));
		form.setDeptId(po.getDeptId());
		form.setDeptName(Common.getDeptNameByDeptId(po.getDeptId(), dao));
		form.setEmployeeId(po.getEmployeeId());
		form.setEmployeeName(Common.getUserNameByUserId(po.getEmployeeId(), dao));
		form.setState(po.getState());
		// allPay goes through String.valueOf, so a null total becomes the text "null".
		form.setAllPay(String.valueOf(po.getAllPay()));
		form.setRemark(po.getRemark());
		return form;
	}

	/**
	 * form转换po实例；可以在一个组于多个组件时使用
	 * 
	 * @param form
	 *            ActionForm实例
	 * @param po
	 *            PO实例:如果此参数存在，不需要重新创建出一个实例，在实例上直接修改
	 */
	private OfficeExport form2po(OfficeExportActionForm form, OfficeExport po)
			throws Exception {
		// allPay is left untouched here; postAdd and postUpdate recompute it from the detail rows.
		po.setExportId(form.getExportId());
		po.setExportTime(Tools.stringToDate(form.getExportTime()));
		po.setDeptId(form.getDeptId());
		po.setEmployeeId(form.getEmployeeId());
		po.setState(form.getState());
		po.setRemark(form.getRemark());
		return po;
	}

	/**
	 * 
	 * po转换form
	 * 
	 * @param po
	 *            PO实例
	 * @return ActionForm实例
	 * @throws FindDataException
	 */
	private OfficeExportDetailActionForm po2form_datail(OfficeExportDetail po,
			IPublicDAO dao) throws FindDataException {
		OfficeExportDetailActionForm form = new OfficeExportDetailActionForm();
		form.setDetailId(po.getDetailId());
		form.setExportId(po.getExportId());
		form.setInfoId(po.getInfoId());
		form.setNumber(po.getNumber());
		// Two extra queries per detail row: one for the unit text and one for the item name.
		form.setInfoUnit(this.getOfficeInfoUnit(po.getInfoId(), dao));
		OfficeInfo info = this.getOfficeInfoNameByInfoId(dao, po.getInfoId());
		if (info != null) {
			form.setInfoName(info.getInfoName());
		}
		// Prices are copied only when present, leaving the form fields unset otherwise.
		if (po.getInfoPrice() != null) {
			form.setInfoPrice(String.valueOf(po.getInfoPrice()));
		}
		if (po.getTotalPrice() != null) {
			form.setTotalPrice(String.valueOf(po.getTotalPrice()));
		}
		return form;
	}

	private OfficeExportDetail form2po_datail(OfficeExportDetail po,
			OfficeExportDetailActionForm form) throws FindDataException {
		po.setDetailId(form.getDetailId());
		po.setNumber(form.getNumber());
		po.setExportId(form.getExportId());
		po.setInfoId(form.getInfoId());
		// A null or empty price becomes zero; otherwise it is rounded to two places with
		// HALF_DOWN, so "12.345" becomes 12.34 and "12.346" becomes 12.35.
		if (form.getInfoPrice() != null && !form.getInfoPrice().equals("")) {
			po.setInfoPrice(new BigDecimal(form.getInfoPrice()).setScale(2,
					BigDecimal.ROUND_HALF_DOWN));
		} else {
			po.setInfoPrice(new BigDecimal(0));
		}
		if (form.getTotalPrice() != null && !form.getTotalPrice().equals("")) {
			po.setTotalPrice(new BigDecimal(form.getTotalPrice()).setScale(2,
					BigDecimal.ROUND_HALF_DOWN));
		} else {
			po.setTotalPrice(new BigDecimal(0));
		}
		return po;
	}

	public Object getLstByKey(Object obj) throws FindDataException,
			ClueOnException {
		TransBean trans = (TransBean) obj;
		OfficeExportDAO idao = new OfficeExportDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		// The sort flag picks the sorted query; both queries return a page bean whose rows are
		// OfficeExport objects.
		if (!trans.isSort()) {
			cutPage = idao.getAllLst(trans, dao);
		} else {
			cutPage = idao.getSortLst(trans, dao);
		}
		List listForm = new ArrayList();
		// The conversion runs before closeSession because po2form queries department and user
		// names through the same DAO.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			OfficeExportActionForm form = po2form(
					(OfficeExport) cutPage.getBussDataList().get(i), dao);
			listForm.add(form);
		}
		dao.closeSession();
		// The page keeps its paging data, but its rows are swapped for forms.
		cutPage.setBussDataList(listForm);
		return cutPage;
	}

	public Object getViewByKey(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		TransBean trans = (TransBean) obj;
		String key = (String) trans.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		OfficeExport po = (OfficeExport) dao.findByKey(OfficeExport.class, key,
				false);
		OfficeExportActionForm form = po2form(po, dao);
		// Details are fetched by the export id read back from the form.
		List poList = new OfficeExportDAO().getFormListByExportId(form
				.getExportId(), dao);

		List listForm = new ArrayList();
		for (int i = 0; i < poList.size(); i++) {
			OfficeExportDetail detPo = (OfficeExportDetail) poList.get(i);
			OfficeExportDetailActionForm detForm = this.po2form_datail(detPo,
					dao);
			listForm.add(detForm);
		}
		// 下拉框
		List ls = Common.getDeptList(dao, false);
		// A placeholder entry with value "0" is put first in the department drop-down.
		ls.add(0, new LabelValueBean("请选择", "0"));
		form.setDeptList(ls);
		dao.closeSession();
		Object[] o = new Object[2];
		o[0] = form;
		o[1] = listForm;
		// Callers get a two-element array: the header form at index 0 and the list of detail forms
		// at index 1.
		return o;
	}

	public Object postAdd(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		TransBean trans = (TransBean) obj;
		OfficeExportActionForm form = (OfficeExportActionForm) trans
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// 主表添加
		OfficeExport po = new OfficeExport();
		po = form2po(form, po);
		// New exports always start in state "0", whatever the form says.
		po.setState("0");
		// The id returned by save links each detail row to this header.
		String ExportId = dao.save(po, false);
		double allPay = 0;
		if (form.getDetailList() != null) {
			String[] s = form.getDetailList();
			OfficeExportDetail formDetail = null;
			for (int i = 0; i < s.length; i++) {
				// Each entry is "infoId#price#number#total", e.g. "A1#2.50#3#7.50" gives item A1,
				// price 2.50, quantity 3 and total 7.50; fewer than four parts throws
				// ArrayIndexOutOfBoundsException and rolls nothing forward.
				String[] detail = s[i].split("#");
				formDetail = new OfficeExportDetail();
				formDetail.setInfoId(detail[0]);
				formDetail.setInfoPrice(new BigDecimal(detail[1]).setScale(2,
						BigDecimal.ROUND_HALF_DOWN));
				formDetail.setNumber(Integer.parseInt(detail[2]));
				// The line total keeps ten decimal places, rounded up, while the header total
				// below is cut to two.
				formDetail.setTotalPrice(new BigDecimal(detail[3]).setScale(10,
						BigDecimal.ROUND_CEILING));
				formDetail.setExportId(ExportId);
				allPay += formDetail.getTotalPrice().doubleValue();
				dao.save(formDetail, false);
				OfficeInfo oi = new OfficeInfo();
				oi.setInfoId(detail[0]);
				oi.setInfoStockNumber(Integer.parseInt(detail[2]));
				// Each saved line lowers the item's stock by its quantity inside the open
				// transaction.
				this.reduceStock(oi, dao);
			}
		}
		// The header total is the sum of line totals, e.g. 3.10 plus 4.25 gives 7.35, set after
		// all details are saved and before the commit.
		po.setAllPay(new BigDecimal(allPay).setScale(2,
				BigDecimal.ROUND_HALF_DOWN));
		dao.endTransaction(true);
		return null;
	}

	public Object postFind(TransBean trans) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		// The DAO is reinitialised from the request before the paged query, whose HQL is the
		// business object's string form.
		publicDAO.reInit(trans);
		CutPageBean cutPage = publicDAO.findCutPage(trans.getBussObj()
				.toString(), false);
		List<OfficeExportActionForm> formList = new ArrayList<OfficeExportActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			OfficeExportActionForm form = po2form(
					(OfficeExport) cutPage.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object detailToAdd(TransBean trans) {
		return new OfficeExportDetailActionForm();
	}

	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
		TransBean trans = (TransBean) obj;
		OfficeExportActionForm form = (OfficeExportActionForm) trans
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		OfficeExportDAO idao = new OfficeExportDAO();
		OfficeExport po = (OfficeExport) dao.findByKey(OfficeExport.class, form
				.getExportId(), false);
		po = form2po(form, po);
		// Updating always returns the export to state "0".
		po.setState("0");
		// 先把明细加到库存
		List list = idao.getFormListByExportId(po.getExportId(), dao);
		Iterator it = list.iterator();
		// Old quantities are returned to stock only when a new detail list is supplied, so the old
		// lines are removed and re-entered as a pair.
		while (trans.getBussObj() != null && it.hasNext()) {
			OfficeExportDetail po1 = (OfficeExportDetail) it.next();
			OfficeInfo info = new OfficeInfo();
			info.setInfoId(po1.getInfoId());
			info.setInfoStockNumber(po1.getNumber());
			addStock(info, dao);

		}

		// 取明细
		if (trans.getBussObj() != null) {
			double allPay = 0;
			// Old detail rows are deleted only after their stock was added back, and before the
			// new lines are saved.
			idao.delExist(po.getExportId(), dao);
			// The business object here is a list of detail forms, unlike postAdd, which parses
			// '#'-joined strings.
			List ls = (List) trans.getBussObj();
			for (int i = 0; i < ls.size(); i++) {
				OfficeExportDetailActionForm listForm = (OfficeExportDetailActionForm) ls
						.get(i);
				OfficeExportDetail podetail = new OfficeExportDetail();
				podetail = form2po_datail(podetail, listForm);
				podetail.setExportId(po.getExportId());
				allPay += podetail.getTotalPrice().doubleValue();
				dao.save(podetail, false);

				// 减少明细库存
				OfficeInfo oi = new OfficeInfo();
				oi.setInfoId(listForm.getInfoId());
				oi.setInfoStockNumber(listForm.getNumber());
				this.reduceStock(oi, dao);

			}
			// With no detail list, allPay keeps its stored value and only the header fields
			// change.
			po.setAllPay(new BigDecimal(allPay).setScale(2,
					BigDecimal.ROUND_HALF_DOWN));
		}
		dao.endTransaction(true);
	}

	/**
	 * Gives the add page an empty form whose department drop-down starts with the placeholder.
	 */
	public Object toAdd(TransBean trans) throws ClueOnException,
			FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		OfficeExportActionForm form = new OfficeExportActionForm();
		// 下拉框
		List ls = Common.getDeptList(dao, false);
		ls.add(0, new LabelValueBean("请选择", "0"));
		form.setDeptList(ls);
		dao.closeSession();
		return form;
	}

	public Object toFind() throws ClueOnException, FindDataException {
		return new OfficeExportActionForm();
	}

	/**
	 * Printing and the update page return no data here.
	 */
	public Object toPrint(Object obj) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

	public Object toUpdate(Object obj) throws ClueOnException,
			FindDataException {
		return null;
	}

	/**
	 * Exposes the DAO from createPublicDAO to callers outside this class.
	 */
	public IPublicDAO getIPublicDAO() {
		return this.createPublicDAO();
	}

}
