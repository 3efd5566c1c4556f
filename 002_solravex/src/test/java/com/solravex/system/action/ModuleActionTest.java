/*
 * Drives ModuleAction through add, list, update, find, tree and delete for one menu function
 * placed under the parent "SY". Each step runs on a fresh request built by run and asserts the
 * forward name. The steps after the add use the id read back after postadd.
 */
package com.solravex.system.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.system.actionform.ModuleActionForm;
import com.solravex.system.po.SysFunc;
import com.solravex.test.TestSupport;
import com.solravex.util.Tree;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ModuleActionTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    /**
     * Executes a new ModuleAction with the form, or with null where the act reads only request
     * parameters. It asserts the forward and returns the request so its attributes can be read.
     */
    private static MockHttpServletRequest run(ModuleActionForm form, String forward, String... params) throws Exception {
        MockHttpServletRequest request = TestSupport.request(params);
        assertEquals(forward, TestSupport.execute(new ModuleAction(), form, request));
        return request;
    }

    @Test
    public void addListChangeFindTreeDelete() throws Exception {
        ModuleActionForm form = new ModuleActionForm();
        form.setFuncName("MX");
        form.setFuncCode("/mx.do?act=main");
        form.setParentFuncId("SY");
        form.setPriority(9);
        run(form, "addSuccess", "act", "postadd");
        SysFunc po = (SysFunc) TestSupport.find("from SysFunc as f where f.funcName='MX'").get(0);
        // postadd keeps the parent and the priority as the form gave them.
        assertEquals("SY", po.getParentFuncId());
        assertEquals(9, po.getPriority());
        String id = po.getFuncId();

        // list with pKey "SY" returns the children of that parent, and the new function must be
        // among them.
        assertTrue(Rows.values(run(null, "list", "act", "list", "pKey", "SY").getAttribute("listdata"), "funcId").contains(id));
        assertEquals("MX", ((ModuleActionForm) run(null, "update", "act", "update", "primarykey", id).getAttribute("updatedata")).getFuncName());

        form.setFuncId(id);
        form.setFuncName("MY");
        assertEquals("MY", ((ModuleActionForm) run(form, "view", "act", "postupdate", "primarykey", id).getAttribute("viewdata")).getFuncName());
        // The search parameter is moduleName, yet it finds the function whose funcName was changed
        // to "MY".
        assertEquals(id, Rows.values(run(null, "list", "act", "postfind", "moduleName", "MY").getAttribute("listdata"), "funcId").get(0));

        Tree tree = (Tree) run(null, "tree", "act", "tree").getAttribute("treedata");
        // The root's "SY" child is found by its data rather than by position, and the new function
        // must be one of its children.
        Tree system = tree.getSonNodes().get(Rows.values(tree.getSonNodes(), "data").indexOf("SY"));
        assertTrue(Rows.values(system.getSonNodes(), "data").contains(id));

        run(null, "list", "act", "del", "primarykey", id);
        // del keeps the row and sets its state to "1".
        assertEquals("1", ((SysFunc) TestSupport.find("from SysFunc as f where f.funcId='" + id + "'").get(0)).getState());
    }
}
