/*
 * Builds the view data for a monthly report of DueRecord rows. getMainData and toFind both fill a
 * ReportClientDebtActionForm with the month list from ErpCommon.getIntervalList and preselect the
 * current month as both start and end. getLstByKey unpacks startMonth, providerId and payState
 * from the TransBean and turns the month into a first-to-last-day range. Within one session of the
 * IPublicDAO it queries ReportDueRecordDAO and converts each DueRecord into a DueRecordActionForm
 * for the page. The other operations either return null or do nothing.
 */
package com.solravex.erp.report.due.busi;

import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.due.actionform.DueRecordActionForm;
import com.solravex.erp.due.busi.DueRecordBusi;
import com.solravex.erp.due.po.DueRecord;
import com.solravex.erp.report.client.actionform.ReportClientDebtActionForm;
import com.solravex.erp.report.due.actionform.ReportDueRecordMainActionForm;
import com.solravex.erp.report.due.dao.ReportDueRecordDAO;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务类
 * 
 */
public class ReportDueRecordBusi extends BusiImpl {
	/**
	 * 取得主页数据
	 * 
	 * @return
	 * @throws FindDataException
	 * @throws ClueOnException
	 */
	public Object getMainData(TransBean transBean) throws FindDataException, ClueOnException {
		ReportClientDebtActionForm mainForm = new ReportClientDebtActionForm();
		IPublicDAO pdao = createPublicDAO();
		pdao.createSession();
		// 默认显示当前月的欠款报表
		String[] temp = (Tools.getNowDate()).split("-");
		// Tools.getNowDate() is split on hyphens and only its first two parts are rejoined, so a
		// year-month-day string yields year-month, the form getLstByKey expects for startMonth.
		String yearMonth = temp[0] + "-" + temp[1];
		List<?> timeList = ErpCommon.getIntervalList(pdao);
		mainForm.setMonthList(timeList);
		mainForm.setStartMonth(yearMonth);
		mainForm.setEndMonth(yearMonth);
		// The session stays open only as long as the interval list is read from the database.
		pdao.closeSession();
		return mainForm;
	}

