/*
 * Handles the receivables ledger for credit sales, where each monthly client record holds total,
 * received, actually received, outstanding and returned-goods amounts. Listing methods open a DAO
 * session, fetch month records through SellClientDebtDAO or a paged query, and turn each one into
 * a display form through po2form_bill before closing the session. The to... methods prefill the
 * entry forms, and the matching post... methods run inside a transaction: they save a receipt row,
 * move money from outstanding to received on the month record, recompute its state and reduce the
 * client's receivable total. Combined receipts pass ids joined with "-" into the form and post
 * them back joined with "#".
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.excel.BalanceBillExcel;
import com.solravex.erp.excel.BalanceMainBean;
import com.solravex.erp.sell.actionform.SellClientDebtActionForm;
import com.solravex.erp.sell.actionform.SellReceiveMoneyListActionForm;
import com.solravex.erp.sell.dao.SellClientDebtDAO;
import com.solravex.erp.sell.po.SellClientAccountant;
import com.solravex.erp.sell.po.SellReceiveMoneyCoalescent;
import com.solravex.erp.sell.po.SellReceiveMoneyList;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.util.ClientAccountantCommon;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.util.LabelValueBean;

/**
 * Each public method creates its own IPublicDAO and opens and closes its own session or
 * transaction, so no DAO state is kept between calls.
 */
public class SellClientDebtBusi extends BusiImpl{
	

	/**
	 * 获取应收账款欠款一览信息,根据不同的排序类型得到不同的数据。 此方法只用来得到欠款信息列表
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		// The business object is the area id that is handed to both DAO queries.
		TransBean transBean = (TransBean) obj;
		SellClientDebtDAO debtDAO = new SellClientDebtDAO();
		String areaId = (String) transBean.getBussObj();

		// The session stays open through the conversion loop because po2form_bill looks up client
		// and user names and returned-goods amounts through the same dao.
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		
		CutPageBean cutPage = null;
		// isSort chooses the DAO query; either one returns a CutPageBean whose data list holds
		// SellReceiveMoneyMonthInfo rows.
		if(transBean.isSort() == false) {	// 只查询数据
			cutPage = debtDAO.getAllLst(transBean, areaId, dao);
		} else {	// 根据条件排序
			cutPage = debtDAO.getSortLst(transBean, areaId, dao);
		}

		List<SellClientDebtActionForm> formList = new ArrayList<SellClientDebtActionForm>();
		SellClientDebtDAO debtDao = new SellClientDebtDAO();
		// 处理要显示的信息
		for(int i=0; i<cutPage.getBussDataList().size(); i++) {
			SellClientDebtActionForm form = this.po2form_bill((SellReceiveMoneyMonthInfo)cutPage.getBussDataList().get(i), dao, debtDao);
			formList.add(form);
		}
		
		dao.closeSession();
		
		// The same page bean is returned with its month records replaced by forms, so the paging
		// data from the query is kept.
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	// 将po转换成ActionForm, 在账单中使用
	private SellClientDebtActionForm po2form_bill(SellReceiveMoneyMonthInfo po, IPublicDAO dao, SellClientDebtDAO debtDao) throws FindDataException {
		SellClientDebtActionForm form = new SellClientDebtActionForm();
		form.setAllMoney(po.getAllMoney().toString());
		form.setClientId(po.getClientId());
		form.setClientName(ErpCommon.getClientNameByClientId(dao, po.getClientId()));
		form.setMonthInfoId(po.getMonthInfoId());
		form.setNoReceivedMoney(po.getNoReceivedMoney().toString());
		form.setReceivedMoney(po.getReceivedMoney().toString());
		// 优惠金额为 已收金额 - 实收金额 
		if(po.getRealReceivedMoney() != null) {
			form.setRealReceivedMoney(po.getRealReceivedMoney().toString());
			// The discount is set only when an actual received amount exists; for example,
			// received 1000 and actually received 950 gives a discount of 50. Otherwise the
			// discount stays unset and the actual amount shows as "0.00".
			form.setDiscountPrice(po.getReceivedMoney().subtract(po.getRealReceivedMoney()).toString());
		} else {
			form.setRealReceivedMoney("0.00");
		}
			
		form.setReceiveYear(String.valueOf(po.getReceiveYear()));
		form.setReceiveMonth(String.valueOf(po.getReceiveMonth()));
		// Pads one-digit months so that month 5 displays as "05"; the yearMonth strings built in
		// the to... methods are not padded.
		if(form.getReceiveMonth().length() == 1){
			form.setReceiveMonth("0"+form.getReceiveMonth());
		}
		form.setReceiveState(po.getReceiveState());
		form.setReceiveStateStr(this.getReceiveStateStr(po.getReceiveState()));
		
		// 在列表中显示
		if(po.getIsPayedReturn() != null && po.getIsPayedReturn().equals("1")){
			form.setIsPayedReturn(po.getIsPayedReturn());
		} else {
			form.setIsPayedReturn("0");
		}
		
		if(po.getPayMan() != null){
			form.setPayMan(po.getPayMan());
			form.setPayManName(Common.getUserNameByUserId(po.getPayMan(), dao));
		}
		form.setPayTime(Tools.changeDateFormatDay(po.getPayTime()));
		if(po.getPayMoney() != null) {
			form.setPayMoney(po.getPayMoney().toString());
		}
		
		// The printed flag written by setPrinted is shown to the list as the checked flag.
		form.setIsChecked(po.getIsPrinted());
		
		// 退货金额（减去已经支付的退款）
		Object[] temp = debtDao.getReturnMoney(po.getMonthInfoId(), dao);
		if(temp[0]!=null && temp[1]!=null) {
			BigDecimal returnMoney = ((BigDecimal)temp[0]).subtract(((BigDecimal)temp[1]));
			form.setReturnMoney(returnMoney.toString());
		} else {
			form.setReturnMoney("0");
		}
		
		return form;
	}
	
	/**
	 * Maps state codes "0" to "3" to display text; any other code gives null, and a null code
	 * throws NullPointerException because equals is called on it.
	 */
	private String getReceiveStateStr(String receiveState) {
		if(receiveState.equals("0")) {
			return "未收";
		} else if(receiveState.equals("1")) {
			return "部分已收";
		} else if(receiveState.equals("2")) {
			return "已收";
		} else if(receiveState.equals("3")) {
			return "-";
		}
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		String key = (String)transBean.getBussObj();
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
	}

