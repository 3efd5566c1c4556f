/*
 * Saves one complete sales scenario for the Excel exports and keeps the generated ids in public
 * fields. The scenario has a client in an area, with a doctor and access for ADMIN_ID; a product;
 * a delivered order with its price line and two teeth; a return work form on that order; and a
 * delivery note for each. The constructor runs the saves in dependency order, because each later
 * record takes ids that earlier saves returned. The fixed ids and numbers carry the prefix, so
 * WorkExcelTest can build two fixtures side by side.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.save;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmAccessPurview;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.system.po.SysDataList;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.math.BigDecimal;

/**
 * One client with a doctor, a product, an order of two crowns on teeth LT 1-2, its return work
 * form and a delivery note for each; every id starts with the prefix given.
 */
public class SellFixture {

	/**
	 * The prefix; note builds the send id and the note number from it.
	 */
	public final String p;
	public String clientId;
	public String doctorId;
	public String productId;
	public String orderId;
	public String returnId;
	public String orderNoteId;
	public String returnNoteId;

	public SellFixture(String prefix) throws Exception {
		p = prefix;
		ExcelTestSupport.company();
		// The unit entry has a fixed id, so it is saved only once however many fixtures are built;
		// the product's unit sf-u refers to it.
		if (TestSupport.find("from SysDataList as po where po.listId='sf-unit'").isEmpty()) {
			save(new SysDataList("sf-unit", "sf-u", null, "颗", 1, "unit", "0"));
		}
		BaseArea area = new BaseArea();
		area.setAreaName("华东");
		// Element 0 of what save returns is the first argument's id; here that is the area.
		String areaId = save(area)[0];
		CrmClientInfo client = new CrmClientInfo();
		client.setClientId(p + "client");
		client.setGlideNo(p + "-C");
		client.setFullName(p + "口腔医院");
		client.setArea(areaId);
		client.setIsShowMoney("1");
		client.setState("0");
		clientId = save(client)[0];
		CrmLinkman doctor = new CrmLinkman();
		doctor.setLinkmanId(p + "doctor");
		doctor.setClientId(clientId);
		doctor.setLinkmanName("王医生");
		// Saved together with the doctor so ADMIN_ID is linked to this client; element 0 of the
		// result is still the doctor's id.
		CrmAccessPurview purview = new CrmAccessPurview();
		purview.setClientId(clientId);
		purview.setUserId(TestSupport.ADMIN_ID);
		doctorId = save(doctor, purview)[0];
		BaseProduct product = new BaseProduct();
		product.setGlideNo(p + "-P");
		product.setProductName("烤瓷冠");
		product.setMateriel("镍铬");
		product.setUnit("sf-u");
		product.setProductProperty("1");
		product.setTimeLimit(3);
		product.setIsComputeAmount("1");
		product.setState("0");
		productId = save(product)[0];

		SellOrderForm order = new SellOrderForm();
		order.setBillId(p + "order");
		order.setGlideNo(p + "-G1");
		order.setBarCode(p + "-B1");
		order.setClientId(clientId);
		order.setDoctorId(doctorId);
		order.setSuffererName("李病人");
		order.setSex("1");
		order.setAge(40);
		order.setToothColor("A2");
		order.setOtherColor("");
		order.setIsTest("0");
		order.setAcceptTime(Tools.stringToDate("2024-03-05"));
		order.setRequestDeliverTime(Tools.stringToDate("2024-03-09"));
		order.setFactDeliverTime(Tools.stringToDate("2024-03-08"));
		order.setInputTime(Tools.stringToDate("2024-03-05"));
		// The order money equals the price line's subtotal: 2 × 180.00 = 360.00.
		order.setOrderMoney(new BigDecimal("360.00"));
		order.setFlowState("3");
		order.setIsUpload("0");
		order.setPayYear(2024);
		order.setPayMonth(3);
		order.setState("0");
		SellProductPrice price = new SellProductPrice();
		price.setFormType("0");
		price.setFormId(order.getBillId());
		price.setProductId(productId);
		price.setAmount(2);
		price.setPrice(new BigDecimal("180.00"));
		price.setSubTotal(new BigDecimal("360.00"));
		// tooth reads productId, so it can only run after the product is saved. Teeth LT 1 and 2
		// are what the exports print as 21.
		orderId = save(order, price, tooth(order.getBillId(), "1"), tooth(order.getBillId(), "2"))[0];

		SellReturnWorkForm ret = new SellReturnWorkForm();
		ret.setReturnId(p + "return");
		// The return form points at the saved order id and has its own return barcode, the prefix
		// plus -RB1.
		ret.setOrderFormId(orderId);
		ret.setGlideNo(p + "-R1");
		ret.setReturnBarCode(p + "-RB1");
		ret.setClientId(clientId);
		ret.setDoctorId(doctorId);
		ret.setSuffererName("李病人");
		ret.setToothColor("A3");
		ret.setOtherColor("");
		ret.setIsManual("1");
		ret.setAcceptTime(Tools.stringToDate("2024-03-20"));
		ret.setRequestDeliverTime(Tools.stringToDate("2024-03-25"));
		ret.setReturnMoney(new BigDecimal("50.00"));
		ret.setFlowState("1");
		ret.setState("0");
		SellProductPrice retPrice = new SellProductPrice();
		retPrice.setFormType("1");
		retPrice.setFormId(ret.getReturnId());
		retPrice.setProductId(productId);
		retPrice.setAmount(1);
		retPrice.setPrice(new BigDecimal("50.00"));
		// One tooth, location RT number 3, is returned at 50.00.
		retPrice.setIsReturn("1");
		SellReturnWorkFormToothList retTooth = new SellReturnWorkFormToothList();
		retTooth.setReturnId(ret.getReturnId());
		retTooth.setProductId(productId);
		retTooth.setLocation("RT");
		retTooth.setNumber("3");
		retTooth.setIsReturn("1");
		returnId = save(ret, retPrice, retTooth)[0];

		// Form type 0 ties a note to the order and type 1 ties it to the return form; each note
		// copies its form's glide number.
		orderNoteId = save(note("note0", "0", orderId, order.getGlideNo()))[0];
		returnNoteId = save(note("note1", "1", returnId, ret.getGlideNo()))[0];
	}

	/**
	 * Builds an unsaved tooth row of the fixture's product at location LT; productId must already
	 * be set.
	 */
	private SellOrderFormToothList tooth(String orderId, String number) {
		SellOrderFormToothList t = new SellOrderFormToothList();
		t.setOrderFormId(orderId);
		t.setProductId(productId);
		t.setLocation("LT");
		t.setNumber(number);
		return t;
	}

	/**
	 * Builds an unsaved delivery note for the fixture's client, entered by ADMIN_ID. The send id
	 * is the prefix plus the suffix, and the note number is the prefix plus the suffix in upper
	 * case, so note0 under prefix sb gives sbnote0 and sbNOTE0.
	 */
	private SellSendGoodsBill note(String suffix, String formType, String formId, String glideNo) {
		SellSendGoodsBill bill = new SellSendGoodsBill();
		bill.setSendId(p + suffix);
		bill.setFormType(formType);
		bill.setFormId(formId);
		bill.setGlideNo(glideNo);
		bill.setBillGlideNo(p + suffix.toUpperCase());
		bill.setClientId(clientId);
		bill.setInputMan(TestSupport.ADMIN_ID);
		bill.setIsPrinted("0");
		bill.setState("0");
		return bill;
	}
}
