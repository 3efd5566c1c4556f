/*
 * Carries one line of the detail ledger list between the action and its page as plain strings, one
 * getter and setter per field with no parsing or checks. Amounts, dates and the balance direction
 * stay as text exactly as set. Any formatting or arithmetic happens before the values reach this
 * form or after they leave it.
 */
package com.solravex.erp.finance.actionform.report;

import org.apache.struts.action.ActionForm;

/**
 * 会计决算-报表-财务查账-明细账查账List ActionForm
 */
public class FinanceDetailLedgerListActionForm extends ActionForm {
    
    private static final long serialVersionUID = -8309665986916976630L;
    private String voucherId ;          //凭证ID
    private String weaveDate ;          //凭证生成日期
    private String voucherWordNo ;      //凭证的字号 
    private String summary ;            //摘要
    private String descSubject ;        //特殊摘要名称
    /**
     * Debit, credit and balance amounts are text, not numbers: an unset value stays null, and
     * nothing here checks that the balance agrees with the debit and credit figures on the same
     * line.
     */
    private String debitMoney ;         //借方金额
    private String creditMoney ;        //贷方金额
    private String balanceMoney ;       //余额
    private String balanceDirection ;   //余额方向
    /**
     * Whatever string is set here is handed back unchanged; the form puts no limit on its value
     * and gives it no default.
     */
    private String color ;              //显示颜色
    public String getBalanceDirection() {
        return balanceDirection;
    }
    public void setBalanceDirection(String balanceDirection) {
        this.balanceDirection = balanceDirection;
    }
    public String getBalanceMoney() {
        return balanceMoney;
    }
    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }
    public String getCreditMoney() {
        return creditMoney;
    }
    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }
    public String getDebitMoney() {
        return debitMoney;
    }
    public void setDebitMoney(String debitMoney) {
        this.debitMoney = debitMoney;
    }
    public String getDescSubject() {
        return descSubject;
    }
    public void setDescSubject(String descSubject) {
        this.descSubject = descSubject;
    }
    public String getSummary() {
        return summary;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public String getVoucherId() {
        return voucherId;
    }
    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
    public String getVoucherWordNo() {
        return voucherWordNo;
    }
    public void setVoucherWordNo(String voucherWordNo) {
        this.voucherWordNo = voucherWordNo;
    }
    public String getWeaveDate() {
        return weaveDate;
    }
    public void setWeaveDate(String weaveDate) {
        this.weaveDate = weaveDate;
    }
    public String getColor() {
        return color;
    }
    public void setColor(String color) {
        this.color = color;
    }
    
    

}
