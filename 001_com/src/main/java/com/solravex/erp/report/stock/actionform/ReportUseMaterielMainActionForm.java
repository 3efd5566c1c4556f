/*
 * Holds the query inputs and output lists of a month-range usage report screen: month choices,
 * start and end month, the storage selection and its options, a department-subject list, the data
 * rows, and size and cols values. Every member is a plain stored value or an untyped list, with no
 * checks.
 */
package com.solravex.erp.report.stock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportUseMaterielMainActionForm  extends ActionForm{

   private static final long serialVersionUID = 3249091022142324257L;

   private List<?> monthList;

   private String startMonth;

   private String endMonth;

   private List deptSubjectList;

   private List dataList;

   /**
    * size and cols are kept as strings, so the reader must parse any count or column number and
    * handle null or non-numeric text.
    */
   private String size;
   
   private String cols;
   
   /**
    * Kept apart from storage_datadict; nothing here checks that the ID is among the options.
    */
   private String storageId;
   
   private List storage_datadict;

   
   public List<?> getMonthList() {
      return monthList;
   }

   
   public void setMonthList(List<?> monthList) {
      this.monthList = monthList;
   }

   
   public String getStartMonth() {
      return startMonth;
   }

   
   public void setStartMonth(String startMonth) {
      this.startMonth = startMonth;
   }

   
   public String getEndMonth() {
      return endMonth;
   }

   
   public void setEndMonth(String endMonth) {
      this.endMonth = endMonth;
   }

   
   public List getDeptSubjectList() {
      return deptSubjectList;
   }

   
   public void setDeptSubjectList(List deptSubjectList) {
      this.deptSubjectList = deptSubjectList;
   }

   
   public List getDataList() {
      return dataList;
   }

   
   public void setDataList(List dataList) {
      this.dataList = dataList;
   }

   
   public String getSize() {
      return size;
   }

   
   public void setSize(String size) {
      this.size = size;
   }

   
   public String getCols() {
      return cols;
   }

   
   public void setCols(String cols) {
      this.cols = cols;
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

}
