/*
 * Bulk purges of document history and master data, with one method per kind of record, all run
 * through the caller's IPublicDAO. A dated method takes a day string, doubles any single quotes in
 * it, appends " 23:59:59.000" and deletes header rows stamped up to the end of that day. A null
 * date clears the header table and usually its detail tables too. Undated methods always clear
 * whole tables. Session and transaction belong to the caller, and delBaseStockInfo also zeroes
 * average prices on materiel records.
 */
package com.solravex.erp.base.dao;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.math.BigDecimal;
import java.util.List;

public class BaseCleanHistoryDAO extends PublicDAO {
	/**
	 * 所有入库单
	 */
	public void delImport(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			// The day string D becomes "D 23:59:59.000", so the whole day is included. A quote
			// such as O'x is doubled to O''x before it goes inside the query's quotes.
			date=date.replace("'", "''")+" 23:59:59.000";
			dao.delete("from OfficeImport as oi where oi.importTime <= '"+date+"'", false);
			// Removes details whose importId matches no remaining import. It must run after the
			// header delete or it would miss the lines just orphaned.
			dao.delete("from OfficeImportDetail as d where d.importId not in (select oi.importId from OfficeImport as oi)", false);
		}else{
			dao.delete("from OfficeImport", false);
			dao.delete("from OfficeImportDetail", false);
		}
	}
	/**
	 * 所有出库单
	 */
	public void delExport(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			dao.delete("from OfficeExport as oe where exportTime <= '"+date+"'", false);
			// Same orphan sweep as for imports, so the order of the two deletes matters here too.
			dao.delete("from OfficeExportDetail as d where d.exportId not in (select oe.exportId from OfficeExport as oe)", false);
		}else{
			dao.delete("from OfficeExport", false);
			dao.delete("from OfficeExportDetail", false);
		}
	}
	/**
	 * 固定产品登记
	 */
	public void delFaRegistry(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// The cutoff compares against the datetime property of each registry entry.
			dao.delete("from FaRegistryInfo as f where f.datetime <= '"+date+"'", false);
		}else{
			dao.delete("from FaRegistryInfo", false);
		}
	}
	/**
	 * 资产服务记录
	 */
	public void delAssetsService(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			dao.delete("from AssetsService as a where a.serTime <= '"+date+"'", false);
		}else{
			dao.delete("from AssetsService", false);
		}
	}
	/**
	 * 销售开单、零件明细、其他地点、同时清除最近调价
	 */
	public void delSellOrder(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// With a date, only order headers go. Tooth lists, other places and price rows are
			// cleared only in the full purge below.
			dao.delete("from SellOrderForm as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from SellOrderForm", false);
			dao.delete("from SellOrderFormToothList", false);
			dao.delete("from SellOtherPlace",false);
			// formType '0' restricts the price rows to sell orders. Return work uses '1'.
			dao.delete("from SellProductPrice as pp where pp.formType='0'",false);
		}
	}
	/**
	 * 回修出库及零件明细,同时清除最近调价产品信息
	 */
	public void delSellReturnWork(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// The dated branch keeps the tooth lists and the formType '1' price rows.
			dao.delete("from SellReturnWorkForm as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from SellReturnWorkForm", false);
			dao.delete("from SellReturnWorkFormToothList", false);
			dao.delete("from SellProductPrice as pp where pp.formType='1'",false);
		}
	}
	/**
	 * 发货单
	 */
	public void delSellSendGoodsBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// Bills with no inputTime are removed too, so a dated purge also drops every undated
			// bill.
			dao.delete("from SellSendGoodsBill as sb where sb.inputTime<='"+date+"' or sb.inputTime is null", false);
		}else{
			dao.delete("from SellSendGoodsBill", false);
		}
	}
	/**
	 * 销售价格未定单
	 */
	public void delSellUntread(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			dao.delete("from SellUntreadForm as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from SellUntreadForm", false);
		}
	}
	public void delWorkTask(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// The cutoff uses happenTime. WorkTaskPath and WorkInteriorReturn are cleared only
			// when date is null.
			dao.delete("from WorkTaskForm as a where a.happenTime <= '"+date+"'", false);
		}else{
			dao.delete("from WorkTaskForm", false);
			dao.delete("from WorkTaskPath", false);
			dao.delete("from WorkInteriorReturn", false);
		}
	}
	public void delSellReceiveMoney(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// The cutoff uses acceptTime. SellReceiveMoney is also wiped by delClientInfo.
			dao.delete("from SellReceiveMoney as a where a.acceptTime <= '"+date+"'", false);
		}else{
			dao.delete("from SellReceiveMoney", false);
		}
	}
	/**
	 * 采购申请单及具体明细
	 */
	public void delStockApplyBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// Apply bills are cut by orderTime, not inputTime. The list table is untouched when a
			// date is given.
			dao.delete("from StockApplyBill as a where a.orderTime <= '"+date+"'", false);
		}else{
			dao.delete("from StockApplyBill", false);
			dao.delete("from StockApplyBillList", false);
		}
	}
	/**
	 * 入库单及具体明细
	 */
	public void delMStockInBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// As in the other stock bills, the dated branch deletes only headers, and the
			// MStockInBillList rows remain.
			dao.delete("from MStockInBill as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from MStockInBill", false);
			dao.delete("from MStockInBillList", false);
		}
	}
	/**
	 * 出库单及具体明细
	 */
	public void delMStockOutBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			dao.delete("from MStockOutBill as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from MStockOutBill", false);
			dao.delete("from MStockOutBillList", false);
		}
	}
	/**
	 * 没货单及具体明细
	 */
	public void delMStockUntreadBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			dao.delete("from MStockUntreadBill as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from MStockUntreadBill", false);
			dao.delete("from MStockUntreadBillList", false);
		}
	}
	/**
	 * 缺货单及具体明细
	 */
	public void delMStockUntreadGoodsBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// The dated branch leaves MStockUntreadGoodsBillList rows in place, just like the
			// sibling stock bills.
			dao.delete("from MStockUntreadGoodsBill as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from MStockUntreadGoodsBill", false);
			dao.delete("from MStockUntreadGoodsBillList", false);
		}
	}
	
	/**
	 * 领用丢弃单（退仓单）及具体明细
	 */
	public void delMStockDiscardBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			dao.delete("from MStockDiscardBill as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from MStockDiscardBill", false);
			dao.delete("from MStockDiscardBillList", false);
		}
	}
	/**
	 * 更换型号单及具体明细
	 */
	public void delMStockExchangeBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			dao.delete("from MStockExchangeBill as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from MStockExchangeBill", false);
			dao.delete("from MStockExchangeBillList", false);
		}
	}
	
	/**
	 * 移库单及具体明细
	 */
	public void delMStockMoveBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// The move bill list table is cleared only in the full purge.
			dao.delete("from MStockMoveBill as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from MStockMoveBill", false);
			dao.delete("from MStockMoveBillList", false);
		}
	}
	/**
	 * 盘点单及具体明细
	 */
	public void delMStockCheckBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			dao.delete("from MStockCheckBill as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from MStockCheckBill", false);
			dao.delete("from MStockCheckBillList", false);
		}
	}
	/**
	 * 费用单
	 */
	public void delExpenseBill(IPublicDAO dao,String date)throws DeleteDataException{
		if(date!=null){
			date=date.replace("'", "''")+" 23:59:59.000";
			// No detail table is involved; only ExpenseBills rows are removed in either branch.
			dao.delete("from ExpenseBills as a where a.inputTime <= '"+date+"'", false);
		}else{
			dao.delete("from ExpenseBills", false);
		}
	}
	
	/**
	 * 供应商数据
	 */
	public void delSupplierInfo(IPublicDAO dao)throws DeleteDataException{
		// No date filter: every provider row is removed.
		dao.delete("from BaseProvider", false);
	}
	/**
	 * 办公用品信息
	 */
	public void delOfficeInfo(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from OfficeInfo", false);
	}
	/**
	 * 办公用品分类
	 */
	public void delOfficeInfoType(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from OfficeType", false);
	}
	/**
	 * 工资额数据
	 */
	public void delSalaryPayoff(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from SalaryPayoff", false);
	}
	/**
	 * 费用分类数据
	 */
	public void delExpensenType(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from ExpenseType", false);
	}
	/**
	 * 客户数据
	 */
	public void delClientInfo(IPublicDAO dao)throws DeleteDataException{
		// A client purge clears advance payments, monthly receipt info, receipts and their lines,
		// and accounting rows before CrmClientInfo and CrmLinkman. The same SellReceiveMoney table
		// that delSellReceiveMoney trims is emptied in full here.
		dao.delete("from SellClientAdvancePaymentList", false);
		dao.delete("from SellReceiveMoneyMonthInfo", false);
		dao.delete("from SellReceiveMoney", false);
		dao.delete("from SellReceiveMoneyList", false);
		dao.delete("from SellClientAccountant", false);
		dao.delete("from CrmClientInfo", false);
		dao.delete("from CrmLinkman", false);
	}
	/**
	 * 客户定制价
	 */
	public void delClientPrice(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from CrmClientPrice", false);
	}
	/**
	 * 产品档案
	 */
	public void delMateriel(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from BaseMateriel", false);
	}
	/**
	 * 产品分类
	 */
	public void delMaterielSort(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from BaseMaterielSort", false);
	}
	/**
	 * Clears BaseProductSort, a separate table from the BaseMaterielSort handled just above.
	 */
	public void delProductSort(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from BaseProductSort", false);
	}
	/**
	 * 配件档案
	 */
	public void delProduct(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from BaseProduct", false);
	}
	/**
	 * 公告信息
	 */
	public void delNews(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from BaseNews", false);
	}
	/**
	 * 库存，及在产品中，要将平均单价置0
	 */
	public void delBaseStockInfo(IPublicDAO dao)throws DeleteDataException,FindDataException{
		// Every stock row is removed first, and then all BaseMateriel records are loaded
		// unfiltered.
		dao.delete("from BaseStockInfo", false);
		String hsql="from BaseMateriel as po";
		List<?> lstDatas=dao.find(hsql, false);
		for(int i=0;i<lstDatas.size();i++){
			BaseMateriel pro=(BaseMateriel)lstDatas.get(i);
			// Sets a zero average price on each loaded record. No save is called here, so the
			// change reaches storage only through the caller's session.
			pro.setAveragePrice(new BigDecimal(0));
		}
	}
	/**
	 * 客户回访记录
	 */
	public void delClientCallBack(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from CrmClientCallBackRecord", false);
	}
	/**
	 * 客户回馈记录（投诉）
	 */
	public void delClientFeelBack(IPublicDAO dao)throws DeleteDataException{
		dao.delete("from CrmClientFeelBackRecord", false);
	}
}
