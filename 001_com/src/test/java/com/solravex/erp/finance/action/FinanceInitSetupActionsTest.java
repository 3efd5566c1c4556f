/*
 * Drives the ledger set-up actions through TestSupport.execute on the shared FinanceFixture
 * ledger, checking forward names, request attributes and stored rows. Intervals of a new year are
 * made, listed, edited and deleted, while the fixture's year refuses deletion. Subjects are added
 * under a parent and removed. An opening balance is entered and then copied into the subject
 * balances when the ledger starts. Voucher words and summaries are added, changed, listed and
 * retired. All tests share one database, so the counts below assume only the fixture's rows plus
 * those each test adds.
 */
package com.solravex.erp.finance.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.finance.action.initSetup.FinanceInitSetupAction;
import com.solravex.erp.finance.action.initSetup.FinanceIntervalAction;
import com.solravex.erp.finance.action.initSetup.FinanceStartBalanceAction;
import com.solravex.erp.finance.action.initSetup.FinanceSubjectAction;
import com.solravex.erp.finance.action.initSetup.FinanceSummaryAction;
import com.solravex.erp.finance.action.initSetup.FinanceVoucherWordAction;
import com.solravex.erp.finance.action.initSetup.SelectFinanceSubjectAction;
import com.solravex.erp.finance.action.initSetup.SelectFinanceSummaryAction;
import com.solravex.erp.finance.actionform.initSetup.FinanceIntervalActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceIntervalSetStartActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceStartBalanceActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceSubjectActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceSummaryActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceVoucherWordActionForm;
import com.solravex.erp.finance.po.FinanceStartBalance;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.finance.po.FinanceSummary;
import com.solravex.erp.finance.po.FinanceVoucherWord;
import com.solravex.test.TestSupport;
import com.solravex.util.Tree;

import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** The set-up screens of the ledger: intervals, subjects, opening balances, voucher words, summaries. */
public class FinanceInitSetupActionsTest {

    @BeforeClass
    public static void start() throws Exception {
        // The ledger is built only on the first call across all finance test classes.
        FinanceFixture.ledger();
    }

    /**
     * Encodes s as GBK and reads the bytes back as ISO-8859-1, giving one char per GBK byte, the
     * form a GBK request parameter takes when it is decoded as Latin-1.
     */
    static String gbk(String s) throws Exception {
        return new String(s.getBytes("GBK"), "ISO8859_1");
    }

    @Test
    public void initSetupMainOpens() throws Exception {
        // The main page takes no form, so null is passed.
        assertEquals("main", TestSupport.execute(new FinanceInitSetupAction(), null, TestSupport.request("act", "main")));
    }

    @Test
    public void intervalYearIsMadeListedAndDeleted() throws Exception {
        // A year other than the fixture's, so making and deleting it leaves the started ledger
        // alone.
        MockHttpServletRequest r = TestSupport.request("act", "postadd", "fiscalYear", "2040");
        assertEquals("addSuccess", TestSupport.execute(new FinanceIntervalAction(), new FinanceIntervalActionForm(), r));
        // isCreated echoes the year that was made.
        assertEquals("2040", r.getAttribute("isCreated"));
        // postadd makes one interval per month, 12 in all.
        assertEquals(12, TestSupport.find("from FinanceInterval as po where po.fiscalYear=2040").size());

        r = TestSupport.request("act", "list", "fiscalYear", "2040");
        assertEquals("list", TestSupport.execute(new FinanceIntervalAction(), new FinanceIntervalActionForm(), r));
        Collection<?> list = (Collection<?>) r.getAttribute("listdata");
        assertEquals(12, list.size());
        FinanceIntervalActionForm first = (FinanceIntervalActionForm) list.iterator().next();
        // The list comes back in month order, so the first entry is month 1.
        assertEquals("2040-01-01", first.getStartTime());

        // Only the id and the new end time are set; the view then shows the stored result.
        FinanceIntervalActionForm form = new FinanceIntervalActionForm();
        form.setIntervalId(first.getIntervalId());
        form.setEndTime("2040-01-30");
        r = TestSupport.request("act", "postupdate", "primarykey", first.getIntervalId());
        assertEquals("view", TestSupport.execute(new FinanceIntervalAction(), form, r));
        assertEquals("2040-01-30", ((FinanceIntervalActionForm) r.getAttribute("viewdata")).getEndTime());

        r = TestSupport.request("act", "delInterval", "fiscalYear", "2040");
        assertEquals("delSuccess", TestSupport.execute(new FinanceIntervalAction(), new FinanceIntervalActionForm(), r));
        // delInterval removes all of the year's intervals, not just one.
        assertEquals(0, TestSupport.find("from FinanceInterval as po where po.fiscalYear=2040").size());
    }

