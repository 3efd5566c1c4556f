/*
 * Reads data for the monthly stock carry-over: paged lists of monthly balance rows joined to
 * materiel with state '0', lookups of balance rows, carry-over records and materiel settings, and
 * per-month sums or lists of stock bills. Every method builds an HQL string and passes it to the
 * IPublicDAO it is given. The paged methods call reInit(tb) before findCutPage so the query runs
 * with the state carried in tb. Month arguments are "year-month" text, and month windows run from
 * day 1 to the day that Tools.createMaxDay returns. Several lookups return null instead of an
 * empty list when nothing matches, so callers must test for null.
 */
package com.solravex.erp.base.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.List;

/**
 *月结信息数据访问类
 */
public class BaseMMonthlyBalanceDAO extends PublicDAO {

	// 共用部分开始-------------------------------------------------------------------
	/**
	 * 获取月结信息列表
	 * 
	 * @param publicDAO
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean tb, String sortId,IPublicDAO publicDAO)
			throws FindDataException {
		String sql = null;
		// A null or empty sortId lists every balance whose materiel has state '0', newest
		// balanceMonth first. Any other sortId also joins BaseMaterielSort to keep only that sort,
		// and orders by inputTime ascending.
		if (sortId == null || "".equals(sortId)) {
			sql = "select mm from BaseMMonthlyBalance as mm,BaseMateriel as mat where mm.materielId=mat.materielId and mat.state='0'  order by mm.balanceMonth desc";
		} else {
			sql = "select mm from BaseMMonthlyBalance as mm,BaseMateriel as mat,BaseMaterielSort as sort where mm.materielId=mat.materielId and mat.typeId=sort.sortId and mat.state='0' and sortId='"
					+ Common.escapeQuote(sortId) + "' order by mm.inputTime";
		}
		// reInit(tb) runs before findCutPage so the paged query picks up the state held in tb
		// rather than whatever the DAO held before.
		publicDAO.reInit(tb);
		return publicDAO.findCutPage(sql, false);
	}
	
    /**
     * 排序
    * @param tb
     * @param publicDAO 
     * @return
     * @throws FindDataException
     */
    public CutPageBean getSortLst(TransBean tb,String sortId,IPublicDAO publicDAO) throws FindDataException{
	    String sql=null;
	    // Uses the same two filters as getAllLst, but the order by clause appends tb.getSort() and
	    // tb.getSortType() as they are, so the sort value must name a property of
	    // BaseMMonthlyBalance.
	    if(sortId==null || "".equals(sortId)){
    	   sql="select mm from BaseMMonthlyBalance as mm,BaseMateriel as mat where mm.materielId=mat.materielId and mat.state='0'"+
			" order by mm." +tb.getSort()+" " +tb.getSortType();
	    }else {
	       sql="select mm from BaseMMonthlyBalance as mm,BaseMateriel as mat,BaseMaterielSort as sort where mm.materielId=mat.materielId and mat.typeId=sort.sortId and mat.state='0' and sortId='"+Common.escapeQuote(sortId)+"'"+
		    " order by mm."+tb.getSort()+" " +tb.getSortType();
	    }
    	publicDAO.reInit(tb);
    	return publicDAO.findCutPage(sql,false);
    }
	

	/**
	 * 获取物资
	 * 
	 * @param publicDAO
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getMateriel(IPublicDAO publicDAO)
			throws FindDataException {
		// Applies the same state '0' filter that the balance lists put on materiel.
		String sql = "from BaseMateriel as po where po.state='0' ";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 检查物资在月结中是否已经存在
	 * 
	 * @param publicDAO
	 * @param materielId
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getMMonthBalance(IPublicDAO publicDAO,String materielId)
			throws FindDataException {
		String sql = "from BaseMMonthlyBalance as po where po.materielId='"+Common.escapeQuote(materielId)+"'";
		List<?> list = publicDAO.find(sql, false);
		// Returns null rather than an empty list when the materiel has no balance row, so a null
		// check tells the caller whether the materiel is already in the monthly balance.
		if(list.size()>0){
			return list;
		}else {
			return null;
		}

	}
	

	/**
	 * 检查月份是不是已经结转过
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public boolean isMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		// A month counts as carried over when at least one BaseMBalance row holds exactly that
		// month text, so a month written with and without a leading zero would not match.
		String sql = "from BaseMBalance as po where po.month='"+Common.escapeQuote(month)+"'";
		List<?> list = publicDAO.find(sql, false);
		if(list.size()>0){
			return true;
		}else {
			return false;
		}

	}
	
	/**
	 * 获取需要进行结转的物资
	 * 
	 * @param publicDAO
	 * @param materielId
	 * @return
	 * @throws FindDataException
	 */
	public Object getMaterielSet(IPublicDAO publicDAO,String materielId)
			throws FindDataException {
		String sql = "from BaseMaterielSet as po where po.materielId='"+Common.escapeQuote(materielId)+"'";
		List<?> list = publicDAO.find(sql, false);
		// Only the first matching BaseMaterielSet is returned; with no match the result is null.
		if(list.size()>0){
			return list.get(0);
		}else {
			return null;
		}
	}
	
