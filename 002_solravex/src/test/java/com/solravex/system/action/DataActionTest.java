/*
 * Drives DataAction through add, edit, list, find and delete flows with mock requests, after
 * TestSupport starts once for the class. Each step runs through run, which asserts the forward
 * name and keeps one session across calls. Item rows live in that session between requests. After
 * the actions, the tests check stored rows with HQL queries, including the state flag that
 * deletion sets.
 */
package com.solravex.system.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.system.actionform.DataListActionForm;
import com.solravex.system.actionform.DataTypeActionForm;
import com.solravex.system.po.SysDataList;
import com.solravex.system.po.SysDataType;
import com.solravex.test.TestSupport;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class DataActionTest {

    /**
     * JUnit makes a new instance per test method, so each test starts with no session. The first
     * run creates one and the rest reuse it.
     */
    private MockHttpSession session;

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    /** Runs the action in one session, where the items wait until the type is saved. */
    private MockHttpServletRequest run(DataTypeActionForm form, String forward, String... params) throws Exception {
        MockHttpServletRequest request = session == null ? TestSupport.request(params) : TestSupport.request(session, params);
        session = (MockHttpSession) request.getSession();
        // A different forward fails the test before any attribute is read.
        assertEquals(forward, TestSupport.execute(new DataAction(), form, request));
        return request;
    }

    private List<?> items() {
        return (List<?>) session.getAttribute("dataFormList");
    }

    @Test
    public void addWithItemsListChangeFindDelete() throws Exception {
        run(null, "add", "act", "add");
        // The item is added before its type exists, and postadd below stores both.
        run(null, "detailList", "act", "detailPostAdd", "dataCode", "1", "dataItem", "M", "priority", "2");
        DataTypeActionForm form = new DataTypeActionForm();
        form.setDataTypeCode("sexT");
        form.setDataTypeName("性别类");
        run(form, "addSuccess", "act", "postadd");
        SysDataType type = (SysDataType) TestSupport.find("from SysDataType as t where t.dataTypeCode='sexT'").get(0);
        String id = type.getTypeId();
        SysDataList item = (SysDataList) TestSupport.find("from SysDataList as l where l.dataTypeCode='sexT'").get(0);
        // The request text "2" is stored as the number 2.
        assertEquals(2, item.getPriority());

        // The new type's id must appear among the listed rows' typeId values.
        assertTrue(Rows.values(run(null, "list", "act", "list").getAttribute("listdata"), "typeId").contains(id));
        run(null, "update", "act", "update", "primarykey", id);
        // Opening the edit screen loads the saved items back into the session, so the list holds
        // exactly the one item.
        assertEquals(1, items().size());
        // Items in the session are addressed by position, so primarykey 0 is the first item.
        assertEquals("M", ((DataListActionForm) run(null, "detailView", "act", "detailView", "primarykey", "0").getAttribute("dViewData")).getDataItem());
        run(null, "detailList", "act", "detailPostUpdate", "primarykey", "0", "dataCode", "1", "dataItem", "Man", "priority", "2");
        run(null, "detailList", "act", "detailPostAdd", "dataCode", "2", "dataItem", "F", "priority", "3");
        // Item 0 is renamed to Man and F is added at position 1. Deleting position 1 then leaves
        // only Man, as the query below confirms.
        run(null, "detailList", "act", "detailDel", "primarykey", "1");
        form.setTypeId(id);
        form.setRemark("r");
        // The remark set on the form comes back on the view after the update.
        assertEquals("r", ((DataTypeActionForm) run(form, "view", "act", "postupdate", "primarykey", id).getAttribute("viewdata")).getRemark());
        List<?> rows = TestSupport.find("from SysDataList as l where l.dataTypeCode='sexT' and l.state='0'");
        assertEquals(1, rows.size());
        assertEquals("Man", ((SysDataList) rows.get(0)).getDataItem());
        // The partial text 性别 finds the type named 性别类 as the first row.
        assertEquals(id, Rows.values(run(null, "list", "act", "postfind", "typeName", Rows.iso("性别")).getAttribute("listdata"), "typeId").get(0));

        // Deletion marks rows instead of removing them: the type's state becomes "1" and no item
        // of the code keeps state "0".
        run(null, "list", "act", "del", "primarykey", id);
        assertEquals("1", ((SysDataType) TestSupport.find("from SysDataType as t where t.typeId='" + id + "'").get(0)).getState());
        assertTrue(TestSupport.find("from SysDataList as l where l.dataTypeCode='sexT' and l.state='0'").isEmpty());
    }

    /** A type saved with one item, its edit screen open; returns the type's id. */
    private String typeWithOneItem(String code) throws Exception {
        run(null, "add", "act", "add");
        run(null, "detailList", "act", "detailPostAdd", "dataCode", "1", "dataItem", "A", "priority", "1");
        DataTypeActionForm form = new DataTypeActionForm();
        form.setDataTypeCode(code);
        form.setDataTypeName(code);
        run(form, "addSuccess", "act", "postadd");
        String id = ((SysDataType) TestSupport.find("from SysDataType as t where t.dataTypeCode='" + code + "'").get(0)).getTypeId();
        // Ends on the edit screen so the session holds the saved item when the caller posts its
        // update.
        run(null, "update", "act", "update", "primarykey", id);
        return id;
    }

    @Test
    public void changingTheTypeCodeKeepsItsItems() throws Exception {
        String id = typeWithOneItem("colA");
        DataTypeActionForm form = new DataTypeActionForm();
        form.setTypeId(id);
        form.setDataTypeCode("colB");
        form.setDataTypeName("colB");
        run(form, "view", "act", "postupdate", "primarykey", id);
        // The item moves with the type to the new code, and no row in any state remains under the
        // old code.
        assertEquals(1, TestSupport.find("from SysDataList as l where l.dataTypeCode='colB' and l.state='0'").size());
        assertTrue(TestSupport.find("from SysDataList as l where l.dataTypeCode='colA'").isEmpty());
    }

    @Test
    public void aRemarkTheDatabaseRejectsIsNotReportedSaved() throws Exception {
        String id = typeWithOneItem("remT");
        DataTypeActionForm form = new DataTypeActionForm();
        form.setTypeId(id);
        form.setDataTypeCode("remT");
        form.setDataTypeName("remT");
        // A char array starts as '\0', so this gives 300 'r' characters.
        form.setRemark(new String(new char[300]).replace('\0', 'r'));
        run(form, "error", "act", "postupdate", "primarykey", id);
        // The remark is still null, so the rejected update left the stored row unchanged.
        assertEquals(null, ((SysDataType) TestSupport.find("from SysDataType as t where t.typeId='" + id + "'").get(0)).getRemark());
    }
}