    @Test
    public void startedYearCannotBeDeletedAndStartIntervalIsShown() throws Exception {
        MockHttpServletRequest r = TestSupport.request("act", "delInterval", "fiscalYear", String.valueOf(FinanceFixture.YEAR));
        // For the fixture's year, delete answers error and all twelve intervals remain.
        assertEquals("error", TestSupport.execute(new FinanceIntervalAction(), new FinanceIntervalActionForm(), r));
        assertEquals(12, TestSupport.find("from FinanceInterval as po where po.intervalId like 'I" + FinanceFixture.YEAR + "-%'").size());

        // postSetStart with the current year and interval returns the form for the set-start page.
        r = TestSupport.request("act", "postSetStart", "curFiscalYear", String.valueOf(FinanceFixture.YEAR), "curInterval", "1");
        assertEquals("toSetStart", TestSupport.execute(new FinanceIntervalAction(), new FinanceIntervalActionForm(), r));
        FinanceIntervalSetStartActionForm set = (FinanceIntervalSetStartActionForm) r.getAttribute("setForm");
        assertEquals(String.valueOf(FinanceFixture.YEAR), set.getCurFiscalYear());
        assertEquals("1", set.getCurInterval());
        // canReset is false for the fixture's ledger, whose startFinance config is 1.
        assertEquals(false, set.isCanReset());
    }

    @Test
    public void subjectTreeAddAndDelete() throws Exception {
        FinanceSubjectActionForm form = new FinanceSubjectActionForm();
        form.setSubNum("100101");
        form.setSubName("人民币");
        form.setSubSort("1");
        // S1001 is the fixture's cash subject; adding a child under it sets its hadListSub to 1.
        form.setParentSub("S1001");
        form.setDirection("1");
        MockHttpServletRequest r = TestSupport.request("act", "postadd");
        assertEquals("addSuccess", TestSupport.execute(new FinanceSubjectAction(), form, r));
        FinanceSubject child = (FinanceSubject) TestSupport.find("from FinanceSubject as po where po.subNum='100101'").get(0);
        assertEquals("1", ((FinanceSubject) TestSupport.find("from FinanceSubject as po where po.subjectId='S1001'").get(0)).getHadListSub());

        r = TestSupport.request("act", "list", "subSort", "1");
        assertEquals("list", TestSupport.execute(new FinanceSubjectAction(), new FinanceSubjectActionForm(), r));
        // treedata is rooted at the sort's name, with the subjects nested below it by parent.
        Tree root = (Tree) r.getAttribute("treedata");
        assertEquals("资产类", root.getName());
        // Assumes S1001 comes first among the sort-1 subjects, with the new child as its first
        // son.
        Tree cash = root.getSonNodes().get(0);
        assertEquals("S1001", cash.getData());
        assertEquals(child.getSubjectId(), cash.getSonNodes().get(0).getData());

        r = TestSupport.request("act", "list", "subSort", "1");
        // The picker action builds the same kind of tree for selection.
        assertEquals("list", TestSupport.execute(new SelectFinanceSubjectAction(), new FinanceSubjectActionForm(), r));
        assertNotNull(r.getAttribute("treedata"));

        r = TestSupport.request("act", "delSubject", "primarykey", child.getSubjectId());
        assertEquals("delSuccess", TestSupport.execute(new FinanceSubjectAction(), new FinanceSubjectActionForm(), r));
        // Deleting a subject keeps its row with state 1, and the parent's hadListSub drops back to
        // 0 since it has no other child.
        assertEquals("1", ((FinanceSubject) TestSupport.find("from FinanceSubject as po where po.subNum='100101'").get(0)).getState());
        assertEquals("0", ((FinanceSubject) TestSupport.find("from FinanceSubject as po where po.subjectId='S1001'").get(0)).getHadListSub());
    }

