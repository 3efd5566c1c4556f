/*
 * Holds one row of the balance sheet as plain strings for a Struts form, read and written only
 * through its getters and setters. The fields come in two parallel sets, suffixed 1 and 2, each
 * with a name, an initial amount and a final amount. One instance therefore carries two entries
 * that share a single row number.
 */
package com.solravex.erp.finance.actionform.report;

import org.apache.struts.action.ActionForm;

/**
 * 会计决算--报表设置--资产负债表 ActionForm
 */
public class FinanceBalanceSheetActionForm extends ActionForm {

    /**
     * Fixes the serialized form, since ActionForm is Serializable; change it only when the stored
     * field layout must stop matching earlier serialized copies.
     */
    private static final long serialVersionUID = -2085063793645906447L;
    private String name1 ;       
    private String initMoney1 ;   
    private String finalMoney1 ; 
    private String name2 ;       
    private String initMoney2 ; 
    private String finalMoney2 ;
    private String rowNo ;  
    
    
    public String getFinalMoney1() {
        return finalMoney1;
    }
    public void setFinalMoney1(String finalMoney1) {
        this.finalMoney1 = finalMoney1;
    }
    public String getFinalMoney2() {
        return finalMoney2;
    }
    public void setFinalMoney2(String finalMoney2) {
        this.finalMoney2 = finalMoney2;
    }
    public String getInitMoney1() {
        return initMoney1;
    }
    public void setInitMoney1(String initMoney1) {
        this.initMoney1 = initMoney1;
    }
    public String getInitMoney2() {
        return initMoney2;
    }
    public void setInitMoney2(String initMoney2) {
        this.initMoney2 = initMoney2;
    }
    public String getName1() {
        return name1;
    }
    public void setName1(String name1) {
        this.name1 = name1;
    }
    public String getName2() {
        return name2;
    }
    public void setName2(String name2) {
        this.name2 = name2;
    }
    public String getRowNo() {
        return rowNo;
    }
    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }
}
