/*
 * Builds the office stock-in/stock-out detail report. getMainData prepares the first page: it
 * defaults the range to the current month and adds the interval list and a department list that
 * starts with a placeholder. getLstByKey reads the filters from a TransBean and, depending on
 * type, queries import or export rows through ReportOfficeDAO. It maps each positional row onto a
 * ReportOfficeActionForm and sorts the result by time. Both methods open a session on one public
 * DAO, pass it into the queries and close it before returning. changeInterval turns a month key
 * into a start and end pair.
 */
package com.solravex.erp.report.office.busi;

import com.solravex.erp.report.office.actionform.ReportOfficeActionForm;
import com.solravex.erp.report.office.dao.ReportOfficeDAO;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * 出入库明细报表BUSI
 */
public class ReportOfficeBusi extends BusiImpl {

    /**
     * Returns a form preset to the current month; ErpCommon and Common read the interval and
     * department lists through the session opened here.
     */
    public Object getMainData(TransBean transBean)
            throws FindDataException, ClueOnException {
        ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        // The year-month key is the first two dash-separated parts of Tools.getNowDate(). The
        // start day is the literal "-1" with no zero padding, and the end day comes from
        // Tools.createMaxDay for that month.
        String time[] = Tools.getNowDate().split("-");
        String thisMonth = time[0] + "-" + time[1];
        mainForm.setInterval(thisMonth);
        mainForm.setStartTime(thisMonth + "-1");
        mainForm.setEndTime(thisMonth + "-" + Tools.createMaxDay(thisMonth));
        /**----------------------------------------
         创建时间区间列表
         -----------------------------------------*/
        mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
        /**----------------------------------------
         创建部门列表
         -----------------------------------------*/
        List<LabelValueBean> deptList = Common.getDeptList(dao,false);
        // The placeholder is inserted at index 0 with value "0". ReportOfficeDAO treats deptId "0"
        // as no department filter, so leaving it selected lists every department.
        deptList.add(0,new LabelValueBean("请选择","0"));
        mainForm.setDeptList(deptList);
        dao.closeSession();
        return mainForm;
    }

    /**
     * Expects a TransBean filled by ReportOfficeDelegate.setDoLstData. Type "1" loads import rows
     * and type "2" loads export rows. For any other value, including null, both branches are
     * skipped: the data list is empty, but the start and end times are still echoed back.
     */
    public Object getLstByKey(Object arg0) throws FindDataException,
            ClueOnException {
        TransBean transBean = (TransBean) arg0;
        String startTime = (String) transBean.getBussObj("startTime");//开始时间
        String endTime = (String) transBean.getBussObj("endTime");//结束时间
        String infoId = (String) transBean.getBussObj("infoId");
        String type = (String) transBean.getBussObj("type");//类型,入库或者出库
        String deptId = (String) transBean.getBussObj("deptId");//部门ID
        ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
        // ReportOfficeDAO only builds the query strings; each query runs on the session of the dao
        // passed to it.
        ReportOfficeDAO oDAO = new ReportOfficeDAO();
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        mainForm.setStartTime(startTime);
        mainForm.setEndTime(endTime);
        List<ReportOfficeActionForm> listform = new ArrayList<ReportOfficeActionForm>();
        if (type != null && type.equals("1")) {//入库
            List<?> idatalist = oDAO.getOfficeImportList(startTime, endTime,
                    infoId, dao);
            // The temp indices follow the select list of getOfficeImportList (nine columns,
            // indices 0 to 8). Reordering that query's columns means changing these indices too.
            for(int i = 0 ; i < idatalist.size();i++){
                Object[] temp = (Object[])idatalist.get(i);
                ReportOfficeActionForm form = new ReportOfficeActionForm();
                form.setInfoName(temp[0].toString());//商品名称
                form.setNumber(temp[1].toString());//数量
                form.setInfoPrice(temp[2].toString());//入库单价
                form.setAllPay(temp[3].toString());//应付金额
                // temp[4] is oi.importTime and must come back as a Date for this cast.
                form.setTime(Tools.changeDateFormatDay((Date)temp[4]));//出纳时间时间
                // Import rows carry no department or user columns, so empty strings keep these
                // fields non-null for the view.
                form.setDeptName("");//部门
                form.setEmployeeName("");//使用人
                form.setInfoId(temp[5].toString());//商品的编号
                form.setTotalPrice(temp[6].toString());//总价
                form.setNorms(temp[7].toString());
                form.setModel(temp[8].toString());
                form.setType("入库");
                listform.add(form);
            }
        }
        if (type != null && type.equals("2")) {//出库
            List<?> edatalist = oDAO.getOfficeExportList(startTime, endTime,
                    infoId, deptId, dao);
            for(int i = 0 ; i < edatalist.size();i++){
                // The export query returns eleven columns. deptName and employeeName sit at 5 and
                // 6, so infoId, totalPrice, norms and model are shifted two places compared with
                // the import mapping.
                Object[] temp = (Object[])edatalist.get(i);
                ReportOfficeActionForm form = new ReportOfficeActionForm();
                form.setInfoName(temp[0].toString());//商品名称
                form.setNumber(temp[1].toString());//数量
                form.setInfoPrice(temp[2].toString());//入库单价
                form.setAllPay(temp[3].toString());//应付金额
                form.setTime(Tools.changeDateFormatDay((Date)temp[4]));//出纳时间时间
                form.setDeptName(temp[5].toString());//部门
                form.setEmployeeName(temp[6].toString());//使用人
                form.setInfoId(temp[7].toString());//商品编号
                form.setTotalPrice(temp[8].toString());//出库总价
                form.setNorms(temp[9].toString());
                form.setModel(temp[10].toString());
                form.setType("出库");

                listform.add(form);
            }
        }
        dao.closeSession();
        // Only one branch can match a given type, so the sort sees rows of a single kind.
        mainForm.setDataList(SortByTime(listform.toArray()));
        return mainForm;
    }

