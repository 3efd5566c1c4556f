/*
 * Produces a report of discard bills over a month range, filtered by the given user and material
 * IDs. getMainData defaults the range to the current month and supplies the month choices.
 * getLstByKey widens the chosen months into a full date range and asks ReportDiscardBillDAO for
 * matching rows. It converts each row into a ReportDiscardBillActionForm and resolves the employee
 * names of the applicant and the handler. One public DAO session serves every lookup and is closed
 * before the method returns.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.stock.actionform.ReportDiscardBillActionForm;
import com.solravex.erp.report.stock.dao.ReportDiscardBillDAO;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecMainActionForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportDiscardBillBusi extends BusiImpl {

   public Object getMainData(TransBean transBean) throws FindDataException, ClueOnException {
      //创建显示表单
      ReportWorkMaterielRecMainActionForm mainForm = new ReportWorkMaterielRecMainActionForm();
      //创建公共的DAO类
      IPublicDAO dao = createPublicDAO();
      //打开连接
      dao.createSession();

      // Uses the same year-month extraction as ReportApplyInDetailBusi: the first two
      // dash-separated parts of today's date.
      String[] temp = Tools.getNowDate().split("-");
      String yearMonth = temp[0] + "-" + temp[1];

      // Start and end are both the current month, so the first query covers a single month.
      mainForm.setStartMonth(yearMonth);
      mainForm.setEndMonth(yearMonth);
      mainForm.setMonthList(ErpCommon.getIntervalList(dao));

      //关闭连接
      dao.closeSession();

      return mainForm;
   }

   public Object getLstByKey(Object obj) throws FindDataException {
      TransBean transBean = (TransBean) obj;
      String startMonth = (String) transBean.getBussObj("startMonth");
      String endMonth = (String) transBean.getBussObj("endMonth");
      String userId = (String) transBean.getBussObj("userId");
      String materielId = (String) transBean.getBussObj("materielId");
      // Months become inclusive dates. For a start month M1 and an end month M2, the range runs
      // from M1-1 to M2 followed by the day Tools.createMaxDay gives for M2, so a single-month
      // range spans that whole month.
      String startDate = startMonth + "-1";
      String endDate = endMonth + "-" + Tools.createMaxDay(endMonth);

      //创建显示表单
      ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
      //创建DAO
      ReportDiscardBillDAO bomDao = new ReportDiscardBillDAO();
      //创建公共的DAO类
      IPublicDAO dao = createPublicDAO();
      //打开连接
      dao.createSession();
      try {

      // The result form's start and end time receive the month strings, not the widened dates.
      mainForm.setStartTime(startMonth);
      mainForm.setEndTime(endMonth);

      List<ReportDiscardBillActionForm> formList = new ArrayList<ReportDiscardBillActionForm>();
      List<?> recList = bomDao.getDiscardBillFormByDate(startDate, endDate, userId, materielId, dao);
      for (int i = 0; i < recList.size(); i++) {
         Object[] temp = (Object[]) recList.get(i);
         ReportDiscardBillActionForm form = new ReportDiscardBillActionForm();
         form.setGlideNo(temp[0].toString());             //流水号
         form.setMaterielName(temp[1].toString());        //物料名称
         form.setSpec(temp[2].toString());                //规格
         form.setModel(temp[3].toString());               //型号
         form.setStorageName(temp[4].toString());         //仓库
         // Columns 5 and 6 hold employee IDs. Each row costs two getEmployeeById calls on the
         // shared session, and the name is read straight off each result.
         form.setApplyMan(bomDao.getEmployeeById(temp[5].toString(), dao).getEmployeeName());//申请人
         form.setTransactor(bomDao.getEmployeeById(temp[6].toString(), dao).getEmployeeName());//经办人
         // Column 7 must be a Date. Any null column read with toString throws
         // NullPointerException, after which the finally block still closes the session.
         form.setInputTime(Tools.changeDateFormatDay((Date) temp[7]));           //领取时间
         form.setAmount(temp[8].toString());              //数量
         form.setReason(temp[9].toString());              //原因
         form.setUnit(temp[10].toString());               //单位
         formList.add(form);
      }

      mainForm.setDataList(formList);
      } finally {
      //关闭连接
      dao.closeSession();
      }
      return mainForm;
   }

   public Object getViewByKey(Object obj) throws FindDataException {
      return null;
   }

   public Object postAdd(Object obj) throws AddDataException {
      return null;
   }

   public void delByKey(Object obj) throws DeleteDataException,
         FindDataException {

   }

   public void postUpdate(Object obj) throws FindDataException,
         UpdateDataException, DeleteDataException, AddDataException {

   }

   public Object postFind(TransBean transBean) throws FindDataException,
         ClassNotFoundException {
      return null;
   }

   /**
    * Returns an empty WorkShopActionForm; the other stubs return null or do nothing, and toUpdate
    * returns null through getViewByKey.
    */
   public Object toAdd(TransBean busiObj) {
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

}
