/*
 * Drives the finance report actions through Struts execute calls against data that start builds
 * once. That data is a posted voucher VREP, which debits S1020 and credits S6001 by 200 and is
 * dated in the second month of FinanceFixture.YEAR, plus balance rows for interval 2 that agree
 * with it. The helper list runs an action and requires the "list" forward. The helper row then
 * picks one bean out of the request's listdata by a property value, so most tests are: list, find
 * a row, compare a two-decimal string. Nothing here removes the rows any test inserts, so checks
 * find rows by key rather than by count where other data could be present.
 */
package com.solravex.erp.finance.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.finance.action.report.FinanceBalanceSheetAction;
import com.solravex.erp.finance.action.report.FinanceBalanceSheetDesignAction;
import com.solravex.erp.finance.action.report.FinanceDetailLedgerAction;
import com.solravex.erp.finance.action.report.FinanceGeneralLedgerAction;
import com.solravex.erp.finance.action.report.FinanceProfitSheetAction;
import com.solravex.erp.finance.action.report.FinanceProfitSheetDesignAction;
import com.solravex.erp.finance.action.report.FinanceReportMainAction;
import com.solravex.erp.finance.action.report.FinanceSubjectBalanceAction;
import com.solravex.erp.finance.action.report.FinanceSubjectTotalAction;
import com.solravex.erp.finance.action.report.FinanceVoucherSequenceAction;
import com.solravex.erp.finance.actionform.report.FinanceBalanceSheetActionForm;
import com.solravex.erp.finance.actionform.report.FinanceBalanceSheetDesignActionForm;
import com.solravex.erp.finance.actionform.report.FinanceDetailLedgerListActionForm;
import com.solravex.erp.finance.actionform.report.FinanceDetailLedgerMainActionForm;
import com.solravex.erp.finance.actionform.report.FinanceGeneralLedgerListActionForm;
import com.solravex.erp.finance.actionform.report.FinanceGeneralLedgerMainActionForm;
import com.solravex.erp.finance.actionform.report.FinanceProfitSheetActionForm;
import com.solravex.erp.finance.actionform.report.FinanceProfitSheetDesignActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectBalanceListActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectBalanceMainActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectTotalListActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectTotalMainActionForm;
import com.solravex.erp.finance.actionform.report.FinanceVoucherSequenceListActionForm;
import com.solravex.erp.finance.po.FinanceBalanceSheetDesign;
import com.solravex.erp.finance.po.FinanceProfitSheetDesign;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.finance.po.FinanceVoucher;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.Action;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** The ledgers and statements, on a posted voucher and balances of 2031-2 made here. */
public class FinanceReportActionsTest {

    /**
     * Interval key in the form year-dash-number, as the list and changeInterval requests take it.
     * Here it names interval 2, the interval the balance rows below are filed in.
     */
    static final String FEB = FinanceFixture.YEAR + "-2";

    /**
     * Runs once for the class, so every test reads the same subjects, balances and voucher.
     */
    @BeforeClass
    public static void start() throws Exception {
        // Called before the inserts below so that they land on what the fixture sets up.
        FinanceFixture.ledger();
        // S1020 opens at 30 debit, takes 200 debit and closes at 230 on the debit side. S6001 has
        // no opening, takes 200 credit and closes at 200 on the credit side, because balance()
        // puts the closing figure there when both initDebit and debit are "0".
        TestSupport.insert(FinanceFixture.subject("S1020", "1020", "备用金", "1", "1", "0"),
                FinanceFixture.subject("S6001", "6001", "销售收入", "5", "0", "0"),
                balance("S1020", "30", "200", "0", "230"), balance("S6001", "0", "0", "200", "200"));
        // VREP is posted (isPost "1") with flow state "2" and is dated the 10th of the second
        // month, and the report tests below expect to find it inside a range over that month.
        FinanceVoucher v = new FinanceVoucher();
        v.setVoucherId("VREP");
        v.setVoucherWord("W1");
        v.setVoucherNum(7);
        v.setVoucherGlideNo("PZ-7");
        v.setWeaveDate(Timestamp.valueOf(FinanceFixture.YEAR + "-02-10 00:00:00"));
        v.setInputTime(new Timestamp(System.currentTimeMillis()));
        v.setState("0");
        v.setIsPost("1");
        v.setFlowState("2");
        // The two lines mirror the balance rows: 200 debit to S1020 as serial 1, and 200 credit to
        // S6001 as serial 2.
        TestSupport.insert(v, FinanceVoucherActionsTest.line("VREP", 1, "S1020", "200", null),
                FinanceVoucherActionsTest.line("VREP", 2, "S6001", null, "200"));
    }

