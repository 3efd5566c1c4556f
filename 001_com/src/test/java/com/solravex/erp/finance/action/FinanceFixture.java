/*
 * Sets up, once per JVM, the ledger the finance action tests share. It holds a fiscal-year list
 * entry, the startFinance config set to 1, twelve monthly intervals of YEAR with the first as both
 * start and current, one voucher word W1, and four top-level subjects. ledger calls
 * TestSupport.start on every call but inserts only on the first, guarded by the made flag under
 * the class lock.
 */
package com.solravex.erp.finance.action;

import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceVoucherWord;
import com.solravex.system.po.SysConfig;
import com.solravex.system.po.SysDataList;
import com.solravex.test.TestSupport;

import java.sql.Timestamp;

/** A started ledger shared by the finance tests: year 2031, current and start interval 2031-1. */
public final class FinanceFixture {

    public static final int YEAR = 2031;

    private static boolean made;

    private FinanceFixture() {}

    public static synchronized void ledger() throws Exception {
        TestSupport.start();
        if (made) {
            return;
        }
        // Set before the inserts, so a failed insert is not retried by a later call.
        made = true;
        SysDataList year = new SysDataList();
        year.setDataTypeCode("fiscalYear");
        year.setDataCode(String.valueOf(YEAR));
        year.setDataItem(String.valueOf(YEAR));
        year.setState("0");
        SysConfig config = new SysConfig();
        config.setName("startFinance");
        config.setValue("1");
        TestSupport.insert(year, config);
        for (int m = 1; m <= 12; m++) {
            FinanceInterval i = new FinanceInterval();
            i.setIntervalId("I" + YEAR + "-" + m);
            i.setFiscalYear(YEAR);
            i.setIntervalNum(m);
            i.setStartTime(Timestamp.valueOf(String.format("%d-%02d-01 00:00:00", YEAR, m)));
            // Every interval ends on the 28th of its month, a day all twelve months have.
            i.setEndTime(Timestamp.valueOf(String.format("%d-%02d-28 00:00:00", YEAR, m)));
            i.setIsClose("0");
            i.setIsForward("0");
            // Only month 1 is marked as both start and current.
            i.setIsStart(m == 1 ? "1" : "0");
            i.setIsCur(m == 1 ? "1" : "0");
            TestSupport.insert(i);
        }
        FinanceVoucherWord word = new FinanceVoucherWord();
        word.setWordId("W1");
        word.setWordName("记");
        word.setProperty("1");
        word.setState("0");
        TestSupport.insert(word,
                subject("S1001", "1001", "现金", "1", "1", "1"),
                subject("S4001", "4001", "实收资本", "3", "0", "0"),
                subject("S5101", "5101", "主营业务收入", "5", "0", "0"),
                subject("S3131", "3131", "本年利润", "3", "0", "0"));
    }

    /**
     * Builds an unsaved top-level subject with no child subjects; sort, direction and the
     * cashier-affirm flag are passed through as given.
     */
    public static FinanceSubject subject(String id, String num, String name, String sort, String direction,
            String cashier) {
        FinanceSubject s = new FinanceSubject();
        s.setSubjectId(id);
        s.setSubNum(num);
        s.setSubName(name);
        s.setSubSort(sort);
        s.setDirection(direction);
        s.setParentSub("0");
        s.setHadListSub("0");
        s.setIsCashierAffirm(cashier);
        s.setState("0");
        return s;
    }
}
