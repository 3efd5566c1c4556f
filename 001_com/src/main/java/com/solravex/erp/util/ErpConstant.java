/*
 * Holds the string and int constants shared by the ERP utilities. They cover tree root labels,
 * stock item kinds, workflow state codes and state lists, finance subject category names, option
 * key names, salary item and expression names, a page row cap, and a precious metal name and unit.
 */
package com.solravex.erp.util;

public class ErpConstant {
	public static final String COMPANY_DBKEY = "111111";
	/**
	 * Tree root labels. BuildErpTree uses the materiel sort, area, materiel, product and product
	 * sort labels, while its provider and client roots use literal strings.
	 */
	public static final String MATERIELSORT_TREE_TOPNAME = "物料类别";
	public static final String AREA_TREE_TOPNAME = "地区";
	public static final String PROVIDER_TREE_TOPNAME = "所有供应商";
	public static final String MATERIEL_TREE_TOPNAME = "请在下面选择物料";
	public static final String PRODUCT_TREE_TOPNAME = "产品列表";
	public static final String PRODUCTSORT_TREE_TOPNAME = "产品类别";
	public static final String CLIENTAREA_TREE_TOPNAME = "客户所在地区";
	public static final String OFFICETYPE_TREE_TOPNAME = "办公用品类别";
	public static final String ASSETSTYPE_TREE_TOPNAME = "固定资产类别";
	/**
	 * These match the other tags "product" and "materiel" that BuildErpTree sets on item leaves.
	 */
	public static final String STOCKINFO_PRODUCT = "product";
	public static final String STOCKINFO_MATERIEL = "materiel";
	/**
	 * Parenthesized lists of quoted codes in the form an IN clause takes. The pending list holds
	 * 0, 1, 4 and 5 (pending submit, wait audit, rollback, wait edit). The already list holds 2, 3
	 * and 6 (pass audit, refuse audit, refuse edit). Together the two lists split the seven
	 * FLOWSTATE codes with no overlap.
	 */
	public static final String FLOW_PENDINGSTATE = "('0','1','4','5')";
	public static final String FLOW_ALREADYSTATE = "('2','3','6')";
	/**
	 * Single state codes "0" to "6". A new state must also be placed in one of the two lists
	 * above, or queries built from them will miss it.
	 */
	public static final String FLOWSTATE_PENDINGSUBMIT = "0";
	public static final String FLOWSTATE_WAITAUDIT = "1";
	public static final String FLOWSTATE_PASSAUDIT = "2"; 
	public static final String FLOWSTATE_REFUSEAUDIT = "3"; 
	public static final String FLOWSTATE_ROLLBACK = "4";
	public static final String FLOWSTATE_WAITEDIT = "5";
	public static final String FLOWSTATE_REFUSEEDIT = "6";
	
	/**
	 * These are the same five labels buildFinanceSubjectTree writes literally for subSort codes
	 * "1" to "5", in the same order.
	 */
	public static final String SUBJECTNAME_ZCL = "资产类";
	public static final String SUBJECTNAME_FZL = "负债类";
	public static final String SUBJECTNAME_QYL = "权益类";
	public static final String SUBJECTNAME_CBL = "成本类";
	public static final String SUBJECTNAME_SYL = "损益类";
	
	/**
	 * Key names whose values spell the constant name in camel case. The values in this group are
	 * strings, not the settings themselves.
	 */
	public final static String START_FINANLE = "startFinance";
	public final static String INCOMETAX_STARTMONEY = "incomeTaxStartMoney";
	public final static String SETTLEACCOUNTTYPE = "settleAccountType";
	public final static String ENABLEWORKFLOW = "enableWorkFlow";
	public final static String FORCESCANMODE = "forceScanMode";
	public final static String FORWARDSCANMODE = "forwardScanMode";
	public final static String PCARDPREFIX = "pCardPrefix";
	public final static String TIMELIMITTYPE = "timeLimitType";
	public final static String OUTTIMETYPE = "outTimeType";
	
	/**
	 * Further key names, each written in the same camel-case and underscore form as its constant.
	 */
	public final static String ORDERFORMGLIDENO_AUTO = "orderFormGlideNo_auto";
	public final static String RETURNFORMGLIDENO_AUTO = "returnFormGlideNo_auto";
	public final static String ORDERFORMBARCODE_AUTO = "orderFormBarCode_auto";
	public final static String RETURNFORMBARCODE_AUTO = "returnFormBarCode_auto";
	public final static String DEFAULTPROCESSDAYS = "defaultProcessDays";
	public final static String SHOWMONEY_ORDERFORM = "showMoney_orderForm";
	public final static String SHOWMONEY_RETURNFORM = "showMoney_returnForm";
	public final static String SHOWMONEY_SENDGOODSBILL = "showMoney_sendGoodsBill";
	public final static String SHOWMONEY_WORKTASK = "showMoney_workTask";
	public final static String BALANCE_ORDER = "balance_order";
	public final static String BALANCE_SHOWRETURNFORMRECORD = "balance_showReturnFormRecord";
	public final static String BALANCE_TIMEFORMAT = "balance_timeFormat";
	public final static String SENDGOODSBILL_TIMEFORMAT = "sendGoodsBill_timeFormat";
	public final static String ENABLE_LOSESTYLE = "enable_loseStyle";
	public final static String DECIMAL_DIGITS = "decimal_digits";
	public final static String SENDGOODSBILLCREATE = "sendGoodsBillCreateType";
	public final static String SUCCESSIONAL_SHOWSUCCESSPAGE = "successional_showSuccessPage";
	public final static String SUCCESSIONAL_CONTINUE = "successional_continue";
	public final static String ORDERFORM_ZERO = "orderForm_zero";
	public final static String PRINT_BYCHECKED = "print_byChecked";
	public final static String CARD_PRINT_TYPE = "cardPrintType";
	public final static String RETURNFORMGLIDENO_CONTINUE = "returnFormGlideNo_continue";
	public final static String OUTBILLGLIDENO_AUTO = "outBillGlideNo_auto";
	
	public final static String 本年利润 = "3131";
	
	/**
	 * Salary item kinds, the value types an item can hold, and the operation names an expression
	 * can use.
	 */
	public static final String SALARYITEM_BYJOB = "byJob";
	public static final String SALARYITEM_COMMISSION = "commission";
	public static final String SALARYITEM_REALPAY = "realPay";
	public static final String SALARYITEM_CHANGELESS = "changeless";
	public static final String SALARYITEM_INCOMETAX = "incomeTax";
	public static final String SALARYITEM_VALUETYPE_STRING = "string";
	public static final String SALARYITEM_VALUETYPE_INT = "int";
	public static final String SALARYITEM_VALUETYPE_DECIMAL = "decimal";
	public static final String SALARY_EXPRESSIONS_EQUAL = "equal";
	public static final String SALARY_EXPRESSIONS_ADD = "add";
	public static final String SALARY_EXPRESSIONS_SUBTRACT = "subtract";
	public static final String SALARY_EXPRESSIONS_MULTIPLY = "multiply";
	public static final String SALARY_EXPRESSIONS_DIVISION = "division";
	
	/**
	 * An int cap on rows per page, unlike the string constants around it.
	 */
	public static final int MAX_PAGE_ROWCOUNT = 300;
	public static final String PreciousMetal_Name = "贵金属";
	public static final String PreciousMetal_Unit ="克";
}
