/*
 * Takes vouchers through their actions on the FinanceFixture ledger: entry with lines held in the
 * session, refusal in a closed interval, the cashier's affirm step that opens an audit task,
 * posting into subject balances, and the forward and close screens at period end. It also checks
 * the provider and client debt summaries. The static helpers voucher, line and setInterval write
 * data directly through TestSupport and the DAO, and the report tests reuse line and voucher.
 * Tests that change interval flags set them back afterwards, mostly inside finally blocks, so that
 * other tests keep seeing the intervals open.
 */
package com.solravex.erp.finance.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.po.BaseAuditer;
import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.finance.action.closeOff.FinanceCloseAction;
import com.solravex.erp.finance.action.closeOff.FinanceCloseOffMainAction;
import com.solravex.erp.finance.action.closeOff.FinanceForwardAction;
import com.solravex.erp.finance.action.closeOff.FinanceVoucherPostAction;
import com.solravex.erp.finance.actionform.FinanceClientDebtActionForm;
import com.solravex.erp.finance.actionform.FinanceProviderDebtActionForm;
import com.solravex.erp.finance.actionform.FinanceVoucherActionForm;
import com.solravex.erp.finance.actionform.FinanceVoucherListActionForm;
import com.solravex.erp.finance.actionform.closeOff.FinanceCloseActionForm;
import com.solravex.erp.finance.actionform.closeOff.FinanceForwardActionForm;
import com.solravex.erp.finance.actionform.closeOff.FinanceVoucherPostActionForm;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.finance.po.FinanceVoucher;
import com.solravex.erp.finance.po.FinanceVoucherList;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.stock.po.StockPayment;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/** Vouchers from entry to posting, the cashier's signature, debts and the period-end screens. */
public class FinanceVoucherActionsTest {

    /**
     * Runs once for the class so every test works on the ledger FinanceFixture sets up.
     */
    @BeforeClass
    public static void start() throws Exception {
        FinanceFixture.ledger();
    }

    /** A voucher of the given flow state and signature dated 2031-01-10, with one debit and one credit line. */
    public static FinanceVoucher voucher(String id, String subjectDebit, String subjectCredit, String money, String flowState,
            String signature) throws Exception {
        // Callers choose the id, both subjects, the amount, the flow state and the signature.
        FinanceVoucher v = new FinanceVoucher();
        v.setVoucherId(id);
        v.setVoucherWord("W1");
        v.setWeaveDate(Timestamp.valueOf(FinanceFixture.YEAR + "-01-10 00:00:00"));
        v.setInputTime(new Timestamp(System.currentTimeMillis()));
        v.setInputMan(TestSupport.ADMIN_ID);
        v.setState("0");
        // Every voucher made here starts unposted and as an ordinary, non-forward voucher, with
        // equal debit and credit totals, so only flow state and signature tell them apart.
        v.setIsPost("0");
        v.setIsForwardVoucher("0");
        v.setFlowState(flowState);
        v.setIsSignature(signature);
        v.setDebitAll(new BigDecimal(money));
        v.setCreditAll(new BigDecimal(money));
        // The voucher and both lines go in one insert call: the debit line as serial 1 and the
        // credit line as serial 2, each for the same money.
        TestSupport.insert(v, line(id, 1, subjectDebit, money, null), line(id, 2, subjectCredit, null, money));
        return v;
    }

    /**
     * A null debit or credit stays null rather than zero, so each line carries one side only.
     * Every line is filed in interval 1 of the fixture year, whatever its voucher's date. Its
     * summary is "line" plus the serial number.
     */
    static FinanceVoucherList line(String voucherId, int serial, String subjectId, String debit, String credit) {
        FinanceVoucherList l = new FinanceVoucherList();
        l.setVoucherId(voucherId);
        l.setSerialNum(serial);
        l.setSubjectId(subjectId);
        l.setSummary("line" + serial);
        l.setDebitMoney(debit == null ? null : new BigDecimal(debit));
        l.setCreditMoney(credit == null ? null : new BigDecimal(credit));
        l.setFiscalYear(FinanceFixture.YEAR);
        l.setIntervalNum(1);
        return l;
    }