    /**
     * Builds an interval-2 balance row whose month and year movements are equal, as if nothing
     * moved earlier in the year. The opening credit is always zero, so only the debit opening is
     * set.
     */
    static FinanceSubjectBalance balance(String subjectId, String initDebit, String debit, String credit, String balance) {
        FinanceSubjectBalance b = new FinanceSubjectBalance();
        b.setSubjectId(subjectId);
        b.setFiscalYear(FinanceFixture.YEAR);
        b.setIntervalNum(2);
        BigDecimal zero = BigDecimal.ZERO;
        b.setInitDebitBalance(new BigDecimal(initDebit));
        b.setInitCreditBalance(zero);
        b.setNonceDebitHappen(new BigDecimal(debit));
        b.setNonceCreditHappen(new BigDecimal(credit));
        b.setYearDebitHappen(new BigDecimal(debit));
        b.setYearCreditHappen(new BigDecimal(credit));
        // The closing figure goes to the debit side when there is an opening debit or a debit
        // movement, and to the credit side otherwise. For example, S1020 ("30","200","0","230")
        // gives nonceDebitBalance 230 and nonceCreditBalance 0.
        boolean debitSide = !"0".equals(initDebit) || !"0".equals(debit);
        b.setNonceDebitBalance(debitSide ? new BigDecimal(balance) : zero);
        b.setNonceCreditBalance(debitSide ? zero : new BigDecimal(balance));
        return b;
    }

    /**
     * Builds the request from alternating name/value pairs and fails unless the action forwards to
     * "list". The request is returned so the caller can read the listdata the action set on it.
     */
    static MockHttpServletRequest list(Action action, ActionForm form, String... params) throws Exception {
        MockHttpServletRequest r = TestSupport.request(params);
        assertEquals("list", TestSupport.execute(action, form, r));
        return r;
    }

    /**
     * Returns the first listdata bean whose named property equals value, read through Commons
     * BeanUtils PropertyUtils, so the bean needs a readable getter for it. Value must be non-null
     * because equals is called on it. When no bean matches, an AssertionError naming the value is
     * thrown instead of returning null.
     */
    static <T> T row(MockHttpServletRequest r, Class<T> type, String property, String value) throws Exception {
        for (Object o : (Collection<?>) r.getAttribute("listdata")) {
            if (value.equals(org.apache.commons.beanutils.PropertyUtils.getProperty(o, property))) {
                return type.cast(o);
            }
        }
        throw new AssertionError(value + " not listed");
    }

    @Test
    public void reportMenuAndDesignMenu() throws Exception {
        // Both menu acts take a null form and are only checked for their forward names.
        assertEquals("main", TestSupport.execute(new FinanceReportMainAction(), null, TestSupport.request("act", "main")));
        assertEquals("designMain", TestSupport.execute(new FinanceReportMainAction(), null, TestSupport.request("act", "designMain")));
    }

