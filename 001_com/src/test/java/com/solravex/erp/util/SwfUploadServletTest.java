/*
 * Posts hand-built multipart requests to SwfUploadServlet and checks what each import module
 * writes to the database and to the upload folder. The class setup points contextRealPath at a
 * temporary directory, so stored files can be counted, and restores the old value after all tests.
 * xls builds a workbook in memory and post wraps it as the Filedata part. Each test then queries
 * the imported rows by a code prefix of its own.
 */
package com.solravex.erp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.test.TestSupport;
import com.solravex.util.StaticConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.servlet.ServletException;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

/**
 * /swfUpload: a posted .xls is kept under the upload folder and its rows from the third on are
 * imported into the module named by moduleDir; a row that can't be read imports none of the file.
 */
public class SwfUploadServletTest {

	/**
	 * The configured contextRealPath as it was before the tests, held as Object so restore can put
	 * it back unchanged.
	 */
	private static Object realPath;

	/**
	 * The temporary folder that uploads are stored under; the provider test counts the files in
	 * it.
	 */
	private static File dir;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		// the uploads land in a folder of the test, not in the webapp
		realPath = StaticConfig.applicationConfig.get("contextRealPath");
		dir = Files.createTempDirectory("swfUpload").toFile();
		StaticConfig.applicationConfig.put("contextRealPath", dir.getPath());
	}

	@AfterClass
	public static void restore() {
		StaticConfig.applicationConfig.put("contextRealPath", realPath);
	}

	/** An .xls whose first sheet holds two heading rows, then the given rows. */
	private static byte[] xls(String[]... rows) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WritableWorkbook wb = Workbook.createWorkbook(out);
		WritableSheet sheet = wb.createSheet("s", 0);
		// Row 0 gets a title cell and row 1 stays empty, so the given rows start at index 2, the
		// third row.
		sheet.addCell(new Label(0, 0, "导入"));
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length; c++) {
				sheet.addCell(new Label(c, r + 2, rows[r][c]));
			}
		}
		// write must come before close for the bytes to reach out, and the array is taken only
		// after both.
		wb.write();
		wb.close();
		return out.toByteArray();
	}

	/** Posts the file as the screens' upload forms do: moduleDir and isClear in the query string. */
	private static void post(String moduleDir, byte[] file) throws Exception {
		MockHttpServletRequest request = TestSupport.request("moduleDir", moduleDir, "isClear", "0");
		request.setMethod("POST");
		request.setQueryString("moduleDir=" + moduleDir + "&isClear=0");
		// The boundary named here must match the delimiters written into the body below, including
		// the closing one with its trailing dashes.
		request.setContentType("multipart/form-data; boundary=b0undary");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("--b0undary\r\nContent-Disposition: form-data; name=\"Filedata\"; filename=\"in.xls\"\r\n"
				+ "Content-Type: application/vnd.ms-excel\r\n\r\n").getBytes("ISO-8859-1"));
		body.write(file);
		body.write("\r\n--b0undary--\r\n".getBytes("ISO-8859-1"));
		request.setContent(body.toByteArray());
		SwfUploadServlet servlet = new SwfUploadServlet();
		// init is called with a mock config first, as a container would do before the first post.
		servlet.init(new MockServletConfig());
		servlet.doPost(request, new MockHttpServletResponse());
	}

	@Test
	public void importsProvidersAndKeepsTheFile() throws Exception {
		post("providerImport", xls(new String[] { "导入供应商甲", "甲", "UP-1", "", "周经理" },
				new String[] { "导入供应商乙", "乙", "UP-2", "", "吴经理" }));
		// Both rows must land with state "0", and the upload must be the single entry in the
		// module's folder.
		assertEquals(2, TestSupport.find("from BaseProvider as po where po.glideNo like 'UP-%' and po.state='0'").size());
		assertEquals(1, new File(dir, "upload/providerImport").list().length);
	}

	@Test
	public void aRowThatCannotBeReadImportsNothing() throws Exception {
		String[] good = { "导入员工甲", "UE-1", "", "", "", "", "", "", "", "2024-01-15", "3000" };
		String[] bad = { "导入员工乙", "UE-2", "", "", "", "", "", "", "", "2024-01-15", "三千" }; // wage not a number
		// fail is reached only if post returns normally, so the test requires the ServletException
		// to propagate.
		try {
			post("employeeImport", xls(good, bad));
			fail("the servlet takes the file");
		} catch (ServletException e) {
			// the servlet's own error
		}
		assertEquals(0, TestSupport.find("from EmployeeBaseInfo as po where po.number like 'UE-%'").size());
	}

	@Test
	public void anEmployeeWithoutWageIsImported() throws Exception {
		// An empty wage cell is stored as a null fixedWage and is not treated as an error.
		post("employeeImport", xls(new String[] { "导入员工丙", "UW-1", "", "", "", "", "", "", "", "2024-01-15", "" }));
		assertEquals(1, TestSupport.find("from EmployeeBaseInfo as po where po.number='UW-1' and po.fixedWage is null").size());
	}

	@Test
	public void ordersWhoseAcceptTimeIsBlankOrUnreadableAreImported() throws Exception {
		CrmClientInfo client = new CrmClientInfo();
		client.setFullName("导入诊所");
		client.setState("0");
		BaseProduct product = new BaseProduct();
		product.setProductName("导入牙冠");
		product.setState("0");
		TestSupport.insert(client, product);
		// Empty rows are placed between the orders, so blank lines in the sheet must not stop the
		// import; UO-3 comes after two of them.
		String[] none = {};
		post("orderFormImport", xls(new String[] { "UO-1", "", "", "导入诊所", "", "2024-03-05", "", "", "", "", "", "", "导入牙冠", "1" }, none,
				new String[] { "UO-2", "", "", "导入诊所", "", "2024/03/05", "", "", "", "", "", "", "导入牙冠", "2" }, none,
				new String[] { "UO-3", "", "", "导入诊所", "", "", "", "", "", "", "", "", "导入牙冠", "3" }));
		SellOrderForm dashed = (SellOrderForm) TestSupport.find("from SellOrderForm as po where po.barCode='UO-1'").get(0);
		// A dash-separated accept time is parsed into pay year and month. A slash-separated or
		// blank one leaves the accept time null and the pay year 0, yet the order is still
		// imported.
		assertEquals(2024, dashed.getPayYear());
		assertEquals(3, dashed.getPayMonth());
		for (String barCode : new String[] { "UO-2", "UO-3" }) {
			SellOrderForm unread = (SellOrderForm) TestSupport.find("from SellOrderForm as po where po.barCode='" + barCode + "'").get(0);
			assertNull(unread.getAcceptTime());
			assertEquals(0, unread.getPayYear());
		}
	}
}
