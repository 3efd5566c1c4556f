/*
 * Business service for accounting vouchers. It lists voucher pages, shows one voucher with its
 * detail lines, creates and updates vouchers and their lines inside an open accounting interval,
 * soft-deletes vouchers, and drives the audit workflow inherited from FlowPublicBusi. Each public
 * operation opens its own session or transaction from createPublicDAO and closes it when done; the
 * private po2form and form2po helpers convert between persistent objects and action forms using
 * the caller's DAO. postAdd and postUpdate both number lines from 1 and total debit and credit
 * into the header. The after* hooks run inside the workflow's DAO and change flow state;
 * afterAgreeEdit also reverses posted amounts from subject balances.
 */
package com.solravex.erp.finance.busi;

import com.solravex.erp.finance.actionform.FinanceVoucherActionForm;
import com.solravex.erp.finance.actionform.FinanceVoucherListActionForm;
import com.solravex.erp.finance.dao.FinanceVoucherDAO;
import com.solravex.erp.finance.dao.closeOff.FinanceVoucherPostDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.finance.po.FinanceVoucher;
import com.solravex.erp.finance.po.FinanceVoucherList;
import com.solravex.erp.finance.po.FinanceVoucherWord;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.ErpConstant;
import com.solravex.erp.util.FlowCommon;
import com.solravex.erp.util.FlowPublicBusi;
import com.solravex.erp.util.FlowSubmitDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FinanceVoucherBusi extends FlowPublicBusi {
	/**
	 * Same value as the literal audit name that submitAudit and applyEdit put into their
	 * FlowSubmitDTOs, so a change here must be matched there.
	 */
	public static final String AUDITNAME = "financeVoucher";
	/**
	 * Sequence key given to Common.createGlideNo in postAdd to produce the voucher's glide number.
	 */
	private static final String GLIDENO_NAME = "financeVoucher";

	/**
	 * The bussObj string selects which flow states are listed, and transBean.isSort chooses the
	 * sorted or unsorted DAO query. The page's persistent objects are then replaced by display
	 * forms, with paging data kept.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String filterType = (String) transBean.getBussObj();
		String filter = null;
		// A missing filter type is treated the same as "0".
		if (filterType == null) {
			filterType = "0";
		}
		if (filterType.equals("0")) {
			// A quoted IN-list of flow states handed to the DAO query as text; any other filter
			// type uses ErpConstant.FLOW_ALREADYSTATE instead.
			filter = "('0','1','4','5','7')";
		} else {
			filter = ErpConstant.FLOW_ALREADYSTATE;
		}
		FinanceVoucherDAO voucherDao = new FinanceVoucherDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		if (!transBean.isSort()) {
			cutPage = voucherDao.getAllLst(transBean, filter, dao);
		} else {
			cutPage = voucherDao.getSortLst(transBean, filter, dao);
		}

		// Conversion must finish before closeSession, because po2form_voucher looks up user names
		// and voucher word names through the same DAO.
		List<FinanceVoucherActionForm> formList = new ArrayList<FinanceVoucherActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			FinanceVoucherActionForm form = this.po2form_voucher((FinanceVoucher) cutPage.getBussDataList().get(i), dao);
			formList.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Resolves the auditor, input, cashier and post user ids to names, formats dates to minute or
	 * day precision, and leaves the total fields unset when the stored totals are null.
	 */
	private FinanceVoucherActionForm po2form_voucher(FinanceVoucher po, IPublicDAO dao) throws FindDataException {
		FinanceVoucherActionForm form = new FinanceVoucherActionForm();
		form.setAuditMan(po.getAuditMan());
		form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(), dao));
		form.setVoucherId(po.getVoucherId());
		form.setVoucherGlideNo(po.getVoucherGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setAccNum(String.valueOf(po.getAccNum()));
		form.setCashier(po.getCashier());
		form.setCashierName(Common.getUserNameByUserId(po.getCashier(), dao));
		if (po.getCreditAll() != null) {
			form.setCreditAll(po.getCreditAll().toString());
		}
		if (po.getDebitAll() != null) {
			form.setDebitAll(po.getDebitAll().toString());
		}
		form.setIsPost(po.getIsPost());
		form.setIsSignature(po.getIsSignature());
		form.setVoucherNum(String.valueOf(po.getVoucherNum()));
		form.setVoucherWord(po.getVoucherWord());
		form.setVoucherWordName(ErpCommon.getVoucherWordNameByWordId(dao, po.getVoucherWord()));
		form.setWeaveDate(Tools.changeDateFormatDay(po.getWeaveDate()));
		form.setFlowState(po.getFlowState());
		// getFlowStateName calls equals on the state, so a voucher without a flow state fails here
		// with a NullPointerException.
		form.setFlowStateStr(this.getFlowStateName(po.getFlowState()));
		form.setIsForwardVoucher(po.getIsForwardVoucher());
		form.setPostMan(po.getPostMan());
		form.setPostManStr(Common.getUserNameByUserId(po.getPostMan(), dao));

		// 根据流程状态和过账标志设置是否可删除
		String flowState = form.getFlowState();
		// canDel becomes "1" or "0" from the combination of flow state and post flag, as judged by
		// FlowCommon.isCanDelState.
		if (FlowCommon.isCanDelState(flowState, po.getIsPost())) {
			form.setCanDel("1");
		} else {
			form.setCanDel("0");
		}

		return form;
	}

	/**
	 * Amounts stay unset in the form when null on the line; the subject is shown by its full name
	 * from ErpCommon.getSubjectFullName.
	 */
	private FinanceVoucherListActionForm po2form_List(FinanceVoucherList po, IPublicDAO dao) throws FindDataException {
		FinanceVoucherListActionForm form = new FinanceVoucherListActionForm();
		if (po.getCreditMoney() != null) {
			form.setCreditMoney(po.getCreditMoney().toString());
		}
		if (po.getDebitMoney() != null) {
			form.setDebitMoney(po.getDebitMoney().toString());
		}
		form.setListId(po.getListId());
		form.setSerialNum(String.valueOf(po.getSerialNum()));
		form.setSubjectId(po.getSubjectId());
		form.setSubjectName(ErpCommon.getSubjectFullName(po.getSubjectId(), dao));
		form.setSummary(po.getSummary());
		form.setVoucherId(po.getVoucherId());
		return form;
	}

	/**
	 * Returns a two-element array: the header form first, then the list of line forms.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		FinanceVoucher voucher = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, key, false);
		FinanceVoucherActionForm voucherActionForm = this.po2form_voucher(voucher, dao);
		// Looked up through the form's voucher word, so the header must be converted first; the
		// word's color becomes the title color.
		FinanceVoucherWord voucherWord = (FinanceVoucherWord) dao.findByKey(FinanceVoucherWord.class, voucherActionForm.getVoucherWord(), false);
		voucherActionForm.setTitleColor(voucherWord.getColor());

		// The interval is found from the day-formatted weave date string, not from the stored
		// Date.
		FinanceInterval interval = ErpCommon.getIntervalByDate(dao, voucherActionForm.getWeaveDate());

		// isCanEdit receives the interval's carry-forward flag as is, so it is "1" once the
		// interval has been carried forward.
		voucherActionForm.setIsCanEdit(interval.getIsForward());

		List<?> voucherWordList = ErpCommon.getVoucherWordList(dao);
		voucherActionForm.setVoucherWord_datadict(voucherWordList);
		List<?> poList = new FinanceVoucherDAO().getVoucherListByVoucherId(voucher.getVoucherId(), dao);

		List<FinanceVoucherListActionForm> formList = new ArrayList<FinanceVoucherListActionForm>();
		for (int i = 0; i < poList.size(); i++) {
			FinanceVoucherList temp = (FinanceVoucherList) poList.get(i);
			FinanceVoucherListActionForm form = this.po2form_List(temp, dao);
			formList.add(form);
		}
		dao.closeSession();
		return new Object[] { voucherActionForm, formList };
	}

	/**
	 * Creates a voucher and its lines in one transaction, then optionally submits it for audit in
	 * a separate one.
	 */
	public Object postAdd(Object obj) throws FindDataException, ClueOnException, AddDataException, Exception {
		TransBean transBean = (TransBean) obj;
		FinanceVoucherActionForm form = (FinanceVoucherActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();

		FinanceVoucher voucher = new FinanceVoucher();
		voucher = this.form2po_voucher(form, voucher);
		// New vouchers start active (state "0", which delByKey changes to "1"), unposted, not a
		// carry-forward voucher and pending submission.
		voucher.setState("0");
		voucher.setIsPost("0");
		voucher.setIsForwardVoucher("0");
		voucher.setInputMan(transBean.getUserId());
		voucher.setInputTime(Tools.getCurrentTime());
		voucher.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		// The glide number is drawn before the validation below, inside the same transaction.
		voucher.setVoucherGlideNo(Common.createGlideNo(GLIDENO_NAME, dao));

		// 编制日期和凭证字必须填写
		if (form.getWeaveDate() == null || form.getWeaveDate().trim().equals("") || form.getVoucherWord() == null || form.getVoucherWord().trim().equals("")) {
			dao.endTransaction(false);
			throw new NullPointerException();
		}

		FinanceInterval interval = ErpCommon.getIntervalByDate(dao, form.getWeaveDate());
		// Both checks use the interval containing the weave date; a closed or carried-forward
		// interval rolls back and reports that interval's fiscal year and number.
		if (interval.getIsClose().equals("1")) {
			dao.endTransaction(false);
			throw new ClueOnException("会计期间(" + interval.getFiscalYear() + "-" + interval.getIntervalNum() + ")已经结帐，不能继续添加新的凭证！");
		}

		if (interval.getIsForward().equals("1")) {
			dao.endTransaction(false);
			throw new ClueOnException("会计期间(" + interval.getFiscalYear() + "-" + interval.getIntervalNum() + ")已经结转损益，不能继续添加新的凭证！");
		}

		// The number is allocated per fiscal year, interval number and voucher word.
		voucher.setVoucherNum(ErpCommon.createVoucherNum(interval.getFiscalYear(), interval.getIntervalNum(), form.getVoucherWord(), dao));

		// The header is saved first so its generated id can be stamped on every line.
		String voucherId = dao.save(voucher, false);

		BigDecimal debitAll = new BigDecimal(0);
		BigDecimal creditAll = new BigDecimal(0);
		if (transBean.getBussObj() != null) {
			List<?> list = (List<?>) transBean.getBussObj();
			for (int i = 0; i < list.size(); i++) {
				FinanceVoucherListActionForm listForm = (FinanceVoucherListActionForm) list.get(i);
				FinanceVoucherList temp = new FinanceVoucherList();
				temp = this.form2po_list(listForm, temp);
				temp.setSerialNum(i + 1);
				temp.setVoucherId(voucherId);
				if (temp.getDebitMoney() != null)
					debitAll = debitAll.add(temp.getDebitMoney());
				if (temp.getCreditMoney() != null)
					creditAll = creditAll.add(temp.getCreditMoney());
				// Each line records the fiscal year and interval it was entered in, which
				// afterAgreeEdit later uses to find the balance row to reverse.
				temp.setFiscalYear(interval.getFiscalYear());
				temp.setIntervalNum(interval.getIntervalNum());
				dao.save(temp, false);
			}
		}
		// Rounding mode 5 is BigDecimal.ROUND_HALF_DOWN, so a tie such as 1.005 becomes 1.00. The
		// totals are set after the save but before the commit below.
		voucher.setDebitAll(debitAll.setScale(2, 5));
		voucher.setCreditAll(creditAll.setScale(2, 5));

		dao.endTransaction(true);
		// Runs after the commit, so a failing submission leaves the voucher saved in the
		// pending-submit state; bussObj is overwritten with the new id because submitAudit reads
		// the key from there.
		if (form.getIsSubmitAudit().equals("true")) {
			transBean.setBussObj(voucherId);
			this.submitAudit(transBean);
		}
		
		return null;
	}

	/**
	 * Blank amounts leave the line's field null; other amounts are parsed and rounded half-down to
	 * two places, so "12.345" becomes 12.34 and "12.346" becomes 12.35. Text that is not a number
	 * throws NumberFormatException.
	 */
	private FinanceVoucherList form2po_list(FinanceVoucherListActionForm form, FinanceVoucherList po) {
		if (form.getCreditMoney() != null && !form.getCreditMoney().trim().equals("")) {
			po.setCreditMoney(new BigDecimal(form.getCreditMoney()).setScale(2, 5));
		}
		if (form.getDebitMoney() != null && !form.getDebitMoney().trim().equals("")) {
			po.setDebitMoney(new BigDecimal(form.getDebitMoney()).setScale(2, 5));
		}
		po.setSubjectId(form.getSubjectId());
		po.setSummary(form.getSummary());
		return po;
	}

	/**
	 * Shared by postAdd on a new object and by postUpdate on a loaded one. accNum is changed only
	 * when given, while cashier, voucher word and weave date are always overwritten, even with
	 * null.
	 */
	private FinanceVoucher form2po_voucher(FinanceVoucherActionForm form, FinanceVoucher po) throws ParseException {
		if (form.getAccNum() != null && !form.getAccNum().trim().equals("")) {
			po.setAccNum(Integer.parseInt(form.getAccNum()));
		}
		po.setCashier(form.getCashier());
		po.setVoucherWord(form.getVoucherWord());
		// Throws ParseException when the date text does not parse.
		po.setWeaveDate(Tools.stringToDate(form.getWeaveDate()));
		return po;
	}

	/**
	 * Soft delete: every voucher whose key is in the array gets state "1" in a single transaction.
	 * Nothing is saved explicitly; the commit writes the change to the loaded objects. A null key
	 * array does nothing.
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
		TransBean transBean = (TransBean) obj;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				FinanceVoucher po = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, keys[i], false);
				po.setState("1");
			}
			dao.endTransaction(true);
		}
	}

	/**
	 * Replaces the header fields and the full set of lines of an existing voucher, then recomputes
	 * its totals.
	 */
	public void postUpdate(Object obj) throws FindDataException, ParseException, ClueOnException, DeleteDataException, AddDataException {
		TransBean transBean = (TransBean) obj;
		FinanceVoucherActionForm form = (FinanceVoucherActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();

		FinanceVoucher voucher = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, form.getVoucherId(), false);
		// The loaded voucher is changed before the interval checks; on rejection the rollback
		// discards these changes.
		this.form2po_voucher(form, voucher);

		// 不可以在已结账的会计期间内添加凭证
		FinanceInterval interval = ErpCommon.getIntervalByDate(dao, form.getWeaveDate());
		if (interval.getIsClose().equals("1")) {
			dao.endTransaction(false);
			throw new ClueOnException("会计期间(" + interval.getFiscalYear() + "-" + interval.getIntervalNum() + ")已经结帐，不能继续添加新的凭证！");
		}

		// 不可以在已结转损益的会计期间内修改凭证
		if (interval.getIsForward().equals("1")) {
			dao.endTransaction(false);
			throw new ClueOnException("会计期间(" + interval.getFiscalYear() + "-" + interval.getIntervalNum() + ")已经结转损益，不能继续添加新的凭证！");
		}

		// A null line list rolls back and throws NullPointerException, while an empty list removes
		// all lines and sets both totals to 0.00.
		if (transBean.getBussObj() != null) {
			BigDecimal debitAll = new BigDecimal(0);
			BigDecimal creditAll = new BigDecimal(0);
			// Existing lines are deleted before the new ones are inserted, so serial numbers start
			// again at 1 and the totals cover only the submitted lines.
			new FinanceVoucherDAO().delExist(voucher.getVoucherId(), dao);
			List<?> list = (List<?>) transBean.getBussObj();
			for (int i = 0; i < list.size(); i++) {
				FinanceVoucherListActionForm listForm = (FinanceVoucherListActionForm) list.get(i);
				FinanceVoucherList temp = new FinanceVoucherList();
				temp = this.form2po_list(listForm, temp);
				temp.setVoucherId(voucher.getVoucherId());
				temp.setSerialNum(i + 1);
				if (temp.getDebitMoney() != null)
					debitAll = debitAll.add(temp.getDebitMoney());
				if (temp.getCreditMoney() != null)
					creditAll = creditAll.add(temp.getCreditMoney());

				temp.setFiscalYear(interval.getFiscalYear());
				temp.setIntervalNum(interval.getIntervalNum());
				dao.save(temp, false);
			}
			voucher.setDebitAll(debitAll.setScale(2, 5));
			voucher.setCreditAll(creditAll.setScale(2, 5));
			dao.endTransaction(true);
		} else {
			dao.endTransaction(false);
			throw new NullPointerException();
		}
	}

	/**
	 * bussObj holds the query text for findCutPage, and reInit first applies the transBean's
	 * settings to the DAO; the results are converted while the session is still open.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<FinanceVoucherActionForm> formList = new ArrayList<FinanceVoucherActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			FinanceVoucherActionForm form = this.po2form_voucher((FinanceVoucher) cutPage.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Reuses getViewByKey and returns only the header form, dropping the lines.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		Object[] temp = (Object[]) this.getViewByKey(object);
		return temp[0];
	}

	/**
	 * Builds an unsaved entry form: account number "0", today's date as weave date, the voucher
	 * word choices, and the current user with their name as input user, plus the current time.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		FinanceVoucherActionForm form = new FinanceVoucherActionForm();
		form.setAccNum("0");
		form.setWeaveDate(Tools.getNowDate());
		List<?> voucherWordList = ErpCommon.getVoucherWordList(dao);
		form.setVoucherWord_datadict(voucherWordList);
		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());

		dao.closeSession();
		return form;
	}

	/**
	 * Requires the "startFinance" setting to be present and neither empty nor "0"; otherwise the
	 * session is closed and a ClueOnException is thrown.
	 */
	public Object getDoMain(TransBean transBean) throws FindDataException, ClueOnException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SysConfig config = Common.getConfig("startFinance", dao);
		if (config == null || config.getValue() == null || config.getValue().equals("") || config.getValue().equals("0")) {
			dao.closeSession();
			throw new ClueOnException("帐套还没有启用，请先启用！");
		}
		Map<String, String> map = new HashMap<String, String>();
		FinanceInterval interval = ErpCommon.getCurInterval(dao);
		// curInterval is the current fiscal year and interval number joined by a hyphen, and
		// isCloseOff is that interval's close flag.
		map.put("curInterval", interval.getFiscalYear() + "-" + interval.getIntervalNum());
		map.put("isCloseOff", interval.getIsClose());
		dao.closeSession();
		return map;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * Search form that carries only the voucher word choices.
	 */
	public Object toFind() throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		FinanceVoucherActionForm form = new FinanceVoucherActionForm();
		List<?> voucherWordList = ErpCommon.getVoucherWordList(dao);
		form.setVoucherWord_datadict(voucherWordList);
		dao.closeSession();
		return form;
	}

	/**
	 * Returns a blank line form whatever the transBean holds.
	 */
	public Object detailToAdd(TransBean transBean) {
		return new FinanceVoucherListActionForm();
	}

	@Override
	public boolean submitAudit(TransBean transBean) throws FindDataException, AddDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		FinanceVoucher voucher = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, transBean.getBussObj().toString(), false);
		if (this.isCashierAffirm(voucher.getVoucherId(), dao)) {
			// 出纳确认
			voucher.setFlowState("7");
			voucher.setIsSignature("1");
		} else {
			// 普通提交审核
			voucher.setFlowState(ErpConstant.FLOWSTATE_WAITAUDIT);
			voucher.setIsSignature("0");
			FlowSubmitDTO dto = new FlowSubmitDTO();
			dto.setAuditName("financeVoucher");
			dto.setSubmitUserId(transBean.getUserId());
			dto.setAuditId(transBean.getBussObj().toString());
			dto.setGlideNo(voucher.getVoucherGlideNo());
			String[] temp = FlowCommon.getAuditer(dao, "financeVoucher");
			// The second element of getAuditer's result is the user who receives the audit
			// request, so the returned array needs at least two entries.
			dto.setUserId(temp[1]);
			FlowCommon.sumbitAudit(dao, dto);
		}

		dao.endTransaction(true);
		return true;
	}

	/**
	 * 是否存在出纳审核的会计科目
	 * 
	 * @param voucherId
	 * @param dao
	 * @throws FindDataException
	 */
	private boolean isCashierAffirm(String voucherId, IPublicDAO dao) throws FindDataException {
		FinanceVoucherDAO voucherDao = new FinanceVoucherDAO();
		List<?> list = voucherDao.getVoucherListByVoucherId(voucherId, dao);
		for (int i = 0; i < list.size(); i++) {
			FinanceVoucherList temp = (FinanceVoucherList) list.get(i);
			if (temp.getSubjectId() != null) {
				FinanceSubject subject = (FinanceSubject) dao.findByKey(FinanceSubject.class, temp.getSubjectId(), false);
				if (subject.getIsCashierAffirm().equals("1")) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean applyEdit(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		FinanceVoucher voucher = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, transBean.getBussObj().toString(), false);
		voucher.setFlowState(ErpConstant.FLOWSTATE_WAITEDIT);
		FlowSubmitDTO dto = new FlowSubmitDTO();
		dto.setAuditName("financeVoucher");
		dto.setSubmitUserId(transBean.getUserId());
		dto.setAuditId(transBean.getBussObj().toString());
		dto.setGlideNo(voucher.getVoucherGlideNo());
		dto.setUserId(voucher.getAuditMan());
		FlowCommon.applyEdit(dao, dto);
		dao.endTransaction(true);
		return true;
	}

	@Override
	protected void afterPass(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException, AddDataException {
		FinanceVoucher voucher = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, auditId, false);
		voucher.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);
		voucher.setAuditMan(transBean.getUserId());
	}

	@Override
	protected void afterAgreeEdit(String auditId, IPublicDAO dao) throws FindDataException, AddDataException {
		FinanceVoucher voucher = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, auditId, false);
		voucher.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		if (voucher.getIsPost().equals("1")) {
			FinanceVoucherPostDAO postDao = new FinanceVoucherPostDAO();
			List<?> list = new FinanceVoucherDAO().getVoucherListByVoucherId(voucher.getVoucherId(), dao);
			Iterator<?> iterator = list.iterator();
			while (iterator.hasNext()) {
				FinanceVoucherList voucherList = (FinanceVoucherList) iterator.next();
				FinanceSubject subject = (FinanceSubject) dao.findByKey(FinanceSubject.class, voucherList.getSubjectId(), false);
				this.unPostSubjectBalance(voucherList, subject, postDao, dao);
			}
			voucher.setIsPost("0");
		}
	}

	/**
	 * Subtracts the line's debit and credit from the period and year totals, then recomputes the
	 * closing balance on the subject's side. For example, with direction "1", an opening debit of
	 * 1000, debits of 300, credits of 100 and a removed debit of 50, debits become 250 and the
	 * balance 1000 + 250 − 100 = 1150.
	 */
	private void unPostSubjectBalance(FinanceVoucherList voucherList, FinanceSubject subject, FinanceVoucherPostDAO postDao, IPublicDAO dao) throws FindDataException, AddDataException {
		FinanceSubjectBalance balance = postDao.getSubjectBalance(subject.getSubjectId(), voucherList.getFiscalYear(), voucherList.getIntervalNum(), dao);
		if (balance != null) {
			if (voucherList.getDebitMoney() != null) {
				balance.setNonceDebitHappen(balance.getNonceDebitHappen().subtract(voucherList.getDebitMoney()));
				balance.setYearDebitHappen(balance.getYearDebitHappen().subtract(voucherList.getDebitMoney()));
			}
			if (voucherList.getCreditMoney() != null) {
				balance.setNonceCreditHappen(balance.getNonceCreditHappen().subtract(voucherList.getCreditMoney()));
				balance.setYearCreditHappen(balance.getYearCreditHappen().subtract(voucherList.getCreditMoney()));
			}
			// Direction "1" keeps the balance on the debit side and zeroes the credit balance; any
			// other direction does the reverse.
			if (subject.getDirection().equals("1")) {
				balance.setNonceDebitBalance(balance.getInitDebitBalance().add(balance.getNonceDebitHappen()).subtract(balance.getNonceCreditHappen()).setScale(2, 5));
				balance.setNonceCreditBalance(new BigDecimal(0));
			} else {
				balance.setNonceCreditBalance(balance.getInitCreditBalance().add(balance.getNonceCreditHappen()).subtract(balance.getNonceDebitHappen()).setScale(2, 5));
				balance.setNonceDebitBalance(new BigDecimal(0));
			}
		}
		// Recurses up the parent chain until parentSub is "0", so every ancestor subject loses the
		// same amounts. A missing balance row is skipped, but its parents are still adjusted.
		if (!subject.getParentSub().equals("0")) {
			FinanceSubject pSubject = (FinanceSubject) dao.findByKey(FinanceSubject.class, subject.getParentSub(), false);
			this.unPostSubjectBalance(voucherList, pSubject, postDao, dao);
		}
	}

	@Override
	protected void afterRefuse(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException {
		FinanceVoucher voucher = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, auditId, false);
		voucher.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);
		voucher.setAuditMan(transBean.getUserId());
	}

	@Override
	protected void afterDissentEdit(String auditId, IPublicDAO dao) throws FindDataException {
		FinanceVoucher voucher = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, auditId, false);
		voucher.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);
	}

	@Override
	protected void afterRollback(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException {
		FinanceVoucher voucher = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, auditId, false);
		voucher.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);
		voucher.setAuditMan(transBean.getUserId());
	}

	@Override
	public String getFlowStateName(String flowState) {
		if (flowState.equals(ErpConstant.FLOWSTATE_PENDINGSUBMIT)) {
			return "未提交审核";
		} else if (flowState.equals(ErpConstant.FLOWSTATE_WAITAUDIT)) {
			return "等待审核";
		} else if (flowState.equals(ErpConstant.FLOWSTATE_PASSAUDIT)) {
			return "审核已通过";
		} else if (flowState.equals(ErpConstant.FLOWSTATE_REFUSEAUDIT)) {
			return "审核被拒绝";
		} else if (flowState.equals(ErpConstant.FLOWSTATE_ROLLBACK)) {
			return "审核被退回";
		} else if (flowState.equals(ErpConstant.FLOWSTATE_WAITEDIT)) {
			return "等待申请修改";
		} else if (flowState.equals(ErpConstant.FLOWSTATE_REFUSEEDIT)) {
			return "申请修改被拒绝";
		} else if (flowState.equals("7")) {
			return "等待出纳签字";
		} else {
			return null;
		}
	}
}
