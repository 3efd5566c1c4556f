/*
 * Builds the material transfer bill report. getMainData sets the start and end month to the
 * current month and supplies the month list. getLstByKey widens the chosen months to a day range,
 * queries the transfer bills and resolves employee and storage ids row by row. One public DAO
 * session serves every lookup in a call and is closed before returning. The other overrides do no
 * work.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.stock.actionform.ReportMoveBillActionForm;
import com.solravex.erp.report.stock.dao.ReportMoveBillDAO;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecMainActionForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportMoveBillBusi extends BusiImpl {

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportWorkMaterielRecMainActionForm mainForm = new ReportWorkMaterielRecMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String[] temp = Tools.getNowDate().split("-");
		// Only the year and month of the current date are kept, so both bounds begin at the same
		// month.
		String monthStr = temp[0] + "-" + temp[1];
		mainForm.setStartMonth(monthStr);
		mainForm.setEndMonth(monthStr);
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String startMonth = (String) transBean.getBussObj("startMonth");
		String endMonth = (String) transBean.getBussObj("endMonth");
		String userId = (String) transBean.getBussObj("userId");
		String materielId = (String) transBean.getBussObj("materielId");
		//生成开始日期
		String startDate = startMonth + "-1";
		//生成结束日期
		String endDate = endMonth + "-" + Tools.createMaxDay(endMonth);
		//返回的FORM
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		//初始化DAO
		ReportMoveBillDAO  mbDao = new ReportMoveBillDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		// The form keeps the months as chosen, while the query uses the widened dates. startMonth
		// gains day 1, and endMonth gains the day number Tools.createMaxDay returns for it, so
		// choosing one month for both bounds covers that month from its first day.
		mainForm.setStartTime(startMonth);
		mainForm.setEndTime(endMonth);
		//FORM的list 需要定义
		List<ReportMoveBillActionForm> formList = new ArrayList<ReportMoveBillActionForm>();
		// Each row is an Object array with columns 0 to 11. Columns 5 and 6 are employee ids and
		// columns 9 and 10 are storage ids, each resolved by its own query on the same session, so
		// every row costs four extra lookups. Each lookup must return a record, since the name
		// getter is called on the result directly.
		List<?> recList = mbDao.getMoveBillFormByDate(startDate, endDate, userId, materielId, dao);
		for (int i = 0; i < recList.size(); i++) {
			Object[] temp = (Object[]) recList.get(i);
			//定义FOME
			ReportMoveBillActionForm form = new ReportMoveBillActionForm();
			//编码
			form.setGlideNo(temp[0].toString());
			//名称
			form.setMaterielName(temp[1].toString());
			//规格
			form.setSpec(temp[2].toString());
			//型号
			form.setModel(temp[3].toString());
			//原仓库
			form.setStorageName(temp[4].toString());
			//申请人
			form.setApplyMan(mbDao.getEmployeeById(temp[5].toString(), dao).getEmployeeName());
			//承办人
			form.setTransactor(mbDao.getEmployeeById(temp[6].toString(), dao).getEmployeeName());
			//制单日期
			form.setInputTime(Tools.changeDateFormatDay((Date) temp[7]));
			//数量
			form.setAmount(temp[8].toString());
			//出库仓库
			form.setOutStorageName(mbDao.getStorageById(temp[9].toString(),dao).getStorageName());
			//入库仓库
			form.setInStorageName(mbDao.getStorageById(temp[10].toString(),dao).getStorageName());
			//单位
			form.setUnit(temp[11].toString());
			//组装Form
			formList.add(form);
		}
		//设置MainForm
		mainForm.setDataList(formList);
		} finally {
		// Closing in finally releases the session even if a row cast or a lookup throws.
		dao.closeSession();
		}
		return mainForm;
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		// getViewByKey returns null here, so toUpdate returns null too.
		return getViewByKey(obj);
	}

	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

	@Override
	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		
		
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		
	}

	public Object postFind(TransBean transbean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

}
