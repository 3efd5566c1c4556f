/*
 * Holds one detail row of a receiving log as strings: materiel, amount, unit and a flag. Struts
 * can therefore fill it even when a numeric value is malformed. Conversion, and any error it
 * raises, happens wherever the row is turned into a record.
 */
package com.solravex.erp.stock.actionform;

import org.apache.struts.action.ActionForm;

public class StockInceptLogListActionForm extends ActionForm {
    /**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -333182361120330332L;
	/**
	 * Text, not a number. The comparable apply-bill detail form shows how such a value is treated:
	 * StockApplyBillBusi.form2po_list skips a null or blank amount and passes any other value to
	 * Float.parseFloat, which throws on non-numeric text.
	 */
	private String amount;
	/**
	 * Kept as a string; nothing here limits it to particular values.
	 */
	private String isInBill;
	private String listId;
	private String logId;
	private String materielId;
	/**
	 * Set separately from materielId. Setting the id does not look the name up, so both must be
	 * set for them to agree.
	 */
	private String materielName;
	private String materielGlideNo;
	private String tableId;
	private String unit;
	
    public String getAmount() {
        return amount;
    }

    
    public void setAmount(String amount) {
        this.amount = amount;
    }

    
    public String getIsInBill() {
        return isInBill;
    }

    
    public void setIsInBill(String isInBill) {
        this.isInBill = isInBill;
    }

    
    public String getListId() {
        return listId;
    }

    
    public void setListId(String listId) {
        this.listId = listId;
    }

    
    public String getLogId() {
        return logId;
    }

    
    public void setLogId(String logId) {
        this.logId = logId;
    }

    
    public String getMaterielId() {
        return materielId;
    }

    
    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    
    public String getTableId() {
        return tableId;
    }

    
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }


    public String getMaterielGlideNo() {
        return materielGlideNo;
    }


    public void setMaterielGlideNo(String materielGlideNo) {
        this.materielGlideNo = materielGlideNo;
    }

    
    public String getMaterielName() {
        return materielName;
    }

    
    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    
    public String getUnit() {
        return unit;
    }

    
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