    @Test
    public void voucherSequenceListsPostedLinesAndAnswersAnIntervalsDates() throws Exception {
        MockHttpServletRequest r = TestSupport.request("act", "main");
        assertEquals("main", TestSupport.execute(new FinanceVoucherSequenceAction(), new FinanceSubjectTotalMainActionForm(), r));
        // The main act pre-fills the interval with the first interval of the fixture year.
        assertEquals(FinanceFixture.YEAR + "-1", ((FinanceSubjectTotalMainActionForm) r.getAttribute("maindata")).getInterval());

        // A range from the 1st to the 28th of the second month covers VREP, which is dated the
        // 10th.
        r = list(new FinanceVoucherSequenceAction(), new FinanceSubjectTotalMainActionForm(), "act", "list",
                "startTime", FinanceFixture.YEAR + "-02-01", "endTime", FinanceFixture.YEAR + "-02-28");
        FinanceVoucherSequenceListActionForm f = row(r, FinanceVoucherSequenceListActionForm.class, "voucherId", "VREP");
        // The display joins the voucher word's name and voucher number 7 with a dash.
        assertEquals("记-7", f.getVoucherWordNo());

        MockHttpServletResponse xml = new MockHttpServletResponse();
        // changeInterval writes straight to the response and returns no forward, hence the null.
        assertEquals(null, TestSupport.execute(new FinanceVoucherSequenceAction(), new FinanceSubjectTotalMainActionForm(),
                TestSupport.request("act", "changeInterval", "interval", FEB), xml));
        // The body is the interval's first and last day joined by a colon, e.g.
        // YEAR-02-01:YEAR-02-28 for interval 2.
        assertEquals(FinanceFixture.YEAR + "-02-01:" + FinanceFixture.YEAR + "-02-28", xml.getContentAsString());
    }

    @Test
    public void subjectTotalSumsPostedLinesPerGeneralSubject() throws Exception {
        MockHttpServletRequest r = list(new FinanceSubjectTotalAction(), new FinanceSubjectTotalMainActionForm(), "act", "list",
                "startTime", FinanceFixture.YEAR + "-02-01", "endTime", FinanceFixture.YEAR + "-02-28");
        // Rows are keyed by subject number: VREP's debit total lands on 1020 and its credit total
        // on 6001, both formatted to two decimals.
        assertEquals("200.00", row(r, FinanceSubjectTotalListActionForm.class, "subNum", "1020").getNonceDebitHappen());
        assertEquals("200.00", row(r, FinanceSubjectTotalListActionForm.class, "subNum", "6001").getNonceCreditHappen());
    }

    @Test
    public void generalLedgerShowsOpeningMonthAndYearRows() throws Exception {
        MockHttpServletRequest r = TestSupport.request("act", "main");
        assertEquals("main", TestSupport.execute(new FinanceGeneralLedgerAction(), new FinanceGeneralLedgerMainActionForm(), r));
        // The main act loads the subject choices that the list request then picks S1020 from.
        assertNotNull(((FinanceGeneralLedgerMainActionForm) r.getAttribute("maindata")).getSubjectList());

        r = list(new FinanceGeneralLedgerAction(), new FinanceGeneralLedgerMainActionForm(), "act", "list",
                "subjectId", "S1020", "startInterval", FEB, "endInterval", FEB);
        // A one-interval range yields three rows. rows[0] carries the opening 30 with direction
        // "1", and rows[1] carries 230, the opening plus the 200 debit.
        Object[] rows = ((Collection<?>) r.getAttribute("listdata")).toArray();
        assertEquals(3, rows.length);
        FinanceGeneralLedgerListActionForm opening = (FinanceGeneralLedgerListActionForm) rows[0];
        assertEquals("1", opening.getBalanceDirection());
        assertEquals("30.00", opening.getBalanceMoney());
        assertEquals("230.00", ((FinanceGeneralLedgerListActionForm) rows[1]).getBalanceMoney());
    }

