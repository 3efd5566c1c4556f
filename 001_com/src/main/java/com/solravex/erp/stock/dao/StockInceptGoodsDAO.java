/*
 * Queries for goods receipts, their lines, and receipt logs with their detail rows. The list
 * methods take a ready HQL in-list such as ('0','1') as the filter on inceptState and keep only
 * active rows. The line and log queries are ordered, so their results come back in a stable order.
 */
package com.solravex.erp.stock.dao;

import com.solravex.erp.stock.po.StockInceptGoodsList;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class StockInceptGoodsDAO extends PublicDAO {
	public CutPageBean getAllLst(TransBean transBean,String filter, IPublicDAO dao) throws FindDataException {
		// filter is spliced in unchanged, so it must be a complete parenthesised list.
		String query = "from StockInceptGoods as po where po.inceptState in "+filter+" and po.state='0' order by po.inputTime desc" ;
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}
	
	public CutPageBean getSortLst(TransBean transBean,String filter, IPublicDAO dao) throws FindDataException {
		String query = "from StockInceptGoods as po where po.inceptState in "+filter+" and po.state='0' order by po."+transBean.getSort()+" "+transBean.getSortType() ;
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}
	
	public List<?> getFormListByBillId(String inceptId,IPublicDAO dao) throws FindDataException{
		String query = "from StockInceptGoodsList as po where po.inceptId='"+literal(inceptId)+"' order by po.listId";
		return dao.find(query, false);
	}
	
	/**
	 * Returns the first line in listId order for the given receipt and material, or null when
	 * there is none.
	 */
	public StockInceptGoodsList getGoodsListByInceptIdAndMaterielId(String inceptId,String materielId,IPublicDAO dao) throws FindDataException{
		String query = "from StockInceptGoodsList as po where po.inceptId='"+literal(inceptId)+"' and po.materielId='"+literal(materielId)+"' order by po.listId";
		List<?> list=dao.find(query, false);
		if(list.size()>0){
			return (StockInceptGoodsList)list.get(0);
		}else{
			return null;
		}
	}

	/**
	 * Returns the logs of one receipt in time order; getLogDetailList then gives one log's rows by
	 * logId.
	 */
	public List<?> getInceptLogList(String inceptId, IPublicDAO dao) throws FindDataException {
		String query="from StockInceptLog as po where po.inceptId='"+literal(inceptId)+"' order by po.inceptTime";
		return dao.find(query, false);
	}

	public List<?> getLogDetailList(String logId, IPublicDAO dao) throws FindDataException {
		String query="from StockInceptLogList as po where po.logId='"+literal(logId)+"' order by po.listId";
		return dao.find(query, false);
	}

	/**
	 * Doubles single quotes so ids stay inside the quoted literal.
	 */
	private static String literal(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	

}
