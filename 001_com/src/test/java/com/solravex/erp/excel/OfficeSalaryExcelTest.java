/*
 * Exports three sheets and checks them cell by cell: the office-supply list filtered by type, the
 * fixed-asset list filtered by department, type, status and a buy-time range, and the pay slips of
 * one payoff. Each test saves its own rows with save, then runs export with the builder class and
 * request parameters given as name-value pairs. It reads sheet 0 with cell(sheet, column, row).
 * Rows 0 and 1 hold headings, so the first data row is row 2, and a row count of 3 means exactly
 * one record was written.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.cell;
import static com.solravex.erp.excel.ExcelTestSupport.export;
import static com.solravex.erp.excel.ExcelTestSupport.save;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.office.po.AssetsType;
import com.solravex.erp.office.po.FaRegistryInfo;
import com.solravex.erp.office.po.OfficeInfo;
import com.solravex.erp.office.po.OfficeType;
import com.solravex.erp.salary.po.SalaryItemDesign;
import com.solravex.erp.salary.po.SalaryPayoff;
import com.solravex.erp.salary.po.SalaryPayoffDetail;
import com.solravex.erp.salary.po.SalaryPayoffDyn;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysDataList;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.math.BigDecimal;

import jxl.Sheet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The office-supply list, the fixed-asset list and the pay slips of a payoff.
 */
public class OfficeSalaryExcelTest {

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		ExcelTestSupport.company();
		// The unit code os-u saved here is what the supply's infoUnit points at. The export turns
		// it into the list item, which column 5 then shows.
		save(new SysDataList("os-unit", "os-u", null, "台", 1, "office_assets_units", "0"));
	}

	@Test
	public void officeSupplies() throws Exception {
		OfficeType type = new OfficeType();
		type.setTypeName("文具");
		type.setParentId("0");
		// The first element save returns is the new type's id. It serves both as the item's type
		// and as the export filter, so rows saved by other tests stay out.
		String typeId = save(type)[0];
		OfficeInfo info = new OfficeInfo();
		info.setInfoNumber("OS-1");
		info.setInfoName("签字笔");
		info.setTypeId(typeId);
		info.setInfoUnit("os-u");
		info.setInfoPrice(new BigDecimal("2.50"));
		info.setInfoStockNumber(0);
		info.setState("0");
		save(info);
		Sheet s = export(OfficeInfoExcel.class, "typeId", typeId).getSheet(0);
		assertEquals("OS-1", cell(s, 0, 2));
		assertEquals("签字笔", cell(s, 1, 2));
		assertEquals("文具", cell(s, 2, 2));
		assertEquals("台", cell(s, 5, 2));
		// The price 2.50 is written without its trailing zero.
		assertEquals("2.5", cell(s, 6, 2));
		assertEquals("", cell(s, 7, 2)); // no stock is left blank
		assertEquals(3, s.getRows());
	}

	@Test
	public void fixedAssetsBoughtInTheRange() throws Exception {
		AssetsType type = new AssetsType();
		type.setTypeName("电脑");
		type.setParentId("0");
		String typeId = save(type)[0];
		FaRegistryInfo inRange = asset("FA-1", typeId, "2024-05-10");
		// This asset's buy time falls after the range end, so it must be left out; the row count
		// of 3 below proves it.
		FaRegistryInfo late = asset("FA-2", typeId, "2024-07-01");
		save(inRange, late);
		Sheet s = export(FaRegistryInfoExcel.class, "deptId", "1", "typeId", typeId, "status", "0",
				"buytime_start", "2024-05-01", "buytime_end", "2024-05-31").getSheet(0);
		assertEquals("FA-1", cell(s, 0, 2));
		assertEquals("电脑", cell(s, 2, 2));
		// The stored price 6800.00 appears as 6800.
		assertEquals("6800", cell(s, 4, 2));
		assertEquals("公司", cell(s, 5, 2));
		assertEquals("2024-05-10", cell(s, 8, 2));
		assertEquals(3, s.getRows());
	}

	/**
	 * Builds an unsaved asset in department 1 with a fixed name and price; the buy time and the
	 * record time both come from the same string.
	 */
	private static FaRegistryInfo asset(String number, String typeId, String buytime) throws Exception {
		FaRegistryInfo a = new FaRegistryInfo();
		a.setFarNumber(number);
		a.setName("台式机");
		a.setTypeId(typeId);
		a.setDeptId("1");
		a.setPrice(new BigDecimal("6800.00"));
		a.setBuytime(Tools.stringToDate(buytime));
		a.setDatetime(Tools.stringToDate(buytime));
		a.setState("0");
		return a;
	}

	@Test
	public void paySlips() throws Exception {
		SalaryItemDesign item = new SalaryItemDesign();
		item.setItemName("基本工资");
		item.setIsCompute("0");
		item.setIsShow("1");
		item.setOrderNum(1);
		item.setState("0");
		String itemId = save(item)[0];
		// The item design is saved before the try so the finally can delete it whether or not an
		// assertion fails. The employee, payoff, detail and value rows are left in place.
		try {
			EmployeeBaseInfo e = new EmployeeBaseInfo();
			e.setNumber("OS-E1");
			e.setEmployeeName("赵六");
			e.setState("0");
			String employeeId = save(e)[0];
			SalaryPayoff payoff = new SalaryPayoff();
			payoff.setFiscalYear(2024);
			payoff.setIntervalNum(5);
			String payoffId = save(payoff)[0];
			SalaryPayoffDetail detail = new SalaryPayoffDetail();
			detail.setPayoffId(payoffId);
			detail.setEmployeeId(employeeId);
			String detailId = save(detail)[0];
			// The detail links the employee to the payoff, and this dyn row carries one item's
			// value for that detail, which becomes the cell under the item's heading.
			SalaryPayoffDyn dyn = new SalaryPayoffDyn();
			dyn.setDetailId(detailId);
			dyn.setItemId(itemId);
			dyn.setItemValue("3500.00");
			save(dyn);
			Sheet s = export(com.solravex.erp.excel.SalaryExcel.class, "payoffId", payoffId).getSheet(0);
			// The sheet name joins the fiscal year and the interval number with a hyphen.
			assertEquals("2024-5", s.getName());
			assertEquals("测试义齿有限公司工资单（2024年5月） ", cell(s, 0, 0));
			int col = s.findCell("基本工资").getColumn(); // after the seeded items
			assertEquals(1, s.findCell("基本工资").getRow());
			assertEquals("OS-E1", cell(s, 0, 2));
			assertEquals("赵六", cell(s, 1, 2));
			assertEquals("3500.00", cell(s, col, 2));
		} finally {
			ExcelTestSupport.sql("DELETE FROM SalaryItemDesign WHERE itemId='" + itemId + "'");
		}
	}
}
