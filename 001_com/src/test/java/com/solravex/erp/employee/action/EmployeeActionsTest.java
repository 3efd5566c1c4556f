/*
 * Drives the employee actions as a request would: each test fills a form and a mock request whose
 * "act" parameter picks the operation, executes the action through TestSupport, and checks the
 * forward name, the request attributes and the rows read back with HQL. TestSupport.start must run
 * before any action, which the @BeforeClass hook ensures. The tests share one database, so each
 * adds its own employee number, and the list checks ask for at least one row rather than an exact
 * count.
 */
package com.solravex.erp.employee.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.employee.actionform.EmployeeActionForm;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.test.TestSupport;

import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class EmployeeActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    /**
     * Takes the first hit of an HQL query on the number, so it throws IndexOutOfBoundsException
     * unless add has stored that number first.
     */
    static EmployeeBaseInfo byNumber(String number) throws Exception {
        return (EmployeeBaseInfo) TestSupport.find("from EmployeeBaseInfo as e where e.number='" + number + "'").get(0);
    }

    /**
     * Adds an employee in department "1" through the real "postadd" act. The wage is given with
     * three decimals so the stored rounding can be checked.
     */
    static void add(String number, String name) throws Exception {
        EmployeeActionForm f = new EmployeeActionForm();
        f.setNumber(number);
        f.setEmployeeName(name);
        f.setDeptId("1");
        f.setBirthday("1990-01-02");
        f.setJoinTime("2020-03-04");
        f.setContractTime("2023-03-04");
        f.setFixedWage("3000.456");
        // Any forward other than "addSuccess" fails the calling test right here, before its own
        // checks.
        assertEquals("addSuccess", TestSupport.execute(new EmployeeAction(), f, TestSupport.request("act", "postadd")));
    }

    @Test
    public void employeeAddListDimissionAndReRetain() throws Exception {
        add("E900", "员工甲");
        EmployeeBaseInfo e = byNumber("E900");
        assertEquals("0", e.getState());
        // 3000.456 is stored as 3000.46; compareTo ignores scale, so a stored 3000.460 would pass
        // too.
        assertEquals(0, new java.math.BigDecimal("3000.46").compareTo(e.getFixedWage()));
        // every new employee gets a locked account
        assertEquals(1, TestSupport.find("from SysUser as u where u.employeeId='" + e.getEmployeeId() + "' and u.isLock='1'").size());

        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new EmployeeAction(), new EmployeeActionForm(), r));
        // At least one row, because employees added by the other tests are listed as well.
        assertTrue(((Collection<?>) r.getAttribute("listdata")).size() >= 1);

        // Dimission is addressed by the employee id under "primarykey"; it sets the state to "1"
        // and fills gradTime.
        r = TestSupport.request("act", "dimission", "primarykey", e.getEmployeeId());
        assertEquals("view", TestSupport.execute(new EmployeeAction(), new EmployeeActionForm(), r));
        // Each check calls byNumber again, so it reads the stored row and not the stale object e.
        assertEquals("1", byNumber("E900").getState());
        assertTrue(byNumber("E900").getGradTime() != null);

        // reRetain reverses the dimission: state back to "0" and gradTime cleared.
        r = TestSupport.request("act", "reRetain", "primarykey", e.getEmployeeId());
        assertEquals("view", TestSupport.execute(new EmployeeAction(), new EmployeeActionForm(), r));
        assertEquals("0", byNumber("E900").getState());
        assertNull(byNumber("E900").getGradTime());
    }

    @Test
    public void checkNumberAnswersAndExcelPageGetsItsChoices() throws Exception {
        add("E901", "员工乙");
        MockHttpServletResponse out = new MockHttpServletResponse();
        // checkNumber needs no form, writes its answer into the response body and returns a null
        // forward; "1" is the answer for E901, which was just added.
        assertNull(TestSupport.execute(new EmployeeAction(), null, TestSupport.request("act", "checkNumber", "number", "E901"), out));
        assertEquals("1", out.getContentAsString());

        MockHttpServletRequest r = TestSupport.request("act", "toExcel");
        assertEquals("excel", TestSupport.execute(new EmployeeAction(), null, r));
        assertTrue(r.getAttribute("finddata") instanceof EmployeeActionForm);
    }

    @Test
    public void pickerListsEmployees() throws Exception {
        add("E902", "员工丙");
        // Uses department "1", the one add assigns, so the picker has at least the new employee to
        // list.
        MockHttpServletRequest r = TestSupport.request("act", "list", "deptId", "1");
        assertEquals("list", TestSupport.execute(new SelectEmployeeAction(), new EmployeeActionForm(), r));
        assertTrue(((Collection<?>) r.getAttribute("listdata")).size() >= 1);
    }
}
