/*
 * Builds and reads the production workflow for a business document: a task row, one ordered path
 * row per process step, the products and amounts each step handles, QC checklist rows, and scan
 * and workload records. createWorkTask is the main entry point. It reads the forward-scan setting
 * and finds the latest closed task (state '1') for the same document. It then saves a new open
 * task and derives its steps from the single product's craft, or from the union of processes
 * across several products' crafts. Finally it carries scan data from the old task's matching
 * non-final steps onto the new ones. The other methods are queries that assemble schedule rows,
 * return and exception rows, option lists and BOM quantities, plus a method that marks a task's
 * scans with state '1'.
 */
package com.solravex.erp.util;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.qc.dao.QcInspTemplateDAO;
import com.solravex.erp.qc.po.QcInspItem;
import com.solravex.erp.qc.po.QcWorkInspItem;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.work.actionform.WorkExceptionRecordActionForm;
import com.solravex.erp.work.actionform.WorkInteriorReturnActionForm;
import com.solravex.erp.work.actionform.WorkScheduleActionForm;
import com.solravex.erp.work.po.WorkBomList;
import com.solravex.erp.work.po.WorkCraft;
import com.solravex.erp.work.po.WorkCraftPath;
import com.solravex.erp.work.po.WorkException;
import com.solravex.erp.work.po.WorkExceptionRecord;
import com.solravex.erp.work.po.WorkInteriorReturn;
import com.solravex.erp.work.po.WorkPathProducts;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkReviewMaterial;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.erp.work.po.WorkUserScan;
import com.solravex.erp.work.po.WorkUserScanTemp;
import com.solravex.erp.work.po.WorkUserWorkload;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

/**
 * 工艺流程相关操作
 */
public class WorkCommon {

	/**
	 * Shared logger; only computBom_materiel writes to it, when a product has no bill of
	 * materials.
	 */
	private static Log log = LogFactory.getLog(WorkCommon.class);

	/**
	 * 获取生产任务
	 * 
	 * @param formType
	 * @param formId
	 * @param dao
	 * @return
	 */
	public static WorkTaskForm getWorkTaskByBillId(String formType,
			String formId, IPublicDAO dao) throws FindDataException {
		// Only open tasks (state '0') match, and the query has no ordering, so if several match,
		// which one list.get(0) returns is not fixed here.
		String query = "from WorkTaskForm as po where po.state='0' and po.formId='"
				+ formId + "' and po.formType='" + formType + "'";

		List<?> list = dao.find(query, false);

		if (list.size() > 0) {
			return (WorkTaskForm) list.get(0);
		}

		// Returns null instead of throwing when nothing matches, so callers must check for null.
		return null;
	}

	/**
	 * 获取生产任务
	 * 
	 * @param formType
	 * @param glideNo
	 * @param dao
	 * @return
	 */
	public static WorkTaskForm getWorkTaskByGlideNo(String formType,
			String glideNo, IPublicDAO dao) throws FindDataException {
		// Same lookup as getWorkTaskByBillId, keyed on glideNo instead of formId.
		String query = "from WorkTaskForm as po where po.state='0' and po.glideNo='"
				+ glideNo + "' and po.formType='" + formType + "'";

		List<?> list = dao.find(query, false);

		if (list.size() > 0) {
			return (WorkTaskForm) list.get(0);
		}

		return null;
	}

	/**
	 * 获取生产任务
	 * 
	 * @param formType
	 * @param formId
	 * @param dao
	 * @return
	 */
	public static WorkTaskForm getWorkTaskByBillId_del(String formType,
			String formId, IPublicDAO dao) throws FindDataException {
		// Matches closed tasks (state '1') sorted newest happenTime first, so list.get(0) is the
		// most recent closed task for this document; createWorkTask uses it as the predecessor
		// whose progress is carried over.
		String query = "from WorkTaskForm as po where po.state='1' and po.formId='"
				+ formId
				+ "' and po.formType='"
				+ formType
				+ "' order by po.happenTime desc";
		List<?> list = dao.find(query, false);

		if (list.size() > 0) {
			return (WorkTaskForm) list.get(0);
		}

		return null;
	}

