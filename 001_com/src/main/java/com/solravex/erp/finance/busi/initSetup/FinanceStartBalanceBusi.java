/*
 * Maintains the opening balances of accounting subjects for the system's start period, and turns
 * them into subject balances when finance is switched on. The listing and edit pages read the
 * start interval, split it into fiscal year and period number, and pair each subject with its
 * balance record for that period. Saving an edit fills six amounts and derives the current balance
 * from the subject's direction. It then rolls the totals up through every ancestor through
 * collect, all in one transaction. Starting finance sets the config flag and copies every start
 * balance of the period into a new subject balance row.
 */
package com.solravex.erp.finance.busi.initSetup;

import com.solravex.erp.finance.actionform.initSetup.FinanceStartBalanceActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceVoucherWordActionForm;
import com.solravex.erp.finance.dao.initSetup.FinanceStartBalanceDAO;
import com.solravex.erp.finance.po.FinanceStartBalance;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.finance.po.FinanceVoucherWord;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.TransBean;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

/**
 * <p>类说明：会计财务的期初余额</p>
 */
public class FinanceStartBalanceBusi extends BusiImpl {

    /**
     * <p>方法说明：得到所有的会计科目以及它的期初金额</p>
     */
    public Object getLstByKey(Object obj) throws FindDataException,
            ClueOnException {
        // Everything below reads through this one session, and every exit path closes it first,
        // including the missing-interval error.
        FinanceStartBalanceDAO startDao = new FinanceStartBalanceDAO();
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        List subjectList = startDao.getAllSubjectList(dao);
        List returnList = new ArrayList();
        // 得到开始时间
        String interval = ErpCommon.getStartInterval(dao);
        // Without a configured start interval there is no period to look balances up in, so the
        // session is closed before the user-facing error is raised.
        if (interval == null) {
            dao.closeSession();
            throw new ClueOnException("系统还没有设置开始期间，请先进行设置！", true);
        }
        // The interval is split on '-': temp[0] is used as the fiscal year and temp[1] as the
        // period number, so an interval Y-N looks up year Y, period N.
        String[] temp = interval.split("-");
        // One form is built per subject, in the order the DAO returns them, whether or not the
        // subject has a balance record.
        for (int i = 0; i < subjectList.size(); i++) {
            FinanceSubject sub = (FinanceSubject) subjectList.get(i);
            FinanceStartBalanceActionForm form = new FinanceStartBalanceActionForm();
            // The parent and has-child-subjects fields are copied so the page can show the
            // hierarchy alongside the amounts.
            form.setDirection(sub.getDirection());
            form.setHadListSub(sub.getHadListSub());
            form.setSubjectId(sub.getSubjectId());
            form.setSubName(sub.getSubName());
            form.setSubNum(sub.getSubNum());
            form.setParentSub(sub.getParentSub());
            FinanceStartBalance startBalance = startDao.getStartBalance(
                    temp[0], temp[1], sub.getSubjectId(), dao);
            // A subject with no record, or a null amount, leaves that form field at its default,
            // so only stored values reach the page, as strings.
            if (startBalance != null) {
                if (startBalance.getInitCreditBalance() != null) {
                    form.setInitCreditBalance(startBalance
                            .getInitCreditBalance().toString());
                }
                if (startBalance.getInitDebitBalance() != null) {
                    form.setInitDebitBalance(startBalance.getInitDebitBalance()
                            .toString());
                }
                if (startBalance.getNonceCreditHappen() != null) {
                    form.setNonceCreditHappen(startBalance
                            .getNonceCreditHappen().toString());
                }
                if (startBalance.getNonceDebitHappen() != null) {
                    form.setNonceDebitHappen(startBalance
                            .getNonceDebitHappen().toString());
                }
                if (startBalance.getYearCreditHappen() != null) {
                    form.setYearCreditHappen(startBalance
                            .getYearCreditHappen().toString());
                }
                if (startBalance.getYearDebitHappen() != null) {
                    form.setYearDebitHappen(startBalance.getYearDebitHappen()
                            .toString());
                }
            }
            returnList.add(form);
        }
        dao.closeSession();
        return returnList;
    }

