/*
 * Holds request values for a Struts 1 ActionForm as 57 private String properties, each reached
 * through a plain getter and setter, with no validation, parsing or logic of its own. Many records
 * come in pairs: one field for the record and one ending in Time for its date, both kept as raw
 * text. Struts can build the form through the no-argument constructor and fill it by setter, while
 * the 55-argument constructor sets all but the two client fields at once. The getm/setm accessor
 * spelling is what ties the m-prefixed fields to request parameter names.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

public class BaseCleanHistoryActionForm extends ActionForm {
	
	/**
	 * ActionForm is Serializable, so this fixed id keeps previously serialized instances readable
	 * after the class is recompiled with field changes; changing the value makes existing copies
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7605259015512633502L;
	
	/**
	 * These two fields are left out of the long constructor, so an instance built that way holds
	 * null here until the setters run.
	 */
	private String clientFeelBack;		//客户回访
	private String clientCallBack;			//客户投诉
	
	/**
	 * Nothing here parses or checks the Time text, so any format, including an empty string, is
	 * stored unchanged and must be checked by whichever code reads it back.
	 */
	private String officeImport;		//进口合同凭证
	private String officeImportTime;	//进口合同凭证期限
	private String officeExport;		//出口合同凭证
	private String officeExportTime;	//出口合同凭证期限
	private String officeRegistry;		//法人登记证
	private String officeRegistryTime;	//法人登记证期限
	private String officeService;		//社保证书
	private String officeServiceTime;	//社保证书期限
	private String supplierInfo;		//供应商信息
	private String officeInfo;		//公司档案
	private String officeInfoType;		//公司档案类型
	private String salaryPayoff;		//工资福利发放
	private String expensenType;		//费用项目
	private String expenseBill;		//费用单据
	private String clientInfo;		//客户资料
	private String clientPrice;		//客户报价
	private String materiel;		//物资档案
	private String materielSort;	//物资种类
	private String stockPayment;		//领用单
	private String stockPaymentTime;		//领用单领用时间

	
	/**
	 * Declared apart from expenseBill but used the same way; in the long constructor it is the
	 * very last parameter, not the one right after expenseBill.
	 */
	private String expenseBillTime;		//费用时间

	/**
	 * mStockExchangeBillTime is declared first here while its bill field, mStockExchangeBill,
	 * comes last in the group; field order has no effect on binding or on the constructor, which
	 * follows its own parameter order.
	 */
	private String mStockExchangeBillTime;	//换货单时间
	private String mStockMoveBill;		//库存搬运单
	private String mStockMoveBillTime;		//库存搬运单搬运时间
	private String mStockCheckBill;		//库存信息盘点单
	private String mStockCheckBillTime;	//库存信息盘点时间
	private String mStockInBill;		//库存入库单
	private String mStockInBillTime;		//库存入库单入库时间
	private String mStockOutBill;		//库存出库单
	private String mStockOutBillTime;		//库存出库单出库时间
	private String mStockUntreadBill;	//库存退货单
	private String mStockUntreadBillTime;	//库存退货时间
	private String mStockUntreadGoodsBill;//物料退货单
	private String mStockUntreadGoodsBillTime;	//物料退货时间
	private String mStockDiscardBill;		//废料单
	private String mStockDiscardBillTime;		//废料单日期
	private String mStockExchangeBill;	//换货单
	private String mStockStockInfo;		//商品库存信息

	private String productSort;		//产品种类
	private String product;		//产品信息

	private String news;			//新闻信息

	/**
	 * From sellOrder down to stockApplyBillTime each record has a Time partner, and the
	 * constructor takes the seven records first and then their seven times in the same order.
	 */
	private String sellOrder;		//销售订单
	private String sellOrderTime;		//销售订单下单时间

	private String sellReturnWork;		//退货处理单
	private String sellReturnWorkTime;	//退货处理单日期

	private String sellSendGoodsBill;		//物料发放单
	private String sellSendGoodsBillTime;		//物料发放单日期

	private String sellUntread;		//退货单
	private String sellUntreadTime;		//退货单日期

	private String workTask;		//生产计划
	private String workTaskTime;		//生产计划日期	

	private String sellReceiveMoney;	//收款凭证
	private String sellReceiveMoneyTime;	//收款凭证日期
	
	private String stockApplyBill;		//报损单
	private String stockApplyBillTime;		//报损单日期
	

	/**
	 * Accessors store and return the field reference unchanged, with no trimming or null handling;
	 * calling a setter with null simply clears the value.
	 */
	public String getClientCallBack() {
		return clientCallBack;
	}
	public void setClientCallBack(String clientCallBack) {
		this.clientCallBack = clientCallBack;
	}
	public String getClientFeelBack() {
		return clientFeelBack;
	}
	public void setClientFeelBack(String clientFeelBack) {
		this.clientFeelBack = clientFeelBack;
	}
	/**
	 * Struts fills this form by matching each request parameter name to a setter through JavaBeans
	 * introspection, so renaming a getter or setter pair stops that parameter from binding without
	 * any error, even if the field keeps its name.
	 */
	public String getOfficeImport() {
		return officeImport;
	}
	public void setOfficeImport(String officeImport) {
		this.officeImport = officeImport;
	}
	public String getOfficeImportTime() {
		return officeImportTime;
	}
	public void setOfficeImportTime(String officeImportTime) {
		this.officeImportTime = officeImportTime;
	}
	public String getOfficeExport() {
		return officeExport;
	}
	public void setOfficeExport(String officeExport) {
		this.officeExport = officeExport;
	}
	public String getOfficeExportTime() {
		return officeExportTime;
	}
	public void setOfficeExportTime(String officeExportTime) {
		this.officeExportTime = officeExportTime;
	}
	public String getOfficeRegistry() {
		return officeRegistry;
	}
	public void setOfficeRegistry(String officeRegistry) {
		this.officeRegistry = officeRegistry;
	}
	public String getOfficeRegistryTime() {
		return officeRegistryTime;
	}
	public void setOfficeRegistryTime(String officeRegistryTime) {
		this.officeRegistryTime = officeRegistryTime;
	}
	public String getOfficeService() {
		return officeService;
	}
	public void setOfficeService(String officeService) {
		this.officeService = officeService;
	}
	public String getOfficeServiceTime() {
		return officeServiceTime;
	}
	public void setOfficeServiceTime(String officeServiceTime) {
		this.officeServiceTime = officeServiceTime;
	}
	public String getSupplierInfo() {
		return supplierInfo;
	}
	public void setSupplierInfo(String supplierInfo) {
		this.supplierInfo = supplierInfo;
	}
	public String getOfficeInfo() {
		return officeInfo;
	}
	public void setOfficeInfo(String officeInfo) {
		this.officeInfo = officeInfo;
	}
	public String getOfficeInfoType() {
		return officeInfoType;
	}
	public void setOfficeInfoType(String officeInfoType) {
		this.officeInfoType = officeInfoType;
	}
	public String getSalaryPayoff() {
		return salaryPayoff;
	}
	public void setSalaryPayoff(String salaryPayoff) {
		this.salaryPayoff = salaryPayoff;
	}
	public String getExpensenType() {
		return expensenType;
	}
	public void setExpensenType(String expensenType) {
		this.expensenType = expensenType;
	}
	public String getExpenseBill() {
		return expenseBill;
	}
	public void setExpenseBill(String expenseBill) {
		this.expenseBill = expenseBill;
	}
	public String getClientInfo() {
		return clientInfo;
	}
	public void setClientInfo(String clientInfo) {
		this.clientInfo = clientInfo;
	}
	public String getClientPrice() {
		return clientPrice;
	}
	public void setClientPrice(String clientPrice) {
		this.clientPrice = clientPrice;
	}
	public String getMateriel() {
		return materiel;
	}
	public void setMateriel(String materiel) {
		this.materiel = materiel;
	}
	public String getMaterielSort() {
		return materielSort;
	}
	public void setMaterielSort(String materielSort) {
		this.materielSort = materielSort;
	}
	public String getStockPayment() {
		return stockPayment;
	}
	public void setStockPayment(String stockPayment) {
		this.stockPayment = stockPayment;
	}
	/**
	 * The lowercase m right after get/set is required: JavaBeans derives property
	 * mStockExchangeBillTime from getmStockExchangeBillTime, but getMStockExchangeBillTime would
	 * give property MStockExchangeBillTime, since a name starting with two capitals keeps its
	 * case, and a request parameter named mStockExchangeBillTime would then no longer bind.
	 */
	public String getmStockExchangeBillTime() {
		return mStockExchangeBillTime;
	}
	public void setmStockExchangeBillTime(String mStockExchangeBillTime) {
		this.mStockExchangeBillTime = mStockExchangeBillTime;
	}
	public String getmStockMoveBill() {
		return mStockMoveBill;
	}
	public void setmStockMoveBill(String mStockMoveBill) {
		this.mStockMoveBill = mStockMoveBill;
	}
	public String getmStockCheckBill() {
		return mStockCheckBill;
	}
	public void setmStockCheckBill(String mStockCheckBill) {
		this.mStockCheckBill = mStockCheckBill;
	}
	public String getmStockInBill() {
		return mStockInBill;
	}
	public void setmStockInBill(String mStockInBill) {
		this.mStockInBill = mStockInBill;
	}
	public String getmStockOutBill() {
		return mStockOutBill;
	}
	public void setmStockOutBill(String mStockOutBill) {
		this.mStockOutBill = mStockOutBill;
	}
	public String getmStockUntreadBill() {
		return mStockUntreadBill;
	}
	public void setmStockUntreadBill(String mStockUntreadBill) {
		this.mStockUntreadBill = mStockUntreadBill;
	}
	public String getmStockUntreadGoodsBill() {
		return mStockUntreadGoodsBill;
	}
	public void setmStockUntreadGoodsBill(String mStockUntreadGoodsBill) {
		this.mStockUntreadGoodsBill = mStockUntreadGoodsBill;
	}
	public String getmStockDiscardBill() {
		return mStockDiscardBill;
	}
	public void setmStockDiscardBill(String mStockDiscardBill) {
		this.mStockDiscardBill = mStockDiscardBill;
	}
	public String getmStockExchangeBill() {
		return mStockExchangeBill;
	}
	public void setmStockExchangeBill(String mStockExchangeBill) {
		this.mStockExchangeBill = mStockExchangeBill;
	}
	
	/**
	 * Accessor order has no effect on binding; stockPaymentTime still pairs with stockPayment
	 * although its accessors sit here among the stock Time accessors.
	 */
	public String getStockPaymentTime() {
		return stockPaymentTime;
	}
	public void setStockPaymentTime(String stockPaymentTime) {
		this.stockPaymentTime = stockPaymentTime;
	}
	public String getmStockMoveBillTime() {
		return mStockMoveBillTime;
	}
	public void setmStockMoveBillTime(String mStockMoveBillTime) {
		this.mStockMoveBillTime = mStockMoveBillTime;
	}
	public String getmStockCheckBillTime() {
		return mStockCheckBillTime;
	}
	public void setmStockCheckBillTime(String mStockCheckBillTime) {
		this.mStockCheckBillTime = mStockCheckBillTime;
	}
	public String getmStockInBillTime() {
		return mStockInBillTime;
	}
	public void setmStockInBillTime(String mStockInBillTime) {
		this.mStockInBillTime = mStockInBillTime;
	}
	public String getmStockOutBillTime() {
		return mStockOutBillTime;
	}
	public void setmStockOutBillTime(String mStockOutBillTime) {
		this.mStockOutBillTime = mStockOutBillTime;
	}
	public String getmStockUntreadBillTime() {
		return mStockUntreadBillTime;
	}
	public void setmStockUntreadBillTime(String mStockUntreadBillTime) {
		this.mStockUntreadBillTime = mStockUntreadBillTime;
	}
	public String getProductSort() {
		return productSort;
	}
	public void setProductSort(String productSort) {
		this.productSort = productSort;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public String getNews() {
		return news;
	}
	public void setNews(String news) {
		this.news = news;
	}
	/**
	 * mStockStockInfo has no Time partner and is not grouped with the stock bills in the
	 * constructor; it is passed right after news.
	 */
	public String getmStockStockInfo() {
		return mStockStockInfo;
	}
	public void setmStockStockInfo(String mStockStockInfo) {
		this.mStockStockInfo = mStockStockInfo;
	}
	
	public String getSellOrder() {
		return sellOrder;
	}
	public void setSellOrder(String sellOrder) {
		this.sellOrder = sellOrder;
	}
	public String getSellReturnWork() {
		return sellReturnWork;
	}
	public void setSellReturnWork(String sellReturnWork) {
		this.sellReturnWork = sellReturnWork;
	}
	public String getSellSendGoodsBill() {
		return sellSendGoodsBill;
	}
	public void setSellSendGoodsBill(String sellSendGoodsBill) {
		this.sellSendGoodsBill = sellSendGoodsBill;
	}
	public String getSellUntread() {
		return sellUntread;
	}
	public void setSellUntread(String sellUntread) {
		this.sellUntread = sellUntread;
	}
	public String getWorkTask() {
		return workTask;
	}
	public void setWorkTask(String workTask) {
		this.workTask = workTask;
	}
	public String getSellReceiveMoney() {
		return sellReceiveMoney;
	}
	public void setSellReceiveMoney(String sellReceiveMoney) {
		this.sellReceiveMoney = sellReceiveMoney;
	}
	public String getStockApplyBill() {
		return stockApplyBill;
	}
	public void setStockApplyBill(String stockApplyBill) {
		this.stockApplyBill = stockApplyBill;
	}
	/**
	 * These Time accessors match the sales accessors from getSellOrder to getStockApplyBill one to
	 * one and in the same order.
	 */
	public String getSellOrderTime() {
		return sellOrderTime;
	}
	public void setSellOrderTime(String sellOrderTime) {
		this.sellOrderTime = sellOrderTime;
	}
	public String getSellReturnWorkTime() {
		return sellReturnWorkTime;
	}
	public void setSellReturnWorkTime(String sellReturnWorkTime) {
		this.sellReturnWorkTime = sellReturnWorkTime;
	}
	public String getSellSendGoodsBillTime() {
		return sellSendGoodsBillTime;
	}
	public void setSellSendGoodsBillTime(String sellSendGoodsBillTime) {
		this.sellSendGoodsBillTime = sellSendGoodsBillTime;
	}
	public String getSellUntreadTime() {
		return sellUntreadTime;
	}
	public void setSellUntreadTime(String sellUntreadTime) {
		this.sellUntreadTime = sellUntreadTime;
	}
	public String getWorkTaskTime() {
		return workTaskTime;
	}
	public void setWorkTaskTime(String workTaskTime) {
		this.workTaskTime = workTaskTime;
	}
	public String getSellReceiveMoneyTime() {
		return sellReceiveMoneyTime;
	}
	public void setSellReceiveMoneyTime(String sellReceiveMoneyTime) {
		this.sellReceiveMoneyTime = sellReceiveMoneyTime;
	}
	public String getStockApplyBillTime() {
		return stockApplyBillTime;
	}
	public void setStockApplyBillTime(String stockApplyBillTime) {
		this.stockApplyBillTime = stockApplyBillTime;
	}
	/**
	 * Same getm spelling rule as the other m-prefixed properties; these two are the only stock
	 * Time fields whose accessors come after the sales group, and they are also passed near the
	 * end of the constructor.
	 */
	public String getmStockUntreadGoodsBillTime() {
		return mStockUntreadGoodsBillTime;
	}
	public void setmStockUntreadGoodsBillTime(String mStockUntreadGoodsBillTime) {
		this.mStockUntreadGoodsBillTime = mStockUntreadGoodsBillTime;
	}
	public String getmStockDiscardBillTime() {
		return mStockDiscardBillTime;
	}
	public void setmStockDiscardBillTime(String mStockDiscardBillTime) {
		this.mStockDiscardBillTime = mStockDiscardBillTime;
	}
	/**
	 * Its accessors come last, matching its place as the final constructor parameter.
	 */
	public String getExpenseBillTime() {
		return expenseBillTime;
	}
	public void setExpenseBillTime(String expenseBillTime) {
		this.expenseBillTime = expenseBillTime;
	}
	
	/**
	 * Struts creates form beans reflectively through a public no-argument constructor; because the
	 * class also declares the long constructor, Java generates no default one, so removing this
	 * empty constructor would stop Struts from instantiating the form.
	 */
	public BaseCleanHistoryActionForm() {
	}
	/**
	 * Takes 55 Strings by position, so two swapped arguments still compile and land in the wrong
	 * fields; the parameter order differs from the field declaration order, for example
	 * mStockExchangeBillTime is the 28th argument, right after mStockExchangeBill, so callers must
	 * follow this list rather than the fields.
	 */
	public BaseCleanHistoryActionForm(String officeImport,
			String officeImportTime, String officeExport,
			String officeExportTime, String officeRegistry,
			String officeRegistryTime, String officeService,
			String officeServiceTime, String supplierInfo, String officeInfo,
			String officeInfoType, String salaryPayoff, String expensenType,
			String expenseBill, String clientInfo, String clientPrice,
			String materiel, String materielSort, String stockPayment,
			String mStockMoveBill, String mStockCheckBill,
			String mStockInBill, String mStockOutBill,
			String mStockUntreadBill, String mStockUntreadGoodsBill,
			String mStockDiscardBill, String mStockExchangeBill,
			String mStockExchangeBillTime, String stockPaymentTime, 
			String mStockMoveBillTime, String mStockCheckBillTime,
			String mStockInBillTime, String mStockOutBillTime,
			String mStockUntreadBillTime, String productSort, String product,
			String news, String mStockStockInfo, String sellOrder,
			String sellReturnWork, String sellSendGoodsBill, String sellUntread,
			String workTask, String sellReceiveMoney, String stockApplyBill,
			String sellOrderTime, String sellReturnWorkTime,
			String sellSendGoodsBillTime, String sellUntreadTime,
			String workTaskTime, String sellReceiveMoneyTime,
			String stockApplyBillTime, String mStockUntreadGoodsBillTime,
			String mStockDiscardBillTime, String expenseBillTime) {
		// This is the call Java would insert implicitly, so removing it changes nothing.
		super();
		this.officeImport = officeImport;
		this.officeImportTime = officeImportTime;
		this.officeExport = officeExport;
		this.officeExportTime = officeExportTime;
		this.officeRegistry = officeRegistry;
		this.officeRegistryTime = officeRegistryTime;
		this.officeService = officeService;
		this.officeServiceTime = officeServiceTime;
		this.supplierInfo = supplierInfo;
		this.officeInfo = officeInfo;
		this.officeInfoType = officeInfoType;
		this.salaryPayoff = salaryPayoff;
		this.expensenType = expensenType;
		this.expenseBill = expenseBill;
		this.clientInfo = clientInfo;
		this.clientPrice = clientPrice;
		this.materiel = materiel;
		// Assignments are independent, so their order, such as this one sitting between materiel
		// and materielSort, does not matter; what matters is that each field receives the
		// parameter of the same name.
		this.mStockExchangeBillTime = mStockExchangeBillTime;
		this.materielSort = materielSort;
		this.stockPayment = stockPayment;
		this.mStockMoveBill = mStockMoveBill;
		this.mStockCheckBill = mStockCheckBill;
		this.mStockInBill = mStockInBill;
		this.mStockOutBill = mStockOutBill;
		this.mStockUntreadBill = mStockUntreadBill;
		this.mStockUntreadGoodsBill = mStockUntreadGoodsBill;
		this.mStockDiscardBill = mStockDiscardBill;
		this.mStockExchangeBill = mStockExchangeBill;
		// From here the stock Time values are copied, matching parameters 29 to 34, from
		// stockPaymentTime to mStockUntreadBillTime.
		this.stockPaymentTime = stockPaymentTime;
		this.mStockMoveBillTime = mStockMoveBillTime;
		this.mStockCheckBillTime = mStockCheckBillTime;
		this.mStockInBillTime = mStockInBillTime;
		this.mStockOutBillTime = mStockOutBillTime;
		this.mStockUntreadBillTime = mStockUntreadBillTime;
		this.productSort = productSort;
		this.product = product;
		this.news = news;
		this.mStockStockInfo = mStockStockInfo;
		this.sellOrder = sellOrder;
		this.sellReturnWork = sellReturnWork;
		this.sellSendGoodsBill = sellSendGoodsBill;
		this.sellUntread = sellUntread;
		this.workTask = workTask;
		this.sellReceiveMoney = sellReceiveMoney;
		this.stockApplyBill = stockApplyBill;
		this.sellOrderTime = sellOrderTime;
		this.sellReturnWorkTime = sellReturnWorkTime;
		this.sellSendGoodsBillTime = sellSendGoodsBillTime;
		this.sellUntreadTime = sellUntreadTime;
		this.workTaskTime = workTaskTime;
		this.sellReceiveMoneyTime = sellReceiveMoneyTime;
		this.stockApplyBillTime = stockApplyBillTime;
		// The last three parameters, mStockUntreadGoodsBillTime, mStockDiscardBillTime and
		// expenseBillTime, are the Time values left out of the earlier groups, so a call must end
		// with them in this order.
		this.mStockUntreadGoodsBillTime = mStockUntreadGoodsBillTime;
		this.mStockDiscardBillTime = mStockDiscardBillTime;
		this.expenseBillTime = expenseBillTime;
	}
	
}
