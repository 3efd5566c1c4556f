/*
 * Runs the monthly stock balance for materials. monthlyBalance builds one closing record per
 * material from its opening figures, the month's inbound bills and its outbound rows. It then
 * saves a month total and flags each bill the DAO returns for that month, across eight bill kinds,
 * as balanced; delMonthlyBalance reverses all of this. Months are compared as "year-month" strings
 * whose month part has no leading zero, which nextMonth produces and lockAdd normalizes to. Each
 * public method makes its own DAO and opens a session or transaction around its work, and it
 * passes that same dao to the private helpers so they join it.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.BaseMMonthlyBalanceActionForm;
import com.solravex.erp.base.dao.BaseMMonthlyBalanceDAO;
import com.solravex.erp.base.po.BaseMBalance;
import com.solravex.erp.base.po.BaseMMonthlyBalance;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSet;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.mstock.po.MStockCheckBill;
import com.solravex.erp.mstock.po.MStockDiscardBill;
import com.solravex.erp.mstock.po.MStockInBill;
import com.solravex.erp.mstock.po.MStockMoveBill;
import com.solravex.erp.mstock.po.MStockOutBill;
import com.solravex.erp.mstock.po.MStockUntreadBill;
import com.solravex.erp.mstock.po.MStockUntreadGoodsBill;
import com.solravex.erp.report.client.actionform.ReportClientTotalMainActionForm;
import com.solravex.erp.stock.po.StockApplyBill;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BusiImpl, which supplies createPublicDAO. Several inherited hooks here are empty or
 * return null; the working entry points are the month methods, which report status as the strings
 * "true" and "false" rather than booleans.
 */
public class BaseMMonthlyBalanceBusi extends BusiImpl {