	/**
	 * 创建工艺流程，包括生产任务，生产任务路径，产品路径业务
	 * 
	 * @param formType
	 * @param formId
	 * @param glideNo
	 * @param barCode
	 * @param remark
	 * @param estimatTime
	 * @param dao
	 * @param clientId
	 * @throws AddDataException
	 * @throws FindDataException
	 * @throws DeleteDataException
	 */
	public static String createWorkTask(String formType, String formId,
			String glideNo, String barCode, String remark, Date estimatTime,
			IPublicDAO dao, String clientId) throws AddDataException,
			FindDataException, DeleteDataException {
		// Forward-scan mode is on only when the config row exists and its value is exactly "1"; a
		// missing row, a null value or any other string leaves it off.
		SysConfig forwardScanModeConfig = Common.getConfig("forwardScanMode",
				dao); // 正向刷卡模式
		boolean isForwardScanMode = false;
		if (forwardScanModeConfig != null
				&& forwardScanModeConfig.getValue() != null
				&& forwardScanModeConfig.getValue().equals("1")) {
			isForwardScanMode = true;
		}

		// The predecessor seeds the new task's current step here and its path rows and scans at
		// the end; null means the document starts with no carried-over progress.
		WorkTaskForm oldTask = getWorkTaskByBillId_del(formType, formId, dao);
		// 写入生产任务表（生产任务单）
		WorkTaskForm task = new WorkTaskForm();
		task.setFormId(formId);
		task.setBarCode(barCode);
		task.setFormType(formType);
		task.setGlideNo(glideNo);
		task.setHappenTime(Tools.getCurrentTime());
		task.setIsSuccessed("0");
		task.setRemark(remark);
		// State '0' with isSuccessed '0' makes the task visible to the two open-task lookups
		// above.
		task.setState("0");
		task.setEstimatTime(estimatTime);
		task.setClientId(clientId);

		// The copied current-path pointer still refers to the old task's path row;
		// doInsertTempScan may overwrite it with a new step below.
		if (oldTask != null) {
			task.setCurPathId(oldTask.getCurPathId());
			task.setCurPathName(oldTask.getCurPathName());
		}

		// The generated id must exist before any path or QC row, since every WorkTaskPath and
		// QcWorkInspItem stores it.
		String taskId = dao.save(task, false);

		// Collects every new path so the carry-over step at the end can compare them with the old
		// task's paths by processId.
		List newPathList = new ArrayList();
		// 根据任务单业务获取产品
		List productPriceList = ErpCommon.getProductList(formType, formId, dao);

		// One QC DAO shared by every createQc call in this run.
		QcInspTemplateDAO qcInsDao = new QcInspTemplateDAO();

		// Exactly one product means its own craft defines the route; zero products leaves the task
		// with no paths, and two or more take the merge branch below.
		if (productPriceList.size() == 1) { // 只能一条产品
			SellProductPrice productPrice = (SellProductPrice) productPriceList
					.get(0);

			// The product is loaded only to read its craftId; "0" is also the value of the default
			// entry built by getCraft_datadict.
			BaseProduct product = (BaseProduct) dao.findByKey(
					BaseProduct.class, productPrice.getProductId(), false);

			// 产品没有设置工艺时不生成路径
			if (product.getCraftId() != null && !product.getCraftId().equals("")
					&& !product.getCraftId().equals("0")) {
				// Only active craft steps come back, in serialNum order, and they are renumbered
				// from one without gaps: craft serials 2, 5 and 9 become 1, 2 and 3.
				List pathList = getCraftPathListByCraftId(product.getCraftId(), dao);

				for (int k = 0; k < pathList.size(); k++) {
					WorkCraftPath path = (WorkCraftPath) pathList.get(k);

					WorkProcess process = (WorkProcess) dao.findByKey(
							WorkProcess.class, path.getProcessId(), false);

					// 写入路径表
					WorkTaskPath taskPath = new WorkTaskPath();
					taskPath.setTaskId(taskId);
					taskPath.setProcessId(path.getProcessId());
					taskPath.setDeptId(process.getDeptId());
					taskPath.setScanType(process.getScanType());
					taskPath.setIsWorkAmount(process.getIsWorkAmount());
					taskPath.setSerialNum(k + 1);
					// The final-step flag is copied from the craft here, while the multi-product
					// branch computes it from position.
					taskPath.setIsEnd(path.getIsEnd());

					// createQc and doInsertTempScan later read the task and path ids from this
					// object, so both run only after this save.
					String taskPathId = dao.save(taskPath, false);

					newPathList.add(taskPath);

					// 写入产品表
					WorkPathProducts temp = new WorkPathProducts();
					temp.setTaskPathId(taskPathId);
					temp.setProductId(product.getProductId());
					// In the single-product case every step handles the whole document amount of
					// that product.
					temp.setProductAmount(productPrice.getAmount());
					dao.save(temp, false);

					// 如果工艺路径有QC填写内容，需要填写qc表
					createQc(process, taskPath, qcInsDao, dao);

					// 正向刷卡
					if (isForwardScanMode) {
						// Runs per step right after that step's product rows are saved, because
						// the consumed scan's workload rows are built from them.
						doInsertTempScan(task, taskPath, dao);
					}
				}
			}
		} else if (productPriceList.size() > 1) {
			// 数据：产品
			// P1 10
			// P2 10
			// 工艺组织
			// C1 工序1
			// C2 工序2
			// C3 工序3
			// 产品-工艺
			// P1 C1
			// P2 C2
			// 工艺-工序
			// C1 工序1
			// C2 工序2
			// 创建任务单:
			// 流程为： 工序1-工序2-工序3
			// 工序1内容: P1-10
			// 工序2内容：P2-10
			// 工序3内容：P1-10 P2-10

			// 通过任务单获取关联产品的所有工序
			StringBuffer temp = new StringBuffer();
			// Builds a quoted, comma-separated IN list: products A and B give 'A','B'.
			for (int i = 0; i < productPriceList.size(); i++) {
				temp = temp
						.append("'")
						.append(((SellProductPrice) productPriceList.get(i))
								.getProductId()).append("'");

				if (i + 1 < productPriceList.size()) {
					temp = temp.append(",");
				}
			}

			// Takes the union of process ids across the crafts of all listed products; group by
			// merges a process shared by two crafts, and products without a matching craft
			// contribute nothing.
			String query = "SELECT craftPath.processId FROM WorkCraftPath as craftPath,BaseProduct as product where craftPath.craftId=product.craftId  and product.productId in ("
					+ temp.toString() + ") group by craftPath.processId";
			List processList = dao.find(query, false);

			temp = new StringBuffer();
			for (int i = 0; i < processList.size(); i++) {
				temp = temp.append("'").append(processList.get(i).toString())
						.append("'");

				if (i + 1 < processList.size()) {
					temp = temp.append(",");
				}
			}

			// Reloads full process rows sorted by the global orderNum, so the step order here
			// comes from the process master, not from any craft's serialNum.
			query = "SELECT process FROM WorkProcess as process where process.processId in ("
					+ temp.toString() + ") order by process.orderNum";
			// Skipped when no ids were found, so no empty IN () is sent, and the id list of size
			// zero then creates no paths.
			if (processList.size() > 0) {
				processList = dao.find(query, false);
			}

			// 产生任务,任务路径，路径产品
			for (int i = 0; i < processList.size(); i++) {
				WorkProcess process = (WorkProcess) processList.get(i);

				// 写入路径表
				WorkTaskPath taskPath = new WorkTaskPath();
				taskPath.setTaskId(taskId);
				taskPath.setProcessId(process.getProcessId());
				taskPath.setDeptId(process.getDeptId());
				taskPath.setScanType(process.getScanType());
				taskPath.setIsWorkAmount(process.getIsWorkAmount());
				taskPath.setSerialNum(i + 1);

				// Only the last process in orderNum order is final: three processes give isEnd
				// "0", "0", "1".
				if ((i + 1) < processList.size()) {
					taskPath.setIsEnd("0");
				} else {
					taskPath.setIsEnd("1");
				}

				String taskPathId = dao.save(taskPath, false);

				newPathList.add(taskPath);

				// 根据任务单获取产品，获取该路径关联的产品
				query = "SELECT price FROM SellProductPrice as price,BaseProduct as product,WorkCraftPath as craftPath where craftPath.craftId=product.craftId and product.productId=price.productId  and price.formType='"
						+ formType
						+ "' and price.formId='"
						+ formId
						+ "' and craftPath.processId='"
						+ process.getProcessId() + "'";

				// Finds the price lines of this document whose product's craft contains this
				// process; in the example above the third process belongs to both crafts, so both
				// P1 and P2 get product rows.
				List tempList = dao.find(query, false);
				for (int k = 0; k < tempList.size(); k++) {
					SellProductPrice price = (SellProductPrice) tempList.get(k);

					WorkPathProducts pathProducts = new WorkPathProducts();
					pathProducts.setTaskPathId(taskPathId);
					pathProducts.setProductId(price.getProductId());
					pathProducts.setProductAmount(price.getAmount());
					dao.save(pathProducts, false);
				}

				// 如果工艺路径有QC填写内容，需要填写qc表
				createQc(process, taskPath, qcInsDao, dao);

				// 正向刷卡
				if (isForwardScanMode) {
					doInsertTempScan(task, taskPath, dao);
				}
			}
		}

		// 如果存在被套完工标志的生产任务，则自动把其中到相同工序的刷卡内容转移到新工作流
		if (oldTask != null) {
			// The old task's paths in serial order; each new path is compared with every old path
			// by processId.
			String query = "from WorkTaskPath as po where po.taskId='"
					+ oldTask.getTaskId() + "' order by po.serialNum";
			List<?> oldPathList = dao.find(query, false);

			for (int i = 0; i < newPathList.size(); i++) {
				WorkTaskPath newPath = (WorkTaskPath) newPathList.get(i);

				for (int k = 0; k < oldPathList.size(); k++) {
					WorkTaskPath temp = (WorkTaskPath) oldPathList.get(k);

					if (newPath.getProcessId().equals(temp.getProcessId())) { // 工序相同
						if (newPath.getIsEnd().equals("1")) { // 完工工序不转移
							continue;
						}

						// A non-final new step that matches an old step takes over who finished
						// it, when, and how it was scanned.
						newPath.setUserId(temp.getUserId());
						newPath.setSuccessTime(temp.getSuccessTime());
						newPath.setScanType(temp.getScanType());

						// 如果是人员流程的话，把刷卡记录替换
						if (temp.getScanType().equals("2")) { // 人扫
							// State '1' is the mark deleteScan sets; the old step's marked scans
							// by the same user move to the new path and task and become active
							// ('0') again.
							query = "from WorkUserScan as po where po.taskPathId='"
									+ temp.getTaskPathId()
									+ "' and po.userId='"
									+ temp.getUserId()
									+ "' and po.state='1' ";
							List scanList = dao.find(query, false);

							for (int c = 0; c < scanList.size(); c++) {
								WorkUserScan scan = (WorkUserScan) scanList
										.get(c);

								scan.setTaskPathId(newPath.getTaskPathId());
								scan.setTaskId(taskId);
								scan.setState("0");

								// 删除原来多余的工时
								query = "from WorkUserWorkload as po where po.scanId='"
										+ scan.getScanId() + "'";
								// The scan's old workload rows are removed so the rows rebuilt
								// below from the new path's products do not double up.
								dao.delete(query, false);

								// 给新刷卡添加产品数据
								List pathProductList = getPathProductList(
										newPath.getTaskPathId(), dao);
								// One workload per product on the new path, each crediting the
								// full product amount to the scan's user.
								for (int n = 0; n < pathProductList.size(); n++) {
									WorkPathProducts pathProduct = (WorkPathProducts) pathProductList
											.get(n);

									WorkUserWorkload workload = new WorkUserWorkload();
									workload.setProductId(pathProduct
											.getProductId());
									workload.setScanId(scan.getScanId());
									workload.setUserId(scan.getUserId());
									workload.setWorkAmount(pathProduct
											.getProductAmount());

									dao.save(workload, false);

									// The path product is recorded as fully done, matching the
									// workload just created.
									pathProduct.setSuccessAmount(pathProduct
											.getProductAmount());
								}
							}
						}
					}
				}
			}
		}

		// Returns the new task's id, not the predecessor's.
		return taskId;
	}

