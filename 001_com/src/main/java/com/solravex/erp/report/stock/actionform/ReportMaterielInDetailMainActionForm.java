/*
 * Carries the filters and result rows of a stock-in detail report between the business layer and
 * the view. ReportApplyInDetailBusi.getMainData fills the period and option lists for the empty
 * query screen. Its getLstByKey fills the chosen dates, the resolved names and the row list.
 */
package com.solravex.erp.report.stock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportMaterielInDetailMainActionForm extends ActionForm {
   
   private static final long serialVersionUID = 3563554413494997749L;


   /**
    * getMainData sets this to the current year and month, taken from today's date as year-month.
    */
   private String interval;

   private List<?> intervalList;

   private String startTime;

   private String endTime;

   private String storageId;

   /**
    * Filled only when a specific storage is chosen, that is, an ID that is not null, not empty and
    * not "0".
    */
   private String storageName;
   
   private String materielName;

   /**
    * Storage options with a leading "全部" entry of value "0", which getLstByKey treats as no
    * storage when resolving the name.
    */
   private List storage_datadict;

   private List dataList;

   
   public String getInterval() {
      return interval;
   }

   
   public void setInterval(String interval) {
      this.interval = interval;
   }

   
   public List<?> getIntervalList() {
      return intervalList;
   }

   
   public void setIntervalList(List<?> intervalList) {
      this.intervalList = intervalList;
   }

   
   public String getEndTime() {
      return endTime;
   }

   
   public void setEndTime(String endTime) {
      this.endTime = endTime;
   }

   
   public String getStartTime() {
      return startTime;
   }

   
   public void setStartTime(String startTime) {
      this.startTime = startTime;
   }

   
   public String getStorageId() {
      return storageId;
   }

   
   public void setStorageId(String storageId) {
      this.storageId = storageId;
   }

   
   public List getStorage_datadict() {
      return storage_datadict;
   }

   
   public void setStorage_datadict(List storage_datadict) {
      this.storage_datadict = storage_datadict;
   }

   
   public List getDataList() {
      return dataList;
   }

   
   public void setDataList(List dataList) {
      this.dataList = dataList;
   }

   
   public String getStorageName() {
      return storageName;
   }

   
   public void setStorageName(String storageName) {
      this.storageName = storageName;
   }

   
   public String getMaterielName() {
      return materielName;
   }

   
   public void setMaterielName(String materielName) {
      this.materielName = materielName;
   }

}
