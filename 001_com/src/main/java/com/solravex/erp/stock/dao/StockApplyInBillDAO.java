/*
 * Paged list queries for active apply-in bills, plus lookup and deletion of their line rows by
 * bill id. Ids pass through literal() before they are embedded in the HQL.
 */
package com.solravex.erp.stock.dao;

import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class StockApplyInBillDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		// Newest order time comes first, and ties are broken by bill id descending.
		String query = "from StockApplyInBill as po where po.state='0' order by po.orderTime desc,billId desc" ;
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}

	public CutPageBean getSortLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		// The sort property and direction from transBean are appended unchanged.
		String query = "from StockApplyInBill as po where po.state='0' order by po."+transBean.getSort()+" "+transBean.getSortType() ;
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}	
	
	public List<?> getFormListByBillId(String billId, IPublicDAO dao) throws FindDataException {
		String query = "from StockApplyInBillList as po where po.applyBillId='"+literal(billId)+"'";
		return dao.find(query, false);
	}

	
	/**
	 * Removes all line rows of the bill and returns dao.delete's result.
	 */
	public boolean delExist(String billId, IPublicDAO dao) throws DeleteDataException {
		String query="from StockApplyInBillList as po where po.applyBillId='"+literal(billId)+"'";
		return dao.delete(query, false);
	}

	/**
	 * Doubles single quotes for the quoted literal; a null value becomes the text null.
	 */
	private static String literal(String value) {
		return String.valueOf(value).replace("'", "''");
	}
}
