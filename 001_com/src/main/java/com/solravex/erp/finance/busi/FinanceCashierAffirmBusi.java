/*
 * Serves a voucher review screen in which a cashier signs finance vouchers and passes them on for
 * audit. getLstByKey and postFind each open one DAO session, load a page of FinanceVoucher records
 * and turn each one into a FinanceVoucherActionForm through po2form_voucher, which resolves user
 * names and the voucher word name through that same open session. getDoMain refuses to go on
 * unless the "startFinance" config is set, then reports the current fiscal interval, and toFind
 * supplies the voucher word list for the search form. affirm runs in one transaction: it marks a
 * voucher as cashier-signed and submits it to the "financeVoucher" audit flow.
 */
package com.solravex.erp.finance.busi;

import com.solravex.erp.finance.actionform.FinanceVoucherActionForm;
import com.solravex.erp.finance.actionform.FinanceVoucherListActionForm;
import com.solravex.erp.finance.dao.FinanceCashierAffirmDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceVoucher;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.ErpConstant;
import com.solravex.erp.util.FlowCommon;
import com.solravex.erp.util.FlowSubmitDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title: 财务凭证 出纳审核
 * </p>
 *
 * <p>
 * Description: 财务凭证 出纳审核
 * </p>
 */
public class FinanceCashierAffirmBusi extends BusiImpl {


