package com.solravex.erp.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.util.ExcelServlet;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.test.TestSupport;
import com.solravex.util.ExcelImpl;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/**
 * Runs an export as a screen's link does (GET /excel?export=...) and reads the workbook it sends.
 */
public final class ExcelTestSupport {

	private ExcelTestSupport() {
	}

	/** Saves the objects in one transaction and returns their ids. */
	public static String[] save(Object... pos) throws Exception {
		IPublicDAO dao = new DAOVisitorImpl();
		dao.beginTransaction();
		String[] ids = new String[pos.length];
		for (int i = 0; i < pos.length; i++) {
			ids[i] = dao.save(pos[i], false);
		}
		dao.endTransaction(true);
		return ids;
	}

	/** Runs SQL statements in one transaction. */
	public static void sql(String... statements) throws Exception {
		IPublicDAO dao = new DAOVisitorImpl();
		java.sql.Statement st = dao.beginTransaction().connection().createStatement();
		for (String statement : statements) {
			st.execute(statement);
		}
		st.close();
		dao.endTransaction(true);
	}

	/** The company (its id is fixed in ErpCommon.getCompayInfo; the seed makes it), named for the tests. */
	public static void company() throws Exception {
		sql("UPDATE BaseCompany SET fullName='测试义齿有限公司',shortName='测试义齿',area='' WHERE companyId='111111'");
	}

	/** The response of /excel for the export class and the given parameter names and values. */
	public static MockHttpServletResponse get(String exportClass, String... nameValues) throws Exception {
		return get(null, exportClass, nameValues);
	}

	/** The same, in the given session (null: a new session of the admin). */
	public static MockHttpServletResponse get(MockHttpSession session, String exportClass, String... nameValues)
			throws Exception {
		List<String> params = new ArrayList<String>(Arrays.asList(nameValues));
		params.add("export");
		params.add(exportClass);
		String[] pairs = params.toArray(new String[0]);
		MockHttpServletRequest request = session == null ? TestSupport.request(pairs) : TestSupport.request(session, pairs);
		MockHttpServletResponse response = new MockHttpServletResponse();
		new ExcelServlet().doGet(request, response);
		return response;
	}

	/** The workbook the export sends; fails unless it was sent as an Excel download under its display name. */
	public static Workbook export(Class<?> export, String... nameValues) throws Exception {
		return export(null, export, nameValues);
	}

	/** The same, in the given session (null: a new session of the admin). */
	public static Workbook export(MockHttpSession session, Class<?> export, String... nameValues) throws Exception {
		MockHttpServletResponse response = get(session, export.getName(), nameValues);
		assertEquals(200, response.getStatus());
		assertEquals("application/vnd.ms-excel", response.getContentType());
		String name = ((ExcelImpl) export.newInstance()).getDisplayName();
		if (name != null) {
			assertTrue(response.getHeader("Content-Disposition").contains(
					URLEncoder.encode(name, "UTF-8").replace("+", "%20")));
		}
		return Workbook.getWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()));
	}

	/** The text of a cell. */
	public static String cell(Sheet sheet, int col, int row) {
		return sheet.getCell(col, row).getContents();
	}
}