	/**
	 * 执行自动转移
	 * 
	 * @param task
	 * @param taskPath
	 * @param dao
	 * @throws FindDataException
	 */
	private static void doInsertTempScan(WorkTaskForm task,
			WorkTaskPath taskPath, IPublicDAO dao) throws FindDataException,
			AddDataException, DeleteDataException {
		// 自动转移刷卡记录
		String query = "FROM WorkUserScanTemp as temp where temp.barCode='"
				+ task.getBarCode() + "' and temp.scanType='"
				+ taskPath.getScanType() + "' and temp.processId='"
				+ taskPath.getProcessId() + "'";
		// Pending scans recorded for this barcode, scan type and process; only the first row is
		// consumed.
		List list = dao.find(query, false);

		if (list.size() > 0) {
			WorkUserScanTemp temp = (WorkUserScanTemp) list.get(0);

			// The pending row's tempId is used as the step's userId, and below as the scan's user
			// as well.
			taskPath.setUserId(temp.getTempId());
			taskPath.setSuccessTime(temp.getScanTime());

			// 如果是人员流程的话，添加刷卡记录
			if (temp.getScanType().equals("2")) { // 人扫
				// For person scans ("2"), a real scan row is created together with one workload
				// per path product, mirroring the carry-over in createWorkTask.
				WorkUserScan scan = new WorkUserScan();
				scan.setFormId(task.getFormId());
				scan.setFormType(task.getFormType());
				scan.setProcessId(taskPath.getProcessId());
				scan.setScanTime(temp.getScanTime());
				scan.setTaskId(task.getTaskId());
				scan.setTaskPathId(taskPath.getTaskPathId());
				scan.setUserId(temp.getTempId());
				// The department is resolved from the user at the moment the scan is created.
				scan.setUserDeptId(Common.getDeptIdByUserId(temp.getTempId(),
						dao));
				scan.setState("0");

				String scanId = dao.save(scan, false);

				List pathProductList = getPathProductList(
						taskPath.getTaskPathId(), dao);
				for (int i = 0; i < pathProductList.size(); i++) {
					WorkPathProducts pathProduct = (WorkPathProducts) pathProductList
							.get(i);

					WorkUserWorkload workload = new WorkUserWorkload();
					workload.setProductId(pathProduct.getProductId());
					workload.setScanId(scanId);
					workload.setUserId(temp.getTempId());
					workload.setWorkAmount(pathProduct.getProductAmount());

					dao.save(workload, false);

					pathProduct.setSuccessAmount(pathProduct.getProductAmount());
				}
			}

			// The pending row is deleted once consumed, so a later task with the same barcode does
			// not take it again.
			dao.delete(temp, false);

			WorkProcess process = (WorkProcess) dao.findByKey(
					WorkProcess.class, taskPath.getProcessId(), false);

			// Steps are processed in order, so the task's current step ends up as the last step
			// that consumed a pending scan.
			task.setCurPathId(taskPath.getTaskPathId());
			task.setCurPathName(process.getProcessName());
		}
	}