    /**
     * <p>方法说明：到更新页面</p>
     */
    public Object toUpdate(Object obj) throws FindDataException {
        // The business object carries the subject id; without it, or without a start interval, a
        // bare NullPointerException is thrown.
        TransBean transBean = (TransBean) obj;
        if (transBean.getBussObj() == null) {
            throw new NullPointerException();
        }
        String subjectId = transBean.getBussObj().toString();
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        // 得到开始时间
        String interval = ErpCommon.getStartInterval(dao);
        if (interval == null) {
            dao.closeSession();
            throw new NullPointerException();
        }
        String[] temp = interval.split("-");

        // The subject supplies direction, number and name for the page, while the balance record
        // may be absent for a subject that was never edited.
        FinanceSubject subject = (FinanceSubject) dao.findByKey(
                FinanceSubject.class, subjectId, false);
        FinanceStartBalance startBalance = new FinanceStartBalanceDAO()
                .getStartBalance(temp[0], temp[1], subjectId, dao);
        FinanceStartBalanceActionForm form = new FinanceStartBalanceActionForm();
        form.setDirection(subject.getDirection());
        // Fiscal year and period are put into the form so postUpdate writes back to the same
        // period the page was opened for.
        form.setFiscalYear(temp[0]);
        form.setIntervalNum(temp[1]);
        form.setSubjectId(subjectId);
        form.setSubNum(subject.getSubNum());
        form.setSubName(subject.getSubName());
        // Same null-to-blank mapping as getLstByKey: a missing record or amount leaves the field
        // empty.
        if (startBalance != null) {
            if (startBalance.getInitCreditBalance() != null) {
                form.setInitCreditBalance(startBalance.getInitCreditBalance()
                        .toString());
            }
            if (startBalance.getInitDebitBalance() != null) {
                form
                        .setInitDebitBalance(startBalance.getInitDebitBalance()
                                .toString());
            }
            if (startBalance.getNonceCreditHappen() != null) {
                form.setNonceCreditHappen(startBalance.getNonceCreditHappen()
                        .toString());
            }
            if (startBalance.getNonceDebitHappen() != null) {
                form.setNonceDebitHappen(startBalance.getNonceDebitHappen()
                        .toString());
            }
            if (startBalance.getYearCreditHappen() != null) {
                form.setYearCreditHappen(startBalance.getYearCreditHappen()
                        .toString());
            }
            if (startBalance.getYearDebitHappen() != null) {
                form.setYearDebitHappen(startBalance.getYearDebitHappen()
                        .toString());
            }
        }
        dao.closeSession();
        return form;
    }

