/*
 * Holds system-wide setup options as plain strings, one field per option, behind JavaBean getters
 * and setters so that Struts can fill the form from request parameters and a page can read the
 * values back. No method converts, checks or supplies a default for a value. Each setter stores
 * its argument as given, including null or an empty string, and each getter returns the field
 * unchanged. Parsing flags, day counts or formats, and deciding what a missing value means, is
 * left to the code that reads the form.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Neither reset nor validate is overridden, so Struts' inherited versions apply: reset leaves
 * every field as it is and validate reports no errors. If the same instance is reused, a field
 * keeps its earlier value whenever a later request omits that parameter.
 */
public class BaseSetupActionForm extends ActionForm {

	/**
	 * ActionForm is Serializable. A fixed number lets serialized instances, such as session
	 * copies, load again after fields are added, while a changed number makes older serialized
	 * forms fail to deserialize.
	 */
	private static final long serialVersionUID = -3533573308429410860L;
	// 结账方式
	private String settleAccountType;
	// 储值卡前缀
	private String pCardPrefix;
	// 小时内次数算时限的时间计算类型
	private String timeLimitType;
	// 工单过期类型
	private String outTimeType;
	// 扫描方式(强制)
	private String forceScanMode;
	// 送修单打印方式
	private String cardPrintType;
	// 扫描方式(向前)
	private String forwardScanMode;
	// 报工单单据编号规则
	private String orderFormGlideNoAuto;
	// 退单单据编号规则
	private String returnFormGlideNoAuto;
	// 出货单单据编号规则
	private String outBillGlideNoAuto;
	// 退单连续录单
	private String returnFormGlideNo_continue;
	// 报工单条码规则
	private String orderFormBarCodeAuto;
	// 退单条码规则
	private String returnFormBarCodeAuto;

	// 是否启动流程图
	private String enableWorkFlow;
	// 默认过期天数
	private String defaultProcessDays;
	// 单据中是否展示金额
	private String showMoney_orderForm;
	// 退单是否显示金额
	private String showMoney_returnForm;
	// 出货单是否显示金额
	private String showMoney_sendGoodsBill;
	// 工单是否显示金额
	private String showMoney_workTask;
	// 出货单列表--》修改--》充值显示退单记录
	private String balance_showReturnFormRecord;
	// 出货单列表--》修改--》充值时间格式
	private String balance_timeFormat;
	// 出货单列表--》修改--》交款时间格式
	private String sendGoodsBill_timeFormat;
	// 是否启用自动注销
	private String enable_loseStyle;
	// 小数点后是否四舍五入
	private String decimal_digits;
	// 充值记录生成出货单
	private String sendGoodsBillCreate;
	// 充值记录默认排序
	private String balanceOrder;

	// 连续录单重复录单时显示快捷窗口设置
	private String successional_showSuccessPage;
	// 连续录单刷卡方式
	private String successional_continue;
	// 1：接单单据编号从000001开始
	private String orderFormZero;
	// 1：按扫描长度大于预设长度，调用按钮。0：enter键调用按钮。
	private String print_byChecked;


	/**
	 * Struts binds by the JavaBeans property name taken from this accessor pair,
	 * "print_byChecked", not by the field. Renaming the getter or setter changes which request
	 * parameter fills the field and which name a page must use to read it.
	 */
	public String getPrint_byChecked() {
	    return print_byChecked;
    }

	/**
	 * The scan-length or Enter-key choice is only stored here as text. Any comparison with "1" or
	 * "0" happens in the code that reads it, and any other string, or null, reaches that code
	 * unchanged.
	 */
	public void setPrint_byChecked(String printByChecked) {
	    print_byChecked = printByChecked;
    }

	public String getOrderFormZero() {
	    return orderFormZero;
    }

	public void setOrderFormZero(String orderFormZero) {
	    this.orderFormZero = orderFormZero;
    }

	public String getSettleAccountType() {
		return settleAccountType;
	}

	public void setSettleAccountType(String settleAccountType) {
		this.settleAccountType = settleAccountType;
	}

	/**
	 * A lower-case letter follows "get", so the property name is "pCardPrefix" exactly, and a
	 * request parameter must use that spelling to reach the setter below.
	 */
	public String getpCardPrefix() {
		return pCardPrefix;
	}

	public void setpCardPrefix(String pCardPrefix) {
		this.pCardPrefix = pCardPrefix;
	}

	public String getTimeLimitType() {
		return timeLimitType;
	}

	public void setTimeLimitType(String timeLimitType) {
		this.timeLimitType = timeLimitType;
	}

	public String getOrderFormGlideNoAuto() {
		return orderFormGlideNoAuto;
	}

	public void setOrderFormGlideNoAuto(String orderFormGlideNoAuto) {
		this.orderFormGlideNoAuto = orderFormGlideNoAuto;
	}

	public String getOrderFormBarCodeAuto() {
		return orderFormBarCodeAuto;
	}

	public void setOrderFormBarCodeAuto(String orderFormBarCodeAuto) {
		this.orderFormBarCodeAuto = orderFormBarCodeAuto;
	}

	public String getReturnFormBarCodeAuto() {
		return returnFormBarCodeAuto;
	}

	public void setReturnFormBarCodeAuto(String returnFormBarCodeAuto) {
		this.returnFormBarCodeAuto = returnFormBarCodeAuto;
	}

	public String getEnableWorkFlow() {
		return enableWorkFlow;
	}

