/*
 * Checks two warehouse exports that take bill ids joined with hyphens: stock-check bills, one
 * sheet per bill, and a purchase request. The class setup saves one unit entry, one material and
 * one storage, and both tests point their lines at these. checkBill saves a bill with a single
 * line for the given booked and counted amounts. Cells are read as cell(sheet, column, row), with
 * headings down to row 5 and the first line at row 6.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.cell;
import static com.solravex.erp.excel.ExcelTestSupport.export;
import static com.solravex.erp.excel.ExcelTestSupport.save;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.excel.store.MStockCheckExcel;
import com.solravex.erp.excel.store.PurchaseOrderExcel;
import com.solravex.erp.mstock.po.MStockCheckBill;
import com.solravex.erp.mstock.po.MStockCheckBillList;
import com.solravex.erp.stock.po.StockApplyBill;
import com.solravex.erp.stock.po.StockApplyBillList;
import com.solravex.system.po.SysDataList;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.math.BigDecimal;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The warehouse prints: the stock-check bill and the purchase request, one sheet per bill.
 */
public class StoreExcelTest {

	/**
	 * Ids of the shared material and storage, set once in start.
	 */
	private static String materielId;
	private static String storageId;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		ExcelTestSupport.company();
		save(new SysDataList("st-unit", "st-u", null, "袋", 1, "unit", "0"));
		BaseMateriel m = new BaseMateriel();
		m.setGlideNo("ST-M1");
		m.setMaterielName("石膏粉");
		m.setModel("A型");
		m.setSpec("25kg");
		m.setUnit("st-u");
		m.setState("0");
		materielId = save(m)[0];
		BaseStorage storage = new BaseStorage();
		storage.setStorageName("材料库");
		storageId = save(storage)[0];
	}

	/**
	 * Saves a check bill in the shared storage, then one line of the shared material under it, and
	 * returns the bill's id.
	 */
	private static String checkBill(String glideNo, float stock, float checked) throws Exception {
		MStockCheckBill bill = new MStockCheckBill();
		bill.setGlideNo(glideNo);
		bill.setStorageId(storageId);
		bill.setCheckMan(TestSupport.ADMIN_ID);
		bill.setCheckTime(Tools.stringToDate("2024-04-01"));
		// The bill total and the line's result price are fixed at -25.00, whatever amounts are
		// passed.
		bill.setAllPrice(new BigDecimal("-25.00"));
		bill.setState("0");
		String id = save(bill)[0];
		MStockCheckBillList line = new MStockCheckBillList();
		line.setCheckBillId(id);
		line.setMaterielId(materielId);
		line.setStorageAmount(stock);
		line.setCheckAmount(checked);
		// The result is counted minus booked, so 8 − 10 gives −2, shown in column 8.
		line.setResultAmount(checked - stock);
		line.setCheckUnitPrice(new BigDecimal("12.50"));
		line.setResultPrice(new BigDecimal("-25.00"));
		save(line);
		return id;
	}

	@Test
	public void stockCheckBills() throws Exception {
		String a = checkBill("PD-1", 10, 8);
		String b = checkBill("PD-2", 5, 5);
		// Two ids joined by a hyphen give two sheets, in the order listed.
		Workbook wb = export(MStockCheckExcel.class, "billIds", a + "-" + b);
		assertEquals(2, wb.getNumberOfSheets());
		Sheet s = wb.getSheet(0);
		assertEquals("测试义齿有限公司", cell(s, 0, 0));
		assertEquals("盘点单号：PD-1", cell(s, 0, 2));
		assertEquals("仓库：材料库", cell(s, 0, 3));
		assertEquals("ST-M1", cell(s, 1, 6));
		assertEquals("石膏粉", cell(s, 2, 6));
		assertEquals("袋", cell(s, 5, 6));
		assertEquals("10", cell(s, 6, 6));
		assertEquals("8", cell(s, 7, 6));
		assertEquals("-2", cell(s, 8, 6));
		assertEquals("-25.00", cell(s, 10, 6));
		assertEquals("盘点单号：PD-2", cell(wb.getSheet(1), 0, 2));
	}

	@Test
	public void purchaseRequest() throws Exception {
		StockApplyBill bill = new StockApplyBill();
		bill.setGlideNo("CG-1");
		bill.setBillName("补货");
		// The provider id points at no saved provider.
		bill.setProviderId("st-no-provider");
		bill.setStockMan(TestSupport.ADMIN_ID);
		bill.setOrderTime(Tools.stringToDate("2024-04-02"));
		bill.setAllPay(new BigDecimal("125.00"));
		String id = save(bill)[0];
		StockApplyBillList line = new StockApplyBillList();
		line.setApplyBillId(id);
		line.setMaterielId(materielId);
		line.setAmount(10);
		line.setUnitPrice(new BigDecimal("12.50"));
		line.setSubtotal(new BigDecimal("125.00"));
		save(line);
		// type batch is passed with a single id, so the first sheet holds that bill.
		Sheet s = export(PurchaseOrderExcel.class, "billIds", id, "type", "batch").getSheet(0);
		assertEquals("申请单号：CG-1", cell(s, 0, 2));
		assertEquals("申请日期：2024-04-02", cell(s, 5, 2));
		assertEquals("用途描述：补货", cell(s, 2, 3));
		// Column 0 holds the line's running number, starting at 1.
		assertEquals("1", cell(s, 0, 6));
		assertEquals("石膏粉", cell(s, 1, 6));
		assertEquals("袋", cell(s, 4, 6));
		// The float amount 10 is written as 10.0, while money keeps two places.
		assertEquals("10.0", cell(s, 5, 6));
		assertEquals("125.00", cell(s, 7, 6));
		// The total row spells 125.00 in capital numerals and repeats it in figures.
		assertEquals("  合计人民币(大写)：壹佰贰拾伍元整           合计(小写)：￥125.00", cell(s, 0, 7));
	}
}