	/**
	 * 创建QC验证
	 * 
	 * @param process
	 * @param taskPath
	 * @param qcInsDao
	 * @param dao
	 * @throws AddDataException
	 * @throws FindDataException
	 */
	private static void createQc(WorkProcess process, WorkTaskPath taskPath,
			QcInspTemplateDAO qcInsDao, IPublicDAO dao)
			throws AddDataException, FindDataException {
		// 如果工艺路径有QC填写内容，需要填写qc内容
		if (process.getQcTemplateId() == null
				|| process.getQcTemplateId().equals(""))
			return;

		// Reached only when the process has a QC template; the path records the template and
		// whether it is a QC step.
		taskPath.setQcTemplateId(process.getQcTemplateId());
		taskPath.setIsQcPath(process.getIsQcProcess());

		// Each template item is copied into its own per-step row with state '0', so the task keeps
		// its own name, remark, score and sort order.
		List qcItems = qcInsDao.getItems(process.getQcTemplateId(), dao);
		for (int q = 0; q < qcItems.size(); q++) {
			QcInspItem item = (QcInspItem) qcItems.get(q);

			QcWorkInspItem workItem = new QcWorkInspItem();
			workItem.setItemName(item.getItemName());
			workItem.setRemark(item.getRemark());
			workItem.setScore(item.getScore());
			workItem.setSortNum(item.getSortNum());
			workItem.setState("0");
			// Both ids are read from the path object, which is why the path must already be saved.
			workItem.setTaskId(taskPath.getTaskId());
			workItem.setTaskPathId(taskPath.getTaskPathId());
			workItem.setTemplateItemId(item.getItemId());

			dao.save(workItem, false);
		}
	}

