/*
 * Builds a stock-in detail report filtered by period, storage and material. getMainData prepares
 * the empty query screen with the current month's date range and option lists. getLstByKey reads
 * the chosen filters from the TransBean, turns each row from ReportApplyInDetailDAO into a display
 * form, and returns the rows with resolved storage and material names. Both methods open one
 * public DAO session, run every lookup through it and close it before returning. The remaining
 * methods return null or do nothing, except toAdd.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.stock.actionform.ReportMaterielInDetailActionForm;
import com.solravex.erp.report.stock.actionform.ReportMaterielInDetailMainActionForm;
import com.solravex.erp.report.stock.dao.ReportApplyInDetailDAO;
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

import org.apache.struts.util.LabelValueBean;

public class ReportApplyInDetailBusi extends BusiImpl {

   public Object getMainData(TransBean transBean) throws FindDataException, ClueOnException {
      //创建显示表单
      ReportMaterielInDetailMainActionForm mainForm = new ReportMaterielInDetailMainActionForm();
      //创建公共的DAO类
      IPublicDAO dao = createPublicDAO();
      //打开连接
      dao.createSession();

      // The date string is split on dashes and its first two parts are rejoined, so a date in
      // year-month-day form yields year-month.
      String[] temp = Tools.getNowDate().split("-");
      String yearMonth = temp[0] + "-" + temp[1];

      mainForm.setInterval(yearMonth);
      // The start day is written as "1" without a leading zero, and the end day is whatever
      // Tools.createMaxDay returns for the month.
      mainForm.setStartTime(yearMonth + "-1");
      mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
      mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
      List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
      // Putting "0" first makes it the first choice; getLstByKey treats "0" like an empty ID and
      // resolves no storage name for it.
      storageList.add(0, new LabelValueBean("全部", "0"));
      mainForm.setStorage_datadict(storageList);

      //关闭连接
      dao.closeSession();

      return mainForm;
   }

   public Object getLstByKey(Object obj) throws FindDataException {
      TransBean transBean = (TransBean) obj;
      String startTime = (String) transBean.getBussObj("startTime");
      String endTime = (String) transBean.getBussObj("endTime");
      String storageId = (String) transBean.getBussObj("storageId");
      String materielId = (String) transBean.getBussObj("materielId");

      //创建显示表单
      ReportMaterielInDetailMainActionForm mainForm = new ReportMaterielInDetailMainActionForm();
      //创建DAO
      ReportApplyInDetailDAO inDao = new ReportApplyInDetailDAO();
      //创建公共的DAO类
      IPublicDAO dao = createPublicDAO();
      //打开连接
      dao.createSession();
      // The finally block closes the session even if a lookup or a row conversion throws.
      try {
      mainForm.setStartTime(startTime);
      mainForm.setEndTime(endTime);

      // Only a real storage ID is looked up for its name; the ID itself, including "0", is still
      // passed unchanged to getInbillList.
      if(storageId != null && !storageId.equals("") && !storageId.equals("0")) {
         mainForm.setStorageName(ErpCommon.getStorageNameByStorageId(dao, storageId));
      }
      if(materielId != null && !materielId.equals("")) {
         mainForm.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, materielId));
      }

      List<ReportMaterielInDetailActionForm> formList = new ArrayList<ReportMaterielInDetailActionForm>();
      List<?> inbillList = inDao.getInbillList(startTime, endTime, storageId, materielId, dao);
      // Each row is an Object array in a fixed column order. Calling toString on a null column
      // throws NullPointerException, and column 5 must be a Date for the cast to succeed.
      for (int i = 0; i < inbillList.size(); i++) {
         Object[] temp = (Object[]) inbillList.get(i);
         ReportMaterielInDetailActionForm form = new ReportMaterielInDetailActionForm();
         form.setGlideNo(temp[0].toString());                                           //流水号
         form.setMaterielName(temp[1].toString());                                      //物料名称
         form.setSpec(temp[2].toString());                                              //规格
         form.setModel(temp[3].toString());                                             //型号
         form.setStorageName(temp[4].toString());                                       //仓库
         form.setDatetime(Tools.changeDateFormatDay((Date) temp[5]));                     //申购日期
         form.setCount(Tools.deleteZero(temp[6].toString()));                           //数量
         form.setUnit(temp[7].toString());                                              //单位
         form.setUnitPrice(temp[8].toString());                                         //单价
         form.setSubTotal(temp[9].toString());                                         //总额
         form.setBillGlideNo(temp[11].toString());                                      //入库单编号
         // Makes one provider lookup per row through the same session, using column 12 as the
         // provider ID.
         form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, temp[12].toString()));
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
    * Returns an empty WorkShopActionForm, not a report form; toUpdate delegates to getViewByKey
    * and so returns null.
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
