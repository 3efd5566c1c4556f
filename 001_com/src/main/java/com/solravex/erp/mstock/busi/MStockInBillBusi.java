/*
 * Handles material stock-in bills: listing, viewing, creating, editing, logically deleting and
 * moving them through an audit flow, while keeping stock quantities and average prices in step.
 * Each public operation opens its own IPublicDAO session or transaction, converts between stored
 * bills or detail rows and action forms, and closes or commits before returning, while the
 * protected after* methods work on a DAO handed to them. Creating, editing and deleting a bill
 * push each detail row through StockCommon to add or reduce stock in the bill's storage. The audit
 * callbacks move stock too, with afterAgreeEdit reducing it only when afterPass has set isAlready
 * to '1'. An edit first reverses the old rows' stock and then applies the new rows, so those two
 * steps must stay in that order inside one transaction.
 */
package com.solravex.erp.mstock.busi;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.mstock.actionform.MStockInBillActionForm;
import com.solravex.erp.mstock.actionform.MStockInBillListActionForm;
import com.solravex.erp.mstock.dao.MStockInBillDAO;
import com.solravex.erp.mstock.po.MStockInBill;
import com.solravex.erp.mstock.po.MStockInBillList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.ErpConstant;
import com.solravex.erp.util.FlowCommon;
import com.solravex.erp.util.FlowSubmitDTO;
import com.solravex.erp.util.StockCommon;
import com.solravex.erp.util.StockDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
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

public class MStockInBillBusi extends BusiImpl {

	/**
	 * Key under which FlowCommon finds the default auditor in toAdd and files submit and edit
	 * requests in submitAudit and applyEdit.
	 */
	private static final String AUDITNAME = "materielInBill";

	/**
	 * Sequence name given to Common.createGlideNo so each bill saved by postAdd gets the next
	 * serial number; it has the same text as AUDITNAME but is used separately.
	 */
	private static final String GLIDENO_NAME = "materielInBill";

