/*
 * Holds the header data for a printed account statement: client, sales area and salesman, amount
 * totals, period filters, who made the sheet and when, and two lists of detail rows. It only
 * stores values through getters and setters and does no calculation; amounts and dates are
 * Strings, so whoever fills the bean fixes their formatting. Nothing is set on construction, so
 * every String and List starts null and isCheckMan starts false.
 */
package com.solravex.erp.excel;

import java.util.List;

/**
 * 记录打印对账单的主表
 */
public class BalanceMainBean {
	private String companyName;                 //公司名称
    private String clientName;                  //客户名称
    /**
     * amountWords and amountLows are meant to hold the same total, once in Chinese words and once
     * in digits; this class does not keep them consistent.
     */
    private String amountWords;                 //货款总计  中文
    private String amountLows;                  //货款总计  阿拉伯数字
    private String payTime;                     //结款期限  
    /**
     * needPay, receivedMoney and noReceivedMoney are independent Strings; no relation such as
     * needPay minus received is enforced here.
     */
    private String needPay;                     //应付金额
    private String receivedMoney;               //实收金额
    private String noReceivedMoney;             //未收金额
    private String inputMan;                    //制表人
    private String inputTime;                   //制表时间
    private String areaName;                    //行销大区
    private String salesman;                    //业务员
    private String isAgent;                     //是否代理商
    /**
     * timeType is stored alongside three start/end pairs (acceptance, requested delivery, send
     * date); the bean does not pick which pair applies.
     */
    private String timeType;                    //时间类型
    private String acceptTimeStart;             //受理时间开始
    private String acceptTimeEnd;               //受理时间结束
    private String requestDeliverTimeStart;     //要求交货日期
    private String requestDeliverTimeEnd;       //要求交货日期
    private String sendTimeStart;               //寄出日期
    private String sendTimeEnd;
    private boolean isCheckMan;                 //是否显示病人
    /**
     * orderList and oldList are raw Lists, so the element type is set only by the code that fills
     * them.
     */
    private List orderList;                     //当期订单明细
    private List oldList;                       //历史未收
    
    public String getCompanyName() {
        return companyName;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getClientName() {
        return clientName;
    }
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
    public String getAmountWords() {
        return amountWords;
    }
    public void setAmountWords(String amountWords) {
        this.amountWords = amountWords;
    }
    public String getAmountLows() {
        return amountLows;
    }
    public void setAmountLows(String amountLows) {
        this.amountLows = amountLows;
    }
    public String getPayTime() {
        return payTime;
    }
    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
    public String getNeedPay() {
        return needPay;
    }
    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }
    public String getInputMan() {
        return inputMan;
    }
    public void setInputMan(String inputMan) {
        this.inputMan = inputMan;
    }
    public String getInputTime() {
        return inputTime;
    }
    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }
    public List getOldList() {
        return oldList;
    }
    public void setOldList(List oldList) {
        this.oldList = oldList;
    }
    public List getOrderList() {
        return orderList;
    }
    public void setOrderList(List orderList) {
        this.orderList = orderList;
    }
    public String getAreaName() {
        return areaName;
    }
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    public String getIsAgent() {
        return isAgent;
    }
    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }
    public String getSalesman() {
        return salesman;
    }
    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }
	public String getReceivedMoney() {
		return receivedMoney;
	}
	public void setReceivedMoney(String receivedMoney) {
		this.receivedMoney = receivedMoney;
	}
	public String getNoReceivedMoney() {
		return noReceivedMoney;
	}
	public void setNoReceivedMoney(String noReceivedMoney) {
		this.noReceivedMoney = noReceivedMoney;
	}
	public String getTimeType() {
	    return timeType;
	}
	public void setTimeType(String timeType) {
	    this.timeType = timeType;
	}
	public String getAcceptTimeStart() {
	    return acceptTimeStart;
	}
	public void setAcceptTimeStart(String acceptTimeStart) {
	    this.acceptTimeStart = acceptTimeStart;
	}
	public String getAcceptTimeEnd() {
	    return acceptTimeEnd;
	}
	public void setAcceptTimeEnd(String acceptTimeEnd) {
	    this.acceptTimeEnd = acceptTimeEnd;
	}
	public String getSendTimeStart() {
	    return sendTimeStart;
	}
	public void setSendTimeStart(String sendTimeStart) {
	    this.sendTimeStart = sendTimeStart;
	}
	public String getSendTimeEnd() {
	    return sendTimeEnd;
	}
	public void setSendTimeEnd(String sendTimeEnd) {
	    this.sendTimeEnd = sendTimeEnd;
	}
	public String getRequestDeliverTimeStart() {
	    return requestDeliverTimeStart;
	}
	public void setRequestDeliverTimeStart(String requestDeliverTimeStart) {
	    this.requestDeliverTimeStart = requestDeliverTimeStart;
	}
	public String getRequestDeliverTimeEnd() {
	    return requestDeliverTimeEnd;
	}
	public void setRequestDeliverTimeEnd(String requestDeliverTimeEnd) {
	    this.requestDeliverTimeEnd = requestDeliverTimeEnd;
	}
	/**
	 * Named getIsCheckMan rather than isIsCheckMan, so JavaBeans introspection exposes the
	 * property as isCheckMan.
	 */
	public boolean getIsCheckMan() {
	    return isCheckMan;
	}
	public void setIsCheckMan(boolean isCheckMan) {
	    this.isCheckMan = isCheckMan;
	}
}
