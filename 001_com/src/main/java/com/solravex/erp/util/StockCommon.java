/*
 * Keeps the per-storage stock table and its costs in step with bills. addStock and reduceStock
 * find a BaseStockInfo row by type, goods and storage, plus color and size for products. When no
 * row exists they save a new one; otherwise they adjust the row's base amount and converted amount
 * using the materiel's conversion factor. On existing rows they also call addCost or subtractCost,
 * which revalue the row's cost at the materiel's stored average price; setAveragePriceAndCost and
 * setAveragePriceToDel recompute that average from summed stock. The remaining methods read stock
 * levels, subtract quantities held in pending bills, translate unit codes, and create or retire
 * payable records, all through HQL strings whose values pass through Common.escapeQuote.
 */
package com.solravex.erp.util;

import com.solravex.util.Common;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseStockInfo;
import com.solravex.erp.due.po.DueRecord;
import com.solravex.erp.stock.po.StockInceptGoodsList;
import com.solravex.exception.AddDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Tools;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

/**
 * 关于库存的动作
 */
public class StockCommon {
	/**
	 * Commons Logging logger; only reduceStock writes to it, for the missing-row warning.
	 */
	private static Log log = LogFactory.getLog(StockCommon.class);

	// 添加到库存表中
	public static void addStock(StockDTO dto, IPublicDAO dao)
			throws FindDataException, AddDataException {
		// Goods, storage and stock type are mandatory; if any is missing, a bare
		// NullPointerException is raised before any query runs. Color and size are not checked
		// here.
		if (dto == null || dto.getGoodsId() == null
				|| dto.getStorageId() == null || dto.getStockType() == null) {
			throw new NullPointerException();
		}

		String query = "from BaseStockInfo as stock where stock.type='"
				+ Common.escapeQuote(dto.getStockType()) + "' and stock.goodsId='"
				+ Common.escapeQuote(dto.getGoodsId()) + "' and stock.storageId='"
				+ Common.escapeQuote(dto.getStorageId()) + "' ";
		// Only "product" rows are further keyed by color and size; for every other type there is
		// one row per goods and storage.
		if (dto.getStockType().equals("product")) {
			query += " and stock.productColor='" + Common.escapeQuote(dto.getColor())
					+ "' and stock.productSize='" + Common.escapeQuote(dto.getSize()) + "'";
		}
		List<?> list = dao.find(query, false);
		// No row yet, so one is built and saved. Cost is set from the dto price on this path, and
		// addCost is not called.
		if (list.size() == 0) {

			BaseStockInfo stock = new BaseStockInfo();
			stock.setGoodsId(dto.getGoodsId());
			stock.setStorageId(dto.getStorageId());
			stock.setType(dto.getStockType());

			// 当时初始化库存信息的的时候计算成本
			DecimalFormat fnum = new DecimalFormat("##0.00");
			// The float amount is formatted to two decimals as text before becoming a BigDecimal,
			// so float noise stays out of the cost. For example, amount 3f and price 4.50 give
			// cost 13.5000, since the product is not rescaled.
			String amountFormat = fnum.format(dto.getAmount());
			BigDecimal amout = new BigDecimal(amountFormat);
			// Without a price, the new row keeps whatever cost a fresh BaseStockInfo starts with.
			if (dto.getPrice() != null)
				stock.setCost(dto.getPrice().multiply(amout.setScale(2,
						BigDecimal.ROUND_HALF_UP)));

			// 进行相关计算
			if (dto.getUnit() == null || dto.getUnit().equals("")) {
				// 当物料不使用多单位的时候 实际的库存数量等于基本库存数量
				stock.setConversionAmount(stock.getConversionAmount()
						+ dto.getAmount());
				// With no unit, the dto amount is in the base unit. It goes into conversionAmount
				// unchanged, and into amount divided by the conversion factor. For example, amount
				// 12 at conversion 4 adds 12 and 3. A conversion of 0 counts as 1, so nothing is
				// divided by zero.
				if (dto.getConversion() == 0.0) {
					stock.setAmount(stock.getAmount() + dto.getAmount());
				} else {
					stock.setAmount(stock.getAmount()
							+ (dto.getAmount() / dto.getConversion()));
				}

			} else {

				// Any unit other than the literal replaces the row's unit, so on an existing row
				// the last bill's unit is the one kept.
				if (!dto.getUnit().trim().equals("unit")) {// 系统中已经把库存单位设置为：unit
					stock.setUnit(dto.getUnit());
				}
				// With a unit, the dto amount is in that unit. It goes into amount unchanged, and
				// into conversionAmount multiplied by the conversion factor; for example, 3 at
				// conversion 4 adds 3 and 12. A conversion of 0 counts as 1.
				stock.setAmount(stock.getAmount() + dto.getAmount());
				if (dto.getConversion() == 0.0) {
					stock.setConversionAmount(stock.getConversionAmount()
							+ dto.getAmount());
				} else {
					stock.setConversionAmount(stock.getConversionAmount()
							+ (dto.getAmount() * dto.getConversion()));
				}
			}
			// Color and size are copied only for products, matching the query key so that the next
			// call finds this row.
			if (dto.getStockType().equals("product")) {
				stock.setProductColor(dto.getColor());
				stock.setProductSize(dto.getSize());
			}
			// Only new rows are saved explicitly; rows returned by find are changed in place in
			// the branch below.
			dao.save(stock, false);

		} else {
			// The first match is used; any further rows with the same key are left untouched.
			BaseStockInfo stock = (BaseStockInfo) list.get(0);
			if (dto.getUnit() == null || dto.getUnit().equals("")) {
				// 当物料不使用多单位的时候 实际的库存数量等于基本库存数量
				stock.setConversionAmount(stock.getConversionAmount()
						+ dto.getAmount());
				if (dto.getConversion() == 0.0) {
					stock.setAmount(stock.getAmount() + dto.getAmount());
					// isAdd works as a switch. When it is non-empty the quantities change but
					// addCost is skipped, so the row's cost stays as it was. When it is null or
					// empty, the cost grows by average price times the quantity.
					if (!(dto.getIsAdd() != null && !dto.getIsAdd().equals(""))) {
						// With conversion 0, the quantity given to addCost equals what was added
						// to amount.
						StockCommon.addCost(dao, dto.getGoodsId(), dto
								.getStorageId(), dto.getAmount());
					}
				} else {
					stock.setAmount(stock.getAmount()
							+ (dto.getAmount() / dto.getConversion()));
					if (!(dto.getIsAdd() != null && !dto.getIsAdd().equals(""))) {
						if (dto.getConversion() == 0.0) {
							StockCommon.addCost(dao, dto.getGoodsId(), dto
									.getStorageId(), dto.getAmount());
						} else {
							// The cost quantity is divided exactly as the stock amount was, so
							// cost follows the amount column, not conversionAmount.
							StockCommon
									.addCost(dao, dto.getGoodsId(), dto
											.getStorageId(), (dto.getAmount() / dto
											.getConversion()));
						}
					}
				}
			} else {
				if (!dto.getUnit().trim().equals("unit")) {// 系统中已经把库存单位设置为：unit
					stock.setUnit(dto.getUnit());
				}
				stock.setAmount(stock.getAmount() + dto.getAmount());
				if (dto.getConversion() == 0.0) {
					stock.setConversionAmount(stock.getConversionAmount()
							+ dto.getAmount());
				} else {
					stock.setConversionAmount(stock.getConversionAmount()
							+ (dto.getAmount() * dto.getConversion()));
				}
				if (!(dto.getIsAdd() != null && !dto.getIsAdd().equals(""))) {
					// In the unit branch, the dto amount is passed unconverted, matching what was
					// added to amount.
					StockCommon.addCost(dao, dto.getGoodsId(), dto.getStorageId(),
							dto.getAmount());
				}
			}
		}
	}