	/**
	 * 根据条件查询列表，并返回主页ActionForm
	 * 
	 * @param obj
	 * @return
	 * @throws FindDataException
	 * @throws ClueOnException
	 */
	public Object getLstByKey(Object obj) throws FindDataException, ClueOnException {

		// 拆包
		TransBean transBean = (TransBean) obj;
		String startMonth = (String) transBean.getBussObj("startMonth");
		String providerId = (String) transBean.getBussObj("providerId");
		String payState = (String) transBean.getBussObj("payState");
		String startTime = "";
		String endTime = "";

		// The range covers the whole chosen month, from day 1 to the day Tools.createMaxDay gives
		// for it; if that is 30, the bounds are startMonth + "-1" and startMonth + "-30", and the
		// DAO treats both as inclusive.
		startTime = startMonth + "-1";
		endTime = startMonth + "-" + Tools.createMaxDay(startMonth);

		// Dao
		IPublicDAO pdao = this.createPublicDAO();
		ReportDueRecordDAO cdao = new ReportDueRecordDAO();
		// The session is opened before the try and closed in finally, so the query and every
		// per-record lookup below share it, and it is released even when one of them throws.
		pdao.createSession();
		try {
		// new一个新的ActionForm
		ReportDueRecordMainActionForm mainForm = new ReportDueRecordMainActionForm();
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		// The raw chosen month is kept as yearMonth alongside the computed bounds.
		mainForm.setYearMonth(startMonth);
		// 供应商名称
		if (providerId != null && !providerId.equals("")) {
			mainForm.setProviderName(ErpCommon.getProviderFullNameByProviderId(pdao, providerId));
		}
		// DueRecordBusi
		DueRecordBusi recordBusi = new DueRecordBusi();

		// 查找数据库中的数据
		List<DueRecordActionForm> listForm = new ArrayList<DueRecordActionForm>();

		// payState is passed on unchanged, and the DAO decides which pay states it selects.
		List<?> listData = cdao.getDueRecord(providerId, startTime, endTime, payState, pdao);

		for (int i = 0; i < listData.size(); i++) {
			DueRecord po = (DueRecord) listData.get(i);
			DueRecordActionForm form = new DueRecordActionForm();

			form.setAllPay(po.getAllPay().toString());
			// Only the payed, not payed and real payed amounts are null-checked before toString; a
			// null one stays unset on the form.
			if (po.getPayedMoney() != null) {
				form.setPayedMoney(po.getPayedMoney().toString());
			}
			if (po.getNotPayedMoney() != null) {
				form.setNotPayedMoney(po.getNotPayedMoney().toString());
			}
			if (po.getRealPayedMoney() != null) {
				form.setRealPayedMoney(po.getRealPayedMoney().toString());
			}

			form.setBillId(po.getBillId());
			form.setBillRemark(po.getBillRemark());
			// Tools reformats the bill time to day precision and the input time to minute
			// precision.
			form.setBillTime(Tools.changeDateFormatDay(po.getBillTime()));
			form.setBillType(po.getBillType());
			// The display texts for bill type and pay state come from DueRecordBusi.getTypeStr and
			// getPayStateStr.
			form.setBillTypeStr(recordBusi.getTypeStr(po.getBillType()));
			form.setGlideNo(po.getGlideNo());
			form.setInputMan(po.getInputMan());
			form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
			form.setPayState(po.getPayState());
			form.setPayStateStr(recordBusi.getPayStateStr(po.getPayState()));
			form.setProviderId(po.getProviderId());
			// The provider is loaded once per record to fill its full name and glide number, so n
			// records cost n provider lookups plus n user name lookups, all in the same session.
			BaseProvider provider = (BaseProvider) pdao.findByKey(BaseProvider.class, po.getProviderId(), false);
			form.setProviderName(provider.getFullName());
			form.setProviderGlideNo(provider.getGlideNo());
			form.setRecordId(po.getRecordId());
			form.setResponsibler(po.getResponsibler());
			form.setResponsiblerName(Common.getUserNameByUserId(po.getResponsibler(), pdao));
			listForm.add(form);
		}

		// Rows keep the DAO's order, newest input time first.
		mainForm.setRecordList(listForm);
		return mainForm;
		} finally {
			pdao.closeSession();
		}
	}

	/**
	 * getViewByKey, toAdd, toUpdate, toPrint and postAdd return null here, while delByKey and
	 * postUpdate do nothing.
	 */
	public Object getViewByKey(Object key) throws FindDataException, ClueOnException, AddDataException, Exception {
		return null;
	}

	public Object toAdd(TransBean transBean) throws ClueOnException, FindDataException {
		return null;
	}

	/**
	 * Builds the same form as getMainData, the month list plus the current month as both start and
	 * end, in its own session.
	 */
	public Object toFind() throws ClueOnException, FindDataException {
		ReportClientDebtActionForm mainForm = new ReportClientDebtActionForm();
		IPublicDAO pdao = createPublicDAO();
		pdao.createSession();
		// 默认显示当前月的欠款报表
		String[] temp = (Tools.getNowDate()).split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		List<?> timeList = ErpCommon.getIntervalList(pdao);
		mainForm.setMonthList(timeList);
		mainForm.setStartMonth(yearMonth);
		mainForm.setEndMonth(yearMonth);
		pdao.closeSession();
		return mainForm;
	}

	public Object toUpdate(Object viewKey) throws ClueOnException, FindDataException {
		return null;
	}

	public Object toPrint(Object viewKey) throws ClueOnException, FindDataException, Exception {
		return null;
	}

	public Object postAdd(Object obj) throws FindDataException, ClueOnException, AddDataException, Exception {
		return null;
	}

	public void delByKey(Object key) throws FindDataException, ClueOnException, DeleteDataException, AddDataException, Exception {

	}

	public void postUpdate(Object obj) throws UpdateDataException, FindDataException, ClueOnException, Exception {

	}
}
