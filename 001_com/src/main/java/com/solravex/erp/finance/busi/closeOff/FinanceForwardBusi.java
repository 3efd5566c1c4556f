/*
 * Carries a fiscal period's balances into the profit subject at period end, through a draft step,
 * a save step, workflow hooks and two eligibility checks. toForward and changeInterval report
 * whether a period may be carried forward. toAdd builds a draft voucher and its lines from the
 * current balances of the subjects returned by getSourceSubject, and adds a balancing line on the
 * subject from getDescSubject. postAdd saves that voucher as already approved and posted, posts
 * each line into the subject balances and marks the interval forwarded. The workflow hooks change
 * only the voucher's flowState, except afterAgreeEdit, which also reverses the balance postings up
 * the subject tree. All four entry points apply the same gate: the previous period must be closed
 * when this one is not started, vouchers must be finished, and the period must not already be
 * forwarded or closed.
 */
package com.solravex.erp.finance.busi.closeOff;

import com.solravex.erp.finance.actionform.FinanceVoucherActionForm;
import com.solravex.erp.finance.actionform.FinanceVoucherListActionForm;
import com.solravex.erp.finance.actionform.closeOff.FinanceForwardActionForm;
import com.solravex.erp.finance.dao.FinanceVoucherDAO;
import com.solravex.erp.finance.dao.closeOff.FinanceForwardDAO;
import com.solravex.erp.finance.dao.closeOff.FinanceVoucherPostDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.finance.po.FinanceVoucher;
import com.solravex.erp.finance.po.FinanceVoucherList;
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
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * <p>Description: FinanceForward 结转损益 功能实现业务类 </p> 
 */
public class FinanceForwardBusi extends BusiImpl {
	
	/* 凭证表单编号生成使用 */
	private static final String GLIDENO_NAME = "financeVoucher";
	
	/**获取所有相关联的实体关联数据,用于表单<br>对于如果没有表单,则可以传空即可 
	 * @throws FindDataException */
	public Object getLstByKey(Object obj) throws FindDataException {
		//无关联表单
		return null;
	}
	
