package com.solravex.erp.util;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseStockInfo;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Stock rows kept by the stock bills: amounts in both units and the cost at the average price.
 */
public class StockCommonTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	private static StockDTO dto(String goodsId, String storageId, float amount) {
		StockDTO dto = new StockDTO();
		dto.setGoodsId(goodsId);
		dto.setStorageId(storageId);
		dto.setStockType("materiel");
		dto.setAmount(amount);
		return dto;
	}

	private static BaseStockInfo row(String goodsId, String storageId) throws Exception {
		List<?> rows = TestSupport.find("from BaseStockInfo as po where po.goodsId='" + goodsId
				+ "' and po.storageId='" + storageId + "'");
		assertEquals(1, rows.size());
		return (BaseStockInfo) rows.get(0);
	}

	@Test
	public void addAndReduceKeepAmountAndCost() throws Exception {
		IPublicDAO dao = new DAOVisitorImpl();
		dao.beginTransaction();
		BaseMateriel m = new BaseMateriel();
		m.setMaterielName("stock-m1");
		m.setAveragePrice(new BigDecimal("2.00"));
		String id = dao.save(m, false);

		StockDTO first = dto(id, "ST-A", 10);
		first.setPrice(new BigDecimal("2.00"));
		StockCommon.addStock(first, dao); // new row: cost = price * amount
		StockCommon.addStock(dto(id, "ST-A", 5), dao); // existing row: cost += average price * amount
		StockCommon.reduceStock(dto(id, "ST-A", 3), dao); // cost -= average price * amount
		StockDTO del = dto(id, "ST-A", 2);
		del.setUnit("del"); // a deleted bill takes its own price back out
		del.setPrice(new BigDecimal("1.50"));
		StockCommon.reduceStock(del, dao);
		assertEquals("10.0", StockCommon.getStockInfo(dto(id, "ST-A", 0), dao));
		dao.endTransaction(true);

		BaseStockInfo stock = row(id, "ST-A");
		assertEquals(10f, stock.getAmount(), 0.001);
		assertEquals(10f, stock.getConversionAmount(), 0.001);
		assertEquals(0, new BigDecimal("21.00").compareTo(stock.getCost()));
	}

	@Test
	public void unitsAndMissingRows() throws Exception {
		IPublicDAO dao = new DAOVisitorImpl();
		dao.beginTransaction();
		// Counted in a work unit: the base amount is the count times the conversion.
		StockDTO box = dto("stock-g2", "ST-B", 2);
		box.setUnit("box");
		box.setConversion(10);
		StockCommon.addStock(box, dao);
		// Counted in base units with a conversion: the work-unit amount is divided.
		StockDTO pieces = dto("stock-g3", "ST-B", 20);
		pieces.setConversion(10);
		StockCommon.addStock(pieces, dao);
		// Reducing stock that was never kept opens an empty row instead.
		StockCommon.reduceStock(dto("stock-g4", "ST-B", 7), dao);
		assertEquals("0", StockCommon.getStockInfo(dto("stock-none", "ST-B", 0), dao));
		dao.endTransaction(true);

		BaseStockInfo b = row("stock-g2", "ST-B");
		assertEquals("box", b.getUnit());
		assertEquals(2f, b.getAmount(), 0.001);
		assertEquals(20f, b.getConversionAmount(), 0.001);
		BaseStockInfo p = row("stock-g3", "ST-B");
		assertEquals(2f, p.getAmount(), 0.001);
		assertEquals(20f, p.getConversionAmount(), 0.001);
		assertEquals(0f, row("stock-g4", "ST-B").getAmount(), 0.001);
	}
}
