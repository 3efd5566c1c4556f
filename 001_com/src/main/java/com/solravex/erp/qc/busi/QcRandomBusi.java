/*
 * Backs the random QC inspection screens: it lists work tasks with their QC status, builds a QC
 * report for one task, records single inspection-item results and clears all QC results of chosen
 * tasks. The list methods load a page of WorkTaskForm rows and turn each into a QcRandomActionForm
 * through po2form_task. showQc builds a QcReportActionForm from the task's QC paths and their
 * inspection items. postQc updates one item, recomputes that path's score and result through
 * QcRandomDAO, then the task result, and answers with JSON. Methods that touch data open their own
 * IPublicDAO: a session for reads, or a transaction ended with endTransaction(true) for writes.
 */
package com.solravex.erp.qc.busi;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.qc.actionform.QcRandomActionForm;
import com.solravex.erp.qc.actionform.QcWorkInspItemActionForm;
import com.solravex.erp.qc.dao.QcRandomDAO;
import com.solravex.erp.qc.po.QcInspTemplate;
import com.solravex.erp.qc.po.QcWorkInspItem;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.work.actionform.QcPathActionForm;
import com.solravex.erp.work.actionform.QcReportActionForm;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

public class QcRandomBusi extends BusiImpl {

	@Override
	public Object getLstByKey(Object pObject) throws FindDataException {
		TransBean transBean = (TransBean) pObject;
		String cond = (String) transBean.getBussObj();
		QcRandomDAO taskDao = new QcRandomDAO();

		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();

		CutPageBean cutPageBean = null;
		// The sort flag picks the DAO query: getSortLst when sorting was requested, otherwise
		// getAllLst, both filtered by the same condition string.
		if (!transBean.isSort()) {
			cutPageBean = taskDao.getAllLst(transBean, cond, publicDAO);
		} else {
			cutPageBean = taskDao.getSortLst(transBean, cond, publicDAO);
		}
		// Only the row list is replaced, so the page bean keeps its paging data while its rows
		// become display forms.
		List items = new ArrayList();
		for (int i = 0; i < cutPageBean.getBussDataList().size(); i++) {
			WorkTaskForm wtPo = (WorkTaskForm) cutPageBean.getBussDataList()
					.get(i); // 任务单
			QcRandomActionForm as = this.po2form_task(wtPo, publicDAO, taskDao);
			items.add(as);
		}
		cutPageBean.setBussDataList(items);
		// The session stays open until every row is converted, because po2form_task runs further
		// lookups through the same DAO.
		publicDAO.closeSession();
		return cutPageBean;
	}

	/**
	 * 从Po转换为Form
	 * 
	 * @param po
	 * @throws FindDataException
	 */
	public QcRandomActionForm po2form_task(WorkTaskForm po, IPublicDAO pubDao,
			QcRandomDAO taskDao) throws FindDataException {
		// Builds one list row from a task: client, order, patient, doctor, product names, accept
		// date, inspector and result text, with lookups through the shared DAO.
		QcRandomActionForm as = new QcRandomActionForm();

		as.setClientName(ErpCommon.getClientNameByClientId(pubDao, po
				.getClientId()));
		as.setFormId(po.getFormId());
		as.setGlideNo(po.getGlideNo());
		as.setBarCode(po.getBarCode());
		as.setTaskId(po.getTaskId());

		// The sales order is found by the task's glide number, and the patient, doctor, products
		// and accept time all come from it.
		SellOrderForm order = ErpCommon.getOrderFormByGlideNo(
				po.getGlideNo(), pubDao);
		as.setSuffererName(order.getSuffererName());
		as.setDoctorName(ErpCommon.getLinkmanNameById(pubDao, order
				.getDoctorId()));
		// Product prices are fetched with form type "0", whereas getSearchXml passes the task's
		// own form type.
		List products = ErpCommon.getProductList("0", order.getBillId(),
				pubDao);
		StringBuffer proNames = new StringBuffer();
		for (int j = 0; j < products.size(); j++) {
			SellProductPrice price = (SellProductPrice) products.get(j);
			BaseProduct pro = (BaseProduct) pubDao.findByKey(BaseProduct.class,
					price.getProductId(), false);
			proNames.append(pro.getProductName()).append(",");
		}
		// Drops the trailing comma, so products A and B give "A,B"; with no products the name is
		// "".
		String tmp = proNames.toString();
		if (tmp.endsWith(",")) {
			tmp = tmp.substring(0, tmp.length() - 1);
		}
		as.setProductName(tmp);

		as.setAcceptTime(Tools.changeDateFormatDay(order.getAcceptTime()));
		as.setQcCheckMan(Common.getUserNameByUserId(po.getQcCheckMan(), pubDao));
		as.setQcCheckTime(Tools.changeDateFormatMinute(po.getQcCheckTime()));

		as.setQcCheckResult(po.getQcCheckResult());
		// The raw code is kept next to its display text, which getQcResultName makes.
		as.setQcCheckResultStr(this.getQcResultName(po.getQcCheckResult()));
		return as;
	}

