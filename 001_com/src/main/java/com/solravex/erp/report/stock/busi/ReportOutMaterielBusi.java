/*
 * Builds a monthly material report of opening, inbound, outbound and closing stock. For each
 * material from the report DAO it finds an opening amount and value, sums inbound amounts and
 * values from apply and inbound bills, and sums outbound amounts and values converted to the base
 * unit. getMainData only presets the year-month and the period list. getLstByKey does all the
 * computing on one DAO session, which its finally block closes, and isMinMonth chooses where the
 * opening figures come from.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.po.BaseMMonthlyBalance;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSet;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.stock.actionform.ReportOutMaterielActionForm;
import com.solravex.erp.report.stock.actionform.ReportStockDetailMainActionForm;
import com.solravex.erp.report.stock.dao.ReportOutMaterielDAO;
import com.solravex.erp.util.ErpCommon;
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
import java.util.List;

public class ReportOutMaterielBusi extends BusiImpl {

	@Override
	public void delByKey(Object obj) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {

	}

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportStockDetailMainActionForm mainForm = new ReportStockDetailMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String[] temp = Tools.getNowDate().split("-");
		// The start time is year-month only, the form that getLstByKey and isMinMonth split on
		// '-'.
		String yearStr = temp[0] + "-" + temp[1];
		mainForm.setStartTime(yearStr);
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException,
			ClueOnException {
		TransBean transBean = (TransBean) obj;
		String startTime = (String) transBean.getBussObj("startTime");
		String materielId = (String) transBean.getBussObj("materielId");
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		ReportOutMaterielDAO outDAO = new ReportOutMaterielDAO();
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		mainForm.setStartTime(startTime);
		List<ReportOutMaterielActionForm> datalist = new ArrayList<ReportOutMaterielActionForm>();
		//获取物料列表
		List<?> materielList = outDAO.getMateriel(dao, materielId);
		for (int i = 0; i < materielList.size(); i++) {
			ReportOutMaterielActionForm form = new ReportOutMaterielActionForm();
			BaseMateriel po = (BaseMateriel) materielList.get(i);
			//物料编码
			form.setMaterielId(po.getMaterielId());
			//物料名称
			form.setMaterielName(po.getMaterielName());
			//月初单价
			form.setPrice(String.valueOf(po.getAveragePrice()));
			String unitStr = Common.getDictNameByCode("unit", po.getUnit(),dao);
			//基本单位
			form.setUnit(unitStr);
			// Opening amount and value stay zero when none of the sources below yields a record.
			float setAmout = 0;
			BigDecimal setTotal = new BigDecimal(0);
			//获取月初数量及总价值
			List<?> isList = outDAO.getMMonthBalance(dao, po.getMaterielId());
			// When the balance lookup returns null, the material set record supplies the opening
			// figures. Otherwise the earliest balance month decides, and if that month is null the
			// opening stays zero.
			if (isList == null) {
				//在起始月就查询月初数据
				Object materielSet = outDAO.getMaterielSet(dao, po.getMaterielId());
				if (materielSet != null) {
					BaseMaterielSet set = (BaseMaterielSet) materielSet;
					//起始月初数量
					setAmout = set.getAmount();
					//起始月初价值
					setTotal = set.getTotal();
				}
			} else {
				//获取月结表最小日期
				String minMonth = outDAO.getMBalanceMinMonth(dao);
				if (minMonth != null) {
					//比较月结表的最小月份和查询月份
					boolean isTrue = isMinMonth(minMonth, startTime);
					//当月结表最小月份不小于查询月份时  去获取 月初 数量 及 价值
					if (isTrue) {
						Object materielSet = outDAO.getMaterielSet(dao, po.getMaterielId());
						if (materielSet != null) {
							BaseMaterielSet set = (BaseMaterielSet) materielSet;
							//月初数量
							setAmout = set.getAmount();
							//月初价值
							setTotal = set.getTotal();
						}
						//当月结表最小月份小于查询月份时 去获取月结表存在的月初数量 及 价值
					} else {
						Object mmBalance = outDAO.getMMonthBalanceByMonth(dao, po.getMaterielId(), startTime);
						if (mmBalance  != null) {
							BaseMMonthlyBalance mBalance= (BaseMMonthlyBalance) mmBalance;
							//月初数量
							setAmout = mBalance.getAmount();
							//月初价值
							setTotal = mBalance.getTotalPrice();
						}
					}
				}
			}
			float inAmount = 0;
			BigDecimal inTotal = new BigDecimal(0);
			BigDecimal inPrice = new BigDecimal(0);
			//获取请购入数量
			List<?> applylist = outDAO.getApplyBill(dao,
					po.getMaterielId(), startTime);
			for (int l = 0; l < applylist.size(); l++) {
				Object[] applyBill = (Object[]) applylist.get(l);
				if (applyBill[0] != null && !applyBill[0].equals("")) {
					inAmount = Float.parseFloat(applyBill[0].toString());
					inTotal = new BigDecimal(applyBill[1].toString());
				}
			}
			//获取采购入数量
			
			List<?> inlist = outDAO.getInBill(dao, po.getMaterielId(),
					startTime);
			for (int k = 0; k < inlist.size(); k++) {
				Object[] inBill = (Object[]) inlist.get(k);
				if (inBill[0] != null && !inBill[0].equals("")) {
					inAmount = inAmount + Float.parseFloat(inBill[0].toString());
					inTotal = inTotal.add(new BigDecimal(inBill[1].toString()));
				}
			}
			// The average inbound price is total over amount, to two places, half up: 10 units
			// worth 25 give 2.50. It stays zero when either one is zero, which also keeps the
			// divide from running on a zero amount.
			if (inAmount != 0 && !inTotal.equals(new BigDecimal(0))) {
				inPrice = inTotal.divide(new BigDecimal(String.valueOf(inAmount)), 2,
						BigDecimal.ROUND_HALF_UP);
			}
			form.setInAmount(String.valueOf(inAmount));
			form.setInTotal(String.valueOf(inTotal));
			form.setInPrice(String.valueOf(inPrice));
			//获取出库数量
			List<?> outlist = outDAO.getOutMateriel(dao, startTime,
					po.getMaterielId());
			BigDecimal outAmount = new BigDecimal(0);
			BigDecimal outTotal = new BigDecimal(0);
			BigDecimal outPrice = new BigDecimal(0);
			for (int j = 0; j < outlist.size(); j++) {
				Object[] temp = (Object[]) outlist.get(j);
				// Each outbound row holds amount, price and unit code, and a null or empty amount
				// skips the row. A row in a unit other than the material's base unit is brought to
				// base units by dividing by the conversion to two places: 24 at conversion 12
				// gives 2.00, which at price 3 adds 6.00 to the value. A zero conversion makes
				// that divide throw.
				if (temp[0] != null && !temp[0].equals("")) {
					//单价
					BigDecimal price = new BigDecimal(temp[1].toString());
					//数量
					BigDecimal count = new BigDecimal(temp[0].toString());
					//判断开领料单的单位和物料的单位是否相同
					if (temp[2].toString().equals(po.getUnit())) {
						//如果相同把领料数量体积进行计算
						outTotal = outTotal.add(price.multiply(count).setScale(2,4));
						// Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so each line value is
						// rounded to two places before it is summed.
						outAmount = outAmount.add(count);
					} else {
						//如果不等于就以基本单位数量进行计算
						BigDecimal conAmount = count.divide(new BigDecimal(po.getConversion()),2,4);
						outTotal = outTotal.add(price .multiply(conAmount).setScale(2, 4));
						outAmount = outAmount.add(conAmount);
					}
					//重新定义单位
					form.setUnits(Common.getDictNameByCode("unit",temp[2].toString(), dao));
				}
			}
			// After the loop the units label holds the unit of the last counted row. compareTo
			// treats zero at any scale as zero before the average outbound price is taken to two
			// places.
			if (outAmount.compareTo(new BigDecimal(0)) != 0) {
				outPrice = outTotal.divide(outAmount, 2, 4);
			}
			// Closing stock is opening plus in minus out, for both amount and value: 5 + 10 − 4
			// leaves 11. The float amounts go through their decimal text, so 0.1 stays 0.1.
			form.setOutAmount(String.valueOf(outAmount));
			// 单价
			form.setOutPrice(String.valueOf(outPrice));
			// 小计
			form.setOutTotal(String.valueOf(outTotal));
			//计算数量
			BigDecimal amount = new BigDecimal(String.valueOf(setAmout))
					.add(new BigDecimal(String.valueOf(inAmount))).subtract(outAmount);
			//计算总价
			BigDecimal totalPrice = setTotal.add(inTotal).subtract(outTotal);
			// 数量
			form.setStockAmount(String.valueOf(amount));
			// 小计
			form.setStockTotal(String.valueOf(totalPrice));
			datalist.add(form);
		}
		mainForm.setDataList(datalist);
		// Returning inside try still runs the finally block, so the session closes once the form
		// is built, or when any step throws.
		return mainForm;
		} finally {
			dao.closeSession();
		}
	}

	
	/**
	 * Compares two year-month strings field by field and returns true when minMonth is the same as
	 * month or later. Within one year, months 5 against 3 give true and 3 against 5 give false,
	 * and a later year gives true whatever the months. Both strings need a numeric year and month
	 * joined by '-', or the split or the parsing throws.
	 */
	private boolean isMinMonth(String minMonth, String month){
		boolean isBig = false;
		int mYear = Integer.parseInt(minMonth.split("-")[0]);
		int lYear = Integer.parseInt(month.split("-")[0]);
		int mMonth = Integer.parseInt(minMonth.split("-")[1]);
		int lMonth = Integer.parseInt(month.split("-")[1]);
		if (mYear > lYear) {
			isBig = true;
		} else if (mYear == lYear) {
			if (mMonth >= lMonth) {
				isBig = true;
			}
		}
		return isBig;
	}
	
	@Override
	public Object getViewByKey(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public Object postAdd(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {

	}

	@Override
	public Object toAdd(TransBean transBean) throws ClueOnException,
			FindDataException {
		return null;
	}

	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object obj) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws ClueOnException,
			FindDataException {
		return null;
	}

}