	/**
	 * 获取刷卡列表
	 * 
	 * @param task
	 * @param dao
	 * @param isShowOutProcess
	 * @param isShowScaned
	 * @return
	 * @throws FindDataException
	 */
	public static List<WorkScheduleActionForm> getWorkScheduleList(
			WorkTaskForm task, IPublicDAO dao, boolean isShowOutProcess,
			boolean isShowScaned) throws FindDataException {
		List<WorkScheduleActionForm> pathList = new ArrayList();

		// isShowOutProcess keeps only person-scan steps ('2'); isShowScaned additionally requires
		// both a user and a success time, and the two filters can combine.
		String tempSql = "";

		if (isShowOutProcess) {
			tempSql = " and po.scanType='2' ";
		}
		if (isShowScaned) {
			tempSql += " and po.userId is not null and po.successTime is not null ";
		}

		String query = "from WorkTaskPath as po where po.taskId='"
				+ task.getTaskId() + "'" + tempSql + " order by po.serialNum";
		List<?> taskPathList = dao.find(query, false);

		for (int i = 0; i < taskPathList.size(); i++) {
			WorkTaskPath taskPath = (WorkTaskPath) taskPathList.get(i);

			WorkProcess process = (WorkProcess) dao.findByKey(
					WorkProcess.class, taskPath.getProcessId(), false);

			WorkScheduleActionForm form = new WorkScheduleActionForm();
			form.setSerialNum(String.valueOf(taskPath.getSerialNum()));
			form.setPathName(process.getProcessName());
			form.setProcessId(taskPath.getProcessId());
			form.setTaskPathId(taskPath.getTaskPathId());
			form.setIsEnd(taskPath.getIsEnd());

			// 设置最后扫描的用户
			if (taskPath.getSuccessTime() != null) {
				// For machine scans ('1') the stored userId is resolved as a department name;
				// person scans resolve a user name and also expose userId; any other type shows
				// only the time.
				if (taskPath.getScanType() != null
						&& taskPath.getScanType().equals("1")) { // 机扫
					form.setUserName(Common.getDeptNameByDeptId(
							taskPath.getUserId(), dao));
				} else if (taskPath.getScanType() != null
						&& taskPath.getScanType().equals("2")) { // 人扫
					form
							.setUserName(Common.getUserNameByUserId(taskPath
									.getUserId(), dao));

					form.setUserId(taskPath.getUserId());
				}

				// Finish time is formatted to minute precision.
				form.setSuccessedTime(Tools.changeDateFormatMinute(taskPath
						.getSuccessTime()));
			}

			StringBuffer productName = new StringBuffer();
			// 获取产品名称
			List pathProductList = getPathProductList(taskPath.getTaskPathId(),
					dao);
			for (int k = 0; k < pathProductList.size(); k++) {
				WorkPathProducts temp = (WorkPathProducts) pathProductList
						.get(k);

				BaseProduct product = (BaseProduct) dao.findByKey(
						BaseProduct.class, temp.getProductId(), false);
				// Names are joined with commas in path-product order, e.g. "Bolt,Nut".
				productName = productName.append(product.getProductName());

				if ((k + 1) < pathProductList.size()) {
					productName = productName.append(",");
				}
			}

			form.setProductName(productName.toString());

			// 获取内部退货
			List<WorkInteriorReturnActionForm> interiorReturnList = getInteriorReturnList(taskPath
					.getTaskPathId(), dao);
			// Each row carries its step's internal returns and exception records, loaded by the
			// two helpers below.
			form.setInteriorReturnList(interiorReturnList);

			// 获取异常记录
			List<WorkExceptionRecordActionForm> exceptionRecordList = getExceptionRecordList(taskPath
					.getTaskPathId(), dao);
			form.setExceptionRecordList(exceptionRecordList);

			pathList.add(form);
		}

		return pathList;
	}