    /**
     * <p>方法说明：更新期初余额</p>
     */
    public void postUpdate(Object obj) throws FindDataException,
            UpdateDataException, DeleteDataException, AddDataException {
        // The form comes from the edit page built by toUpdate, so its fiscal year, period and
        // subject id pick the record to write.
        TransBean transBean = (TransBean) obj;
        FinanceStartBalanceActionForm form = (FinanceStartBalanceActionForm) transBean
                .getActionForm();
        FinanceStartBalanceDAO startBalanceDAO = new FinanceStartBalanceDAO();
        IPublicDAO dao = createPublicDAO();
        // The subject's record and all ancestor roll-ups change inside one transaction; a
        // RuntimeException rolls it back and is rethrown.
        dao.beginTransaction();
        try {
        FinanceSubject subject = (FinanceSubject) dao.findByKey(
                FinanceSubject.class, form.getSubjectId(), false);
        FinanceStartBalance startBalance = startBalanceDAO.getStartBalance(
                form.getFiscalYear(), form.getIntervalNum(),
                form.getSubjectId(), dao);
        // With no record yet for this subject and period, a new one is keyed by the form's year,
        // period and subject. Integer.parseInt throws NumberFormatException on a non-numeric year
        // or period, which the catch below rolls back.
        if (startBalance == null) {
            startBalance = new FinanceStartBalance();
            startBalance.setFiscalYear(Integer.parseInt(form.getFiscalYear()));
            startBalance.setIntervalNum(Integer.parseInt(form.getIntervalNum()));
            startBalance.setSubjectId(form.getSubjectId());
        }
        // All six amounts follow the same rule. A null or blank value becomes zero; anything else
        // is parsed and rounded to two decimals with HALF_DOWN, so 12.345 is stored as 12.34 and
        // 12.346 as 12.35. Text that is not a number throws NumberFormatException and rolls back.
        if (form.getInitDebitBalance() != null
                && !form.getInitDebitBalance().trim().equals("")) {
            startBalance.setInitDebitBalance(new BigDecimal(form
                    .getInitDebitBalance()).setScale( 2, BigDecimal.ROUND_HALF_DOWN ));
        } else {
            startBalance.setInitDebitBalance(new BigDecimal(0));
        }
        if (form.getInitCreditBalance() != null
                && !form.getInitCreditBalance().trim().equals("")) {
            startBalance.setInitCreditBalance(new BigDecimal(form
                    .getInitCreditBalance()).setScale( 2, BigDecimal.ROUND_HALF_DOWN ));
        } else {
            startBalance.setInitCreditBalance(new BigDecimal(0));
        }
        if (form.getNonceDebitHappen() != null
                && !form.getNonceDebitHappen().trim().equals("")) {
            startBalance.setNonceDebitHappen(new BigDecimal(form
                    .getNonceDebitHappen()).setScale( 2, BigDecimal.ROUND_HALF_DOWN ));
        } else {
            startBalance.setNonceDebitHappen(new BigDecimal(0));
        }
        if (form.getNonceCreditHappen() != null
                && !form.getNonceCreditHappen().trim().equals("")) {
            startBalance.setNonceCreditHappen(new BigDecimal(form
                    .getNonceCreditHappen()).setScale( 2, BigDecimal.ROUND_HALF_DOWN ));
        } else {
            startBalance.setNonceCreditHappen(new BigDecimal(0));
        }
        if (form.getYearDebitHappen() != null
                && !form.getYearDebitHappen().trim().equals("")) {
            startBalance.setYearDebitHappen(new BigDecimal(form
                    .getYearDebitHappen()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        } else {
            startBalance.setYearDebitHappen(new BigDecimal(0));
        }
        if (form.getYearCreditHappen() != null
                && !form.getYearCreditHappen().trim().equals("")) {
            startBalance.setYearCreditHappen(new BigDecimal(form
                    .getYearCreditHappen()).setScale( 2, BigDecimal.ROUND_HALF_DOWN ));
        } else {
            startBalance.setYearCreditHappen(new BigDecimal(0));
        }

        // Direction '1' puts the current balance in the debit field: init debit plus period debit
        // minus period credit, e.g. 100.00 + 30.00 - 10.00 = 120.00, with the credit balance
        // zeroed. Any other direction mirrors this on the credit side.
        if (subject.getDirection().equals("1")) {
            startBalance.setNonceDebitBalance(startBalance
                    .getInitDebitBalance().add(
                            startBalance.getNonceDebitHappen()).subtract(
                            startBalance.getNonceCreditHappen()).setScale( 2, BigDecimal.ROUND_HALF_DOWN ));
            startBalance.setNonceCreditBalance(new BigDecimal(0));
        } else {
            startBalance.setNonceCreditBalance(startBalance
                    .getInitCreditBalance().add(
                            startBalance.getNonceCreditHappen()).subtract(
                            startBalance.getNonceDebitHappen()).setScale( 2, BigDecimal.ROUND_HALF_DOWN ));
            startBalance.setNonceDebitBalance(new BigDecimal(0));
        }
        // Only a record created above has no id, so only that record is passed to save.
        if (startBalance.getBalanceId() == null) {
            dao.save(startBalance, false);
        } 
        // 计算父科目的期初余额
        if ( !subject.getParentSub().equals("0")) {
            FinanceSubject pSubject = (FinanceSubject) dao.findByKey(
                    FinanceSubject.class, subject.getParentSub(), false);
            collect(pSubject, form, startBalanceDAO, dao);
        }
        } catch (RuntimeException e) {
            dao.endTransaction(false);
            throw e;
        }
        dao.endTransaction(true);
    }

    /**
     * <p>方法说明：汇总父科目的期初余额</p>
     */
    private void collect(FinanceSubject pSubject,
            FinanceStartBalanceActionForm form,
            FinanceStartBalanceDAO startBalanceDAO, IPublicDAO dao)
            throws FindDataException, AddDataException {
        // Totals are rebuilt from scratch from the direct child subjects' records for the same
        // year and period, rather than adjusted by a difference, so the parent is set to the sum
        // of its children's stored records.
        List subList = startBalanceDAO.getSubSubjectList(pSubject
                .getSubjectId(), dao);
        BigDecimal initDebitBalance = new BigDecimal(0);
        BigDecimal initCreditBalance = new BigDecimal(0);
        BigDecimal nonceDebitHappen = new BigDecimal(0);
        BigDecimal nonceCreditHappen = new BigDecimal(0);
        BigDecimal yearDebitHappen = new BigDecimal(0);
        BigDecimal yearCreditHappen = new BigDecimal(0);
        for (int i = 0; i < subList.size(); i++) {
            FinanceSubject subject = (FinanceSubject) subList.get(i);
            FinanceStartBalance startBalance = startBalanceDAO.getStartBalance(
                    form.getFiscalYear(), form.getIntervalNum(), subject
                            .getSubjectId(), dao);
            // A child with no record for the period adds nothing to the sums.
            if (startBalance != null) {
                initDebitBalance = initDebitBalance.add(startBalance
                        .getInitDebitBalance());
                initCreditBalance = initCreditBalance.add(startBalance
                        .getInitCreditBalance());
                nonceDebitHappen = nonceDebitHappen.add(startBalance
                        .getNonceDebitHappen());
                nonceCreditHappen = nonceCreditHappen.add(startBalance
                        .getNonceCreditHappen());
                yearDebitHappen = yearDebitHappen.add(startBalance
                        .getYearDebitHappen());
                yearCreditHappen = yearCreditHappen.add(startBalance
                        .getYearCreditHappen());
            }
        }
        FinanceStartBalance pStartBalance = startBalanceDAO.getStartBalance(
                form.getFiscalYear(), form.getIntervalNum(),
                pSubject.getSubjectId(), dao);
        // A parent without a record for the period gets a new one, keyed by the form's year and
        // period and the parent's subject id.
        if (pStartBalance == null) {
            pStartBalance = new FinanceStartBalance();
            pStartBalance.setFiscalYear(Integer.parseInt(form.getFiscalYear()));
            pStartBalance
                    .setIntervalNum(Integer.parseInt(form.getIntervalNum()));
            pStartBalance.setSubjectId(pSubject.getSubjectId());
        }
        // The six summed amounts replace whatever the parent held, and they are stored as summed,
        // without a setScale call.
        pStartBalance.setInitDebitBalance(initDebitBalance);
        pStartBalance.setInitCreditBalance(initCreditBalance);
        pStartBalance.setNonceDebitHappen(nonceDebitHappen);
        pStartBalance.setNonceCreditHappen(nonceCreditHappen);
        pStartBalance.setYearDebitHappen(yearDebitHappen);
        pStartBalance.setYearCreditHappen(yearCreditHappen);
        // The parent's own direction decides which side carries its current balance, using the
        // same formula as postUpdate, so a parent may total children of either direction yet
        // report on its own side.
        if (pSubject.getDirection().equals("1")) {
            pStartBalance.setNonceDebitBalance(pStartBalance
                    .getInitDebitBalance().add(
                            pStartBalance.getNonceDebitHappen()).subtract(
                            pStartBalance.getNonceCreditHappen()).setScale( 2, BigDecimal.ROUND_HALF_DOWN ));
            pStartBalance.setNonceCreditBalance(new BigDecimal(0));
        } else {
            pStartBalance.setNonceCreditBalance(pStartBalance
                    .getInitCreditBalance().add(
                            pStartBalance.getNonceCreditHappen()).subtract(
                            pStartBalance.getNonceDebitHappen()).setScale( 2, BigDecimal.ROUND_HALF_DOWN ));
            pStartBalance.setNonceDebitBalance(new BigDecimal(0));
        }
        if (pStartBalance.getBalanceId() == null) {
            dao.save(pStartBalance, false);
        }
        // Recursion climbs one level per call and stops at a subject whose parent is '0'; each
        // ancestor is summed after its child was rewritten earlier in the same call chain.
        if ( !pSubject.getParentSub().equals("0")) {
            FinanceSubject ppSubject = (FinanceSubject) dao.findByKey(
                    FinanceSubject.class, pSubject.getParentSub(), false);
            collect(ppSubject, form, startBalanceDAO, dao);
        }
    }

    /**
     * The find, add, delete and print entry points of this class do nothing and return null.
     */
    public Object toFind() throws FindDataException {
        return null;
    }

    public Object postFind(TransBean transBean) throws FindDataException,
            ClassNotFoundException {
        return null;
    }

    /**
     * Maps a voucher word's color, property, id and name into its form.
     */
    private FinanceVoucherWordActionForm po2form(FinanceVoucherWord po) {
        FinanceVoucherWordActionForm form = new FinanceVoucherWordActionForm();
        form.setColor(po.getColor());
        form.setProperty(po.getProperty());
        form.setWordId(po.getWordId());
        form.setWordName(po.getWordName());
        return form;
    }

    /**
     * Loads the voucher word for the key in the business object and returns it as a form.
     */
    public Object getViewByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        String key = (String) transBean.getBussObj();
        IPublicDAO dao = createPublicDAO();
        FinanceVoucherWord po = (FinanceVoucherWord) dao.findByKey(
                FinanceVoucherWord.class, key, true);
        return po2form(po);
    }

    public Object postAdd(Object obj) throws AddDataException {
        TransBean transBean = (TransBean) obj;
        return null;
    }

    public Object toAdd(TransBean transBean) {
        return null;
    }

    public void delByKey(Object obj) throws DeleteDataException,
            FindDataException {

    }

    public Object toPrint(Object object) throws FindDataException, Exception {
        return null;
    }

    /**
     * <p>方法说明：判断是否启动财务，</p>
     */
    public boolean isFinanceStart() throws FindDataException {
        // A short session is opened only to read the 'startFinance' config entry, and it is closed
        // before the value is checked.
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        SysConfig config = Common.getConfig("startFinance", dao);
        dao.closeSession();
        // Returns true only when that entry exists and its value is '1'; a missing entry counts as
        // not started.
        if (config != null && config.getValue().equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * <p>方法说明：启用财务</p>
     */
    public void postFinanceStart() throws FindDataException, AddDataException,
            ClueOnException {
        FinanceStartBalanceDAO startDao = new FinanceStartBalanceDAO();
        IPublicDAO dao = createPublicDAO();
        // The flag update and all copied balances share this one transaction.
        dao.beginTransaction();
        // 更新财务的启用状态
        Common.setConfig("startFinance", "1", dao);
        // 将期初余额复制为科目余额
        String startInterval = ErpCommon.getStartInterval(dao);
        // The flag is written before the interval check, so this rollback is what discards it when
        // no start interval is set.
        if (startInterval == null) {
            dao.endTransaction(false);
            throw new ClueOnException("系统还没有设置开始期间，请先进行设置！", true);
        }
        String[] temp = startInterval.split("-");
        // Loads every start balance of the start year and period, split from the interval as in
        // getLstByKey.
        List startList = startDao.getAllStartBalance(temp[0], temp[1], dao);
        for (int i = 0; i < startList.size(); i++) {
            FinanceStartBalance startBalance = (FinanceStartBalance) startList
                    .get(i);
            FinanceSubjectBalance subjectBalance = new FinanceSubjectBalance();
            try {
                // copyProperties fills the new subject balance from same-named properties of the
                // start balance. A copy failure is only printed, and the row is still saved.
                BeanUtils.copyProperties(subjectBalance, startBalance);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // The copied balanceId and tableId are cleared so that each subject balance is saved
            // as a new row without the start balance's identifiers.
            subjectBalance.setBalanceId(null);
            subjectBalance.setTableId(null);
            dao.save(subjectBalance, false);
        }
        dao.endTransaction(true);
    }
}
