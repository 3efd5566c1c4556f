/*
 * Loads and saves the general system settings, each kept as a SysConfig value under a fixed key
 * string. getViewByKey reads each key with Common.getConfig inside one session and copies every
 * value that exists onto a BaseSetupActionForm. toUpdate and toPrint return that same result.
 * postUpdate writes the form back with Common.setConfig inside one transaction. Because of this, a
 * new setting must be read in getViewByKey and written in postUpdate under the same key string.
 * Add, find and delete only return null, return a blank form or do nothing.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.BaseSetupActionForm;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.TransBean;

public class BaseSetupBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * The argument is not read; the same global settings are loaded whatever key is passed.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		// This one session serves every lookup below and is closed just before the form is
		// returned.
		dao.createSession();
		BaseSetupActionForm form = new BaseSetupActionForm();

		SysConfig config = Common.getConfig("settleAccountType", dao);
		// A key with no stored config leaves that form field unset, and the same pattern holds for
		// every key below.
		if (config != null) {
			form.setSettleAccountType(config.getValue());
		}

		SysConfig pCardPrefixConfig = Common.getConfig("pCardPrefix", dao);
		if (pCardPrefixConfig != null) {
			form.setpCardPrefix(pCardPrefixConfig.getValue());
		}
		
		SysConfig workFlowConfig = Common.getConfig("enableWorkFlow", dao);
		if (workFlowConfig != null) {
			form.setEnableWorkFlow(workFlowConfig.getValue());
		}
		//获取强制扫码模式
		SysConfig forceScanModeConfig = Common.getConfig("forceScanMode", dao);
		if(forceScanModeConfig != null){
			form.setForceScanMode(forceScanModeConfig.getValue());
		}
		
		SysConfig forwardScanModeConfig = Common.getConfig("forwardScanMode", dao);
		if(forwardScanModeConfig != null){
			form.setForwardScanMode(forwardScanModeConfig.getValue());
		}
		SysConfig timeLimitTypeConfig = Common.getConfig("timeLimitType", dao);
		if(timeLimitTypeConfig != null){
			form.setTimeLimitType(timeLimitTypeConfig.getValue());
		}
		SysConfig outTimeTypeConfig = Common.getConfig("outTimeType", dao);
		if(outTimeTypeConfig != null){
			form.setOutTimeType(outTimeTypeConfig.getValue());
		}
		
		// The stored key ends in "_auto" while the form property does not. postUpdate writes the
		// same key string, so both sides must change together.
		SysConfig orderFormGlideNoAutoConfig = Common.getConfig("orderFormGlideNo_auto", dao);
		if(orderFormGlideNoAutoConfig != null){
			form.setOrderFormGlideNoAuto(orderFormGlideNoAutoConfig.getValue());
		}
		
		SysConfig returnFormGlideNoAutoConfig = Common.getConfig("returnFormGlideNo_auto", dao);
		if(returnFormGlideNoAutoConfig != null){
			form.setReturnFormGlideNoAuto(returnFormGlideNoAutoConfig.getValue());
		}
		SysConfig returnFormGlideNo_continueConfig = Common.getConfig("returnFormGlideNo_continue", dao);
		if(returnFormGlideNo_continueConfig != null){
			form.setReturnFormGlideNo_continue(returnFormGlideNo_continueConfig.getValue());
		}
		
		//获取进货单自动生成二维码
		SysConfig orderFormBarCodeAutoConfig = Common.getConfig("orderFormBarCode_auto",dao);
		if(orderFormBarCodeAutoConfig != null){
			form.setOrderFormBarCodeAuto(orderFormBarCodeAutoConfig.getValue());
		}
		
		SysConfig returnFormBarCodeAutoConfig = Common.getConfig("returnFormBarCode_auto", dao);
		if(returnFormBarCodeAutoConfig != null){
			form.setReturnFormBarCodeAuto(returnFormBarCodeAutoConfig.getValue());
		}
		
		//获取流程默认处理时间
		SysConfig defaultProcessDaysConfig = Common.getConfig("defaultProcessDays", dao);
		if(defaultProcessDaysConfig != null){
			form.setDefaultProcessDays(defaultProcessDaysConfig.getValue());
		}
		
		//获取显示金额（进货单）
		SysConfig showMoney_orderForm_Config = Common.getConfig("showMoney_orderForm", dao);
		if(showMoney_orderForm_Config != null){
			form.setShowMoney_orderForm(showMoney_orderForm_Config.getValue());
		}
		
		//获取显示金额（发货单）
		SysConfig showMoney_returnForm_Config = Common.getConfig("showMoney_returnForm", dao);
		if(showMoney_returnForm_Config != null){
			form.setShowMoney_returnForm(showMoney_returnForm_Config.getValue());
		}
		
		//获取显示金额（送货单）
		SysConfig showMoney_sendGoodsBill_Config = Common.getConfig("showMoney_sendGoodsBill", dao);
		if(showMoney_sendGoodsBill_Config != null){
			form.setShowMoney_sendGoodsBill(showMoney_sendGoodsBill_Config.getValue());
		}
		
		//获取显示金额（工单）
		SysConfig showMoney_workTask_Config = Common.getConfig("showMoney_workTask", dao);
		if(showMoney_workTask_Config != null){
			form.setShowMoney_workTask(showMoney_workTask_Config.getValue());
		}
		
		//获取结算区间退货单详细
		SysConfig balance_showReturnFormRecord_Config = Common.getConfig("balance_showReturnFormRecord", dao);
		if(balance_showReturnFormRecord_Config != null){
			form.setBalance_showReturnFormRecord(balance_showReturnFormRecord_Config.getValue());
		}
		
		//获取结算方案排序
		SysConfig balance_order_Config = Common.getConfig("balance_order", dao);
		// Key and property names differ here ("balance_order" against BalanceOrder), as they do
		// for "orderForm_zero" below.
		if(balance_order_Config != null){
			form.setBalanceOrder(balance_order_Config.getValue());
		}
		
		//获取结算时间显示规则
		SysConfig balance_timeFormat_Config = Common.getConfig("balance_timeFormat", dao);
		if(balance_timeFormat_Config != null){
			form.setBalance_timeFormat(balance_timeFormat_Config.getValue());
		}
		
		//获取送货单时间格式
		SysConfig sendGoodsbill_timeFormat_Config = Common.getConfig("sendGoodsBill_timeFormat", dao);
		if(sendGoodsbill_timeFormat_Config != null){
			form.setSendGoodsBill_timeFormat(sendGoodsbill_timeFormat_Config.getValue());
		}
		
		//获取配件遗失样式
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if(enable_loseStyle_Config != null){
			form.setEnable_loseStyle(enable_loseStyle_Config.getValue());
		}
		
		//获取小数位数
		SysConfig decimal_digits_config = Common.getConfig("decimal_digits", dao);
		// The value is copied as text; nothing here checks that it is a number.
		if(decimal_digits_config != null){
			form.setDecimal_digits(decimal_digits_config.getValue());
		}
		
		//获取送货单生成方式
		SysConfig sendGoodsBillCreate_config = Common.getConfig("sendGoodsBillCreateType", dao);
		// This is read under "sendGoodsBillCreateType" although the form property is
		// SendGoodsBillCreate. postUpdate writes the same key.
		if(sendGoodsBillCreate_config != null){
			form.setSendGoodsBillCreate(sendGoodsBillCreate_config.getValue());
		}
		
		//获取是否显示成功页面
		SysConfig successional_showSuccessPage_config = Common.getConfig("successional_showSuccessPage", dao);
		if(successional_showSuccessPage_config != null){
			form.setSuccessional_showSuccessPage(successional_showSuccessPage_config.getValue());
		}
		
		//获取连续操作
		SysConfig successional_continue_config = Common.getConfig("successional_continue", dao);
		if(successional_continue_config != null){
			form.setSuccessional_continue(successional_continue_config.getValue());
		}
		
		//获取0元进货单设置
		SysConfig orderForm_zero_config = Common.getConfig("orderForm_zero", dao);
		if(orderForm_zero_config != null){
			form.setOrderFormZero(orderForm_zero_config.getValue());
		}
		
		//获取打印勾选
		SysConfig print_byChecked_config = Common.getConfig("print_byChecked", dao);
		if(print_byChecked_config != null){
			form.setPrint_byChecked(print_byChecked_config.getValue());
		}
		
		//获取打印方式
		SysConfig cardPrintType_config = Common.getConfig("cardPrintType", dao);
		if(cardPrintType_config != null){
			form.setCardPrintType(cardPrintType_config.getValue());
		}
		
		//获取出货单流水号自动生成
		SysConfig outBillGlideNoAutoConfig = Common.getConfig("outBillGlideNo_auto", dao);
		if(outBillGlideNoAutoConfig != null){
			form.setOutBillGlideNoAuto(outBillGlideNoAutoConfig.getValue());
		}
		
		// The form is fully filled by this point, so the session can be closed.
		dao.closeSession();
		return form;
	}

	/**
	 * Settings are never added or removed one at a time, so postAdd returns null and delByKey does
	 * nothing.
	 */
	public Object postAdd(Object obj) throws Exception {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {

	}

	/**
	 * Every setting is written within one transaction, which is committed only after the last
	 * setConfig call.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		// 获取form
		BaseSetupActionForm form = (BaseSetupActionForm) transBean
				.getActionForm();
		// 获取dao
		IPublicDAO dao = this.createPublicDAO();
		// 开始事务
		dao.beginTransaction();
		// settleAccountType is the only setting that is skipped when the form holds null or an
		// empty string, so the stored value then stays as it was.
		if (form.getSettleAccountType() != null
				&& !form.getSettleAccountType().equals("")) {
			Common.setConfig("settleAccountType", form.getSettleAccountType(),
					dao);
		}

		//强制扫码模式
		Common.setConfig("forceScanMode", form.getForceScanMode(), dao);
		//前台扫码模式
		Common.setConfig("forwardScanMode", form.getForwardScanMode(), dao);
		// These values go to setConfig exactly as the form holds them, without the blank check
		// used for settleAccountType.
		Common.setConfig("pCardPrefix", form.getpCardPrefix(), dao);
		Common.setConfig("timeLimitType", form.getTimeLimitType(), dao);
		Common.setConfig("outTimeType", form.getOutTimeType(), dao);
		Common.setConfig("orderFormGlideNo_auto", form.getOrderFormGlideNoAuto(), dao);
		Common.setConfig("returnFormGlideNo_auto", form.getReturnFormGlideNoAuto(), dao);
		Common.setConfig("returnFormGlideNo_continue", form.getReturnFormGlideNo_continue(), dao);
		//进货单复核后自动生成二维码
		Common.setConfig("orderFormBarCode_auto", form.getOrderFormBarCodeAuto(), dao);
		//发货单复核后自动生成二维码
		Common.setConfig("returnFormBarCode_auto", form.getReturnFormBarCodeAuto(), dao);
		//启用工作流
		Common.setConfig("enableWorkFlow", form.getEnableWorkFlow(), dao);
		//处理时间设置
		Common.setConfig("defaultProcessDays", form.getDefaultProcessDays(), dao);
		//显示金额（进货单）
		Common.setConfig("showMoney_orderForm", form.getShowMoney_orderForm(), dao);
		//显示金额（发货单）
		Common.setConfig("showMoney_returnForm", form.getShowMoney_returnForm(), dao);
		//显示金额（送货单）
		Common.setConfig("showMoney_sendGoodsBill", form.getShowMoney_sendGoodsBill(), dao);
		//显示金额（工单）
		Common.setConfig("showMoney_workTask", form.getShowMoney_workTask(), dao);
		//结算区间退货单详细
		Common.setConfig("balance_showReturnFormRecord", form.getBalance_showReturnFormRecord(), dao);
		//结算时间显示规则
		Common.setConfig("balance_timeFormat", form.getBalance_timeFormat(), dao);
		//送货单时间格式
		Common.setConfig("sendGoodsBill_timeFormat", form.getSendGoodsBill_timeFormat(), dao);
		//配件遗失样式
		Common.setConfig("enable_loseStyle", form.getEnable_loseStyle(), dao);
		//小数位数
		Common.setConfig("decimal_digits", form.getDecimal_digits(), dao);
		
		// This uses the same key string that getViewByKey reads. Renaming either side alone would
		// make the saved value fail to show on reload.
		Common.setConfig("sendGoodsBillCreateType", form.getSendGoodsBillCreate(), dao);
		
		//结算方案排序
		Common.setConfig("balance_order", form.getBalanceOrder(), dao);
		
		//是否显示成功页面
		if(form.getSuccessional_showSuccessPage() != null && form.getSuccessional_showSuccessPage().equals("1")){
			// Only the exact value "1" is kept. Null, "" or any other value, such as "on", is
			// stored as "0".
			Common.setConfig("successional_showSuccessPage", form.getSuccessional_showSuccessPage(), dao);
		}else{
			Common.setConfig("successional_showSuccessPage", "0", dao);
		}
		
		//连续操作
		if(form.getSuccessional_continue() != null && form.getSuccessional_continue().equals("1")){
			// This follows the same rule as the success-page setting: anything other than "1" is
			// saved as "0".
			Common.setConfig("successional_continue", form.getSuccessional_continue(), dao);
		}else{
			Common.setConfig("successional_continue", "0", dao);
		}
		
		//0元进货单
		Common.setConfig("orderForm_zero", form.getOrderFormZero(), dao);
		//打印勾选
		Common.setConfig("print_byChecked", form.getPrint_byChecked(), dao);
		//打印方式
		Common.setConfig("cardPrintType", form.getCardPrintType(), dao);
		//出货单流水号自动生成
		Common.setConfig("outBillGlideNo_auto", form.getOutBillGlideNoAuto(), dao);
		// 结束事务
		dao.endTransaction(true);
	}

	/**
	 * Search is not used for settings, so this returns null.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	/**
	 * toAdd and toFind give an empty form and load no stored values, unlike toUpdate.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		return new BaseSetupActionForm();
	}

	/**
	 * Editing starts from the same loaded form as viewing, so the edit screen shows the current
	 * stored values.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return new BaseSetupActionForm();
	}

	/**
	 * Printing also reuses the form loaded by getViewByKey.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		return this.getViewByKey(object);
	}

}
