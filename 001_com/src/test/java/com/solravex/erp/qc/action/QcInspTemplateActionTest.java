/*
 * Drives QcInspTemplateAction through one template's whole life: postadd with three numbered item
 * slots, then view, postupdate, postfind with and without a name filter, and del. Each step reads
 * the database back through TestSupport.find, so later steps depend on the template id and items
 * that earlier steps stored.
 */
package com.solravex.erp.qc.action;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.qc.actionform.QcInspTemplateActionForm;
import com.solravex.erp.qc.po.QcInspItem;
import com.solravex.erp.qc.po.QcInspTemplate;
import com.solravex.test.TestSupport;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Quality inspection templates with their item slots. */
public class QcInspTemplateActionTest {

	/**
	 * Runs once, before any action executes or any query is made, so that TestSupport's
	 * environment is ready.
	 */
	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void templateSavesFilledSlotsAndUpdateRebuildsThem() throws Exception {
		// The form carries only the template's own fields; the item slots arrive as numbered
		// request parameters (itemN, remarkN, scoreN).
		QcInspTemplateActionForm form = new QcInspTemplateActionForm();
		form.setTemplateName("qc-tpl");
		form.setTotalPoints("100");
		form.setQualifiedPoint("60");
		form.setSortNum("1");
		// slot 2 has no score and is skipped; slot 3 keeps its slot number
		assertEquals("addSuccess", TestSupport.execute(new QcInspTemplateAction(), form, TestSupport.request("act", "postadd",
				"item1", "color", "remark1", "", "score1", "40",
				"item2", "shape", "remark2", "", "score2", "",
				"item3", "size", "remark3", "r3", "score3", "60.5")));
		// get(0) assumes that the name is unique in the test database.
		QcInspTemplate po = (QcInspTemplate) TestSupport.find("from QcInspTemplate as po where po.templateName='qc-tpl'").get(0);
		assertEquals(60, po.getQualifiedPoint());
		// Ordered by sortNum, so index 1 is the slot-3 item. It keeps sortNum 3 rather than being
		// renumbered to 2 after slot 2 was dropped.
		List<?> items = TestSupport.find("from QcInspItem as po where po.templateId='" + po.getTemplateId() + "' order by po.sortNum");
		assertEquals(2, items.size());
		assertEquals(3, ((QcInspItem) items.get(1)).getSortNum());
		// A score of 60.5 shows that fractions survive; a delta of 0 demands the exact float.
		assertEquals(60.5f, ((QcInspItem) items.get(1)).getScore(), 0f);

		MockHttpServletRequest view = TestSupport.request("act", "view", "primarykey", po.getTemplateId());
		assertEquals("view", TestSupport.execute(new QcInspTemplateAction(), new QcInspTemplateActionForm(), view));
		// The view step puts its form under the "viewdata" request attribute.
		QcInspTemplateActionForm shown = (QcInspTemplateActionForm) view.getAttribute("viewdata");
		// "size" came from slot 3 and appears under itemName2, so the key follows the slot number
		// minus one, not the position in the list (which would give itemName1).
		assertEquals("size", shown.getItemMap().get("itemName2"));
		// The value is 15 even though only two items are stored, so getItemSize is not the item
		// count.
		assertEquals(15, shown.getItemSize());

		// Only the id and the name are set, which leaves the number fields blank.
		QcInspTemplateActionForm upd = new QcInspTemplateActionForm();
		upd.setTemplateId(po.getTemplateId());
		upd.setTemplateName("qc-tpl");
		assertEquals("view", TestSupport.execute(new QcInspTemplateAction(), upd, TestSupport.request("act", "postupdate",
				"primarykey", po.getTemplateId(), "item1", "weight", "remark1", "", "score1", "100")));
		// Only the new item remains, so the update replaces the stored items instead of merging
		// with them.
		items = TestSupport.find("from QcInspItem as po where po.templateId='" + po.getTemplateId() + "'");
		assertEquals(1, items.size());
		assertEquals("weight", ((QcInspItem) items.get(0)).getItemName());
		// blank numbers keep their stored values
		assertEquals(100, ((QcInspTemplate) TestSupport.find("from QcInspTemplate as po where po.templateName='qc-tpl'").get(0)).getTotalPoints());

		// "qc-t" is only a prefix of "qc-tpl", so the match is partial.
		MockHttpServletRequest find = TestSupport.request("act", "postfind", "templateName", "qc-t");
		assertEquals("list", TestSupport.execute(new QcInspTemplateAction(), new QcInspTemplateActionForm(), find));
		assertEquals(1, ((java.util.Collection<?>) find.getAttribute("listdata")).size());
		// an empty name field is left out of the query string and lists every template
		find = TestSupport.request("act", "postfind");
		assertEquals("list", TestSupport.execute(new QcInspTemplateAction(), new QcInspTemplateActionForm(), find));
		assertEquals(1, ((java.util.Collection<?>) find.getAttribute("listdata")).size());

		// The forward is not checked. The row stays in the table, and its state turns to "1".
		TestSupport.execute(new QcInspTemplateAction(), new QcInspTemplateActionForm(), TestSupport.request("act", "del", "primarykey", po.getTemplateId()));
		assertEquals("1", ((QcInspTemplate) TestSupport.find("from QcInspTemplate as po where po.templateName='qc-tpl'").get(0)).getState());
	}
}