	public Object getViewByKey(Object pObject) throws FindDataException {
		TransBean transBean = (TransBean) pObject;
		String taskId = (String) transBean.getBussObj();
		return this.showQc(taskId, transBean, false);

	}

	public Object postAdd(Object pObject) throws Exception {
		return null;
	}

	public void delByKey(Object pObject) throws DeleteDataException,
			FindDataException {
		TransBean transBean = (TransBean) pObject;

		QcRandomDAO taskDao = new QcRandomDAO();
		// Without keys nothing is opened or changed.
		if (transBean.getBussObj() != null) {
			IPublicDAO publicDAO = this.createPublicDAO();
			publicDAO.beginTransaction();

			// Each key is a task ID. For each task the QC fields on the task are cleared, then
			// each QC path's inspector, result, score and time, then each item's result and score,
			// which returns the task to the unchecked state.
			String[] key = (String[]) transBean.getBussObj();
			for (int i = 0; i < key.length; i++) {
				WorkTaskForm wtPo = (WorkTaskForm) publicDAO.findByKey(
						WorkTaskForm.class, key[i], false);

				wtPo.setQcCheckMan(null);
				wtPo.setQcCheckResult(null);
				wtPo.setQcCheckTime(null);
				wtPo.setIsQcCheck(null);

				List pathList = taskDao.getQcPathByTaskId(wtPo.getTaskId(),
						publicDAO);
				for (int j = 0; j < pathList.size(); j++) {
					WorkTaskPath path = (WorkTaskPath) pathList.get(j);

					path.setQcMan(null);
					path.setQcResult(null);
					path.setQcScore(0);
					path.setQcTime(null);

					List itemList = taskDao.getQcWorkItemByPathId(path
							.getTaskPathId(), publicDAO);

					for (int k = 0; k < itemList.size(); k++) {
						QcWorkInspItem item = (QcWorkInspItem) itemList.get(k);
						item.setQcResult(null);
						item.setResultScore(0);
					}

				}
			}
			publicDAO.endTransaction(true);

		}

	}

	public void postUpdate(Object pObject) throws Exception {
		TransBean transBean = (TransBean) pObject;
		QcRandomActionForm actionForm = (QcRandomActionForm) transBean
				.getActionForm();
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.beginTransaction();

		WorkTaskForm po = (WorkTaskForm) publicDAO.findByKey(
				WorkTaskForm.class, actionForm.getTaskId(), false);

		this.form2po_task(actionForm, po);

		publicDAO.endTransaction(true);
	}

	private void form2po_task(QcRandomActionForm as, WorkTaskForm po) {

	}

	public Object postFind(TransBean pTransBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		QcRandomDAO taskDao = new QcRandomDAO();
		publicDAO.createSession();
		// The query string comes from the TransBean, and findCutPage runs it as given.
		publicDAO.reInit(pTransBean); // 清除查询缓冲
		CutPageBean cutPageBean = publicDAO.findCutPage(
				pTransBean.getBussObj().toString(), false);
		List items = new ArrayList();
		for (int i = 0; i < cutPageBean.getBussDataList().size(); i++) {
			WorkTaskForm wtPo = (WorkTaskForm) cutPageBean.getBussDataList()
					.get(i); // 任务单
			QcRandomActionForm as = this.po2form_task(wtPo, publicDAO, taskDao);
			items.add(as);
		}
		publicDAO.closeSession();

		cutPageBean.setBussDataList(items);
		return cutPageBean;
	}

	public Object toPrint(Object pObject) throws FindDataException, Exception {
		return this.getViewByKey(pObject);
	}

	public Object toAdd(TransBean pTransBean) throws FindDataException {
		return null;
	}

