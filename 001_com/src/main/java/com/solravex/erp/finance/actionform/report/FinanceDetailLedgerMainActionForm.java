/*
 * Backs the detail ledger query screen: the selected subject and start and end interval names
 * travel as strings, alongside the lists that fill the matching drop-downs. Each setter stores the
 * given reference as is, so the form and its caller share the same list objects.
 */
package com.solravex.erp.finance.actionform.report;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 会计决算-报表-财务查账-明细账查询 ActionForm
 */
public class FinanceDetailLedgerMainActionForm extends ActionForm {

    private static final long serialVersionUID = -6227909651546330918L;
    private String subject;          //科目下拉列表名称
    /**
     * Declared as List<?> so a list of any element type can be set, but code reading it through
     * the getter sees elements only as Object and cannot add to it except null.
     */
    private List<?> subjectList;       //科目下拉列表
    private String startInterval;      //期初时间段下拉列表名称
    private String endInterval;        //期末时间段下拉列表名称
    private List<?> startIntervalList; //期初时间段下拉列表
    private List<?> endIntervalList;   //期末时间段下拉列表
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
    
    
}
