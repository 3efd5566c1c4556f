/*
 * Holds one material's figures for a month-based usage report: an amount and a unit price for the
 * opening balance, for goods in, for goods out and for stock, plus a unit and a dynamic list. All
 * values are strings kept as set, with no arithmetic. No balance relation between the four pairs
 * is enforced here.
 */
package com.solravex.erp.report.stock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportUseMaterielActionForm extends ActionForm {

   private static final long serialVersionUID = 4432999678648791010L;

   private String materielId;

   private String materielName;

   /**
    * Each of the four phases has only an amount and a price, so whoever reads the form must
    * compute any total.
    */
   private String beginAmount;

   private String beginPrice;

   private String inAmount;

   private String inPrice;

   private String outAmount;

   private String outPrice;

   private String stockAmount;

   private String stockPrice;

   /**
    * Stored as text with no format check, so it holds whatever year-month string the caller
    * supplies.
    */
   private String yearMonth;

   /**
    * A list with no fixed element type; it stays null until setDynList runs, so readers should
    * allow for that.
    */
   private List<?> dynList;
   
   private String unit;

   
   
   public String getUnit() {
      return unit;
   }

   
   public void setUnit(String unit) {
      this.unit = unit;
   }

   
   public String getYearMonth() {
      return yearMonth;
   }

   
   public void setYearMonth(String yearMonth) {
      this.yearMonth = yearMonth;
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

   
   public String getBeginAmount() {
      return beginAmount;
   }

   
   public void setBeginAmount(String beginAmount) {
      this.beginAmount = beginAmount;
   }

   
   public String getBeginPrice() {
      return beginPrice;
   }

   
   public void setBeginPrice(String beginPrice) {
      this.beginPrice = beginPrice;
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

   
   public String getStockAmount() {
      return stockAmount;
   }

   
   public void setStockAmount(String stockAmount) {
      this.stockAmount = stockAmount;
   }

   
   public String getStockPrice() {
      return stockPrice;
   }

   
   public void setStockPrice(String stockPrice) {
      this.stockPrice = stockPrice;
   }


   
   public List<?> getDynList() {
      return dynList;
   }


   
   public void setDynList(List<?> dynList) {
      this.dynList = dynList;
   }

}
