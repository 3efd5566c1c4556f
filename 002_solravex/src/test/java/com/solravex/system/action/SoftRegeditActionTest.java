package com.solravex.system.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravex.system.actionform.UserActionForm;
import com.solravex.test.TestSupport;
import com.solravex.util.StaticConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class SoftRegeditActionTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void showsTheMachineSerialAndRefusesAnEnteredNumber() throws Exception {
        MockHttpServletRequest request = TestSupport.request();
        assertEquals("softRegedit", TestSupport.execute(new SoftRegeditAction(), null, request));
        assertNotNull(request.getAttribute("machineSerialNo"));

        request = TestSupport.request("act", "regedit", "machineSerialNo", StaticConfig.machineSerialNo,
                "regeditNo", "0123456789abcdef", "userCount", "5");
        assertEquals("softRegedit", TestSupport.execute(new SoftRegeditAction(), null, request));
        assertEquals("error", request.getAttribute("regeditMessage"));
        assertTrue(TestSupport.find("from SysConfig as c where c.name='regeditNo'").isEmpty());
    }

    @Test
    public void anUnregisteredProgramShowsTheRegistrationPage() throws Exception {
        StaticConfig.isRegedit = false;
        try {
            MockHttpServletRequest request = TestSupport.request("act", "list");
            assertEquals("softRegedit", TestSupport.execute(new UserAction(), new UserActionForm(), request));
            assertEquals(StaticConfig.machineSerialNo, request.getAttribute("machineSerialNo"));
            assertEquals(null, request.getAttribute("listdata"));
        } finally {
            StaticConfig.isRegedit = true;
        }
    }
}
