/*
 * Drives GlideNoAction through add, list, update, find and delete for one glide-number sequence.
 * Along the way it checks the format text that the list and view build from the prefix, an
 * optional date part and the sequence length. Every step runs on its own request, built by run.
 * The steps after the add use the id read back after postadd.
 */
package com.solravex.system.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.system.actionform.GlideNoActionForm;
import com.solravex.system.po.SysGlideNo;
import com.solravex.test.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class GlideNoActionTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    private static MockHttpServletRequest run(GlideNoActionForm form, String forward, String... params) throws Exception {
        MockHttpServletRequest request = TestSupport.request(params);
        assertEquals(forward, TestSupport.execute(new GlideNoAction(), form, request));
        return request;
    }

    @Test
    public void addListChangeFindDelete() throws Exception {
        GlideNoActionForm form = new GlideNoActionForm();
        form.setGlideName("G1");
        form.setGlideNameKey("g1");
        form.setGlidePrefix("P");
        form.setGlideMax("4");
        form.setGlideKeyMax("7");
        run(form, "addSuccess", "act", "postadd");
        SysGlideNo po = (SysGlideNo) TestSupport.find("from SysGlideNo as g where g.glideNameKey='g1'").get(0);
        // The form sent glideKeyMax "7" but the stored row holds 1, so postadd does not take that
        // field from the form.
        assertEquals(1, po.getGlideKeyMax());
        String id = po.getGlideNoId();

        // Prefix "P" with max "4" gives the list format "前缀(P)+4位序列号".
        assertTrue(Rows.values(run(null, "list", "act", "list").getAttribute("listdata"), "format").contains("前缀(P)+4位序列号"));
        assertEquals("G1", ((GlideNoActionForm) run(null, "update", "act", "update", "primarykey", id).getAttribute("updatedata")).getGlideName());

        form.setGlideNoId(id);
        form.setGlidePrefix("Q");
        form.setGlideDate("年");
        // Setting glideDate "年" puts the date part between prefix and sequence, so prefix "Q"
        // gives "前缀(Q)+年+4位序列号".
        assertEquals("前缀(Q)+年+4位序列号", ((GlideNoActionForm) run(form, "view", "act", "postupdate", "primarykey", id).getAttribute("viewdata")).getFormat());
        assertEquals(id, Rows.values(run(null, "list", "act", "postfind", "glideName", "G1").getAttribute("listdata"), "glideNoId").get(0));

        run(null, "list", "act", "del", "primarykey", id);
        // Unlike departments and modules, del removes the sequence row entirely, so the query
        // finds nothing.
        assertTrue(TestSupport.find("from SysGlideNo as g where g.glideNoId='" + id + "'").isEmpty());
    }
}
