/*
 * These tests drive the SMS actions through TestSupport with mock requests, and use a loopback
 * HttpServer as the SMS gateway. start boots TestSupport, binds the server to a free port and
 * points smsGatewayUrl at it; stop shuts the server down. The gateway records each send request in
 * the shared list sent, answers balance as 100 minus the number sent, and returns the static inbox
 * XML for receive. Because this state is static and shared by every test, the send tests clear
 * sent first and the balance test computes its expected value from sent.size().
 */
package com.solravex.erp.sms.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.sms.actionform.SmsAddressBookActionForm;
import com.solravex.erp.sms.actionform.SmsAddressBookTypeActionForm;
import com.solravex.erp.sms.actionform.SmsConfigActionForm;
import com.solravex.erp.sms.actionform.SmsReceiveActionForm;
import com.solravex.erp.sms.actionform.SmsSendActionForm;
import com.solravex.erp.sms.po.SmsAddressBook;
import com.solravex.erp.sms.po.SmsAddressBookType;
import com.solravex.erp.sms.po.SmsConfig;
import com.solravex.erp.sms.po.SmsReceive;
import com.solravex.erp.sms.po.SmsSend;
import com.solravex.erp.util.sms.SmsSchedThread;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.test.TestSupport;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tree;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Address book and its types, settings, inbox, outbox, sending, balance and the receiving thread. */
public class SmsActionsTest {

