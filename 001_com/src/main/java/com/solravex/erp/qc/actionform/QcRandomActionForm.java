/*
 * A Struts ActionForm that carries one inspection-result entry as plain strings: task, form,
 * serial and bar-code identifiers, client, doctor, product and sufferer names, and the QC checker,
 * result and check time. Every field is a String with a bare getter and setter, so nothing here
 * parses, validates or defaults a value. Times such as acceptTime and qcCheckTime stay as text in
 * whatever format the caller supplies.
 */
package com.solravex.erp.qc.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 检查结果录入
 */
public class QcRandomActionForm extends ActionForm {

    /**
     * A fixed serial version keeps serialized forms compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = -4607652587674120081L;

    private String taskId;

    private String formId;

    private String glideNo;

    private String barCode;

    private String clientId;

    private String clientName;

    /**
     * Held as unparsed text; no date conversion happens in this class.
     */
    private String acceptTime;

    private String doctorName;

    private String productName;

    private String suffererName;

    private String qcCheckMan;

    /**
     * qcCheckResult and qcCheckResultStr are independent fields: setting one never updates the
     * other, so callers must fill both when both are shown.
     */
    private String qcCheckResult;

    private String qcCheckResultStr;

    private String qcCheckTime;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getGlideNo() {
        return glideNo;
    }

    public void setGlideNo(String glideNo) {
        this.glideNo = glideNo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSuffererName() {
        return suffererName;
    }

    public void setSuffererName(String suffererName) {
        this.suffererName = suffererName;
    }

    public String getQcCheckMan() {
        return qcCheckMan;
    }

    public void setQcCheckMan(String qcCheckMan) {
        this.qcCheckMan = qcCheckMan;
    }

    public String getQcCheckResult() {
        return qcCheckResult;
    }

    public void setQcCheckResult(String qcCheckResult) {
        this.qcCheckResult = qcCheckResult;
    }

    public String getQcCheckTime() {
        return qcCheckTime;
    }

    public void setQcCheckTime(String qcCheckTime) {
        this.qcCheckTime = qcCheckTime;
    }

    public String getQcCheckResultStr() {
        return qcCheckResultStr;
    }

    public void setQcCheckResultStr(String qcCheckResultStr) {
        this.qcCheckResultStr = qcCheckResultStr;
    }

}
