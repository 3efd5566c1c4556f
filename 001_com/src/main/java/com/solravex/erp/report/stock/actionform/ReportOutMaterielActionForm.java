/*
 * Groups a material's ID and name, its units, its current priced stock, its request-out and
 * stock-in figures, and several detail lists into one Struts form bean. Every property is stored
 * exactly as set, with no parsing, defaults or cross-checks. All numbers therefore travel as text,
 * and the lists stay null until a caller sets them.
 */
package com.solravex.erp.report.stock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportOutMaterielActionForm extends ActionForm {
   
   private static final long serialVersionUID = 7309843333321478955L;
   
   /**
    * An ID string that is not resolved to a name here, so materielName must be set separately.
    */
   private String materielId;                 //物料的基本信息ID
   
   private String materielName;               //物料名称
   
   private String price;                      //单价
   
   private String unit;                       //单位
   
   /**
    * unit, unitStr and units are three separate properties; no code here keeps them in step, so
    * each must be set on its own.
    */
   private String unitStr;                    //单位
   
   private String workUnit;                   //工作单位
   
   private String stockAmount;                //当前有价数量
   
   /**
    * Held as given; nothing checks it against stockAmount times price.
    */
   private String stockTotal;                 //当前有价总额

   private String outAmount;               //请领数量
   
   private String outPrice;                //请领单价
   
   private String outTotal;                //请领金额
   
   private String units;                   //单位
   
   private String inAmount;                //入库数量
   
   private String inPrice;                 //入库单价
   
   private String inTotal;                 //入库金额

   /**
    * List<?> fields accept lists of any element type, so readers must cast each element to the
    * type that the filler used.
    */
   private List<?> dataList;               //详细数据集
   
   /**
    * Like inList and applyList, this field has no element type here, and its getter returns null
    * until setOutList is called.
    */
   private List<?> outList;
   
   private List<?> inList;

   private List<?> applyList;

   
   /**
    * Returns the stored reference itself, so changes made to the list are seen by every holder of
    * it.
    */
   public List<?> getInList() {
      return inList;
   }

   
   public void setInList(List<?> inList) {
      this.inList = inList;
   }

   
   public List<?> getApplyList() {
      return applyList;
   }

   
   public void setApplyList(List<?> applyList) {
      this.applyList = applyList;
   }

   
   public List<?> getOutList() {
      return outList;
   }

   
   public void setOutList(List<?> outList) {
      this.outList = outList;
   }

   
   public List<?> getDataList() {
      return dataList;
   }

   
   public void setDataList(List<?> dataList) {
      this.dataList = dataList;
   }

   
   public String getOutAmount() {
      return outAmount;
   }

   
   public void setOutAmount(String outAmount) {
      this.outAmount = outAmount;
   }

   
   public String getOutPrice() {
      return outPrice;
   }

   
   public void setOutPrice(String outPrice) {
      this.outPrice = outPrice;
   }

   
   public String getOutTotal() {
      return outTotal;
   }

   
   public void setOutTotal(String outTotal) {
      this.outTotal = outTotal;
   }

   
   public String getUnits() {
      return units;
   }

   
   public void setUnits(String units) {
      this.units = units;
   }

   
   public String getInAmount() {
      return inAmount;
   }

   
   public void setInAmount(String inAmount) {
      this.inAmount = inAmount;
   }

   
   public String getInPrice() {
      return inPrice;
   }

   
   public void setInPrice(String inPrice) {
      this.inPrice = inPrice;
   }

   
   public String getInTotal() {
      return inTotal;
   }

   
   public void setInTotal(String inTotal) {
      this.inTotal = inTotal;
   }

   
   public String getUnitStr() {
      return unitStr;
   }

   
   public void setUnitStr(String unitStr) {
      this.unitStr = unitStr;
   }

   
   public String getMaterielId() {
      return materielId;
   }

   
   public void setMaterielId(String materielId) {
      this.materielId = materielId;
   }

   
   public String getMaterielName() {
      return materielName;
   }

   
   public void setMaterielName(String materielName) {
      this.materielName = materielName;
   }

   
   public String getPrice() {
      return price;
   }

   
   public void setPrice(String price) {
      this.price = price;
   }

   
   public String getUnit() {
      return unit;
   }

   
   public void setUnit(String unit) {
      this.unit = unit;
   }

   
   public String getWorkUnit() {
      return workUnit;
   }

   
   public void setWorkUnit(String workUnit) {
      this.workUnit = workUnit;
   }

   
   public String getStockAmount() {
      return stockAmount;
   }

   
   public void setStockAmount(String stockAmount) {
      this.stockAmount = stockAmount;
   }

   
   public String getStockTotal() {
      return stockTotal;
   }

   
   public void setStockTotal(String stockTotal) {
      this.stockTotal = stockTotal;
   }

}
