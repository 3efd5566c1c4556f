/*
 * Holds one design entry of the profit statement, tying an item and its formula to a report ID, a
 * row number and a column number. Every field is a string copied in and out unchanged by its
 * setter and getter.
 */
package com.solravex.erp.finance.actionform.report;

import org.apache.struts.action.ActionForm;

/**
 * 会计决算--报表设置--利润表设置 ActionForm
 */
public class FinanceProfitSheetDesignActionForm extends ActionForm {

    private static final long serialVersionUID = -317696354749098599L;
    private String designId ;      //利润表设置ID
    private String rowNo ;         //行号
    private String tableId ;       // 报表ID
    private String name ;          //项目
    /**
     * The formula is stored as raw text; nothing here parses or checks it, so whatever string is
     * set comes back exactly as given.
     */
    private String expressions ;   //公式
    private String row ;           //栏号
    public String getDesignId() {
        return designId;
    }
    public void setDesignId(String designId) {
        this.designId = designId;
    }
    public String getExpressions() {
        return expressions;
    }
    public void setExpressions(String expressions) {
        this.expressions = expressions;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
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
    public String getTableId() {
        return tableId;
    }
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }
    
}