    /**
     * Loads the interval row whose key is "I", then the year, a dash and the month (e.g.
     * I<YEAR>-3), and sets its close, forward and current flags as "0"/"1" strings. All of this
     * happens inside the transaction begun and ended here.
     */
    static void setInterval(int month, String isClose, String isForward, String isCur) throws Exception {
        IPublicDAO dao = new DAOVisitorImpl();
        dao.beginTransaction();
        FinanceInterval i = (FinanceInterval) dao.findByKey(FinanceInterval.class, "I" + FinanceFixture.YEAR + "-" + month, false);
        i.setIsClose(isClose);
        i.setIsForward(isForward);
        i.setIsCur(isCur);
        dao.endTransaction(true);
    }

    @Test
    public void voucherIsEnteredWithItsLinesListedAndViewed() throws Exception {
        // The same session goes to every request, because the lines entered by detailPostAdd are
        // read back through it by detailList and postadd, and view fills it again.
        MockHttpSession session = (MockHttpSession) TestSupport.request().getSession();
        FinanceVoucherAction action = new FinanceVoucherAction();
        assertEquals("add", TestSupport.execute(action, new FinanceVoucherActionForm(), TestSupport.request(session, "act", "add")));
        // Both sides carry 80.125 so the entered lines balance.
        assertEquals("detailAddSuccess", TestSupport.execute(action, null, TestSupport.request(session, "act", "detailPostAdd",
                "subjectId", "S1001", "subjectName", "现金", "summary", "收款", "debitMoney", "80.125")));
        assertEquals("detailAddSuccess", TestSupport.execute(action, null, TestSupport.request(session, "act", "detailPostAdd",
                "subjectId", "S5101", "subjectName", "收入", "summary", "收款", "creditMoney", "80.125")));
        assertEquals("detailList", TestSupport.execute(action, null, TestSupport.request(session, "act", "detailList")));

        FinanceVoucherActionForm form = new FinanceVoucherActionForm();
        form.setWeaveDate(FinanceFixture.YEAR + "-01-15");
        form.setVoucherWord("W1");
        form.setAccNum("3");
        // With isSubmitAudit "false" the voucher is saved without going to audit, and the check
        // below expects flow state "0".
        form.setIsSubmitAudit("false");
        assertEquals("addSuccess", TestSupport.execute(action, form, TestSupport.request(session, "act", "postadd")));
        FinanceVoucher v = (FinanceVoucher) TestSupport.find("from FinanceVoucher as po where po.accNum=3").get(0);
        // 80.125 is stored as 80.12, so the third decimal is dropped without rounding the half up.
        assertEquals("80.12", v.getDebitAll().toString());
        assertEquals("0", v.getFlowState());
        assertEquals(2, TestSupport.find("from FinanceVoucherList as po where po.voucherId='" + v.getVoucherId() + "'").size());

        MockHttpServletRequest r = TestSupport.request(session, "act", "list", "pKey", "0");
        assertEquals("list", TestSupport.execute(action, form, r));
        // The flag is ORed over every row, so the check passes wherever in the list the new
        // voucher appears.
        boolean listed = false;
        for (Object o : (Collection<?>) r.getAttribute("listdata")) {
            listed |= v.getVoucherId().equals(((FinanceVoucherActionForm) o).getVoucherId());
        }
        assertTrue(listed);

        r = TestSupport.request(session, "act", "view", "primarykey", v.getVoucherId());
        assertEquals("view", TestSupport.execute(action, form, r));
        // The view resolves voucher word W1 to its display name.
        assertEquals("记", ((FinanceVoucherActionForm) r.getAttribute("viewdata")).getVoucherWordName());
        // The view also puts the voucher's lines into the session under finance_voucher_formList
        // in serial order, so index 1 is the credit line on S5101.
        List<?> lines = (List<?>) session.getAttribute("finance_voucher_formList");
        assertEquals("S5101", ((FinanceVoucherListActionForm) lines.get(1)).getSubjectId());
    }