    @Test
    public void openingBalanceIsEnteredAndCarriedIntoTheLedgerOnStart() throws Exception {
        // A debit subject of this test's own, direction 1, so the balance rows found below belong
        // only here.
        TestSupport.insert(FinanceFixture.subject("S1131", "1131", "应收账款", "1", "1", "0"));
        FinanceStartBalanceActionForm form = new FinanceStartBalanceActionForm();
        form.setSubjectId("S1131");
        form.setFiscalYear(String.valueOf(FinanceFixture.YEAR));
        form.setIntervalNum("1");
        form.setInitDebitBalance("100");
        form.setNonceDebitHappen("30");
        // The credit amount has three places, so the stored balance has to be rounded to two.
        form.setNonceCreditHappen("10.005");
        MockHttpServletRequest r = TestSupport.request("act", "postupdate");
        assertEquals("view", TestSupport.execute(new FinanceStartBalanceAction(), form, r));
        FinanceStartBalance b = (FinanceStartBalance) TestSupport.find("from FinanceStartBalance as po where po.subjectId='S1131'").get(0);
        // debit subject: init debit + debit happened - credit happened, half-down to two places
        assertEquals("120.00", b.getNonceDebitBalance().toString());
        // The debit subject keeps its balance on the debit side, so the credit balance is zero.
        assertEquals(0, b.getNonceCreditBalance().signum());

        r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new FinanceStartBalanceAction(), new FinanceStartBalanceActionForm(), r));
        // started reports the ledger as started.
        assertEquals("true", r.getAttribute("started"));
        boolean shown = false;
        for (Object o : (List<?>) r.getAttribute("listdata")) {
            FinanceStartBalanceActionForm f = (FinanceStartBalanceActionForm) o;
            // Input amounts are listed with two places.
            shown |= "S1131".equals(f.getSubjectId()) && "100.00".equals(f.getInitDebitBalance());
        }
        assertTrue(shown);

        // postSetStart carries the opening balances into FinanceSubjectBalance.
        r = TestSupport.request("act", "postSetStart");
        assertEquals("startFinance", TestSupport.execute(new FinanceStartBalanceAction(), new FinanceStartBalanceActionForm(), r));
        assertEquals("true", r.getAttribute("saveSuccess"));
        FinanceSubjectBalance sb = (FinanceSubjectBalance) TestSupport.find("from FinanceSubjectBalance as po where po.subjectId='S1131'").get(0);
        // The subject balance holds the same 120.00 computed when the balance was entered.
        assertEquals("120.00", sb.getNonceDebitBalance().toString());
    }

    @Test
    public void voucherWordsAreAddedChangedListedAndRetired() throws Exception {
        FinanceVoucherWordActionForm form = new FinanceVoucherWordActionForm();
        form.setWordName("收");
        form.setColor("red");
        // Property 2, unlike W1's property 1.
        form.setProperty("2");
        assertEquals("addSuccess", TestSupport.execute(new FinanceVoucherWordAction(), form, TestSupport.request("act", "postadd")));
        FinanceVoucherWord w = (FinanceVoucherWord) TestSupport.find("from FinanceVoucherWord as po where po.wordName='收'").get(0);
        assertEquals("0", w.getState());

        // The update reuses the add form, now carrying the stored id.
        form.setWordId(w.getWordId());
        form.setColor("blue");
        MockHttpServletRequest r = TestSupport.request("act", "postupdate", "primarykey", w.getWordId());
        assertEquals("view", TestSupport.execute(new FinanceVoucherWordAction(), form, r));
        assertEquals("blue", ((FinanceVoucherWordActionForm) r.getAttribute("viewdata")).getColor());

        r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new FinanceVoucherWordAction(), new FinanceVoucherWordActionForm(), r));
        // Two words: the fixture's W1 and this one.
        assertEquals(2, ((Collection<?>) r.getAttribute("listdata")).size());

        r = TestSupport.request("act", "del", "primarykey", w.getWordId());
        // del returns to the list, which then leaves out the retired word.
        assertEquals("list", TestSupport.execute(new FinanceVoucherWordAction(), new FinanceVoucherWordActionForm(), r));
        assertEquals(1, ((Collection<?>) r.getAttribute("listdata")).size());
    }

    @Test
    public void summariesAreAddedListedPickedAndRetired() throws Exception {
        FinanceSummaryActionForm form = new FinanceSummaryActionForm();
        form.setSummary("提现");
        // A summary has only its text, so the new row is found by that text.
        assertEquals("addSuccess", TestSupport.execute(new FinanceSummaryAction(), form, TestSupport.request("act", "postadd")));
        FinanceSummary s = (FinanceSummary) TestSupport.find("from FinanceSummary as po where po.summary='提现'").get(0);

        MockHttpServletRequest r = TestSupport.request("act", "update", "primarykey", s.getSummaryId());
        // update loads the stored summary into updatedata for editing.
        assertEquals("update", TestSupport.execute(new FinanceSummaryAction(), new FinanceSummaryActionForm(), r));
        assertEquals("提现", ((FinanceSummaryActionForm) r.getAttribute("updatedata")).getSummary());

        r = TestSupport.request("act", "main", "nameInput", "summary");
        // The selection page echoes nameInput back.
        assertEquals("main", TestSupport.execute(new SelectFinanceSummaryAction(), new FinanceSummaryActionForm(), r));
        assertEquals("summary", r.getAttribute("nameInput"));
        r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new SelectFinanceSummaryAction(), new FinanceSummaryActionForm(), r));
        // Only this summary exists, assuming no other test adds one.
        assertEquals(1, ((Collection<?>) r.getAttribute("listdata")).size());

        r = TestSupport.request("act", "del", "primarykey", s.getSummaryId());
        assertEquals("list", TestSupport.execute(new FinanceSummaryAction(), new FinanceSummaryActionForm(), r));
        // After del the list is empty again, so retired summaries are left out.
        assertEquals(0, ((Collection<?>) r.getAttribute("listdata")).size());
    }
}
