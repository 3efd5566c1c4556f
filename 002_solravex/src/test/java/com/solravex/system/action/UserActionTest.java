package com.solravex.system.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.system.actionform.UserActionForm;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysDepartment;
import com.solravex.system.po.SysUser;
import com.solravex.system.po.SysUserFunc;
import com.solravex.test.TestSupport;
import com.solravex.util.MD5;
import com.solravex.util.Tree;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class UserActionTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    private static MockHttpServletRequest run(UserActionForm form, String forward, String... params) throws Exception {
        MockHttpServletRequest request = TestSupport.request(params);
        assertEquals(forward, TestSupport.execute(new UserAction(), form, request));
        return request;
    }

    @Test
    public void addListChangeFindTreePowerDelete() throws Exception {
        SysDepartment dept = new SysDepartment();
        dept.setDeptId("UD1");
        dept.setDeptName("UDept");
        dept.setParentDeptId("1");
        dept.setState("0");
        EmployeeBaseInfo employee = new EmployeeBaseInfo();
        employee.setEmployeeId("UE1");
        employee.setEmployeeName("雇员甲");
        employee.setDeptId("UD1");
        employee.setState("0");
        TestSupport.insert(dept, employee);
        UserActionForm form = new UserActionForm();
        form.setEmployeeId("UE1");
        form.setUserAccount("u1");
        form.setUserPassword("p1");
        form.setIsLock("0");
        form.setStartTime("2024-01-01");
        form.setEndTime("2030-12-31");
        run(form, "addSuccess", "act", "postadd");
        SysUser po = (SysUser) TestSupport.find("from SysUser as u where u.userAccount='u1'").get(0);
        assertEquals(new MD5().getMD5ofStr("p1"), po.getUserPassword());
        String id = po.getUserId();

        assertTrue(Rows.values(run(null, "list", "act", "list").getAttribute("listdata"), "userId").contains(id));
        UserActionForm old = (UserActionForm) run(null, "update", "act", "update", "primarykey", id).getAttribute("updatedata");
        assertEquals("雇员甲", old.getUserName());

        form.setUserId(id);
        form.setUserAccount("u2");
        form.setUserPassword("");
        assertEquals("u2", ((UserActionForm) run(form, "view", "act", "postupdate", "primarykey", id).getAttribute("viewdata")).getUserAccount());
        assertEquals(new MD5().getMD5ofStr("p1"), ((SysUser) TestSupport.find("from SysUser as u where u.userId='" + id + "'").get(0)).getUserPassword());
        assertEquals(id, Rows.values(run(null, "list", "act", "postfind", "userName", Rows.iso("雇员")).getAttribute("listdata"), "userId").get(0));

        Tree tree = (Tree) run(null, "tree", "act", "tree").getAttribute("treedata");
        assertEquals(id, tree.getSonNodes().get(0).getOtherNodes().get(0).getData());

        MockHttpServletRequest request = run(null, "setPower", "act", "savePower", "userId", id, "funcs", "SY01:1100");
        assertEquals("SY01:1100", Rows.values(request.getAttribute("funcdata"), "value").get(0));
        assertEquals("SY01", ((SysUserFunc) TestSupport.find("from SysUserFunc as f where f.userId='" + id + "'").get(0)).getFuncId());
        assertEquals(1, ((List<?>) run(null, "setPower", "act", "toSetPower", "userId", id).getAttribute("funcdata")).size());

        run(null, "list", "act", "del", "primarykey", id);
        assertEquals("1", ((SysUser) TestSupport.find("from SysUser as u where u.userId='" + id + "'").get(0)).getState());
    }

    @Test
    public void findWithoutANameListsEveryUser() throws Exception {
        assertTrue(Rows.values(run(null, "list", "act", "postfind").getAttribute("listdata"), "userId").contains(TestSupport.ADMIN_ID));
    }
}
