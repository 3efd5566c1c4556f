package com.solravex.system.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.system.actionform.RoleActionForm;
import com.solravex.system.po.SysRole;
import com.solravex.system.po.SysUserFunc;
import com.solravex.test.TestSupport;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class RoleActionTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    private static MockHttpServletRequest run(RoleActionForm form, String forward, String... params) throws Exception {
        MockHttpServletRequest request = TestSupport.request(params);
        assertEquals(forward, TestSupport.execute(new RoleAction(), form, request));
        return request;
    }

    @Test
    public void addListChangeFindUsersPowerDelete() throws Exception {
        RoleActionForm form = new RoleActionForm();
        form.setRoleName("R1");
        form.setSystemName("sell");
        run(form, "addSuccess", "act", "postadd");
        SysRole po = (SysRole) TestSupport.find("from SysRole as r where r.roleName='R1'").get(0);
        assertEquals("sell", po.getSystemName());
        String id = po.getRoleId();

        assertTrue(Rows.values(run(null, "list", "act", "list").getAttribute("listdata"), "roleId").contains(id));
        assertEquals("R1", ((RoleActionForm) run(null, "update", "act", "update", "primarykey", id).getAttribute("updatedata")).getRoleName());
        form.setRoleId(id);
        form.setRoleName("R2");
        form.setRoleDesc("d");
        assertEquals("R2", ((RoleActionForm) run(form, "view", "act", "postupdate", "primarykey", id).getAttribute("viewdata")).getRoleName());
        assertEquals(id, Rows.values(run(null, "list", "act", "postfind", "roleName", "R2").getAttribute("listdata"), "roleId").get(0));

        TestSupport.insert(LoginActionTest.user("RU1", "ru1", "0"));
        MockHttpServletRequest request = run(null, "setUser", "act", "saveUser", "roleId", id, "users", "RU1");
        assertEquals("RU1", Rows.values(request.getAttribute("userdata"), "value").get(0));
        request = run(null, "setPower", "act", "savePower", "roleId", id, "funcs", "SY02:1011");
        assertEquals("SY02:1011", Rows.values(request.getAttribute("funcdata"), "value").get(0));
        SysUserFunc right = (SysUserFunc) TestSupport.find("from SysUserFunc as f where f.userId='RU1'").get(0);
        assertEquals("SY02", right.getFuncId());
        assertEquals(id, right.getRoleId());
        assertEquals(1, ((List<?>) run(null, "setUser", "act", "toSetUser", "roleId", id).getAttribute("userdata")).size());
        assertEquals(1, ((List<?>) run(null, "setPower", "act", "toSetPower", "roleId", id).getAttribute("funcdata")).size());

        run(null, "list", "act", "del", "primarykey", id);
        assertEquals("1", ((SysRole) TestSupport.find("from SysRole as r where r.roleId='" + id + "'").get(0)).getState());
    }
}
