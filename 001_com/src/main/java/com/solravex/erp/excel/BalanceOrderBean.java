/*
 * Holds one detail row of a printed account statement: order identifiers and dates, client, doctor
 * and patient names, totals, check flags, a linked form and a nested product list. It only stores
 * values through getters and setters; every flag, amount and date is a String, so the code that
 * builds the rows sets their format and meaning. One field pair marks rows that stand for merged
 * totals instead of a single order. All fields start null.
 */
package com.solravex.erp.excel;

import java.util.List;

/**
 * 记录打印对账单的明细表
 */
public class BalanceOrderBean {
    private String billGlideNo;                 //记账单号
    /**
     * The property name is acceptTiem, so bean-based templates must use that exact spelling.
     */
    private String acceptTiem;                  //受理时间
    private String sendTime;                    //寄出日期
    private String glideNo;                     //流水号
    private String clientName;                  //客户名称
    private String doctorName;                  //医生名称
    private String suffererName;                //病人名称
    private String orderTotal;                  //订单总计
    private String orderRemark;                 //订单备注
    /**
     * isChecked and isDoctorChecked are String flags; their allowed values are not checked here.
     */
    private String isChecked;                   //是否确认无误
    private String isDoctorChecked;             //是否经医生确认无误
    /**
     * Raw List of the order's products; the element type is up to whoever fills it.
     */
    private List productList;                   //当期订单明细
    private String requestDeliverTime;          //要求交货时间
    /**
     * formType and formId together identify the linked document, and neither is checked against
     * the other here.
     */
    private String formType;                    //单据关联的类型
    private String isPayed;
    private String payedMoney;                  //已收金额
    private String formId;                      //关联单据id
    /**
     * When isSumRow marks a merged row, sumTotal carries that row's total; the bean does not tie
     * these two fields together.
     */
    private String isSumRow;                    //是否为合并行
    private String sumTotal;                    //合并行总计
    private String operationerName;             //录入人
    private String areaName;                    //行销大区
    private String preciousMetalSumPrice;       //贵金属总价格
    private String untreadTime;                 //附件类产品寄出或交货日期
    
    public String getOperationerName() {
        return operationerName;
    }
    public void setOperationerName(String operationerName) {
        this.operationerName = operationerName;
    }
    public String getAreaName() {
        return areaName;
    }
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    public String getAcceptTiem() {
        return acceptTiem;
    }
    public void setAcceptTiem(String acceptTiem) {
        this.acceptTiem = acceptTiem;
    }
    public String getGlideNo() {
        return glideNo;
    }
    public void setGlideNo(String glideNo) {
        this.glideNo = glideNo;
    }
    
    public String getDoctorName() {
        return doctorName;
    }
    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
    public String getSuffererName() {
        return suffererName;
    }
    public void setSuffererName(String suffererName) {
        this.suffererName = suffererName;
    }
    public String getOrderTotal() {
        return orderTotal;
    }
    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }
    public String getOrderRemark() {
        return orderRemark;
    }
    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }
    public List getProductList() {
        return productList;
    }
    public void setProductList(List productList) {
        this.productList = productList;
    }
    public String getBillGlideNo() {
        return billGlideNo;
    }
    public void setBillGlideNo(String billGlideNo) {
        this.billGlideNo = billGlideNo;
    }
    public String getSendTime() {
        return sendTime;
    }
    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
    public String getIsChecked() {
        return isChecked;
    }
    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
    public String getFormType() {
        return formType;
    }
    public void setFormType(String formType) {
        this.formType = formType;
    }
    public String getFormId() {
        return formId;
    }
    public void setFormId(String formId) {
        this.formId = formId;
    }
    public String getIsDoctorChecked() {
        return isDoctorChecked;
    }
    public void setIsDoctorChecked(String isDoctorChecked) {
        this.isDoctorChecked = isDoctorChecked;
    }
    public String getClientName() {
        return clientName;
    }
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
    public String getIsSumRow() {
        return isSumRow;
    }
    public void setIsSumRow(String isSumRow) {
        this.isSumRow = isSumRow;
    }
    public String getSumTotal() {
        return sumTotal;
    }
    public void setSumTotal(String sumTotal) {
        this.sumTotal = sumTotal;
    }
    public String getPreciousMetalSumPrice() {
        return preciousMetalSumPrice;
    }
    public void setPreciousMetalSumPrice(String preciousMetalSumPrice) {
        this.preciousMetalSumPrice = preciousMetalSumPrice;
    }
    public String getUntreadTime() {
        return untreadTime;
    }
    public void setUntreadTime(String untreadTime) {
        this.untreadTime = untreadTime;
    }
    public String getRequestDeliverTime() {
        return requestDeliverTime;
    }
    public void setRequestDeliverTime(String requestDeliverTime) {
        this.requestDeliverTime = requestDeliverTime;
    }
    public String getIsPayed() {
        return isPayed;
    }
    public void setIsPayed(String isPayed) {
        this.isPayed = isPayed;
    }
    public String getPayedMoney() {
        return payedMoney;
    }
    public void setPayedMoney(String payedMoney) {
        this.payedMoney = payedMoney;
    }
}