	public Object toUpdate(Object pObject) throws FindDataException {
		return this.getViewByKey(pObject);
	}

	public Object toFind() throws FindDataException {
		return new QcRandomActionForm();
	}

	public String getSearchXml(String barCode, String glideNo)
			throws FindDataException {
		StringBuffer xml = new StringBuffer(
				"<?xml version='1.0' encoding='GBK'?><workBill>");
		IPublicDAO pubDao = this.createPublicDAO();
		QcRandomDAO billDAO = new QcRandomDAO();

		pubDao.createSession();
		// The task is looked up by bar code or glide number. The answer is one workBill element
		// whose returnTxt value is '0' when no task is found, '1' when the order is voided, and
		// 'success' when the full detail follows.
		WorkTaskForm wo = billDAO.getWorkBill(barCode, glideNo, pubDao);

		if (wo == null) {
			xml.append("<returnTxt value='0' ></returnTxt>");
			pubDao.closeSession();
			xml.append("</workBill>");
			return xml.toString();
		}

		SellOrderForm order = (SellOrderForm) pubDao.findByKey(
				SellOrderForm.class, wo.getFormId(), false);

		if (order.getFlowState().equals("3")) { // 检验该送货单对应的业务单据是否已经作废
			xml.append("<returnTxt value='1' ></returnTxt>"); // 该送货单已经作废
			pubDao.closeSession();
			xml.append("</workBill>");
			return xml.toString();
		}

		xml.append("<returnTxt value='success' ></returnTxt>");
		// Every value goes through escapeXml before it is placed inside a single-quoted attribute,
		// so quotes or ampersands in names can't break the XML.
		xml.append("<taskId value='").append(this.escapeXml(wo.getTaskId())).append("' >")
				.append("</taskId>");
		xml.append("<billId value='").append(this.escapeXml(wo.getFormId())).append("' >")
				.append("</billId>");
		xml.append("<formType value='").append(this.escapeXml(wo.getFormType())).append("'>")
				.append("</formType>");
		xml.append("<glideNo value='").append(this.escapeXml(wo.getGlideNo())).append("' >")
				.append("</glideNo>");
		xml.append("<barCode value='").append(this.escapeXml(wo.getBarCode())).append("' >")
				.append("</barCode>");
		xml.append("<clientName value='").append(this.escapeXml(
				ErpCommon.getClientNameByClientId(pubDao, wo.getClientId())))
				.append("' >").append("</clientName>");
		xml.append("<suffererName value='").append(this.escapeXml(order.getSuffererName()))
				.append("' >").append("</suffererName>");
		xml.append("<doctorName value='").append(this.escapeXml(
				ErpCommon.getLinkmanNameById(pubDao, order.getDoctorId())))
				.append("' >").append("</doctorName>");
		xml.append("<acceptTime value='").append(this.escapeXml(
				Tools.changeDateFormatDay(order.getAcceptTime()))).append("' >")
				.append("</acceptTime>");
		xml.append("<operationer value='").append(this.escapeXml(
				Common.getUserNameByUserId(order.getOperationer(), pubDao)))
				.append("' >").append("</operationer>");
		// Tooth color and other color are joined with a space; a null part shows as "null" because
		// of string concatenation.
		xml.append(
				"<toothColor value='")
				.append(this.escapeXml(order.getToothColor() + " " + order.getOtherColor()))
				.append("' >").append("</toothColor>");
		xml.append("<boxNumber value='").append(this.escapeXml(order.getBoxNumber())).append(
				"' ></boxNumber>");
		List products = ErpCommon.getProductList(wo.getFormType(), wo
				.getFormId(), pubDao);
		// One product element is written per price line, so a product listed twice appears twice.
		for (int i = 0; i < products.size(); i++) {
			SellProductPrice price = (SellProductPrice) products.get(i);

			xml.append("<product productName='").append(this.escapeXml(
					ErpCommon.getProductNameByProductId(pubDao, price
							.getProductId()))).append("'>").append("</product>");
		}

		pubDao.closeSession();
		xml.append("</workBill>");

		return xml.toString();
	}

	// 转义XML属性值中的特殊字符
	private String escapeXml(Object value) {
		// String.valueOf turns null into "null". The "&" replacement runs first, so the ampersands
		// of entities added later are not escaped again; for example "a<b&c" becomes
		// "a&lt;b&amp;c".
		String str = String.valueOf(value);
		return str.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("'", "&apos;")
				.replace("\"", "&quot;");
	}

