/*
 * Backs the subject balance query screen. It holds the chosen interval name, the List<?> of
 * interval options stored by reference, and a string flag for showing detail subjects, all passed
 * through plain getters and setters.
 */
package com.solravex.erp.finance.actionform.report;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 会计决算-报表-财务查账-科目余额表查询 ActionForm
 */
public class FinanceSubjectBalanceMainActionForm extends ActionForm {

    private static final long serialVersionUID = -2713850665302128910L;
    private String interval ;       //时间段下拉列表名称
    private List<?> intervalList ;  //时间段列表
    /**
     * A string, not a boolean; it stays null until set.
     */
    private String showDetail ;     //是否显示明细科目
    public String getInterval() {
        return interval;
    }
    public void setInterval(String interval) {
        this.interval = interval;
    }
    public List<?> getIntervalList() {
        return intervalList;
    }
    public void setIntervalList(List<?> intervalList) {
        this.intervalList = intervalList;
    }
    public String getShowDetail() {
        return showDetail;
    }
    public void setShowDetail(String showDetail) {
        this.showDetail = showDetail;
    }
}