	// 从库存表中减少数量
	/**
	 * 
	 * @param dto
	 * @param dao
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public static void reduceStock(StockDTO dto, IPublicDAO dao)
			throws FindDataException, AddDataException {
		// Same key rules as addStock: goods, storage and type are required, and color and size are
		// added for products.
		if (dto == null || dto.getGoodsId() == null
				|| dto.getStorageId() == null || dto.getStockType() == null) {
			throw new NullPointerException();
		}
		String query = "from BaseStockInfo as stock "
				+ "where stock.type='" + Common.escapeQuote(dto.getStockType()) + "'"
				+ " and stock.goodsId='" + Common.escapeQuote(dto.getGoodsId()) + "'"
				+ " and stock.storageId='" + Common.escapeQuote(dto.getStorageId()) + "'";
		if (dto.getStockType().equals("product")) {
			query += " and stock.productColor='" + Common.escapeQuote(dto.getColor())
					+ "' and stock.productSize='" + Common.escapeQuote(dto.getSize()) + "'";
		}
		List<?> list = dao.find(query, false);
		// No matching row: nothing is subtracted. A zero row is saved so that later calls find it,
		// and the event is logged at info level; the requested quantity is not recorded anywhere.
		if (list.size() == 0) {
			// 说明该库存没有记录此时给出警告信息
			BaseStockInfo stock = new BaseStockInfo();
			stock.setAmount(0f);
			stock.setGoodsId(dto.getGoodsId());
			stock.setStorageId(dto.getStorageId());
			stock.setType(dto.getStockType());
			stock.setConversionAmount(0f);
			if (dto.getStockType().equals("product")) {
				stock.setProductColor(dto.getColor());
				stock.setProductSize(dto.getSize());
			}
			dao.save(stock, false);
			log.info("警告：未发现任何相关库存记录，无法对库存进行‘减少’操作！");
			log.info("系统已进行该物料或产品的库存初始化，并设置库存数量为0");
		} else {
			BaseStockInfo stock = (BaseStockInfo) list.get(0);

			// 进行相关计算
			if ("del".equals(dto.getUnit())) {
				// Unit "del" marks a removal. The row's cost drops by the dto price times the
				// rounded amount (price 4.50 and amount 2f take off 9.0000), and subtractCost is
				// not called.
				DecimalFormat fnum = new DecimalFormat("##0.00");
				String amountFormat = fnum.format(dto.getAmount());
				BigDecimal amout = new BigDecimal(amountFormat);
				// Any exception in the cost step, such as a null price or a null row cost, is
				// printed and swallowed. The quantity update below still runs.
				try {
					stock.setCost(stock.getCost().subtract(
							dto.getPrice().multiply(amout.setScale(2,
									BigDecimal.ROUND_HALF_UP))));

				} catch (Exception e) {
					System.out.println("____error in :StockCommon line 197");
				}
				// In the "del" case the amount is taken as being in the row's unit, as in the unit
				// branch of addStock.
				stock.setAmount(stock.getAmount() - dto.getAmount());
				if (dto.getConversion() == 0.0) {
					stock.setConversionAmount(stock.getConversionAmount()
							- dto.getAmount());
				} else {
					stock.setConversionAmount(stock.getConversionAmount()
							- (dto.getAmount() * dto.getConversion()));
				}
			} else if (dto.getUnit() == null || dto.getUnit().equals("")) {
				// 当物料不使用多单位的时候 实际的库存数量等于基本库存数量
				stock.setConversionAmount(stock.getConversionAmount()
						- dto.getAmount());
				// Mirror of addStock's no-unit branch: conversionAmount loses the base quantity
				// and amount loses it divided by the conversion (0 counts as 1). subtractCost is
				// then charged the same quantity that left amount, whatever isAdd holds.
				if (dto.getConversion() == 0.0) {
					stock.setAmount(stock.getAmount() - dto.getAmount());
					StockCommon.subtractCost(dao, dto.getGoodsId(), dto
							.getStorageId(), dto.getAmount());

				} else {
					stock
							.setAmount(stock.getAmount()
									- (dto.getAmount() / dto.getConversion()));
					StockCommon.subtractCost(dao, dto.getGoodsId(), dto
							.getStorageId(), (dto.getAmount() / dto
							.getConversion()));
				}

			} else {

				// Unit branch: amount loses the dto amount and conversionAmount loses it times the
				// conversion. For example, 2 at conversion 6 takes off 2 and 12; subtractCost then
				// gets the unconverted 2.
				stock.setAmount(stock.getAmount() - dto.getAmount());
				if (dto.getConversion() == 0.0) {
					stock.setConversionAmount(stock.getConversionAmount()
							- dto.getAmount());
				} else {
					stock.setConversionAmount(stock.getConversionAmount()
							- (dto.getAmount() * dto.getConversion()));
				}

				// 另外成本也需要计算进去 这里涉及多单位的成本问题
				StockCommon.subtractCost(dao, dto.getGoodsId(), dto
						.getStorageId(), dto.getAmount());

			}
		}

	}

	/**
	 * 
	 * @param dao
	 * @category 这个函数主要是给单据审核的时候调用 为了更新均价 总成本
	 * @param materielId
	 * @param storageId
	 * @param billAmount
	 * @param unitPrice
	 * @throws FindDataException
	 */
	public static void setAveragePriceAndCost(IPublicDAO dao,
			String materielId, String storageId, float billAmount,
			BigDecimal unitPrice) throws FindDataException {

		// An instance is needed only because the query helpers and float2Bigdecimal are instance
		// methods; the class keeps no instance fields.
		StockCommon comm = new StockCommon();
		// Sums amount and cost over every storage of the materiel. Null sums, meaning no matching
		// rows, leave everything unchanged.
		Object[] temp = comm.getStockInfoAmount(dao, materielId);
		if (temp[0] != null && temp[1] != null) {
			
			// The sums are reparsed from their text as float and then rounded to two decimals, so
			// any precision beyond float is lost.
			BigDecimal stockAmount = comm.float2Bigdecimal(Float.parseFloat(temp[0]
					.toString())).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal cost = comm.float2Bigdecimal(Float.parseFloat(temp[1]
					.toString())).setScale(2,BigDecimal.ROUND_HALF_UP);

			BigDecimal amount = comm.float2Bigdecimal(billAmount).setScale(2,BigDecimal.ROUND_HALF_UP);
			// Worked example: stock of 10 units costing 50.00 plus a bill of 5 at 6.00 gives a
			// bill cost of 30.00. The totals are 15 and 80.00, so the average is 5.33.
			BigDecimal billCost= amount.multiply(unitPrice).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal sumAount = stockAmount.add(amount).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal sumCost=cost.add(billCost).setScale(2,BigDecimal.ROUND_HALF_UP);
			// A zero total amount, or any other failure while loading the materiel, lands in the
			// catch. Only a line is printed and the average keeps its old value; the storage cost
			// update below still runs.
			try {
				BigDecimal averagePrice=sumCost.divide(sumAount,2,BigDecimal.ROUND_HALF_UP);
				BaseMateriel po = (BaseMateriel)dao.findByKey(BaseMateriel.class,materielId,false);
				po.setAveragePrice(averagePrice);
			} catch (Exception e) {
				System.out.println("exception from____StockCommon.291");
				
			}	
			
			// Second pass, restricted to the bill's storage. That row's cost becomes its summed
			// cost plus the bill cost; for example, 50.00 + 30.00 if all the stock sits in that
			// storage. The row's amount is not touched here.
			Object[] temp1=comm.getStockInfoAmount(dao, materielId,storageId);
			if (temp1[0] != null && temp1[1] != null) {
				BigDecimal cost1 = comm.float2Bigdecimal(Float.parseFloat(temp1[1].toString())).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal billCost1 = amount.multiply(unitPrice).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal sumCost1=cost1.add(billCost1).setScale(2,BigDecimal.ROUND_HALF_UP);
				// getStockInfo returns the first materiel row for that storage; if there is none,
				// the computed cost is dropped.
				BaseStockInfo stock=comm.getStockInfo(dao,materielId,storageId);
				if(stock!=null){
					stock.setCost(sumCost1);
				}
			}
		}
		
	}
	/**
	 * Recomputes the average price from what remains in stock, with no bill added: total cost
	 * divided by total amount over all storages. For example, 80.00 over 16 gives 5.00.
	 */
	public static void setAveragePriceToDel(IPublicDAO dao,
			String materielId) throws FindDataException {

		StockCommon comm = new StockCommon();
		Object[] temp = comm.getStockInfoAmount(dao, materielId);
		if (temp[0] != null && temp[1] != null) {
			
			BigDecimal stockAmount = comm.float2Bigdecimal(Float.parseFloat(temp[0]
					.toString())).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal cost = comm.float2Bigdecimal(Float.parseFloat(temp[1]
					.toString())).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal averagePrice=null;
			// When the raw amount sum prints as "0.0" or the raw cost sum as "0.00", the average
			// is set to null instead of being computed. The comparison uses the unrounded sum
			// text.
			if(!temp[0].toString().equals("0.0")&&!temp[1].toString().equals("0.00")){
				averagePrice=cost.divide(stockAmount,2,BigDecimal.ROUND_HALF_UP);
			}	
			BaseMateriel po = (BaseMateriel)dao.findByKey(BaseMateriel.class,materielId,false);
			po.setAveragePrice(averagePrice);
		}
		
	}

