/*
 * Builds a material-requirement report for a range of months. getMainData fills the query form
 * with the current month as both ends, plus the list of months to choose from. getLstByKey turns
 * the chosen months into a date range and loads the sell orders in it. For each order it sums the
 * per-material quantities that WorkCommon.computBom_materiel gives for the tooth items, framework
 * and pegs into one map, then makes one detail row per material with stock, unit conversion, price
 * and subtotal. Each method opens its own session on a public DAO and closes it when done; the
 * remaining overrides return null, do nothing or return a blank form.
 */
package com.solravex.erp.report.work.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.mstock.dao.MStockStockInfoDAO;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielBomDetailActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielBomMainActionForm;
import com.solravex.erp.report.work.dao.ReportWorkMaterielBomDAO;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.WorkCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReportWorkMaterielBomBusi extends BusiImpl {

	/**
	 * Both start and end month default to the month of the current system date, so a first query
	 * covers one month.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,ClueOnException {
		ReportWorkMaterielBomMainActionForm mainForm=new ReportWorkMaterielBomMainActionForm();
		
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		
		//获取系统当前日期
		String[] temp=Tools.getNowDate().split("-");
		// Only the first two '-' separated fields of the current date are kept, giving a
		// year-month string like the ones in the month list.
		String yearMonth=temp[0]+"-"+temp[1];
		
		//初始化查询月份
		mainForm.setStartMonth(yearMonth);
		mainForm.setEndMonth(yearMonth);
		
		//查询月份集合
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean=(TransBean)obj;
		
		String startMonth= (String) transBean.getBussObj("startMonth");//开始月份
		String endMonth=(String) transBean.getBussObj("endMonth");//结束月份
		
		//获取月份的开始时间和结束时间
		String startDate=startMonth+"-1";
		// The start day is written as "-1" with no zero padding, and the end day comes from
		// Tools.createMaxDay, so the range runs from the first day of the start month to the last
		// day of the end month.
		String endDate=endMonth+"-"+Tools.createMaxDay(endMonth);
		
		ReportSellTotalMainActionForm mainForm=new ReportSellTotalMainActionForm();
		
		ReportWorkMaterielBomDAO bomDao=new ReportWorkMaterielBomDAO();
		SellOrderFormDAO orderFormDao=new SellOrderFormDAO();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		// The try block lets the finally close the session even if an order, material or
		// dictionary lookup throws part way through.
		try{
		
		mainForm.setStartTime(startDate);
		mainForm.setEndTime(endDate);
		
		//存放信息的列表
		List<ReportWorkMaterielBomDetailActionForm> formList=new ArrayList<ReportWorkMaterielBomDetailActionForm>();
		
		//获取这时间段内的订单集合
		List orderFormList=bomDao.getOrderFormByDate(startDate, endDate, dao);
		
		//初始化存储机型物料的map
		Map<String,BigDecimal> materielMap=new HashMap<String,BigDecimal>();
		
		for(int i=0;i<orderFormList.size();i++){
			SellOrderForm orderForm=(SellOrderForm)orderFormList.get(i);
			// Every row of the order's tooth list adds the BOM for one unit of its product, so two
			// rows with the same product add that BOM twice.
			if(orderForm.getToothAmount()>0){
				//计算齿材的物料BOM
				List toothList=orderFormDao.getToothList(orderForm.getBillId(), dao);
				for(int k=0;k<toothList.size();k++){
					SellOrderFormToothList tooth=(SellOrderFormToothList)toothList.get(k);
					//单件ＢＯＭ物料信息
					Map<String,BigDecimal> toothMaterielMap=WorkCommon.computBom_materiel(tooth.getProductId(),1,true,dao);
					Iterator<String> set=toothMaterielMap.keySet().iterator();
					while(set.hasNext()){
						String goodsId=set.next();
						BigDecimal addTemp=toothMaterielMap.get(goodsId);//需累加的物料数量
						BigDecimal temp=null;//已记录的物料数量
						//如果map中已有该物料，取出。
						if(materielMap.get(goodsId)!=null){
							temp=materielMap.get(goodsId);
						}else{
							//如果map中没有该物料,创建一个0的量
							temp=new BigDecimal(0);
						}
						// Quantities from every order and every part type are added under the same
						// material key; for example, 2.5 already recorded plus 1.5 from this BOM
						// stores 4.0.
						materielMap.put(goodsId, temp.add(addTemp));
					}
				}
			}
			//如果有架子
			if(orderForm.getFrameworkCount()>0){
				// Unlike tooth items, the framework BOM is computed once with frameworkCount as
				// the quantity rather than once per unit.
				Map<String,BigDecimal> frameworkMaterielMap=WorkCommon.computBom_materiel(orderForm.getFrameworkId(),orderForm.getFrameworkCount(),true,dao);
				Iterator<String> set=frameworkMaterielMap.keySet().iterator();
				while(set.hasNext()){
					String goodsId=set.next();
					BigDecimal addTemp=frameworkMaterielMap.get(goodsId);//需累加的物料数量
					BigDecimal temp=null;//已记录的物料数量
					//如果map中已有该物料，取出。
					if(materielMap.get(goodsId)!=null){
						temp=materielMap.get(goodsId);
					}else{
						//如果map中没有该物料,创建一个0的量
						temp=new BigDecimal(0);
					}
					materielMap.put(goodsId, temp.add(addTemp));
				}
			}
			//如果有橛子
			if(orderForm.getPegCount()>0){
				//获取橛子物料量
				Map<String,BigDecimal> pegMaterielMap=WorkCommon.computBom_materiel(orderForm.getPegId(),orderForm.getPegCount(),true,dao);
				// The peg BOM is scaled by pegCount and merged into the same totals the same way
				// as the framework BOM.
				Iterator set=pegMaterielMap.keySet().iterator();
				while(set.hasNext()){
					String goodsId=(String)set.next();
					BigDecimal addTemp=pegMaterielMap.get(goodsId);//需累加的物料数量
					BigDecimal temp=null;//已记录的物料数量
					//如果map中已有该物料，取出。
					if(materielMap.get(goodsId)!=null){
						temp=materielMap.get(goodsId);
					}else{
						//如果map中没有该物料,创建一个0的量
						temp=new BigDecimal(0);
					}
					materielMap.put(goodsId, temp.add(addTemp));
				}
			}
		}
		//查询库存量
		MStockStockInfoDAO stockInfoDAO=new MStockStockInfoDAO();
		
		// One detail row is built per distinct material; rows follow HashMap iteration order, not
		// order or material order.
		Iterator<String> set=materielMap.keySet().iterator();
		while(set.hasNext()){
			String goodsId=set.next();
			BigDecimal amount=materielMap.get(goodsId);//存放不同物流的领用数量,工作单位
			
			//获取物料对象
			BaseMateriel po=(BaseMateriel) dao.findByKey(BaseMateriel.class, goodsId, false);
			
			ReportWorkMaterielBomDetailActionForm form=new ReportWorkMaterielBomDetailActionForm();
			form.setGlideNo(po.getGlideNo());//物料代码
			form.setMaterielId(po.getMaterielId());
			form.setMaterielName(po.getMaterielName());//物料名称
			form.setModel(po.getModel());//物料型号
			form.setSpec(po.getSpec());//规格
			// Current stock is read per material with no second filter argument, and it comes back
			// as a string that is parsed below when a conversion applies.
			String curStockAmount=stockInfoDAO.getStockInfo(po.getMaterielId(), null, dao);//获取库存数量

			String unit=po.getUnit();//存放不同物料的领用单位,财务单位
			// workUnit starts as the base unit and is replaced only when the material has a work
			// unit that is neither "0" nor empty.
			String workUnit=po.getUnit();//存放不同物料的领用单位,工作单位
			//计算单位转换后的数量,如果有工作单位，就取工作单位
			if(po.getWorkUnit()!=null&&!po.getWorkUnit().equals("0")&&!po.getWorkUnit().equals("")){
				workUnit=po.getWorkUnit();
			}
			String unitStr=Common.getDictNameByCode("unit", unit, dao);
			String workUnitStr=Common.getDictNameByCode("unit", workUnit, dao);
			BigDecimal stockAmount=amount;
			// When the units differ, the summed BOM amount is in work units and is divided by the
			// conversion to get base units; for example, 50 with a conversion of 10 gives 5. Stock
			// on hand goes the other way: 3 in stock is shown as 30 work units.
			if(!unit.equals(workUnit)){
				float conversion=po.getConversion();
				stockAmount=amount.divide(new BigDecimal(conversion), 10, BigDecimal.ROUND_HALF_DOWN);
				form.setConversionStr("1"+unitStr+"="+conversion+""+workUnitStr);
				form.setCurStockAmount(new BigDecimal(curStockAmount).multiply(new BigDecimal(conversion)).toString()+workUnitStr);
			}else{
				form.setCurStockAmount(curStockAmount+workUnitStr);
			}
			
			//添加物料的数量信息
			form.setWorkStr(amount.setScale(2, BigDecimal.ROUND_HALF_DOWN)+""+workUnitStr);//工作单位数量
			form.setStockStr(stockAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN)+""+unitStr);
			//添加物料的价格信息
			form.setUnitPrice(po.getPrice().toString()+"元/"+unitStr);//单价
			
			// The subtotal multiplies the base-unit quantity by the price per base unit; for
			// example, 5 × 12.00 gives 60.00.
			form.setSubPrice(stockAmount.multiply(po.getPrice()).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());//小计
			formList.add(form);
		}
		mainForm.setDataList(formList);
		return mainForm;
		}finally{
			dao.closeSession();
		}
	}

	/**
	 * This report has no single-record view, so the method returns null.
	 */
	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	@Override
	public Object toAdd(TransBean transBean) {
		// Returns an empty WorkShopActionForm instead of a form of this report's own type.
		return new WorkShopActionForm();
	}
	
	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		// Delegates to getViewByKey, so it also returns null.
		return this.getViewByKey(obj);
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