	public void setEnableWorkFlow(String enableWorkFlow) {
		this.enableWorkFlow = enableWorkFlow;
	}

	/**
	 * The day count is kept as text, so a value such as "7" has to be parsed by the caller. A
	 * non-numeric or empty string is accepted here without complaint.
	 */
	public String getDefaultProcessDays() {
		return defaultProcessDays;
	}

	public void setDefaultProcessDays(String defaultProcessDays) {
		this.defaultProcessDays = defaultProcessDays;
	}

	public String getShowMoney_orderForm() {
		return showMoney_orderForm;
	}

	/**
	 * The parameter name drops the underscore, but the property keeps it. Binding and page tags
	 * must use "showMoney_orderForm", and the same holds for every underscored setter in this
	 * class.
	 */
	public void setShowMoney_orderForm(String showMoneyOrderForm) {
		showMoney_orderForm = showMoneyOrderForm;
	}

	public String getShowMoney_returnForm() {
		return showMoney_returnForm;
	}

	public void setShowMoney_returnForm(String showMoneyReturnForm) {
		showMoney_returnForm = showMoneyReturnForm;
	}

	public String getShowMoney_sendGoodsBill() {
		return showMoney_sendGoodsBill;
	}

	public void setShowMoney_sendGoodsBill(String showMoneySendGoodsBill) {
		showMoney_sendGoodsBill = showMoneySendGoodsBill;
	}

	public String getShowMoney_workTask() {
		return showMoney_workTask;
	}

	public void setShowMoney_workTask(String showMoneyWorkTask) {
		showMoney_workTask = showMoneyWorkTask;
	}

	public String getBalance_showReturnFormRecord() {
		return balance_showReturnFormRecord;
	}

	public void setBalance_showReturnFormRecord(String balanceShowReturnFormRecord) {
		balance_showReturnFormRecord = balanceShowReturnFormRecord;
	}

	public String getBalance_timeFormat() {
		return balance_timeFormat;
	}

	public void setBalance_timeFormat(String balanceTimeFormat) {
		balance_timeFormat = balanceTimeFormat;
	}

	public String getSendGoodsBill_timeFormat() {
		return sendGoodsBill_timeFormat;
	}

	public void setSendGoodsBill_timeFormat(String sendGoodsBillTimeFormat) {
		sendGoodsBill_timeFormat = sendGoodsBillTimeFormat;
	}

	public String getEnable_loseStyle() {
		return enable_loseStyle;
	}

	public void setEnable_loseStyle(String enableLoseStyle) {
		enable_loseStyle = enableLoseStyle;
	}

	/**
	 * The rounding option is a string like every other field. No rounding or number handling
	 * happens in this class.
	 */
	public String getDecimal_digits() {
	    return decimal_digits;
    }

	public void setDecimal_digits(String decimalDigits) {
	    decimal_digits = decimalDigits;
    }

	public String getSendGoodsBillCreate() {
	    return sendGoodsBillCreate;
    }

	public void setSendGoodsBillCreate(String sendGoodsBillCreate) {
	    this.sendGoodsBillCreate = sendGoodsBillCreate;
    }

	public String getBalanceOrder() {
	    return balanceOrder;
    }

	public void setBalanceOrder(String balanceOrder) {
	    this.balanceOrder = balanceOrder;
    }

	public String getSuccessional_showSuccessPage() {
	    return successional_showSuccessPage;
    }

	public void setSuccessional_showSuccessPage(String successionalShowSuccessPage) {
	    successional_showSuccessPage = successionalShowSuccessPage;
    }

	public String getSuccessional_continue() {
	    return successional_continue;
    }

	/**
	 * The parameter name differs from the field. Only the method name matters for binding, so the
	 * property stays "successional_continue".
	 */
	public void setSuccessional_continue(String successionalSwipeCard) {
	    successional_continue = successionalSwipeCard;
    }

	public String getOutTimeType() {
	    return outTimeType;
    }

	public void setOutTimeType(String outTimeType) {
	    this.outTimeType = outTimeType;
    }

	public String getForceScanMode() {
	    return forceScanMode;
    }

	public void setForceScanMode(String forceScanMode) {
	    this.forceScanMode = forceScanMode;
    }

	public String getReturnFormGlideNoAuto() {
	    return returnFormGlideNoAuto;
    }

	public void setReturnFormGlideNoAuto(String returnFormGlideNoAuto) {
	    this.returnFormGlideNoAuto = returnFormGlideNoAuto;
    }

	public String getReturnFormGlideNo_continue() {
	    return returnFormGlideNo_continue;
    }

	public void setReturnFormGlideNo_continue(String returnFormGlideNoContinue) {
	    returnFormGlideNo_continue = returnFormGlideNoContinue;
    }

	public String getOutBillGlideNoAuto() {
	    return outBillGlideNoAuto;
    }

	public void setOutBillGlideNoAuto(String outBillGlideNoAuto) {
	    this.outBillGlideNoAuto = outBillGlideNoAuto;
    }

	public String getForwardScanMode() {
	    return forwardScanMode;
    }

	public void setForwardScanMode(String forwardScanMode) {
	    this.forwardScanMode = forwardScanMode;
    }

	/**
	 * The accessor order differs from the field order, which has no effect on binding or lookup.
	 */
	public String getCardPrintType() {
		return cardPrintType;
	}

	public void setCardPrintType(String cardPrintType) {
		this.cardPrintType = cardPrintType;
	}

}
