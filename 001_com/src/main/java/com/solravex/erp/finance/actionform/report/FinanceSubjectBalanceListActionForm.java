/*
 * Holds one line of the subject balance table as strings. It carries a subject's ID, number and
 * name, its opening and closing balances with their directions, and its current-period and
 * current-year debit and credit totals. Each field has one plain getter and setter and no checks,
 * so all amounts arrive and leave as text, and an unset field reads as null.
 */
package com.solravex.erp.finance.actionform.report;

import org.apache.struts.action.ActionForm;

/**
 * As an ActionForm, its properties are matched by their bean getter and setter names, so renaming
 * a field's accessors changes the property name that anything binding to this form must use.
 */
public class FinanceSubjectBalanceListActionForm extends ActionForm {

    private static final long serialVersionUID = 336327796001329214L;
    /**
     * Each balance has its direction in a separate field, initDirection or finalDirection, and the
     * form does not tie the two together, so a caller must set both for the pair to make sense.
     */
    private String initBalance ;       //期初余额
    /**
     * The period and year totals are separate strings; nothing here derives one from the other or
     * checks them against the balances.
     */
    private String nonceDebitHappen ;  //本期借方发生额
    private String nonceCreditHappen ; //本期贷方发生额
    private String yearDebitHappen ;   //本年借方发生额
    private String yearCreditHappen ;  //本年贷方发生额
    private String finalBalance ;      //期末余额
    private String subjectId ;         //科目ID
    private String finalDirection ;    //期末余额方向
    private String initDirection ;     //期初余额方向
    private String subNum ;            //科目编号
    private String subName ;           //科目名称
    public String getFinalDirection() {
        return finalDirection;
    }
    public void setFinalDirection(String finalDirection) {
        this.finalDirection = finalDirection;
    }
    public String getInitDirection() {
        return initDirection;
    }
    public void setInitDirection(String initDirection) {
        this.initDirection = initDirection;
    }
    public String getFinalBalance() {
        return finalBalance;
    }
    public void setFinalBalance(String finalBalance) {
        this.finalBalance = finalBalance;
    }
    public String getInitBalance() {
        return initBalance;
    }
    public void setInitBalance(String initBalance) {
        this.initBalance = initBalance;
    }
    public String getNonceCreditHappen() {
        return nonceCreditHappen;
    }
    public void setNonceCreditHappen(String nonceCreditHappen) {
        this.nonceCreditHappen = nonceCreditHappen;
    }
    public String getNonceDebitHappen() {
        return nonceDebitHappen;
    }
    public void setNonceDebitHappen(String nonceDebitHappen) {
        this.nonceDebitHappen = nonceDebitHappen;
    }
    public String getSubjectId() {
        return subjectId;
    }
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
    public String getSubName() {
        return subName;
    }
    public void setSubName(String subName) {
        this.subName = subName;
    }
    public String getSubNum() {
        return subNum;
    }
    public void setSubNum(String subNum) {
        this.subNum = subNum;
    }
    public String getYearCreditHappen() {
        return yearCreditHappen;
    }
    public void setYearCreditHappen(String yearCreditHappen) {
        this.yearCreditHappen = yearCreditHappen;
    }
    public String getYearDebitHappen() {
        return yearDebitHappen;
    }
    public void setYearDebitHappen(String yearDebitHappen) {
        this.yearDebitHappen = yearDebitHappen;
    }
}