	  /**
	   * Uses the TransBean's business object as a key, falling back to "1" when it is null, and
	   * passes it unchanged to FinanceCashierAffirmDAO; getAllLst serves unsorted requests and
	   * getSortLst serves sorted ones.
	   */
	  public Object getLstByKey(Object obj) throws FindDataException {
	    TransBean tbean = (TransBean) obj;
	    String key = (String) tbean.getBussObj();
	    if(key==null)
	    	key="1";
	    FinanceCashierAffirmDAO financedefrayDao = new FinanceCashierAffirmDAO();
	    IPublicDAO dao = this.createPublicDAO();
	    dao.createSession();
	    try {
	    CutPageBean cpbean = null;
	    if (!tbean.isSort()) {
	      cpbean = financedefrayDao.getAllLst(tbean,key, dao);
	    } else {
	      cpbean = financedefrayDao.getSortLst(tbean, key,dao);
	    }
	    // The page's entity list is swapped for form rows on the same CutPageBean, so paging data
	    // stays intact. The conversion has to happen before closeSession, because po2form_voucher
	    // queries through dao.
	    List datalist = cpbean.getBussDataList();
	    List rList = new ArrayList();
	    for (int i = 0; i < datalist.size(); i++) {
	      FinanceVoucher financeAppearance = (FinanceVoucher) datalist.get(i);
	      FinanceVoucherActionForm af = po2form_voucher(financeAppearance,dao);
	      rList.add(af);
	    }
	    cpbean.setBussDataList(rList);
	    return cpbean;
	    } finally {
	      dao.closeSession();
	    }
	  }
	  /**
	   * Each user id (auditor, input user, cashier, post user) is turned into a name with its own
	   * lookup through the caller's open session. Credit and debit totals are set only when
	   * non-null, so the form keeps its default for them. Input time is formatted to the minute
	   * and the voucher date to the day.
	   */
	  private FinanceVoucherActionForm po2form_voucher(FinanceVoucher po,IPublicDAO dao) throws FindDataException {

		  FinanceVoucherActionForm form = new FinanceVoucherActionForm();

			form.setAuditMan(po.getAuditMan());
			//审核人
			form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(), dao));
			//pkid
			form.setVoucherId(po.getVoucherId());
			//凭证号
			form.setVoucherGlideNo(po.getVoucherGlideNo());
			//录入人
			form.setInputMan(po.getInputMan());
			//录入人名称
			form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
			//录入时间
			form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
			//原始单据数量
			form.setAccNum(String.valueOf(po.getAccNum()));
			//出纳人
			form.setCashier(po.getCashier());
			//出纳人名称
			form.setCashierName(Common.getUserNameByUserId(po.getCashier(),dao));
			//贷方合计
			if(po.getCreditAll()!=null)
				form.setCreditAll(po.getCreditAll().toString());
			//借方合计
			if(po.getDebitAll()!=null)
				form.setDebitAll(po.getDebitAll().toString());
			//是否出账
			form.setIsPost(po.getIsPost());
			//签章
			form.setIsSignature(po.getIsSignature());
			//凭证数量
			form.setVoucherNum(String.valueOf(po.getVoucherNum()));
			//凭证字
			form.setVoucherWord(po.getVoucherWord());
			//凭证字名称
			form.setVoucherWordName(ErpCommon.getVoucherWordNameByWordId(dao,po.getVoucherWord()));
			//凭证日期
			form.setWeaveDate(Tools.changeDateFormatDay(po.getWeaveDate()));
			//审核状态
			form.setFlowState(po.getFlowState());
			//是否结转
			form.setIsForwardVoucher(po.getIsForwardVoucher());
			//记账人
			form.setPostMan(po.getPostMan());
			//记账人名称
			form.setPostManStr(Common.getUserNameByUserId(po.getPostMan(), dao));


			return form;
	  }



	public Object getViewByKey(Object obj) throws FindDataException {
	    return null;
	}

	public Object postAdd(Object obj) throws FindDataException, ClueOnException,
	    AddDataException, Exception {
	    return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
	    FindDataException {

	}

	public void postUpdate(Object obj) throws FindDataException, ParseException,
	    ClueOnException, DeleteDataException, AddDataException {
	}

	/**
	 * reInit loads the TransBean into the DAO, and the business object's text is then run as the
	 * paged query. Every row must be a FinanceVoucher because of the cast, and rows are converted
	 * while the session is still open.
	 */
	public Object postFind(TransBean pbean) throws FindDataException,
	    ClassNotFoundException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
	    dao.reInit(pbean);
	    CutPageBean cpbean = dao.findCutPage(pbean.getBussObj().toString(), false);
	    List datalist = cpbean.getBussDataList();
	    List rList = new ArrayList();
	    for (int i = 0; i < datalist.size(); i++) {
	      FinanceVoucher financeAppearance = (FinanceVoucher) datalist.get(i);
	      FinanceVoucherActionForm af = po2form_voucher(financeAppearance,dao);
	      rList.add(af);
	    }
	    cpbean.setBussDataList(rList);
	    return cpbean;
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * 准备打印数据
	 * @param object
	 * @return
	 * @throws FindDataException
	 * @throws Exception
	 */
	public Object toPrint(Object object)
	throws FindDataException, Exception{
		Object[] temp = (Object[])this.getViewByKey(object);
		return temp[0];
	}

	public Object toAdd(TransBean tbean) throws FindDataException {
		return null;

	}
	/**
	 * 获得主界面信息
	 * @param tbean
	 * @return
	 */
	public Object getDoMain(TransBean tbean)throws FindDataException,ClueOnException{
		// A missing config, a null value, an empty string or "0" all mean the ledger has not been
		// started. The session is closed before the ClueOnException is thrown, so the user sees
		// the prompt message.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SysConfig config = Common.getConfig("startFinance", dao);
		if(config==null||config.getValue()==null||config.getValue().equals("")||config.getValue().equals("0")){
			dao.closeSession();
			throw new ClueOnException("帐套还没有启用，请先启用！");
		}
		Map<String,String> map = new HashMap<String,String>();
		FinanceInterval interval = ErpCommon.getCurInterval(dao);
		// The interval text joins the fiscal year and the interval number with a hyphen; for
		// example, year Y and interval 3 give "Y-3".
		map.put("curInterval", interval.getFiscalYear()+"-"+interval.getIntervalNum());
		map.put("isCloseOff", interval.getIsClose());
		dao.closeSession();
		return map;

	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * Returns an empty search form whose voucher word dropdown is filled from the voucher word
	 * list.
	 */
	public Object toFind() throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		FinanceVoucherActionForm form = new FinanceVoucherActionForm();
		List vList = ErpCommon.getVoucherWordList(dao);
		//凭证字
		form.setVoucherWord_datadict(vList);
		dao.closeSession();
		return form;
	}

	public Object detailToAdd(TransBean tbean) {
		return new FinanceVoucherListActionForm();
	}
	/**
	 * 审核
	 * @param tbean
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public void affirm(TransBean tbean) throws FindDataException,AddDataException{
		// The success flag is set only after sumbitAudit returns, so an exception while loading,
		// updating or submitting reaches endTransaction with false.
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		boolean success = false;
		try {
		FinanceVoucher po = (FinanceVoucher)dao.findByKey(FinanceVoucher.class, tbean.getBussObj().toString(), false);
		// The acting user becomes the cashier, the signature flag becomes "2" and the flow state
		// becomes waiting-for-audit, all on the entity loaded inside this transaction.
		po.setCashier(tbean.getUserId());
		po.setIsSignature("2");
		po.setFlowState(ErpConstant.FLOWSTATE_WAITAUDIT);
		// The flow entry names the audit type "financeVoucher", uses the voucher id as audit id
		// and glide number, and records the voucher's input user, not the cashier, as the
		// submitter.
		FlowSubmitDTO dto = new FlowSubmitDTO();
		dto.setAuditName("financeVoucher");
		dto.setSubmitUserId(po.getInputMan());
		dto.setAuditId(tbean.getBussObj().toString());
		dto.setGlideNo(po.getVoucherGlideNo());
		// The second element of getAuditer's result is used as the user who receives the audit
		// task.
		String[] temp = FlowCommon.getAuditer(dao, "financeVoucher");
		dto.setUserId(temp[1]);
		FlowCommon.sumbitAudit(dao, dto);
		success = true;
		} finally {
			dao.endTransaction(success);
		}
	}
}
