/*
 * HQL lookups for purchase apply bills and for the receipt and payment records tied to them. Every
 * query is built as a string, with ids embedded in quoted literals through literal(). The list
 * methods hand the TransBean to reInit, and findCutPage then returns a page. Single-record finders
 * return the first match or null.
 */
package com.solravex.erp.stock.dao;

import com.solravex.erp.stock.po.StockInceptGoods;
import com.solravex.erp.stock.po.StockInceptGoodsList;
import com.solravex.erp.stock.po.StockPayment;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class StockApplyBillDAO extends PublicDAO {
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		// Lists active bills only, ordered by flow state, then by newest order time, then by bill
		// id descending.
		String query = "from StockApplyBill as po where po.state='0' order by po.flowState,po.orderTime desc,billId desc" ;
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}
	
	public CutPageBean getSortLst(TransBean transBean,IPublicDAO dao) throws FindDataException {
		// The sort column and direction come from transBean and are appended as given.
		String query = "from StockApplyBill as po where po.state='0' order by po."+transBean.getSort()+" "+transBean.getSortType() ;
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}
	
	public List<?> getFormListByBillId(String billId,IPublicDAO dao) throws FindDataException{
		String query = "from StockApplyBillList as po where po.applyBillId='"+literal(billId)+"'";
		return dao.find(query, false);
	}
	
	/**
	 * Deletes every line of the bill and returns the dao's result.
	 */
	public boolean delExist(String billId,IPublicDAO dao) throws DeleteDataException{
		String query="from StockApplyBillList as po where po.applyBillId='"+literal(billId)+"'";
		return dao.delete(query, false);
	}

	/**
	 * Returns the first active receipt for the bill, or null when there is none. The query has no
	 * order, so when several rows match, which one comes first is not fixed.
	 */
	public StockInceptGoods getInceptGoods(String billId, IPublicDAO dao) throws FindDataException {
		String query="from StockInceptGoods as po where po.applyBillId='"+literal(billId)+"' and po.state='0'";
		List<?> list=dao.find(query, false);
		if(list.size()>0){
			return (StockInceptGoods)list.get(0);
		}else{
			return null;
		}
	}

	public StockPayment getPayment(String billId, IPublicDAO dao) throws FindDataException {
		String query="from StockPayment as po where po.applyBillId='"+literal(billId)+"' and po.state='0'";
		List<?> list=dao.find(query, false);
		if(list.size()>0){
			return (StockPayment)list.get(0);
		}else{
			return null;
		}
	}

	public StockInceptGoodsList getInceptGoodsList(String inceptId,
			String materielId, IPublicDAO dao) throws FindDataException {
		// Matches on both receipt id and material id and returns the first hit or null.
		String query="from StockInceptGoodsList as po where po.inceptId='"+literal(inceptId)+"' and po.materielId='"+literal(materielId)+"'";
		List<?> list=dao.find(query, false);
		if(list.size()>0){
			return (StockInceptGoodsList)list.get(0);
		}else{
			return null;
		}
	}

	public void delOldInceptGoodsList(String inceptId, IPublicDAO dao) throws DeleteDataException {
		String query="from StockInceptGoodsList as po where po.inceptId='"+literal(inceptId)+"'";
		dao.delete(query, false);
		
	}

	/**
	 * Doubles each single quote so the value stays inside the quoted literal, so O'Brien becomes
	 * O''Brien. A null value becomes the text null.
	 */
	private static String literal(String value) {
		return String.valueOf(value).replace("'", "''");
	}
}