	/**
	 * Removes billAmout from one storage row's cost at the materiel's average price: new cost =
	 * summed cost − average × amount. For example, 80.00 − 5.33 × 3.00 = 64.01. A null average
	 * counts as zero, so the cost stays the same; the stock amount is not touched.
	 */
	public static void subtractCost(IPublicDAO dao,
			String materielId, String storageId, float billAmout)
			throws FindDataException {
		StockCommon comm = new StockCommon();
		BaseMateriel po = (BaseMateriel)dao.findByKey(BaseMateriel.class,materielId,false);
		BigDecimal averagePrice=null;
		if(po.getAveragePrice()==null){
			averagePrice=new BigDecimal(0);
		}else{
			averagePrice=po.getAveragePrice().setScale(2,BigDecimal.ROUND_HALF_UP);
		}

		BigDecimal amount = comm.float2Bigdecimal(billAmout).setScale(2,BigDecimal.ROUND_HALF_UP);
	
		// Only type 'materiel' rows are summed, so product rows never get a cost change here. Null
		// sums (no row) change nothing.
		Object[] temp=comm.getStockInfoAmountAndCost(dao, materielId,storageId);
		
		if (temp[0] != null && temp[1] != null) {
		
			BigDecimal cost = comm.float2Bigdecimal(Float.parseFloat(temp[1].toString())).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal bondCost=cost.subtract(averagePrice.multiply(amount)).setScale(2,BigDecimal.ROUND_HALF_UP);
			
			//set stock cost
			BaseStockInfo stock=comm.getStockInfo(dao,materielId,storageId);
			// The new cost goes to the first matching row, while the sum covers every row with the
			// same key.
			if(stock!=null){
				stock.setCost(bondCost);
			}
		}
		
	
	}	
	/**
	 * Counterpart of subtractCost: cost = summed cost + average × amount, for example 64.01 + 5.33
	 * × 3.00 = 80.00. It uses the materiel's stored average, not the bill's price.
	 */
	public static void addCost(IPublicDAO dao,
			String materielId, String storageId, float billAmout)
			throws FindDataException {
		StockCommon comm = new StockCommon();
		BaseMateriel po = (BaseMateriel)dao.findByKey(BaseMateriel.class,materielId,false);
		BigDecimal averagePrice=null;
		if(po.getAveragePrice()==null){
			averagePrice=new BigDecimal(0);		
		}else{
			averagePrice=po.getAveragePrice().setScale(2,BigDecimal.ROUND_HALF_UP);
		}
		BigDecimal amount = comm.float2Bigdecimal(billAmout).setScale(2,BigDecimal.ROUND_HALF_UP);
	
		Object[] temp=comm.getStockInfoAmountAndCost(dao, materielId,storageId);
		
		if (temp[0] != null && temp[1] != null) {
		
			BigDecimal cost = comm.float2Bigdecimal(Float.parseFloat(temp[1].toString())).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal bondCost=cost.add(averagePrice.multiply(amount)).setScale(2,BigDecimal.ROUND_HALF_UP);
			
			//set stock cost
			BaseStockInfo stock=comm.getStockInfo(dao,materielId,storageId);
			if(stock!=null){
				stock.setCost(bondCost);
			}
		}
		
	
	}
	
	