	@Override
	public void delByKey(Object arg0) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {

	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException,
			ClueOnException {
		return null;
	}

	/**
	 * Fills the report form with the current year-month as the default interval, taken as the
	 * first two "-"-separated parts of Tools.getNowDate, plus the selectable intervals read inside
	 * one session.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportClientTotalMainActionForm mainForm = new ReportClientTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(yearMonth);
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getViewByKey(Object arg0) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}
	
	/**
	 * Reads the interval list in a short-lived session and returns it unchanged.
	 */
	public Object getIntervalList() throws FindDataException{
		IPublicDAO dao =createPublicDAO();
		dao.createSession();
		List list=ErpCommon.getIntervalList(dao);
		dao.closeSession();
		return list;
	}
	
	/**
	 * Returns "false" when the balance was written and "true" when the month is already balanced.
	 * When the month does not directly follow the latest balanced month, it returns the month that
	 * must be balanced next. With no balanced month yet, any month is accepted.
	 */
	public String monthlyBalance(String month) throws FindDataException, ParseException, AddDataException,UpdateDataException{
		IPublicDAO dao=createPublicDAO();
		BaseMMonthlyBalanceDAO mDAO=new BaseMMonthlyBalanceDAO();
		dao.beginTransaction();
		boolean done=false;
		try{
		//检查最大结存月份是否与当前结存月份连续
		String ret="false";
		// big is the latest balanced month. nextMonth returns it unpadded, so a zero-padded month
		// such as "-05" can never equal next and is reported as out of order.
		String big=mDAO.bigMonth(dao,month);
		if(big!=null){
			String next=nextMonth(big);
			if(!next.equals(month)){
				ret=next;
			}else{
				//检查当前结存月份是否已是已结存月份
				boolean isMonth=mDAO.isMonth(dao,month);
				if(isMonth){
					ret="true";
				}
			}
		}
		if(ret.equals("false")){
			// Running totals over all materials, saved afterwards as the month's BaseMBalance.
			BigDecimal sumCount =new BigDecimal(0);
			BigDecimal sumTotalPrice =new BigDecimal(0);
			//获取所有存在的物料
			List list=mDAO.getMateriel(dao);
			for(int i=0;i<list.size();i++){
				BaseMateriel po=(BaseMateriel)list.get(i);
				
				BaseMMonthlyBalance mm=new BaseMMonthlyBalance();
				mm.setMaterielId(po.getMaterielId());
				mm.setBalanceMonth(month);
				mm.setInputTime(Tools.stringToDateTime(Tools.getNowTime()));
				float setAmout=0;
				BigDecimal setTotal=new BigDecimal(0);
				// A null list marks a material that was never balanced; its opening comes from its
				// BaseMaterielSet start values if any, or zero. Otherwise the opening is the
				// record getMMonthBalanceByMonth returns, or zero when that is null.
				List isList=mDAO.getMMonthBalance(dao,po.getMaterielId());
				if(isList==null){//如果没结存过
					Object materielSet=mDAO.getMaterielSet(dao,po.getMaterielId());//获取期初值
					if(materielSet!=null){//第一次结存且有期初值，需加上期初值
						BaseMaterielSet set=(BaseMaterielSet)materielSet;
						setAmout=set.getAmount();
						setTotal=set.getTotal();
					}
				}else{//如果曾经结存过，需获取上一次结存数据
					Object mmBalance=mDAO.getMMonthBalanceByMonth(dao,po.getMaterielId(),month);
					
					if(mmBalance!=null){
						BaseMMonthlyBalance mBalance=(BaseMMonthlyBalance)mmBalance;
						setAmout=mBalance.getAmount();
						setTotal=mBalance.getTotalPrice();
					}
				
				}
				
				//获取本月入库
				float inAmount=0;
				BigDecimal inTotal=new BigDecimal(0);
				BigDecimal averagePrice=new BigDecimal(0);//平均单价
				//申请入库
				List applylist=mDAO.getApplyBill(dao,po.getMaterielId(),month);
				// Each non-empty apply-bill row sets, rather than adds to, inAmount and inTotal,
				// so after this loop they hold the last such row. The in-bill rows below are then
				// added on top.
				for(int l=0;l<applylist.size();l++){
					Object[] applyBill=(Object[])applylist.get(l);
					if(applyBill[0]!=null&&!applyBill[0].equals("")){
						inAmount=Float.parseFloat(applyBill[0].toString());
						inTotal=new BigDecimal(applyBill[1].toString());
					}
				}
				
				List inlist=mDAO.getInBill(dao,po.getMaterielId(),month);
				for(int k=0;k<inlist.size();k++){
					Object[] inBill=(Object[])inlist.get(k);
					if(inBill[0]!=null&&!inBill[0].equals("")){
						inAmount+=Float.parseFloat(inBill[0].toString());
						inTotal=inTotal.add(new BigDecimal(inBill[1].toString()));
					}
				}
				float sumAmount=setAmout+inAmount;
				// Weighted average over opening plus inbound, rounded half-up to two places. For
				// example, opening 10 units worth 100 and inbound 5 worth 80 give 180 / 15 =
				// 12.00. A zero quantity keeps the average at 0 and skips a divide that would
				// throw.
				if(sumAmount!=0){
					//如果期初加入库数量不为0，重新计算平均价格
					averagePrice=(setTotal.add(inTotal)).divide(new BigDecimal(sumAmount), 2, BigDecimal.ROUND_HALF_UP);
				}
				
				//获取出库
				List outlist=mDAO.getOutMateriel(dao,month,po.getMaterielId());
				BigDecimal outAmount =new BigDecimal(0);
				BigDecimal outTotal =new BigDecimal(0);
				// Each outbound row is read as count, price, unit; rows with a null or empty count
				// are skipped.
				for(int j=0;j<outlist.size();j++){
					Object[] temp=(Object[])outlist.get(j);
					if(temp[0]!=null&&!temp[0].equals("")){
						BigDecimal price=new BigDecimal(temp[1].toString());
						BigDecimal count=new BigDecimal(temp[0].toString());
						// Rows in a unit other than the material's are converted by dividing by
						// its conversion factor, to two places. For example, 24 with conversion 12
						// gives 2.00, which at price 12.00 adds 24.00 to outTotal. A zero
						// conversion makes this divide throw.
						if(!temp[2].toString().equals(po.getUnit())){
							//转化单位->除以转化系数
							BigDecimal conAmount=count.divide(new BigDecimal(po.getConversion()), 2, BigDecimal.ROUND_HALF_UP);
							//四舍五入保留两位小数
							outTotal=outTotal.add(price.multiply(conAmount).setScale(2, BigDecimal.ROUND_HALF_UP));
							outAmount=outAmount.add(conAmount);
						}else{
							outTotal=outTotal.add(price.multiply(count).setScale(2, BigDecimal.ROUND_HALF_UP));
							outAmount=outAmount.add(count);
						}
					}
				}
				
				// Closing is opening plus inbound minus outbound, for both quantity and value. The
				// float quantities go through new BigDecimal(float), which keeps the float's exact
				// binary value, and the result is narrowed back to float for storage.
				BigDecimal amount =new BigDecimal(setAmout).add(new BigDecimal(inAmount)).subtract(outAmount);
				BigDecimal totalPrice=setTotal.add(inTotal).subtract(outTotal);
				
				mm.setAmount(amount.floatValue());
				mm.setTotalPrice(totalPrice);
				mm.setAveragePrice(averagePrice);
				
				dao.save(mm, false);
				sumCount=sumCount.add(amount);
				sumTotalPrice=sumTotalPrice.add(totalPrice);
				
			}
			
			// Saved even when no material was processed, with zero totals; isBalance tests for
			// this record.
			BaseMBalance mb=new BaseMBalance();
			mb.setInputTime(Tools.stringToDateTime(Tools.getNowTime()));
			mb.setMonth(month);
			mb.setAmount(sumCount.floatValue());
			mb.setTotal(sumTotalPrice);
			dao.save(mb, false);
			// Flags the month's bills inside the same transaction, so a failure here also undoes
			// the records saved above.
			lockBill(month,dao,mDAO);
		}
		dao.endTransaction(true);
		done=true;
		return ret;
		}finally{
			// done becomes true only after the commit, so any exception before it rolls the whole
			// balance back.
			if(!done){
				dao.endTransaction(false);
			}
		}
	}
	
	/**
	 * Returns "true" and deletes nothing when a month later than this one is already balanced, so
	 * months before the latest balanced one cannot be undone. Otherwise it removes the month's
	 * material records and total, clears the bills' balanced flag and returns "false".
	 */
	public String delMonthlyBalance(String month) throws FindDataException,DeleteDataException,UpdateDataException{
		IPublicDAO dao=createPublicDAO();
		BaseMMonthlyBalanceDAO mDAO=new BaseMMonthlyBalanceDAO();
		dao.beginTransaction();
		boolean isBig=false;
		String temp="false";
		String big=mDAO.bigMonth(dao,month);
		if(big!=null){
			isBig=isBigMonth(big,month);
		}
		if(!isBig){
			List list=mDAO.getMMonthlyBalanceByMonth(dao,month);
			for(int i=0;i<list.size();i++){
				BaseMMonthlyBalance po=(BaseMMonthlyBalance)list.get(i);
				dao.delete(po, false);
			}
			// The total is deleted only if found, so a month missing its total still has its
			// material records and bill flags cleared.
			Object obj=mDAO.getMBalanceByMonth(dao,month);
			if(obj!=null){
				BaseMBalance mb=(BaseMBalance)obj;
				dao.delete(mb, false);
			}	
			unLockBill(month,dao,mDAO);
		}else{
			temp="true";
		}
		dao.endTransaction(true);
		return temp;
	}
	
	//锁定账单
	private void lockBill(String month,IPublicDAO dao,BaseMMonthlyBalanceDAO mDAO) throws FindDataException,UpdateDataException{
		//申请入库
		List applyList=mDAO.getApplyBillByMonth(dao, month);
		// Each of the eight queries fetches one bill kind for the month, and isBalance "1" marks
		// every fetched bill as balanced without saving separately from the caller's transaction.
		for(int i=0;i<applyList.size();i++){
			StockApplyBill apply=(StockApplyBill)applyList.get(i);
			apply.setIsBalance("1");
			dao.update(apply, false);
		}
		//入库
		List inList=mDAO.getInBillByMonth(dao, month);
		for(int i=0;i<inList.size();i++){
			MStockInBill in=(MStockInBill)inList.get(i);
			in.setIsBalance("1");
			dao.update(in, false);
		}
		//出库
		List outList=mDAO.getOutBillByMonth(dao, month);
		for(int i=0;i<outList.size();i++){
			MStockOutBill in=(MStockOutBill)outList.get(i);
			in.setIsBalance("1");
			dao.update(in, false);
		}
		//报废
		List discardList=mDAO.getDiscardBillByMonth(dao, month);
		for(int i=0;i<discardList.size();i++){
			MStockDiscardBill in=(MStockDiscardBill)discardList.get(i);
			in.setIsBalance("1");
			dao.update(in, false);
		}
		//退货入库
		List untreadGoodsList=mDAO.getUntreadGoodsBillByMonth(dao, month);
		for(int i=0;i<untreadGoodsList.size();i++){
			MStockUntreadGoodsBill in=(MStockUntreadGoodsBill)untreadGoodsList.get(i);
			in.setIsBalance("1");
			dao.update(in, false);
		}
		//不良品退货
		List untreadList=mDAO.getUntreadBillByMonth(dao, month);
		for(int i=0;i<untreadList.size();i++){
			MStockUntreadBill in=(MStockUntreadBill)untreadList.get(i);
			in.setIsBalance("1");
			dao.update(in, false);
		}
		//移库
		List moveList=mDAO.getMoveBillByMonth(dao, month);
		for(int i=0;i<moveList.size();i++){
			MStockMoveBill in=(MStockMoveBill)moveList.get(i);
			in.setIsBalance("1");
			dao.update(in, false);
		}
		//盘点
		List checkList=mDAO.getCheckBillByMonth(dao, month);
		for(int i=0;i<checkList.size();i++){
			MStockCheckBill in=(MStockCheckBill)checkList.get(i);
			in.setIsBalance("1");
			dao.update(in, false);
		}
	}
	//解锁账单
	private void unLockBill(String month,IPublicDAO dao,BaseMMonthlyBalanceDAO mDAO) throws FindDataException,UpdateDataException{
		//申请入库
		List applyList=mDAO.getApplyBillByMonth(dao, month);
		// Mirrors lockBill query for query, writing isBalance "0" back. Both methods must cover
		// the same bill kinds, or undoing a balance would leave some bills still flagged.
		for(int i=0;i<applyList.size();i++){
			StockApplyBill apply=(StockApplyBill)applyList.get(i);
			apply.setIsBalance("0");
			dao.update(apply, false);
		}
		//入库
		List inList=mDAO.getInBillByMonth(dao, month);
		for(int i=0;i<inList.size();i++){
			MStockInBill in=(MStockInBill)inList.get(i);
			in.setIsBalance("0");
			dao.update(in, false);
		}
		//出库
		List outList=mDAO.getOutBillByMonth(dao, month);
		for(int i=0;i<outList.size();i++){
			MStockOutBill in=(MStockOutBill)outList.get(i);
			in.setIsBalance("0");
			dao.update(in, false);
		}
		//报废
		List discardList=mDAO.getDiscardBillByMonth(dao, month);
		for(int i=0;i<discardList.size();i++){
			MStockDiscardBill in=(MStockDiscardBill)discardList.get(i);
			in.setIsBalance("0");
			dao.update(in, false);
		}
		//退货入库
		List untreadGoodsList=mDAO.getUntreadGoodsBillByMonth(dao, month);
		for(int i=0;i<untreadGoodsList.size();i++){
			MStockUntreadGoodsBill in=(MStockUntreadGoodsBill)untreadGoodsList.get(i);
			in.setIsBalance("0");
			dao.update(in, false);
		}
		//不良品退货
		List untreadList=mDAO.getUntreadBillByMonth(dao, month);
		for(int i=0;i<untreadList.size();i++){
			MStockUntreadBill in=(MStockUntreadBill)untreadList.get(i);
			in.setIsBalance("0");
			dao.update(in, false);
		}
		//移库
		List moveList=mDAO.getMoveBillByMonth(dao, month);
		for(int i=0;i<moveList.size();i++){
			MStockMoveBill in=(MStockMoveBill)moveList.get(i);
			in.setIsBalance("0");
			dao.update(in, false);
		}
		//盘点
		List checkList=mDAO.getCheckBillByMonth(dao, month);
		for(int i=0;i<checkList.size();i++){
			MStockCheckBill in=(MStockCheckBill)checkList.get(i);
			in.setIsBalance("0");
			dao.update(in, false);
		}
	}
	
	/**
	 * Checks whether the month in a "year-month[-more]" string is balanced. Only the first two
	 * parts are used, and one leading zero is dropped from the month, so "-05-17" is looked up as
	 * "-5" to match the unpadded stored form. An empty or missing month part makes the indexing or
	 * substring throw.
	 */
	public String lockAdd(String month) throws FindDataException{
		IPublicDAO dao =createPublicDAO();
		dao.createSession();
		String[] time=month.split("-");
		
		String yearMonth=time[0]+"-"+time[1];
		if(time[1].substring(0, 1).equals("0")){
			yearMonth=time[0]+"-"+time[1].substring(1,2);
		}
		
		BaseMMonthlyBalanceDAO mDAO=new BaseMMonthlyBalanceDAO();
		boolean isMonth=mDAO.isMonth(dao,yearMonth);
		String temp="false";
		if(isMonth){
			temp="true";
		}
		dao.closeSession();
		return temp;
	}
	
	/**
	 * True only when maxMonth is strictly later than month. It compares years, then months, as
	 * integers, so padded and unpadded forms compare alike; equal months give false.
	 */
	private boolean isBigMonth(String maxMonth, String month) {
		boolean isBig=false;
		int mYear=Integer.parseInt(maxMonth.split("-")[0]);
		int lYear=Integer.parseInt(month.split("-")[0]);
		int mMonth=Integer.parseInt(maxMonth.split("-")[1]);
		int lMonth=Integer.parseInt(month.split("-")[1]);
		if(mYear>lYear)
			isBig=true;
		else if(mYear==lYear){
			if(mMonth>lMonth)
				isBig=true;
		}
		return isBig;
	}
	

	//返回下一个月份，格式为"年-月"，月份不补零
	private String nextMonth(String maxMonth) {
		// December rolls over to month 1 of the next year. For example, a maxMonth ending in "-12"
		// gives the following year with "-1", and one ending in "-4" gives "-5".
		String next="";
		int mYear=Integer.parseInt(maxMonth.split("-")[0]);
		int mMonth=Integer.parseInt(maxMonth.split("-")[1]);
		if(mMonth==12){
			next=String.valueOf(mYear+1)+"-"+"1";
		}else{
			next=String.valueOf(mYear)+"-"+String.valueOf(mMonth+1);
		}
		return next;
	}

	public Object postAdd(Object arg0) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public void postUpdate(Object arg0) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
	}
	

