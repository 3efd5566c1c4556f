/*
 * Builds the inbound material detail report. getMainData fills the search page with a default
 * current-month range, the period list and a storage list. getLstByKey runs the query for the
 * chosen dates, storage and material and turns each result row into a display form. Both methods
 * open a session on a public DAO and close it before returning, and getLstByKey hands that same
 * session to the report DAO and to the ErpCommon lookups. The other overrides do no work.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.stock.actionform.ReportMaterielInDetailActionForm;
import com.solravex.erp.report.stock.actionform.ReportMaterielInDetailMainActionForm;
import com.solravex.erp.report.stock.dao.ReportMaterielInDetailDAO;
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

import org.apache.struts.util.LabelValueBean;

public class ReportMaterielInDetailBusi extends BusiImpl {

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		//返回的 FORM
		ReportMaterielInDetailMainActionForm mainForm = new ReportMaterielInDetailMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		//设置默认时间
		String[] temp = Tools.getNowDate().split("-");
		// Tools.getNowDate is split on '-' and its first two parts are joined again, so a
		// year-month-day string becomes year-month; it needs at least two parts, or the index
		// throws.
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(yearMonth);
		// The range runs from day 1 to the day number Tools.createMaxDay returns for that
		// year-month; day 1 is not zero-padded.
		mainForm.setStartTime(yearMonth + "-1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		//设置选择期间列表
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		//设置仓库名称
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// The entry put at index 0 carries value "0", which getLstByKey reads as no storage
		// filter.
		storageList.add(0, new LabelValueBean("全部", "0"));
		mainForm.setStorage_datadict(storageList);
		dao.closeSession();
		return mainForm;

	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		//接收参数
		TransBean transBean = (TransBean) obj;
		String startTime = (String) transBean.getBussObj("startTime");
		String endTime = (String) transBean.getBussObj("endTime");
		String storageId = (String) transBean.getBussObj("storageId");
		String materielId = (String) transBean.getBussObj("materielId");
		//返回的 FORM
		ReportMaterielInDetailMainActionForm mainForm = new ReportMaterielInDetailMainActionForm();
		//初始化DAO
		ReportMaterielInDetailDAO inDao = new ReportMaterielInDetailDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		// A null, empty or "0" storage id means every storage, so no storage name is set; the id
		// still goes unchanged to getInbillList.
		if (storageId != null && !storageId.equals("") && !storageId.equals("0")) {
			mainForm.setStorageName(ErpCommon.getStorageNameByStorageId(dao, storageId));
		}
		if (materielId != null && !materielId.equals("")) {
			mainForm.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, materielId));
		}
		List<ReportMaterielInDetailActionForm> formList = new ArrayList<ReportMaterielInDetailActionForm>();
		// Each row is an Object array whose columns 0 to 9 and 11 are read below, and column 10 is
		// not read. Every read column must be non-null, since toString is called on it directly,
		// and column 5 must be a Date for the cast.
		List<?> inbillList = inDao.getInbillList(startTime, endTime, storageId, materielId, dao);
		for (int i = 0; i < inbillList.size(); i++) {
			Object[] temp = (Object[]) inbillList.get(i);
			ReportMaterielInDetailActionForm form = new ReportMaterielInDetailActionForm();
			//0 编码
			form.setGlideNo(temp[0].toString());
			//1 名称
			form.setMaterielName(temp[1].toString());
			//2 规格
			form.setSpec(temp[2].toString());
			//3 型号
			form.setModel(temp[3].toString());
			//4 仓库
			form.setStorageName(temp[4].toString());
			//5 时间
			form.setDatetime(Tools.changeDateFormatDay((Date) temp[5]));
			//6 数量
			form.setCount(Tools.deleteZero(temp[6].toString()));
			//7 单位
			form.setUnit(temp[7].toString());
			//8 单价
			form.setUnitPrice(temp[8].toString());
			//9 小计
			form.setSubTotal(temp[9].toString());
			//11 入库单编码
			form.setBillGlideNo(temp[11].toString());
			formList.add(form);
		}
		mainForm.setDataList(formList);
		} finally {
			// Closing in finally releases the session even when a lookup or a cast throws.
			dao.closeSession();
		}
		return mainForm;
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		// There is no single-record view here, so toUpdate, which delegates to this method, also
		// returns null.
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