    @Test
    public void detailLedgerListsTheVoucherAgainstItsOtherSubject() throws Exception {
        MockHttpServletRequest r = TestSupport.request("act", "main");
        assertEquals("main", TestSupport.execute(new FinanceDetailLedgerAction(), new FinanceDetailLedgerMainActionForm(), r));
        r = list(new FinanceDetailLedgerAction(), new FinanceDetailLedgerMainActionForm(), "act", "list",
                "subjectId", "S1020", "startInterval", FEB, "endInterval", FEB);
        FinanceDetailLedgerListActionForm f = row(r, FinanceDetailLedgerListActionForm.class, "voucherId", "VREP");
        assertEquals("200.00", f.getDebitMoney());
        // The description names the opposite side of the voucher, so the S1020 debit line shows
        // S6001's name.
        assertTrue(f.getDescSubject().contains("销售收入"));
    }

    @Test
    public void detailLedgerListsVouchersByDateWithTheirRunningBalance() throws Exception {
        // A fresh subject keeps these two vouchers apart from VREP's S1020 lines.
        TestSupport.insert(FinanceFixture.subject("S1030", "1030", "零用金", "1", "1", "0"));
        // entered after the voucher of an earlier date
        for (String[] v : new String[][] {{"VDLA", "20", "50"}, {"VDLB", "05", "30"}}) {
            FinanceVoucher voucher = new FinanceVoucher();
            voucher.setVoucherId(v[0]);
            voucher.setVoucherWord("W1");
            voucher.setWeaveDate(Timestamp.valueOf(FinanceFixture.YEAR + "-02-" + v[1] + " 00:00:00"));
            voucher.setInputTime(new Timestamp(System.currentTimeMillis()));
            voucher.setState("0");
            voucher.setIsPost("1");
            voucher.setFlowState("2");
            TestSupport.insert(voucher, FinanceVoucherActionsTest.line(v[0], 1, "S1030", v[2], null));
        }
        MockHttpServletRequest r = list(new FinanceDetailLedgerAction(), new FinanceDetailLedgerMainActionForm(), "act", "list",
                "subjectId", "S1030", "startInterval", FEB, "endInterval", FEB);
        Object[] rows = ((Collection<?>) r.getAttribute("listdata")).toArray();
        // rows[0] is taken as the row ahead of the vouchers. VDLB comes next because it is dated
        // earlier, giving a balance of 30, then VDLA gives 30 + 50 = 80.
        assertEquals("VDLB", ((FinanceDetailLedgerListActionForm) rows[1]).getVoucherId());
        assertEquals("30.00", ((FinanceDetailLedgerListActionForm) rows[1]).getBalanceMoney());
        assertEquals("80.00", ((FinanceDetailLedgerListActionForm) rows[2]).getBalanceMoney());
    }

    @Test
    public void subjectBalanceShowsOpeningMovementsAndClosing() throws Exception {
        MockHttpServletRequest r = TestSupport.request("act", "main");
        assertEquals("main", TestSupport.execute(new FinanceSubjectBalanceAction(), new FinanceSubjectBalanceMainActionForm(), r));
        r = list(new FinanceSubjectBalanceAction(), new FinanceSubjectBalanceMainActionForm(), "act", "list", "interval", FEB);
        FinanceSubjectBalanceListActionForm f = row(r, FinanceSubjectBalanceListActionForm.class, "subjectId", "S1020");
        // The initial balance is the S1020 opening debit of 30, and the final balance adds the 200
        // debit to give 230.
        assertEquals("30.00", f.getInitBalance());
        assertEquals("230.00", f.getFinalBalance());
    }

