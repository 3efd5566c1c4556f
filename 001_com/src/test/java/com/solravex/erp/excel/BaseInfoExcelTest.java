/*
 * Exports the base-data lists (materiels, materiel stock, products) and checks their cells. Setup
 * stores a unit code whose display text is printed, a storage, and a two-level materiel sort; the
 * export filters use the child sort and the storage. Each test adds rows under unique glide
 * numbers, and rows put under "bx-other-sort" or another storage show that the filters leave them
 * out. rowOf, also used by other export tests, finds rows by text, since other rows share the
 * sheets.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.cell;
import static com.solravex.erp.excel.ExcelTestSupport.export;
import static com.solravex.erp.excel.ExcelTestSupport.save;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.base.po.BaseProductSort;
import com.solravex.erp.base.po.BaseStockInfo;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.system.po.SysDataList;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;

import jxl.Sheet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The exports of the base-data lists: materiels, products and the stock of materiels.
 */
public class BaseInfoExcelTest {

	/**
	 * The storage every materiel leaves from and the stock rows are counted in.
	 */
	private static String storageId;
	/**
	 * The child sort all materiels are filed under, used as the export filter.
	 */
	private static String childSortId;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		// Maps unit code "bx-u" to the text the exports print in the unit column.
		save(new SysDataList("bx-unit", "bx-u", null, "个", 1, "unit", "0"));
		BaseStorage storage = new BaseStorage();
		storage.setStorageName("一号库");
		storageId = save(storage)[0];
		BaseMaterielSort parent = new BaseMaterielSort();
		parent.setSortName("耗材");
		parent.setParentId("0");
		// The parent sits under root "0"; the export prints the sort as parent and child name
		// joined by an underscore.
		String parentId = save(parent)[0];
		BaseMaterielSort child = new BaseMaterielSort();
		child.setSortName("石膏");
		child.setParentId(parentId);
		childSortId = save(child)[0];
	}

	/**
	 * Builds a materiel in the child sort and the storage; a null price is allowed, and the
	 * average price of 2.50 is what stock value is computed from.
	 */
	private static BaseMateriel materiel(String glideNo, String name, String price) {
		BaseMateriel m = new BaseMateriel();
		m.setGlideNo(glideNo);
		m.setMaterielName(name);
		m.setTypeId(childSortId);
		m.setLeaveAddress(storageId);
		m.setUnit("bx-u");
		m.setSpec("25kg");
		m.setState("0");
		m.setPrice(price == null ? null : new BigDecimal(price));
		m.setAveragePrice(new BigDecimal("2.50"));
		return m;
	}

	@Test
	public void materiels() throws Exception {
		// Saved as M2 then M1, so finding M1 directly above M2 shows the export sorts by glide
		// number.
		save(materiel("BX-M2", "石膏乙", "12.50"), materiel("BX-M1", "石膏甲", "0"));
		Sheet s = export(com.solravex.erp.excel.MaterielExcel.class, "typeId", childSortId,
				"leaveAddress", storageId).getSheet(0);
		assertEquals("物料信息", cell(s, 0, 0));
		int row = rowOf(s, 0, "BX-M1");
		assertEquals("耗材_石膏", cell(s, 2, row));
		assertEquals("一号库", cell(s, 5, row));
		assertEquals("个", cell(s, 6, row));
		assertEquals("", cell(s, 7, row)); // a zero price is left blank
		assertEquals(row + 1, rowOf(s, 0, "BX-M2")); // in glide number order
		assertEquals("石膏乙", cell(s, 1, row + 1));
		// 12.50 is printed without the trailing zero.
		assertEquals("12.5", cell(s, 7, row + 1));
	}

	@Test
	public void materielStock() throws Exception {
		String id = save(materiel("BX-S1", "蜡", null))[0];
		BaseMateriel other = materiel("BX-S2", "蜡条", null);
		// Moved to another sort, so the export filtered by the child sort must not list it.
		other.setTypeId("bx-other-sort");
		save(other);
		BaseStockInfo stock = new BaseStockInfo();
		stock.setGoodsId(id);
		stock.setStorageId(storageId);
		stock.setType("materiel");
		stock.setAmount(4);
		BaseStockInfo elsewhere = new BaseStockInfo();
		elsewhere.setGoodsId(id);
		// A second stock row in another storage, counted only when no storage is chosen.
		elsewhere.setStorageId("bx-elsewhere");
		elsewhere.setType("materiel");
		elsewhere.setAmount(6);
		save(stock, elsewhere);
		Sheet s = export(com.solravex.erp.excel.MStockInfoExcel.class, "sortId", childSortId,
				"storageId", storageId).getSheet(0);
		int row = rowOf(s, 1, "BX-S1");
		assertEquals("蜡", cell(s, 0, row));
		assertEquals("4 个", cell(s, 5, row)); // only the chosen storage
		// 4 in the chosen storage times the 2.50 average price gives 10.
		assertEquals("10", cell(s, 6, row)); // amount times the average price
		assertEquals(-1, rowOf(s, 1, "BX-S2"));
		// Without a storage every storage counts.
		s = export(com.solravex.erp.excel.MStockInfoExcel.class, "sortId", childSortId).getSheet(0);
		// Without a storage both rows add up: 4 + 6 = 10.
		assertEquals("10 个", cell(s, 5, rowOf(s, 1, "BX-S1")));
	}

	@Test
	public void materielStockAmountOfAPartStock() throws Exception {
		BaseStockInfo stock = new BaseStockInfo();
		stock.setGoodsId(save(materiel("BX-S3", "蜡块", null))[0]);
		stock.setStorageId(storageId);
		stock.setType("materiel");
		stock.setAmount(0.7f);
		save(stock);
		Sheet s = export(com.solravex.erp.excel.MStockInfoExcel.class, "sortId", childSortId).getSheet(0);
		assertEquals("1.75", cell(s, 6, rowOf(s, 1, "BX-S3"))); // 0.7 times 2.50
	}

	@Test
	public void products() throws Exception {
		// A top-level product sort; property "1" is printed as the fixed-type text in column 5.
		BaseProductSort sort = new BaseProductSort();
		sort.setSortName("烤瓷");
		sort.setParentId("0");
		String sortId = save(sort)[0];
		BaseProduct p = new BaseProduct();
		p.setGlideNo("BX-P1");
		p.setProductName("全瓷冠");
		p.setTypeId(sortId);
		p.setProductProperty("1");
		p.setUnit("bx-u");
		p.setSellPrice(new BigDecimal("300.00"));
		p.setState("0");
		// A product in another sort; three rows (title, header, one product) prove it is filtered
		// out.
		BaseProduct elsewhere = new BaseProduct();
		elsewhere.setProductName("别类");
		elsewhere.setTypeId("bx-other-sort");
		elsewhere.setState("0");
		save(p, elsewhere);
		Sheet s = export(com.solravex.erp.excel.ProductExcel.class, "typeId", sortId).getSheet(0);
		assertEquals("产品信息", cell(s, 0, 0));
		assertEquals("BX-P1", cell(s, 0, 2));
		assertEquals("全瓷冠", cell(s, 1, 2));
		assertEquals("烤瓷", cell(s, 2, 2));
		assertEquals("固定类", cell(s, 5, 2));
		assertEquals("个", cell(s, 7, 2));
		// 300.00 is printed as 300.
		assertEquals("300", cell(s, 8, 2));
		assertEquals(3, s.getRows());
	}

	/** The row whose cell in the column holds the text, or -1. */
	static int rowOf(Sheet s, int col, String text) {
		// Scans top to bottom and returns the first match; the column count is checked first so
		// getCell is never asked for a column the sheet lacks.
		for (int r = 0; r < s.getRows(); r++) {
			if (s.getColumns() > col && text.equals(cell(s, col, r))) {
				return r;
			}
		}
		return -1;
	}
}