	/**
	 * Turns a float into a two-decimal BigDecimal by formatting it with "##0.00" and parsing the
	 * text; for example, 7.5f becomes 7.50. The pattern has no grouping separator, so large values
	 * still parse.
	 */
	private BigDecimal float2Bigdecimal(float temp) {
		DecimalFormat fnum = new DecimalFormat("##0.00");
		String costFormat=fnum.format(temp);
		BigDecimal costBig = new BigDecimal(costFormat);
		return costBig.setScale(2,BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * 
	 * @param dao
	 * @param materielId
	 * @category 根据物料编号查询库存数量以及成本
	 * @return
	 * @throws FindDataException
	 */
	public Object[] getStockInfoAmount(IPublicDAO dao, String materielId)
			throws FindDataException {
		
		// Returns one aggregate row of [sum of amount, sum of cost] over all storages, counting
		// type 'materiel' rows only. It returns null only when the DAO gives back an empty list.
		String query="select sum(po.amount),sum(po.cost) from BaseStockInfo as po where po.type='materiel' " +
				"and  po.goodsId='" + Common.escapeQuote(materielId) + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (Object[])list.get(0);
		}
		return null;
	}
	/**
	 * 
	 * @param dao
	 * @param materielId
	 * @category 根据物料编号查询库存数量以及成本
	 * @return
	 * @throws FindDataException
	 */
	public Object[] getStockInfoAmount(IPublicDAO dao, String materielId,String storageId)
			throws FindDataException {
		
		// The same sums restricted to one storage. The query is identical to the one in
		// getStockInfoAmountAndCost.
		String query="select sum(po.amount),sum(po.cost) from BaseStockInfo as po where po.type='materiel' " +
				"and  po.goodsId='" + Common.escapeQuote(materielId) + "' and po.storageId='"+Common.escapeQuote(storageId)+"'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (Object[])list.get(0);
		}
		return null;
	}