    /**
     * 根据时间升序排列
     *
     * @param object
     * @return List
     */
    private List<?> SortByTime(Object[] object) {
        // Bubble sort done in place on the array. Each pass i compares the adjacent pairs up to
        // length-i-1 and swaps a pair when Tools.compareDate(later, earlier) returns false. With
        // three entries, pass 0 checks pairs (0,1) and (1,2), pass 1 checks (0,1), and pass 2
        // checks nothing. An empty array gives an empty list.
        ReportOfficeActionForm temp = null;
        for (int i = 0; i < object.length; i++) {// 趟数
            for (int j = 0; j < object.length - i - 1; j++) {//两两比较
                ReportOfficeActionForm form1 = (ReportOfficeActionForm) object[j];
                ReportOfficeActionForm form2 = (ReportOfficeActionForm) object[j + 1];
                // The strings compared here are the ones produced earlier by
                // Tools.changeDateFormatDay.
                if (!Tools.compareDate(form2.getTime(), form1.getTime())) {
                    temp = form1;
                    object[j] = object[j + 1];
                    object[j + 1] = temp;
                }
            }
        }

        // Copies the sorted array back into a typed list for setDataList.
        List<ReportOfficeActionForm> listform = new ArrayList<ReportOfficeActionForm>();
        for (Object obj : object) {
            listform.add((ReportOfficeActionForm) obj);
        }
        return listform;
    }

    /**
     * 将时间区间转换为开始时间和结束时间
     *
     * @param interval
     * @return
     * @throws FindDataException
     */
    public String changeInterval(String interval) throws FindDataException {
        // An interval Y-M yields "Y-M-1:Y-M-N", where N is the month's last day from
        // Tools.createMaxDay. Start and end are joined by a colon.
        return interval + "-1" + ":" + interval + "-" + Tools.createMaxDay(interval);
    }

    /**
     * The remaining overrides are empty or return null; this report only reads data.
     */
    public void delByKey(Object arg0) throws FindDataException,
            ClueOnException, DeleteDataException, AddDataException, Exception {
    }

    public Object getViewByKey(Object arg0) throws FindDataException,
            ClueOnException, AddDataException, Exception {
        return null;
    }

    public Object postAdd(Object arg0) throws FindDataException,
            ClueOnException, AddDataException, Exception {
        return null;
    }

    public void postUpdate(Object arg0) throws UpdateDataException,
            FindDataException, ClueOnException, Exception {
    }

    public Object toAdd(TransBean arg0) throws ClueOnException,
            FindDataException {
        return null;
    }

    public Object toFind() throws ClueOnException, FindDataException {
        return null;
    }

    public Object toPrint(Object arg0) throws ClueOnException,
            FindDataException, Exception {
        return null;
    }

    public Object toUpdate(Object arg0) throws ClueOnException,
            FindDataException {
        return null;
    }

}