	public Object showQc(String taskId, TransBean transBean, boolean isPower)
			throws FindDataException {

		IPublicDAO pubDao = this.createPublicDAO();
		QcRandomDAO randomDao = new QcRandomDAO();

		QcReportActionForm report = new QcReportActionForm();
		pubDao.createSession();

		BaseCompany company = ErpCommon.getCompayInfo(pubDao); // 获取公司信息
		WorkTaskForm task = (WorkTaskForm) pubDao.findByKey(WorkTaskForm.class,
				taskId, false); // 获取任务单

		report.setCompanyName(company.getFullName());
		report.setGlideNo(task.getGlideNo());
		report.setBarCode(task.getBarCode());
		report.setQcResult(task.getQcCheckResult());

		List processList = new ArrayList();
		List pathList = null;
		// When isPower is true, only the paths this user may inspect are shown; getViewByKey,
		// toPrint and toUpdate pass false and show all paths.
		if (isPower) { // 按用户权限过滤质检工序
			pathList = randomDao.getQcPathByTaskIdByPower(taskId, transBean
					.getUserId(), pubDao);
		} else {
			pathList = randomDao.getQcPathByTaskId(taskId, pubDao);
		}
		for (int i = 0; i < pathList.size(); i++) {
			WorkTaskPath taskPath = (WorkTaskPath) pathList.get(i);
			QcInspTemplate qcTemplate = (QcInspTemplate) pubDao.findByKey(
					QcInspTemplate.class, taskPath.getQcTemplateId(), false);
			QcPathActionForm form = new QcPathActionForm();
			// Inspector name and score are filled only once the path has an inspector, so an
			// unchecked path shows a blank score instead of 0.
			if (taskPath.getQcMan() != null && !taskPath.getQcMan().equals("")) {
				form.setQcMan(Common.getUserNameByUserId(taskPath.getQcMan(),
						pubDao));
				form.setResultScore(this.floatAbs(String.valueOf(taskPath
						.getQcScore())));
			}
			form.setQcName(qcTemplate.getTemplateName());
			form.setQcRemark(taskPath.getQcRemark());
			form.setQcResult(this.getQcResultName(taskPath.getQcResult()));
			// Total and pass points come from the path's template, so the page can show score,
			// maximum and threshold together.
			form.setQcScore(String.valueOf(qcTemplate.getTotalPoints()));
			form
					.setQualifiedPoint(String.valueOf(qcTemplate
							.getQualifiedPoint()));
			form.setQcTime(Tools.changeDateFormatMinute(taskPath.getQcTime()));
			form.setPathId(taskPath.getTaskPathId());

			List itemList = randomDao.getQcWorkItemByPathId(
					taskPath.getTaskPathId(), pubDao);
			List itemFormList = new ArrayList();
			for (int j = 0; j < itemList.size(); j++) {
				QcWorkInspItem item = (QcWorkInspItem) itemList.get(j);
				QcWorkInspItemActionForm itemForm = new QcWorkInspItemActionForm();
				itemForm.setItemId(item.getItemId());
				itemForm.setItemName(item.getItemName());
				itemForm.setQcResult(item.getQcResult());
				itemForm.setRemark(item.getRemark());
				// An item's earned score shows only once it has a result, while its maximum score
				// always shows.
				if (item.getQcResult() != null
						&& !item.getQcResult().equals("")) {
					itemForm.setResultScore(this.floatAbs(String.valueOf(item
							.getResultScore())));
				}
				itemForm.setScore(this.floatAbs(String.valueOf(item.getScore())));
				itemForm.setSortNum(String.valueOf(item.getSortNum()));
				itemForm.setTaskId(item.getTaskId());
				itemForm.setTaskPathId(item.getTaskPathId());
				itemFormList.add(itemForm);
			}

			form.setItemList(itemFormList);
			processList.add(form);
		}
		report.setProcessList(processList);

		pubDao.closeSession();
		return report;
	}

	private String floatAbs(String floatStr) {
		// Drops a trailing ".0" from a float's text, so "85.0" becomes "85" while "85.5" stays as
		// it is.
		if (floatStr.endsWith(".0")) {
			floatStr = floatStr
					.substring(0, floatStr.length() - 2);
		}
		return floatStr;
	}
	