    @Test
    public void balanceSheetDesignIsMadeAndComputed() throws Exception {
        // With no design rows stored yet, the balance sheet list act forwards to "error".
        assertEquals("error", TestSupport.execute(new FinanceBalanceSheetAction(), new FinanceSubjectBalanceMainActionForm(),
                TestSupport.request("act", "list", "interval", FEB)));

        // Each design row has a name, a row number and an expression. A quoted subject number such
        // as '1020' reads that subject's balances.
        FinanceBalanceSheetDesignActionForm d = new FinanceBalanceSheetDesignActionForm();
        d.setName1("备用金");
        d.setRow1("1");
        d.setExpressions1("'1020'");
        assertEquals("addSuccess", TestSupport.execute(new FinanceBalanceSheetDesignAction(), d, TestSupport.request("act", "postadd")));
        d = new FinanceBalanceSheetDesignActionForm();
        d.setName1("资产合计");
        d.setRow1("2");
        // The bare numbers in 1+1 are sheet row numbers, as the totals checked below show.
        d.setExpressions1("1+1");
        assertEquals("addSuccess", TestSupport.execute(new FinanceBalanceSheetDesignAction(), d, TestSupport.request("act", "postadd")));
        // The design list holds only the two rows just added.
        MockHttpServletRequest r = list(new FinanceBalanceSheetDesignAction(), new FinanceBalanceSheetDesignActionForm(), "act", "list");
        assertEquals(2, ((Collection<?>) r.getAttribute("listdata")).size());

        r = list(new FinanceBalanceSheetAction(), new FinanceSubjectBalanceMainActionForm(), "act", "list", "interval", FEB);
        FinanceBalanceSheetActionForm total = row(r, FinanceBalanceSheetActionForm.class, "name1", "资产合计");
        // Row 2 adds row 1 to itself: opening 30 + 30 = 60 and closing 230 + 230 = 460.
        assertEquals("60.00", total.getInitMoney1());
        assertEquals("460.00", total.getFinalMoney1());
        assertEquals(2, TestSupport.find("from FinanceBalanceSheetDesign as po").size());
        // The saved row is found by its row number, and its generated designId becomes the primary
        // key for the update request.
        String first = ((FinanceBalanceSheetDesign) TestSupport.find("from FinanceBalanceSheetDesign as po where po.row1='1'").get(0)).getDesignId();
        r = TestSupport.request("act", "update", "primarykey", first);
        assertEquals("update", TestSupport.execute(new FinanceBalanceSheetDesignAction(), new FinanceBalanceSheetDesignActionForm(), r));
        // The update act returns the stored row in updatedata, with the expression text as it was
        // saved, quotes included.
        assertEquals("'1020'", ((FinanceBalanceSheetDesignActionForm) r.getAttribute("updatedata")).getExpressions1());
    }

    @Test
    public void profitSheetDesignIsMadeAndComputed() throws Exception {
        FinanceProfitSheetDesignActionForm d = new FinanceProfitSheetDesignActionForm();
        d.setName("主营业务收入");
        d.setRow("1");
        d.setExpressions("'6001'");
        assertEquals("addSuccess", TestSupport.execute(new FinanceProfitSheetDesignAction(), d, TestSupport.request("act", "postadd")));
        // The first profit design found is taken as the one just added, which holds while this
        // test is the only one that inserts a profit design.
        String id = ((FinanceProfitSheetDesign) TestSupport.find("from FinanceProfitSheetDesign as po").get(0)).getDesignId();
        MockHttpServletRequest r = TestSupport.request("act", "view", "primarykey", id);
        // The view act loads the row by designId into viewdata.
        assertEquals("view", TestSupport.execute(new FinanceProfitSheetDesignAction(), new FinanceProfitSheetDesignActionForm(), r));
        assertEquals("'6001'", ((FinanceProfitSheetDesignActionForm) r.getAttribute("viewdata")).getExpressions());

        r = TestSupport.request("act", "main");
        assertEquals("main", TestSupport.execute(new FinanceProfitSheetAction(), new FinanceSubjectBalanceMainActionForm(), r));
        r = list(new FinanceProfitSheetAction(), new FinanceSubjectBalanceMainActionForm(), "act", "list", "interval", FEB);
        // Row 1 reads subject 6001. Its 200 credit shows as both the month's and the year's amount
        // because balance() set equal month and year movements.
        FinanceProfitSheetActionForm f = row(r, FinanceProfitSheetActionForm.class, "row", "1");
        assertEquals("200.00", f.getNonceMoney());
        assertEquals("200.00", f.getYearMoney());
    }
}