	/**
	 * 获取产品列表
	 * 
	 * @param taskPathId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List getPathProductList(String taskPathId, IPublicDAO dao)
			throws FindDataException {
		// Every product row of one step, in no stated order; several methods here iterate over it.
		String query = "from WorkPathProducts as po where po.taskPathId='"
				+ taskPathId + "'";
		return dao.find(query, false);
	}

	/**
	 * 获取内部退货列表
	 * 
	 * @param taskPathId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private static List<WorkInteriorReturnActionForm> getInteriorReturnList(
			String taskPathId, IPublicDAO dao) throws FindDataException {
		List<WorkInteriorReturnActionForm> interiorReturnList = new ArrayList();

		// Returns are ordered by returnTime, and each row gets the user's display name.
		String query = "from WorkInteriorReturn as po where po.taskPathId='"
				+ taskPathId + "' order by po.returnTime";
		List<?> list = dao.find(query, false);

		for (int i = 0; i < list.size(); i++) {
			WorkInteriorReturn po = (WorkInteriorReturn) list.get(i);

			WorkInteriorReturnActionForm form = new WorkInteriorReturnActionForm();
			form.setProcessId(po.getProcessId());
			form.setReturnReason(po.getReturnReason());
			form.setReturnTime(Tools.changeDateFormatMinute(po.getReturnTime()));
			form.setTaskId(po.getTaskId());
			form.setTaskPathId(po.getTaskPathId());
			form.setUserId(po.getUserId());
			form.setUserName(Common.getUserNameByUserId(po.getUserId(), dao));
			// The numeric amount is turned into a string for the form.
			form.setAmount(String.valueOf(po.getAmount()));
			form.setReturnId(po.getReturnId());

			interiorReturnList.add(form);
		}

		return interiorReturnList;
	}

	/**
	 * 获取异常记录列表
	 * 
	 * @param taskPathId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private static List<WorkExceptionRecordActionForm> getExceptionRecordList(
			String taskPathId, IPublicDAO dao) throws FindDataException {
		List<WorkExceptionRecordActionForm> interiorReturnList = new ArrayList();

		// Exception records are ordered by exceptionTime, with the user name resolved per row.
		String query = "from WorkExceptionRecord as po where po.taskPathId='"
				+ taskPathId + "' order by po.exceptionTime";
		List<?> list = dao.find(query, false);

		for (int i = 0; i < list.size(); i++) {
			WorkExceptionRecord po = (WorkExceptionRecord) list.get(i);

			WorkExceptionRecordActionForm form = new WorkExceptionRecordActionForm();
			form.setProcessId(po.getProcessId());
			form.setExceptionRemark(po.getExceptionRemark());
			form.setExceptionTime(Tools.changeDateFormatMinute(po.getExceptionTime()));
			form.setTaskId(po.getTaskId());
			form.setTaskPathId(po.getTaskPathId());
			form.setUserId(po.getUserId());
			form.setUserName(Common.getUserNameByUserId(po.getUserId(), dao));
			form.setExceptionId(po.getExceptionId());
			form.setSolution(po.getSolution());

			interiorReturnList.add(form);
		}

		return interiorReturnList;
	}

	/**
	 * 根据物料清单计算物料，产品，物料，数量
	 * 
	 * @param productId
	 * @param amount
	 * @param thinkWaste
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static Map<String, BigDecimal> computBom_materiel(String productId,
			int amount, boolean thinkWaste, IPublicDAO dao)
			throws FindDataException {
		// Maps each material id to its total quantity for the given product amount.
		Map<String, BigDecimal> bomMap = new HashMap();

		String query = "select po from WorkBomList as po where po.productId='"
				+ productId + "'";
		List<?> bomList = dao.find(query, false);

		// With no bill of materials, an error naming the product is logged and an empty map is
		// returned instead of throwing.
		if (bomList.size() == 0) {
			StringBuffer logStr = new StringBuffer();
			logStr.append("错误：产品名称为 ").append(
					ErpCommon.getProductNameByProductId(dao, productId))
					.append(" 的物料清单没有设置！！");
			log.error(logStr.toString());

			return bomMap;
		}

		for (int i = 0; i < bomList.size(); i++) {
			WorkBomList temp = (WorkBomList) bomList.get(i);

			String materielId = temp.getGoodsId();

			double bomAmount = temp.getAmount();
			// Waste is treated as a percentage and must be non-null for doubleValue to work.
			double waste = temp.getWaste().doubleValue();

			if (thinkWaste) {
				// Worked example: a BOM amount of 2 with waste 5 gives 2 + 2*5*0.01 = 2.1, and an
				// amount of 10 then gives 21.
				bomAmount = bomAmount + bomAmount * waste * 0.01;
			}

			bomAmount = bomAmount * amount;
			// If the same goodsId appears twice in the BOM, the later row replaces the earlier one
			// in the map.
			bomMap.put(materielId, new BigDecimal(bomAmount));
		}

		return bomMap;
	}

	/**
	 * 获取工序列表
	 * 
	 * @param craftId
	 * @param dao
	 * @return
	 */
	public static List getCraftPathListByCraftId(String craftId, IPublicDAO dao) throws FindDataException {
		// Active craft steps in serialNum order; createWorkTask relies on this order for its
		// renumbering.
		String query = "from WorkCraftPath as po where po.state='0' and po.craftId='"
				+ craftId + "' order by po.serialNum";

		return dao.find(query, false);
	}

