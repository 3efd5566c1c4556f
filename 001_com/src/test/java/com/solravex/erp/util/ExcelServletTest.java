/*
 * Calls ExcelServlet with mock requests to check its refusals. An export parameter that names
 * something other than an export class gets 400. A request with no login gets 403, even when it
 * names a real export class.
 */
package com.solravex.erp.util;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.excel.ExcelTestSupport;
import com.solravex.erp.excel.finance.StartBalanceExcel;
import com.solravex.test.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * /excel refuses what is not an export, and every request without a login. (The exports'
 * own tests go through it: see ExcelTestSupport.)
 */
public class ExcelServletTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void refusesWhatIsNotAnExport() throws Exception {
		// An entity class, a name with no class behind it, and a further class name are all
		// refused with 400.
		assertEquals(400, ExcelTestSupport.get(BaseStorage.class.getName()).getStatus());
		assertEquals(400, ExcelTestSupport.get("no.such.Export").getStatus());
		assertEquals(400, ExcelTestSupport.get("com.solravex.util.ExcelImpl").getStatus());
	}

	@Test
	public void refusesWithoutLogin() throws Exception {
		// The request is built directly with no session attached, so the servlet sees no login.
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/excel");
		request.addParameter("export", StartBalanceExcel.class.getName());
		MockHttpServletResponse response = new MockHttpServletResponse();
		new ExcelServlet().doGet(request, response);
		assertEquals(403, response.getStatus());
	}
}
