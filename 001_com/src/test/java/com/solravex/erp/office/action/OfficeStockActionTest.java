/*
 * Drives the office-supply item, goods-received (import) and goods-issued (export) actions, and
 * checks each item's stock count after every step. Detail lines are posted as "item#unit
 * price#number#total" strings, or gathered in the session list "office_import_formList" through
 * detailPostAdd. That list is read by postupdate, which replaces a record's details and corrects
 * stock for both the old and the new lines. Deleting a record sets its state to "1" and reverses
 * its stock change once only; a second delete changes nothing. Each test works on its own items,
 * so every stock figure can be traced from a known start.
 */
package com.solravex.erp.office.action;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.office.actionform.OfficeExportActionForm;
import com.solravex.erp.office.actionform.OfficeImportActionForm;
import com.solravex.erp.office.actionform.OfficeImportDetailActionForm;
import com.solravex.erp.office.actionform.OfficeInfoActionForm;
import com.solravex.erp.office.po.OfficeExport;
import com.solravex.erp.office.po.OfficeImport;
import com.solravex.erp.office.po.OfficeImportDetail;
import com.solravex.erp.office.po.OfficeInfo;
import com.solravex.erp.office.po.OfficeType;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysUser;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

/** Office supplies: items, goods received (import) and goods issued (export) with their stock. */
public class OfficeStockActionTest {

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		OfficeType type = new OfficeType();
		type.setTypeId("os-t");
		type.setTypeName("Paper");
		type.setParentId("0");
		// Items os-i1 and os-i2 start with stock 5; only the import test touches os-i1 and only
		// the export test touches os-i2, so their expected counts do not depend on test order.
		TestSupport.insert(type, item("os-i1", 5), item("os-i2", 5));
	}

	/**
	 * Builds an item in state "0" with a unit price of 2.50 and the given stock, under type os-t.
	 */
	private static OfficeInfo item(String id, int stock) {
		OfficeInfo po = new OfficeInfo();
		po.setInfoId(id);
		po.setInfoName("name-" + id);
		po.setTypeId("os-t");
		po.setInfoStockNumber(stock);
		po.setInfoPrice(new BigDecimal("2.50"));
		po.setState("0");
		return po;
	}

	/**
	 * Queries the store again on every call, so it sees stock changes made by the actions in
	 * between.
	 */
	private static int stock(String id) throws Exception {
		return ((OfficeInfo) TestSupport.find("from OfficeInfo as po where po.infoId='" + id + "'").get(0)).getInfoStockNumber();
	}

	@Test
	public void itemAddsAndListsWithTypePath() throws Exception {
		OfficeInfoActionForm form = new OfficeInfoActionForm();
		form.setInfoName("os-pen");
		form.setTypeId("os-t");
		form.setInfoPrice("1.255");
		assertEquals("addSuccess", TestSupport.execute(new OfficeInfoAction(), form, TestSupport.request("act", "postadd")));
		OfficeInfo po = (OfficeInfo) TestSupport.find("from OfficeInfo as po where po.infoName='os-pen'").get(0);
		assertEquals("0", po.getState());

		MockHttpServletRequest find = TestSupport.request("act", "postfind", "infoName", "os-pen");
		assertEquals("list", TestSupport.execute(new OfficeInfoAction(), new OfficeInfoActionForm(), find));
		Collection<?> rows = (Collection<?>) find.getAttribute("listdata");
		assertEquals(1, rows.size());
		// The type os-t is top level, so its path is the single name "Paper" with no underscore.
		assertEquals("Paper", ((OfficeInfoActionForm) rows.iterator().next()).getTypeName());
		assertEquals("excel", TestSupport.execute(new OfficeInfoAction(), new OfficeInfoActionForm(), TestSupport.request("act", "toExcel")));
	}

	@Test
	public void importAddsDetailsRaisesStockAndDeleteTakesItBack() throws Exception {
		OfficeImportActionForm form = new OfficeImportActionForm();
		form.setImportTime("2024-05-01");
		form.setRemark("os-imp");
		// Fields are item, unit price, number and total: 4 at 2.5 costing 10, then 1 at 1.10
		// costing 1.10, both for os-i1.
		form.setDetailList(new String[] { "os-i1#2.5#4#10", "os-i1#1.10#1#1.10" });
		assertEquals("addSuccess", TestSupport.execute(new OfficeImportAction(), form, TestSupport.request("act", "postadd")));
		OfficeImport po = (OfficeImport) TestSupport.find("from OfficeImport as po where po.remark='os-imp'").get(0);
		// The header total sums the line totals: 10 + 1.10 = 11.10, kept at two decimals.
		assertEquals(new BigDecimal("11.10"), po.getAllPay());
		assertEquals(2, TestSupport.find("from OfficeImportDetail as po where po.importId='" + po.getImportId() + "'").size());
		// Stock rises by the numbers, not by the totals: 5 + 4 + 1 = 10.
		assertEquals(10, stock("os-i1"));

		MockHttpServletRequest view = TestSupport.request("act", "view", "primarykey", po.getImportId());
		assertEquals("view", TestSupport.execute(new OfficeImportAction(), new OfficeImportActionForm(), view));
		// Viewing an import loads its two details into the session list that detailPostAdd and
		// postupdate also use.
		assertEquals(2, ((List<?>) view.getSession().getAttribute("office_import_formList")).size());

		TestSupport.execute(new OfficeImportAction(), new OfficeImportActionForm(), TestSupport.request("act", "del", "primarykey", po.getImportId()));
		// Deleting the import takes both lines back out: 10 - 4 - 1 = 5.
		assertEquals(5, stock("os-i1"));
		assertEquals("1", ((OfficeImport) TestSupport.find("from OfficeImport as po where po.remark='os-imp'").get(0)).getState());
	}

	@Test
	public void sessionDetailsMergeSameItemAndUpdateReplacesDetails() throws Exception {
		TestSupport.insert(item("os-i3", 0));
		// The first detail for os-i3 is 2 at 1.5; the second request below reuses the same session
		// so both details land in one list.
		MockHttpServletRequest first = TestSupport.request("act", "detailPostAdd", "infoId", "os-i3", "number", "2", "infoPrice", "1.5", "totalPrice", "3");
		MockHttpSession session = (MockHttpSession) first.getSession();
		assertEquals("detailAddSuccess", TestSupport.execute(new OfficeImportAction(), new OfficeImportActionForm(), first));
		TestSupport.execute(new OfficeImportAction(), new OfficeImportActionForm(),
				TestSupport.request(session, "act", "detailPostAdd", "infoId", "os-i3", "number", "3", "infoPrice", "2", "totalPrice", "6"));
		List<?> details = (List<?>) session.getAttribute("office_import_formList");
		// A second detail for the same item merges into the existing line instead of adding
		// another one.
		assertEquals(1, details.size());
		OfficeImportDetailActionForm merged = (OfficeImportDetailActionForm) details.get(0);
		assertEquals(5, merged.getNumber());
		// Numbers add to 2 + 3 = 5, and the total fits 5 times the latest unit price 2 = 10.00,
		// not the sum 3 + 6 = 9 of the posted totals.
		assertEquals("10.00", merged.getTotalPrice());
		assertEquals("detailList", TestSupport.execute(new OfficeImportAction(), new OfficeImportActionForm(), TestSupport.request(session, "act", "detailList")));

		OfficeImport header = new OfficeImport();
		header.setImportId("os-imp2");
		header.setState("0");
		OfficeImportDetail old = new OfficeImportDetail();
		old.setDetailId("os-d-old");
		old.setImportId("os-imp2");
		old.setInfoId("os-i3");
		old.setNumber(1);
		// The header and its old one-piece detail are inserted directly, so os-i3's stock was
		// never raised for that old line.
		TestSupport.insert(header, old);
		OfficeImportActionForm form = new OfficeImportActionForm();
		form.setImportId("os-imp2");
		form.setImportTime("2024-05-02");
		// The same session is passed so that postupdate finds the merged list and uses it as the
		// new details.
		assertEquals("view", TestSupport.execute(new OfficeImportAction(), form, TestSupport.request(session, "act", "postupdate", "primarykey", "os-imp2")));
		List<?> rows = TestSupport.find("from OfficeImportDetail as po where po.importId='os-imp2'");
		assertEquals(1, rows.size());
		assertEquals(5, ((OfficeImportDetail) rows.get(0)).getNumber());
		// stock: 0 - 1 (old detail) + 5 (new detail)
		assertEquals(4, stock("os-i3"));
		// The header total is rebuilt from the new details alone: 10.00.
		assertEquals(new BigDecimal("10.00"), ((OfficeImport) TestSupport.find("from OfficeImport as po where po.importId='os-imp2'").get(0)).getAllPay());
	}

	@Test
	public void importUpdateWithoutSessionDetailsAndSecondDeleteLeaveStock() throws Exception {
		TestSupport.insert(item("os-i4", 0));
		OfficeImportActionForm form = new OfficeImportActionForm();
		form.setImportTime("2024-05-03");
		form.setRemark("os-imp4");
		// One line for os-i4: 1 piece at unit price... reading the fields in order, unit price 1,
		// number 3, total 3, so stock becomes 3.
		form.setDetailList(new String[] { "os-i4#1#3#3" });
		TestSupport.execute(new OfficeImportAction(), form, TestSupport.request("act", "postadd"));
		String id = ((OfficeImport) TestSupport.find("from OfficeImport as po where po.remark='os-imp4'").get(0)).getImportId();
		OfficeImportActionForm upd = new OfficeImportActionForm();
		upd.setImportId(id);
		upd.setImportTime("2024-05-04");
		// no detail list in the session: the header changes, the details and stock stay
		assertEquals("view", TestSupport.execute(new OfficeImportAction(), upd, TestSupport.request("act", "postupdate", "primarykey", id)));
		assertEquals(3, stock("os-i4"));
		assertEquals(1, TestSupport.find("from OfficeImportDetail as po where po.importId='" + id + "'").size());
		TestSupport.execute(new OfficeImportAction(), new OfficeImportActionForm(), TestSupport.request("act", "del", "primarykey", id));
		// A second delete of an import already in state "1" must not take the stock back again, so
		// the count ends at 0, not -3.
		TestSupport.execute(new OfficeImportAction(), new OfficeImportActionForm(), TestSupport.request("act", "del", "primarykey", id));
		assertEquals(0, stock("os-i4"));
	}

	@Test
	public void exportAddsDetailsAndLowersStock() throws Exception {
		OfficeExportActionForm form = new OfficeExportActionForm();
		form.setExportTime("2024-06-01");
		form.setDeptId("1");
		form.setEmployeeId(TestSupport.ADMIN_ID);
		form.setRemark("os-exp");
		// Three pieces of os-i2 at 2.5, totalling 7.5, are issued.
		form.setDetailList(new String[] { "os-i2#2.5#3#7.5" });
		assertEquals("addSuccess", TestSupport.execute(new OfficeExportAction(), form, TestSupport.request("act", "postadd")));
		OfficeExport po = (OfficeExport) TestSupport.find("from OfficeExport as po where po.remark='os-exp'").get(0);
		assertEquals(new BigDecimal("7.50"), po.getAllPay());
		// Issuing lowers stock: 5 - 3 = 2.
		assertEquals(2, stock("os-i2"));

		MockHttpServletRequest list = TestSupport.request("act", "list");
		assertEquals("list", TestSupport.execute(new OfficeExportAction(), new OfficeExportActionForm(), list));
		boolean found = false;
		for (Object o : (Collection<?>) list.getAttribute("listdata")) {
			// The list also holds exports from other tests, so the test searches for its own id
			// rather than taking the first row.
			found |= po.getExportId().equals(((OfficeExportActionForm) o).getExportId());
		}
		assertEquals(true, found);
	}

	@Test
	public void exportUpdateWithoutSessionDetailsAndSecondDeleteLeaveStock() throws Exception {
		TestSupport.insert(item("os-i5", 5));
		OfficeExportActionForm form = new OfficeExportActionForm();
		form.setExportTime("2024-06-02");
		form.setDeptId("1");
		form.setRemark("os-exp5");
		// Two pieces of os-i5 are issued, taking stock from 5 to 3.
		form.setDetailList(new String[] { "os-i5#2.5#2#5" });
		TestSupport.execute(new OfficeExportAction(), form, TestSupport.request("act", "postadd"));
		String id = ((OfficeExport) TestSupport.find("from OfficeExport as po where po.remark='os-exp5'").get(0)).getExportId();
		OfficeExportActionForm upd = new OfficeExportActionForm();
		upd.setExportId(id);
		upd.setExportTime("2024-06-03");
		upd.setDeptId("1");
		// With no session list, the update changes only the header and leaves the stock at 3.
		assertEquals("view", TestSupport.execute(new OfficeExportAction(), upd, TestSupport.request("act", "postupdate", "primarykey", id)));
		assertEquals(3, stock("os-i5"));
		TestSupport.execute(new OfficeExportAction(), new OfficeExportActionForm(), TestSupport.request("act", "del", "primarykey", id));
		TestSupport.execute(new OfficeExportAction(), new OfficeExportActionForm(), TestSupport.request("act", "del", "primarykey", id));
		// Only the first delete returns the 2 pieces, giving 5; the second one changes nothing.
		assertEquals(5, stock("os-i5"));
	}

	@Test
	public void searchByEmployeeNameFindsRecordsOfNamesakes() throws Exception {
		EmployeeBaseInfo e1 = new EmployeeBaseInfo();
		e1.setEmployeeId("os-e1");
		e1.setEmployeeName("os-namesake");
		EmployeeBaseInfo e2 = new EmployeeBaseInfo();
		e2.setEmployeeId("os-e2");
		e2.setEmployeeName("os-namesake");
		SysUser u1 = new SysUser();
		u1.setUserId("os-u1");
		u1.setEmployeeId("os-e1");
		SysUser u2 = new SysUser();
		u2.setUserId("os-u2");
		u2.setEmployeeId("os-e2");
		OfficeImport imp = new OfficeImport();
		imp.setImportId("os-imp6");
		imp.setImportTime(Tools.stringToDate("2024-07-01"));
		// The import belongs to user os-u2, who is the second namesake's user, while the export
		// below belongs to the first; each search can only succeed by checking every employee with
		// that name.
		imp.setEmployeeId("os-u2");
		imp.setState("0");
		OfficeExport exp = new OfficeExport();
		exp.setExportId("os-exp6");
		exp.setExportTime(Tools.stringToDate("2024-07-01"));
		exp.setDeptId("1");
		exp.setEmployeeId("os-u1");
		exp.setState("0");
		TestSupport.insert(e1, e2, u1, u2, imp, exp);

		MockHttpServletRequest find = TestSupport.request("act", "postfind", "employeeName", "os-namesake");
		assertEquals("list", TestSupport.execute(new OfficeImportAction(), new OfficeImportActionForm(), find));
		assertEquals("os-imp6", ((OfficeImportActionForm) ((Collection<?>) find.getAttribute("listdata")).iterator().next()).getImportId());
		find = TestSupport.request("act", "postfind", "employeeName", "os-namesake");
		assertEquals("list", TestSupport.execute(new OfficeExportAction(), new OfficeExportActionForm(), find));
		assertEquals("os-exp6", ((OfficeExportActionForm) ((Collection<?>) find.getAttribute("listdata")).iterator().next()).getExportId());
	}
}
