/*
 * Queries behind StockPaymentBusi: paged payment lists filtered by pay state, and the active lines
 * of one payment.
 */
package com.solravex.erp.stock.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class StockPaymentDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean,String filter, IPublicDAO dao) throws FindDataException {
		// filter is a complete in-list such as ('0','1') built in StockPaymentBusi.getLstByKey;
		// results come newest input first.
		String query = "from StockPayment as po where po.payState in "+filter+" and po.state='0' order by po.inputTime desc" ;
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}
	
	public CutPageBean getSortLst(TransBean transBean, String filter,IPublicDAO dao) throws FindDataException {
		String query = "from StockPayment as po where po.payState in "+filter+" and po.state='0' order by po."+transBean.getSort()+" "+transBean.getSortType() ;
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}
	
	
	/**
	 * Only lines with state '0' are returned, so lines marked deleted drop out of views; results
	 * are ordered by pay time.
	 */
	public List<?> getFormListByBillId(String receiveId, IPublicDAO dao) throws FindDataException {
		String query = "from StockPaymentList as po where po.payId='"+literal(receiveId)+"' and po.state='0' order by po.payTime";
		return dao.find(query, false);
	}

	/**
	 * Doubles single quotes for the quoted literal.
	 */
	private static String literal(String value) {
		return String.valueOf(value).replace("'", "''");
	}
}