	/**
	 * 
	 * @param dao
	 * @param materielId
	 * @param storageId
	 * @category 根据物料编号 和 仓库编号获得数量和成本
	 * @return
	 * @throws FindDataException
	 */
	public Object[] getStockInfoAmountAndCost(IPublicDAO dao,String materielId,String storageId) throws FindDataException {
		
		// Same query as the three-argument getStockInfoAmount; both return [sum of amount, sum of
		// cost] or null.
		String query="select sum(po.amount),sum(po.cost) from BaseStockInfo as po where po.type='materiel' " +
		"and  po.goodsId='" + Common.escapeQuote(materielId) + "' and po.storageId='"+Common.escapeQuote(storageId)+"'";
		
		List<?> list = dao.find(query,false);
		if(list.size()>0){
			return (Object[])list.get(0);
		}else{
			return null;
		}
		
	}
	/**
	 * 
	 * @param dao
	 * @param materielId
	 * @param storageId
	 * @category 根据物料编号 和 仓库编号获得数量，成本，等其他库存信息
	 * @return
	 * @throws FindDataException
	 */
	public BaseStockInfo getStockInfo(IPublicDAO dao,String materielId,String storageId) throws FindDataException{
		
		// Returns the first materiel row for the goods and storage, or null. Because the type is
		// fixed, product rows are never returned.
		String query = "from BaseStockInfo as po where po.type='materiel' " +
		"and  po.goodsId='" + Common.escapeQuote(materielId) + "' and po.storageId='"+Common.escapeQuote(storageId)+"'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (BaseStockInfo)list.get(0);
		}
		return null;
		
	}

	// 根据物料和仓库编号查找该物料的库存量
	public static String getStockInfo(StockDTO dto, IPublicDAO dao)
			throws FindDataException {
		if (dto == null || dto.getGoodsId() == null
				|| dto.getStorageId() == null || dto.getStockType() == null) {
			throw new NullPointerException();
		}

		// Returns the amount of the first matching row as String.valueOf(float), for example
		// "3.0". A missing row gives "0" with no decimal point, so parsing callers must accept
		// both forms.
		String query = "from BaseStockInfo as stock where stock.type='"
				+ Common.escapeQuote(dto.getStockType()) + "' and stock.goodsId='"
				+ Common.escapeQuote(dto.getGoodsId()) + "' and stock.storageId='"
				+ Common.escapeQuote(dto.getStorageId()) + "'";
		if (dto.getStockType().equals("product")) {
			query += " and stock.productColor='" + Common.escapeQuote(dto.getColor())
					+ "' and stock.productSize='" + Common.escapeQuote(dto.getSize()) + "'";
		}
		List<?> list = dao.find(query, false);
		if (list.size() == 0) {
			return "0";
		} else {
			BaseStockInfo stock = (BaseStockInfo) list.get(0);
			return String.valueOf(stock.getAmount());
		}
	}

	// 根据物料和仓库编号查找该物料的基础单位库存量
	public static String getStockInfoConversion(StockDTO dto, IPublicDAO dao)
			throws FindDataException {
		if (dto == null || dto.getGoodsId() == null
				|| dto.getStorageId() == null || dto.getStockType() == null) {
			throw new NullPointerException();
		}

		// Same lookup as the static getStockInfo, but it returns conversionAmount, the quantity in
		// the base unit.
		String query = "from BaseStockInfo as stock where stock.type='"
				+ Common.escapeQuote(dto.getStockType()) + "' and stock.goodsId='"
				+ Common.escapeQuote(dto.getGoodsId()) + "' and stock.storageId='"
				+ Common.escapeQuote(dto.getStorageId()) + "'";
		if (dto.getStockType().equals("product")) {
			query += " and stock.productColor='" + Common.escapeQuote(dto.getColor())
					+ "' and stock.productSize='" + Common.escapeQuote(dto.getSize()) + "'";
		}
		List<?> list = dao.find(query, false);
		if (list.size() == 0) {
			return "0";
		} else {
			BaseStockInfo stock = (BaseStockInfo) list.get(0);
			return String.valueOf(stock.getConversionAmount());
		}
	}

	// 根据物料和仓库编号查找该物料的实际可使用库存量
	public static float getMaterielCanUseStockInfo(StockDTO dto, IPublicDAO dao)
			throws FindDataException {
		if (dto == null || dto.getGoodsId() == null
				|| dto.getStorageId() == null || dto.getStockType() == null) {
			throw new NullPointerException();
		}

		float curStock = 0f;

		// Unlike the other dto lookups, this query never adds color and size, so for a product it
		// takes whichever matching row comes first.
		String query = "from BaseStockInfo as stock where stock.type='"
				+ Common.escapeQuote(dto.getStockType()) + "' and stock.goodsId='"
				+ Common.escapeQuote(dto.getGoodsId()) + "' and stock.storageId='"
				+ Common.escapeQuote(dto.getStorageId()) + "'";
		
		List<?> list = dao.find(query, false);
		if (list.size() == 0) {
			return 0.0f;
		} else {
			BaseStockInfo stock = (BaseStockInfo) list.get(0);
			// 获得库存中的总的数量
			curStock = stock.getAmount();

			// 如果是非物料间移动 则上面的动作已经使得 具有该仓库选项的所有物料都要减掉该数量
			// 如果是物料间移动 则上面的动作 调出的物料仓库减掉了相应的数量
			// 所以无论如何 基本的库存库存量一定要减掉 所有在其他各种特定流转单据中转运中的物料数量

			// 根据 dto的仓库属性以 及商品属性 获得该在所有单据中（除了入库单）转运中的数量
			int waitStock = getMaterielWaitAuditStock(dto.getStorageId(), dto
					.getGoodsId(), dao);
			// 得到有效的总数量
			float canUseStock = curStock - waitStock;
			// The pending quantity is subtracted and the result is floored at zero. For example,
			// 20 in stock with 25 pending returns 0, and with 8 pending returns 12.
			if (canUseStock < 0) {
				canUseStock = 0;
			}
			return canUseStock;
		}
	}

	// 获得所有能影响该物料数量的未出库的单据的数量(也就是在转运中的物料)
	public static int getMaterielWaitStockInfo(String materielId,
			String storageId, IPublicDAO dao) throws FindDataException {
		int waitStock = 0;
		// A null storage id sums the pending quantity over every storage from
		// ErpCommon.getStorageList, using each LabelValueBean's value as the storage id.
		if (storageId == null) {// 当入库中指定要入库的库存位置为全部的时候 遍历系统中所有的仓库信息
			List<?> storageList = ErpCommon.getStorageList(dao);
			for (int i = 0; i < storageList.size(); i++) {
				LabelValueBean bean = (LabelValueBean) storageList.get(i);
				waitStock += getMaterielWaitAuditStock(bean.getValue(),
						materielId, dao);
			}
		} else {
			waitStock += getMaterielWaitAuditStock(storageId, materielId, dao);
		}

		return waitStock;
	}

	/**
	 * Adds the pending quantities from MStockOutBill, MStockUntreadGoodsBill, MStockDiscardBill,
	 * MStockExchangeBill and MStockMoveBill for one storage. Each part is an int, so fractions are
	 * cut off per bill kind before adding.
	 */
	private static int getMaterielWaitAuditStock(String storageId,String materielId, IPublicDAO dao) throws FindDataException {
		int waitCount = 0;
		int outBillStock = getMaterielOutBillDealStock(storageId, materielId,
				dao);
		waitCount += outBillStock;

		int untreadGoodsBillStock = getMaterielUntreadGoodsBillBillDealStock(
				storageId, materielId, dao);
		waitCount += untreadGoodsBillStock;

		int discardBillStock = getMaterielDiscardBillDealStock(storageId,
				materielId, dao);
		waitCount += discardBillStock;

		int exchangeBillStock = getMaterielExchangeBillDealStock(storageId,
				materielId, dao);
		waitCount += exchangeBillStock;

		int moveBillStock = getMaterielMoveBillDealStock(storageId, materielId,
				dao);
		waitCount += moveBillStock;

		return waitCount;
	}

	/**
	 * 
	 * @param storageId
	 * @param goodsId
	 * @category 获得所有转运中 没有被处理的采购退货单据中的数量
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private static int getMaterielUntreadGoodsBillBillDealStock(
			String storageId, String goodsId, IPublicDAO dao)
			throws FindDataException {
		// Sums line amounts of bills with flowState '1' and state '0' in this storage. A sum over
		// no rows comes back null and yields 0, and intValue truncates, so 2.7 counts as 2.
		String query = "SELECT sum(list.amount) FROM MStockUntreadGoodsBill as bill,MStockUntreadGoodsBillList as list "
				+ "where list.untreadGoodsBillId=bill.billId and bill.flowState='1' "
				+ "and list.materielId='"
				+ Common.escapeQuote(goodsId)
				+ "' and bill.state='0' and bill.storageId='" + Common.escapeQuote(storageId) + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			if (list.get(0) != null) {
				return ((Number) list.get(0)).intValue();
			}
			return 0;
		}
		return 0;
	}

	/**
	 * 
	 * @param storageId
	 * @param goodsId
	 * @category 获得所有转运中 没有被处理的出库单据中的数量
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private static int getMaterielOutBillDealStock(String storageId,
			String goodsId, IPublicDAO dao) throws FindDataException {
		// Same pattern as the other pending-bill queries, applied to out bills in this storage.
		String query = "SELECT sum(list.amount) FROM MStockOutBill as bill,MStockOutBillList as list "
				+ "where list.outBillId=bill.billId and bill.flowState='1' "
				+ "and list.materielId='"
				+ Common.escapeQuote(goodsId)
				+ "' and bill.state='0' and bill.storageId='" + Common.escapeQuote(storageId) + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			if (list.get(0) != null) {
				return ((Number) list.get(0)).intValue();
			}
			return 0;
		}
		return 0;
	}

	/**
	 * 
	 * @param storageId
	 * @param goodsId
	 * @category 获得所有转运中 没有被处理的移库单中的数量
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private static int getMaterielMoveBillDealStock(String storageId,
			String goodsId, IPublicDAO dao) throws FindDataException {
		// For move bills the storage is matched against outStorageId. Only the storage the goods
		// leave from counts them as pending; the receiving storage is unaffected.
		String query = "SELECT sum(list.amount) FROM MStockMoveBill as bill,MStockMoveBillList as list "
				+ "where list.moveBillId=bill.billId and bill.flowState='1' "
				+ "and list.materielId='"
				+ Common.escapeQuote(goodsId)
				+ "' and bill.state='0' and bill.outStorageId='"
				+ Common.escapeQuote(storageId)
				+ "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			if (list.get(0) != null) {
				return ((Number) list.get(0)).intValue();
			}
			return 0;
		}
		return 0;
	}

	/**
	 * @param storageId
	 * @param goodsId
	 * @category 获得所有转运中 没有被处理的调价单据中的数量
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private static int getMaterielExchangeBillDealStock(String storageId,
			String goodsId, IPublicDAO dao) throws FindDataException {
		// Same pending pattern for exchange bills matched on their own storageId; the result is
		// truncated to int.
		String query = "SELECT sum(list.amount) FROM MStockExchangeBill as bill,MStockExchangeBillList as list "
				+ "where list.exchangeBillId=bill.billId and bill.flowState='1' "
				+ "and list.materielId='"
				+ Common.escapeQuote(goodsId)
				+ "' and bill.state='0' and bill.storageId='" + Common.escapeQuote(storageId) + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			if (list.get(0) != null) {
				return ((Number) list.get(0)).intValue();
			}
			return 0;
		}
		return 0;
	}

	/**
	 * 
	 * @param storageId
	 * @param goodsId
	 * @category 获得所有转运中 没有被处理的报废单据中的数量
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private static int getMaterielDiscardBillDealStock(String storageId,
			String goodsId, IPublicDAO dao) throws FindDataException {
		// Same pending pattern for discard bills; a null sum gives 0 and fractions are truncated.
		String query = "SELECT sum(list.amount) FROM MStockDiscardBill as bill,MStockDiscardBillList as list "
				+ "where list.discardBillId=bill.billId and bill.flowState='1' "
				+ "and list.materielId='"
				+ Common.escapeQuote(goodsId)
				+ "' and bill.state='0' and bill.storageId='" + Common.escapeQuote(storageId) + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			if (list.get(0) != null) {
				return ((Number) list.get(0)).intValue();
			}
			return 0;
		}
		return 0;
	}

	// 获得所有在进货单中尚未入库的物料数量
	public static int getRoadStockInfo(String materielId, IPublicDAO dao)
			throws FindDataException {
		int roadCount = 0;

		// Joins incept bills in state '0' with their lines for this materiel, across all storages,
		// and returns whole line objects.
		String query = "select list from StockInceptGoods as incept,StockInceptGoodsList as list where incept.inceptId=list.inceptId and incept.state='0' and list.materielId='"
				+ Common.escapeQuote(materielId) + "' ";
		List<?> list = dao.find(query, false);
		for (int i = 0; i < list.size(); i++) {
			StockInceptGoodsList temp = (StockInceptGoodsList) list.get(i);
			// Each line adds ordered minus received. With fractional amounts, the compound
			// assignment to an int truncates the running total each time, so two lines of 2.5 give
			// 2 and then 4, not 5.
			roadCount += temp.getAmount() - temp.getInceptAmount();
		}

		return roadCount;
	}

	// 根据物料的编号 查找 相应的物料在各个仓库的库存汇总数量
	public static int getMaterielStockInfoByAllStorage(String materielId,
			IPublicDAO dao) throws FindDataException {

		// Sums amount over all materiel rows of the goods in every storage, truncated by intValue.
		// A null sum (no rows) returns 0.
		String query = "select sum(po.amount) from BaseStockInfo as po where po.goodsId='"
				+ Common.escapeQuote(materielId) + "' and po.type='" + "materiel" + "' ";
		List<?> list = dao.find(query, false);
		if(list.get(0)!=null){
			return ((Number)list.get(0)).intValue();
		}
		return 0;
	}

	/**
	 * 单据一行物料在仓库中的库存数据，交给addStock或reduceStock增加或减少库存。unit is the flag the
	 * bill passes on ("unit" when the amount is in the materiel's own unit).
	 */
	public static StockDTO lineStock(String materielId, float amount, String unit, String storageId, IPublicDAO dao) throws FindDataException {
		// Stock type is fixed to "materiel" and the conversion comes from ErpCommon for this
		// materiel. Price, color, size and isAdd are left unset. As a result, addStock sets no
		// cost on a new row and calls addCost on an existing one.
		StockDTO dto = new StockDTO();
		dto.setAmount(amount);
		dto.setGoodsId(materielId);
		dto.setStorageId(storageId);
		dto.setConversion(ErpCommon.getConversionByMaterielId(materielId, dao));
		// The unit is passed on as given: "unit" keeps the row's unit, empty means the amount is
		// in the base unit, and "del" is read only by reduceStock.
		dto.setUnit(unit);
		dto.setStockType("materiel");
		return dto;
	}

	/**
	 * Maps a unit's display item to its code through SysDataList rows of type "unit" in state '0'.
	 * Returns the first match, or null.
	 */
	public static String getUnitIdByDataItem(String dataCode, IPublicDAO dao)
			throws FindDataException, UnsupportedEncodingException {
		String query = "select dl.dataCode from SysDataList as dl where dl.dataTypeCode='"
				+ "unit"
				+ "' and dl.state='0' and dl.dataItem='" + Common.escapeQuote(dataCode) + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return list.get(0).toString();
		}
		return null;
	}

	/**
	 * Reverse of getUnitIdByDataItem: maps a unit code to its display item, returning the first
	 * match or null.
	 */
	public static String getDataItemByUnitId(String dataCode, IPublicDAO dao)
	throws FindDataException, UnsupportedEncodingException {
		String query = "select dl.dataItem from SysDataList as dl where dl.dataTypeCode='"
		+ "unit"
		+ "' and dl.state='0' and dl.dataCode='" + Common.escapeQuote(dataCode) + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return list.get(0).toString();
		}
		return null;
	


	}
	
	/**
	 * 
	 * @param billType
	 *            单据类型↑↑↑↑
	 * @param billId
	 *            单据编号↑↑↑↑
	 * @param glideNo
	 *            单据流程编号↑↑↑↑
	 * @param providerId
	 *            供应商编号↑↑↑↑
	 * @param allPay
	 *            该单子应该支付的总金额。↑↑↑↑
	 * @param responsibler
	 *            事务操作人员的编号 ↑↑↑↑
	 * @param orderTime
	 *            单据的日期 ↑↑↑↑
	 * @param remark
	 *            单据的备注 ↑↑↑↑
	 * @param userId
	 *            用户编号↑↑↑↑
	 * @param dao
	 *            持久层引用↑↑↑↑
	 * @return 创建应付款记录
	 * @throws AddDataException
	 */
	public static String createDueRecord(String billType, String billId,
			String glideNo, String providerId, BigDecimal allPay,
			String responsibler, Date orderTime, String remark, String userId,
			IPublicDAO dao) throws AddDataException {
		// A new payable starts fully unpaid: notPayedMoney equals allPay, the paid amounts are
		// null, and pay state and state are both "0". The input time comes from
		// Tools.getCurrentTime, and the method returns whatever dao.save returns.
		DueRecord po = new DueRecord();
		po.setAllPay(allPay);
		po.setBillId(billId);
		po.setBillRemark(remark);
		po.setBillTime(orderTime);
		po.setBillType(billType);
		po.setGlideNo(glideNo);
		po.setInputMan(userId);
		po.setInputTime(Tools.getCurrentTime());
		po.setNotPayedMoney(allPay);
		po.setPayedMoney(null);
		po.setPayState("0");
		po.setProviderId(providerId);
		po.setRealPayedMoney(null);
		po.setResponsibler(responsibler);
		po.setState("0");
		return dao.save(po, false);
	}
	
	public static void removeDueRecord(String dueRecordId,IPublicDAO dao) throws FindDataException{
		DueRecord po=(DueRecord)dao.findByKey(DueRecord.class,dueRecordId,false);
		// Retires the record by setting state "1" instead of deleting it. The change is made on
		// the loaded object, and no save is called here.
		po.setState("1");
	}

	public static boolean canUnAudit(String dueRecordId,IPublicDAO dao) throws FindDataException{
		DueRecord po=(DueRecord)dao.findByKey(DueRecord.class,dueRecordId,false);
		// Only pay state "0", the value createDueRecord sets, allows un-audit; any other state
		// returns false. A null pay state throws NullPointerException.
		if(po.getPayState().equals("0")){
			return true;
		}
		
		return false;
	}
}
