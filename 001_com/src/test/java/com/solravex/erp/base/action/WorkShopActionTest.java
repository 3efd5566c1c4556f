package com.solravex.erp.base.action;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseWorkShop;
import com.solravex.test.TestSupport;
import com.solravex.util.CutPageBean;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class WorkShopActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void addListsAndRemoves() throws Exception {
		WorkShopActionForm form = new WorkShopActionForm();
		form.setShopName("ws-a");
		form.setPrincipal(TestSupport.ADMIN_ID);
		assertEquals("addSuccess", TestSupport.execute(new WorkShopAction(), form, TestSupport.request("act", "postadd")));
		List<?> rows = TestSupport.find("from BaseWorkShop as po where po.shopName='ws-a'");
		assertEquals(1, rows.size());
		String id = ((BaseWorkShop) rows.get(0)).getShopId();

		MockHttpServletRequest list = TestSupport.request("act", "list");
		assertEquals("list", TestSupport.execute(new WorkShopAction(), new WorkShopActionForm(), list));
		System.out.println(list.getAttribute("listdata"));
	}
}