	/**
	 * Returns null, so any caller that indexes the result, such as toPrint, gets nothing to work
	 * with.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		//无需实现
		return null;
	}
	
	/**添加业务*/
	public Object postAdd(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		// Opens a transaction and runs the same gate as toAdd before saving anything. Every
		// rejection rolls back with endTransaction(false) before it throws.
		FinanceForwardDAO financeForwardDao = new FinanceForwardDAO(); 
		TransBean transBean = (TransBean)obj;
		FinanceVoucherActionForm voucherActionForm = (FinanceVoucherActionForm)transBean.getActionForm();
		IPublicDAO pdao = createPublicDAO();
		/* 添加凭证 */
		FinanceVoucher financeVoucher = new FinanceVoucher();
		// The form is converted before beginTransaction, so a bad attachment number
		// (NumberFormatException) or a bad weave date (ParseException) fails while no transaction
		// is open.
		financeVoucher = form2po_voucher(voucherActionForm, financeVoucher);
		pdao.beginTransaction();		
		financeVoucher.setState("0"); //默认为正常状态
		// A carry-forward voucher is stored as posted and approved straight away, because its
		// lines are posted into the subject balances inside this same call.
		financeVoucher.setIsPost("1");
		financeVoucher.setIsForwardVoucher("1");
		financeVoucher.setInputMan(voucherActionForm.getInputMan());//录入人
		financeVoucher.setInputTime(Tools.getCurrentTime());//录入时间
		financeVoucher.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);//默认为审核通过
		// The glide number is drawn through the same pdao, so it is created inside the transaction
		// that saves the voucher.
		String glideNo = Common.createGlideNo(GLIDENO_NAME,pdao);	
		financeVoucher.setVoucherGlideNo(glideNo); //凭证单号
		// Both the weave date and the voucher word must be non-blank. The interval is looked up
		// from the weave date, and the voucher number depends on the voucher word.
		if(voucherActionForm.getWeaveDate()!=null&&!voucherActionForm.getWeaveDate().trim().equals("")&&
				voucherActionForm.getVoucherWord()!=null&&!voucherActionForm.getVoucherWord().trim().equals("")){//凭证编号
			FinanceInterval interval = ErpCommon.getIntervalByDate(pdao,voucherActionForm.getWeaveDate());
			// A period whose isStart is "0" needs its previous month to be closed first.
			// Tools.previousMonth is given "year-intervalNum" and returns the text that is used to
			// look up that earlier interval.
			if(interval.getIsStart().equals("0")){//如果未启用，进行上期是否结账的判断
				String textDate = Tools.previousMonth(interval.getFiscalYear()+"-"+interval.getIntervalNum());
				FinanceInterval previousInterval = ErpCommon.getIntervalByYearMonth(pdao,textDate);
				if(previousInterval.getIsClose().equals("0")){//上一期结账才行
					pdao.endTransaction(false);
					throw new ClueOnException("会计上期("+previousInterval.getFiscalYear()+"-"+previousInterval.getIntervalNum()+")未结帐，请结帐后再结转本期损益！");
				}			
			}			
			/* 1进行凭证的处理 */
			/* 1.1进行凭证的单据状态处理，可提交审核，处理中，不能结转 */
			if(!financeForwardDao.isVoucherSuccess(interval,pdao)){
				pdao.endTransaction(false);
				throw new ClueOnException("本期("+interval.getFiscalYear()+"-"+interval.getIntervalNum()+")凭证未处理完成（未审核或未登帐），无法结转损益！\\n注：如果存在作废的凭证请进行删除！");
			}
			// This repeats the forwarded and closed checks that toAdd already made, because the
			// interval may have changed between preparing the draft and submitting it.
			if(interval.getIsForward().equals("1")){
				pdao.endTransaction(false);
				throw new ClueOnException("会计期间("+interval.getFiscalYear()+"-"+interval.getIntervalNum()+")已经结转损益，不能再次结转！");
			}
			if(interval.getIsClose().equals("1")){
				pdao.endTransaction(false);
				throw new ClueOnException("会计期间("+interval.getFiscalYear()+"-"+interval.getIntervalNum()+")已经结帐，不能进行结转损益！");
			}
			// The voucher number is allocated per fiscal year, interval and voucher word, and it
			// is set before the save so the stored row carries it.
			int voucherNum = ErpCommon.createVoucherNum(interval.getFiscalYear(),interval.getIntervalNum(),voucherActionForm.getVoucherWord(),pdao);
			financeVoucher.setVoucherNum(voucherNum); //凭证号码
			// The generated id returned by save becomes the foreign key stamped onto every detail
			// line below.
			String voucherId = pdao.save(financeVoucher, false); //保存凭证
			
			/* 1.2进行凭证明细的添加及相关数据处理 */
			BigDecimal debitMoney = new BigDecimal(0); //借方总金额
			BigDecimal creditMoney = new BigDecimal(0); //贷方总金额
			FinanceVoucherPostDAO financeVoucherPostDao = new FinanceVoucherPostDAO();
			FinanceVoucherPostBusi financeVoucherPostBusi = new FinanceVoucherPostBusi();
			// With no line list in bussObj, a header-only voucher is saved, both totals stay zero
			// and the interval is still marked forwarded.
			if(transBean.getBussObj()!=null){
				List listVoucher = (List)transBean.getBussObj();
				for(int i=0;i<listVoucher.size();i++){
					FinanceVoucherListActionForm financeVoucherListActionForm =  (FinanceVoucherListActionForm)listVoucher.get(i);
					FinanceVoucherList financeVoucherList = new FinanceVoucherList();
					try{
						financeVoucherList = form2po_list(financeVoucherListActionForm,financeVoucherList);
					}catch(NumberFormatException e){
						// Rolls back before rethrowing, so an unparsable amount on any line
						// discards the voucher header and every line saved before it.
						pdao.endTransaction(false);
						throw e;
					}
					// Serial numbers are 1-based in list order, so the third submitted line gets
					// 3.
					financeVoucherList.setSerialNum(i+1);//设置序列号
					financeVoucherList.setVoucherId(voucherId);//设置外键连接
					//处理合计金额
					if(financeVoucherList.getDebitMoney()!=null){
						debitMoney = debitMoney.add(financeVoucherList.getDebitMoney());
					}
					if(financeVoucherList.getCreditMoney()!=null){
						creditMoney = creditMoney.add(financeVoucherList.getCreditMoney());
					}				
					// The fiscal year and interval are copied onto each line because
					// unPostSubjectBalance later uses them from the line to find the matching
					// balance row.
					financeVoucherList.setFiscalYear(interval.getFiscalYear());
					financeVoucherList.setIntervalNum(interval.getIntervalNum());
					pdao.save(financeVoucherList, false);
					/* 科目余额表相关处理逻辑 */
					FinanceSubject financeSubject = (FinanceSubject)pdao.findByKey(FinanceSubject.class, financeVoucherList.getSubjectId(), false);
					// Posting goes through FinanceVoucherPostBusi with the subject loaded by the
					// line's subjectId. The shared pdao keeps these balance updates in the same
					// transaction.
					financeVoucherPostBusi.postSubjectBalance(financeVoucherList, financeSubject, financeVoucherPostDao, pdao);
				}		
			}
			//凭证借贷总和金额重设
			financeVoucher.setDebitAll(debitMoney.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			// The totals are rounded to two places half-down and set on the voucher after it was
			// saved, before the commit. Blank amounts were left null and are skipped in the sums.
			financeVoucher.setCreditAll(creditMoney.setScale(2, BigDecimal.ROUND_HALF_DOWN));	
			/* 2 会计期间表进行更新 */
			interval.setIsForward("1");
			// Setting isForward to "1" on the loaded interval blocks a second carry-forward for
			// this period in every gate check.
			pdao.endTransaction(true);
			// A successful commit is still reported by throwing ClueOnException, with the second
			// argument true, so postAdd never returns normally.
			throw new ClueOnException("本期("+interval.getFiscalYear()+"-"+interval.getIntervalNum()+")结转成功！",true);
		}
		else{
			/* 制单日期或凭证字为必填项 */
			pdao.endTransaction(false);
			// A missing weave date or voucher word rolls back and ends in a NullPointerException
			// rather than a ClueOnException message.
			throw new NullPointerException();
		}
	}
	/* 表单转换po */
	private FinanceVoucherList form2po_list(FinanceVoucherListActionForm po_w,
			FinanceVoucherList po_f) {
		// Blank or null amount text leaves the field null rather than zero. Text is rounded
		// half-down to two places, so "12.345" becomes 12.34 and "12.346" becomes 12.35.
		if(po_w.getCreditMoney()!=null&&!po_w.getCreditMoney().trim().equals("")){ //贷方金额
			po_f.setCreditMoney(new BigDecimal(po_w.getCreditMoney()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
		}if(po_w.getDebitMoney()!=null&&!po_w.getDebitMoney().trim().equals("")){ //借方金额
			po_f.setDebitMoney(new BigDecimal(po_w.getDebitMoney()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
		}
		// The subject id is copied without any check here; postAdd relies on it when loading the
		// FinanceSubject for posting.
		po_f.setSubjectId(po_w.getSubjectId()); //会计科目
		po_f.setSummary(po_w.getSummary()); //摘要
		return po_f;
	}
	
	/* 表单转换po */
	private FinanceVoucher form2po_voucher(FinanceVoucherActionForm po_w,FinanceVoucher po_f) throws ParseException {
		// A blank attachment number leaves accNum unset. Non-numeric text throws
		// NumberFormatException from Integer.parseInt.
		if(po_w.getAccNum()!=null&&!po_w.getAccNum().trim().equals("")){ //附件号
			po_f.setAccNum(Integer.parseInt(po_w.getAccNum()));
		}
		po_f.setAuditMan(po_w.getAuditMan()); //审核人
		po_f.setCashier(po_w.getCashier());	//出纳		
		po_f.setVoucherWord(po_w.getVoucherWord());//凭证字
		// A weave date that Tools.stringToDate cannot parse surfaces as the ParseException
		// declared on this method.
		po_f.setWeaveDate(Tools.stringToDate(po_w.getWeaveDate())); //制单日期
		return po_f;
	}
	
	
	
	/**根据主键删除业务记录对象<br>po,obj为基本实体类,最终通过hbm完成数据保存<br>po,obj应为全局唯一。
	 * @throws FindDataException */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		//无需实现	
	}
	
	/**修改后再添加，完成回调业务实现
	 * @throws FindDataException 
	 * @throws ParseException 
	 * @throws ClueOnException 
	 * @throws DeleteDataException 
	 * @throws AddDataException */
	public void postUpdate(Object obj) throws FindDataException,
			ParseException, ClueOnException, DeleteDataException, AddDataException {
		//无需实现
	}
	
	/**查询，转向查询结果列表<br>参数对象为过滤参数对象，根据业务需要自定
	 * @throws FindDataException 
	 * @throws ClassNotFoundException */
	public Object postFind(TransBean transBean) throws FindDataException,ClassNotFoundException {
		//不需实现
		return null;
	}
	
	/**查询结果进行打印
	 * @throws Exception 
	 * @throws FindDataException */
	public Object toPrint(Object object) throws FindDataException, Exception {
		Object[] objs = (Object[])this.getViewByKey(object);
		return objs[0];
	}
	
	/**添加准备，组装期末结转损益凭证表单及明细
	 * @throws ClueOnException */
	public Object toAdd(TransBean transBean) throws FindDataException,ClueOnException {
		/*
		 * 期末结转损益
		 */
		/* 得到选取的年份和月份 */
		String year = (String)transBean.getBussObj("fiscalYear");
		// The year and interval arrive as strings in bussObj and are joined as "year-interval" to
		// find the FinanceInterval.
		String interval = (String)transBean.getBussObj("interval");
		/* 越过前台页面直接获取信息并存放到相关的表单中 */
		FinanceForwardDAO financeForwardDao = new FinanceForwardDAO();
		IPublicDAO pdao = createPublicDAO();
		// Uses a plain session rather than a transaction because the draft only reads data. Each
		// early exit closes the session before it throws.
		pdao.createSession(); 
		/* 制单人及制单时间 */
		FinanceVoucherActionForm financeVoucherActionForm = new FinanceVoucherActionForm();
		// The weave date is derived from the chosen period; createWeaveDate explains the rule.
		financeVoucherActionForm.setWeaveDate(this.createWeaveDate(year,interval)); //当前期内为当前日期，否则为所选期最后一日。
		//处理字数据字典
		List voucherWordList = ErpCommon.getVoucherWordList(pdao);
		financeVoucherActionForm.setVoucherWord_datadict(voucherWordList); //字数据字典
		financeVoucherActionForm.setInputMan(transBean.getUserId()); //登录人，一般情况下不可修改
		String empName = Common.getUserNameByUserId(transBean.getUserId(),pdao);
		financeVoucherActionForm.setInputManStr(empName);
		financeVoucherActionForm.setInputTime(Tools.getCurrDateTime()); //登录当前时间,一般不可修改
		List detailList = new ArrayList(); //详细条目
		String textDate = year+"-"+interval;
		// The interval text shown on the form is rebuilt from the stored interval rather than
		// taken from the request strings.
		FinanceInterval currentInterval = ErpCommon.getIntervalByYearMonth(pdao, textDate);
		financeVoucherActionForm.setInterval(currentInterval.getFiscalYear()+"-"+currentInterval.getIntervalNum());//会计期间
		// These checks match postAdd and toForward, but here the ClueOnException is built with
		// true and no transaction is involved.
		if(currentInterval.getIsStart().equals("0")){//如果未启用，进行上期是否结账的判断
			textDate = Tools.previousMonth(currentInterval.getFiscalYear()+"-"+currentInterval.getIntervalNum());
			FinanceInterval previousInterval = ErpCommon.getIntervalByYearMonth(pdao,textDate);
			if(previousInterval.getIsClose().equals("0")){//上一期结账才行
				pdao.closeSession();
				throw new ClueOnException("会计上期("+previousInterval.getFiscalYear()+"-"+previousInterval.getIntervalNum()+")未结帐，请结帐后再结转本期损益！",true);
			}			
		}			
		/* 1进行凭证的处理 */
		/* 1.1进行凭证的单据状态处理，可提交审核，处理中，不能结转 */
		if(!financeForwardDao.isVoucherSuccess(currentInterval,pdao)){
			pdao.closeSession();
			throw new ClueOnException("本期("+currentInterval.getFiscalYear()+"-"+currentInterval.getIntervalNum()+")凭证未处理完成（未审核或未登帐），无法结转损益！\\n注：如果存在作废的凭证请进行删除！",true);
		}
		if(currentInterval.getIsForward().equals("1")){
			pdao.closeSession();
			throw new ClueOnException("会计期间("+currentInterval.getFiscalYear()+"-"+currentInterval.getIntervalNum()+")已经结转损益，不能再次结转！",true);
		}
		if(currentInterval.getIsClose().equals("1")){
			pdao.closeSession();
			throw new ClueOnException("会计期间("+currentInterval.getFiscalYear()+"-"+currentInterval.getIntervalNum()+")已经结帐，不能进行结转损益！",true);
		}
		/* 1.5 获取相关的结转科目 */
		List sSubjectList = financeForwardDao.getSourceSubject(pdao);
		BigDecimal debitMoney = new BigDecimal(0);
		BigDecimal creditMoney = new BigDecimal(0);
		boolean isHaveSubject = false;
		// Each source subject becomes one draft line. Subjects with no balance row, or with both
		// current balances at zero, are skipped.
		for(int i=0;i<sSubjectList.size();i++){
			FinanceSubject financeSubject = (FinanceSubject)sSubjectList.get(i);
			FinanceVoucherListActionForm financeVoucherListActionForm = new FinanceVoucherListActionForm();
			financeVoucherListActionForm.setSubjectId(financeSubject.getSubjectId());
			financeVoucherListActionForm.setSubjectName(ErpCommon.getSubjectFullName(financeSubject.getSubjectId(),pdao));
			financeVoucherListActionForm.setSummary(currentInterval.getFiscalYear()+"."+currentInterval.getIntervalNum()+"期末结转损益");
			FinanceSubjectBalance subjectBalance = ErpCommon.getSubjectBalance(financeSubject.getSubjectId(),currentInterval.getFiscalYear(),
					currentInterval.getIntervalNum(),pdao);
			// A subject counts as having activity when either current balance differs from zero.
			// isHaveSubject decides whether the profit line is added at all.
			if(subjectBalance!=null&&(subjectBalance.getNonceDebitBalance().doubleValue()!=0||subjectBalance.getNonceCreditBalance().doubleValue()!=0)){
				isHaveSubject = true;
			}else{
				//本期没有余额的科目不参与结转
				continue;
			}
			// Direction "0" subjects are cleared on the debit side by their credit balance; all
			// others are cleared on the credit side by their debit balance.
			if(financeSubject.getDirection().equals("0")){
				/* 贷方增加，借方减少 */
				if(subjectBalance!=null){
					// The subject's credit balance goes onto the debit side and into the running
					// debit total used for the profit line.
					financeVoucherListActionForm.setDebitMoney(subjectBalance.getNonceCreditBalance().toString());
					debitMoney =  debitMoney.add(subjectBalance.getNonceCreditBalance());
				}else{
					financeVoucherListActionForm.setDebitMoney("0");
				}
			}else{
				/* 借方增加，贷方减少 */
				if(subjectBalance!=null){
					// The subject's debit balance goes onto the credit side and into the running
					// credit total.
					financeVoucherListActionForm.setCreditMoney(subjectBalance.getNonceDebitBalance().toString());
					creditMoney = creditMoney.add(subjectBalance.getNonceDebitBalance());
				}else{
					financeVoucherListActionForm.setCreditMoney("0");
				}
			}
			detailList.add(financeVoucherListActionForm);
		}
		/* 1.6 处理最后的本年利润科目 */
		if(isHaveSubject){
			// The balancing line posts the difference between the two totals. For example, a debit
			// total of 500 and a credit total of 300 give a credit of 200, while 300 against 500
			// gives a debit of 200.
			FinanceSubject descSubject = financeForwardDao.getDescSubject(pdao);
			FinanceVoucherListActionForm financeVoucherListActionForm = new FinanceVoucherListActionForm();
			financeVoucherListActionForm.setSubjectId(descSubject.getSubjectId());
			financeVoucherListActionForm.setSubjectName(ErpCommon.getSubjectFullName(descSubject.getSubjectId(),pdao));
			financeVoucherListActionForm.setSummary(currentInterval.getFiscalYear()+"."+currentInterval.getIntervalNum()+"期末结转损益");
			// Equal totals take the first branch and produce a credit amount of zero.
			if(debitMoney.doubleValue()>=creditMoney.doubleValue()){
				/* 利润增加 */
				financeVoucherListActionForm.setCreditMoney(debitMoney.subtract(creditMoney).toString());
			}else{
				financeVoucherListActionForm.setDebitMoney(creditMoney.subtract(debitMoney).toString());
			}
			detailList.add(financeVoucherListActionForm);
		}
		pdao.closeSession();
		// Returns the header form at index 0 and the list of line forms at index 1, with the
		// profit line last when one was added.
		return new Object[]{financeVoucherActionForm,detailList};
	}
	/**
	 * 处理制单时间。
	 * @param year 会计期间-年
	 * @param interval 会计期间-期
	 * @return 制单日期
	 */
	private String createWeaveDate(String year,String interval) {
		// The current date is expected as yyyy-MM-dd, so splitting on "-" gives the year at index
		// 0 and the month at index 1.
		String nowDate = Tools.getNowDate(); //yyyy-MM-dd
		String[] params = nowDate.split("-"); 
		int nowYear =  Integer.parseInt(params[0]);
		int intervaYear = Integer.parseInt(year);
		int nowMonth = Integer.parseInt(params[1]);
		int intervaMonth = Integer.parseInt(interval);
		// The month is compared as an int, so an interval of "2" or "02" both match month 2.
		if(nowYear==intervaYear&&nowMonth==intervaMonth){
			return nowDate;
		}else{
			// For any other period, the date is the last day of that month. For example, interval
			// "2" with a max day of 28 gives "year-2-28", with the interval text used exactly as
			// passed.
			int maxDay = Tools.createMaxDay(year+"-"+interval);
			return year+"-"+interval+"-"+maxDay;
		}
	}
	
	/**业务方法，主业务表单相关，例如主界面查询,修改准备方法无需实现，用于特殊情况下辅助信息的获取
	 * @throws FindDataException */
	public Object toUpdate(Object obj) throws FindDataException {
		/* 无任何业务实现 */
		return null;
	}
	
	/**业务方法，页面要求特殊对象初始化方法
	 * @throws FindDataException */
	public Object toFind() throws FindDataException {
		/* 无任何业务实现 */
		return null;
	}
	
	/**业务方法，从表单定义，自行添加方法 */
	public Object detailToAdd(TransBean transBean) {
		// Returns an empty line form, so the page can add a new line with no defaults filled in.
		return new FinanceVoucherListActionForm();
	}
	
	/**业务方法，例如审核,反审核等业务相关方法
	 * @throws AddDataException 
	 * @throws FindDataException */
	//提交审核
	public boolean submitAudit(TransBean transBean) throws FindDataException,
			AddDataException {
		// Loads the voucher whose id is bussObj's string form, marks it waiting for audit and
		// hands it to the workflow in one transaction.
		IPublicDAO pdao = createPublicDAO();
		pdao.beginTransaction();
		/* 获取相关的表单 */
		FinanceVoucher financeVoucher = (FinanceVoucher)pdao.findByKey(FinanceVoucher.class,transBean.getBussObj().toString(),false);
		/* 状态的相应切换 */
		financeVoucher.setFlowState(ErpConstant.FLOWSTATE_WAITAUDIT);
		/* 转向工作流合并数据库更新提交 */
		FlowSubmitDTO flowSubmitDTO = new FlowSubmitDTO();
		flowSubmitDTO.setSubmitUserId(transBean.getUserId());
		flowSubmitDTO.setAuditId(transBean.getBussObj().toString());
		flowSubmitDTO.setGlideNo(financeVoucher.getVoucherGlideNo());
		// The voucher's auditMan becomes the user the workflow item is addressed to, while the
		// submitting user comes from the TransBean.
		flowSubmitDTO.setUserId(financeVoucher.getAuditMan());
		FlowCommon.sumbitAudit(pdao, flowSubmitDTO);
		pdao.endTransaction(true);
		return true;
	}
	
	//申请修改
	public boolean applyEdit(TransBean transBean) throws FindDataException {
		// Works like submitAudit, but marks the voucher waiting for edit and calls
		// FlowCommon.applyEdit instead.
		IPublicDAO pdao = createPublicDAO();
		pdao.beginTransaction();
		/* 获取相关的表单 */
		FinanceVoucher financeVoucher = (FinanceVoucher)pdao.findByKey(FinanceVoucher.class,transBean.getBussObj().toString(),false);
		/* 状态的相应切换 */
		financeVoucher.setFlowState(ErpConstant.FLOWSTATE_WAITEDIT);
		/* 转向工作流合并数据库更新提交 */
		FlowSubmitDTO flowSubmitDTO = new FlowSubmitDTO();
		flowSubmitDTO.setSubmitUserId(transBean.getUserId());
		flowSubmitDTO.setAuditId(transBean.getBussObj().toString());
		flowSubmitDTO.setGlideNo(financeVoucher.getVoucherGlideNo());
		flowSubmitDTO.setUserId(financeVoucher.getAuditMan());
		FlowCommon.applyEdit(pdao, flowSubmitDTO);
		pdao.endTransaction(true);
		return true;
	}
	
	//审核通过后进行凭证上状态的任务
	protected void afterPass(String auditId, IPublicDAO pdao)
			throws FindDataException, AddDataException {
		/* 获取相关的表单 */
		FinanceVoucher financeVoucher = (FinanceVoucher)pdao.findByKey(FinanceVoucher.class,auditId,false);
		/* 状态的相应切换 */
		financeVoucher.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);
	}
	//同意修改后进行凭证上状态的任务
	protected void afterAgreeEdit(String auditId, IPublicDAO pdao)
			throws FindDataException, AddDataException {
		/* 获取相关的表单 */
		FinanceVoucher financeVoucher = (FinanceVoucher)pdao.findByKey(FinanceVoucher.class,auditId,false);
		/* 状态的相应切换 */
		financeVoucher.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		/* 已登帐的凭证，科目余额反登账 */
		if(financeVoucher.getIsPost().equals("1")){
			// Undoing an edit approval on a posted voucher walks every stored line and subtracts
			// its amounts from the subject balances.
			FinanceVoucherPostDAO financeVoucherPostDao = new FinanceVoucherPostDAO();
			FinanceVoucherDAO financeVoucherDao = new FinanceVoucherDAO();
			// Lines are read back by voucher id, so the reversal uses the amounts, year and
			// interval stored on each line.
			List voucherListList = financeVoucherDao.getVoucherListByVoucherId(financeVoucher.getVoucherId(),pdao);
			Iterator iterator = voucherListList.iterator();
			while(iterator.hasNext()){
				FinanceVoucherList financeVoucherList =  (FinanceVoucherList)iterator.next();
				FinanceSubject financeSubject = (FinanceSubject)pdao.findByKey(FinanceSubject.class,financeVoucherList.getSubjectId(),false);
				this.unPostSubjectBalance(financeVoucherList,financeSubject,financeVoucherPostDao,pdao);
			}
			// isPost is cleared only after all lines are reversed, so the voucher must be posted
			// again before its amounts count once more.
			financeVoucher.setIsPost("0");
		}		
	}
	
	//递归处理科目表
	private void unPostSubjectBalance(FinanceVoucherList financeVoucherList,FinanceSubject financeSubject,
			FinanceVoucherPostDAO financeVoucherPostDao,IPublicDAO pdao) throws FindDataException, AddDataException {
		/* 获取科目余额 */
		FinanceSubjectBalance parentBalance = financeVoucherPostDao.getSubjectBalance(financeSubject.getSubjectId(),
				financeVoucherList.getFiscalYear(),
				financeVoucherList.getIntervalNum(),pdao); 
		if(parentBalance!=null){
			// A null line amount is skipped, so a line with only a credit amount changes only the
			// credit figures.
			if(financeVoucherList.getDebitMoney()!=null){
				/* 科目的本年、本期借发生额更新 */
				/* 借方金额减少则：原来借方增加，贷方减少，更新金额相反数即可*/
				parentBalance.setNonceDebitHappen(parentBalance.getNonceDebitHappen().subtract(financeVoucherList.getDebitMoney()));
				parentBalance.setYearDebitHappen(parentBalance.getYearDebitHappen().subtract(financeVoucherList.getDebitMoney()));
			}	
			if(financeVoucherList.getCreditMoney()!=null){
				/* 科目的本年、本期贷发生额更新 */
				/* 贷方金额减少则：原来借方减少，贷方增加，更新金额相反数即可*/
				parentBalance.setNonceCreditHappen(parentBalance.getNonceCreditHappen().subtract(financeVoucherList.getCreditMoney()));
				parentBalance.setYearCreditHappen(parentBalance.getYearCreditHappen().subtract(financeVoucherList.getCreditMoney()));
			}
			// Direction "1" recomputes the debit balance as initial debit plus current debit minus
			// current credit. For example, an initial 50, with a current debit of 300 reduced by
			// 100 to 200 and a current credit of 80, gives 170.
			if(financeSubject.getDirection().equals("1")){//借方余额
				/* 借方余额（初期借方余额+本期借发生额-本期贷发生额）*/
				parentBalance.setNonceDebitBalance(parentBalance.getInitDebitBalance()
						.add(parentBalance.getNonceDebitHappen())
						.subtract(parentBalance.getNonceCreditHappen()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
				// The balance on the opposite side is forced to zero, so each row keeps only one
				// non-zero current balance.
				parentBalance.setNonceCreditBalance(new BigDecimal(0));//贷方余额为0
			}else{//贷方余额
				/* 贷方余额 （初期贷方余额+本期贷发生额-本期借发生额）*/
				parentBalance.setNonceCreditBalance((parentBalance.getInitCreditBalance())
						.add(parentBalance.getNonceCreditHappen())
						.subtract(parentBalance.getNonceDebitHappen()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
				parentBalance.setNonceDebitBalance(new BigDecimal(0));//借方余额为0
			}
		}
		/* 递归回登账父级科目 */
		if(!financeSubject.getParentSub().equals("0")){
			// The same line amounts are then subtracted from each ancestor until a subject whose
			// parentSub is "0". A level with no balance row is skipped, but the walk still goes on
			// to its parent.
			FinanceSubject p_financeSubject = (FinanceSubject)pdao.findByKey(FinanceSubject.class,financeSubject.getParentSub(),false);
			unPostSubjectBalance(financeVoucherList,p_financeSubject,financeVoucherPostDao,pdao);
		}		
	}
	//作废
	protected void afterRefuse(String auditId, IPublicDAO pdao)
			throws FindDataException {
		//审核作废后进行凭证上状态的任务
		FinanceVoucher financeVoucher = (FinanceVoucher)pdao.findByKey(FinanceVoucher.class,auditId,false);
		// This and the other hooks use the caller's pdao and begin or end no transaction
		// themselves.
		financeVoucher.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);
	}
	
	//不同意修改
	protected void afterDissentEdit(String auditId, IPublicDAO pdao)
			throws FindDataException {
		/* 获取相关的表单 */
		FinanceVoucher financeVoucher = (FinanceVoucher)pdao.findByKey(FinanceVoucher.class,auditId,false);
		/* 状态的相应切换 */
		financeVoucher.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);
	}
	
	//取消审核
	protected void afterRollback(String auditId, IPublicDAO pdao)
			throws FindDataException {
		/* 获取相关的表单 */
		FinanceVoucher financeVoucher = (FinanceVoucher)pdao.findByKey(FinanceVoucher.class,auditId,false);
		/* 状态的相应切换 */
		financeVoucher.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);
	}
	//获取流程状态
	public String getFlowStateName(String flowState) {
		// Passes straight through to FlowCommon, so status labels match the rest of the workflow
		// screens.
		return FlowCommon.getFlowStateName(flowState);
	}
	
	/**
	 * Prepares the carry-forward screen for the current period, using a read-only session that is
	 * closed before returning.
	 */
	public FinanceForwardActionForm toForward(TransBean transBean) throws FindDataException {
		FinanceForwardDAO financeForwardDao = new FinanceForwardDAO(); 
		IPublicDAO pdao = createPublicDAO();
		pdao.createSession();
		FinanceForwardActionForm setForm = new FinanceForwardActionForm();
		/* 获取当前会计期间 */
		FinanceInterval option_interval = ErpCommon.getCurInterval(pdao);
		// The current year and month are turned into strings for the form, so the page starts with
		// the active period selected.
		setForm.setCurFiscalYear(String.valueOf(option_interval.getFiscalYear())); //当前会计年度
		setForm.setCurInterval(String.valueOf(option_interval.getIntervalNum())); //当前会计月份
		// Here the gate produces a flag rather than throwing, so the page can disable the action
		// instead of showing an error.
		boolean isCanForward = true; //是否可结转损益
		if(option_interval.getIsStart().equals("0")){//如果未启用，进行上期是否结账的判断
			String textDate = Tools.previousMonth(option_interval.getFiscalYear()+"-"+option_interval.getIntervalNum());
			FinanceInterval previousInterval = ErpCommon.getIntervalByYearMonth(pdao,textDate);
			if(previousInterval.getIsClose().equals("0")){//上一期结账才行
				isCanForward = false;
			}			
		}			
		/* 1进行凭证的处理 */
		/* 1.1进行凭证的单据状态处理，可提交审核，处理中，不能结转 */
		if(!financeForwardDao.isVoucherSuccess(option_interval,pdao)){
			isCanForward = false;
		}
		if(option_interval.getIsForward().equals("1")){
			isCanForward = false;
		}
		if(option_interval.getIsClose().equals("1")){
			isCanForward = false;
		}
		if(isCanForward){
			setForm.setCanForward("1");
		}else{
			setForm.setCanForward("0");
		}
		
		// The fiscal years come from the "fiscalYear" data dictionary. The intervals are fixed as
		// 1 through 12, with each label equal to its value.
		List fiscalYearList = Common.getDataDict("fiscalYear",pdao); //会计年度列表
		setForm.setFiscalYearList(fiscalYearList);
		List intervalList = new ArrayList();
		for(int i=1;i<=12;i++){
			LabelValueBean intervalBean = new LabelValueBean(String.valueOf(i),String.valueOf(i));
			intervalList.add(intervalBean);
		}
		setForm.setIntervalList(intervalList);
		pdao.closeSession();
		return setForm;
	}
	/**
	 * 年月改变时候的业务处理
	 * @param fiscalYear 年
	 * @param interval 期
	 * @return 可结转损益为"1"，否则为"0"
	 * @throws FindDataException
	 */
	public String changeInterval(String fiscalYear, String interval) throws FindDataException {
		// Answers the same gate for any chosen year and month, and returns "1" or "0" for the page
		// to use.
		FinanceForwardDAO financeForwardDao = new FinanceForwardDAO();
		IPublicDAO pdao = createPublicDAO();
		pdao.createSession();
		new FinanceForwardActionForm();
		FinanceInterval option_interval;
		try {
			// A NullPointerException from the interval lookup is treated as a period that has not
			// been generated, which closes the session and answers "0".
			option_interval = ErpCommon.getIntervalByYearMonth(pdao, fiscalYear+"-"+interval);
		} catch (NullPointerException e) {
			//会计期间未生成
			pdao.closeSession();
			return "0";
		}
		boolean isCanForward = true; //是否可结转损益
		// From here the checks match toForward, but the result is returned as text instead of
		// being set on a form.
		if(option_interval.getIsStart().equals("0")){//如果未启用，进行上期是否结账的判断
			String textDate = Tools.previousMonth(option_interval.getFiscalYear()+"-"+option_interval.getIntervalNum());
			FinanceInterval previousInterval = ErpCommon.getIntervalByYearMonth(pdao,textDate);
			if(previousInterval.getIsClose().equals("0")){//上一期结账才行
				isCanForward = false;
			}			
		}			
		/* 1进行凭证的处理 */
		/* 1.1进行凭证的单据状态处理，可提交审核，处理中，不能结转 */
		if(!financeForwardDao.isVoucherSuccess(option_interval,pdao)){
			isCanForward = false;
		}
		if(option_interval.getIsForward().equals("1")){
			isCanForward = false;
		}
		if(option_interval.getIsClose().equals("1")){
			isCanForward = false;
		}
		// The session is closed before the flag is turned into the return string, so both outcomes
		// release it.
		pdao.closeSession();
		if(isCanForward){
			return "1";
		}else{
			return "0";
		}
	}
}
