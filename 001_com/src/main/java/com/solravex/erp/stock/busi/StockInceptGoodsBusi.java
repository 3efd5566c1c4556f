/*
 * Handles goods receipt against purchase bills. A receipt master (StockInceptGoods) holds
 * per-materiel lines with ordered, received and stored amounts. postAdd records a receipt log and
 * adds its amounts to those lines, and delByKey removes logs and subtracts them again; both then
 * call updateInceptState to reset the master state to "0", "1" or "2". inStorage previews, and
 * postInStorage creates, a stock-in bill holding the received but not yet stored quantity of each
 * line, priced from the purchase apply bill, and updates stock. Each public method opens its own
 * IPublicDAO session or transaction, and the po-to-form helpers rely on that dao still being open.
 */
package com.solravex.erp.stock.busi;

import com.solravex.erp.mstock.actionform.MStockInBillActionForm;
import com.solravex.erp.mstock.actionform.MStockInBillListActionForm;
import com.solravex.erp.mstock.po.MStockInBill;
import com.solravex.erp.mstock.po.MStockInBillList;
import com.solravex.erp.stock.actionform.StockInceptGoodsActionForm;
import com.solravex.erp.stock.actionform.StockInceptGoodsListActionForm;
import com.solravex.erp.stock.actionform.StockInceptLogActionForm;
import com.solravex.erp.stock.actionform.StockInceptLogListActionForm;
import com.solravex.erp.stock.dao.StockApplyBillDAO;
import com.solravex.erp.stock.dao.StockInceptGoodsDAO;
import com.solravex.erp.stock.po.StockApplyBill;
import com.solravex.erp.stock.po.StockApplyBillList;
import com.solravex.erp.stock.po.StockInceptGoods;
import com.solravex.erp.stock.po.StockInceptGoodsList;
import com.solravex.erp.stock.po.StockInceptLog;
import com.solravex.erp.stock.po.StockInceptLogList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.FlowCommon;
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
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class StockInceptGoodsBusi extends BusiImpl {
    /**
     * Returns one page of receipt masters as action forms, filtered by state group: filter type
     * "0" selects states 0 and 1, and any other value selects state 2.
     */
    public Object getLstByKey(Object obj) throws FindDataException {
	TransBean transBean = (TransBean) obj;
	String filterType = (String) transBean.getBussObj();
	String filter = null;
	// A missing filter type is treated as "0", so by default only unfinished receipts are listed.
	if (filterType == null) {
	    filterType = "0";
	}
	// 如果为0,表示请求所有未处理和正在处理的合格物品验收单，为1的话，表示请求所有收货完毕的收货单
	if (filterType.equals("0")) {
	    filter = "('0','1')";
	} else {
	    filter = "('2')";
	}
	StockInceptGoodsDAO inceptDao = new StockInceptGoodsDAO();
	IPublicDAO dao = createPublicDAO();
	dao.createSession();
	CutPageBean cutPage = null;
	// The sort flag on transBean only chooses which DAO query builds the page; both get the same
	// state filter.
	if (!transBean.isSort()) {
	    cutPage = inceptDao.getAllLst(transBean, filter, dao);
	} else {
	    cutPage = inceptDao.getSortLst(transBean, filter, dao);
	}
	List<StockInceptGoodsActionForm> formList = new ArrayList<StockInceptGoodsActionForm>();
	// Conversion happens before closeSession because po2form_bill looks up provider and user names
	// through dao.
	for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
	    StockInceptGoodsActionForm form = po2form_bill((StockInceptGoods) cutPage.getBussDataList().get(i), dao);
	    formList.add(form);
	}
	dao.closeSession();
	cutPage.setBussDataList(formList);
	return cutPage;
    }

    // 采购接单
    private StockInceptGoodsActionForm po2form_bill(StockInceptGoods po, IPublicDAO dao) throws FindDataException {
	// Copies the master fields and resolves the state label, provider full name and buyer name
	// through the open dao.
	StockInceptGoodsActionForm form = new StockInceptGoodsActionForm();
	form.setInceptState(po.getInceptState());
	// getStateName calls equals on the state, so a null state throws here, and a code outside 0 to
	// 2 gives a null label.
	form.setInceptStateStr(getStateName(po.getInceptState()));
	form.setApplyBillId(po.getApplyBillId());
	form.setApplyGlideNo(po.getApplyGlideNo());
	form.setBillName(po.getBillName());
	form.setInceptId(po.getInceptId());
	// Input time keeps minutes while order time is cut to the day.
	form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
	form.setOrderTime(Tools.changeDateFormatDay(po.getOrderTime()));
	form.setProviderId(po.getProviderId());
	form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, po.getProviderId()));
	form.setStockMan(po.getStockMan());
	form.setStockManStr(Common.getUserNameByUserId(po.getStockMan(), dao));
	return form;
    }

    // 物品集合
    private StockInceptGoodsListActionForm po2form_List(StockInceptGoodsList po, IPublicDAO dao) throws FindDataException {
	// Builds one goods line form; the materiel number, name and unit are each looked up through
	// dao, so the session must be open.
	StockInceptGoodsListActionForm form = new StockInceptGoodsListActionForm();
	form.setListId(po.getListId());
	form.setAmount(String.valueOf(po.getAmount()));
	form.setInceptAmount(String.valueOf(po.getInceptAmount()));
	form.setInceptId(po.getInceptId());
	form.setMaterielId(po.getMaterielId());
	form.setMaterielGlideNo(ErpCommon.getMaterileGlideNoByMaterielId(po.getMaterielId(), dao));
	form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, po.getMaterielId()));
	form.setUnit(ErpCommon.getMaterielUnit(po.getMaterielId(), dao));
	// Need amount is what is still to be received: ordered 10 with 4 received gives a need of 6.
	form.setNeedAmount(String.valueOf(po.getAmount() - po.getInceptAmount()));
	return form;
    }

    /**
     * Loads one receipt master by primary key and attaches all of its goods lines as forms before
     * closing the session.
     */
    public Object getViewByKey(Object obj) throws FindDataException {
	TransBean transBean = (TransBean) obj;
	String key = (String) transBean.getBussObj();
	IPublicDAO dao = createPublicDAO();
	dao.createSession();
	StockInceptGoods bill = (StockInceptGoods) dao.findByKey(StockInceptGoods.class, key, false);
	StockInceptGoodsActionForm billActionForm = po2form_bill(bill, dao);
	List<?> poList = new StockInceptGoodsDAO().getFormListByBillId(bill.getInceptId(), dao);
	List<StockInceptGoodsListActionForm> goodsList = new ArrayList<StockInceptGoodsListActionForm>();
	for (int i = 0; i < poList.size(); i++) {
	    StockInceptGoodsList temp = (StockInceptGoodsList) poList.get(i);
	    StockInceptGoodsListActionForm form = po2form_List(temp, dao);
	    goodsList.add(form);
	}

	// The goods lines are attached to the master form, so callers get header and lines in one
	// object.
	billActionForm.setGoodsList(goodsList);
	dao.closeSession();
	return billActionForm;
    }

    /**
     * 收货操作，每次收货操作都有一个收货单
     */
    public Object postAdd(Object obj) throws Exception {
	// Records one receipt log and its detail lines, adds each detail amount to the matching master
	// line, then recomputes the master state, all in one transaction.
	TransBean transBean = (TransBean) obj;

	StockInceptLogActionForm form = (StockInceptLogActionForm) transBean.getActionForm();
	List<?> logList = form.getLogList(); // 本收货单下面的物资集合

	// 物品总收货单
	StockInceptGoodsDAO inceptDao = new StockInceptGoodsDAO();

	// The log header comes straight from the form; inceptTime is parsed from the form's string.
	StockInceptLog log = new StockInceptLog();
	log.setInceptId(form.getInceptId());
	log.setInceptMan(form.getInceptMan());
	log.setInceptTime(Tools.stringToDate(form.getInceptTime()));
	log.setProviderDelegate(form.getProviderDelegate());

	IPublicDAO dao = createPublicDAO();
	dao.beginTransaction();
	try {
	// The log is saved first because its generated id is the foreign key set on each detail line
	// below.
	String logId = dao.save(log, false);
	for (int i = 0; i < logList.size(); i++) {
	    StockInceptLogListActionForm logListForm = (StockInceptLogListActionForm) logList.get(i);
	    // Lines with no amount or exactly "0" (spaces allowed) are skipped. "0.0" is not skipped,
	    // and a non-numeric amount throws, which rolls the transaction back.
	    if (logListForm.getAmount() == null || logListForm.getAmount().trim().equals("0")) {
		continue;
	    }
	    StockInceptLogList temp = new StockInceptLogList();
	    if (logListForm.getAmount() != null) {
		temp.setAmount(Float.parseFloat(logListForm.getAmount()));
	    }
	    // Every new detail line is saved with isInBill set to "0".
	    temp.setIsInBill("0");
	    temp.setLogId(logId);
	    temp.setMaterielId(logListForm.getMaterielId());
	    dao.save(temp, false);
	    // 重新设置收货总单的物品列表
	    StockInceptGoodsList goodsList = inceptDao.getGoodsListByInceptIdAndMaterielId(log.getInceptId(), temp
		    .getMaterielId(), dao);
	    // If the master has no line for this materiel, the detail is still saved but no received
	    // total changes.
	    if (goodsList != null) {
		// Received amounts accumulate across logs: 3 already received plus 5 in this log gives 8.
		goodsList.setInceptAmount(goodsList.getInceptAmount() + temp.getAmount());
	    }
	}
	// 重新设置收货总单的收货状态
	updateInceptState(log.getInceptId(), dao);
	} catch (Exception e) {
	    // Any failure, including a non-numeric amount, rolls back the log and all its details
	    // before rethrowing.
	    dao.endTransaction(false);
	    throw e;
	}
	// Commit happens only after the state is recomputed, so the new amounts and the new state are
	// stored together.
	dao.endTransaction(true);
	return null;
    }

    /**
     * 设置收货总单的收货状态
     */
    public void updateInceptState(String inceptId, IPublicDAO dao) throws FindDataException {
	// Sorts each goods line into fully received, partly received or not received, then sets the
	// master state from the mix; it only changes the loaded entity and saves nothing itself.
	StockInceptGoods incept = (StockInceptGoods) dao.findByKey(StockInceptGoods.class, inceptId, false); // 物品收货总单
	List<?> goodsList = new StockInceptGoodsDAO().getFormListByBillId(inceptId, dao); // 本收货单下面对应的物品列表
	boolean success = false; // 全部收完了
	boolean beginIncept = false; // 部分收货
	boolean nullIncept = false; // 全部没收

	for (int i = 0; i < goodsList.size(); i++) {
	    StockInceptGoodsList temp = (StockInceptGoodsList) goodsList.get(i);
	    // Full receipt needs exact float equality between received and ordered; a line received
	    // beyond its order falls into the partly received branch.
	    if (temp.getInceptAmount() == temp.getAmount()) {
		success = true;
	    } else if (temp.getInceptAmount() > 0) {
		beginIncept = true;
	    } else if (temp.getInceptAmount() == 0) {
		nullIncept = true;
	    }
	}
	// Any partly received line, or a mix of full and empty lines, gives "1"; only full lines give
	// "2"; only empty lines give "0". With ordered 10 and 5 and received 10 and 0, the result is
	// "1". An empty goods list sets no flag and leaves the state unchanged.
	if (beginIncept || (success && nullIncept)) {
	    incept.setInceptState("1");
	} else if (success == true && beginIncept == false && nullIncept == false) {
	    incept.setInceptState("2");
	} else if (success == false && beginIncept == false && nullIncept == true) {
	    incept.setInceptState("0");
	}
    }

    /**
     * 删除退货单，退货时减少物品收货总单下面的物品收货数量
     */
    public void delByKey(Object obj) throws DeleteDataException, FindDataException {
	// Deletes receipt logs by id, subtracts each log's detail amounts from the master lines,
	// deletes details and logs, then recomputes one master state in a single transaction; a null
	// business object does nothing.
	TransBean transBean = (TransBean) obj;
	if (transBean.getBussObj() != null) {
	    String[] keys = (String[]) transBean.getBussObj();
	    // The subtractions use each log's own inceptId, but the state is recomputed only for this
	    // separately passed inceptId.
	    String inceptId = (String) transBean.getBussObj("inceptId");
	    IPublicDAO dao = createPublicDAO();
	    dao.beginTransaction();
	    StockInceptGoodsDAO inceptDao = new StockInceptGoodsDAO();

	    for (int i = 0; i < keys.length; i++) {
		StockInceptLog log = (StockInceptLog) dao.findByKey(StockInceptLog.class, keys[i], false); // 收货单
		List<?> logDetailList = inceptDao.getLogDetailList(log.getLogId(), dao);
		// Mirrors postAdd: received 8 minus a deleted detail of 5 leaves 3.
		for (int k = 0; k < logDetailList.size(); k++) {
		    StockInceptLogList singleLog = ((StockInceptLogList) logDetailList.get(k));
		    StockInceptGoodsList singleGoods = inceptDao.getGoodsListByInceptIdAndMaterielId(log.getInceptId(), singleLog
			    .getMaterielId(), dao);
		    // A materiel with no master line is skipped, but its detail is still deleted below.
		    if (singleGoods != null) {
			singleGoods.setInceptAmount(singleGoods.getInceptAmount() - singleLog.getAmount());
		    }
		}

		// 删除单据下面的物品信息
		for (int k = 0; k < logDetailList.size(); k++) {
		    // Details are deleted before their log header, using the same list fetched for the
		    // subtraction.
		    StockInceptLogList singleLog = ((StockInceptLogList) logDetailList.get(k));
		    dao.delete(singleLog, false);
		}
		dao.delete(log, false);
	    }
	    // 重新设置收货总单的收货状态
	    updateInceptState(inceptId, dao);
	    // Commit follows the state recomputation, so the amounts and the state change together.
	    dao.endTransaction(true);
	}
    }

    public void postUpdate(Object obj) throws Exception {

    }

    /**
     * Runs a paged search whose query is the string form of the business object, after reInit
     * applies transBean to the DAO, and converts each row to a form.
     */
    public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
	IPublicDAO publicDAO = createPublicDAO();
	publicDAO.createSession();
	publicDAO.reInit(transBean);
	CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
	List<StockInceptGoodsActionForm> formList = new ArrayList<StockInceptGoodsActionForm>();
	for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
	    // Rows are cast to StockInceptGoods, so the query must return receipt masters.
	    StockInceptGoodsActionForm form = po2form_bill((StockInceptGoods) cutPage.getBussDataList().get(i), publicDAO);
	    formList.add(form);
	}
	publicDAO.closeSession();
	cutPage.setBussDataList(formList);
	return cutPage;
    }

    public Object toPrint(Object obj) throws FindDataException, Exception {
	// Printing shows the same master and lines as the view page.
	return getViewByKey(obj);
    }

    public Object toAdd(TransBean transBean) throws FindDataException {
	return null;
    }

    public Object toUpdate(Object obj) throws FindDataException {
	return null;
    }

    /**
     * Prepares the search form with a buyer choice list built from users in the "buyer" role.
     */
    public Object toFind() throws FindDataException {
	IPublicDAO dao = createPublicDAO();
	dao.createSession();

	StockInceptGoodsActionForm form = new StockInceptGoodsActionForm();
	List<LabelValueBean> stockManList = Common.getUsersByRoleName("buyer", dao);

	dao.closeSession();
	// The placeholder with value "0" is put at index 0 after the session closes, since it only
	// changes the in-memory list.
	stockManList.add(0, new LabelValueBean("请选择", "0"));
	form.setStockMan_datadict(stockManList);
	return form;
    }

    // 获取某个收货物品总单下面的所有收货单信息
    public List<StockInceptLogActionForm> doDetailList(TransBean transBean) throws FindDataException {
	// Lists all receipt logs of one master, given its id, with the receiver name resolved and the
	// time cut to the day.
	String inceptId = (String) transBean.getBussObj();
	IPublicDAO dao = createPublicDAO();
	dao.createSession();

	List<?> logList = new StockInceptGoodsDAO().getInceptLogList(inceptId, dao);
	List<StockInceptLogActionForm> formList = new ArrayList<StockInceptLogActionForm>();
	for (int i = 0; i < logList.size(); i++) {
	    StockInceptLog log = (StockInceptLog) logList.get(i);
	    StockInceptLogActionForm form = new StockInceptLogActionForm();
	    form.setInceptId(log.getInceptId());
	    form.setInceptMan(log.getInceptMan());
	    form.setInceptManStr(Common.getUserNameByUserId(log.getInceptMan(), dao));
	    form.setInceptTime(Tools.changeDateFormatDay(log.getInceptTime()));
	    form.setLogId(log.getLogId());
	    form.setProviderDelegate(log.getProviderDelegate());
	    formList.add(form);
	}
	dao.closeSession();
	return formList;
    }

    // 获取某个收货单下面的物品信息
    public List<StockInceptLogListActionForm> doLogDetailList(TransBean transBean) throws FindDataException {
	// Lists the detail lines of one receipt log, given its id, adding materiel number, name and
	// unit looked up through the open session.
	String logId = (String) transBean.getBussObj();
	IPublicDAO dao = createPublicDAO();
	dao.createSession();

	List<?> detailList = new StockInceptGoodsDAO().getLogDetailList(logId, dao);
	List<StockInceptLogListActionForm> formList = new ArrayList<StockInceptLogListActionForm>();
	for (int i = 0; i < detailList.size(); i++) {
	    StockInceptLogList detail = (StockInceptLogList) detailList.get(i);
	    StockInceptLogListActionForm form = new StockInceptLogListActionForm();
	    form.setAmount(String.valueOf(detail.getAmount()));
	    form.setListId(detail.getListId());
	    form.setLogId(detail.getLogId());
	    form.setMaterielId(detail.getMaterielId());
	    form.setMaterielGlideNo(ErpCommon.getMaterileGlideNoByMaterielId(detail.getMaterielId(), dao));
	    form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, detail.getMaterielId()));
	    form.setUnit(ErpCommon.getMaterielUnit(detail.getMaterielId(), dao));
	    formList.add(form);
	}
	dao.closeSession();
	return formList;
    }

    public Object detailToAdd(TransBean transBean) throws FindDataException {
	// Reuses getViewByKey, which opens and closes its own session, then replaces input time and
	// buyer with today and the current user for a new entry.
	StockInceptGoodsActionForm form = (StockInceptGoodsActionForm) getViewByKey(transBean);
	form.setInputTime(Tools.getNowDate());
	form.setStockMan(transBean.getUserId());
	IPublicDAO dao = createPublicDAO();
	// A second short session is opened only to resolve the current user's name.
	dao.createSession();
	form.setStockManStr(Common.getUserNameByUserId(form.getStockMan(), dao));
	dao.closeSession();
	return form;
    }

    public Object detailToUpdate(TransBean transBean) throws FindDataException {
	return null;
    }

    public String getStateName(String state) {
	// Maps state codes "0", "1" and "2" to not received, receiving and received labels.
	if (state.equals("0")) {
	    return "未收货";
	}
	if (state.equals("1")) {
	    return "正在收货";
	}
	if (state.equals("2")) {
	    return "已收货";
	}
	// Any other code gives null, which callers store as the label.
	return null;
    }

    /**
     * 把采购接收的物品加入入库单
     */
    public Object[] inStorage(TransBean transBean) throws FindDataException {
	// 此时的obj是收货总单Id
	String inceptId = (String) transBean.getBussObj();
	// Builds a pre-filled stock-in bill form for one receipt master and returns it with the master
	// id and the apply bill id.
	MStockInBillActionForm inBillForm = new MStockInBillActionForm();

	IPublicDAO dao = createPublicDAO();
	dao.createSession();

	StockInceptGoods incept = (StockInceptGoods) dao.findByKey(StockInceptGoods.class, inceptId, false);
	// The purchase apply bill linked to the master supplies the unit prices below.
	StockApplyBill applyBill = (StockApplyBill) dao.findByKey(StockApplyBill.class, incept.getApplyBillId(), false);

	inBillForm.setBuyer(incept.getStockMan());
	inBillForm.setBuyerStr(Common.getUserNameByUserId(incept.getStockMan(), dao));
	inBillForm.setProviderId(incept.getProviderId());
	inBillForm.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, incept.getProviderId()));
	inBillForm.setRemark("采购单合格品入库");
	// The transactor defaults to the user making the request.
	inBillForm.setTransactor(transBean.getUserId());
	inBillForm.setTransactorStr(Common.getUserNameByUserId(transBean.getUserId(), dao));
	List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
	// Both choice lists get a placeholder with value "0" at index 0.
	storageList.add(0, new LabelValueBean("请选择", "0"));
	inBillForm.setStorage_datadict(storageList);
	List<LabelValueBean> storageManList = Common.getUsersByRoleName("storageMan", dao);
	storageManList.add(0, new LabelValueBean("请选择", "0"));
	inBillForm.setStorageMan_datadict(storageManList);

	// 把所用已经收货了的物品全部加入列表，默认数量为可以入库数量
	List<?> goodsList = new StockInceptGoodsDAO().getFormListByBillId(inceptId, dao);
	List<?> applyList = new StockApplyBillDAO().getFormListByBillId(applyBill.getBillId(), dao);
	List<MStockInBillListActionForm> inBillList = new ArrayList<MStockInBillListActionForm>();
	for (int i = 0; i < goodsList.size(); i++) {
	    StockInceptGoodsList goods = (StockInceptGoodsList) goodsList.get(i);
	    MStockInBillListActionForm temp = new MStockInBillListActionForm();

	    // Only quantity received but not yet stored is offered: received 8 with 5 stored gives 3;
	    // a line at zero or below is left out.
	    float canAmount = goods.getInceptAmount() - goods.getInStorageAmount();
	    if (canAmount <= 0) {
		continue;
	    }
	    temp.setAmount(String.valueOf(canAmount));
	    temp.setMaterielId(goods.getMaterielId());
	    temp.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, goods.getMaterielId()));
	    temp.setMaterielGlideNo(ErpCommon.getMaterileGlideNoByMaterielId(goods.getMaterielId(), dao));
	    temp.setUnit(ErpCommon.getMaterielUnit(goods.getMaterielId(), dao));
	    // 设置单价和金额
	    for (int k = 0; k < applyList.size(); k++) {
		// When more than one apply line has the same materiel, the last one sets the price; a
		// missing price becomes "0".
		StockApplyBillList applyTemp = (StockApplyBillList) applyList.get(k);
		if (applyTemp.getMaterielId().equals(goods.getMaterielId())) {
		    if (applyTemp.getUnitPrice() != null) {
			temp.setUnitPrice(applyTemp.getUnitPrice().toString());
		    } else { // 采购时没填写单价
			temp.setUnitPrice("0");
		    }
		}
	    }
	    // Amount times price, rounded to two places half down: 3 at 2.375 is 7.125, which becomes
	    // 7.12.
	    temp.setSumPrice(new BigDecimal(Double.parseDouble(temp.getAmount()) * Double.parseDouble(temp.getUnitPrice()))
		    .setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
	    inBillList.add(temp);
	}
	inBillForm.setFormList(inBillList);
	dao.closeSession();

	// The ids are returned with the form so the caller can keep both for the later save.
	return new Object[] { inBillForm, inceptId, applyBill.getBillId() };
    }

    public void postInStorage(TransBean transBean) throws FindDataException, AddDataException {
	// Saves a stock-in bill for one receipt master and, per line, raises the stored amount, saves
	// the bill line and updates average price and stock, all in one transaction.
	MStockInBillActionForm inBillForm = (MStockInBillActionForm) transBean.getActionForm();
	String inceptId = (String) transBean.getBussObj("inceptId");
	String applyBillId = (String) transBean.getBussObj("applyBillId");
	String storageMan = (String) transBean.getBussObj("storageMan");

	IPublicDAO dao = createPublicDAO();
	dao.beginTransaction();
	// 添加主单
	MStockInBill inbill = new MStockInBill();
	// A new bill starts unaudited and in progress.
	inbill.setState("0"); // 未审核
	inbill.setFlowState("0"); // 未审核
	inbill.setIsAlready("0"); // 进行中
	// The bill number is generated through dao under the "materielInBill" key.
	inbill.setGlideNo(Common.createGlideNo("materielInBill", dao));
	inbill.setStockApplyBillId(applyBillId); // 采购单Id
	String[] audter = FlowCommon.getAuditer(dao, "materielInBill");
	// The auditor is the second element of the array FlowCommon returns for this bill type.
	inbill.setAuditMan(audter[1]);
	inbill.setBuyer(inBillForm.getBuyer());
	inbill.setCheckMan(inBillForm.getCheckMan());
	// The input man comes from the business object, not from the form.
	inbill.setInputMan(storageMan);
	inbill.setInputTime(Tools.getCurrentTime());
	// The stock-in date is today.
	inbill.setInTime(java.sql.Date.valueOf(Tools.getNowDate())); // 入库日期：今天，与手工入库单相同
	inbill.setProviderId(inBillForm.getProviderId());
	inbill.setRemark(inBillForm.getRemark());
	inbill.setStorageId(inBillForm.getStorageId());
	inbill.setTransactor(inBillForm.getTransactor());

	// The header is saved first so its id can be set on each line.
	String inBillId = dao.save(inbill, false);

	// 添加物品子单
	List<?> goodsList = new StockInceptGoodsDAO().getFormListByBillId(inceptId, dao);
	List<?> applyList = new StockApplyBillDAO().getFormListByBillId(applyBillId, dao);
	// Line quantities are recomputed from the receipt lines; the form's own line list is not read,
	// only its header fields.
	for (int i = 0; i < goodsList.size(); i++) {
	    StockInceptGoodsList goods = (StockInceptGoodsList) goodsList.get(i);
	    MStockInBillList temp = new MStockInBillList();

	    // canAmount is taken before inStorageAmount is raised, so a later call sees zero for this
	    // line and skips it.
	    float canAmount = goods.getInceptAmount() - goods.getInStorageAmount();
	    if (canAmount <= 0) {
		continue;
	    } else {
		goods.setInStorageAmount(goods.getInStorageAmount() + canAmount);
	    }
	    temp.setAmount(canAmount);
	    temp.setMaterielId(goods.getMaterielId());

	    // 设置单价和金额
	    for (int k = 0; k < applyList.size(); k++) {
		// Same price rule as inStorage: the last matching apply line wins, and a missing price
		// becomes zero.
		StockApplyBillList applyTemp = (StockApplyBillList) applyList.get(k);
		if (applyTemp.getMaterielId().equals(goods.getMaterielId())) {
		    if (applyTemp.getUnitPrice() != null) {
			temp.setUnitPrice(applyTemp.getUnitPrice());
		    } else { // 采购时没填写单价
			temp.setUnitPrice(new BigDecimal(0));
		    }
		}
	    }
	    // Same two-place half-down rounding as the preview, so 3 at 2.375 is stored as 7.12.
	    temp.setSumPrice(new BigDecimal(temp.getAmount() * temp.getUnitPrice().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
	    temp.setInBillId(inBillId);
	    dao.save(temp, false);
	    // 与入库单保存时相同：修改均价，增加库存
	    StockDTO stockDto = new StockDTO();
	    // The stock update carries this line's amount, price and storage, plus the materiel's
	    // conversion value.
	    stockDto.setAmount(temp.getAmount());
	    stockDto.setStorageId(inbill.getStorageId());
	    stockDto.setGoodsId(temp.getMaterielId());
	    stockDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
	    stockDto.setStockType("materiel");
	    stockDto.setPrice(temp.getUnitPrice());
	    // The average price and cost are updated with the amount and unit price before the stock
	    // is added.
	    StockCommon.setAveragePriceAndCost(dao, temp.getMaterielId(), inbill.getStorageId(), temp.getAmount(), temp.getUnitPrice());
	    // The "notAdd" flag is passed as is to StockCommon.addStock.
	    stockDto.setIsAdd("notAdd");
	    StockCommon.addStock(stockDto, dao);
	}
	// Commit covers the header, every line, the raised stored amounts and the stock changes
	// together.
	dao.endTransaction(true);
    }
}