	public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException {

	}

	/**
	 * Unlike getLstByKey, the query comes from the business object itself and runs through reInit
	 * and findCutPage on the public DAO; rows are converted the same way.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		
		List<SellClientDebtActionForm> formList = new ArrayList<SellClientDebtActionForm>();
		SellClientDebtDAO debtDao = new SellClientDebtDAO();
		for(int i=0; i<cutPage.getBussDataList().size(); i++) {
			SellClientDebtActionForm form = this.po2form_bill((SellReceiveMoneyMonthInfo)cutPage.getBussDataList().get(i), publicDAO, debtDao);
			formList.add(form);
		}
		
		publicDAO.closeSession();
		
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
	
	/**
	 * 到应收帐款收款页面
	 */
	public Object toReceive(TransBean transBean) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, transBean.getBussObj().toString(), false);

		SellReceiveMoneyListActionForm form = new SellReceiveMoneyListActionForm();
		form.setClientId(monthInfo.getClientId());
		form.setClientName(ErpCommon.getClientNameByClientId(dao, monthInfo.getClientId()));
		form.setMonthInfoId(monthInfo.getMonthInfoId());
		// 应收赊销的金额
		form.setNoReceivedMoney(monthInfo.getNoReceivedMoney().toString());
		form.setReceiveMoney(monthInfo.getNoReceivedMoney().toString());
		form.setRealReceivedMoney(monthInfo.getNoReceivedMoney().toString());
		form.setReceiveTime(Tools.getNowDate());

		// Built from the raw year and month numbers, so the month is not zero-padded here.
		form.setYearMonth(monthInfo.getReceiveYear() + "-" + monthInfo.getReceiveMonth());
		
		// 经办人和收款操作员都是当前操作员
		form.setOperator(transBean.getUserId());
		form.setOperatorName(Common.getUserNameByUserId(transBean.getUserId(), dao));
		form.setReceiveMan(transBean.getUserId());
		form.setReceiveManStr(Common.getUserNameByUserId(transBean.getUserId(), dao));
		
		// The payment-mode options come from the "paymentMode" data dictionary entry.
		form.setPaymentMode_datadict(Common.getHtmlDataDict("paymentMode", dao));
		
		dao.closeSession();
		return form;
	}
	
	/**
	 * 到合并收款页面，台账id用“-”隔开
	 */
	public Object toCoalescentReceive(TransBean transBean) throws FindDataException {
		// For example "a-b-" splits into "a" and "b"; blank pieces are skipped in the loop, so
		// extra or trailing dashes do no harm.
		String[] temp = transBean.getBussObj().toString().split("-");
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		SellReceiveMoneyListActionForm form = new SellReceiveMoneyListActionForm();

		/*
		 * 将所有合并的台账信息放到form中
		 */
		BigDecimal noReceivedMoney = new BigDecimal(0);
		String monthInfoIds = "";
		String yearMonths = "";
		for (int i = 0; i < temp.length; i++) {
			String monthInfoId = temp[i];
			if (monthInfoId == null || monthInfoId.trim().equals(""))
				continue;

			SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, monthInfoId, false);

			// The client comes only from the first non-blank entry, since a combined receipt is for a
			// single client.
			if (monthInfoIds.equals("")) {
				// 只取第一个台账的客户就可以了
				form.setClientId(monthInfo.getClientId());
				form.setClientName(ErpCommon.getClientNameByClientId(dao, monthInfo.getClientId()));
			}
			// The ids are joined with "#" because postCoalescent splits the submitted monthInfoId
			// on "#".
			monthInfoIds += monthInfo.getMonthInfoId() + "#"; // 所有台账id，用“#”隔开
			yearMonths += monthInfo.getReceiveYear() + "-" + monthInfo.getReceiveMonth() + ",";
			noReceivedMoney = noReceivedMoney.add(monthInfo.getNoReceivedMoney()); // 累加台账所有金额
		}
		// 去掉最后一个“#"号
		if (monthInfoIds.endsWith("#")) {
			monthInfoIds = monthInfoIds.substring(0, monthInfoIds.length() - 1);
		}
		if (yearMonths.endsWith(",")) {
			yearMonths = yearMonths.substring(0, yearMonths.length() - 1);
		}
		form.setMonthInfoId(monthInfoIds);
		form.setYearMonth(yearMonths);
		form.setNoReceivedMoney(noReceivedMoney.toString());
		form.setReceiveMoney(noReceivedMoney.toString());
		form.setRealReceivedMoney(noReceivedMoney.toString());
		form.setReceiveTime(Tools.getNowDate());
		
		// 经办人是当前操作员
		form.setOperator(transBean.getUserId());
		form.setOperatorName(Common.getUserNameByUserId(transBean.getUserId(), dao));
		

		form.setPaymentMode_datadict(Common.getHtmlDataDict("paymentMode", dao));

		dao.closeSession();
		return form;
	}
	
	/**
	 * Posts a receipt against one month record using the amounts from the toReceive form.
	 */
	public void postReceive(TransBean transBean) throws FindDataException, AddDataException, ParseException {
		SellReceiveMoneyListActionForm form = (SellReceiveMoneyListActionForm) transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, form.getMonthInfoId(), false);

		// 准备保存到收款台账
		if (form.getReceiveMoney() == null || form.getReceiveMoney().trim().equals("")) {
			dao.endTransaction(true);
			return;
		}

		SellReceiveMoneyList receiveMoneyList = new SellReceiveMoneyList();
		receiveMoneyList.setIsCoalescent("0");
		receiveMoneyList.setIsAdvancePay("0");
		receiveMoneyList.setMonthInfoId(monthInfo.getMonthInfoId());
		receiveMoneyList.setReceiveMan(form.getReceiveMan());
		receiveMoneyList.setOperator(transBean.getUserId());
		// The receipt row stores both the face amount and the actual amount, whose difference is
		// the discount later shown by po2form_bill.
		receiveMoneyList.setReceiveMoney(new BigDecimal(form.getReceiveMoney()));
		receiveMoneyList.setRealReceivedMoney(new BigDecimal(form.getRealReceivedMoney()));
		receiveMoneyList.setReceiveTime(Tools.stringToDate(form.getReceiveTime()));
		receiveMoneyList.setClientId(monthInfo.getClientId());
		receiveMoneyList.setReceiveType("0"); // 表明是正常收款
		receiveMoneyList.setPaymentMode(form.getPaymentMode()); // 付款方式

		dao.save(receiveMoneyList, false);
		// 更改应收台账的信息
		// 已收金额 == 应收金额 - 未收金额
		monthInfo.setReceivedMoney(monthInfo.getReceivedMoney().add(new BigDecimal(form.getReceiveMoney())));
		if(monthInfo.getRealReceivedMoney() != null) {
			monthInfo.setRealReceivedMoney(monthInfo.getRealReceivedMoney().add(new BigDecimal(form.getRealReceivedMoney())));
		} else {
			monthInfo.setRealReceivedMoney(new BigDecimal(form.getRealReceivedMoney()));
		}
		monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().subtract(new BigDecimal(form.getReceiveMoney())));
		// 根据已收、未收金额的多少，判断应收帐款台账的收款状态： 0=未收；1=部分已收；2=已收 ； 3=其他
		monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
		
		//更新客户应收总额(减少客户应收金额)
		ClientAccountantCommon.reduceClientMoney(
				monthInfo.getClientId(), new BigDecimal(form.getReceiveMoney()), dao);
		
		// 退货金额（减去已经支付的退款）
		SellClientDebtDAO debtDao = new SellClientDebtDAO();
		BigDecimal returnMoney = null;
		Object[] temp = debtDao.getReturnMoney(form.getMonthInfoId(), dao);
		if(temp[0]!=null && temp[1]!=null) {
			returnMoney = ((BigDecimal)temp[0]).subtract(((BigDecimal)temp[1]));
		} else {
			returnMoney = new BigDecimal(0);
		}
		
		dao.endTransaction(true);
	}
	
	
	/**
	 * Posts one combined receipt over several month records: a single receipt row for the whole
	 * payment, then one SellReceiveMoneyCoalescent row per record that receives a share.
	 */
	public void postCoalescent(TransBean transBean) throws FindDataException, AddDataException, ParseException {

		SellReceiveMoneyListActionForm form = (SellReceiveMoneyListActionForm) transBean.getActionForm();

		String monthInfoIds = form.getMonthInfoId();
		// The submitted ids are the "#"-joined list built by toCoalescentReceive.
		String[] temp = monthInfoIds.split("#");

		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// 当前处理的应收台账
		SellReceiveMoneyMonthInfo monthInfo = null;

		BigDecimal receiveMoney = new BigDecimal(0);
		// 这次收款中减少了的总金额 （变更客户应收金额）
		BigDecimal thisSubMoney = new BigDecimal(0);
		
		// 收款金额
		if(form.getReceiveMoney() != null && !form.getReceiveMoney().trim().equals("")) 
		{
			receiveMoney = new BigDecimal(form.getReceiveMoney());
			thisSubMoney = new BigDecimal(form.getReceiveMoney());
		}
		
		BigDecimal realReceivedMoney = new BigDecimal(0);
		if(form.getRealReceivedMoney()!=null && !form.getRealReceivedMoney().trim().equals("")) {
			realReceivedMoney = new BigDecimal(form.getRealReceivedMoney());
		}
		
		/*
		 * 按台账排序后依次分配收款
		 */
		List<?> list = this.sortMonthInfo(temp, dao);
		// 1、保存到收款主表(收款台账)
		SellReceiveMoneyList receiveMoneyList = new SellReceiveMoneyList();
		receiveMoneyList.setIsCoalescent("1"); // 是合并状态
		receiveMoneyList.setIsAdvancePay("0"); // 不是预收
		// The receipt row keeps the "#"-joined id list instead of a single month id, with
		// isCoalescent set to "1" to mark it.
		receiveMoneyList.setMonthInfoId(monthInfoIds);
		receiveMoneyList.setReceiveMan(form.getReceiveMan());
		receiveMoneyList.setOperator(transBean.getUserId());
		receiveMoneyList.setReceiveMoney(receiveMoney);
		receiveMoneyList.setRealReceivedMoney(realReceivedMoney);
		receiveMoneyList.setReceiveTime(Tools.stringToDate(form.getReceiveTime()));
		receiveMoneyList.setClientId(form.getClientId());
		receiveMoneyList.setReceiveType("0"); // 表明是正常收款
		receiveMoneyList.setPaymentMode(form.getPaymentMode()); // 付款方式
		// The id returned by save links every coalescent row below to this receipt.
		String receiveListId = dao.save(receiveMoneyList, false);

		for (int i = 0; i < list.size(); i++) {

			monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, list.get(i).toString(), false);
			
			// Once the pool reaches 0, every remaining record is skipped, with no coalescent row
			// and no change to its amounts. Amounts are compared as double values.
			if (receiveMoney.doubleValue() > 0) { // 只有合并收款的钱>0时才有意义
				// 保存到收款合并表(相当于收款子表)
				SellReceiveMoneyCoalescent coalescent = new SellReceiveMoneyCoalescent();
				coalescent.setMonthInfoId(list.get(i).toString());
				coalescent.setReceiveListId(receiveListId);
				
				/*
				 * 总收款按照台账还剩的金额进行分配， 即如果某台账还剩200元，此次总收款还剩500元，则从总收款中“拿”200元给这个台账。
				 * 如果总收款中还剩100元，则所有台账所能“拿”的钱不能超过100.
				 */
				if(monthInfo.getNoReceivedMoney().doubleValue() <= receiveMoney.doubleValue()) {
					// 则此台账收款金额为此台账所剩数额
					coalescent.setReceiveMoney(monthInfo.getNoReceivedMoney());
					// receiveMoney 是在此次收款中还剩的钱数，如果某一个台账收取了部分款项，
					// 则此次收款的剩余钱数减少
					receiveMoney = receiveMoney.subtract(monthInfo.getNoReceivedMoney());
				} else {
					// 则此次收款金额为共有金额减去前面合并台账已收金额之和
					coalescent.setReceiveMoney(receiveMoney);
					receiveMoney = new BigDecimal(0); // 0 = receiveMoney - receiveMoney
				}
				
				//realReceivedMoney
				if(monthInfo.getNoReceivedMoney().doubleValue() <= realReceivedMoney.doubleValue()) {
					// 则此台账实收金额为此台账所剩数额
					coalescent.setRealReceivedMoney(monthInfo.getNoReceivedMoney());
					realReceivedMoney = realReceivedMoney.subtract(monthInfo.getNoReceivedMoney());
				} else {
					// 则此次收款金额为共有金额减去前面合并台账已收金额之和
					coalescent.setRealReceivedMoney(realReceivedMoney);
					realReceivedMoney = new BigDecimal(0);
				}
				
				dao.save(coalescent, false);

				// 更改应收帐款台账
				// 已收金额 == 应收金额 - 未收金额
				monthInfo.setReceivedMoney(monthInfo.getReceivedMoney().add(coalescent.getReceiveMoney()));
				if(monthInfo.getRealReceivedMoney() != null) {
					monthInfo.setRealReceivedMoney(monthInfo.getRealReceivedMoney().add(coalescent.getRealReceivedMoney()));
				} else {
					monthInfo.setRealReceivedMoney(coalescent.getRealReceivedMoney());
				}
				
				monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().subtract(coalescent.getReceiveMoney()));
				// 根据已收、未收金额的多少，判断应收帐款台账的收款状态： 0=未收；1=部分已收；2=已收 ；
				// 3=其他
				monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
			}
		}
		
		//更新客户应收总额(减少客户应收金额)
		ClientAccountantCommon.reduceClientMoney(form.getClientId(), thisSubMoney, dao);
		
		dao.endTransaction(true);
	}
	
	
	/**
	 * Prefills a form that settles a month record from the client's advance-payment balance, and
	 * is paired with postAdvancePayReceive.
	 */
	public Object toAdvancePayReceive(TransBean transBean) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// 得到台账id
		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, transBean.getBussObj().toString(), false);

		SellReceiveMoneyListActionForm form = new SellReceiveMoneyListActionForm();
		form.setClientId(monthInfo.getClientId());
		form.setClientName(ErpCommon.getClientNameByClientId(dao, monthInfo.getClientId()));
		form.setMonthInfoId(monthInfo.getMonthInfoId());
		form.setReceiveTime(Tools.getNowDate());

		form.setYearMonth(monthInfo.getReceiveYear() + "-" + monthInfo.getReceiveMonth());

		// 应收赊销的金额
		form.setNoReceivedMoney(monthInfo.getNoReceivedMoney().toString());

		// 预收账款金额
		SellClientAccountant accountant = ClientAccountantCommon.getClientAccountant(monthInfo.getClientId(), dao);
		// The advance balance comes from the client's accountant record.
		BigDecimal advancePayMoney = accountant.getAdvanceMoney();
		form.setAdvancePayMoney(advancePayMoney.toString());

		// 本次收款金额: 未收金额 和 预收金额中的小者
		if (advancePayMoney.doubleValue() >= monthInfo.getNoReceivedMoney().doubleValue()) {
			form.setReceiveMoney(monthInfo.getNoReceivedMoney().toString());
		} else {
			form.setReceiveMoney(advancePayMoney.toString());
		}

		dao.closeSession();
		return form;
	}
	
	
	/**
	 * Turns the id array into a quoted SQL IN list for the DAO; for example "a" and "O'x" become
	 * "('a','O''x')".
	 */
	private List<?> sortMonthInfo(String[] temp, IPublicDAO dao) throws FindDataException {
			
		// 拼成 ('id1','id2') 形式的条件，单引号转义
		StringBuffer insBuffer = new StringBuffer("(");
		for (int i = 0; i < temp.length; i++) {
			// Doubling each single quote keeps an id from ending the quoted literal early.
			insBuffer.append("'").append(temp[i].replace("'", "''")).append("',");
		}
		String ins = insBuffer.toString();
		// With an empty array there is no trailing comma, so the result is "()".
		if (ins.endsWith(","))
			ins = ins.substring(0, ins.length() - 1);
		ins = ins + ")";
		
		return new SellClientDebtDAO().sortMonthInfo(ins, dao);
	}
	
	
	/**
	 * Posts payment of a month record out of the client's advance payments.
	 */
	public void postAdvancePayReceive(TransBean transBean) throws FindDataException, ParseException, AddDataException {
		SellReceiveMoneyListActionForm form = (SellReceiveMoneyListActionForm) transBean.getActionForm();

		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, form.getMonthInfoId(), false);
		if (form.getReceiveMoney() == null || form.getReceiveMoney().trim().equals("")) {
			dao.endTransaction(true);
			return;
		}

		// 本次预付金额
		BigDecimal receiveMoney = new BigDecimal(form.getReceiveMoney());
		
		SellReceiveMoneyList receiveMoneyList = new SellReceiveMoneyList();
		receiveMoneyList.setIsCoalescent("0"); // 不是合并状态
		receiveMoneyList.setIsAdvancePay("1"); // 是预收
		receiveMoneyList.setMonthInfoId(monthInfo.getMonthInfoId());
		receiveMoneyList.setReceiveMan(form.getReceiveMan());
		receiveMoneyList.setOperator(transBean.getUserId());
		receiveMoneyList.setReceiveMoney(receiveMoney);
		// Advance payments carry no discount, so the actual amount is always set equal to the face
		// amount.
		receiveMoneyList.setRealReceivedMoney(receiveMoney);
		receiveMoneyList.setReceiveTime(Tools.stringToDate(form.getReceiveTime()));
		receiveMoneyList.setClientId(monthInfo.getClientId());
		receiveMoneyList.setReceiveType("0"); // 表明是正常收款
		receiveMoneyList.setPaymentMode(form.getPaymentMode()); // 付款方式
		
		dao.save(receiveMoneyList, false);

		// 修改应收台账信息
		monthInfo.setReceivedMoney(monthInfo.getReceivedMoney().add(receiveMoney));
		if(monthInfo.getRealReceivedMoney() != null) {
			monthInfo.setRealReceivedMoney(monthInfo.getRealReceivedMoney().add(receiveMoney));
		} else {
			monthInfo.setRealReceivedMoney(receiveMoney);
		}
		monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().subtract(receiveMoney));
		// 根据已收、未收金额的多少，判断应收帐款台账的收款状态： 0=未收；1=部分已收；2=已收 ；
		// 3=其他
		monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
		
		//修改客户应收总金额(减去客户应收金额)
		ClientAccountantCommon.reduceClientMoney(monthInfo.getClientId(), receiveMoney, dao);
		
		//修改预收金额(减去客户预付金额)
		ClientAccountantCommon.reduceAdvanceMoney(monthInfo.getClientId(),
				receiveMoney, dao);	
		
		dao.endTransaction(true);
	}
	
	
	/**
	 * 获取应收帐款预警列表
	 */
	public Object getWarnList(TransBean transBean) throws FindDataException {
		
		IPublicDAO dao = this.createPublicDAO();
		SellClientDebtDAO debtDAO = new SellClientDebtDAO();
		
		dao.createSession();
		
		List<?> list = new ArrayList<Object>();
		// The query runs only when isSort is false; for a sort request the list stays empty, and
		// an empty page is returned.
		if(transBean.isSort() == false) {	// 只查询数据
			list = debtDAO.getWarnLst(transBean, dao);
		}

		List<SellClientDebtActionForm> formList = new ArrayList<SellClientDebtActionForm>();
		SellClientDebtDAO debtDao = new SellClientDebtDAO();
		// 处理要显示的信息
		for(int i=0; i<list.size(); i++) {
			SellClientDebtActionForm form = this.po2form_bill((SellReceiveMoneyMonthInfo)list.get(i), dao, debtDao);
			formList.add(form);
		}
		
		dao.closeSession();
		
		// A new page bean holds only the data list, so no paging values come from the query here.
		CutPageBean cutPage = new CutPageBean();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	
	/*
	 * 到客户退款页面，应该显示：客户名称、月份、退款日期、退款金额、退款经办人
	 */
	public Object toPayReturn(TransBean transBean) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		
		// 台账id
		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, 
				transBean.getBussObj().toString(), false);

		SellClientDebtActionForm form = new SellClientDebtActionForm();
		form.setClientName(ErpCommon.getClientNameByClientId(dao, monthInfo.getClientId()));
		form.setMonthInfoId(monthInfo.getMonthInfoId());
		form.setPayTime(Tools.getNowDate());
		form.setYearMonth(monthInfo.getReceiveYear() + "-" + monthInfo.getReceiveMonth());
		// 退货金额是没有退的部分（减去已经支付的退款）
		Object[] temp = new SellClientDebtDAO().getReturnMoney(monthInfo.getMonthInfoId(), dao);		
		// Unlike po2form_bill, a null value here counts as 0, so 500 returned with nothing
		// refunded yet gives 500. The result is the default refund amount.
		BigDecimal returnMoney = (temp[0] != null ? (BigDecimal)temp[0] : new BigDecimal(0))
				.subtract(temp[1] != null ? (BigDecimal)temp[1] : new BigDecimal(0));
		form.setPayMoney(returnMoney.toString());
		
		// 退货经办人
		form.setPayMan(transBean.getUserId());
		form.setPayManName(Common.getUserNameByUserId(transBean.getUserId(), dao));
		
		dao.closeSession();
		return form;
	}
	
	/**
	 * 真正处理客户退款的方法
	 */
	public void postPayReturn(TransBean transBean) throws ParseException, FindDataException {
		String monthInfoId = (String)transBean.getBussObj("monthInfoId");
		String payMoney = (String)transBean.getBussObj("payMoney");
		String payTime = (String)transBean.getBussObj("payTime");
		String payMan = (String)transBean.getBussObj("payMan");
	
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// 得到月份台账
		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class,monthInfoId, false);
		// 设置为已经退款状态
		monthInfo.setIsPayedReturn("1");
		monthInfo.setPayMan(payMan);
		// The refund amount replaces any earlier value instead of being added to it.
		monthInfo.setPayMoney(new BigDecimal(payMoney));
		monthInfo.setPayTime(Tools.stringToDate(payTime));
		
		dao.endTransaction(true);
	}

	/**
	 * Builds the filter form, with the settlement-month choice first.
	 */
	public SellClientDebtActionForm getMainData(TransBean transBean) throws FindDataException {
		SellClientDebtActionForm form = new SellClientDebtActionForm();
		IPublicDAO dao = createPublicDAO();
		
		List<LabelValueBean> list = ErpCommon.getIntervalList(dao);
		list.add(0, new LabelValueBean("结帐月","0"));
		form.setIntervalList(list);
		
		form.setInterval("0");
		
		dao.closeSession();
		return form;
	}
	
	/**
	 * 获取打印单据XML
	 */
	public String getReceiptXml(String key) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		// 获得月份台账信息
		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, key, false);
		CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, monthInfo.getClientId(), false);
		
		StringBuffer xml = new StringBuffer("");
		// The declaration names GBK, so the string has to be written out in that encoding to match
		// it.
		xml.append("<?xml version='1.0' encoding='GBK'?>");
		xml.append("<card>");
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		// Attribute values are wrapped in single quotes, so names go through escapeXml; the
		// numeric values are appended without escaping.
		xml.append("<item name='companyName' value='" + escapeXml(company.getFullName()) + "' />");
		xml.append("<item name='printDate' value='" + Tools.getNowTime_CN() + "' />");
		xml.append("<item name='clientName' value='" + escapeXml(client.getFullName()) + "' />");
		xml.append("<item name='accoutYearMonth' value='" + monthInfo.getReceiveYear() +"年"+monthInfo.getReceiveMonth()+"月" + "' />");
		// The capMoney item holds the outstanding amount run through SimpleMoneyFormat, while
		// lowMoney holds the plain decimal string of the same amount.
		xml.append("<item name='capMoney' value='" + SimpleMoneyFormat.getInstance().format(monthInfo.getNoReceivedMoney()) + "' />");
		xml.append("<item name='lowMoney' value='" + monthInfo.getNoReceivedMoney() + "' />");
		xml.append("</card>");
		
		dao.closeSession();
		
		return xml.toString();
	}
	
	// 转义XML属性值中的特殊字符
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// "&" has to be replaced first, or the "&" in the later entities would be escaped again,
		// turning "<" into "&amp;lt;". A null value is returned as null.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}
	
	/**
	 * 客户对账单
	 */
	public BalanceMainBean checkBill(String monthInfoId, HttpServletRequest request) throws FindDataException {
		// The statement data comes from BalanceBillExcel for the given month id and request.
		return new BalanceBillExcel().getBillData(monthInfoId, request);
	}
	
	/*
	 * 设置对帐单为已打印状态
	 */
	public void setPrinted(String monthInfoId, String isChecked) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, monthInfoId, false);
		monthInfo.setIsPrinted(isChecked);
		dao.endTransaction(true);
	}

	/**
	 * Wraps ErpCommon.createAreas in a session of its own and returns its string unchanged.
	 */
	public String createAreas(String areaId) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		String temp = ErpCommon.createAreas(areaId, dao);
		
		dao.closeSession();
		return temp;
	}
	
}