    @Test
    public void voucherInAClosedPeriodIsRefused() throws Exception {
        // Interval 3 is marked closed so that a voucher dated in it must be refused.
        setInterval(3, "1", "0", "0");
        FinanceVoucherActionForm form = new FinanceVoucherActionForm();
        form.setWeaveDate(FinanceFixture.YEAR + "-03-05");
        form.setVoucherWord("W1");
        form.setIsSubmitAudit("false");
        MockHttpServletRequest r = TestSupport.request("act", "postadd");
        assertEquals("error", TestSupport.execute(new FinanceVoucherAction(), form, r));
        // The error is matched on a fragment of its message text.
        assertTrue(String.valueOf(r.getAttribute("error")).contains("已经结帐"));
        // The refusal must leave no voucher dated from the first day of the third month on.
        assertEquals(0, TestSupport.find("from FinanceVoucher as po where po.weaveDate>='" + FinanceFixture.YEAR + "-03-01'").size());
        // Reopens interval 3 for the other tests.
        setInterval(3, "0", "0", "0");
    }

    @Test
    public void cashierSignsAVoucherAndItGoesToTheAuditor() throws Exception {
        // The auditor row for financeVoucher, tied to the admin user, is what the affirm step
        // needs in order to raise an audit task.
        BaseAuditer a = new BaseAuditer();
        a.setAuditName("financeVoucher");
        a.setUserId(TestSupport.ADMIN_ID);
        a.setAuditRemark("凭证审核");
        TestSupport.insert(a);
        // VCASH waits for the cashier with flow state "7" and signature "1", and the cashier list
        // with pKey "1" shows it.
        voucher("VCASH", "S1001", "S4001", "10", "7", "1");
        MockHttpServletRequest r = TestSupport.request("act", "list", "pKey", "1");
        assertEquals("list", TestSupport.execute(new FinanceCashierAffirmAction(), null, r));
        assertEquals("VCASH", ((FinanceVoucherActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next()).getVoucherId());

        assertEquals("affirmSuccess", TestSupport.execute(new FinanceCashierAffirmAction(), null,
                TestSupport.request("act", "affirm", "voucherId", "VCASH")));
        FinanceVoucher v = (FinanceVoucher) TestSupport.find("from FinanceVoucher as po where po.voucherId='VCASH'").get(0);
        // Affirming moves the signature from "1" to "2" and the flow state from "7" to "1",
        // records the acting user as cashier, and opens one BaseTask whose auditId is the voucher
        // id.
        assertEquals("2", v.getIsSignature());
        assertEquals("1", v.getFlowState());
        assertEquals(TestSupport.ADMIN_ID, v.getCashier());
        assertEquals(1, TestSupport.find("from BaseTask as po where po.auditId='VCASH'").size());
    }

    @Test
    public void approvedVouchersArePostedToTheSubjectBalances() throws Exception {
        TestSupport.insert(FinanceFixture.subject("S1002", "1002", "银行存款", "1", "1", "0"),
                FinanceFixture.subject("S2121", "2121", "应付账款", "2", "0", "0"));
        // VPOST is approved (flow state "2"), unposted, and dated in interval 1.
        voucher("VPOST", "S1002", "S2121", "250", "2", "0");
        MockHttpServletRequest r = TestSupport.request("act", "main");
        assertEquals("main", TestSupport.execute(new FinanceVoucherPostAction(), new FinanceVoucherPostActionForm(), r));
        // The main act fills setForm with the current fiscal year, which is the fixture year.
        assertEquals(String.valueOf(FinanceFixture.YEAR), ((FinanceVoucherPostActionForm) r.getAttribute("setForm")).getCurFiscalYear());

        // The post request names the year and interval to post, here interval 1.
        FinanceVoucherPostActionForm form = new FinanceVoucherPostActionForm();
        form.setSelect("1");
        form.setCurFiscalYear(String.valueOf(FinanceFixture.YEAR));
        form.setCurInterval("1");
        r = TestSupport.request("act", "postadd");
        assertEquals("addSuccess", TestSupport.execute(new FinanceVoucherPostAction(), form, r));
        // successNum comes back as a string.
        assertEquals("1", r.getAttribute("successNum"));
        assertEquals("1", ((FinanceVoucher) TestSupport.find("from FinanceVoucher as po where po.voucherId='VPOST'").get(0)).getIsPost());
        // The 250 debit becomes the bank subject's debit balance, and the 250 credit becomes the
        // payable subject's credit balance, both at two decimals.
        FinanceSubjectBalance bank = (FinanceSubjectBalance) TestSupport.find("from FinanceSubjectBalance as po where po.subjectId='S1002'").get(0);
        assertEquals("250.00", bank.getNonceDebitBalance().toString());
        FinanceSubjectBalance payable = (FinanceSubjectBalance) TestSupport.find("from FinanceSubjectBalance as po where po.subjectId='S2121'").get(0);
        assertEquals("250.00", payable.getNonceCreditBalance().toString());
    }

    @Test
    public void periodEndScreensForwardAndClose() throws Exception {
        assertEquals("main", TestSupport.execute(new FinanceCloseOffMainAction(), null, TestSupport.request("act", "main")));

        MockHttpServletRequest r = TestSupport.request("act", "toForward");
        assertEquals("toForward", TestSupport.execute(new FinanceForwardAction(), new FinanceVoucherActionForm(), r));
        // The forward screen proposes interval 1.
        assertEquals("1", ((FinanceForwardActionForm) r.getAttribute("setForm")).getCurInterval());

        MockHttpServletResponse xml = new MockHttpServletResponse();
        r = TestSupport.request("act", "changeInterval", "curFiscalYear", String.valueOf(FinanceFixture.YEAR), "curInterval", "1");
        // changeInterval answers with a non-empty XML body of type text/xml and no forward.
        assertEquals(null, TestSupport.execute(new FinanceCloseAction(), new FinanceCloseActionForm(), r, xml));
        assertEquals("text/xml", xml.getContentType());
        assertTrue(xml.getContentAsString().length() > 0);

        r = TestSupport.request("act", "toClose");
        assertEquals("toClose", TestSupport.execute(new FinanceCloseAction(), new FinanceCloseActionForm(), r));
        // not forwarded yet, so the period cannot be closed
        assertEquals("0", ((FinanceCloseActionForm) r.getAttribute("setForm")).getCanClose());

        // Closing interval 12 is refused with an error message.
        r = TestSupport.request("act", "postClose", "curFiscalYear", String.valueOf(FinanceFixture.YEAR), "curInterval", "12");
        assertEquals("error", TestSupport.execute(new FinanceCloseAction(), new FinanceCloseActionForm(), r));
        assertTrue(String.valueOf(r.getAttribute("error")).contains("下一会计期间"));

        try {
            r = TestSupport.request("act", "postClose", "curFiscalYear", String.valueOf(FinanceFixture.YEAR), "curInterval", "1");
            // Closing interval 1 returns to the toClose screen with saveSuccess "true", and
            // setForm now shows interval 2 as current.
            assertEquals("toClose", TestSupport.execute(new FinanceCloseAction(), new FinanceCloseActionForm(), r));
            assertEquals("true", r.getAttribute("saveSuccess"));
            assertEquals("2", ((FinanceCloseActionForm) r.getAttribute("setForm")).getCurInterval());
            // Interval 1 itself is flagged closed.
            assertEquals("1", ((FinanceInterval) TestSupport.find("from FinanceInterval as po where po.intervalId='I" + FinanceFixture.YEAR + "-1'").get(0)).getIsClose());
        } finally {
            // Whatever the asserts did, interval 1 becomes open and current again and interval 2
            // is cleared.
            setInterval(1, "0", "0", "1");
            setInterval(2, "0", "0", "0");
        }
    }

    @Test
    public void forwardClearsAnExpenseSubjectByItsBalance() throws Exception {
        // An interval-5 balance row for expense subject S5502: a 100 debit less a 30 credit leaves
        // a debit balance of 70.
        FinanceSubjectBalance b = new FinanceSubjectBalance();
        b.setSubjectId("S5502");
        b.setFiscalYear(FinanceFixture.YEAR);
        b.setIntervalNum(5);
        b.setInitDebitBalance(BigDecimal.ZERO);
        b.setInitCreditBalance(BigDecimal.ZERO);
        b.setNonceDebitHappen(new BigDecimal("100"));
        b.setNonceCreditHappen(new BigDecimal("30"));
        b.setYearDebitHappen(new BigDecimal("100"));
        b.setYearCreditHappen(new BigDecimal("30"));
        b.setNonceDebitBalance(new BigDecimal("70"));
        b.setNonceCreditBalance(BigDecimal.ZERO);
        TestSupport.insert(FinanceFixture.subject("S5502", "5502", "管理费用", "5", "1", "0"), b);
        // Interval 4 is marked closed for the add request and reopened in finally.
        setInterval(4, "1", "0", "0");
        try {
            MockHttpServletRequest r = TestSupport.request("act", "add", "fiscalYear", String.valueOf(FinanceFixture.YEAR), "interval", "5");
            assertEquals("add", TestSupport.execute(new FinanceForwardAction(), new FinanceVoucherActionForm(), r));
            // The add act leaves the proposed forward lines in the session under
            // finance_forward_formList, with the expense line first.
            List<?> lines = (List<?>) r.getSession().getAttribute("finance_forward_formList");
            // the expense is credited by its balance (100 debit less 30 credit), the profit subject debited
            assertEquals("70.00", ((FinanceVoucherListActionForm) lines.get(0)).getCreditMoney());
            assertEquals("70.00", ((FinanceVoucherListActionForm) lines.get(1)).getDebitMoney());
        } finally {
            setInterval(4, "0", "0", "0");
        }
    }

    @Test
    public void providerDebtsAreSummedPerProvider() throws Exception {
        BaseProvider p = new BaseProvider();
        p.setFullName("供应商甲");
        p.setState("0");
        TestSupport.insert(p);
        // Two payments of 100 and 50, each still owing 20, sum to 150 in all and 40 unpaid.
        for (String pay : new String[] {"100", "50"}) {
            StockPayment s = new StockPayment();
            s.setProviderId(p.getProviderId());
            s.setAllPay(new BigDecimal(pay));
            s.setNeedPay(new BigDecimal("20"));
            s.setState("0");
            TestSupport.insert(s);
        }
        // a search with the name left empty lists every provider
        for (MockHttpServletRequest r : new MockHttpServletRequest[] {TestSupport.request("act", "list"),
                TestSupport.request("act", "postfind")}) {
            assertEquals("list", TestSupport.execute(new FinanceProviderDebtAction(), new FinanceProviderDebtActionForm(), r));
            FinanceProviderDebtActionForm row = (FinanceProviderDebtActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next();
            assertEquals("供应商甲", row.getProviderName());
            // compareTo ignores scale, so 150 and 150.00 both pass.
            assertEquals(0, new BigDecimal(row.getAllMoney()).compareTo(new BigDecimal("150")));
            assertEquals(0, new BigDecimal(row.getBalanceMoney()).compareTo(new BigDecimal("40")));
        }
    }

    @Test
    public void clientDebtsAreSummedPerClientLessWhatWasReceived() throws Exception {
        CrmClientInfo c = new CrmClientInfo();
        c.setFullName("ClientA");
        c.setState("0");
        TestSupport.insert(c);
        // One bill of 100 is fully received and one of 50 has nothing received, with a null amount
        // and isPayed "0". That gives 150 billed and 150 - 100 = 50 outstanding.
        for (String[] pay : new String[][] {{"100", "100"}, {"50", null}}) {
            SellReceiveMoney s = new SellReceiveMoney();
            s.setClientId(c.getClientId());
            s.setAllPay(new BigDecimal(pay[0]));
            s.setRealReceivedMoney(pay[1] == null ? null : new BigDecimal(pay[1]));
            s.setIsPayed(pay[1] == null ? "0" : "1");
            s.setFormType("0");
            s.setState("0");
            TestSupport.insert(s);
        }
        // The same totals must come from the plain list, a search by the client's name, and a
        // search with no name.
        for (MockHttpServletRequest r : new MockHttpServletRequest[] {TestSupport.request("act", "list"),
                TestSupport.request("act", "postfind", "clientName", "ClientA"), TestSupport.request("act", "postfind")}) {
            assertEquals("list", TestSupport.execute(new FinanceClientDebtAction(), new FinanceClientDebtActionForm(), r));
            FinanceClientDebtActionForm row = (FinanceClientDebtActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next();
            assertEquals("ClientA", row.getClientName());
            assertEquals(0, new BigDecimal(row.getAllMoney()).compareTo(new BigDecimal("150")));
            assertEquals(0, new BigDecimal(row.getBalanceMoney()).compareTo(new BigDecimal("50")));
        }
    }

    @Test
    public void clientDebtScreenOpens() throws Exception {
        // The main and find acts only open screens, so only their forward names are checked.
        assertEquals("main", TestSupport.execute(new FinanceClientDebtAction(), new FinanceClientDebtActionForm(), TestSupport.request("act", "main")));
        assertEquals("find", TestSupport.execute(new FinanceClientDebtAction(), new FinanceClientDebtActionForm(), TestSupport.request("act", "find")));
    }
}