	/**
	 * 获取工序列表
	 * 
	 * @param dao
	 * @param isPeopleScan
	 * @return
	 * @throws FindDataException
	 */
	public static List<?> getAllProcess(IPublicDAO dao, boolean isPeopleScan)
			throws FindDataException {
		String query;

		// isPeopleScan limits the list to person-scan processes ('2'); both variants keep only
		// active processes in orderNum order.
		if (isPeopleScan) {
			query = "from WorkProcess as po where po.state='0' and po.scanType='2' order by po.orderNum";
		} else {
			query = "from WorkProcess as po where po.state='0' order by po.orderNum";
		}

		return dao.find(query, false);
	}

	/**
	 * Option list of active crafts by name, optionally headed by a "请选择" entry whose value "0"
	 * createWorkTask treats as no craft.
	 */
	public static List<?> getCraft_datadict(IPublicDAO dao,
			boolean isCreateDefault) throws FindDataException {
		String query = "from WorkCraft as po where po.state='0' order by po.craftName";

		List<?> list = dao.find(query, false);

		List temp = new ArrayList();
		if (isCreateDefault) {
			temp.add(new LabelValueBean("请选择", "0"));
		}

		for (int i = 0; i < list.size(); i++) {
			WorkCraft po = (WorkCraft) list.get(i);

			temp.add(new LabelValueBean(po.getCraftName(), po.getCraftId()));
		}

		return temp;
	}

