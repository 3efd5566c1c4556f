/*
 * Tests the stock-information action over fixture stock: the main, list and find pages with
 * quantities and costs, the low-stock warning list, stock synchronisation and the Excel export.
 * Each test creates its own sort and storage, seeds stock, then reads the listdata rows by
 * materiel id. The cost assertions expect 2.00 per unit of fixture stock: 3 units show 6.00 and
 * 99.9 units show 199.80.
 */
package com.solravex.erp.mstock.action;

import static com.solravex.erp.mstock.StockFixture.one;
import static com.solravex.erp.mstock.StockFixture.row;
import static com.solravex.test.TestSupport.execute;
import static com.solravex.test.TestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.excel.MStockInfoExcel;
import com.solravex.erp.base.po.BaseStockInfo;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.mstock.StockFixture;
import com.solravex.erp.mstock.actionform.MStockStockInfoActionForm;
import com.solravex.test.TestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class MStockStockInfoActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void listsStockWithCostWarnsLowStockSynchronisesAndOffersTheExport() throws Exception {
		String sort = StockFixture.sort();
		BaseStorage s = StockFixture.storage();
		BaseMateriel low = StockFixture.materiel(sort);
		StockFixture.stock(low.getMaterielId(), s.getStorageId(), 3);

		MockHttpServletRequest main = request("act", "main");
		assertEquals("main", execute(new MStockStockInfoAction(), new MStockStockInfoActionForm(), main));
		// The storage list given to the main page starts with an entry whose value is "0".
		assertEquals("0", ((org.apache.struts.util.LabelValueBean) ((List<?>) main.getAttribute("storageList")).get(0)).getValue());

		// Listing by sort key and storage returns the quantity as "3.0" and its cost as "6.00".
		MockHttpServletRequest list = request("act", "list", "pKey", sort, "storageId", s.getStorageId());
		assertEquals("list", execute(new MStockStockInfoAction(), new MStockStockInfoActionForm(), list));
		MStockStockInfoActionForm r = (MStockStockInfoActionForm) row(list, "listdata", "materielId", low.getMaterielId());
		assertEquals("3.0", r.getStockInfo());
		assertEquals("6.00", r.getCost());

		MockHttpServletRequest find = request("act", "postfind", "glideNo", low.getGlideNo(), "storageId", s.getStorageId());
		assertEquals("list", execute(new MStockStockInfoAction(), new MStockStockInfoActionForm(), find));
		assertNotNull(row(find, "listdata", "materielId", low.getMaterielId()));

		// A second materiel in the same sort holds the same 3 units but has no low-stock limit, so
		// it is the control for the warn list.
		BaseMateriel high = StockFixture.materiel(sort);
		StockFixture.stock(high.getMaterielId(), s.getStorageId(), 3);
		// Only the first materiel gets a limit of 5, above its 3 units, so only it must appear in
		// warnList.
		setLowStock(low.getMaterielId(), 5);
		MockHttpServletRequest warn = request("act", "warnList", "pKey", sort);
		assertEquals("warnList", execute(new MStockStockInfoAction(), new MStockStockInfoActionForm(), warn));
		assertEquals("5.0", ((MStockStockInfoActionForm) row(warn, "listdata", "materielId", low.getMaterielId())).getLowStock());
		assertNull(row(warn, "listdata", "materielId", high.getMaterielId()));

		// startSyn sets the request attribute to "true" and leaves BaseStockInfo holding a
		// conversion amount of 3 for the first materiel.
		MockHttpServletRequest syn = request("act", "startSyn");
		assertEquals("startSyn", execute(new MStockStockInfoAction(), new MStockStockInfoActionForm(), syn));
		assertEquals("true", syn.getAttribute("startSyn"));
		assertEquals(3f, ((BaseStockInfo) one("from BaseStockInfo as b where b.goodsId='" + low.getMaterielId() + "'")).getConversionAmount(), 0.001);

		MockHttpServletRequest excel = request("act", "toExcel");
		assertEquals("excel", execute(new MStockStockInfoAction(), new MStockStockInfoActionForm(), excel));
		assertNotNull(excel.getAttribute("storageList"));
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		// toExcel is called directly on the exporter with sort and storage parameters. The
		// workbook must be written and closed before its bytes can be read back with jxl.
		WritableWorkbook book = (WritableWorkbook) new MStockInfoExcel().toExcel(
				request("sortId", sort, "storageId", s.getStorageId()), xls);
		book.write();
		book.close();
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet(0);
		// On the third row of the first sheet, the first column holds the materiel name and the
		// seventh holds the cost, 6 for 3 units.
		assertEquals(low.getMaterielName(), sheet.getCell(0, 2).getContents());
		assertEquals("6", sheet.getCell(6, 2).getContents());
	}

	@Test
	public void theFindPageOffersTheStoragesAndFindsAMaterielByStorageAndName() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel(StockFixture.sort());
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 4);
		MockHttpServletRequest find = request("act", "find");
		assertEquals("find", execute(new MStockStockInfoAction(), new MStockStockInfoActionForm(), find));
		assertNotNull(row(find, "storageList", "value", s.getStorageId()));
		// The materielName parameter is given the glide number and still finds the materiel in
		// that storage.
		MockHttpServletRequest found = request("act", "postfind", "storageId", s.getStorageId(), "materielName", m.getGlideNo());
		assertEquals("list", execute(new MStockStockInfoAction(), new MStockStockInfoActionForm(), found));
		assertEquals("4.0", ((MStockStockInfoActionForm) row(found, "listdata", "materielId", m.getMaterielId())).getStockInfo());
	}

	@Test
	public void theFindPageShowsTheCostOfAFractionalStockInCents() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel(StockFixture.sort());
		// 99.9 units cost 2.00 × 99.9 = 199.80, shown to two decimals despite the float quantity.
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 99.9f);
		MockHttpServletRequest found = request("act", "postfind", "storageId", s.getStorageId(), "materielName", m.getGlideNo());
		assertEquals("list", execute(new MStockStockInfoAction(), new MStockStockInfoActionForm(), found));
		assertEquals("199.80", ((MStockStockInfoActionForm) row(found, "listdata", "materielId", m.getMaterielId())).getCost());
	}

	/**
	 * Sets a materiel's low-stock limit in its own transaction. The change must be stored by
	 * endTransaction(true) before the warn list reads it.
	 */
	private static void setLowStock(String materielId, float lowStock) throws Exception {
		com.solravex.framework.IPublicDAO dao = new com.solravex.framework.DAOVisitorImpl();
		dao.beginTransaction();
		((BaseMateriel) dao.findByKey(BaseMateriel.class, materielId, false)).setLowStock(lowStock);
		dao.endTransaction(true);
	}
}
