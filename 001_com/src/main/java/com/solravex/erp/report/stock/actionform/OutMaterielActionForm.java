/*
 * Holds one pair of request-out and stock-in figures as a Struts form bean: an amount, a unit
 * price and a total for each side, plus a unit. Each getter and setter only stores and returns the
 * given text. No value is parsed or checked, so callers convert and validate numbers themselves.
 */
package com.solravex.erp.report.stock.actionform;

import org.apache.struts.action.ActionForm;

public class OutMaterielActionForm extends ActionForm {

   /**
    * ActionForm is serializable, and a fixed ID keeps stored instances readable after compatible
    * changes to the fields.
    */
   private static final long serialVersionUID = -6753023212022753269L;
   
   private String outAmount;              //请领数量
   
   private String outPrice;               //请领单价
   
   /**
    * Nothing here derives the total from amount times price; it holds whatever text was set.
    */
   private String outTotal;               //请领金额
   
   private String units;                  //单位
   
   private String inAmount;               //入库数量
   
   private String inPrice;                //入库单价
   
   private String inTotal;                //入库金额

   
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

   
   public String getUnits() {
      return units;
   }

   
   public void setUnits(String units) {
      this.units = units;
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

}