	public Object toAdd(TransBean arg0) throws ClueOnException,FindDataException {
		return null;
	}

	public Object toFind() throws ClueOnException, FindDataException {
		return null;
	}

	public Object toPrint(Object arg0) throws ClueOnException,FindDataException, Exception {
		return null;
	}

	public Object toUpdate(Object arg0) throws ClueOnException,FindDataException {
		return null;
	}
	
	/**
	 * Reports "true" when the month-total record that monthlyBalance saves exists for this month.
	 */
	public String isBalance(String month) throws FindDataException{
		IPublicDAO dao =createPublicDAO();
		BaseMMonthlyBalanceDAO mDAO=new BaseMMonthlyBalanceDAO();
		dao.createSession();
		Object obj=mDAO.getMBalanceByMonth(dao,month);
		String temp="false";
		if(obj!=null){
			temp="true";
		}
		dao.closeSession();
		return temp;
	}

	/**
	 * Applies transBean through reInit and passes the business object's string form to
	 * findCutPage. Each BaseMMonthlyBalance on the page is then mapped to a display form with its
	 * material's name, glide number and category path. The page's data list is swapped for the
	 * forms only after the transaction commits.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO dao =createPublicDAO();
		dao.beginTransaction();
		dao.reInit(transBean);
		CutPageBean cutPage=dao.findCutPage(transBean.getBussObj().toString(), false);
		
		List<BaseMMonthlyBalanceActionForm>  formList=new ArrayList<BaseMMonthlyBalanceActionForm> ();
		
		for (int i=0;i<cutPage.getBussDataList().size();i++){
			BaseMMonthlyBalance po=(BaseMMonthlyBalance)cutPage.getBussDataList().get(i);
			BaseMMonthlyBalanceActionForm form=new BaseMMonthlyBalanceActionForm();
			
			form.setMaterielId(po.getMaterielId());
			// One material lookup per row, plus up to four sort lookups in getTypePath, so a page
			// of n rows costs up to 5n reads.
			BaseMateriel mat=(BaseMateriel)dao.findByKey(BaseMateriel.class, po.getMaterielId(), false);
			form.setId(po.getId());
			form.setMaterielName(mat.getMaterielName());
			form.setGlideNo(mat.getGlideNo());
			form.setBalanceMonth(po.getBalanceMonth());
			form.setTypeId(getTypePath(mat.getTypeId(),dao));
			form.setAmount(String.valueOf(po.getAmount()));
			form.setTotalPrice(String.valueOf(po.getTotalPrice()));
			form.setAveragePrice(String.valueOf(po.getAveragePrice()));
			
			formList.add(form);
		}	
		dao.endTransaction(true);
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	//拼接分类路径（最多四级），以"_"分隔
	private String getTypePath(String typeId,IPublicDAO dao) throws FindDataException{
		StringBuffer str=new StringBuffer("");
		BaseMaterielSort type=(BaseMaterielSort)dao.findByKey(BaseMaterielSort.class, typeId, false);
		str.append(type.getSortName());
		// Walks up from the material's sort through at most three parents, prepending each name; a
		// parent id of null, "" or "0" ends the walk. For example, C under B under top-level A
		// gives "A_B_C", and ancestors above the fourth level are left out.
		if(type.getParentId()!=null&&!type.getParentId().equals("")&&!type.getParentId().equals("0")){
			type=(BaseMaterielSort)dao.findByKey(BaseMaterielSort.class, type.getParentId(), false);
			str.insert(0, type.getSortName()+"_");
			if(type.getParentId()!=null&&!type.getParentId().equals("")&&!type.getParentId().equals("0")){
				type=(BaseMaterielSort)dao.findByKey(BaseMaterielSort.class, type.getParentId(), false);
				str.insert(0, type.getSortName()+"_");
				if(type.getParentId()!=null&&!type.getParentId().equals("")&&!type.getParentId().equals("0")){
					type=(BaseMaterielSort)dao.findByKey(BaseMaterielSort.class, type.getParentId(), false);
					str.insert(0, type.getSortName()+"_");
				}
			}
		}
		return str.toString();
	}

}
