/*
 * Checks the exports printed from a sales order against one SellFixture made with prefix sb:
 * barcode images of a bill and of a number range, the two-sheet guarantee card, and the
 * quality-card and 3C lists of delivered orders. Barcode images are checked only by width. The
 * width is read back from the sheet's drawing bytes with ImageIO and compared with what
 * barcodeWidth expects. Two of the exports also update the order, which the test then reloads with
 * TestSupport.find.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.cell;
import static com.solravex.erp.excel.ExcelTestSupport.export;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.test.TestSupport;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The exports printed from an order: barcodes, the guarantee card and the quality lists.
 */
public class SellBillExcelTest {

	/**
	 * Built once for the class; every test reads its ids.
	 */
	private static SellFixture f;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		f = new SellFixture("sb");
	}

	/** Width in pixels of the Code 128 image of a code: start, data, check and stop symbols, quiet zones. */
	private static int barcodeWidth(String code) {
		// For sb-B1, with 5 characters, this gives (55 + 35 + 20) * 2 = 220; for 101 it gives (33
		// + 55) * 2 = 176.
		return (11 * code.length() + 35 + 20) * 2;
	}

	private static int imageWidth(Sheet s, int i) throws Exception {
		// Decodes the i-th image of the sheet and returns its pixel width.
		return ImageIO.read(new ByteArrayInputStream(s.getDrawing(i).getImageData())).getWidth();
	}

	@Test
	public void barcodeOfAnOrderAndOfAReturnForm() throws Exception {
		Sheet s = export(BarCodeExcel.class, "billId", f.orderId, "formType", "0").getSheet(0);
		assertEquals(2, s.getNumberOfImages());
		assertEquals(barcodeWidth("sb-B1"), imageWidth(s, 0));
		// Form type 1 prints the return form's barcode sb-RB1, of width (66 + 55) * 2 = 242, which
		// is checked on the second image.
		s = export(BarCodeExcel.class, "billId", f.returnId, "formType", "1").getSheet(0);
		assertEquals(barcodeWidth("sb-RB1"), imageWidth(s, 1));
	}

	@Test
	public void barcodesOfANumberRange() throws Exception {
		// 98 through 101 inclusive is four numbers.
		Sheet s = export(BarCodeBatchExcel.class, "startNumber", "98", "endNumber", "101").getSheet(0);
		assertEquals(8, s.getNumberOfImages()); // two of each number
		assertEquals(barcodeWidth("98"), imageWidth(s, 0));
		assertEquals(barcodeWidth("101"), imageWidth(s, 7));
		assertEquals(s.getRowView(0).getSize(), s.getRowView(6).getSize()); // the template's row heights
	}

	@Test
	public void guaranteeCard() throws Exception {
		Workbook wb = export(CardExcel.class, "billId", f.orderId);
		Sheet mother = wb.getSheet(0);
		assertEquals("王医生", cell(mother, 1, 0));
		assertEquals("李病人", cell(mother, 4, 0));
		assertEquals("sb-G1", cell(mother, 1, 2));
		assertEquals("烤瓷冠", cell(mother, 4, 2));
		assertEquals("21", cell(mother, 4, 4)); // upper-left teeth, read from the middle out
		assertEquals("sb口腔医院", cell(mother, 1, 5));
		assertEquals("sb-G1", cell(wb.getSheet(1), 1, 1));
		SellOrderForm order = (SellOrderForm) TestSupport.find(
				"from SellOrderForm as po where po.billId='" + f.orderId + "'").get(0);
		// Exporting the card sets the order's printed-card flag to 1.
		assertEquals("1", order.getIsPrintedCard());
	}

	@Test
	public void qualityListsOfDeliveredOrders() throws Exception {
		Sheet s = export(QualityCardExcel.class, "userId", TestSupport.ADMIN_ID, "clientId", f.clientId,
				"sendTime_start", "2024-03-01", "sendTime_end", "2024-03-31").getSheet(0);
		// Row 1 is the only data row; column 15 shows the order's actual delivery day and column
		// 12 the price line's amount of 2.
		assertEquals("sb-G1", cell(s, 2, 1));
		assertEquals("sb口腔医院", cell(s, 3, 1));
		assertEquals("烤瓷冠", cell(s, 6, 1));
		assertEquals("镍铬", cell(s, 7, 1));
		assertEquals("2", cell(s, 12, 1));
		assertEquals("2024-03-08", cell(s, 15, 1));
		assertEquals(2, s.getRows());
		SellOrderForm order = (SellOrderForm) TestSupport.find(
				"from SellOrderForm as po where po.billId='" + f.orderId + "'").get(0);
		assertEquals("√", order.getIsUpload()); // marked as uploaded

		// Reads the third sheet of the 3C workbook; the first two are not checked here.
		s = export(Quality3CExcel.class, "userId", TestSupport.ADMIN_ID, "clientId", f.clientId,
				"sendTime_start", "2024-03-01", "sendTime_end", "2024-03-31").getSheet(2);
		assertEquals("病患流水号", cell(s, 0, 0)); // the template's header stays
		assertEquals("sb-G1", cell(s, 0, 1));
		assertEquals("20240308", cell(s, 1, 1));
		assertEquals("华东", cell(s, 5, 1));
		assertEquals("王医生", cell(s, 8, 1));
		assertEquals("2024/03/08", cell(s, 11, 1));
		// Column 13 holds the patient's age from the order.
		assertEquals("40", cell(s, 13, 1));
	}

	@Test
	public void qualityListWithoutUserIdListsTheLoggedInUsersOrders() throws Exception {
		// With no userId the export still lists the fixture's order; the fixture grants ADMIN_ID
		// access to this client.
		Sheet s = export(QualityCardExcel.class, "clientId", f.clientId).getSheet(0);
		assertEquals("sb-G1", cell(s, 2, 1));
		assertEquals(2, s.getRows());
	}

	@Test
	public void quality3CListWithNoFilter() throws Exception {
		Sheet s = export(Quality3CExcel.class, "userId", TestSupport.ADMIN_ID).getSheet(2);
		// With no client or date filter other orders may come first, so the row is found by the
		// glide number.
		assertEquals("李病人", cell(s, 2, s.findCell("sb-G1").getRow()));
	}
}
