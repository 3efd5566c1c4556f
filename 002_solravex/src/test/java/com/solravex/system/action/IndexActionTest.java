/*
 * Checks IndexAction's main page. A request whose session user is "manager" gets the "main"
 * forward and a menu list in treedata. A request made with a new, empty session gets "safeAlert".
 */
package com.solravex.system.action;

import static org.junit.Assert.assertEquals;

import com.solravex.system.actionform.UserSessionForm;
import com.solravex.test.TestSupport;
import com.solravex.util.Tree;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class IndexActionTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void mainPageShowsTheMenuOfTheLoggedInUser() throws Exception {
        MockHttpServletRequest request = TestSupport.request();
        ((UserSessionForm) request.getSession().getAttribute("userSessionForm")).setAccount("manager");
        assertEquals("main", TestSupport.execute(new IndexAction(), null, request));
        List<?> menu = (List<?>) request.getAttribute("treedata");
        // The system menu is found by its data "SY", not by position, so the order of the
        // top-level entries does not matter.
        Tree system = (Tree) menu.get(Rows.values(menu, "data").indexOf("SY"));
        assertEquals("系统管理", system.getName());
        assertEquals("/system/user.do?act=main", system.getSonNodes().get(0).getOther());

        // A new MockHttpSession is passed in place of the default one.
        assertEquals("safeAlert", TestSupport.execute(new IndexAction(), null, TestSupport.request(new MockHttpSession())));
    }
}
