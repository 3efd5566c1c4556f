/*
 * Builds the voucher sequence report, in which each voucher returned for a chosen date range is
 * expanded into one row per entry line. getMainData fills the query form from the current fiscal
 * interval. changeInterval turns a chosen interval into a "start:end" date pair for that form.
 * getLstByKey reads the start and end back from the request and builds the rows. Each of these
 * three methods opens its own session from createPublicDAO and closes it before returning; the
 * other overrides return null, do nothing, or return a blank form.
 */
package com.solravex.erp.finance.busi.report;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectTotalMainActionForm;
import com.solravex.erp.finance.actionform.report.FinanceVoucherSequenceListActionForm;
import com.solravex.erp.finance.dao.FinanceVoucherDAO;
import com.solravex.erp.finance.dao.report.FinanceVoucherSequenceDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceVoucher;
import com.solravex.erp.finance.po.FinanceVoucherList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FinanceVoucherSequenceBusi extends BusiImpl {
    public Object getMainData(TransBean transBean)  throws FindDataException,ClueOnException{
        FinanceSubjectTotalMainActionForm form=new FinanceSubjectTotalMainActionForm();
        IPublicDAO publicDAO=createPublicDAO();
        publicDAO.createSession();
        FinanceInterval financeInterval=ErpCommon.getCurInterval(publicDAO);
        // The label joins fiscal year and interval number with a dash, so year Y with interval 5
        // shows as "Y-5".
        form.setInterval(String.valueOf(financeInterval.getFiscalYear()) + "-" + financeInterval.getIntervalNum());
        form.setStartTime(Tools.changeDateFormatDay(financeInterval.getStartTime()));
        form.setEndTime(Tools.changeDateFormatDay(financeInterval.getEndTime()));
        form.setIntervalList(ErpCommon.getIntervalList(publicDAO));
        publicDAO.closeSession();
        return form;
    }

    public Object getLstByKey(Object t) throws FindDataException {
        TransBean transBean = (TransBean) t;
        // The values stored under "startTime" and "endTime" go to the DAO unchanged as the bounds
        // of the range.
        String startInterval = (String) transBean.getBussObj("startTime");
        String endInterval = (String) transBean.getBussObj("endTime");
        FinanceVoucherSequenceDAO financeVoucherSequenceDAO=new FinanceVoucherSequenceDAO();
        FinanceVoucherDAO financeVoucherDAO=new FinanceVoucherDAO();
        IPublicDAO publicDAO=createPublicDAO();
        publicDAO.createSession();
        List<FinanceVoucherSequenceListActionForm> list=new ArrayList<FinanceVoucherSequenceListActionForm>();
        try {
        List<?> voucherList=financeVoucherSequenceDAO.getVoucherList(startInterval,endInterval,publicDAO);
        // group flips before each voucher is handled, so the first voucher gets "0", the second
        // "1" and the third "0" again. Every line of one voucher shares that value as its colour
        // group.
        String group="1";
        for(int i=0;i<voucherList.size();i++){
            FinanceVoucher financeVoucher=(FinanceVoucher)voucherList.get(i);
            if(group.equals("1")){
                group="0";
            }else{
                group="1";
            }
            // Entry lines come back in serialNum order, so a voucher's rows keep its line order.
            List<?> listVoucher=financeVoucherDAO.getVoucherListByVoucherId(financeVoucher.getVoucherId(),publicDAO);
            for(int j=0;j<listVoucher.size();j++){
                FinanceVoucherList financeVoucherList=(FinanceVoucherList)listVoucher.get(j);
                // Each line's subject is loaded by key to give the row its direction and a label
                // of subject number and name separated by two spaces.
                FinanceSubject financeSubject=(FinanceSubject)publicDAO.findByKey(FinanceSubject.class,financeVoucherList.getSubjectId(),false);
                FinanceVoucherSequenceListActionForm form=new FinanceVoucherSequenceListActionForm();
                form.setDirection(financeSubject.getDirection());
                form.setSubjectName(financeSubject.getSubNum() + "  " + financeSubject.getSubName());
                form.setVoucherGlideNo(financeVoucher.getVoucherGlideNo());
                form.setVoucherId(financeVoucher.getVoucherId());
                // The voucher word id is resolved to its name and joined to the voucher number, so
                // word name W with number 12 gives "W-12".
                form.setVoucherWordNo(ErpCommon.getVoucherWordNameByWordId(publicDAO,financeVoucher.getVoucherWord())+"-"+financeVoucher.getVoucherNum());
                form.setWeaveDate(Tools.changeDateFormatDay(financeVoucher.getWeaveDate()));
                // Amounts are rounded to two places half-down, so 10.125 becomes "10.12" and
                // 10.126 becomes "10.13". A null amount leaves that side of the row unset.
                if (financeVoucherList.getDebitMoney() != null) {
                    form.setDebitMoney(financeVoucherList.getDebitMoney().setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
                }
                if (financeVoucherList.getCreditMoney() != null) {
                    form.setCreditMoney(financeVoucherList.getCreditMoney().setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
                }
                form.setColorGroup(group);
                list.add(form);
            }
        }
        } finally {
            publicDAO.closeSession();
        }
        // All rows go into one CutPageBean as its data list, and no paging is applied here.
        CutPageBean cutPageBean=new CutPageBean();
        cutPageBean.setBussDataList(list);
        return cutPageBean;
    }

    public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
        return null;
    }

    public void delByKey(Object t) throws DeleteDataException, FindDataException {

    }

    public Object getViewByKey(Object t) throws FindDataException {
        return null;
    }

    public Object postAdd(Object object) throws AddDataException {
        return null;
    }

    public void postUpdate(Object object) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException {

    }

    public Object toAdd(TransBean transBean) {
        return new WorkShopActionForm();
    }

    public Object toFind() throws FindDataException {
        return null;
    }

    public Object toPrint(Object t) throws FindDataException, Exception {
        return null;
    }

    public Object toUpdate(Object t) throws FindDataException {
        // Delegates to getViewByKey, which returns null, so this also returns null.
        return getViewByKey(t);
    }

    public String changeInterval(String interval) throws FindDataException {
        IPublicDAO publicDAO= createPublicDAO();
        publicDAO.createSession();
        // Finds the interval matching the given year-month string; the result is its formatted
        // start and end dates joined by a colon.
        FinanceInterval financeInterval=ErpCommon.getIntervalByYearMonth(publicDAO, interval);
        publicDAO.closeSession();
        return Tools.changeDateFormatDay(financeInterval.getStartTime())+":"+Tools.changeDateFormatDay(financeInterval.getEndTime());
    }
}