	/**
	 * 自定义查询
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		// The TransBean's isSort flag chooses between the DAO's plain and sorted paged queries;
		// both return a CutPageBean whose page rows are bill entities.
		TransBean tb = (TransBean) obj;
		MStockInBillDAO dao = new MStockInBillDAO();
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		CutPageBean cpb = null;
		if (!tb.isSort()) {
			cpb = dao.getAllLst(tb, publicDAO);
		} else {
			cpb = dao.getSortLst(tb, publicDAO);
		}
		// The page's bill entities are replaced by display forms, and the name lookups need the
		// open session, which is why closeSession comes after this loop.
		List formList = new ArrayList();
		for (int i = 0; i < cpb.getBussDataList().size(); i++) {
			MStockInBill po = (MStockInBill) cpb.getBussDataList().get(i);
			MStockInBillActionForm form = po2form_inbill(po, publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cpb.setBussDataList(formList);
		return cpb;
	}

	/**
	 * po -> form
	 */
	private MStockInBillActionForm po2form_inbill(MStockInBill po, IPublicDAO publicDAO) throws FindDataException {
		// Copies a bill into a form and adds display names: each user id is turned into a user
		// name, and the storage and provider ids into names, through lookups on the open session.
		MStockInBillActionForm form = new MStockInBillActionForm();
		form.setFlowState(po.getFlowState());
		form.setAuditMan(po.getAuditMan());
		form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(), publicDAO));
		form.setBillId(po.getBillId());
		form.setBuyer(po.getBuyer());
		form.setBuyerStr(Common.getUserNameByUserId(po.getBuyer(), publicDAO));
		form.setCheckMan(po.getCheckMan());
		form.setCheckManStr(Common.getUserNameByUserId(po.getCheckMan(), publicDAO));
		form.setGlideNo(po.getGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), publicDAO));
		// Times become display strings: inputTime to the minute here, inTime to the day further
		// down.
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setProviderId(po.getProviderId());
		// The provider lookup runs only for a non-blank provider id; otherwise providerName stays
		// unset on the form.
		if (po.getProviderId() != null && !po.getProviderId().trim().equals("")) {
			form.setProviderName(ErpCommon.getProviderFullNameByProviderId(publicDAO, po.getProviderId()));
		}
		form.setRemark(po.getRemark());
		form.setStorageId(po.getStorageId());
		form.setStorageName(ErpCommon.getStorageNameByStorageId(publicDAO, po.getStorageId()));
		form.setTransactor(po.getTransactor());
		form.setTransactorStr(Common.getUserNameByUserId(po.getTransactor(), publicDAO));
		form.setIsBalance(po.getIsBalance());
		form.setInTime(Tools.changeDateFormatDay(po.getInTime()));
		// canDel is set to '1' for every bill, whatever its state or flow state.
		form.setCanDel("1");
		return form;
	}

	private MStockInBillListActionForm po2form_List(MStockInBillList po, IPublicDAO publicDAO)
			throws FindDataException {
		// Turns a detail row into a form: the amount becomes text through String.valueOf, so a
		// float 5 shows as '5.0'; prices are copied only when present, and the material's name and
		// unit are looked up.
		MStockInBillListActionForm form = new MStockInBillListActionForm();
		form.setAmount(String.valueOf(po.getAmount()));
		form.setInBillId(po.getInBillId());
		form.setListId(po.getListId());
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(publicDAO, po.getMaterielId()));
		if (po.getSumPrice() != null) {
			form.setSumPrice(po.getSumPrice().toString());
		}
		if (po.getUnitPrice() != null) {
			form.setUnitPrice(po.getUnitPrice().toString());
		}
		form.setAmount(String.valueOf(po.getAmount()));
		form.setUnit(ErpCommon.getMaterielUnit(form.getMaterielId(), publicDAO));
		return form;
	}

	// 获得主键编号的数据
	public Object getViewByKey(Object obj) throws FindDataException {
		// bussObj carries the bill id as a string.
		TransBean tb = (TransBean) obj;
		String key = (String) tb.getBussObj();
		IPublicDAO dao = this.createPublicDAO();

		dao.createSession();
		// The session is closed in finally so it is released even when a lookup throws.
		try {
		MStockInBill po = (MStockInBill) dao.findByKey(MStockInBill.class, key, false);
		MStockInBillActionForm form = po2form_inbill(po, dao);
		// isAuditMan tells the view whether the current user holds the StorageAuditMan role.
		form.setIsAuditMan(Common.isInRole("StorageAuditMan", tb.getUserId(), dao));
		// 仓库
		List storageList = ErpCommon.getStorageList(dao);
		// A '请选择' placeholder with value '0' is put at the front of each drop-down list.
		storageList.add(0, new LabelValueBean("请选择", "0"));
		form.setStorage_datadict(storageList);
		// 经手人
		List comboListBuyer = Common.getUsersByRoleName("buyer", dao);
		comboListBuyer.add(0, new LabelValueBean("请选择", "0"));
		form.setBuyer_datadict(comboListBuyer);
		MStockInBillDAO listDAO = new MStockInBillDAO();
		List poList = listDAO.getFormListByBillId(po.getBillId(), dao);

		List formList = new ArrayList();
		for (int i = 0; i < poList.size(); i++) {
			MStockInBillList temp = (MStockInBillList) poList.get(i);
			MStockInBillListActionForm lform = po2form_List(temp, dao);
			formList.add(lform);
		}
		// Returns a two-element array, the bill form first and the list of detail forms second;
		// toPrint relies on that order.
		return new Object[] { form, formList };
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * 添加数据
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean tb = (TransBean) obj;
		MStockInBillActionForm form = (MStockInBillActionForm) tb.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		// All writes below share one transaction: any exception rolls it back and is rethrown,
		// otherwise it commits after the loop.
		dao.beginTransaction();
		try {
		MStockInBill po = new MStockInBill();
		po = form2po_inbill(form, po);
		// A new bill starts with state '0', as opposed to the '1' that delByKey sets, and with
		// flow state pending submit.
		po.setState("0");
		po.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		po.setGlideNo(Common.createGlideNo(GLIDENO_NAME, dao));// 流水号
		// save returns the generated bill id, which every detail row stores as its inBillId.
		String billId = dao.save(po, false);// 获得主表Id
		String storageId = po.getStorageId();
		String[] detailListArray;// 明细表
		if (form.getDetailList() != null) {
			detailListArray = form.getDetailList();
			for (int i = 0; i < detailListArray.length; i++) {// 保存明细表

				// Each detail entry is a '#'-separated string of material id, unit price, amount,
				// sum price and an optional unit; for example 'M01#12.345#3#37.04' gives unit
				// price 12.35 (HALF_UP, two places), amount 3.0 and sum 37.04.
				String[] isTemp = detailListArray[i].split("#");
				MStockInBillList temp = new MStockInBillList();
				temp.setMaterielId(isTemp[0]);// 物资
				temp.setUnitPrice(new BigDecimal(isTemp[1]).setScale(2, BigDecimal.ROUND_HALF_UP));// 单价
				temp.setAmount(Float.parseFloat(isTemp[2]));// 数量
				temp.setSumPrice(new BigDecimal(isTemp[3]).setScale(2, BigDecimal.ROUND_HALF_UP));// 金额
				temp.setInBillId(billId);// 主表Id
				dao.save(temp, false);
				StockDTO stockDto = new StockDTO();
				stockDto.setAmount(temp.getAmount());// 数量
				stockDto.setStorageId(storageId);// 仓库Id
				stockDto.setGoodsId(temp.getMaterielId());// 物资Id
				stockDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));

				// split 会丢弃末尾的空串，单位为空时可能没有第5段
				if (isTemp.length > 4 && isTemp[4] != null && !isTemp[4].equals("")) {// 如果单位不为空存入stockdto
					stockDto.setUnit(isTemp[4]);// 设置单位
				}

				stockDto.setStockType("materiel");// 物资为materiel
				stockDto.setPrice(new BigDecimal(isTemp[1]).setScale(2, BigDecimal.ROUND_HALF_UP));// 单价

				// Average price and cost are updated with this row's amount and the unit price
				// rounded the same way as the stored one, before addStock changes the quantity.
				StockCommon.setAveragePriceAndCost(dao, temp.getMaterielId(), storageId,
						Float.parseFloat(isTemp[2]), new BigDecimal(isTemp[1]).setScale(2,
								BigDecimal.ROUND_HALF_UP));

				stockDto.setIsAdd("notAdd");
				StockCommon.addStock(stockDto, dao);
			}
		}
		} catch (Exception e) {
			dao.endTransaction(false);
			throw e;
		}
		dao.endTransaction(true);
		return null;
	}

	/**
	 * form -> po
	 */
	private MStockInBillList form2po_list(MStockInBillListActionForm form, MStockInBillList po) {
		// Blank or null amount and prices leave the entity's current values; prices are rounded
		// HALF_UP to two places, so '9.995' becomes 10.00.
		if (form.getAmount() != null && !form.getAmount().trim().equals("")) {
			po.setAmount(Float.parseFloat(form.getAmount()));
		}
		po.setMaterielId(form.getMaterielId());
		if (form.getSumPrice() != null && !form.getSumPrice().trim().equals("")) {
			po.setSumPrice(new BigDecimal(form.getSumPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		if (form.getUnitPrice() != null && !form.getUnitPrice().trim().equals("")) {
			po.setUnitPrice(new BigDecimal(form.getUnitPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		return po;
	}

	/**
	 * Copies header fields only: id, state, flow state and isAlready are left alone, so postUpdate
	 * keeps the stored ones. The two dates are parsed from text at minute and day precision.
	 */
	private MStockInBill form2po_inbill(MStockInBillActionForm form, MStockInBill po) throws Exception {
		po.setBuyer(form.getBuyer());
		po.setCheckMan(form.getCheckMan());
		po.setGlideNo(form.getGlideNo());
		po.setInputMan(form.getInputMan());
		po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));
		po.setProviderId(form.getProviderId());
		po.setRemark(form.getRemark());
		po.setStorageId(form.getStorageId());
		po.setTransactor(form.getTransactor());
		po.setInTime(Tools.stringToDate(form.getInTime()));
		return po;
	}

	/**
	 * 根据数据id删除数据(逻辑删除)
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException, AddDataException {
		// bussObj holds an array of bill ids; when it is null nothing happens and no transaction
		// is opened.
		TransBean tb = (TransBean) obj;
		MStockInBillDAO inBillDAO = new MStockInBillDAO();
		if (tb.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) tb.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				MStockInBill po = (MStockInBill) dao.findByKey(MStockInBill.class, keys[i], false);
				// State '1' is the logical-delete mark, and a bill already at '1' is skipped, so
				// deleting it twice does not reduce its stock twice.
				if ("1".equals(po.getState())) {
					continue;
				}
				po.setState("1");
				String storageId = po.getStorageId();
				// Each detail row's quantity is taken back out of the bill's storage and the
				// material's average price is recalculated; the detail rows themselves stay in
				// place.
				List detailList = inBillDAO.getFormListByBillId(po.getBillId(), dao);
				Iterator it = detailList.iterator();
				while (it.hasNext()) {
					MStockInBillList temp = (MStockInBillList) it.next();
					StockDTO stockDto = new StockDTO();
					stockDto.setAmount(temp.getAmount());
					stockDto.setGoodsId(temp.getMaterielId());
					stockDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
					stockDto.setUnit("del");// 设置认为是删除单的单位

					stockDto.setStorageId(storageId);
					stockDto.setStockType("materiel");
					stockDto.setPrice(temp.getUnitPrice());// 单价
					StockCommon.reduceStock(stockDto, dao);
					
					//重新计算均价
					StockCommon.setAveragePriceToDel(dao,temp.getMaterielId());
				}
			}
			// One commit covers every id in the array.
			dao.endTransaction(true);
		}
	}

	/**
	 * 修改数据
	 */
	public void postUpdate(Object obj) throws Exception {
		// 获得前台传过来的信息
		TransBean tb = (TransBean) obj;
		MStockInBillActionForm form = (MStockInBillActionForm) tb.getActionForm();
		IPublicDAO publicDAO = this.createPublicDAO();
		MStockInBillDAO mstockDAO = new MStockInBillDAO();

		// Everything from reversing the old stock to applying the new rows runs in this one
		// transaction, committed at the end.
		publicDAO.beginTransaction();

		// 从数据库中取出主表的数据
		MStockInBill po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, form.getBillId(), false);

		//回退库存
		String storageId = po.getStorageId(); //仓库Id
		// The old detail rows are read before anything changes; their stock is taken out of the
		// old storage, and when no new rows arrive they are put back into the bill's storage as it
		// stands after the edit.
		List detailList = mstockDAO.getFormListByBillId(po.getBillId(), publicDAO);
		Iterator csListItem = detailList.iterator();
		while (csListItem.hasNext()) {
			MStockInBillList temp2 = (MStockInBillList) csListItem.next();
			StockDTO stockDto = new StockDTO();
			stockDto.setAmount(temp2.getAmount());
			stockDto.setGoodsId(temp2.getMaterielId());
			stockDto.setConversion(ErpCommon.getConversionByMaterielId(temp2.getMaterielId(), publicDAO));
			stockDto.setStorageId(storageId);
			stockDto.setUnit("del");// 设置认为是删除单
			stockDto.setStockType("materiel");
			stockDto.setPrice(temp2.getUnitPrice());
			StockCommon.reduceStock(stockDto, publicDAO);
			
			//重新计算均价
			StockCommon.setAveragePriceToDel(publicDAO,temp2.getMaterielId());			
		}
		// 将表单数据填充到主表
		form2po_inbill(form, po);
		// 如果从前台传回的数据有明细表,将数据块删除,然后插入新数据
		if (tb.getBussObj() != null) {
			// When the request carries a list of detail forms, the stored rows are deleted and
			// replaced by new rows built from those forms.
			MStockInBillDAO listDao = new MStockInBillDAO();
			listDao.delExist(po.getBillId(), publicDAO);
			List list = (List) tb.getBussObj();
			for (int i = 0; i < list.size(); i++) {
				MStockInBillListActionForm listForm = (MStockInBillListActionForm) list.get(i);
				MStockInBillList temp = new MStockInBillList();
				temp = form2po_list(listForm, temp);
				temp.setInBillId(po.getBillId());
				publicDAO.save(temp, false);
			}
		}
		// storageId is read again because form2po_inbill may have moved the bill to another
		// storage, and stock is added there.
		storageId = po.getStorageId();

		// Each new row is added to stock with its amount parsed from text and its unit price
		// rounded HALF_UP to two places, updating average price and cost before addStock.
		if (tb.getBussObj() != null) {// 判断是否有数据传回来
			List list = (List) tb.getBussObj();
			Iterator it = list.iterator();
			while (it.hasNext()) {
				MStockInBillListActionForm temp = (MStockInBillListActionForm) it.next();
				StockDTO stockDto = new StockDTO();// 将前台传从来的数据存到stockDto
				stockDto.setAmount(Float.parseFloat(temp.getAmount()));
				stockDto.setStorageId(storageId);
				stockDto.setGoodsId(temp.getMaterielId());
				stockDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), publicDAO));
				if (temp.getUnit() != null && !temp.getUnit().equals("")) {// 如果单位不为空存入stockdto
					stockDto.setUnit(temp.getUnit());// 设置单位
				}
				stockDto.setStockType("materiel");// 物资为materiel
				stockDto.setPrice(new BigDecimal(temp.getUnitPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));// 单价

				StockCommon.setAveragePriceAndCost(publicDAO, temp.getMaterielId(),
						storageId, Float.parseFloat(temp.getAmount()), new BigDecimal(temp
								.getUnitPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));// 修改均价

				stockDto.setIsAdd("noAdd");
				StockCommon.addStock(stockDto, publicDAO);
			}
		} else {// 明细未变，原明细重新入到单据现在的仓库
			// With unchanged details the reversed rows are added back with their stored amounts
			// and prices, so a storage change moves the stock: 10 units taken out of storage A
			// above are added to storage B here.
			Iterator it = detailList.iterator();
			while (it.hasNext()) {
				MStockInBillList temp = (MStockInBillList) it.next();
				StockDTO stockDto = new StockDTO();
				stockDto.setAmount(temp.getAmount());
				stockDto.setStorageId(storageId);
				stockDto.setGoodsId(temp.getMaterielId());
				stockDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), publicDAO));
				stockDto.setStockType("materiel");
				stockDto.setPrice(temp.getUnitPrice());
				StockCommon.setAveragePriceAndCost(publicDAO, temp.getMaterielId(),
						storageId, temp.getAmount(), temp.getUnitPrice());
				stockDto.setIsAdd("noAdd");
				StockCommon.addStock(stockDto, publicDAO);
			}
		}
		publicDAO.endTransaction(true);
	}

	/**
	 * 查询
	 */
	public Object postFind(TransBean tb) throws FindDataException, ClassNotFoundException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// reInit prepares the DAO from the TransBean before findCutPage runs the string form of
		// bussObj as its query.
		dao.reInit(tb);
		CutPageBean cpb = dao.findCutPage(tb.getBussObj().toString(), false);
		List formList = new ArrayList();
		// Rows are converted with the same po2form_inbill as getLstByKey before the session
		// closes.
		for (int i = 0; i < cpb.getBussDataList().size(); i++) {
			MStockInBill po = (MStockInBill) cpb.getBussDataList().get(i);
			MStockInBillActionForm form = po2form_inbill(po, dao);
			formList.add(form);
		}
		dao.closeSession();
		cpb.setBussDataList(formList);
		return cpb;
	}

	/**
	 * 打印
	 */
	public Object toPrint(Object obj) throws FindDataException, Exception {
		// Reuses getViewByKey and keeps only the bill form, dropping the detail list.
		Object[] po = (Object[]) this.getViewByKey(obj);
		return po[0];
	}

	/**
	 * 新增
	 */
	public Object toAdd(TransBean tb) throws FindDataException {
		// Prepares a blank form for a new bill: drop-down lists, the current user as input man and
		// transactor, the current time, today's in date and the default auditor.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MStockInBillActionForm form = new MStockInBillActionForm();
		List storage_datadict = ErpCommon.getStorageList(dao);
		storage_datadict.add(0, new LabelValueBean("请选择", "0"));
		form.setStorage_datadict(storage_datadict);
		List comboListBuyer = Common.getUsersByRoleName("buyer", dao);
		comboListBuyer.add(0, new LabelValueBean("请选择", "0"));
		form.setBuyer_datadict(comboListBuyer);
		form.setInputMan(tb.getUserId());
		String inputMan = Common.getUserNameByUserId(tb.getUserId(), dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());
		form.setTransactor(tb.getUserId());
		form.setTransactorStr(inputMan);
		// getAuditer returns a pair with the display name at index 0 and the user id at index 1.
		String[] temp = FlowCommon.getAuditer(dao, AUDITNAME);
		form.setAuditMan(temp[1]);
		form.setAuditManStr(temp[0]);
		form.setInTime(Tools.getNowDate());
		dao.closeSession();
		return form;
	}

	/**
	 * 修改
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * 查询
	 */
	public Object toFind() throws FindDataException {
		return new MStockInBillActionForm();
	}

	public Object detailToAdd(TransBean tb) {
		return new MStockInBillListActionForm();
	}

	public boolean submitAudit(TransBean transBean) throws FindDataException, AddDataException {
		// Moves the bill to waiting-for-audit and files a submit request through FlowCommon, both
		// committed together.
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.beginTransaction();
		// 取出当前单据
		MStockInBill po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, transBean.getBussObj()
				.toString(), false);
		po.setFlowState(ErpConstant.FLOWSTATE_WAITAUDIT);// 流程状态修改为提交
		// 封装流程业务需要的实体
		FlowSubmitDTO dto = new FlowSubmitDTO();
		dto.setAuditName(AUDITNAME);
		dto.setSubmitUserId(transBean.getUserId());
		dto.setAuditId(transBean.getBussObj().toString());
		dto.setGlideNo(po.getGlideNo());
		// The request is addressed to the audit man stored on the bill, not to the submitter.
		dto.setUserId(po.getAuditMan());
		FlowCommon.sumbitAudit(publicDAO, dto);
		publicDAO.endTransaction(true);
		return true;
	}

	public boolean applyEdit(TransBean transBean) throws FindDataException {
		// Works like submitAudit but moves the bill to waiting-for-edit and files an edit request
		// through FlowCommon.applyEdit.
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.beginTransaction();
		// 取出当前单据
		MStockInBill po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, transBean.getBussObj()
				.toString(), false);
		po.setFlowState(ErpConstant.FLOWSTATE_WAITEDIT);// 流程状态修改为申请修改中
		// 封装流程业务需要的实体
		FlowSubmitDTO dto = new FlowSubmitDTO();
		dto.setAuditName(AUDITNAME);
		dto.setSubmitUserId(transBean.getUserId());
		dto.setAuditId(transBean.getBussObj().toString());
		dto.setGlideNo(po.getGlideNo());
		dto.setUserId(po.getAuditMan());
		FlowCommon.applyEdit(publicDAO, dto);
		publicDAO.endTransaction(true);
		return true;
	}

	/**
	 * 审核通过时 修改业务单据的状态 增加库存
	 */
	protected void afterPass(String auditId, TransBean tb, IPublicDAO publicDAO)
			throws FindDataException, AddDataException {

		// Runs on the caller's DAO and neither begins nor ends a transaction, so committing is
		// left to the caller.
		MStockInBill po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, auditId, false);
		po.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);// 流程状态为通过

		// isAlready '1' records that this pass added stock; afterAgreeEdit checks it before taking
		// stock back.
		po.setIsAlready("1"); // 设置增加库存

		// 增加库存
		String storageId = po.getStorageId();
		MStockInBillDAO dao1 = new MStockInBillDAO();

		List csList = dao1.getFormListByBillId(po.getBillId(), publicDAO);
		Iterator csListItem = csList.iterator();
		while (csListItem.hasNext()) {
			MStockInBillList temp = (MStockInBillList) csListItem.next();

			// Only amount, material, storage and stock type are set here; no price, unit or
			// conversion is passed.
			StockDTO stockDto = new StockDTO();
			stockDto.setAmount(temp.getAmount());
			stockDto.setGoodsId(temp.getMaterielId());
			stockDto.setStorageId(storageId);
			stockDto.setStockType("materiel");

			// 修改库存
			StockCommon.addStock(stockDto, publicDAO);
		}
	}

	/**
	 * 审核同意申请修改时, 减少库存
	 */
	protected void afterAgreeEdit(String auditId, IPublicDAO publicDAO) throws FindDataException,
			AddDataException {
		// 修改当前单据的状态
		MStockInBill po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, auditId, false);
		// The bill goes back to pending submit so it can be edited and submitted again.
		po.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);// 流程状态为新建
		// Stock is reduced only when afterPass added it, and isAlready is then reset to '0' so a
		// later agreed edit does not reduce it again.
		if (po.getIsAlready().equals("1")) {
			// 得到仓库编号
			String storageId = po.getStorageId();
			// 减少库存
			MStockInBillDAO dao1 = new MStockInBillDAO();
			List csList = dao1.getFormListByBillId(po.getBillId(), publicDAO);
			Iterator csListItem = csList.iterator();
			while (csListItem.hasNext()) {
				MStockInBillList temp = (MStockInBillList) csListItem.next();
				StockDTO stockDto = new StockDTO();
				stockDto.setAmount(temp.getAmount());
				stockDto.setGoodsId(temp.getMaterielId());
				stockDto.setStorageId(storageId);
				stockDto.setStockType("materiel");
				StockCommon.reduceStock(stockDto, publicDAO);
			}
			po.setIsAlready("0");
		}

	}

	/**
	 * 审核不通过时 修改业务单据的状态
	 */
	protected void afterRefuse(String auditId, TransBean tb, IPublicDAO publicDAO)
			throws FindDataException {
		// Only the flow state changes; no stock is moved.
		MStockInBill po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, auditId, false);
		po.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);
	}

	/**
	 * 审核不同意申请修改时修改业务单据的状态
	 */
	protected void afterDissentEdit(String auditId, IPublicDAO publicDAO) throws FindDataException {
		// Like afterRefuse, this sets only the flow state.
		MStockInBill po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, auditId, false);
		po.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);// 流程状态不同意
	}

	/**
	 * 审核打回时修改业务单据的状态
	 */
	protected void afterRollback(String auditId, TransBean tb, IPublicDAO publicDAO)
			throws FindDataException {
		// Rollback likewise changes only the flow state.
		MStockInBill po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, auditId, false);
		po.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);// 流程状态为打回
	}

	public String getFlowStateName(String flowState) {
		// Flow state codes are turned into display names by FlowCommon.
		return FlowCommon.getFlowStateName(flowState);
	}

	

	@Override
	public void doAudit(TransBean tb) {
		// 设置单据级别流程状态
		String key = (String) tb.getBussObj();
		// Loads the bill in its own transaction; if the lookup fails, the transaction is rolled
		// back and the method returns with nothing changed.
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.beginTransaction();
		MStockInBill po = null;
		try {
			po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, key, false);
		} catch (FindDataException e) {
			publicDAO.endTransaction(false);
			e.printStackTrace();
			return;
		}
		// Flow state is set to the literal '1' and the current user is recorded as audit man.
		po.setFlowState("1");// 流程状态修改为提交
		po.setAuditMan(tb.getUserId());
		publicDAO.endTransaction(true);

	}

	/**
	 * Reverses doAudit: flow state goes back to '0' and the audit man is cleared.
	 */
	public void doUnAudit(TransBean tb) {
		String key = (String) tb.getBussObj();
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.beginTransaction();
		MStockInBill po = null;
		try {
			po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, key, false);
		} catch (FindDataException e) {
			publicDAO.endTransaction(false);
			e.printStackTrace();
			return;
		}
		po.setFlowState("0");// 流程状态为新建
		po.setAuditMan(null);
		publicDAO.endTransaction(true);
	}
	
	public String getShowMore(String billId) throws FindDataException {
		// Builds an XML summary of a bill: one materiel element per detail row with name, amount,
		// unit price, unit name and subtotal, then a billMoney element holding the sum of the
		// subtotals.
		StringBuffer sb = new StringBuffer("<?xml version='1.0' encoding='GBK'?><showMore>");
		IPublicDAO publicDAO = this.createPublicDAO();
		MStockInBillDAO dao = new MStockInBillDAO();
		publicDAO.createSession();
		MStockInBill po = (MStockInBill) publicDAO.findByKey(MStockInBill.class, billId, false);
		List detailList = dao.getFormListByBillId(billId, publicDAO);
		BigDecimal allPrice=new BigDecimal(0);
		for (int k = 0; k < detailList.size(); k++) {
			MStockInBillList detail=(MStockInBillList)detailList.get(k);
			// Each row loads its material to get the name and unit code, and the unit code is
			// resolved to its dictionary name.
			BaseMateriel materiel=(BaseMateriel)publicDAO.findByKey(BaseMateriel.class,detail.getMaterielId(),false);
			sb.append("<materiel ")
				.append("materielName='")
				.append(escapeXml(materiel.getMaterielName()))
				.append("' amount='")
				.append(Tools.deleteZero(detail.getAmount()))
				.append("' unitPrice='")
				.append(detail.getUnitPrice())
				.append("' unit='")
				.append(escapeXml(Common.getDictNameByCode("unit", materiel.getUnit(), publicDAO)))
				.append("' subTotal='")
				.append(detail.getSumPrice())
				.append("'>")
				.append("</materiel>");
			// Subtotals are summed exactly with BigDecimal, so 12.50 + 7.25 gives 19.75.
			allPrice=allPrice.add(detail.getSumPrice());
		}
		// The total is rounded HALF_DOWN to two places; subtotals stored at two places already
		// give a two-place sum, so the rounding changes nothing for them.
		sb.append("<billMoney value='").append(allPrice.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString()).append("' >").append("</billMoney>");
		publicDAO.closeSession();
		sb.append("</showMore>");
		return sb.toString();
	}

	// 转义属性值中的 XML 特殊字符
	private static String escapeXml(String value) {
		// Null stays null, and StringBuffer.append then writes the text 'null'.
		if (value == null) {
			return null;
		}
		// '&' is replaced first so the ampersands produced by the later replacements are not
		// escaped again: "A<B" becomes "A&lt;B", not "A&amp;lt;B".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}
}
