/*
 * Holds one line of the profit statement as strings: the item, its month and year amounts, and two
 * position fields, row number and column number. Each is passed straight through its getter and
 * setter.
 */
package com.solravex.erp.finance.actionform.report;

import org.apache.struts.action.ActionForm;

/**
 * 会计决算--报表设置--利润表 ActionForm
 */
public class FinanceProfitSheetActionForm extends ActionForm {

    private static final long serialVersionUID = -3189289773289020852L;
    private String name;           //项目
    /**
     * Both amounts are plain text; the form neither parses them nor keeps them consistent with
     * each other.
     */
    private String nonceMoney;     //月金额
    private String yearMoney;      //年金额
    private String rowNo;          //行号
    private String row;            //栏号
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getNonceMoney() {
        return nonceMoney;
    }
    public void setNonceMoney(String nonceMoney) {
        this.nonceMoney = nonceMoney;
    }
    public String getRow() {
        return row;
    }
    public void setRow(String row) {
        this.row = row;
    }
    public String getRowNo() {
        return rowNo;
    }
    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }
    public String getYearMoney() {
        return yearMoney;
    }
    public void setYearMoney(String yearMoney) {
        this.yearMoney = yearMoney;
    }
}
