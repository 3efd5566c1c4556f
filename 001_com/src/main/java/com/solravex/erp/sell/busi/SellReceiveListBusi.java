/*
 * Serves receive-money records for the sales module: it lists them page by page, cancels one, and
 * builds a printable receipt card as XML. Both list paths open a DAO session and fetch a
 * CutPageBean whose rows are Object[] pairs of record and client name. They swap each row for a
 * display form built by po2form_bill, then close the session in a finally block. po2form_bill
 * needs that session still open, because it resolves user names, dictionary names and month
 * records through the same DAO.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.actionform.SellReceiveMoneyListActionForm;
import com.solravex.erp.sell.dao.SellReceiveListDAO;
import com.solravex.erp.sell.po.SellReceiveMoneyList;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class SellReceiveListBusi extends BusiImpl {

    public Object getLstByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        SellReceiveListDAO receiveListDAO = new SellReceiveListDAO();
        String pType = (String) transBean.getBussObj("pType");
        String pKey = (String) transBean.getBussObj("pKey");
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        try {
        CutPageBean cutPage = null;
        // The sort flag on the TransBean picks the sorted query over the plain one. Both are
        // filtered by the pType and pKey values read above.
        if (!transBean.isSort()) {
            cutPage = receiveListDAO.getAllLst(transBean, pType, pKey, dao);
        } else {
            cutPage = receiveListDAO.getSortLst(transBean, pType, pKey, dao);
        }
        List<SellReceiveMoneyListActionForm> formList = new ArrayList<SellReceiveMoneyListActionForm>();
        SellReceiveListDAO debtDao = new SellReceiveListDAO();
        // Each row is expected to be an Object[] with the receive record at index 0 and the client
        // name at index 1, as po2form_bill reads them.
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            Object[] object = (Object[]) cutPage.getBussDataList().get(i);
            SellReceiveMoneyListActionForm form = po2form_bill(object, dao, debtDao);
            formList.add(form);
        }
        // The raw rows are swapped for forms in the same order, so the paging data on the
        // CutPageBean stays with the converted list.
        cutPage.setBussDataList(formList);
        return cutPage;
        } finally {
            // The session is closed only after every row is converted, because each conversion
            // still queries through this DAO.
            dao.closeSession();
        }
    }

    /**
     * 实体转表单
     */
    private SellReceiveMoneyListActionForm po2form_bill(Object[] object, IPublicDAO dao, SellReceiveListDAO debtDao) throws FindDataException {
        // The row layout matches what both the DAO list queries and findCutPage in postFind
        // return.
        SellReceiveMoneyList receiveList = (SellReceiveMoneyList) object[0];
        String clientName = (String) object[1];
        SellReceiveMoneyListActionForm form = new SellReceiveMoneyListActionForm();

        form.setClientId(receiveList.getClientId());
        form.setClientName(clientName);
        form.setMonthInfoId(receiveList.getMonthInfoId());
        form.setReceiveMoney(receiveList.getReceiveMoney().toString());
        form.setRealReceivedMoney(receiveList.getRealReceivedMoney().toString());
        form.setReceiveTime(Tools.changeDateFormatDay(receiveList.getReceiveTime()));
        form.setReceiveMan(receiveList.getReceiveMan());
        form.setReceiveManStr(Common.getUserNameByUserId(receiveList.getReceiveMan(), dao));
        form.setOperator(receiveList.getOperator());
        form.setOperatorName(Common.getUserNameByUserId(receiveList.getOperator(), dao));
        form.setIsAdvancePay(receiveList.getIsAdvancePay());
        form.setReceiveListId(receiveList.getReceiveListId());
        form.setPaymentMode(Common.getDictNameByCode("paymentMode", receiveList.getPaymentMode(), dao));
        // The sale money is what was due minus what was actually received. For example, 100.00 due
        // and 95.50 received gives 4.50.
        form.setSaleMoney(receiveList.getReceiveMoney().subtract(receiveList.getRealReceivedMoney()).toString());

        // monthInfoId holds month-record keys joined by '#'. Empty pieces, such as one from a
        // leading '#', are skipped, and each remaining key is loaded and appended as year-month
        // followed by a comma.
        String[] temp = receiveList.getMonthInfoId().split("#");
        StringBuffer yearMonth = new StringBuffer();
        for (int k = 0; k < temp.length; k++) {
            if (temp[k] == null || temp[k].equals("")) continue;
            SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, temp[k], false);
            yearMonth.append(monthInfo.getReceiveYear()).append("-").append(monthInfo.getReceiveMonth()).append(",");
        }
        String yearMonthTemp = yearMonth.toString();
        // Only the trailing comma left by the loop is cut. With two months the text "y1-m1,y2-m2,"
        // becomes "y1-m1,y2-m2", and with no months the result is an empty string.
        if (yearMonthTemp.endsWith(",")) {
            yearMonthTemp = yearMonthTemp.substring(0, yearMonthTemp.length() - 1);
        }
        form.setYearMonth(yearMonthTemp);
        return form;
    }

    public Object getViewByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        String key = (String) transBean.getBussObj();
        return null;
    }

    public Object postAdd(Object obj) throws AddDataException {
        return null;
    }

    /**
     * AddDataException from cancelReceive is rethrown as a DeleteDataException carrying its
     * message. Callers only ever see the delete and find exceptions declared here.
     */
    public void delByKey(Object obj) throws DeleteDataException, FindDataException {
        try {
            // Cancelling a receipt is handed to SellClientAccountantBusi with the same TransBean,
            // so any reversal work is done there rather than here.
            new SellClientAccountantBusi().cancelReceive((TransBean) obj);
        } catch (AddDataException e) {
            throw new DeleteDataException(e.toString());
        }
    }

    public void postUpdate(Object obj)
            throws FindDataException, UpdateDataException, DeleteDataException, AddDataException {
    }

    public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
        IPublicDAO publicDAO = createPublicDAO();
        publicDAO.createSession();
        try {
        // The DAO is re-initialised from the TransBean before the query runs. The query text comes
        // from the string form of the business object.
        publicDAO.reInit(transBean);
        CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);

        List<SellReceiveMoneyListActionForm> formList = new ArrayList<SellReceiveMoneyListActionForm>();
        SellReceiveListDAO debtDao = new SellReceiveListDAO();
        // The rows are converted the same way as in getLstByKey, using this method's own session.
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            Object[] object = (Object[]) cutPage.getBussDataList().get(i);
            SellReceiveMoneyListActionForm form = po2form_bill(object, publicDAO, debtDao);
            formList.add(form);
        }
        cutPage.setBussDataList(formList);
        return cutPage;
        } finally {
            publicDAO.closeSession();
        }
    }

    public Object toAdd(TransBean transBean) {
        return new WorkShopActionForm();
    }

    public Object toUpdate(Object obj) throws FindDataException {
        return getViewByKey(obj);
    }

    public Object toFind() throws FindDataException {
        return null;
    }

    public Object toPrint(Object object) throws FindDataException, Exception {
        return null;
    }

    public SellReceiveMoneyListActionForm getMainData(TransBean transBean) throws FindDataException {
        return new SellReceiveMoneyListActionForm();
    }

    /**
     * 小票打印
     *
     * @param key
     * @return
     * @throws FindDataException
     */
    public String getReceiptXml(String key) throws FindDataException {
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        try {
        // The receive record is loaded by the given key, and the client is then loaded through the
        // record's clientId.
        SellReceiveMoneyList po = (SellReceiveMoneyList) dao.findByKey(SellReceiveMoneyList.class, key, false);
        CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, po.getClientId(), false);
        // The card declares GBK encoding. Each value below is added as an item element with name
        // and value attributes in single quotes.
        StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='GBK'?><card>");
        // The months are gathered the same way as in po2form_bill, but written with Chinese year
        // and month markers instead of a hyphen. The trailing comma is cut afterwards.
        String[] temp = po.getMonthInfoId().split("#");
        StringBuffer yearMonth = new StringBuffer();
        for (int k = 0; k < temp.length; k++) {
            if (temp[k] == null || temp[k].equals("")) continue;
            SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(
                    SellReceiveMoneyMonthInfo.class, temp[k], false);
            yearMonth.append(monthInfo.getReceiveYear()).append("年").append(monthInfo.getReceiveMonth()).append("月,");
        }
        String yearMonthTemp = yearMonth.toString();
        if (yearMonthTemp.endsWith(",")) {
            yearMonthTemp = yearMonthTemp.substring(0, yearMonthTemp.length() - 1);
        }
        BaseCompany company = ErpCommon.getCompayInfo(dao);
        // The company and client names go through escapeXml because they are free text inside
        // single-quoted attributes. The date, months and amounts are appended as they are.
        xml.append("<item name='companyName' value='").append(escapeXml(company.getFullName())).append("' />");
        xml.append("<item name='printDate' value='").append(Tools.getNowTime_CN()).append("' />");
        xml.append("<item name='clientName' value='").append(escapeXml(client.getFullName())).append("' />");
        xml.append("<item name='accoutYearMonth' value='").append(yearMonthTemp).append("' />");
        // Both amount items come from receiveMoney. capMoney is formatted by SimpleMoneyFormat,
        // while lowMoney is the plain numeric string of the same value.
        xml.append("<item name='capMoney' value='")
                .append(SimpleMoneyFormat.getInstance().format(po.getReceiveMoney())).append("' />");
        xml.append("<item name='lowMoney' value='").append(po.getReceiveMoney()).append("' />");
        xml.append("</card>");
        return xml.toString();
        } finally {
            // The session is closed whether or not the card is built, including when a lookup
            // throws.
            dao.closeSession();
        }
    }

    // Escapes text for use inside a single-quoted XML attribute; null is passed through.
    private static String escapeXml(String value) {
        // For null input, null is returned, so StringBuffer.append writes the text "null" into the
        // attribute.
        if (value == null) {
            return null;
        }
        // '&' must be replaced first. Otherwise the '&' in entities added later would be escaped
        // again, and "<" would become "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }
}