	public String postQc(String pathId, String itemId, String oper,
			String boxType, String userName, TransBean transBean) throws FindDataException {
		IPublicDAO pubDao = this.createPublicDAO();
		QcRandomDAO randomDao = new QcRandomDAO();
		pubDao.beginTransaction();

		WorkTaskPath taskPath = (WorkTaskPath) pubDao.findByKey(
				WorkTaskPath.class, pathId, false);
		QcWorkInspItem item = (QcWorkInspItem) pubDao.findByKey(
				QcWorkInspItem.class, itemId, false);
		WorkTaskForm task = (WorkTaskForm) pubDao.findByKey(WorkTaskForm.class,
				taskPath.getTaskId(), false);
		QcInspTemplate template = (QcInspTemplate) pubDao.findByKey(
				QcInspTemplate.class, taskPath.getQcTemplateId(), false);
		Date nowTime = Tools.getCurrentTime();

		// Task and path inspector and time are set only when still null, so the first inspection
		// keeps its user and time and later clicks don't overwrite them.
		if (task.getIsQcCheck() == null) {
			task.setIsQcCheck("1");
		}
		if (task.getQcCheckMan() == null) {
			task.setQcCheckMan(transBean.getUserId());
		}
		if (task.getQcCheckTime() == null) {
			task.setQcCheckTime(nowTime);
		}
		if (taskPath.getQcMan() == null) {
			taskPath.setQcMan(transBean.getUserId());
		}
		if (taskPath.getQcTime() == null) {
			taskPath.setQcTime(nowTime);
		}

		// Checked box ("y") with oper "1" gives full score and result "1". Unchecked ("n") with
		// oper "1" gives 0 and result "0". Any other pair gives 0 and a null result, so the item
		// counts as not yet inspected.
		if (boxType.equals("y") && oper.equals("1")) { // 相当于当前复选框选中
			item.setResultScore(item.getScore());
			item.setQcResult("1");
		} else if (boxType.equals("n") && oper.equals("1")) { // 相当于当前复选框没有选中
			item.setResultScore(0);
			item.setQcResult("0");
		} else { // 其他情况：清空该项结果
			item.setResultScore(0);
			item.setQcResult(null);
		}

		// 计算质检工序得分
		taskPath.setQcScore(randomDao.computeQcScore(pathId, pubDao)); // 计算得分

		// Reaching the pass mark passes the path even if items are still open. A path fails only
		// when it scores below the mark and every item is checked. Example with pass mark 60: a
		// score of 65 gives "1"; 50 with all items checked gives "0"; 50 with items open gives
		// null.
		if (taskPath.getQcScore() >= template.getQualifiedPoint()) {
			taskPath.setQcResult("1");
		} else if (randomDao.isAllItemChecked(pathId, pubDao)
				&& taskPath.getQcScore() < template.getQualifiedPoint()) {
			taskPath.setQcResult("0");
		} else {
			taskPath.setQcResult(null); // 还没录入完成
		}

		// 计算质检任务单质检结果
		task.setQcCheckResult(randomDao.checkQcPathByTaskId(task.getTaskId(),
				pubDao));

		// The inputs are sent back together with the new item score, path score, result text,
		// inspector and time, so the page can update one row without reloading.
		Map map = new HashMap();
		map.put("pathId", pathId);
		map.put("itemId", itemId);
		map.put("oper", oper);
		map.put("boxType", boxType);
		map.put("itemResultScore", this.floatAbs(String.valueOf(item // 子工序得分
				.getResultScore())));
		map.put("pathResultScore", this.floatAbs(String.valueOf(taskPath // 并返回质检工序得分
				.getQcScore())));
		map.put("pathQcResult", this.getQcResultName(taskPath.getQcResult())); // 返回质检工序结果
																				// 合格，或者不合格
		map.put("qcMan", userName); // 返回质检工序人
		map.put("qcTime", Tools.changeDateFormatMinute(taskPath.getQcTime())); // 返回质检工序时间

		pubDao.endTransaction(true);

		// The JSON is built after the transaction ends, from values already held in the map.
		JSONObject json = JSONObject.fromObject(map);
		return json.toString();
	}

	private String getQcResultName(String qcResult) {
		// Null maps to an empty string; "1" maps to 合格, and any other code, including "0" or "",
		// maps to 不合格.
		String str = "";
		if (qcResult == null) {
			return str;
		}
		if (qcResult.equals("1")) {
			str = "合格";
		} else {
			str = "不合格";
		}
		return str;
	}
}
