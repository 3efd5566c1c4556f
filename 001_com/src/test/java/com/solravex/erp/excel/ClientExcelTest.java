/*
 * Exports the client list, a client's quotation and the employee files, and checks what each keeps
 * or leaves out. Setup renames the seeded company once, because its name heads the quotation. The
 * client list is tested both with an explicit userId and through the session's logged-in user; the
 * other tests filter by price presence and by join date range.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.cell;
import static com.solravex.erp.excel.ExcelTestSupport.export;
import static com.solravex.erp.excel.ExcelTestSupport.save;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmAccessPurview;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.math.BigDecimal;

import jxl.Sheet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * The exports of the client list, a client's quotation and the employee files.
 */
public class ClientExcelTest {

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		ExcelTestSupport.company();
	}

	/**
	 * Builds an active client with a glide number, name and area id; other fields are the same for
	 * every client.
	 */
	private static CrmClientInfo client(String glideNo, String name, String area) {
		CrmClientInfo c = new CrmClientInfo();
		c.setGlideNo(glideNo);
		c.setFullName(name);
		c.setArea(area);
		c.setPhone("010-1");
		c.setState("0");
		return c;
	}

	@Test
	public void clientsTheUserMayReach() throws Exception {
		BaseArea area = new BaseArea();
		area.setAreaName("华北");
		String areaId = save(area)[0];
		// Two clients in one area, but only the first gets an access purview for "cx-user".
		String[] ids = save(client("CX-1", "口腔医院", areaId), client("CX-2", "他人的诊所", areaId));
		CrmLinkman a = new CrmLinkman();
		a.setClientId(ids[0]);
		a.setLinkmanName("王医生");
		a.setMobilePhone("139");
		CrmLinkman b = new CrmLinkman();
		b.setClientId(ids[0]);
		b.setLinkmanName("李医生");
		b.setMobilePhone("138");
		CrmAccessPurview purview = new CrmAccessPurview();
		purview.setClientId(ids[0]);
		purview.setUserId("cx-user");
		save(a, b, purview);
		// The session's user form is switched to "cx-user" so the export without a userId
		// parameter falls back to that user.
		MockHttpSession session = (MockHttpSession) TestSupport.request().getSession();
		((UserSessionForm) session.getAttribute("userSessionForm")).setUserId("cx-user");
		Sheet s = export(session, CrmClientInfoExcel.class, "area", areaId, "userId", "cx-user").getSheet(0);
		assertEquals("客户信息", cell(s, 0, 0));
		assertEquals("CX-1", cell(s, 0, 2));
		assertEquals("口腔医院", cell(s, 1, 2));
		// Two linkmen were saved for the client, so the doctor cell holds two lines.
		assertEquals(2, cell(s, 2, 2).split("\n").length); // one line per doctor
		assertEquals("华北", cell(s, 3, 2));
		// Title, header and one client row: the second client has no purview for this user.
		assertEquals(3, s.getRows()); // the other client is not the user's
		s = export(session, CrmClientInfoExcel.class, "area", areaId).getSheet(0);
		assertEquals("CX-1", cell(s, 0, 2)); // a link without userId lists the logged-in user's clients
		assertEquals(3, s.getRows());
	}

	@Test
	public void quotationShowsTheClientsPrices() throws Exception {
		// An empty area, as the quotation does not need one.
		String clientId = save(client("CX-3", "牙科诊所", ""))[0];
		BaseProduct priced = new BaseProduct();
		priced.setGlideNo("CX-P1");
		priced.setProductName("钴铬冠");
		priced.setProductProperty("1");
		priced.setState("0");
		BaseProduct unpriced = new BaseProduct();
		unpriced.setGlideNo("CX-P2");
		unpriced.setProductName("树脂冠");
		unpriced.setProductProperty("1");
		unpriced.setState("0");
		// ids come back in argument order, so products[0] is the priced product.
		String[] products = save(priced, unpriced);
		CrmClientPrice price = new CrmClientPrice();
		price.setClientId(clientId);
		price.setProductId(products[0]);
		price.setPrice(new BigDecimal("180.00"));
		save(price);
		Sheet s = export(ClientQuotationExcel.class, "clientId", clientId).getSheet(0);
		assertEquals("牙科诊所", s.getName());
		assertEquals("测试义齿有限公司客户报价单", cell(s, 0, 0));
		assertEquals("客户名称：牙科诊所", cell(s, 0, 1));
		int row = BaseInfoExcelTest.rowOf(s, 0, "CX-P1");
		// The client's price is printed with its scale kept, as 180.00.
		assertEquals("180.00", cell(s, 4, row));
		// A product without a client price leaves the price cell empty.
		assertEquals("", cell(s, 4, BaseInfoExcelTest.rowOf(s, 0, "CX-P2")));
	}

	@Test
	public void employeeFiles() throws Exception {
		// Matches every filter below: department "1", the test sex code, title "0" and a join date
		// inside 2020–2021.
		EmployeeBaseInfo e = new EmployeeBaseInfo();
		e.setNumber("CX-E1");
		e.setEmployeeName("张三");
		e.setDeptId("1");
		e.setSex("cx-sex");
		e.setTechTitle("0");
		e.setJoinTime(Tools.stringToDate("2020-03-01"));
		e.setFixedWage(new BigDecimal("3000.50"));
		e.setIsSystem("0");
		e.setState("0");
		// Joins in 2023, outside the date range, and has no title, so the export must leave it
		// out.
		EmployeeBaseInfo late = new EmployeeBaseInfo();
		late.setNumber("CX-E2");
		late.setEmployeeName("李四");
		late.setDeptId("1");
		late.setSex("cx-sex");
		late.setJoinTime(Tools.stringToDate("2023-01-01"));
		late.setFixedWage(new BigDecimal("0.00"));
		late.setIsSystem("0");
		late.setState("0");
		save(e, late);
		Sheet s = export(EmployeeBaseInfoExcel.class, "deptId", "1", "sex", "cx-sex", "techTitle", "0",
				"joinTime_start", "2020-01-01", "joinTime_end", "2021-12-31").getSheet(0);
		assertEquals("CX-E1", cell(s, 0, 2));
		assertEquals("张三", cell(s, 1, 2));
		// Department "1" is printed as the company text in column 6.
		assertEquals("公司", cell(s, 6, 2));
		assertEquals("2020-03-01", cell(s, 8, 2));
		// The wage 3000.50 is printed rounded to a whole number, 3001.
		assertEquals("3001", cell(s, 9, 2));
		assertEquals(3, s.getRows()); // the later join is outside the range
	}
}