	/**
	 * 获取本月申购单
	 * 
	 * @param publicDAO
	 * @param  month
	 * @param materileId
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getApplyBill(IPublicDAO publicDAO,String materileId,String month)
			throws FindDataException {
		// Builds the window as text. If createMaxDay returns 30, the bounds become "<month>-1
		// 00:00:00" and "<month>-30 23:59:59". Day 1 is written without a leading zero.
		String beginTime = month+"-1";
			String endTime = month+"-"+Tools.createMaxDay(month);
		
			// Sums amount and subtotal over apply bill lines for this materiel whose bill has
			// state '0' and falls in the month. The list holds one row of two sums, and by SQL
			// rules both sums are null when no line matches. The parameters come as materiel then
			// month, which is the reverse of getOutMateriel.
			String sql="select sum(applyList.amount),sum(applyList.subtotal) from StockApplyBillList as applyList,StockApplyBill as bill where bill.state='0' and " +
					"applyList.applyBillId=bill.billId and applyList.materielId='"+Common.escapeQuote(materileId)+"' " +
					"and bill.orderTime>='"+Common.escapeQuote(beginTime)+" 00:00:00' and bill.orderTime<='"+Common.escapeQuote(endTime)+" 23:59:59'";
			return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取本月领货单
	 * 
	 * @param publicDAO
	 * @param  month
	 * @param materileId
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getInBill(IPublicDAO publicDAO,String materileId,String month)
			throws FindDataException {
		String beginTime = month+"-1";
			String endTime = month+"-"+Tools.createMaxDay(month);
		
			// Same window and state '0' filter as getApplyBill, but sums amount and sumPrice of
			// inbound bill lines by inTime.
			String sql="select sum(inList.amount),sum(inList.sumPrice) from MStockInBillList as inList,MStockInBill as inbill where inbill.state='0' and " +
					"inList.inBillId=inbill.billId and inList.materielId='"+Common.escapeQuote(materileId)+"' " +
					"and inbill.inTime>='"+Common.escapeQuote(beginTime)+" 00:00:00' and inbill.inTime<='"+Common.escapeQuote(endTime)+" 23:59:59'";
			return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取本月退货单
	 * 
	 * @param publicDAO
	 * @param  month
	 * @param materileId
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getOutMateriel(IPublicDAO publicDAO,String month,String materileId)
			throws FindDataException {
		String beginTime = month+"-1";
		String endTime = month+"-"+Tools.createMaxDay(month);

		// Unlike the two queries above, this returns one row per outbound line with amount, price
		// and units rather than sums, so the caller must total them. Its parameters are month
		// first, then materiel.
		String sql = "select outList.amount,outList.price,outList.units from MStockOutBillList as outList,MStockOutBill as out where out.state='0' and " +
				"outList.outBillId=out.billId and outList.materielId='"+Common.escapeQuote(materileId)+"' " +
				"and out.outTime>='"+Common.escapeQuote(beginTime)+" 00:00:00' and out.outTime<='"+Common.escapeQuote(endTime)+" 23:59:59'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取上月结转
	 * 
	 * @param publicDAO
	 * @param materielId
	 * @param balanceMonth
	 * @return
	 * @throws FindDataException
	 */
	public Object getMMonthBalanceByMonth(IPublicDAO publicDAO,String materielId,String balanceMonth)
			throws FindDataException {
		// Expects "year-month". Text without '-' throws ArrayIndexOutOfBoundsException, and a
		// non-numeric part throws NumberFormatException from parseInt.
		String year = balanceMonth.split("-")[0];
		String month = balanceMonth.split("-")[1];
		
		int y = Integer.parseInt(year);
		int m = Integer.parseInt(month);
		int lastYear=0;
		int lastMonth = 0;
		
		// January rolls back into the prior year: m=1 gives lastYear y-1 and lastMonth 12, while
		// m=7 gives lastYear y and lastMonth 6.
		if(m == 1){
			lastYear = y-1;
			lastMonth = 12;
		}else {
			lastYear = y;
			lastMonth = m-1;
		}
		// String.valueOf writes no leading zero, so input month "07" is looked up as "6". Stored
		// balanceMonth values match only if they use that same form.
		String lastM = String.valueOf(lastYear)+"-"+String.valueOf(lastMonth);
		
		String sql = "from BaseMMonthlyBalance as po where po.balanceMonth='"+lastM+"' and po.materielId='"+Common.escapeQuote(materielId)+"'";
		List<?> list = publicDAO.find(sql, false);
		if(list.size()>0){
			return list.get(0);
		}else {
			return null;
		}

	}
	
