/*
 * Manages material stock-out bills: it lists and shows them as forms, creates, edits and deletes
 * them while keeping storage stock in step, and moves them through the audit flow inherited from
 * FlowPublicBusi. Each public method opens its own IPublicDAO, either as a read session
 * (createSession/closeSession) or as a transaction (beginTransaction/endTransaction), and passes
 * it to the private converters and StockCommon helpers so all lookups share it. Stock moves when a
 * bill is saved: postAdd reduces stock per detail row, delByKey adds a deleted bill's rows back,
 * and postUpdate adds the old rows back before reducing by the new ones. The audit callbacks
 * change only the flow state and the isAlready flag. Every stock change goes through lineStock,
 * which sets the unit flag by comparing the row's unit with the materiel's own unit.
 */
package com.solravex.erp.mstock.busi;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.mstock.actionform.MStockOutBillActionForm;
import com.solravex.erp.mstock.actionform.MStockOutBillListActionForm;
import com.solravex.erp.mstock.dao.MStockOutBillDAO;
import com.solravex.erp.mstock.po.MStockOutBill;
import com.solravex.erp.mstock.po.MStockOutBillList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.ErpConstant;
import com.solravex.erp.util.FlowCommon;
import com.solravex.erp.util.FlowSubmitDTO;
import com.solravex.erp.util.StockCommon;
import com.solravex.erp.util.StockDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.erp.util.FlowPublicBusi;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class MStockOutBillBusi extends FlowPublicBusi {

	// 物资出库单业务类
	private static final String AUDITNAME = "materielOutBill";

	/**
	 * Key passed to Common.createGlideNo when the outBillGlideNo_auto config is "1". It holds the
	 * same text as the audit flow name sent in FlowSubmitDTO.
	 */
	private static final String GLIDENO_NAME = "materielOutBill";
	
	
	
	
	/**
	 * 根据计量单位编码获得数据字典里的数据项
	 */
	public  String getUnitsDataItem(String units) throws FindDataException, UnsupportedEncodingException {
		// Opens a short session for this one lookup. getViewByKey calls this for every detail row,
		// so each row opens and closes a separate session besides the one getViewByKey already
		// holds.
		IPublicDAO dao = createPublicDAO();
		 dao.createSession();
		 String dataItem = StockCommon.getDataItemByUnitId(units,dao);
		 dao.closeSession();
		return dataItem;
	}

	/**
	 * 获得物资出库单分页列表
	 * 
	 * @param obj
	 *            TransBean
	 * @throws com.solravex.exception.FindDataException
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		// obj must be a TransBean. Its isSort flag selects getSortLst over getAllLst.
		TransBean transBean = (TransBean) obj;

		MStockOutBillDAO billDao = new MStockOutBillDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		CutPageBean cutPage = null;
		// 获得需要显示的列表
		if (!transBean.isSort()) {
			cutPage = billDao.getAllLst(transBean, dao);
		} else {
			cutPage = billDao.getSortLst(transBean, dao);
		}

		List<MStockOutBillActionForm> formList = new ArrayList<MStockOutBillActionForm>();
		// The page list holds MStockOutBill rows. Each is replaced by a display form while the
		// session is still open, because po2form_bill resolves user, department and storage names
		// through the same dao.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockOutBillActionForm form = po2form_bill((MStockOutBill) cutPage
					.getBussDataList().get(i), dao);
			formList.add(form);
		}

		// The session closes before setBussDataList swaps in the forms, so the returned
		// CutPageBean carries only forms.
		dao.closeSession();
		cutPage.setBussDataList(formList);

		return cutPage;
	}

	// 单据主表-》单据form
	private MStockOutBillActionForm po2form_bill(MStockOutBill po, IPublicDAO dao)
			throws FindDataException {
		// Copies the bill row into a form and adds display names: audit man, input man, transactor
		// and draw man become user names, and the department and storage ids become names. Tools
		// formats the input time to the minute and the out time to the day.
		MStockOutBillActionForm form = new MStockOutBillActionForm();

		form.setFlowState(po.getFlowState());

		form.setAuditMan(po.getAuditMan());
		form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(), dao));
		// 出库单编号
		form.setBillId(po.getBillId());

		// 流水号
		form.setGlideNo(po.getGlideNo());
		// 录入员
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
		// 录入时间
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		// 出库用途
		form.setPurpose(po.getPurpose());
		// A purpose longer than 26 characters is cut to its first 25 plus "..". For example, a
		// 30-character purpose becomes 27 characters, while a purpose of exactly 26 characters is
		// kept whole.
		if (form.getPurpose() != null && !form.getPurpose().equals("")) {
			if (form.getPurpose().length() > 26) {
				form.setPurpose(form.getPurpose().substring(0, 25) + "..");
			}
		}
		// 仓库编号
		form.setStorageId(po.getStorageId());
		
		//出库仓库name
		form.setStorageName(ErpCommon.getStorageNameByStorageId(dao, po.getStorageId()));
		
		// 经手人
		form.setTransactor(po.getTransactor());
		form.setTransactorStr(Common.getUserNameByUserId(po.getTransactor(),dao));

		// 领料员

		form.setDrawMan(po.getDrawMan());
		form.setDrawManStr(Common.getUserNameByUserId(po.getDrawMan(), dao));

		// 部门
		form.setDeptId(po.getDeptId());
		form.setDeptName(Common.getDeptNameByDeptId(po.getDeptId(), dao));
		
		//可删除标记
		form.setCanDel("1");
		form.setIsBalance(po.getIsBalance());
		//出库时间
		form.setOutTime(Tools.changeDateFormatDay(po.getOutTime()));
		return form;
	}

	// 列表Po-〉列表form
	private MStockOutBillListActionForm po2form_List(MStockOutBillList po, IPublicDAO dao)
			throws FindDataException {
		// Builds a detail-row form. The materiel looked up by materielId supplies the name, glide
		// no, model and spec, and ErpCommon supplies the work unit for the same id. Price and
		// amount become strings through String.valueOf, so a float amount of 2 shows as "2.0".
		MStockOutBillListActionForm form = new MStockOutBillListActionForm();
		// 数量
		form.setAmount(String.valueOf(po.getAmount()));
		// 出库编号
		form.setOutBillId(po.getOutBillId());
		// 列表编号
		form.setListId(po.getListId());
		// 物资编码
		form.setMaterielId(po.getMaterielId());
		BaseMateriel materiel = (BaseMateriel) dao.findByKey(BaseMateriel.class,
				po.getMaterielId(), false);

		//物资名称
		form.setMaterielName(materiel.getMaterielName());
		
		//物资流水号
		form.setGlideNo(materiel.getGlideNo());
		
		//型号
		form.setModel(materiel.getModel());
		
		//规格
		form.setSpec(materiel.getSpec());
		
		//单价
		form.setPrice(String.valueOf(po.getPrice()));
		
		//出库数量
		form.setAmount(String.valueOf(po.getAmount()));
		
		//根据物资编号获得计量单位
		form.setWorkUnit(ErpCommon.getMaterielWorkUnit(form.getMaterielId(),dao));
		return form;
	}

	/**
	 * transBean.bussObj= String 物资出库单编号
	 * 
	 * @return Object[]
	 *         [0]=MStockOutBillActionForm:出库单form实体,[1]=List<MStockOutBillListActionForm>:出库单表体ActionForm;
	 * 
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		// bussObj must be the bill id string. The result is a two-element array: the bill form,
		// carrying dropdown lists and the audit-role flag, and a list of detail forms.
		TransBean transBean = (TransBean) obj;

		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The try/finally closes the session even when a lookup or conversion throws.
		try {
		
		// 由出库单编号获得出库单主表--〉出库单form
		MStockOutBill bill = (MStockOutBill) dao.findByKey(MStockOutBill.class, key,
				false);
		MStockOutBillActionForm billActionForm = po2form_bill(bill, dao);
		
		// 设置是否有审核权利------start------------------
		billActionForm.setIsAuditMan(Common.isInRole("StorageAuditMan", transBean.getUserId(), dao));
		// 设置是否有审核权利------end------------------

		// 物资仓库数据字典-----------------------START----------------------
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// A "请选择" entry with value "0" is put first so the dropdown starts with no real storage
		// selected. The department list below gets the same prefix.
		storageList.add(0, new LabelValueBean("请选择", "0"));
		billActionForm.setStorage_datadict(storageList);
		// 物资仓库数据字典-----------------------END-----------------------

		// --部门字典----------------start-----------------------
		List<LabelValueBean> deptList = Common.getDeptList(dao, false);
		deptList.add(0, new LabelValueBean("请选择", "0"));
		billActionForm.setDeptList(deptList);
		// --部门字典----------------end-----------------------

		/**
		 * 根据主表ID 查找出库单Po,然后将这个po转换成ActionForm，最后存放到List中
		 */
		MStockOutBillDAO listDao = new MStockOutBillDAO();
		// Detail rows are fetched by the id of the bill as loaded.
		List<?> poList = listDao.getFormListByBillId(bill.getBillId(), dao);

		List<MStockOutBillListActionForm> formList = new ArrayList<MStockOutBillListActionForm>();
		for (int i = 0; i < poList.size(); i++) {
			MStockOutBillList temp = (MStockOutBillList) poList.get(i);
			MStockOutBillListActionForm form = po2form_List(temp, dao);
			// Each detail form takes the bill's storage id.
			form.setStorageId(bill.getStorageId());
			try {
				// The stored unit id is turned back into its dictionary item text for display. An
				// UnsupportedEncodingException is printed and the row is still added, with no
				// units set.
				form.setUnits(this.getUnitsDataItem(temp.getUnits()));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			formList.add(form);
		}

		// Element [0] is the bill form and [1] the detail forms; toPrint depends on this order.
		return new Object[] { billActionForm, formList };
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * 
	 * 此方法功能：向表插入一条记录
	 * 
	 * 
	 */
	public Object postAdd(Object obj) throws Exception {
		// The action form carries the header fields and the detailList strings.
		TransBean transBean = (TransBean) obj;
		MStockOutBillActionForm form = (MStockOutBillActionForm) transBean
				.getActionForm();

		/*
		 * 根据系统参数：出库单流水号（物资出库） = 系统自动生成 获取流水号
		 */
		IPublicDAO dao = createPublicDAO();
		// One transaction covers the header, every detail row and every stock change. The ended
		// flag lets the finally roll back on any exception, and it is set before the commit so a
		// failing commit is not followed by a second endTransaction call.
		dao.beginTransaction();
		boolean ended = false;
		try {

		// 将出库单form转换成 出库单表的Po
		/** ********主表的内容********** */
		MStockOutBill bill = new MStockOutBill();
		// New bills start with state "0" and the pending-submit flow state. delByKey later marks a
		// deletion by setting state to "1".
		bill = form2po_bill(form, bill);
		/** ********主表的内容********** */
		bill.setState("0");
		// 流程状态：未提交
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		// The auditor comes from the form, which toAdd filled from FlowCommon.getAuditer.
		bill.setAuditMan(form.getAuditMan());
		// When outBillGlideNo_auto is "1", the glide no copied from the form (toAdd shows a
		// placeholder text there) is replaced by a generated one. Otherwise the form's value
		// stays.
		SysConfig outBillGlideNoAutoConfig = Common.getConfig(
				"outBillGlideNo_auto", dao);
		if (outBillGlideNoAutoConfig != null) {
			if (outBillGlideNoAutoConfig.getValue() != null
					&& outBillGlideNoAutoConfig.getValue()
							.equals("1")) {
				// 设置系统流水号，原号
				bill.setGlideNo(Common.createGlideNo(GLIDENO_NAME, dao));

			}
		}

		// 出库单编号
		String billId = dao.save(bill, false);
		// 仓库号
		String storageId = bill.getStorageId();

		// 将前台传递的明细信息转换成列表Po
		/** ********列表的内容********** */
		if (form.getDetailList() != null) {

			// Each entry is "materielId#amount#unitId". Fewer than three parts throws
			// ArrayIndexOutOfBoundsException, and a non-numeric amount throws
			// NumberFormatException, in both cases before the transaction is committed.
			String[] details = form.getDetailList();
			for (int i = 0; i < details.length; i++) {
				// 出库物资信息数组
				String[] detailTemp = details[i].split("#");
				// 生成出库单明细Po
				MStockOutBillList temp = new MStockOutBillList();
				// 物资编号
				temp.setMaterielId(detailTemp[0]);
				// 数量
				temp.setAmount(Float.parseFloat(detailTemp[1]));
				
				// The unit id from the entry is stored on the row and also handed to lineStock,
				// which compares it with the materiel's own unit.
				String unitId = detailTemp[2].toString();
				temp.setUnits(unitId);
				// The row price is the materiel's average price at save time, not a value from the
				// form.
				BaseMateriel bm = (BaseMateriel)dao.findByKey(BaseMateriel.class,temp.getMaterielId(),false);
				temp.setPrice(bm.getAveragePrice());
				// 关联
				temp.setOutBillId(billId);
				// Each row is linked to the billId returned by the header save, and is saved
				// before its stock is reduced, within the same transaction.
				dao.save(temp, false);
				/** ********列表的内容********** */

				// 根据物资ID和仓库号减少库存数量

				// !!!扣除库存
				StockCommon.reduceStock(lineStock(temp.getMaterielId(), temp.getAmount(), unitId, storageId, dao), dao);
			}
		}

		ended = true;
		dao.endTransaction(true);
		} finally {
			if (!ended) {
				dao.endTransaction(false);
			}
		}
		// Returns null on success, so callers get no bill id back.
		return null;
	}

	/**
	 * 根据物资form生成物资Po
	 * 
	 * @param form
	 *            ：物资form
	 * @param po
	 *            ：物资Po
	 * 
	 * @return MStockOutBillList
	 */
	private MStockOutBillList form2po_list(MStockOutBillListActionForm form,
			MStockOutBillList po) {
		// Amount is set only when the form value is not blank, so a blank amount leaves the po's
		// amount as it was. A non-numeric value throws NumberFormatException. Units and price are
		// not copied here; postUpdate sets them separately.
		if (form.getAmount() != null && !form.getAmount().trim().equals("")) {
			po.setAmount(Float.parseFloat(form.getAmount()));
		}
		po.setMaterielId(form.getMaterielId());

		return po;
	}

	// 出库单--form-〉po
	private MStockOutBill form2po_bill(MStockOutBillActionForm form, MStockOutBill po)
			throws Exception {
		// 领料员
		po.setDrawMan(form.getDrawMan());

		// Overwrites header fields on the given po and returns it. postUpdate depends on this
		// changing the loaded bill in place. State, flow state, audit man and bill id are not
		// touched, so an update keeps them, while the glide no is taken from the form.
		po.setDeptId(form.getDeptId());
		// 流水号
		po.setGlideNo(form.getGlideNo());
		// 录入员
		po.setInputMan(form.getInputMan());
		// 录入时间
		po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));
		// 出库用途
		po.setPurpose(form.getPurpose());
		// 仓库编号
		po.setStorageId(form.getStorageId());
		// 经手人
		po.setTransactor(form.getTransactor());
		// The out time is parsed to the day while the input time is parsed to the minute, matching
		// the formats po2form_bill writes.
		po.setOutTime(Tools.stringToDate(form.getOutTime()));
		return po;
	}

	/**
	 * 删除一条或多条物资出库单；
	 * 
	 * @param obj
	 *            transbean.bussObj=String[prikey1,prikey2,…,]; 在删除物资出库单的同时，
	 *            把相应的库存补回来
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException, AddDataException {
		// A null bussObj makes the call do nothing. Otherwise it must be a String array of bill
		// ids.
		TransBean transBean = (TransBean) obj;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			MStockOutBillDAO outBillDao = new MStockOutBillDAO();
			// Every bill in the array is handled in one transaction, so a failure on any key also
			// rolls back the stock restored for earlier keys.
			dao.beginTransaction();
			boolean ended = false;
			try {

			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				MStockOutBill po = (MStockOutBill) dao.findByKey(MStockOutBill.class,
						keys[i], false);
				// A bill whose state is already "1" is skipped, so deleting it again does not
				// restore its stock a second time.
				if ("1".equals(po.getState())) {
					continue;
				}
				// 删除物资出库之前，将相应的库存补回来
				// 1.物资出库单通过标记删除方式来删除
				po.setState("1");

				// Deletion is a soft delete: the bill row stays with state "1". Its detail rows
				// are read back to restore stock into the bill's storage.
				String storageId = po.getStorageId();

				// 2.根据物资出库单ID获得相应的出库单明细Po,是一个List
				List<?> addlist = outBillDao.getFormListByBillId(po.getBillId(),
						dao);
				for (Iterator<?> iterator = addlist.iterator(); iterator
						.hasNext();) {

					MStockOutBillList temp = (MStockOutBillList) iterator
							.next();
					// Each row is converted with its stored unit id, so stock is restored in the
					// same unit in which it was taken.
					StockCommon.addStock(lineStock(temp.getMaterielId(), temp.getAmount(), temp.getUnits(), storageId, dao), dao);

				}
			}
			ended = true;
			dao.endTransaction(true);
			} finally {
				if (!ended) {
					dao.endTransaction(false);
				}
			}
		}
	}

	/**
	 * 
	 * 此方法功能： 1.恢复原出库明细的库存，并更新主表；
	 * 2.删除原来列表单，然后插入新的列表单据并扣减库存；
	 * 
	 * 
	 */
	public void postUpdate(Object obj) throws Exception {
		// The form carries the new header. bussObj is either null or a List of
		// MStockOutBillListActionForm.
		TransBean transBean = (TransBean) obj;
		// transBean对象中的实例，转换成Singleform
		MStockOutBillActionForm form = (MStockOutBillActionForm) transBean
				.getActionForm();
		// 连接数据库
		IPublicDAO dao = createPublicDAO();
		// 连接所需DAO
		MStockOutBillDAO outBillDao = new MStockOutBillDAO();

		// -----------start-----------
		dao.beginTransaction();
		// ------------end-------------
		boolean ended = false;
		// Uses the same ended-flag rollback pattern as postAdd.
		try {

		/* 1.在删除之前履行物资出库的取消操作 */
		// 首先根据物资出库单Form中的物资出库单ID查出Po
		MStockOutBill bill = (MStockOutBill) dao.findByKey(MStockOutBill.class, form
				.getBillId(), false);
		// 1.1 获得相应得库存数据
		String storageId = bill.getStorageId();
		// Old rows are read and their stock is added back before form2po_bill may change
		// storageId. For example, if a bill moves from storage A to B, the old rows go back into A
		// and the new rows are reduced from B. The else branch below reuses this list.
		List<?> addlist = outBillDao.getFormListByBillId(bill.getBillId(), dao);
		for (Iterator<?> iterator = addlist.iterator(); iterator.hasNext();) {
			MStockOutBillList temp = (MStockOutBillList) iterator.next();
			// !!!$$$增加库存
			StockCommon.addStock(lineStock(temp.getMaterielId(), temp.getAmount(), temp.getUnits(), storageId, dao), dao);

		}

		// 修改主表信息
		this.form2po_bill(form, bill);

		/* 2修改物资出库单列表(删除原来的物资出库单列表信息) */
		if (transBean.getBussObj() != null) {

			// 首先删除出库单表
			outBillDao.delExist(bill.getBillId(), dao);
			// 重新录入出库单表
			List<?> list = (List<?>) transBean.getBussObj();

			// Each form row becomes a new row. Amount and materiel come from form2po_list, price
			// from the materiel's average price, and the unit id from a lookup of the displayed
			// dictionary item, the reverse of what getViewByKey does.
			for (int i = 0; i < list.size(); i++) {
				MStockOutBillListActionForm listForm = (MStockOutBillListActionForm) list
						.get(i);
				MStockOutBillList temp = new MStockOutBillList();
				temp = form2po_list(listForm, temp);

				temp.setOutBillId(bill.getBillId());
				BaseMateriel materiel=(BaseMateriel)dao.findByKey(BaseMateriel.class,listForm.getMaterielId(),false);
				temp.setPrice(materiel.getAveragePrice());
				
				temp.setUnits(StockCommon.getUnitIdByDataItem(listForm.getUnits(), dao));
				dao.save(temp, false);
			}
		}

		// Read again after form2po_bill, so the reductions below use the updated storage.
		storageId = bill.getStorageId();
		// 2.3 插入修改后的库存数据
		if (transBean.getBussObj() != null) {
			// Amount and unit are converted again from the same forms, not read from the rows just
			// saved. For the same input, both conversions give the same values.
			List<?> list = (List<?>) transBean.getBussObj();
			for (Iterator<?> iterator = list.iterator(); iterator.hasNext();) {
				MStockOutBillListActionForm temp = (MStockOutBillListActionForm) iterator
						.next();
				// !!!扣除库存
				StockCommon.reduceStock(lineStock(temp.getMaterielId(), form2po_list(temp, new MStockOutBillList()).getAmount(), StockCommon.getUnitIdByDataItem(temp.getUnits(), dao), storageId, dao), dao);

			}
		} else {
			// The old detail rows are kept, so their quantities are deducted again from the
			// bill's current storage.
			for (Iterator<?> iterator = addlist.iterator(); iterator.hasNext();) {
				MStockOutBillList temp = (MStockOutBillList) iterator.next();
				StockCommon.reduceStock(lineStock(temp.getMaterielId(), temp.getAmount(), temp.getUnits(), storageId, dao), dao);
			}
		}

		ended = true;
		dao.endTransaction(true);
		} finally {
			if (!ended) {
				dao.endTransaction(false);
			}
		}
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {

		// reInit prepares the DAO from transBean, then the string form of bussObj is passed to
		// findCutPage. The rows are converted to forms as in getLstByKey.
		IPublicDAO publicDAO = createPublicDAO();

		// 创建会话
		publicDAO.createSession();

		// 初始化Model和View对象
		publicDAO.reInit(transBean);

		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);

		List<MStockOutBillActionForm> formList = new ArrayList<MStockOutBillActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockOutBillActionForm form = po2form_bill((MStockOutBill) cutPage
					.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}

		publicDAO.closeSession();
		cutPage.setBussDataList(formList);

		return cutPage;
	}

	/**
	 * 打印时调用方法； 调用的方法与getVieweByKey一样，然后获得他的form；
	 * 
	 * @param object
	 * @return
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		// Reuses getViewByKey and keeps only element [0], dropping the detail list built there.
		Object[] temp = (Object[]) getViewByKey(object);
		return temp[0];
	}

	/**
	 * 新增物资出库时调用的方法，为了达到在新增物资出库时，默认为今天
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		// Prefills a new form. The current user is both input man and transactor, and input time
		// and out time are set to now.
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		MStockOutBillActionForm form = new MStockOutBillActionForm();

		// 物资仓库数据字典-----------------------START----------------------
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择", "0"));
		form.setStorage_datadict(storageList);
		// 物资仓库数据字典-----------------------END-----------------------

		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());

		form.setTransactor(transBean.getUserId());
		form.setTransactorStr(inputMan);
		List<LabelValueBean> deptList = Common.getDeptList(dao, false);
		deptList.add(0, new LabelValueBean("请选择", "0"));
		form.setDeptList(deptList);

		// 出库时间
		form.setOutTime(Tools.getNowDate());
		// The array is read as [0] auditor display name and [1] auditor user id, matching the
		// setters below.
		String[] temp = FlowCommon.getAuditer(dao, AUDITNAME);
		form.setAuditMan(temp[1]);
		form.setAuditManStr(temp[0]);

		//出库单流水号
		SysConfig outBillGlideNoAutoConfig = Common.getConfig("outBillGlideNo_auto", dao);
		// outBillGlideNoAuto is copied to the form for the page. When it is "1", the glide no
		// shows a placeholder text, which postAdd replaces with a generated number.
		if (outBillGlideNoAutoConfig != null) {
			form.setOutBillGlideNoAuto(outBillGlideNoAutoConfig.getValue());
			if(outBillGlideNoAutoConfig.getValue()!=null && outBillGlideNoAutoConfig.getValue().equals("1")){
				//设置系统流水号
				form.setGlideNo("自动生成");
			}
		}
		dao.closeSession();
		return form;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	public Object toFind() throws FindDataException {
		return new MStockOutBillActionForm();
	}

	/**
	 * @return Object 物资出库单列表ActionForm空对象
	 */
	public Object detailToAdd(TransBean transBean) {
		return new MStockOutBillListActionForm();
	}

	/**
	 * 根据物资ID和仓库ID查找库存；
	 */
	public String getCurStockInfoConversion(StockDTO dto) throws FindDataException {
		// Each stock query opens and closes its own session and passes the StockDTO straight to
		// StockCommon.
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		String stockInfo = StockCommon.getStockInfoConversion(dto, dao);
		dao.closeSession();
		return stockInfo;
	}

	public String getCurStockInfo(StockDTO dto) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		String stockInfo = StockCommon.getStockInfo(dto, dao);
		dao.closeSession();
		return stockInfo;
	}
	/**
	 * 根据数据字典的数据项获得计量单位编码
	 */
	public String getDataCodeByDataItem(String dataItem) throws UnsupportedEncodingException, FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		String dataCode = StockCommon.getUnitIdByDataItem(dataItem, dao);
		dao.closeSession();
		return dataCode;
	}
	//计量单位
	public String getUnitIdByMaterielId(String materielId) throws FindDataException{
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		
		// Reads the materiel's unit field, the same value lineStock compares row units against.
		BaseMateriel bm=(BaseMateriel) dao.findByKey(BaseMateriel.class, materielId, false);
		String unitId=bm.getUnit();
		
		dao.closeSession();
		return unitId;
	}
	
	
	/**
	 * 
	 * 此方法功能： 提交物资出库单审核
	 * 
	 */
	public boolean submitAudit(TransBean transBean) throws FindDataException, AddDataException {

		// Sets the loaded bill to waiting-audit and registers a flow submission. The submission
		// carries the bill's glide no, and its target user is the auditor stored on the bill. Both
		// changes commit together at endTransaction.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		
		// 根据物资出库单--ID-->主表--〉物资出库单Po
		MStockOutBill bill = (MStockOutBill) dao.findByKey(MStockOutBill.class, transBean.getBussObj().toString(), false);
		// 流程状态为提交
		bill.setFlowState(ErpConstant.FLOWSTATE_WAITAUDIT);
		
		FlowSubmitDTO dto = new FlowSubmitDTO();
		dto.setAuditName(AUDITNAME);
		dto.setSubmitUserId(transBean.getUserId());
		dto.setAuditId(transBean.getBussObj().toString());
		dto.setGlideNo(bill.getGlideNo());
		dto.setUserId(bill.getAuditMan());

		FlowCommon.sumbitAudit(dao, dto);
		
		dao.endTransaction(true);
		return true;
	}

	/**
	 * 
	 * 此方法功能：申请重新编辑
	 * 
	 */
	public boolean applyEdit(TransBean transBean) throws FindDataException {
		// Works like submitAudit, but sets the wait-edit state and goes through
		// FlowCommon.applyEdit to ask for an edit of a submitted bill.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		
		// 根据物资出库单--ID-->主表--〉物资出库单Po
		MStockOutBill bill = (MStockOutBill) dao.findByKey(MStockOutBill.class, transBean.getBussObj().toString(), false);
		// 流程状态为申请重新编辑
		bill.setFlowState(ErpConstant.FLOWSTATE_WAITEDIT);

		FlowSubmitDTO dto = new FlowSubmitDTO();
		dto.setAuditName(AUDITNAME);
		dto.setSubmitUserId(transBean.getUserId());
		dto.setAuditId(transBean.getBussObj().toString());
		dto.setGlideNo(bill.getGlideNo());
		dto.setUserId(bill.getAuditMan());

		
		FlowCommon.applyEdit(dao, dto);
		dao.endTransaction(true);
		return true;
	}

	/**
	 * 审核成功后对相应单据进行的操作； *
	 * 
	 * @param auditId
	 *            ：出库单ID
	 * @throws AddDataException
	 */
	protected void afterPass(String auditId, TransBean transBean, IPublicDAO dao)
			throws FindDataException, AddDataException {
		// 根据出库单ID查找出库单Po
        MStockOutBill bill = (MStockOutBill) dao.findByKey(MStockOutBill.class,
                auditId, false);
        // Passed state. Stock was already deducted when the bill was saved, so none moves here.
        bill.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);
        // --start--------------已出库--start------------------------------
        bill.setIsAlready("1");

	}

	/**
	 * 在单据同意重新编辑后，执行的方法；
	 * 
	 * @param auditId
	 * @throws AddDataException
	 */
	protected void afterAgreeEdit(String auditId, IPublicDAO dao) throws FindDataException, AddDataException {
		// 根据出库单ID查找出库单Po
        MStockOutBill bill = (MStockOutBill) dao.findByKey(MStockOutBill.class, auditId, false);
        // Agreeing to an edit returns the bill to pending-submit so it can be changed and
        // submitted again. This method does not commit; the flow's dao decides that.
        bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
        // isAlready is "1" only after afterPass; stock stays as postAdd/postUpdate left it.
        if("1".equals(bill.getIsAlready())){
            bill.setIsAlready("0");
        }
	}

	/**
	 * 审核驳回后对相应单据进行的操作；
	 * 
	 * @param auditId
	 */
	protected void afterRefuse(String auditId, TransBean transBean,
			IPublicDAO dao) throws FindDataException {
		  // 根据出库单ID查找出库单Po
        MStockOutBill bill = (MStockOutBill) dao.findByKey(MStockOutBill.class,
                auditId, false);
        // A refusal changes only the flow state. The stock reduced when the bill was saved stays
        // reduced.
        bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);
	}
	/**
	 * 在单据不同意重新编辑后，执行的方法；
	 * 
	 * @param auditId
	 */
	protected void afterDissentEdit(String auditId, IPublicDAO dao)throws FindDataException {
		  // 根据出库单ID查找出库单Po
        MStockOutBill bill = (MStockOutBill) dao.findByKey(MStockOutBill.class, auditId, false);
        // Refusing an edit sets the refuse-edit state, and nothing else changes.
        bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);
	}
	/**
	 * 审核成功，然后在反审核的方法；
	 * @param auditId
	 * @param transBean
	 * @param dao
	 * @throws FindDataException
	 */
	protected void afterRollback(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException {
		// 根据出库单ID查找出库单Po
        MStockOutBill bill = (MStockOutBill) dao.findByKey(MStockOutBill.class, auditId, false);
        // Rolling back a passed bill changes only the flow state. isAlready stays "1" here, while
        // afterAgreeEdit resets it.
        bill.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);
	}

	/**
	 * 根据流程状态来得到流程状态的具体描述
	 * 
	 * @param flowState
	 *            :流程状态
	 * @return String：流程状态的描述
	 */
	public String getFlowStateName(String flowState) {
		// Delegates to FlowCommon and does not look up any bill.
		return FlowCommon.getFlowStateName(flowState);
	}

	/**
	 * 对一个出库单进行审核
	 */
	public void doAudit(TransBean transBean) {
		// bussObj is a single bill id. A failed lookup rolls back, prints the trace and returns,
		// so the caller gets no signal.
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();

		dao.beginTransaction();

		MStockOutBill inbill = null;
		try {
			inbill = (MStockOutBill) dao.findByKey(MStockOutBill.class, key,
					false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}

		// 修改单据的批审核标记
		inbill.setFlowState("1");
		// Sets the flow state to the literal "1" and records the current user as auditor without
		// going through FlowCommon. doUnAudit sets "0" and clears the auditor.
		inbill.setAuditMan(transBean.getUserId());
		dao.endTransaction(true);
	}

	/**
	 * 对一个出库单进行反审核
	 */
	public void doUnAudit(TransBean transBean) {
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();

		dao.beginTransaction();

		MStockOutBill inbill = null;
		try {
			inbill = (MStockOutBill) dao.findByKey(MStockOutBill.class, key,
					false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}

		// 修改单据的批审核标记
		inbill.setFlowState("0");
		inbill.setAuditMan(null);

		dao.endTransaction(true);
	}

	/**
	 * 查询出库详细信息
	 * 
	 * @param billId
	 *            :根据出库ID
	 * @return 详细的列表信息
	 */
	public String getShowMore(String billId) throws FindDataException {
		// Builds an XML string for one bill: one materiel element per detail row, then a billMoney
		// total. The prolog names GBK, but the result is a Java String, so its encoding as bytes
		// depends on whoever writes it out.
		StringBuffer xml = new StringBuffer(
			"<?xml version='1.0' encoding='GBK'?><showMore>");
		IPublicDAO dao = createPublicDAO();
		MStockOutBillDAO billDao=new MStockOutBillDAO();
		dao.createSession();
		
		//得到单据
		MStockOutBill bill = (MStockOutBill)dao.findByKey(MStockOutBill.class, billId, false);
		
		// 获得出库单列表
		List<?> detailList = billDao.getFormListByBillId(billId,dao);
		
		// The total starts at zero, so a bill with no rows reports billMoney 0.00.
		BigDecimal allPrice = new BigDecimal(0);
		for(int i=0;i<detailList.size();i++){
			MStockOutBillList  detail = (MStockOutBillList)detailList.get(i);
			//物资详细信息
			BaseMateriel materiel = (BaseMateriel)dao.findByKey(BaseMateriel.class, detail.getMaterielId(), false);
			
			// The subtotal is amount times price, rounded to 2 places half-down. For example, 3 ×
			// 1.255 = 3.765 becomes 3.76. new BigDecimal(float) keeps the float's exact binary
			// value, so 0.1f enters as 0.100000001490116… before rounding.
			BigDecimal subTotal = new BigDecimal(detail.getAmount()).multiply(detail.getPrice()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
			
			// Materiel name and unit name are escaped because they sit inside single-quoted
			// attributes. The amount passes through Tools.deleteZero, and price and subtotal are
			// numbers appended as they are.
			xml.append("<materiel materielName='")
			   .append(escapeXml(materiel.getMaterielName()))
			   .append("' ")
			   .append("amount='")
			   .append(Tools.deleteZero(detail.getAmount()))
			   .append("' ")
			   .append("unitPrice='")
			   .append(detail.getPrice())
			   .append("' ")
			   .append("unit='")
			   .append(escapeXml(Common.getDictNameByCode("unit",materiel.getUnit(),dao)))
			   .append("' ")
			   .append("subTotal='")
			   .append(subTotal)
			   .append("'>")
			   .append("</materiel>");

			// The total adds the already rounded subtotals. For example, two rows of 1.005 give
			// 1.00 each and a total of 2.00, while rounding the unrounded sum 2.010 would give
			// 2.01.
			allPrice = allPrice.add(subTotal);
		}
		xml.append("<billMoney value='").append(allPrice.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString()).append("' ></billMoney>");

		//关闭会话，释放数据库连接.
		dao.closeSession();
		xml.append("</showMore>");
		return xml.toString();
	}

	// 转义XML属性值中的特殊字符
	private static String escapeXml(String value) {
		// A null value is returned as null, and StringBuffer.append then writes the text "null"
		// into the attribute.
		if (value == null) {
			return null;
		}
		// "&" must be replaced first. Otherwise the "&" inside the entities added by the later
		// replacements would be escaped again into "&amp;lt;" and similar.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}

	/**
	 * 单据一行物料在仓库中的库存数据，交给StockCommon增加或减少库存。The flag is "unit" only when
	 * the row's unit id equals the materiel's own unit, and empty otherwise; the conversion rate
	 * travels with it.
	 */
	private StockDTO lineStock(String materielId, float amount, String unitId, String storageId, IPublicDAO dao) throws FindDataException {
		// Every stock change in this class passes through here. unitId must not be null, or equals
		// throws. For example, if the materiel's unit is U1, a row in U1 gets the flag "unit" and
		// a row in U2 gets "".
		BaseMateriel bm = (BaseMateriel)dao.findByKey(BaseMateriel.class, materielId, false);
		return StockCommon.lineStock(materielId, amount, unitId.equals(bm.getUnit()) ? "unit" : "", storageId, dao);
	}
}
