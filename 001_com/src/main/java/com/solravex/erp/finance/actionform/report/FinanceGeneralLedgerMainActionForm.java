/*
 * Backs the general ledger query screen with the same subject and start and end interval fields as
 * the detail ledger query form, plus a flag for showing detail items. Selected values are strings
 * and option lists are List<?>. Each is stored and returned by reference, without copying or
 * checks.
 */
package com.solravex.erp.finance.actionform.report;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 会计决算-报表-财务查账-总分类账查询 ActionForm
 */
public class FinanceGeneralLedgerMainActionForm extends ActionForm {

    private static final long serialVersionUID = 4455376471478230318L;
    private String subject;          //科目下拉列表名称
    /**
     * The wildcard type accepts a list of any element type; readers get its elements back only as
     * Object and cannot add anything but null.
     */
    private List<?> subjectList;       //科目下拉列表
    private String startInterval;      //期初时间段下拉列表名称
    private String endInterval;        //期末时间段下拉列表名称
    private List<?> startIntervalList; //期初时间段下拉列表
    private List<?> endIntervalList;   //期末时间段下拉列表
    /**
     * Kept as a string rather than a boolean, so the form itself gives its text no true or false
     * meaning and leaves it null until something sets it.
     */
    private String showDetail ;        //是否显示明细项
    
    public String getEndInterval() {
        return endInterval;
    }
    public void setEndInterval(String endInterval) {
        this.endInterval = endInterval;
    }
    public List<?> getEndIntervalList() {
        return endIntervalList;
    }
    public void setEndIntervalList(List<?> endIntervalList) {
        this.endIntervalList = endIntervalList;
    }
    public String getStartInterval() {
        return startInterval;
    }
    public void setStartInterval(String startInterval) {
        this.startInterval = startInterval;
    }
    public List<?> getStartIntervalList() {
        return startIntervalList;
    }
    public void setStartIntervalList(List<?> startIntervalList) {
        this.startIntervalList = startIntervalList;
    }
    public String getSubject() {
        return subject;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public List<?> getSubjectList() {
        return subjectList;
    }
    public void setSubjectList(List<?> subjectList) {
        this.subjectList = subjectList;
    }
    public String getShowDetail() {
        return showDetail;
    }
    public void setShowDetail(String showDetail) {
        this.showDetail = showDetail;
    }
    
}