	/** What the SMS gateway (a loopback HttpServer) was asked to send: "phone|content". */
	private static final List<String> sent = new ArrayList<String>();
	/**
	 * XML fragment served inside root for receive requests; the scheduler test fills it and then
	 * resets it to empty so later receive calls get an empty root.
	 */
	private static String inbox = "";
	private static HttpServer gateway;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		// Port 0 makes the system pick a free port, and backlog 0 asks for the system default;
		// binding to loopback keeps the gateway local to the test.
		gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// One context at the root handles every path, so the handler branches on how the path ends
		// and any prefix before send, balance or receive still matches.
		gateway.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			// Default answer for send and for any unrecognised path.
			String xml = "<root/>";
			if (path.endsWith("/send")) {
				String q = ex.getRequestURI().getRawQuery();
				// The pattern needs phone first, content second and at least one more parameter
				// after content; phone=13800000001&content=hi&x=1 becomes 13800000001|hi, then
				// URL-decoded. A query of any other shape passes through replaceAll unchanged and
				// is recorded whole.
				sent.add(URLDecoder.decode(q.replaceAll("^phone=([^&]*)&content=([^&]*)&.*$", "$1|$2"), "UTF-8"));
			} else if (path.endsWith("/balance")) {
				// After two recorded sends this answers 98.
				xml = "<root><response><sms>" + (100 - sent.size()) + "</sms></response></root>";
			} else if (path.endsWith("/receive")) {
				xml = "<root>" + inbox + "</root>";
			}
			byte[] body = xml.getBytes("UTF-8");
			// The length is the byte count of the UTF-8 body, not the character count, so
			// multibyte text is framed correctly.
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			// Closing the body stream completes the exchange.
			out.close();
		});
		gateway.start();
		// The port is read back after binding because 0 was requested; the URL ends with a slash.
		StaticConfig.applicationConfig.put("smsGatewayUrl", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/");
	}

	@AfterClass
	public static void stop() {
		// A delay of 0 stops the server without waiting for open exchanges.
		gateway.stop(0);
	}

	private static List<?> list(MockHttpServletRequest request) {
		// Copies the collection the action stored under listdata so tests can index and stream it.
		return new ArrayList<Object>((Collection<?>) request.getAttribute("listdata"));
	}

	@Test
	public void addressBookTypesFormATreeAndAreFlaggedOnDelete() throws Exception {
		SmsAddressBookTypeActionForm form = new SmsAddressBookTypeActionForm();
		form.setParentId("0");
		form.setTypeName("sms-t1");
		form.setTypePriority("2");
		// The act parameter picks the operation; postadd saves the form and returns addSuccess.
		assertEquals("addSuccess", TestSupport.execute(new SmsAddressBookTypeAction(), form, TestSupport.request("act", "postadd")));
		SmsAddressBookType po = (SmsAddressBookType) TestSupport.find("from SmsAddressBookType as po where po.typeName='sms-t1'").get(0);
		// State 0 marks a live row; after del the same row is expected to read 1.
		assertEquals("0", po.getState());

		// pKey 0 is the parent id given to the new type, so it should appear in this list.
		MockHttpServletRequest request = TestSupport.request("act", "list", "pKey", "0");
		assertEquals("list", TestSupport.execute(new SmsAddressBookTypeAction(), new SmsAddressBookTypeActionForm(), request));
		assertTrue(list(request).stream().anyMatch(f -> "sms-t1".equals(((SmsAddressBookTypeActionForm) f).getTypeName())));

		request = TestSupport.request("act", "tree");
		assertEquals("tree", TestSupport.execute(new SmsAddressBookTypeAction(), new SmsAddressBookTypeActionForm(), request));
		Tree tree = (Tree) request.getAttribute("treedata");
		// The tree's child nodes carry type ids as their data.
		assertTrue(tree.getSonNodes().stream().anyMatch(t -> po.getTypeId().equals(t.getData())));

		form.setTypeId(po.getTypeId());
		form.setTypeName("sms-t1b");
		assertEquals("view", TestSupport.execute(new SmsAddressBookTypeAction(), form,
				TestSupport.request("act", "postupdate", "primarykey", po.getTypeId())));
		assertEquals("list", TestSupport.execute(new SmsAddressBookTypeAction(), new SmsAddressBookTypeActionForm(),
				TestSupport.request("act", "del", "primarykey", po.getTypeId())));
		// Delete keeps the row, so this lookup still finds it, now carrying the updated name and
		// state 1.
		SmsAddressBookType after = (SmsAddressBookType) TestSupport.find("from SmsAddressBookType as po where po.typeId='" + po.getTypeId() + "'").get(0);
		assertEquals("sms-t1b", after.getTypeName());
		assertEquals("1", after.getState());
	}

	@Test
	public void addressBookEntriesAreListedByTypeFoundForSmsAndFlaggedOnDelete() throws Exception {
		SmsAddressBookActionForm form = new SmsAddressBookActionForm();
		form.setName("sms-a1");
		form.setMovePhone("13900000001");
		form.setTypeId("T-A");
		assertEquals("addSuccess", TestSupport.execute(new SmsAddressBookAction(), form, TestSupport.request("act", "postadd")));
		SmsAddressBook po = (SmsAddressBook) TestSupport.find("from SmsAddressBook as po where po.name='sms-a1'").get(0);
		// The entry's inputPerson is expected to equal TestSupport.ADMIN_ID.
		assertEquals(TestSupport.ADMIN_ID, po.getInputPerson());

		MockHttpServletRequest request = TestSupport.request("act", "list", "pKey", "T-A");
		assertEquals("list", TestSupport.execute(new SmsAddressBookAction(), new SmsAddressBookActionForm(), request));
		// Exactly one entry is expected under T-A, so no other test may add to that type.
		assertEquals(1, list(request).size());

		// sms-a is only a prefix of sms-a1, so this checks that the search matches partial names.
		request = TestSupport.request("act", "postfindSms", "name", "sms-a");
		assertEquals("addressBookList", TestSupport.execute(new SmsAddressBookAction(), new SmsAddressBookActionForm(), request));
		assertEquals("13900000001", ((SmsAddressBookActionForm) list(request).get(0)).getMovePhone());

		assertEquals("list", TestSupport.execute(new SmsAddressBookAction(), new SmsAddressBookActionForm(),
				TestSupport.request("act", "del", "primarykey", po.getId(), "pKey", "T-A")));
		request = TestSupport.request("act", "list", "pKey", "T-A");
		TestSupport.execute(new SmsAddressBookAction(), new SmsAddressBookActionForm(), request);
		// The deleted entry no longer appears in its type's list.
		assertEquals(0, list(request).size());
	}

	@Test
	public void configsAreAddedChangedAndFlaggedOnDelete() throws Exception {
		SmsConfigActionForm form = new SmsConfigActionForm();
		form.setName("sms-c1");
		form.setKeyName("orderSend");
		form.setTemplate("#no# sent");
		form.setIsOpen("1");
		assertEquals("addSuccess", TestSupport.execute(new SmsConfigAction(), form, TestSupport.request("act", "postadd")));
		SmsConfig po = (SmsConfig) TestSupport.find("from SmsConfig as po where po.name='sms-c1'").get(0);

		form.setConfigId(po.getConfigId());
		form.setIsOpen("0");
		MockHttpServletRequest request = TestSupport.request("act", "postupdate", "primarykey", po.getConfigId());
		assertEquals("view", TestSupport.execute(new SmsConfigAction(), form, request));
		// viewdata holds the form after the update, showing isOpen now 0.
		assertEquals("0", ((SmsConfigActionForm) request.getAttribute("viewdata")).getIsOpen());

		assertEquals("list", TestSupport.execute(new SmsConfigAction(), new SmsConfigActionForm(),
				TestSupport.request("act", "del", "primarykey", po.getConfigId())));
		assertEquals("1", ((SmsConfig) TestSupport.find("from SmsConfig as po where po.configId='" + po.getConfigId() + "'").get(0)).getState());
	}

	@Test
	public void inboxAndOutboxListAndShowTheirMessages() throws Exception {
		SmsReceive in = new SmsReceive();
		in.setReceiveId("sms-in1");
		in.setMobilePhone("13900000009");
		in.setMsg("hello");
		in.setReceiveTime(new Date());
		SmsSend out = new SmsSend();
		out.setSendId("sms-out1");
		out.setMobilePhone("13900000008");
		out.setMsg("bye");
		out.setSendTime(new Date());
		// Rows are inserted directly, bypassing the actions, so only listing and viewing are
		// exercised.
		TestSupport.insert(in, out);

		MockHttpServletRequest request = TestSupport.request("act", "list");
		assertEquals("list", TestSupport.execute(new SmsInboxAction(), new SmsReceiveActionForm(), request));
		assertTrue(list(request).stream().anyMatch(f -> "sms-in1".equals(((SmsReceiveActionForm) f).getReceiveId())));
		request = TestSupport.request("act", "view", "primarykey", "sms-out1");
		assertEquals("view", TestSupport.execute(new SmsOutboxAction(), new SmsSendActionForm(), request));
		assertEquals("bye", ((SmsSendActionForm) request.getAttribute("viewdata")).getMsg());
	}

	@Test
	public void sendStoresAndSendsToEveryRecipientWithAnElevenDigitPhone() throws Exception {
		EmployeeBaseInfo e1 = new EmployeeBaseInfo();
		e1.setEmployeeId("smsE1");
		e1.setEmployeeName("smsE1");
		e1.setMobilePhone("13800000001");
		e1.setState("0");
		EmployeeBaseInfo e2 = new EmployeeBaseInfo();
		e2.setEmployeeId("smsE2");
		e2.setEmployeeName("smsE2");
		e2.setMobilePhone("12345");
		e2.setState("0");
		SmsAddressBook book = new SmsAddressBook();
		book.setId("smsB1");
		book.setName("smsB1");
		book.setMovePhone("13800000002");
		book.setState("0");
		TestSupport.insert(e1, e2, book);
		sent.clear();

		MockHttpServletResponse response = new MockHttpServletResponse();
		// Recipients are id#kind pairs joined by hyphens; the action writes to the response and
		// returns null rather than a forward name.
		assertNull(TestSupport.execute(new SmsSendAction(), null, TestSupport.request("act", "submitSend",
				"clients", "smsE1#employee-smsB1#addressBook-smsE2#employee", "content", "hi"), response));
		// Three recipients yield two messages because smsE2's phone 12345 has fewer than eleven
		// digits; stored rows and gateway calls follow the order in clients.
		assertEquals("2", response.getContentAsString());
		assertEquals(2, TestSupport.find("from SmsSend as po where po.msg='hi'").size());
		assertEquals("[13800000001|hi, 13800000002|hi]", sent.toString());

		response = new MockHttpServletResponse();
		// With no clients or content the response body is error.
		TestSupport.execute(new SmsSendAction(), null, TestSupport.request("act", "submitSend"), response);
		assertEquals("error", response.getContentAsString());

		MockHttpServletRequest request = TestSupport.request("act", "getAddressBook");
		assertEquals("addressBookList", TestSupport.execute(new SmsSendAction(), null, request));
		// getAddressBook lists address book entries, including the one inserted above.
		assertTrue(list(request).stream().anyMatch(f -> "smsB1".equals(((SmsAddressBookActionForm) f).getId())));
	}

	/** The outbox keeps the employee a message went to; without a usable phone nothing goes to the gateway. */
	@Test
	public void sendKeepsTheEmployeeAndSendsNothingWithoutAPhone() throws Exception {
		EmployeeBaseInfo e3 = new EmployeeBaseInfo();
		e3.setEmployeeId("smsE3");
		e3.setEmployeeName("smsE3");
		e3.setMobilePhone("13800000003");
		e3.setState("0");
		EmployeeBaseInfo e4 = new EmployeeBaseInfo();
		e4.setEmployeeId("smsE4");
		e4.setEmployeeName("smsE4");
		e4.setState("0");
		TestSupport.insert(e3, e4);
		sent.clear();
		TestSupport.execute(new SmsSendAction(), null, TestSupport.request("act", "submitSend",
				"clients", "smsE4#employee", "content", "sms-none"), new MockHttpServletResponse());
		// smsE4 has no phone, so the gateway receives nothing.
		assertEquals("[]", sent.toString());

		TestSupport.execute(new SmsSendAction(), null, TestSupport.request("act", "submitSend",
				"clients", "smsE3#employee", "content", "sms-id"), new MockHttpServletResponse());
		// The stored message's id holds the recipient employee id.
		assertEquals("smsE3", ((SmsSend) TestSupport.find("from SmsSend as po where po.msg='sms-id'").get(0)).getId());
	}

	@Test
	public void balanceIsTheGatewaysAnswerAndMissingWhenItIsDown() throws Exception {
		MockHttpServletRequest request = TestSupport.request("act", "main");
		assertEquals("main", TestSupport.execute(new SmsBalanceAction(), null, request));
		// Expected value is computed from sent because earlier tests may already have sent
		// messages.
		assertEquals(String.valueOf(100 - sent.size()), request.getAttribute("balance"));

		// Loopback port 1 is expected to refuse connections; put returns the old URL so the
		// finally block can restore it for later tests.
		Object url = StaticConfig.applicationConfig.put("smsGatewayUrl", "http://127.0.0.1:1/");
		try {
			request = TestSupport.request("act", "main");
			assertEquals("main", TestSupport.execute(new SmsBalanceAction(), null, request));
			// When the gateway cannot be reached, no balance attribute is set, yet the page still
			// forwards to main.
			assertNull(request.getAttribute("balance"));
		} finally {
			StaticConfig.applicationConfig.put("smsGatewayUrl", url);
		}
	}

	@Test
	public void schedThreadStoresEveryReceivedMessage() throws Exception {
		// Two messages; the second has an unparseable sendTime.
		inbox = "<sms><phone>13700000001</phone><content>sms-r1</content><sendTime>2024-05-06 07:08:09</sendTime></sms>"
				+ "<sms><phone>13700000002</phone><content>sms-r2</content><sendTime>bad</sendTime></sms>";
		// An anonymous subclass calls executeWork once from its initializer, so one pass runs on
		// the test thread and no loop is started.
		new SmsSchedThread() {
			{
				executeWork();
			}
		};
		// Reset so later receive calls return an empty root.
		inbox = "";
		// Ordering by msg makes sms-r1 the first row.
		List<?> rows = TestSupport.find("from SmsReceive as po where po.msg like 'sms-r%' order by po.msg");
		assertEquals(2, rows.size());
		SmsReceive r1 = (SmsReceive) rows.get(0);
		assertEquals("13700000001", r1.getMobilePhone());
		assertEquals("2024-05-06 07:08:09", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(r1.getReceiveTime()));
		// The message with the bad time is still stored, with a null receive time.
		assertNull(((SmsReceive) rows.get(1)).getReceiveTime());
	}

}