	/**
	 * 根据工序ID获取异常原因列表
	 * 
	 * @param processId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List<?> getExceptionListByProcessId(String processId,
			IPublicDAO dao) throws FindDataException {
		String query = "from WorkException as po where po.processId='"
				+ processId + "'";

		List list = new ArrayList();

		List temp = dao.find(query, false);
		for (int i = 0; i < temp.size(); i++) {
			WorkException po = (WorkException) temp.get(i);

			// The remark is both label and value, so a chosen option stores the remark text
			// itself.
			list.add(new LabelValueBean(po.getRemark(), po.getRemark()));
		}

		return list;
	}

	/**
	 * 获取所有的检查原料表
	 * 
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List getAllReviewMaterialList(IPublicDAO dao)
			throws FindDataException {
		String query = "from WorkReviewMaterial as po order by po.materialName";

		List list = new ArrayList();

		List temp = dao.find(query, false);
		for (int i = 0; i < temp.size(); i++) {
			WorkReviewMaterial po = (WorkReviewMaterial) temp.get(i);

			// The label is the material name and the value is the reviewId.
			list
					.add(new LabelValueBean(po.getMaterialName(), po
							.getReviewId()));
		}

		return list;
	}

	/**
	 * 获取产品在该工序的检查原料
	 * 
	 * @param productId
	 * @param processId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List getWorkReviewMaterial(String productId,
			String processId, IPublicDAO dao) throws FindDataException {
		// Only the review ids are selected here; each one is then loaded as a full row.
		String query = "select po.reviewId from WorkMaterial as po where po.productId='"
				+ productId + "' and po.processId='" + processId + "'";

		List list = dao.find(query, false);

		List temp = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			// An id whose lookup throws FindDataException is skipped, so the result can be shorter
			// than the id list.
			try {
				WorkReviewMaterial po = (WorkReviewMaterial) dao.findByKey(
						WorkReviewMaterial.class, list.get(i).toString(), false);
				temp.add(po);
			} catch (FindDataException e) {
			}
		}

		return temp;
	}

	/**
	 * 删除生产任务刷卡记录
	 * 
	 * @param taskId
	 * @param dao
	 * @throws FindDataException
	 */
	public static void deleteScan(String taskId, IPublicDAO dao)
			throws FindDataException {
		// Scans are marked with state '1', not deleted; createWorkTask later reactivates a
		// predecessor task's marked scans.
		String query = "from WorkUserScan as po where po.taskId='" + taskId
				+ "'";
		List list = dao.find(query, false);
		for (int i = 0; i < list.size(); i++) {
			WorkUserScan po = (WorkUserScan) list.get(i);
			po.setState("1");
		}
	}

	/**
	 * 通过流程ID获取流程名称
	 * 
	 * @param processId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static String getProcessNameById(String processId, IPublicDAO dao)
			throws FindDataException {
		// The process name is returned straight from the loaded row.
		WorkProcess process = (WorkProcess) dao.findByKey(WorkProcess.class,
				processId, false);
		return process.getProcessName();
	}
}
