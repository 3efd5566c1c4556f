/*
 * Carries one entry of the voucher sequence list. Every field is a string passed unchanged through
 * its getter and setter, with no parsing or checks. Ordering, grouping and number formatting are
 * therefore left to the code that fills and reads the form, and an unset field reads back as null.
 */
package com.solravex.erp.finance.actionform.report;

import org.apache.struts.action.ActionForm;

/**
 * 会计决算-报表-财务查账-凭证顺序表查账List ActionForm
 */
public class FinanceVoucherSequenceListActionForm extends ActionForm {

    private static final long serialVersionUID = -4159075105162835651L;
    /**
     * Debit and credit amounts sit alongside a separate direction field, and the form does not
     * keep them in step. Whoever fills it decides which amount is set and which direction goes
     * with it.
     */
    private String debitMoney ;         //借方金额
    private String creditMoney ;        //贷方金额
    private String direction ;          //金额方向
    private String subjectName ;        //科目名
    /**
     * The date is kept as text, so no date format is enforced and no comparison or sorting by date
     * can happen inside this class.
     */
    private String weaveDate ;          //凭证生成日期
    private String voucherWordNo ;      //凭证的字号
    private String voucherGlideNo ;     //凭证的流水号
    private String voucherId ;          //凭证ID
    /**
     * Just a string handed back as set; the form gives it no list of allowed values.
     */
    private String colorGroup ;         //颜色组
    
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
    public String getDirection() {
        return direction;
    }
    public void setDirection(String direction) {
        this.direction = direction;
    }
    public String getSubjectName() {
        return subjectName;
    }
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
    public String getVoucherGlideNo() {
        return voucherGlideNo;
    }
    public void setVoucherGlideNo(String voucherGlideNo) {
        this.voucherGlideNo = voucherGlideNo;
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
    public String getColorGroup() {
        return colorGroup;
    }
    public void setColorGroup(String colorGroup) {
        this.colorGroup = colorGroup;
    }
}
