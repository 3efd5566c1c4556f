/*
 * Exports the delivery-note prints and checks the layout and totals of each. Two fixtures ("dn"
 * and "dm") each give an order note and a return note; bills are passed as ids joined by "-".
 * Notes of one client (order plus return) are merged into one sheet, while the batch note and the
 * labels give one sheet per note. The fixture amounts are 2 teeth at 180 for the order and 50 for
 * the return, 410 in all.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.cell;
import static com.solravex.erp.excel.ExcelTestSupport.export;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solravex.test.TestSupport;

import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The delivery-note prints: the note itself, the custom note, the shipping list and the labels.
 */
public class DeliveryNoteExcelTest {

	/**
	 * Fixture whose order and return notes are merged into one delivery note.
	 */
	private static SellFixture f;
	/**
	 * Second client, so the per-note prints get a second sheet of their own.
	 */
	private static SellFixture g;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		f = new SellFixture("dn");
		g = new SellFixture("dm");
	}

	/** The custom note and the labels take their header from an order, so they print order notes. */
	private String twoOrderNotes() {
		// One order note from each fixture, so two sheets are expected.
		return f.orderNoteId + "-" + g.orderNoteId;
	}

	/**
	 * The order note and the return note of the same client.
	 */
	private String bothNotes() {
		return f.orderNoteId + "-" + f.returnNoteId;
	}

	@Test
	public void deliveryNoteOfAnOrderAndAReturnForm() throws Exception {
		// "coalescent" merges the listed bills into one note; inputMan is the admin.
		Sheet s = export(SendGoodsBillExcel.class, "billIds", bothNotes(), "type", "coalescent",
				"inputMan", TestSupport.ADMIN_ID).getSheet(0);
		assertEquals("测试义齿有限公司送货单 ", cell(s, 0, 0));
		assertEquals("客户：dn口腔医院", cell(s, 0, 1));
		assertEquals("送货单号：dnNOTE0", cell(s, 8, 1));
		assertEquals("地区：华东", cell(s, 0, 2));
		assertEquals("2024-03-05", cell(s, 0, 5));
		assertEquals("dn-G1", cell(s, 1, 5));
		assertEquals("王医生", cell(s, 2, 5));
		assertEquals("烤瓷冠", cell(s, 4, 5));
		assertEquals("21", cell(s, 6, 5)); // upper-left teeth 2 and 1
		assertEquals("颗", cell(s, 12, 5));
		assertEquals("180", cell(s, 13, 5));
		assertEquals("2", cell(s, 14, 5));
		// 180 per tooth times 2 teeth gives 360.
		assertEquals("360", cell(s, 15, 5));
		assertEquals("dn-R1", cell(s, 1, 7)); // the order took two rows
		assertEquals("3", cell(s, 7, 7)); // upper-right tooth 3 of the return
		assertEquals("50", cell(s, 15, 7));
		// 360 for the order plus 50 for the return gives 410.
		assertEquals("合计(小写)：￥410", cell(s, 11, 9));
		assertEquals("合计人民币(大写)：肆佰壹拾元整", cell(s, 0, 9));
		assertEquals("备注", cell(s, 16, 3)); // the template's header
		// Exporting marks the notes as printed; both notes of the client must now be flagged.
		List<?> printed = TestSupport.find("from SellSendGoodsBill as po where po.isPrinted='1' and po.clientId='"
				+ f.clientId + "'");
		assertEquals(2, printed.size());
	}

	@Test
	public void customNoteOnePagePerBill() throws Exception {
		// "batch" prints each bill on its own sheet, named by its position from "1".
		Workbook wb = export(CustomSendGoodsBillExcel.class, "billIds", twoOrderNotes(), "type", "batch");
		assertEquals(2, wb.getNumberOfSheets());
		Sheet s = wb.getSheet(0);
		assertEquals("1", s.getName());
		assertEquals("dn口腔医院", cell(s, 1, 1));
		assertEquals("王医生", cell(s, 5, 1));
		assertEquals("李病人", cell(s, 1, 2));
		assertEquals("dn-G1", cell(s, 1, 3));
		assertEquals("21", cell(s, 3, 3));
		// The product is printed with its tooth count in brackets.
		assertEquals("烤瓷冠(2)", cell(s, 5, 3));
		assertEquals("dm-G1", cell(wb.getSheet(1), 1, 3));
	}

	@Test
	public void shippingListOfTheNotes() throws Exception {
		Sheet s = export(OutListExcel.class, "billIds", bothNotes()).getSheet(0);
		assertEquals("客户：dn口腔医院", cell(s, 0, 2));
		// The count is 2, one per note listed.
		assertEquals("份数：2", cell(s, 7, 3));
		assertEquals("dn-G1", cell(s, 1, 6));
		assertEquals("烤瓷冠", cell(s, 5, 6));
		assertEquals("360", cell(s, 16, 6));
		assertEquals("dn-R1", cell(s, 1, 8));
		assertEquals("50", cell(s, 16, 8));
		assertNotNull(s.findCell("合计(小写)：￥410"));
	}

	@Test
	public void labelsOnePerNote() throws Exception {
		Workbook wb = export(LabelExcel.class, "billIds", twoOrderNotes());
		assertEquals(2, wb.getNumberOfSheets());
		Sheet s = wb.getSheet(0);
		assertEquals("dn口腔医院", cell(s, 1, 0));
		assertEquals("医生：王医生 患者：李病人", cell(s, 0, 1));
		assertEquals("烤瓷冠", cell(s, 1, 2));
		assertEquals("21", cell(s, 1, 3));
		assertEquals("dn-G1", cell(s, 1, 5));
		assertEquals("dm口腔医院", cell(wb.getSheet(1), 1, 0));
	}
}