	/**
	 * 获取指定月份的结转记录
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public Object getMBalanceByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String sql = "from BaseMBalance as po where po.month='"+Common.escapeQuote(month)+"'";
		List<?> list = publicDAO.find(sql, false);
		// Returns the first BaseMBalance for the month, or null when that month has no carry-over
		// record.
		if(list.size()>0){
			return list.get(0);
		}else {
			return null;
		}

	}
	
	/**
	 *
	 * 获取月份内申购单
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getApplyBillByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String beginTime = month+"-1";		
		// In these per-month bill lists only the end bound carries a time. The start bound is
		// "<month>-1" with no time part. All bills are returned whatever their state, unlike the
		// sums above, which keep state '0' only.
		String endTime = month+"-"+Tools.createMaxDay(month)+" 23:59:59";
		
		String sql="from StockApplyBill as bill where bill.orderTime>='"+Common.escapeQuote(beginTime) +"' and bill.orderTime<='"+Common.escapeQuote(endTime) +"'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取月份内领货单
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getInBillByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String beginTime = month+"-1";		
		String endTime = month+"-"+Tools.createMaxDay(month)+" 23:59:59";
		
		// Same window as getApplyBillByMonth, filtered on the inTime of MStockInBill.
		String sql="from MStockInBill as po where po.inTime>='"+Common.escapeQuote(beginTime) +"' and po.inTime<='"+Common.escapeQuote(endTime) +"'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取月份内退还出库单
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getOutBillByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String beginTime = month+"-1";		
		String endTime = month+"-"+Tools.createMaxDay(month)+" 23:59:59";
		
		// Same window, filtered on the outTime of MStockOutBill.
		String sql="from MStockOutBill as po where po.outTime>='"+Common.escapeQuote(beginTime) +"' and po.outTime<='"+Common.escapeQuote(endTime) +"'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取月份内报废单
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getDiscardBillByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String beginTime = month+"-1";		
		String endTime = month+"-"+Tools.createMaxDay(month)+" 23:59:59";
		
		// Same window, filtered on the discardTime of MStockDiscardBill.
		String sql="from MStockDiscardBill as po where po.discardTime>='"+Common.escapeQuote(beginTime) +"' and po.discardTime<='"+Common.escapeQuote(endTime) +"'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取月份内不合格品备案
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getUntreadGoodsBillByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String beginTime = month+"-1";		
		String endTime = month+"-"+Tools.createMaxDay(month)+" 23:59:59";
		
		// Same window, filtered on the untreadGoodsTime of MStockUntreadGoodsBill.
		String sql="from MStockUntreadGoodsBill as po where po.untreadGoodsTime>='"+Common.escapeQuote(beginTime) +"' and po.untreadGoodsTime<='"+Common.escapeQuote(endTime) +"'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取月份内不合格品处理单
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getUntreadBillByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String beginTime = month+"-1";		
		String endTime = month+"-"+Tools.createMaxDay(month)+" 23:59:59";
		
		// Same window, filtered on the untreadTime of MStockUntreadBill.
		String sql="from MStockUntreadBill as po where po.untreadTime>='"+Common.escapeQuote(beginTime) +"' and po.untreadTime<='"+Common.escapeQuote(endTime) +"'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取月份内移库单
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getMoveBillByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String beginTime = month+"-1";		
		String endTime = month+"-"+Tools.createMaxDay(month)+" 23:59:59";
		
		// Same window, filtered on the moveTime of MStockMoveBill.
		String sql="from MStockMoveBill as po where po.moveTime>='"+Common.escapeQuote(beginTime) +"' and po.moveTime<='"+Common.escapeQuote(endTime) +"'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取月份内盘点单
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getCheckBillByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String beginTime = month+"-1";		
		String endTime = month+"-"+Tools.createMaxDay(month)+" 23:59:59";
		
		// Same window, filtered on the checkTime of MStockCheckBill.
		String sql="from MStockCheckBill as po where po.checkTime>='"+Common.escapeQuote(beginTime) +"' and po.checkTime<='"+Common.escapeQuote(endTime) +"'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取最近一次结转的月份
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException 
	 */
	public String bigMonth(IPublicDAO publicDAO,String month) throws FindDataException{	 
		// The latest carry-over is the BaseMBalance row with the greatest inputTime, not the
		// greatest month text. If several rows share that time, the first one returned wins.
		String sql ="select mb.month from BaseMBalance as mb where mb.inputTime=(select max(po.inputTime)from BaseMBalance as po)";
		List<?> list = publicDAO.find(sql, false);
	    // Returns null when no carry-over exists; otherwise String.valueOf turns the selected
	    // month into text.
	    if(list.size()>0){
	    	return String.valueOf(list.get(0));
	    }else {
	        return null;
	    }
	   
	}
	
	/**
	 * 根据结转月份查看月结表中是否存在记录
	 * 
	 * @param publicDAO
	 * @param month
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getMMonthlyBalanceByMonth(IPublicDAO publicDAO,String month)
			throws FindDataException {
		String sql ="from BaseMMonthlyBalance as po where po.balanceMonth='"+Common.escapeQuote(month)+"'";
	    // Returns the list from find even when it is empty, unlike getMMonthBalance, which turns
	    // an empty result into null.
	    return publicDAO.find(sql, false);
	   
	}
	
}
