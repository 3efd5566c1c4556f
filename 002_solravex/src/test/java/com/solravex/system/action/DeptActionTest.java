/*
 * Drives DeptAction through one department's life in a single test: postadd creates it, list,
 * update, postupdate and postfind read and change it, tree shows it under the company root, and
 * del marks it. Each step builds a fresh request from name/value pairs and checks the forward name
 * returned by execute. Later steps depend on the id read back right after postadd.
 */
package com.solravex.system.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.system.actionform.DeptActionForm;
import com.solravex.system.po.SysDepartment;
import com.solravex.test.TestSupport;
import com.solravex.util.Tree;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class DeptActionTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    /**
     * Executes a new DeptAction with the form, which is null where the act reads only request
     * parameters. It asserts the forward name and returns the request so the caller can read the
     * attributes the action set.
     */
    private static MockHttpServletRequest run(DeptActionForm form, String forward, String... params) throws Exception {
        MockHttpServletRequest request = TestSupport.request(params);
        assertEquals(forward, TestSupport.execute(new DeptAction(), form, request));
        return request;
    }

    @Test
    public void addListChangeFindTreeDelete() throws Exception {
        DeptActionForm form = new DeptActionForm();
        form.setDeptName("RD");
        form.setStartTimeStr("2024-01-02");
        run(form, "addSuccess", "act", "postadd");
        SysDepartment po = (SysDepartment) TestSupport.find("from SysDepartment as d where d.deptName='RD'").get(0);
        // No parent or work flag was put on the form, so these are the values postadd fills in on
        // its own.
        assertEquals("1", po.getParentDeptId());
        assertEquals("0", po.getIsWork());
        String id = po.getDeptId();

        assertTrue(Rows.values(run(new DeptActionForm(), "list", "act", "list").getAttribute("listdata"), "deptName").contains("RD"));
        assertEquals("RD", ((DeptActionForm) run(null, "update", "act", "update", "primarykey", id).getAttribute("updatedata")).getDeptName());

        form.setDeptId(id);
        form.setDeptName("RD2");
        // The same form is reused with the id set, so postupdate saves the new name and puts it in
        // viewdata.
        MockHttpServletRequest request = run(form, "view", "act", "postupdate", "primarykey", id);
        assertEquals("RD2", ((DeptActionForm) request.getAttribute("viewdata")).getDeptName());
        // Searching for "RD" finds the department now named "RD2", so postfind does not need an
        // exact name match.
        assertEquals(id, Rows.values(run(null, "list", "act", "postfind", "deptName", "RD").getAttribute("listdata"), "deptId").get(0));

        Tree tree = (Tree) run(null, "tree", "act", "tree").getAttribute("treedata");
        assertEquals("公司", tree.getName());
        // The new department is a direct child of the company root, and its id is the node's data.
        assertTrue(Rows.values(tree.getSonNodes(), "data").contains(id));

        run(null, "list", "act", "del", "primarykey", id);
        // After del the row is still there, with state set to "1".
        assertEquals("1", ((SysDepartment) TestSupport.find("from SysDepartment as d where d.deptId='" + id + "'").get(0)).getState());
    }
}
